/*
 * Shows a long toast that replaces any toast this class showed before: one static Toast is
 * cancelled and a fresh one created on each call, so quick messages do not queue. The
 * context-taking methods use the caller's application context, and the one-argument method uses
 * BaseApplication's context. Any exception is printed and swallowed.
 */
package com.talnelin.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.talnelin.base.BaseApplication;

public class ToastUtils {

    /**
     * The most recent toast from any method, kept only so the next call can cancel it.
     */
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        try {
            // A null context or a null or empty message returns without touching the current
            // toast.
            if (!(context != null && !TextUtils.isEmpty(msg))) {
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(msg);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showToastWithGravity(Context context, String msg, int gravity) {
        try {
            if (!(context != null && !TextUtils.isEmpty(msg))) {
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            toast.setGravity(gravity, 0, 0);
            toast.setText(msg);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showToast(String msg) {
        try {
            // A null or empty message shows nothing and leaves the previous toast up.
            if (!TextUtils.isEmpty(msg)) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(BaseApplication.getAppContext(), "", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setText(msg);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
