/*
 * Builds its whole view in the constructor, so the chained setters only change texts, visibility
 * and listeners and work before or after show. Both buttons go through click, which hands the
 * dialog to the listener when one is set. The listener then decides whether to dismiss, since the
 * dialog stays open otherwise.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框: a title, a message and a confirm button, optionally a cancel button. The type (1 error,
 * 2 success, 3 warning) colours the title. The confirm button is android.R.id.button1, the cancel
 * button android.R.id.button2. A button without a listener just closes the dialog.
 */
public class SweetAlertDialog extends Dialog {

    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    private final TextView titleText;
    private final TextView contentText;
    private final Button confirmButton;
    private final Button cancelButton;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp turned into pixels with the screen density, for example 32 px at density 2.0; it
        // pads the whole content and sets the gap above and below the message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        // Any type other than 1 or 2 falls to the warning colour, so an unknown type still shows a
        // coloured title.
        titleText.setTextColor(type == ERROR_TYPE ? Color.RED : type == SUCCESS_TYPE ? Color.rgb(0x4c, 0xaf, 0x50) : Color.rgb(0xf8, 0xbb, 0x86));
        contentText = new TextView(context);
        contentText.setPadding(0, padding, 0, padding);
        content.addView(titleText);
        content.addView(contentText);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        // Hidden by default, so a plain alert has only the confirm button until
        // showCancelButton(true).
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> click(cancelListener));
        confirmButton = new Button(context);
        confirmButton.setId(android.R.id.button1);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> click(confirmListener));
        // Cancel is added first, so it sits left of confirm when visible.
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        content.addView(buttons);
        setContentView(content);
    }

    private void click(OnSweetClickListener listener) {
        // With a listener set nothing is dismissed here; a listener that wants the dialog closed
        // calls dismiss or close on the dialog it is given.
        if (listener != null) listener.onClick(this);
        else dismiss();
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * No animation is played; the dialog closes at once, just as with close and dismiss.
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    public void close() {
        dismiss();
    }
}
