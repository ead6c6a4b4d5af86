package com.shuyu.gsyvideoplayer.listener;

/** Plain stand-in for GSYVideoPlayer's StandardVideoAllCallBack (the app only clears it). */
public interface StandardVideoAllCallBack {
}
