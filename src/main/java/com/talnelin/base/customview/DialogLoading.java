/*
 * Progress dialog with a fixed style and layout, obtainable only through create, which applies one
 * flag to both back-key and outside-touch cancelling. When added as a lifecycle observer, it
 * dismisses itself on the owner's destroy event. It then removes itself as an observer, so the
 * owner keeps no reference to it.
 */
package com.talnelin.base.customview;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talnelin.base.R;

/**
 * 加载进度窗，随所在页面销毁而关闭
 */
public class DialogLoading extends Dialog implements LifecycleEventObserver {

    private DialogLoading(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_loading);
    }

    public static DialogLoading create(Context context, boolean cancelable) {
        DialogLoading dialog = new DialogLoading(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing()) {
                dismiss();
            }
            source.getLifecycle().removeObserver(this);
        }
    }
}
