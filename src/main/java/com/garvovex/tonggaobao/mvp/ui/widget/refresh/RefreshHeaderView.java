/*
 * Presets a TextView as a pull-to-refresh header: centred fixed text with 12dp of vertical padding
 * converted to pixels by screen density, and nothing that changes afterwards.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Pull-down header of the XRefreshView lists: a centred line shown while a refresh runs.
 */
public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
