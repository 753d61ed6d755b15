package com.uuzuche.lib_zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.io.IOException;
import java.util.List;

/**
 * The one back camera of the scan screens: opens it on a preview surface, hands preview frames and
 * focus results to the decode handler, and knows the scan frame on screen (framingRect) and in
 * preview pixels (framingRectInPreview). The screen is portrait and the preview is turned 90 degrees,
 * so preview frames are landscape; the decoder turns them before cropping framingRectInPreview.
 */
public final class CameraManager {

    // Set by the sign scan (photo saving): the list area leaves room for a larger frame
    public static boolean isShowAutoTakePic;
    // Photo mode: the frame uses FRAME_HEIGHT instead of the default height
    public static boolean isAllScreenFlag;
    // Frame height in screen pixels; 0 or less means 160 dp
    public static int FRAME_HEIGHT;

    private static CameraManager cameraManager;

    private final Context context;
    private final PreviewCallback previewCallback;
    private final AutoFocusCallback autoFocusCallback;
    private final boolean useOneShotPreviewCallback = true;
    private Camera camera;
    private Point screenResolution;
    private Point cameraResolution;
    private boolean previewing;
    public Rect framingRect;
    public Rect framingRectInPreview;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
        this.previewCallback = new PreviewCallback(this);
        this.autoFocusCallback = new AutoFocusCallback();
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            configure(camera);
        }
    }

    private void configure(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        // The preview is landscape, so the size closest to the screen with its sides swapped is taken.
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                long diff = Math.abs(size.width - screenResolution.y) + Math.abs(size.height - screenResolution.x);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        // What the camera took, which may differ from what was asked
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            cameraResolution = new Point(size.width, size.height);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            if (previewing) {
                stopPreview();
            }
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            if (!useOneShotPreviewCallback) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to {@code handler} as message {@code message}.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            if (useOneShotPreviewCallback) {
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                camera.setPreviewCallback(previewCallback);
            }
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // Cameras without auto focus refuse; decoding goes on without it
            }
        }
    }

    /**
     * The scan frame on screen: three quarters of the screen wide, FRAME_HEIGHT (photo mode) or
     * 160 dp high, centred across and placed a fifth of the way down.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
            }
            int width = screenResolution.x * 3 / 4;
            int height = isAllScreenFlag && FRAME_HEIGHT > 0 ? FRAME_HEIGHT : DisplayUtil.dip2px(context, 160f);
            height = Math.min(height, screenResolution.y);
            int left = (screenResolution.x - width) / 2;
            int top = isAllScreenFlag ? (screenResolution.y - height) / 2 : screenResolution.y / 5;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * The scan frame in the pixels of a preview frame turned to portrait (cameraResolution.y wide,
     * cameraResolution.x high).
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            if (cameraResolution == null || screenResolution == null) {
                return rect;
            }
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * The luminance of the scan frame out of a portrait frame of width x height.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = new Rect(getFramingRectInPreview());
        rect.intersect(0, 0, width, height);
        if (rect.isEmpty()) {
            rect.set(0, 0, width, height);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    public boolean isUseOneShotPreviewCallback() {
        return useOneShotPreviewCallback;
    }

    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    public AutoFocusCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }
}
