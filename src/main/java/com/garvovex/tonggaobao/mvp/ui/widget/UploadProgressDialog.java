/*
 * Builds a modal progress dialog entirely in code: a vertical, centred layout holds a spinner and
 * one TextView. setProgressText replaces that text while the dialog is showing.
 */
package com.garvovex.tonggaobao.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal dialog with a spinner and a line of text that shows upload progress, e.g. "正在上传，25%".
 * It cannot be cancelled by the user; the caller dismisses it when the upload ends.
 */
public class UploadProgressDialog extends Dialog {

    private TextView progressText;

    public UploadProgressDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels using the screen density, e.g. density 3 gives 72 px of padding
        // on every side; the cast truncates any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        progressText = new TextView(context);
        progressText.setText(message);
        content.addView(progressText);
        setContentView(content);
        // Back presses and outside taps are both blocked, so only an explicit dismiss call closes
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }
}
