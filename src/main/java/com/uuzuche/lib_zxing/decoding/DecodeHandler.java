/*
 * Runs on the decode thread's looper and decodes one preview frame per decode message. In that
 * message, arg1 and arg2 are the landscape width and height and obj holds the NV21 bytes. The
 * luminance plane, the first width*height bytes, is turned to portrait, cropped to the scan frame
 * by CameraManager, and read by a MultiFormatReader set up with the thread's hints. The outcome
 * goes back as decode_succeeded, carrying the Result, a thumbnail and the original bytes, or as
 * decode_failed. After quit, every message is ignored.
 */
package com.uuzuche.lib_zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.Map;

/**
 * Decodes one landscape NV21 preview frame at a time: turns its luminance to portrait, crops the scan
 * frame and answers the result handler with decode_succeeded (obj = Result, data = thumbnail, frame)
 * or decode_failed.
 */
final class DecodeHandler extends Handler {

    static final String BARCODE_BITMAP = "barcode_bitmap";
    static final String FRAME_DATA = "frame_data";
    static final String PHONE = "phone";

    private final Handler resultHandler;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private boolean running = true;

    DecodeHandler(Handler resultHandler, Map<DecodeHintType, Object> hints) {
        super(Looper.myLooper());
        this.resultHandler = resultHandler;
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = null;
        // A zero size, a short buffer or a missing CameraManager skips decoding and answers
        // decode_failed, so the loop simply asks for another frame.
        if (data != null && width > 0 && height > 0 && data.length >= width * height && CameraManager.get() != null) {
            // The sensor is landscape and the screen portrait: the luminance plane is turned clockwise.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // This is a clockwise turn: source pixel (x, y) lands in row x, column
                    // height-1-y of a height-wide image. For width 4 and height 2, pixel (0,0)
                    // goes to index 1 and pixel (3,1) goes to index 6.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // Width and height swap because the turned plane is height wide and width tall.
            source = CameraManager.get().buildLuminanceSource(rotated, height, width);
            try {
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // Resetting after every attempt, found or not, keeps state from one frame out of
                // the next.
                multiFormatReader.reset();
            }
        }
        if (rawResult != null) {
            Message message = Message.obtain(resultHandler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // When a result exists, source is set, and the thumbnail shows only the cropped scan
            // frame.
            int[] pixels = source.renderThumbnail();
            bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
            // These are the original landscape bytes, not the turned copy.
            bundle.putByteArray(FRAME_DATA, data);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
