/*
 * Single-method callback that receives raw frame bytes, an extra string and the Camera they came
 * from.
 */
package com.uuzuche.lib_zxing.view;

import android.hardware.Camera;

public interface CameraFrameCallback {
    void onFrame(byte[] imageData, String extra, Camera camera);
}
