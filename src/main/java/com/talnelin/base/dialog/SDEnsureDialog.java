/*
 * Fluent wrapper that forwards each setter to one ConfirmDialog and returns itself for chaining.
 * The dialog is created in the constructor and builder() runs its build step. Every setter, show
 * and dismiss act on that same instance, so a typical chain is builder(), setters, then show().
 */
package com.talnelin.base.dialog;

import android.content.Context;
import android.view.View;

/**
 * 确认弹窗（标题、说明、确定/取消按钮），外观与 ConfirmDialog 相同；先调用 builder()
 */
public class SDEnsureDialog {

    private final ConfirmDialog dialog;

    public SDEnsureDialog(Context context) {
        dialog = new ConfirmDialog(context);
    }

    public SDEnsureDialog builder() {
        dialog.build();
        return this;
    }

    public SDEnsureDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /**
     * The two-argument overloads pass the color straight to ConfirmDialog, which decides whether
     * it is a resource id or a color value.
     */
    public SDEnsureDialog setTitle(String title, int color) {
        dialog.setTitleWithColor(title, color);
        return this;
    }

    public SDEnsureDialog setSubTitle(String subTitle) {
        dialog.setSubTitle(subTitle);
        return this;
    }

    public SDEnsureDialog setSubTitle(String subTitle, int color) {
        dialog.setSubTitleWithColor(subTitle, color);
        return this;
    }

    /**
     * 副标题字号，单位 px
     */
    public SDEnsureDialog setSubTitleTextSize(int sizePx) {
        dialog.setSubTitleSize(sizePx);
        return this;
    }

    public SDEnsureDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        dialog.setSureButton(text, color, listener);
        return this;
    }

    public SDEnsureDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        dialog.setCancelButton(text, color, listener);
        return this;
    }

    /**
     * Overload without a color uses ConfirmDialog's default cancel-button styling.
     */
    public SDEnsureDialog setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setCancelButtonDefault(text, listener);
        return this;
    }

    public SDEnsureDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * show and dismiss act directly on the wrapped dialog, so the same wrapper can be shown again
     * after dismissal.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
