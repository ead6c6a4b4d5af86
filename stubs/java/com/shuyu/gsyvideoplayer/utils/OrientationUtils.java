/*
 * Ignores the player it is given and changes orientation only in resolveByClick, starting from
 * portrait.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Plain stand-in for GSYVideoPlayer's OrientationUtils: the fullscreen button turns the activity
 * between portrait and landscape.
 */
public class OrientationUtils {

    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
    }

    /** The stand-in does not follow the device's sensor, so there is nothing to release. */
    public void releaseListener() {
    }

    public int getScreenType() {
        return screenType;
    }
}
