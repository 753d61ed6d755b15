/*
 * Pixel conversions and screen metrics, read from the application context's display metrics, or
 * the system's when that context is still null. screenWidth is filled when the class loads and
 * replaced by adapt() with the width seen by a given activity.
 */
package com.talnelin.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.talnelin.base.BaseApplication;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class ScreenUtils {

    // 最近一次 adapt 时的屏幕宽度（像素）
    public static int screenWidth = getScreenWidth();

    private static DisplayMetrics metrics() {
        Context context = BaseApplication.getAppContext();
        return context != null ? context.getResources().getDisplayMetrics() : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 文字在 textSizePx 字号下的宽度（像素）
     */
    public static int getTextWidth(Context context, String text, int textSizePx) {
        if (text == null) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        // Rounded up so the returned width is never less than the measured text, e.g. 41.2 becomes
        // 42.
        return (int) Math.ceil(paint.measureText(text));
    }

    /**
     * 以页面所在窗口的尺寸更新 screenWidth
     */
    public static void adapt(Activity activity) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }
}
