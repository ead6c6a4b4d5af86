/*
 * Stand-in for ProgressManager (short name): a() = getInstance, a(builder) = with(builder). The
 * app registers no upload or download progress listener, so there is nothing to report and the
 * builder is handed back as it is.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public OkHttpClient.Builder a(OkHttpClient.Builder builder) {
        return builder;
    }
}
