package me.majiajie.pagerbottomtabstrip.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for PagerBottomTabStrip's BaseTabItem under its obfuscated name: one tab of the bar. */
public abstract class a_2 extends FrameLayout {

    public a_2(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
