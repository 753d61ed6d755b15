/*
 * Inflates the layout with no parent and sets it on an AlertDialog builder. An optional
 * IDialogView then wires views and builder options before create. The dialog is returned unshown,
 * so callers must call show().
 */
package com.talnelin.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 以 layoutId 的布局创建弹窗（不显示），布局中的控件由 IDialogView 初始化
 */
public class DialogUtils {
    public static AlertDialog showDialog(Context context, IDialogView dialogView, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        if (dialogView != null) {
            dialogView.initDiaViewAndEvent(view, builder);
        }
        return builder.create();
    }
}
