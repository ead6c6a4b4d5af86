/*
 * Collects settings through chained setters, each alias forwarding to one canonical setter, and
 * builds nothing until show. show makes a full-window PopupWindow whose root stacks the mask under
 * a bottom-docked sheet holding the content view, then starts the slide and the mask fade
 * together. dismiss plays the exit slide and closes the window only when it ends. show needs
 * setContentView and setAnchorView first, and each call builds a new window.
 */
package com.garvovex.tonggaobao.mvp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 底部弹出框
 *
 * A sheet that slides up from the bottom of the anchor's window over a coloured mask. The screens
 * set it up with differently named setters for the same settings; each name is kept. Animation
 * type 1 (the only one used) moves the sheet vertically from the first value to the second over
 * the given milliseconds. The int that follows the content view (gravity, position, show mode,
 * title visibility, corner radius) does not change this sheet: it always sits at the bottom.
 */
public class PickerDialogBuilder {

    private final Context context;
    private View contentView;
    private View anchorView;
    private int padding;
    private int backgroundColor;
    private int maskColor;
    private int showDuration;
    /**
     * Translations are pixels along Y with positive values below the sheet's docked place, so a
     * from equal to the sheet's height and a to of 0 slide it up from out of sight.
     */
    private float showFrom;
    private float showTo;
    private int dismissDuration;
    private float dismissFrom;
    private float dismissTo;
    private int dimDuration;
    /**
     * Dim alpha is 1 at both ends unless setDimAnimation is called, so the mask shows its colour
     * at full alpha from the start; the show and dismiss values default to 0, so the sheet then
     * appears and leaves in place with no movement.
     */
    private float dimFrom = 1f;
    private float dimTo = 1f;
    private boolean focusable;
    private boolean outsideTouchable;
    private int offsetX;
    private int offsetY;
    private PopupWindow popupWindow;
    private FrameLayout sheet;

    public PickerDialogBuilder(Context context) {
        this.context = context;
    }

    public PickerDialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public PickerDialogBuilder setDialogView(View contentView) {
        return setContentView(contentView);
    }

    public PickerDialogBuilder setShowMode(int mode) {
        return this;
    }

    public PickerDialogBuilder setGravity(int gravity) {
        return this;
    }

    public PickerDialogBuilder setPosition(int position) {
        return this;
    }

    public PickerDialogBuilder setDialogGravity(int gravity) {
        return this;
    }

    public PickerDialogBuilder setTitleVisibility(int visibility) {
        return this;
    }

    public PickerDialogBuilder setCornerRadius(int radius) {
        return this;
    }

    public PickerDialogBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public PickerDialogBuilder setMargin(int margin) {
        return setPadding(margin);
    }

    public PickerDialogBuilder setBorderWidth(int width) {
        return setPadding(width);
    }

    /**
     * Acts only on a content view already set, so it must come after setContentView; before that
     * it does nothing.
     */
    public PickerDialogBuilder setContentVisibility(int visibility) {
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
        return this;
    }

    public PickerDialogBuilder setContentGravity(int gravity) {
        return this;
    }

    public PickerDialogBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public PickerDialogBuilder setDialogBackgroundColor(int color) {
        return setBackgroundColor(color);
    }

    public PickerDialogBuilder setWindowColor(int color) {
        return setBackgroundColor(color);
    }

    public PickerDialogBuilder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public PickerDialogBuilder setParentView(View anchorView) {
        return setAnchorView(anchorView);
    }

    public PickerDialogBuilder setBackgroundView(View anchorView) {
        return setAnchorView(anchorView);
    }

    public PickerDialogBuilder setShowAnimation(int type, int duration, float[] fromTo) {
        this.showDuration = duration;
        // fromTo must hold at least two entries; only the first two are read.
        this.showFrom = fromTo[0];
        this.showTo = fromTo[1];
        return this;
    }

    public PickerDialogBuilder setEnterAnimation(int type, int duration, float[] fromTo) {
        return setShowAnimation(type, duration, fromTo);
    }

    public PickerDialogBuilder setOpenAnimation(int type, int duration, float[] fromTo) {
        return setShowAnimation(type, duration, fromTo);
    }

