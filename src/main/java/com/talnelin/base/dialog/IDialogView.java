/*
 * Callback that receives the inflated view and the builder before the dialog is created.
 */
package com.talnelin.base.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * 自定义布局的弹窗：布局加载后由调用方初始化其中的控件和事件
 */
public interface IDialogView {
    void initDiaViewAndEvent(View view, AlertDialog.Builder builder);
}
