// Stand-in for the io.vin ZBar scanner library (io.vin.android), not the real library.
// A camera preview surface: opens the back camera when its surface is created, shows the preview, hands each
// preview frame (NV21) to the callback set with setPreviewCallback, and releases the camera when the surface
// goes. Optional periodic auto focus. Parameters mode 1 keeps the camera's preview size, 2 picks the largest
// preview size up to 1920x1080.
package io.vin.android.scanner.core;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

public class Camera1View extends SurfaceView implements SurfaceHolder.Callback {
    public static final int PARAMETERS_MODE_DEFAULT = 1;
    public static final int PARAMETERS_MODE_LARGEST = 2;
    private static final String TAG = "Camera1View";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private Camera.PreviewCallback previewCallback;
    private boolean autoFocus;
    private long autoFocusInterval = 2000L;
    private int parametersMode = PARAMETERS_MODE_DEFAULT;
    private final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            if (camera == null || !autoFocus) return;
            try {
                camera.autoFocus((success, c) -> { });
            } catch (RuntimeException e) {
                Log.w(TAG, "autoFocus failed", e);
            }
            handler.postDelayed(this, autoFocusInterval);
        }
    };

    public Camera1View(Context context) {
        this(context, null);
    }

    public Camera1View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Camera1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) camera.setPreviewCallback(callback);
    }

    public Camera getCamera() {
        return camera;
    }

    public void setAutoFocus(boolean enable) {
        autoFocus = enable;
        handler.removeCallbacks(focusTask);
        if (enable && camera != null) handler.post(focusTask);
    }

    public void setAutoFocusInterval(long millis) {
        if (millis > 0) autoFocusInterval = millis;
    }

    public void setParametersMode(int mode) {
        parametersMode = mode;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "camera not available", e);
            return;
        }
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            if (parametersMode == PARAMETERS_MODE_LARGEST) {
                List<Camera.Size> sizes = p.getSupportedPreviewSizes();
                Camera.Size best = null;
                if (sizes != null) {
                    for (Camera.Size s : sizes) {
                        if (s.width * s.height <= 1920 * 1080 && (best == null || s.width * s.height > best.width * best.height)) best = s;
                    }
                }
                if (best != null) p.setPreviewSize(best.width, best.height);
                camera.setParameters(p);
            }
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            camera.setDisplayOrientation(portrait ? 90 : 0);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            if (autoFocus) handler.post(focusTask);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        handler.removeCallbacks(focusTask);
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
