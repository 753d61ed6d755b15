// Stand-in for the Baidu TTS SDK (com.baidu.tts), not the real library.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    public static void printable(boolean enable) {
    }
}
