/*
 * Presets a TextView as a load-more footer: 12dp of vertical padding converted to pixels by screen
 * density, centred text and a fixed loading message, with no state of its own.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Load-more footer of the XRefreshView lists: a centred line shown while the next page loads.
 */
public class RefreshFooterView extends TextView {

    public RefreshFooterView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
