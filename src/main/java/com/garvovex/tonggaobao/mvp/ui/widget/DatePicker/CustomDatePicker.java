/*
 * Builds the dialog once in the constructor: five NumberPicker wheels in a row with a confirm
 * button under them, docked at the bottom. show seeds the wheels from a time moved into the range
 * and calls updateRanges. Every change of year, month, day or hour calls it again, so the bounds
 * of the lower wheels follow the ones above. Confirm formats the five wheel values as they stand,
 * whichever wheels are visible.
 */
package com.garvovex.tonggaobao.mvp.ui.widget.DatePicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择器: wheels for year, month and day (and hour and minute when showSpecificTime(true)),
 * limited to the range [startDate, endDate] given as "yyyy-MM-dd HH:mm". Confirm hands the chosen
 * time to the handler as "yyyy-MM-dd HH:mm". The confirm button is android.R.id.button1.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Shared by parse and by the confirm output, so a value handed back can be passed again as a
     * bound or to show.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year, month, day, hour, minute;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate, View parent) {
        this.handler = handler;
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout wheels = new LinearLayout(context);
        year = addWheel(context, wheels);
        month = addWheel(context, wheels);
        day = addWheel(context, wheels);
        hour = addWheel(context, wheels);
        minute = addWheel(context, wheels);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        // The minute wheel needs no listener, since no wheel below it takes bounds from it.
        NumberPicker.OnValueChangeListener rangeUpdater = (picker, oldValue, newValue) -> updateRanges();
        year.setOnValueChangedListener(rangeUpdater);
        month.setOnValueChangedListener(rangeUpdater);
        day.setOnValueChangedListener(rangeUpdater);
        hour.setOnValueChangedListener(rangeUpdater);
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            this.handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year.getValue(),
                    month.getValue(), day.getValue(), hour.getValue(), minute.getValue()));
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(wheels);
        content.addView(confirm);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private static NumberPicker addWheel(Context context, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private Date parse(String time) {
        try {
            // Strings of ten characters or fewer are read as a bare date and get " 00:00"
            // appended; a string that still fails to parse falls back to the current time instead
            // of raising ParseException.
            return format.parse(time.length() > 10 ? time : time + " 00:00");
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Each wheel below the year runs over its full span, cut to the bound where every wheel above
     * it stands on the start or end of the range.
     */
    private void updateRanges() {
        // Example, with start and end in one year, start month 3 day 15 at 10:30 and end month 5
        // day 20 at 18:00: on month 3 days run 15 to 31, and on day 15 hours start at 10; month 4
        // runs 1 to 30 with all hours; on month 5 days stop at 20, and on day 20 hours stop at 18.
        boolean atStart = year.getValue() == start.get(Calendar.YEAR);
        boolean atEnd = year.getValue() == end.get(Calendar.YEAR);
        // limit narrows atStart itself, answering true only while the wheel still sits on the
        // start value; atEnd is narrowed on the line after each call, from the value left after
        // clamping.
        atStart = limit(month, 1, 12, atStart, start.get(Calendar.MONTH) + 1, atEnd, end.get(Calendar.MONTH) + 1);
        atEnd = atEnd && month.getValue() == end.get(Calendar.MONTH) + 1;
        Calendar selectedMonth = Calendar.getInstance();
        // Day 1 exists in every month, so the Calendar stays in the chosen month and
        // getActualMaximum gives its length, 28 to 31.
        selectedMonth.set(year.getValue(), month.getValue() - 1, 1);
        boolean dayStart = limit(day, 1, selectedMonth.getActualMaximum(Calendar.DAY_OF_MONTH), atStart, start.get(Calendar.DAY_OF_MONTH), atEnd, end.get(Calendar.DAY_OF_MONTH));
        atEnd = atEnd && day.getValue() == end.get(Calendar.DAY_OF_MONTH);
        boolean hourStart = limit(hour, 0, 23, dayStart, start.get(Calendar.HOUR_OF_DAY), atEnd, end.get(Calendar.HOUR_OF_DAY));
        atEnd = atEnd && hour.getValue() == end.get(Calendar.HOUR_OF_DAY);
        limit(minute, 0, 59, hourStart, start.get(Calendar.MINUTE), atEnd, end.get(Calendar.MINUTE));
    }

    /**
     * Sets the wheel's bounds and keeps its value inside them; answers whether the wheel now stands
     * on the start of the range.
     */
    private boolean limit(NumberPicker wheel, int min, int max, boolean atStart, int startValue, boolean atEnd, int endValue) {
        // The value is read before the bounds change because NumberPicker moves its value into new
        // bounds by itself; the clamp below then keeps the old value wherever it still fits.
        int value = wheel.getValue();
        wheel.setMinValue(atStart ? startValue : min);
        wheel.setMaxValue(atEnd ? endValue : max);
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
        // Example: start hour 10, atStart true, value 8: bounds become 10 to 23, the value clamps
        // to 10 and true comes back, so the minute wheel is cut at the start minute.
        return atStart && wheel.getValue() == startValue;
    }

    /**
     * Shows or hides the hour and minute wheels; hidden, they keep the time the picker opened on.
     */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean loop) {
        year.setWrapSelectorWheel(loop);
        month.setWrapSelectorWheel(loop);
        day.setWrapSelectorWheel(loop);
        hour.setWrapSelectorWheel(loop);
        minute.setWrapSelectorWheel(loop);
    }

    /**
     * Opens the picker on the given "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm") time, moved into the range.
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time));
        if (selected.before(start)) selected.setTime(start.getTime());
        if (selected.after(end)) selected.setTime(end.getTime());
        // Month and day are widened to their full span first, so the seeded values are not bent by
        // bounds left from an earlier showing; updateRanges narrows them again.
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        day.setMaxValue(31);
        hour.setMaxValue(23);
        minute.setMaxValue(59);
        year.setValue(selected.get(Calendar.YEAR));
        month.setValue(selected.get(Calendar.MONTH) + 1);
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minute.setValue(selected.get(Calendar.MINUTE));
        updateRanges();
        dialog.show();
    }
}
