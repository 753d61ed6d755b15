/*
 * Routes app log messages to Logcat and, optionally, to a daily text file. Every public method
 * funnels through printLog except the two Throwable overloads of logError, which call Log.e
 * directly and ignore all flags. The public static flags debugMode and logEnabled, together with
 * the private filter level, choose which messages reach Logcat and at what priority.
 * fileLogEnabled alone decides whether writeToFile appends the message. All settings are shared
 * static state, so a change made by one caller affects every later log call.
 */
package com.talnelin.base.utils;

import android.text.format.DateFormat;
import android.util.Log;

import com.talnelin.base.utils.logging.LogPaths;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Log的管理类
 */
public class LogUtils {

    /**
     * 统一tag
     */
    public static String tag = "LogUtils";
    /**
     * 调试模式
     */
    public static Boolean debugMode = true;
    public static Boolean logEnabled = true;
    private static Boolean fileLogEnabled = false;
    /**
     * Filter level: 'v' lets every level through, while 'e', 'w' or 'd' restrict output as
     * printLog checks.
     */
    private static char level = 'v';

    // 日志文件名后缀
    private static String logFileName = "app_Log.txt";

    /**
     * 显示debug信息
     *
     * @param object
     */
    public static void logDebug(Object object) {
        // The object must not be null, since toString is called before any flag is checked.
        printLog(tag, object.toString(), 'd');
    }

    /**
     * 显示debug信息
     *
     * @param tag
     * @param object
     */
    public static void logDebug(String tag, Object object) {
        printLog(tag, object.toString(), 'd');
    }


    /**
     * 抽象的调试信息打印
     *
     * @param Tag,统一的tag
     * @param msg，显示内容
     * @param level，打印level
     */
    private static void printLog(String Tag, String msg, char level) {
        // Here level is the parameter and LogUtils.level is the filter; 'i' messages pass when the
        // filter is 'd' or 'v'. A message that matches no branch is logged at verbose instead of
        // being dropped, so with filter 'w' a logDebug call reaches Log.v.
        if (debugMode && logEnabled) {//是调试模式
            if ('e' == level && ('e' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.e(Tag, msg);
            } else if ('w' == level && ('w' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.w(Tag, msg);
            } else if ('d' == level && ('d' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.d(Tag, msg);
            } else if ('i' == level && ('d' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.i(Tag, msg);
            } else {
                Log.v(Tag, msg);
            }
        } else if (debugMode) {
            // With only debugMode on, warnings that pass the filter are printed and every other
            // level is discarded.
            if ('w' == level && ('w' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.w(Tag, msg);
            }
        } else if (logEnabled) {
            // With only logEnabled on, filtering matches the case where both flags are on; with
            // both flags off, nothing reaches Logcat.
            if ('e' == level && ('e' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.e(Tag, msg);
            } else if ('w' == level && ('w' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.w(Tag, msg);
            } else if ('d' == level && ('d' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.d(Tag, msg);
            } else if ('i' == level && ('d' == LogUtils.level || 'v' == LogUtils.level)) {
                Log.i(Tag, msg);
            } else {
                Log.v(Tag, msg);
            }
        }

        // File output depends on neither debugMode, logEnabled nor the level filter.
        if (fileLogEnabled) {
            writeToFile(String.valueOf(level), Tag, msg);
        }
    }

    /**
     * 打印到文件中
     *
     * @param level
     * @param tag
     * @param msg
     */
    public static void writeToFile(String level, String tag, String msg) {
        Date nowtime = new Date();
        // The date part names the file, so each day gets its own "yyyy-MM-dd" plus "app_Log.txt"
        // file; the full timestamp goes inside the entry as "<timestamp>level---tag", with the
        // message on the next line.
        String my_time_str = DateFormat.format("yyyy-MM-dd", nowtime).toString();
        String my_time = DateFormat.format("yyyy-MM-dd HH:mm:ss",
                nowtime).toString();
        String my_log = "<" + my_time + ">" + level + "---" + tag + "\n"
                + msg;
        File logfile = new File(LogPaths.getLogPath(), my_time_str + logFileName);
        try {
            if (!logfile.exists()) {
                logfile.createNewFile();// 创建新文件
            }
            // 向文件中追加日志
            FileWriter fostream;
            // The writer opens in append mode, so earlier entries in the day's file are kept.
            fostream = new FileWriter(logfile, true);
            try {
                BufferedWriter out = new BufferedWriter(fostream);
                out.write(my_log);
                out.newLine();//换行
                out.close();
            } finally {
                // The FileWriter is closed in finally even if writing fails; closing the
                // BufferedWriter above is what flushes the entry.
                fostream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示错误信息
     *
     * @param Tag
     */
    public static void logError(String Tag, Throwable throwable) {
        // Logs the throwable's stack trace at error level regardless of debugMode, logEnabled, the
        // filter or fileLogEnabled.
        Log.e(Tag, "---------------------------------------------------", throwable);
    }

    /**
     * 显示错误信息
     */
    public static void logError(String msg) {
        printLog(tag, msg, 'e');
    }

    /**
     * 显示错误信息
     */
    public static void logError(String Tag, String msg) {
        printLog(Tag, msg, 'e');
    }

    /**
     * 显示错误信息
     */
    public static void logError(Throwable throwable) {
        // Behaves like the tagged Throwable overload but uses the shared tag.
        Log.e(tag, "---------------------------------------------------", throwable);
    }

    /**
     * 显示info信息
     *
     * @param object
     */
    public static void logInfo(Object object) {
        printLog(tag, object.toString(), 'i');
    }

    /**
     * 显示info信息
     * @param Tag
     * @param object
     */
    public static void logInfo(String Tag, Object object) {
        printLog(Tag, object.toString(), 'i');
    }

    public static void logVerbose(String tag, Object object){
        // A 'v' message matches none of printLog's level checks, so it goes to Log.v whenever
        // logEnabled is on, whatever the filter.
        printLog(tag, object.toString(), 'v');
    }
}
