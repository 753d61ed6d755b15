// Stand-in for the OCR vendor's native engine (com.pelrofen.nativelib, a JNI library), not the real library.
// The engine runs only after InitEngine has accepted the licence. This stand-in's licence check refuses every
// licence (InitEngine answers -1, "AppKey refused"), so the engine never starts and the recognisers a/b/c report
// nothing.
package com.pelrofen.nativelib;

import android.content.Context;

public class ExpScanner {
    private static boolean started;

    public static String GetVersion() {
        return "stand-in 1.0";
    }

    public static int InitEngine(Context context, String path, String[] data, String licence, byte[] info) {
        started = false;
        return -1;
    }

    public static void Destroy() {
        started = false;
    }

    /** Text in the box; fills out[0..59] and the line count in out[199]; false when nothing is recognised. */
    public static boolean a(byte[] data, int width, int height, int left, int top, int w, int h, byte[] out, int flags) {
        return started;
    }

    /** Number in the box. */
    public static boolean b(byte[] data, int width, int height, int left, int top, int w, int h, byte[] out, int flags) {
        return started;
    }

    /** Text in the box, line count as the last character. */
    public static boolean c(byte[] data, int width, int height, int left, int top, int w, int h, byte[] out, int flags) {
        return started;
    }
}
