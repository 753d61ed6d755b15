package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * The scan result keys that CaptureActivity and CustomScanOcrActivity return, the light switch of the
 * open camera, and QR code / barcode images.
 */
public class CodeUtils {

    // Extras of the result Intent: RESULT_TYPE is RESULT_SUCCESS or RESULT_FAILED, RESULT_STRING the code
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /**
     * Turns the torch of the open camera on or off; nothing happens while no camera is open.
     */
    public static void isLightEnable(boolean isEnable) {
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            cameraManager.setTorch(isEnable);
        }
    }

    /**
     * A black-on-white QR code of {@code text}, w x h pixels, with {@code logo} (may be null) drawn
     * in the middle at a fifth of the width. Null when the text cannot be encoded.
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        Bitmap bitmap = encode(text, BarcodeFormat.QR_CODE, w, h);
        if (bitmap != null && logo != null) {
            Canvas canvas = new Canvas(bitmap);
            int size = bitmap.getWidth() / 5;
            int left = (bitmap.getWidth() - size) / 2;
            int top = (bitmap.getHeight() - size) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /**
     * A CODE_128 barcode of {@code contents}, width x height pixels, with {@code displayText} written
     * under the bars. Null when the contents cannot be encoded.
     */
    public static Bitmap createBarcode(String contents, String displayText, int width, int height) {
        int textSize = Math.max(height / 8, 12);
        int barHeight = height - textSize * 2;
        Bitmap bars = encode(contents, BarcodeFormat.CODE_128, width, Math.max(barHeight, 1));
        if (bars == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        if (displayText != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(displayText, width / 2f, height - textSize / 2f, paint);
        }
        return bitmap;
    }

    private static Bitmap encode(String contents, BarcodeFormat format, int width, int height) {
        if (contents == null || contents.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
            width = matrix.getWidth();
            height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Told the result of one scan.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
