// Stand-in for AndroidPicker (not the real library): year / month / day wheels limited to a date range;
// submit reports the date as "yyyy", "MM", "dd" strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * This stub has only the year-month-day mode, with its three wheels shown as platform NumberPicker
 * views, while AndroidPicker's DatePicker also offers year-month and month-day modes.
 */
public class DatePicker extends WheelPicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int startYear, startMonth = 1, startDay = 1, endYear, endMonth = 12, endDay = 31;
    private int year, month, day;
    private boolean resetWhileWheel = true;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        startYear = year - 20;
        endYear = year + 20;
    }

    private static String fillZero(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static int daysOf(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int max = daysOf(year, month);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    /** Keeps the selection inside the range; with reset-while-wheel a changed column resets the ones after it. */
    private void clamp(boolean resetMonth, boolean resetDay) {
        year = Math.max(startYear, Math.min(endYear, year));
        month = resetMonth ? firstMonth() : Math.max(firstMonth(), Math.min(lastMonth(), month));
        day = resetDay ? firstDay() : Math.max(firstDay(), Math.min(lastDay(), day));
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        clamp(false, false);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        clamp(false, false);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        clamp(false, false);
        refreshWheels();
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return fillZero(month);
    }

    public String getSelectedDay() {
        return fillZero(day);
    }

    private static String[] numbers(int from, int to, boolean pad) {
        String[] values = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) values[i] = pad ? fillZero(from + i) : String.valueOf(from + i);
        return values;
    }

    private void refreshWheels() {
        if (yearWheel == null) return;
        setWheelValues(yearWheel, numbers(startYear, endYear, false), year - startYear);
        setWheelValues(monthWheel, numbers(firstMonth(), lastMonth(), true), month - firstMonth());
        setWheelValues(dayWheel, numbers(firstDay(), lastDay(), true), day - firstDay());
    }

    private TextView label(String text) {
        TextView v = new TextView(activity);
        v.setText(text);
        v.setTextColor(labelTextColor);
        v.setTextSize(textSize);
        return v;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        yearWheel = makeWheel(new String[0], 0);
        monthWheel = makeWheel(new String[0], 0);
        dayWheel = makeWheel(new String[0], 0);
        refreshWheels();
        yearWheel.setOnValueChangedListener((p, o, n) -> {
            year = startYear + n;
            clamp(resetWhileWheel, resetWhileWheel);
            refreshWheels();
            if (onWheelListener != null) onWheelListener.onYearWheeled(n, getSelectedYear());
        });
        monthWheel.setOnValueChangedListener((p, o, n) -> {
            month = firstMonth() + n;
            clamp(false, resetWhileWheel);
            refreshWheels();
            if (onWheelListener != null) onWheelListener.onMonthWheeled(n, getSelectedMonth());
        });
        dayWheel.setOnValueChangedListener((p, o, n) -> {
            day = firstDay() + n;
            if (onWheelListener != null) onWheelListener.onDayWheeled(n, getSelectedDay());
        });
        NumberPicker[] wheels = {yearWheel, monthWheel, dayWheel};
        String[] labels = {yearLabel, monthLabel, dayLabel};
        for (int i = 0; i < 3; i++) {
            layout.addView(wheels[i], useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(label(labels[i]));
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Only an OnYearMonthDayPickListener is called on submit, and any other OnDatePickListener
        // gets nothing, unlike AndroidPicker, which reports its year-month and month-day modes to
        // their own listener types.
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d-%02d-%02d", year, month, day);
    }
}
