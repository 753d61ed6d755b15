/*
 * Shows and hides the soft keyboard through InputMethodManager, either for an activity's window or
 * for a given EditText.
 */
package com.talnelin.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入工具
 */
public class KeyboardUtils {
    /**
     * 隐藏键盘
     *
     * @param context
     */
    public static void hideKeyboard(Activity context) {
        // peekDecorView does not create the decor view, so if the window has none yet, nothing is
        // hidden.
        View view = context.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm;
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 关闭键盘
     *
     * @param context
     * @param editText
     */
    public static void hideKeyboard(Context context, EditText editText) {
        // Focus is cleared first, so the field no longer holds focus once the keyboard is hidden.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     * @param context
     * @param editText
     */
    public static void showKeyboard(Context context, EditText editText) {
        // The field is made focusable and given focus before the keyboard is requested for it,
        // since showSoftInput targets this view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

}
