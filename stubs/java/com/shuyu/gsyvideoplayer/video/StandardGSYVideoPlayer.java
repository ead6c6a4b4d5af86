/*
 * Stores the callback but never calls it, while the library reports playback events to it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player view with its callbacks. */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private StandardVideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }
}
