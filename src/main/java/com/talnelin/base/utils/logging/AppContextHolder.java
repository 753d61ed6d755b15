/*
 * Static holder for the application Context, set by CrashHandler.init and read by LogPaths.
 */
package com.talnelin.base.utils.logging;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;
}
