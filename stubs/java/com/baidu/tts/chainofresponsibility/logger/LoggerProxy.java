// Stand-in for the Baidu TTS SDK (com.baidu.tts), not the real library.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {
    private static volatile boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static void d(String tag, String msg) {
        if (printable) Log.d(tag, msg);
    }
}
