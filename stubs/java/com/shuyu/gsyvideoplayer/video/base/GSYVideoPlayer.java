/*
 * Nothing is ever played: startPlayLogic and onVideoResume only set the playing mark when setUp
 * got a non-null url, and pause, reset and releaseAllVideos clear it.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Plain stand-in for GSYVideoPlayer's player view (no decoding or rendering): a dark frame with a
 * title, a back button, a fullscreen button and a play/pause button, keeping the URL it was set up
 * with and whether it plays. The app's own video widget extends it.
 */
public class GSYVideoPlayer extends FrameLayout {

    private static final Set<GSYVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private String url;
    private boolean playing;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> {
            if (playing) onVideoPause();
            else startPlayLogic();
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        showState();
        PLAYERS.add(this);
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        for (GSYVideoPlayer player : PLAYERS.toArray(new GSYVideoPlayer[0])) {
            player.onVideoReset();
        }
    }

    /**
     * cacheWithPlay is ignored and true is always returned, while the library uses the flag to
     * cache the video as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        playing = false;
        titleView.setText(title);
        showState();
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Touch gestures (seek, volume, brightness) are not part of the stand-in. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void startPlayLogic() {
        playing = url != null;
        showState();
    }

    public void onVideoPause() {
        playing = false;
        showState();
    }

    public void onVideoResume() {
        playing = url != null;
        showState();
    }

    public void onVideoReset() {
        playing = false;
        showState();
    }

    private void showState() {
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
