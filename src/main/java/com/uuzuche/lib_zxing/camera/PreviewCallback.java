package com.uuzuche.lib_zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands one preview frame (NV21, preview size) to the handler set by requestPreviewFrame, as
 * message {@code previewMessage} with arg1 = width, arg2 = height and obj = the frame.
 */
public final class PreviewCallback implements Camera.PreviewCallback {

    private final CameraManager cameraManager;
    private Handler previewHandler;
    private int previewMessage;

    PreviewCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = cameraManager.getCameraResolution();
        // With one-shot callbacks the camera forgets this callback after each frame; otherwise it is
        // cleared here so only the frames asked for are decoded.
        if (!cameraManager.isUseOneShotPreviewCallback() && camera != null) {
            camera.setPreviewCallback(null);
        }
        Handler handler = previewHandler;
        if (handler != null && resolution != null) {
            Message message = handler.obtainMessage(previewMessage, resolution.x, resolution.y, data);
            message.sendToTarget();
            previewHandler = null;
        }
    }
}
