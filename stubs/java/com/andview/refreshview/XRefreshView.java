/*
 * A refresh starts when the finger lifts after a pull down past the touch slop with the content at
 * its top; a load starts after a pull up at its bottom or a scroll to the end. No header follows
 * the finger and no pull distance is needed, unlike the library's pull-to-refresh; header and
 * footer only show or hide. A load never starts while loading, refreshing, disabled or complete.
 */
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for XRefreshView (com.andview.refreshview). It wraps its content view (the RecyclerView
 * from the layout): pulling down at the top refreshes, pulling up at the bottom (or, with auto
 * load, scrolling to the end) loads more. The app's header and footer views show while a refresh
 * or a load runs.
 */
public class XRefreshView extends LinearLayout {

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private final int touchSlop;
    private View content;
    private View header;
    private View footer;
    private SimpleXRefreshListener listener;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int dragDirection;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && autoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setCustomHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCustomFooterView(View view) {
        if (footer != null) removeView(footer);
        footer = view;
        footer.setVisibility(loading ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** true: there is no more to load, so loading stops until this is set false again */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) stopLoadMore(false);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(true);
    }

    public void stopRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    /**
     * The argument is ignored here and the footer always hides, while the library uses it to
     * choose whether the footer hides.
     */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadComplete || loading || refreshing) return;
        loading = true;
        if (footer != null) footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (dragDirection > 0) startRefresh();
            else if (dragDirection < 0) startLoadMore();
            dragDirection = 0;
        }
        return true;
    }

    /** Follows one gesture: a pull down at the top or a pull up at the bottom of the content. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                dragDirection = -1;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragDirection = 0;
        }
    }
}
