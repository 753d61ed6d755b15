/*
 * Drives the scan loop on the main looper. Construction starts the decode thread and the preview.
 * It then asks the camera for one frame, which goes to the decode thread's handler as decode, and
 * for a focus pass, which is answered here as auto_focus. The decode thread replies with
 * decode_failed, which asks for the next frame, or decode_succeeded. The result, thumbnail, frame
 * bytes and phone string of a success go to the ScanCallback if one was given, otherwise to the
 * CaptureFragment. After a success no frame is requested until restart_preview arrives, and
 * quitSynchronously stops both preview and decode thread.
 */
package com.uuzuche.lib_zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanCallback;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.PossibleResultPointCallback;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.util.Vector;

/**
 * Runs the scan loop on the main thread: starts the preview, asks the camera for one frame at a time
 * and for focus passes, hands each frame to the decode thread, and gives a decoded code to the
 * ScanCallback (the unified scan screen) or else to the CaptureFragment. restart_preview starts the
 * next round after a result.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * PREVIEW means a frame is awaited or being decoded. SUCCESS means a result was delivered and
     * the loop waits for restart_preview. DONE means quitSynchronously has run.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureFragment fragment;
    private final ScanCallback scanCallback;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet,
                                  ViewfinderView viewfinderView, ScanCallback scanCallback) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.scanCallback = scanCallback;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet,
                viewfinderView == null ? null : new PossibleResultPointCallback(viewfinderView));
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and begin
        // the first round.
        state = State.SUCCESS;
        if (CameraManager.get() != null) {
            CameraManager.get().startPreview();
        }
        restartPreviewAndDecode();
    }

    public CaptureActivityHandler(CaptureFragment fragment, String characterSet, ViewfinderView viewfinderView,
                                  ScanCallback scanCallback) {
        this(fragment, null, characterSet, viewfinderView, scanCallback);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // A focus pass ended: the next one starts while frames are still being decoded
            if (state == State.PREVIEW && CameraManager.get() != null) {
                // The focus cycle only continues in PREVIEW, so it pauses after a success or quit,
                // and restartPreviewAndDecode starts it again.
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
            byte[] frame = bundle == null ? null : bundle.getByteArray(DecodeHandler.FRAME_DATA);
            // If there is no phone entry, the ScanCallback gets an empty string; the fragment path
            // receives no phone at all.
            String phone = bundle == null ? null : bundle.getString(DecodeHandler.PHONE);
            if (scanCallback != null) {
                scanCallback.handleDecode((Result) message.obj, barcode, frame, phone == null ? "" : phone);
            } else if (fragment != null) {
                fragment.handleDecode((Result) message.obj, barcode, frame);
            }
        } else if (message.what == R.id.decode_failed) {
            // Nothing found: the next frame is decoded
            state = State.PREVIEW;
            if (CameraManager.get() != null) {
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }
    }

    public void quitSynchronously() {
        // DONE is set first so that an auto_focus message still queued no longer re-arms focus.
        state = State.DONE;
        if (CameraManager.get() != null) {
            CameraManager.get().stopPreview();
        }
        // The quit message stops the decode looper. The join waits at most 500 ms, so the main
        // thread is not held for long if a decode is still running.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Outcomes the decode thread already queued are dropped, so no result reaches the
        // callbacks after quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // The guard keeps a second restart_preview, or one arriving mid-decode, from requesting
        // another frame while one is still outstanding.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            if (CameraManager.get() != null) {
                // The camera hands the frame straight to the decode thread; this handler only
                // hears the outcome.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
            if (scanCallback != null) {
                scanCallback.drawViewfinder();
            } else if (fragment != null) {
                fragment.drawViewfinder();
            }
        }
    }
}
