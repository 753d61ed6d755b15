/*
 * Installs a process-wide uncaught-exception handler that passes the crash stack trace to LogUtils
 * for a file and for logcat, then to whichever handler was installed before, and finally kills the
 * process. init must run early, because it installs the handler and stores the application Context
 * in AppContextHolder, which LogPaths.getCachePath reads.
 */
package com.talnelin.base.utils.logging;

import android.content.Context;

import com.talnelin.base.utils.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance = new CrashHandler();
    /**
     * Handler that was installed before init ran; it stays null if there was none or init was
     * never called, and then only the local logging happens.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 1、私有构造方法
     */
    private CrashHandler() {

    }

    /**
     * 2、获取实例
     */
    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Prints the full trace, including causes, into an in-memory writer; closing the PrintWriter
     * flushes it before toString.
     */
    private String getStackTrace(Throwable throwable) {
        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    public void init(Context context) {
        // Stores the application Context, which lives as long as the process, rather than the
        // caller's Context.
        AppContextHolder.appContext = context.getApplicationContext();
        //1、获取系统默认的异常处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //2、将当前实例设为系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {

            // 记录异常信息
            LogUtils.writeToFile("", "Crash", getStackTrace(throwable));
            LogUtils.logInfo(getStackTrace(throwable));
            throwable.printStackTrace();

            // The previous handler also gets the exception; if it ends the process itself,
            // killProcess below is never reached.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        } catch (Exception ex) {
            // A failure while logging is swallowed so that the process is still killed below.
            ex.printStackTrace();

        }

        // 杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
