/*
 * Keeps one stateless instance only as an entry point; every create call inflates a fresh layout
 * into a new Dialog, so dialogs made for different screens share nothing and each is dismissed by
 * its own owner.
 */
package com.garvovex.tonggaobao.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garvovex.tonggaobao.R;

/**
 * 加载框
 *
 * A small dialog with a spinner and a message. The screens reach it under several names
 * (getInstance()/builder(), createDialog/create/createLoadingDialog); all make the same dialog,
 * which the caller shows and dismisses.
 */
public class LoadingDialog {

    private static final LoadingDialog INSTANCE = new LoadingDialog();

    private LoadingDialog() {
    }

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public static LoadingDialog builder() {
        return INSTANCE;
    }

    public Dialog createDialog(Context context, String message, boolean cancelable) {
        View view = View.inflate(context, R.layout.layout_loading_dialog, null);
        TextView tvMessage = view.findViewById(R.id.tv_loading_message);
        tvMessage.setText(message);
        // A null or empty message hides the text line, leaving the spinner alone in the dialog.
        tvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // cancelable governs both Back and taps outside; with false the dialog stays up until the
        // caller dismisses it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public Dialog create(Context context, String message, boolean cancelable) {
        return createDialog(context, message, cancelable);
    }

    public Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
        return createDialog(context, message, cancelable);
    }
}
