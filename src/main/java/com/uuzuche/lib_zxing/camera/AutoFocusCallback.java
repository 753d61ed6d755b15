/*
 * Re-arms auto focus on a timer. When a focus pass ends, the stored message goes to the stored
 * handler 1500 ms later, with the success flag as obj. The handler is then dropped, so each
 * setHandler yields at most one message.
 */
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Asks for the next focus pass AUTO_FOCUS_INTERVAL_MS after each one ends, through the handler set
 * by requestAutoFocus.
 */
public final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private Handler autoFocusHandler;
    private int autoFocusMessage;

    public void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
            autoFocusHandler.sendMessageDelayed(message, AUTO_FOCUS_INTERVAL_MS);
            // Clearing the handler means a repeated or late callback, such as one after
            // stopPreview has set null, sends nothing until setHandler is called again.
            autoFocusHandler = null;
        }
    }
}
