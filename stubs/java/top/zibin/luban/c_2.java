package top.zibin.luban;

import android.content.Context;

/** Stand-in for Luban under its obfuscated name. */
public class c_2 {

    /** with */
    public static Luban.Builder a(Context context) {
        return Luban.with(context);
    }
}
