/*
 * Creates AlertDialogs from an inflated layout and keeps the newest in the static currentDialog,
 * dismissing the one it replaces, so at most one dialog made here is tracked at a time. The binder
 * receives the view and builder and must attach the view itself, since the builder only uses what
 * the binder sets.
 */
package com.talnelin.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * description: 弹窗打开帮助类
 */
public class DialogHelper {

    public static Dialog currentDialog;

    public static Dialog create(Context context, DialogViewBinder binder, int layoutRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutRes, null);
        binder.setupView(view, builder);
        if (builder.create().getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            builder.create().getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        dismiss();
        currentDialog = builder.create();
        // Touches outside do not close it.
        currentDialog.setCanceledOnTouchOutside(false);
        return currentDialog;
    }

    /**
     * Clears the field, so a second call does nothing.
     */
    public static void dismiss() {
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

}
