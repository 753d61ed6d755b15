/*
 * Forwards clicks on back, confirm, cancel and right-button views to a listener given at
 * construction. Each constructor sets only one of the four listeners, so the other three stay null
 * and their clicks are ignored. A back click with no listener walks the view's context chain to
 * find its Activity and finishes it, or does nothing if none is found.
 */
package com.talnelin.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Forwards view clicks to the listener passed in; a back click without a listener finishes the hosting activity.
 */

public class ClickHelper {

    BackListener backListener;
    ConfirmListener confirmListener;
    CancelListener cancelListener;
    RightBtnListener rightBtnListener;

    public ClickHelper() {
    }

    public ClickHelper(BackListener backListener) {
        this.backListener = backListener;
    }

    public ClickHelper(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public ClickHelper(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public ClickHelper(RightBtnListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    /**
     * Peels ContextWrapper layers through getBaseContext until an Activity turns up, and returns
     * null once it reaches a context that is not a ContextWrapper.
     */
    public Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void onBackClick(View v) {
        if (backListener != null) {
            backListener.onClick(v);
        } else {
            Activity activity = findActivity(v);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    public void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }

    /**
     * Calls rightBtnCallBack rather than onClick; this is the only listener here with a different
     * method name.
     */
    public void onRightBtnClick(View v) {
        if (rightBtnListener != null) {
            rightBtnListener.rightBtnCallBack(v);
        }
    }

    public interface BackListener {
        void onClick(View v);
    }

    public interface ConfirmListener {
        void onClick(View v);
    }

    public interface CancelListener {
        void onClick(View v);
    }

    public interface RightBtnListener {
        void rightBtnCallBack(View v);
    }
}
