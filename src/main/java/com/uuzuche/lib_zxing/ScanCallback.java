package com.uuzuche.lib_zxing;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

/**
 * A screen that shows the camera preview and takes what CaptureActivityHandler decodes.
 */
public interface ScanCallback {

    // The handler of the decode loop, or null while the camera is closed
    Handler getHandler();

    void drawViewfinder();

    // A code typed in or read by a scanner gun, handled like a decoded one
    void handleDecode(String code);

    // A decoded preview frame: the result, its thumbnail, the raw NV21 frame and the phone read by OCR (may be empty)
    void handleDecode(Result result, Bitmap bitmap, byte[] imageData, String phone);
}
