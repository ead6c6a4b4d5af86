/*
 * Extends StandardGSYVideoPlayer with a setUp overload that takes a list of SwitchVideoModel
 * sources and passes only the first one's URL to the inherited setUp.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.garvovex.tonggaobao.mvp.model.entity.SwitchVideoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * The app's video player: a StandardGSYVideoPlayer set up from a list of sources, of which the
 * first one plays.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param url           the sources; the first one is played
     * @param cacheWithPlay whether to cache while playing
     * @param title         the title shown over the video
     */
    public boolean setUp(List<SwitchVideoModel> videos, boolean cacheWithPlay, String title) {
        // The list must hold at least one source, because get(0) throws on an empty list; the
        // inherited setUp's boolean result is returned unchanged.
        return setUp(videos.get(0).getUrl(), cacheWithPlay, title);
    }
}
