// Stand-in for AndroidPicker (not the real library): a bottom dialog with a cancel / title / submit bar over
// wheel columns (NumberPicker) made by the subclass; submit reports the pick.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The wheel columns are platform NumberPicker views here, unlike AndroidPicker, which draws its
 * own wheel view.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected Dialog dialog;
    protected TextView titleView;
    protected CharSequence titleText = "";
    protected int textSize = 16, cancelTextSize = 16, submitTextSize = 16, titleTextSize = 16;
    protected int textColor = 0xFF0288CE, labelTextColor = 0xFF0288CE, dividerColor = 0xFF83CDE6;
    protected int cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK, titleTextColor = Color.BLACK;
    protected int topLineColor = 0xFFDDDDDD, topPadding;
    protected float lineSpaceMultiplier = 2.5f, dividerRatio;
    protected boolean canceledOnTouchOutside = true, cycleDisable = true, useWeight;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        topPadding = (int) (10 * activity.getResources().getDisplayMetrics().density);
    }

    /** The wheel columns between the top bar and the bottom. */
    protected abstract View makeCenterView();

    /** Submit was pressed: report the current pick. */
    protected abstract void onSubmit();

    protected NumberPicker makeWheel(String[] values, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWheelValues(wheel, values, selected);
        // Text colour and size reach the wheels only on API 29 and up, because NumberPicker gained
        // those setters there; on older versions the wheels keep the platform look, while
        // AndroidPicker's own wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    protected void setWheelValues(NumberPicker wheel, String[] values, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private TextView barText(CharSequence text, int color, int sizeSp) {
        TextView v = new TextView(activity);
        v.setText(text);
        v.setTextColor(color);
        v.setTextSize(sizeSp);
        v.setGravity(Gravity.CENTER);
        v.setPadding(topPadding * 2, topPadding, topPadding * 2, topPadding);
        return v;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText("取消", cancelTextColor, cancelTextSize);
            cancel.setOnClickListener(v -> dismiss());
            titleView = barText(titleText, titleTextColor, titleTextSize);
            TextView submit = barText("确定", submitTextColor, submitTextSize);
            submit.setOnClickListener(v -> {
                dismiss();
                onSubmit();
            });
            bar.addView(cancel);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            root.addView(bar);
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) titleView.setText(titleText);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * This stub only stores the value and no wheel reads it, whereas AndroidPicker spaces its
     * wheel items by this multiplier.
     */
    public void setLineSpaceMultiplier(float lineSpaceMultiplier) {
        this.lineSpaceMultiplier = lineSpaceMultiplier;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    /**
     * This stub stores the divider colour and ratio, including through setLineColor, but never
     * reads them, whereas AndroidPicker draws the divider lines of its wheels with them.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setLineColor(int lineColor) {
        this.dividerColor = lineColor;
    }

    public void setDividerRatio(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }
}
