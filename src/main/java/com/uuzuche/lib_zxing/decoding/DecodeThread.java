/*
 * Owns the decode looper. run prepares it, creates the DecodeHandler with the hints built in the
 * constructor, and then opens the latch. Once the latch is open, getHandler, which blocks until
 * then, can hand the handler to other threads. The hints carry the formats to read, plus an
 * optional character set and an optional callback for points worth drawing.
 */
package com.uuzuche.lib_zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames; its handler lives on its own looper.
 */
final class DecodeThread extends Thread {

    private final Handler resultHandler;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(Handler resultHandler, Collection<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        super("zxing-decode");
        // It must not keep the process alive when a screen goes without onPause
        setDaemon(true);
        this.resultHandler = resultHandler;
        // Without a list, the one-dimensional waybill codes plus QR and Data Matrix are read
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODABAR, BarcodeFormat.ITF, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
        }
        // The caller's format collection is used directly when it is non-empty; an empty one falls
        // back to the set above.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null && !characterSet.isEmpty()) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    /**
     * Blocks the caller until run has created the handler. If the wait is interrupted, it returns
     * whatever is set, which may still be null.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(resultHandler, hints);
        // The count drops only after the handler exists, so a normal getHandler never sees null.
        handlerInitLatch.countDown();
        // loop blocks until DecodeHandler quits this looper on the quit message, and then run
        // ends.
        Looper.loop();
    }
}
