/*
 * Dialog that inflates a caller-given layout in onCreate and wires it from stored ids: listed
 * views report clicks to OnDialogClickListener, and optional ids bind two EditTexts, a 60-second
 * countdown label, a phone hint and a line showing when the first input was filled. Settings come
 * from the long constructor or from Builder, which writes the fields directly; onCreate reads them
 * once, on the first show, so later changes do not reach the views. Dismissing cancels the timer
 * and clears the click-view list. onCreate may also prefill the first input from SPUtils values.
 */
package com.talnelin.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.R;
import com.talnelin.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSignDialog extends Dialog implements View.OnClickListener {
    private int layoutRes;
    private int inputId;
    /**
     * Ids that get this dialog as click listener; each must exist in the layout, since onCreate
     * calls setOnClickListener on every lookup.
     */
    private int[] clickViewIds = new int[0];
    private OnDialogClickListener callback;
    private EditText input;
    private List<View> clickViews = new ArrayList<>();
    /**
     * True from the first tick until onFinish or reset; keeps startCountdown from restarting a
     * timer that is running.
     */
    private boolean counting = false;
    private TextView countdownView;
    private int countdownId;
    private String smsPhone;
    private int smsHintId;
    /**
     * Pending Builder texts; onCreate applies them only when non-empty.
     */
    private String inputText;
    private String secondInputText;
    /**
     * When false, onCreate hides the second input's parent row and, if set, the hideViewId view.
     */
    private boolean showSecondInput = true;

    private int secondInputId;
    private int hideViewId;
    private Context context;
    private EditText secondInput;
    private boolean cancelOnTouchOutside = true;
    private int signTextId;
    private TextView signTextView;

    public EditText getInput() {
        return input;
    }

    /**
     * Writes into the bound view, mapping null to ""; before onCreate input is null and nothing
     * happens, so text meant for opening goes through Builder.setInputText.
     */
    public void setInputText(String inputText) {
        if (input != null) {
            input.setText(TextUtils.isEmpty(inputText) ? "" : inputText);
        }
    }

    /**
     * When true, onKeyDown claims every key, so Dialog's default key handling, back key included,
     * is skipped.
     */
    private boolean consumeKeyDown = false;

    public void setConsumeKeyDown(boolean consumeKeyDown) {
        this.consumeKeyDown = consumeKeyDown;
    }

    /**
     * Returns "" until onCreate has bound the input.
     */
    public String getInputText() {
        if (input != null) {
            return input.getText().toString();
        }
        return "";
    }

    public void setSecondInputText(String secondInputText) {
        if (secondInput != null) {
            secondInput.setText(TextUtils.isEmpty(secondInputText) ? "" : secondInputText);
        }
    }

    public String getSecondInputText() {
        if (secondInput != null) {
            return secondInput.getText().toString();
        }
        return "";
    }

    public CarSignDialog(Context context, int layoutRes) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * All settings in one call; clickIds and callback must not be null, since onCreate loops over
     * the array and onClick calls the callback. An id of 0 disables that part.
     */
    public CarSignDialog(Context context, int layoutRes, int[] clickIds, int inputId, int countdownId, int smsHintId, OnDialogClickListener callback, boolean dismissOnClick,
                         boolean consumeKeyDown, boolean cancelOnTouchOutside, String phone) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
        this.clickViewIds = clickIds;
        this.callback = callback;
        this.inputId = inputId;
        this.countdownId = countdownId;
        this.dismissOnClick = dismissOnClick;
        this.smsHintId = smsHintId;
        this.smsPhone = phone;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    private int gravity = 0;
    private int animationRes = 0;

    /**
     * Cancels and drops the timer, so the next startCountdown builds a fresh one, and clears the
     * click views that onCreate collected.
     */
    public void reset() {
        if (clickViews != null && clickViews.size() > 0)
            clickViews.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            counting = false;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        reset();
    }

    /**
     * Acts only when countdownView is bound and nothing is counting. counting turns true at the
     * first tick, so a second call before then restarts the same timer.
     */
    public void startCountdown() {
        if (countdownView != null && !counting) {
            if (countDownTimer != null) {
                countDownTimer.start();
            } else {
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!counting) {
                            counting = true;
                        }
                        // Whole seconds left: 42500 ms shows "42 秒".
                        countdownView.setText((millisUntilFinished / 1000) + " 秒");
                    }

                    @Override
                    public void onFinish() {
                        countdownView.setText("重新获取");
                        counting = false;
                    }
                }.start();
            }
        }
    }

    private boolean dismissOnClick = true;
    private CountDownTimer countDownTimer;

    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so the callback sees a closed dialog whose timer is
        // already cancelled; its inputs can still be read.
        if (dismissOnClick) {
            dismiss();
        }
        callback.onDialogClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        for (int i = 0; i < clickViewIds.length; i++) {
            View view = findViewById(clickViewIds[i]);
            view.setOnClickListener(this);
            clickViews.add(view);
        }
        if (inputId != 0) {
            input = (EditText) findViewById(inputId);
            if (!TextUtils.isEmpty(inputText)) {
                input.setText(inputText);
            }
        }

        if (secondInputId != 0) {
            secondInput = (EditText) findViewById(secondInputId);
            ((LinearLayout) secondInput.getParent())
                    .setVisibility(showSecondInput ? View.VISIBLE : View.GONE);
            if (hideViewId != 0 && !showSecondInput) {
                findViewById(hideViewId).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(secondInputText)) {
                secondInput.setText(secondInputText);
            }
        }

        // Takes effect only with inputId set; otherwise the view is found but no watcher is added.
        if (signTextId != 0) {
            signTextView = findViewById(signTextId);
            if (input != null) {
                input.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Non-empty text shows the line with the current date and time; an emptied
                        // field hides it.
                        if (!TextUtils.isEmpty(s.toString())) {
                            signTextView.setVisibility(View.VISIBLE);
                            signTextView.setText("当前车签号输入日期为：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        } else {
                            signTextView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        // The sign key is "CAR_SIGN" followed by the stored JOB_NUMBER value: job number 42 gives
        // "CAR_SIGN42". Restoring needs both values non-empty and the sign view bound; otherwise
        // the line starts hidden.
        String scanResult = SPUtils.getStringValue("CAR_SIGN_SCAN_RESULT");
        String carSign = SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"));
        // The stored value is filled into the input after the watcher is added, so the watcher
        // first writes a timestamp. Setting scanResult afterwards makes the stored scan result replace
        // that timestamp.
        if (!TextUtils.isEmpty(scanResult) && !TextUtils.isEmpty(carSign) && signTextView != null) {
            input.setText(carSign);
            // Cursor after the restored text.
            input.setSelection(carSign.length());
            signTextView.setVisibility(View.VISIBLE);
            signTextView.setText(scanResult);
        } else {
            if (signTextView != null) {
                signTextView.setVisibility(View.GONE);
            }
        }

        if (countdownId != 0) {
            countdownView = (TextView) findViewById(countdownId);
        }
        // With a hint view the phone goes into the hint line; without one a non-empty phone is
        // written into the first input, replacing a restored sign since this runs later.
        if (smsHintId != 0) {
            TextView textView = (TextView) findViewById(smsHintId);
            textView.setText("已发送到手机号：" + (TextUtils.isEmpty(smsPhone) ? "" : smsPhone));
        } else {
            if (!TextUtils.isEmpty(smsPhone)) {
                if (input != null) {
                    input.setText(smsPhone);
                }
            }
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = getWindow();
        Point size = new Point();
        if (windowManager != null) {
            Display d = windowManager.getDefaultDisplay();
            display = d;
            d.getSize(size);
        }
        if (dialogWindow != null) {
            // 0 for gravity or animationRes selects Gravity.CENTER and R.style.BottomAnimation.
            dialogWindow.setGravity(gravity == 0 ? Gravity.CENTER : gravity);

            dialogWindow.setWindowAnimations(animationRes == 0 ? R.style.BottomAnimation
                    : animationRes);
        }
    }

    /**
     * Adds nothing to data, so the dialog offers no keyboard shortcuts.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (consumeKeyDown) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnDialogClickListener {
        void onDialogClick(CarSignDialog dialog, View v);
    }

    private Display display;

    /**
     * Starts from the layout-only constructor and sets fields directly; call show() last, because
     * the fields are read in onCreate during that first show.
     */
    public static class Builder {
        CarSignDialog dialog;

        public Builder(Context context, int layoutRes) {
            dialog = new CarSignDialog(context, layoutRes);
        }

        public Builder setInputId(int inputId) {
            dialog.inputId = inputId;
            return this;
        }

        public Builder setCallback(OnDialogClickListener callback) {
            dialog.callback = callback;
            return this;
        }

        public Builder setInputText(String text) {
            dialog.inputText = text;
            return this;
        }

        /**
         * Also ANDs into cancelOnTouchOutside: false forces it off, true keeps the current value.
         * A later setCancelOnTouchOutside(true) turns it back on, so call order matters.
         */
        public Builder setCancelable(boolean cancel) {
            dialog.setCancelable(cancel);
            dialog.cancelOnTouchOutside &= cancel;
            return this;
        }

        public Builder setClickViewIds(int[] clickViewIds) {
            dialog.clickViewIds = clickViewIds;
            return this;
        }

        /**
         * Showing runs onCreate; the returned dialog is what startCountdown and getInputText are
         * called on.
         */
        public CarSignDialog show() {
            dialog.show();
            return dialog;
        }

        public Builder setHideViewId(int hideViewId) {
            dialog.hideViewId = hideViewId;
            return this;
        }

        public Builder setSecondInputText(String text) {
            dialog.secondInputText = text;
            return this;
        }

        public Builder setConsumeKeyDown(boolean consume) {
            dialog.consumeKeyDown = consume;
            return this;
        }

        public Builder setSecondInputId(int secondInputId) {
            dialog.secondInputId = secondInputId;
            return this;
        }

        public Builder setShowSecondInput(boolean show) {
            dialog.showSecondInput = show;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            dialog.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            this.dialog.cancelOnTouchOutside = cancel;
            return this;
        }
    }
}
