/*
 * Releasing the finger snaps the selection by whole rows, with no fling: a drag longer than a
 * quarter row moves by the rounded number of rows dragged, and a shorter touch selects the row
 * under the finger. With 40-pixel rows, a 50-pixel upward drag gives 1.25, rounded to one row
 * further down the list. The library's wheel instead keeps scrolling after a fling.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AigeStudio's WheelPicker: a column of items with the selected one in the middle.
 * Dragging moves the wheel by whole rows and tapping a row above or below selects it; when the
 * finger lifts on a new item the listener is told. Setting the data or the position from code
 * tells no one.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List<?> data = new ArrayList<>();
    private int visibleItemCount = 7;
    private int selectedPosition;
    private OnItemSelectedListener listener;
    private float downY;
    private float dragOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getFontSpacing() * 2);
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition >= this.data.size()) selectedPosition = 0;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * (visibleItemCount | 1), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int position = 0; position < data.size(); position++) {
            float y = centerY + (position - selectedPosition) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(position == selectedPosition && dragOffset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // a drag moves the items with the finger; a tap picks the row under it
                float rows = Math.abs(dragOffset) > itemHeight / 4f
                        ? -dragOffset / itemHeight
                        : (event.getY() - getHeight() / 2f) / itemHeight;
                dragOffset = 0;
                select(selectedPosition + Math.round(rows));
                return true;
            default:
                dragOffset = 0;
                invalidate();
                return true;
        }
    }

    private void select(int position) {
        int target = Math.max(0, Math.min(position, data.size() - 1));
        boolean changed = target != selectedPosition;
        selectedPosition = target;
        invalidate();
        if (changed && listener != null) listener.onItemSelected(this, data.get(target), target);
    }
}
