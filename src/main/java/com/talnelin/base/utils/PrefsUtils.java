/*
 * Saves a SharedPreferences editor, choosing between apply and commit by SDK level.
 */
package com.talnelin.base.utils;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * A sharedPreferences helper.
 */
public class PrefsUtils {

    public static void commitEditor(SharedPreferences.Editor editor) {
        // On API 17 and below the asynchronous apply is used; on newer versions commit writes
        // synchronously on the calling thread.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ApplyHelper.applyEditor(editor);
        } else {
            editor.commit();
        }
    }

    /**
     * The apply call sits in its own class marked for API 9, the level at which apply was added.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static class ApplyHelper {
        public static void applyEditor(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