    public PickerDialogBuilder setDismissAnimation(int type, int duration, float from, float to) {
        this.dismissDuration = duration;
        this.dismissFrom = from;
        this.dismissTo = to;
        return this;
    }

    public PickerDialogBuilder setDismissAnimation(int type, int duration, float[] fromTo) {
        return setDismissAnimation(type, duration, fromTo[0], fromTo[1]);
    }

    public PickerDialogBuilder setExitAnimation(int type, int duration, float from, float to) {
        return setDismissAnimation(type, duration, from, to);
    }

    public PickerDialogBuilder setCloseAnimation(int type, int duration, float from, float to) {
        return setDismissAnimation(type, duration, from, to);
    }

    /**
     * Fades the mask from one alpha to the other while the sheet comes up.
     */
    public PickerDialogBuilder setDimAnimation(int duration, float from, float to) {
        this.dimDuration = duration;
        this.dimFrom = from;
        this.dimTo = to;
        return this;
    }

    /**
     * A focusable sheet takes the keys, so Back closes it.
     */
    public PickerDialogBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PickerDialogBuilder setNotFocusable(boolean notFocusable) {
        return setFocusable(!notFocusable);
    }

    public PickerDialogBuilder setCancelable(boolean cancelable) {
        return setFocusable(cancelable);
    }

    /**
     * With true, a tap on the mask around the sheet closes it.
     */
    public PickerDialogBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public PickerDialogBuilder setDismissOnTouch(boolean dismissOnTouch) {
        return setOutsideTouchable(dismissOnTouch);
    }

    public PickerDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        return setOutsideTouchable(cancel);
    }

    public PickerDialogBuilder setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
        return this;
    }

    public PickerDialogBuilder setOutsidePadding(int x, int y) {
        return setOffset(x, y);
    }

    public PickerDialogBuilder setMaskColor(int color) {
        this.maskColor = color;
        return this;
    }

    public PickerDialogBuilder setShadowColor(int color) {
        return setMaskColor(color);
    }

    public PickerDialogBuilder setShadeColor(int color) {
        return setMaskColor(color);
    }

    public PickerDialogBuilder setDimColor(int color) {
        return setMaskColor(color);
    }

    public PickerDialogBuilder show() {
        // Every setting is read here, so setters called after show change nothing until the next
        // show.
        FrameLayout root = new FrameLayout(context);
        View mask = new View(context);
        mask.setBackgroundColor(maskColor);
        // The listener also makes the mask clickable, so a tap beside the sheet never reaches the
        // screen under the popup, whether or not it closes it.
        mask.setOnClickListener(v -> {
            if (outsideTouchable) {
                dismiss();
            }
        });
        root.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        sheet = new FrameLayout(context);
        // Clickable, the sheet takes taps on its own blank space, which would otherwise fall
        // through to the mask beneath and close the sheet.
        sheet.setClickable(true);
        sheet.setBackgroundColor(backgroundColor);
        sheet.setPadding(padding, padding, padding, padding);
        // A view can sit in one parent only, so content left in an earlier sheet is detached
        // before the same view is shown again.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        sheet.addView(contentView);
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity keep the sheet at its
        // content's height along the bottom edge.
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, focusable);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, offsetX, offsetY);

        // The start offset is set before the first frame is drawn, so the sheet does not show at
        // its docked place before sliding.
        sheet.setTranslationY(showFrom);
        sheet.animate().translationY(showTo).setDuration(showDuration).start();
        mask.setAlpha(dimFrom);
        mask.animate().alpha(dimTo).setDuration(dimDuration).start();
        return this;
    }

    public PickerDialogBuilder build() {
        return show();
    }

    public PickerDialogBuilder showDialog() {
        return show();
    }

    public void dismiss() {
        // With nothing shown this returns at once.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        // Held in a local so the end action closes the window being dismissed even if a later show
        // has replaced popupWindow.
        final PopupWindow window = popupWindow;
        sheet.setTranslationY(dismissFrom);
        sheet.animate().translationY(dismissTo).setDuration(dismissDuration)
                .withEndAction(() -> {
                    // The window may already be closed, for instance by Back on a focusable sheet,
                    // which PopupWindow handles without this animation.
                    if (window.isShowing()) {
                        window.dismiss();
                    }
                }).start();
    }

    public void dismissDialog() {
        dismiss();
    }
}
