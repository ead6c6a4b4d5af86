/*
 * Stand-in for ProgressManager. The app registers no upload or download progress listener, so
 * there is nothing to report and the builder is handed back as it is.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // Nothing is added here. The library adds an interceptor that wraps request and response
        // bodies to report progress.
        return builder;
    }
}
