/*
 * Resolves the log directory path lazily. The first getLogPath call runs refreshPaths, which picks
 * a root and appends logDir. The root is the app cache directory plus appDir on Android Q and
 * later or when external storage is not mounted, and otherwise a folder named appDir on external
 * storage. getLogPath then has StorageUtils create the directory before returning it.
 * AppContextHolder.appContext must be set first.
 */
package com.talnelin.base.utils.logging;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class LogPaths {
    public static String getCachePath() {
        File cacheDirectory = AppContextHolder.appContext.getCacheDir();
        return cacheDirectory.getPath() + File.separator + appDir + File.separator;
    }

    private static String appDir = "CommonDelivery";
    private static String logDir = "log";
    private static String imageDir = "Image";

    static {
        String downloadPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Download";
    }

    public static void prepareDirectory(String path) {
    }

    private static String rootPath = null;
    private static String logPath = null;


    /**
     * The path is cached after the first refresh; call refreshPaths again to pick up a change in
     * storage state.
     */
    public static String getLogPath() {
        if (logPath == null)
            refreshPaths();
        StorageUtils.ensureDirectory(logPath);
        System.out.println("logpath=" + logPath);
        return logPath;
    }

    public static void refreshPaths() {
        if (isExternalStorageMounted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rootPath = getCachePath();
            } else {
                rootPath = Environment.getExternalStorageDirectory().getPath() + File.separator + appDir + File.separator;
            }

            prepareDirectory(rootPath);
        } else {
            rootPath = getCachePath();
        }

        String imagePath = rootPath + imageDir + File.separator;
        // Every part ends with a separator, so a root of <cache>/CommonDelivery/ gives
        // <cache>/CommonDelivery/log/, ready for a file name to be appended.
        logPath = rootPath + logDir + File.separator;
    }

    public static boolean isExternalStorageMounted() {
        return StorageUtils.isSdCardMounted();
    }

}
