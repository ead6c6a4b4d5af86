/*
 * Adds pinch zoom to an ImageView. Once enable() sets the flag, onTouchEvent feeds every event to
 * a ScaleGestureDetector, whose listener scales the view itself between 1x and MAX_SCALE.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that can be zoomed with two fingers once enable() was called (1x to 3x). A plain
 * tap still reaches the click listener.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private boolean zoomEnabled;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each gesture step multiplies the running scale and then clamps it, e.g. 2.5
                // times a factor of 1.6 gives 4.0, which is held at 3; shrinking stops at 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * Turns on pinch zoom.
     */
    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
            // Multi-finger events and events during a scale are consumed here, so they never reach
            // the ImageView's click handling; single-finger taps fall through to it.
            if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
