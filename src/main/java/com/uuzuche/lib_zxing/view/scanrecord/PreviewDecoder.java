/*
 * Runs an OCR engine over camera preview frames on a pool of two threads and passes the phone
 * number it reads to a consumer. write queues each frame. decodeFrame caches the preview size,
 * creates the engine once under the instance lock, and builds a recognition box from the camera
 * manager's framing rectangle. It then runs recognition, splits the text according to the engine's
 * recognize type, and hands the phone part and the frame's identifier to the consumer. Recognition
 * and the type query share one lock, so both threads can use a single engine without mixing up
 * their results. release stops the pool.
 */
package com.uuzuche.lib_zxing.view.scanrecord;

import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.text.TextUtils;

import com.pelrofen.exp.sdk.ExpScannerCardUtil;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.BytesWriter;
import com.uuzuche.lib_zxing.view.PairConsumer;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PreviewDecoder implements BytesWriter {

    private ExpScannerCardUtil ocrEngine;
    private PairConsumer resultCallback;
    private Camera.Size previewSize;
    private ExecutorService executor;

    /**
     * Read once when the decoder is constructed and passed to the engine's initialisation.
     */
    private final String sdkKey = BaseApplication.mac;

    public PreviewDecoder(PairConsumer callback) {
        this.resultCallback = callback;
        initExecutor();
    }

    private void initExecutor() {
        // With two threads, at most two frames are decoded at the same time. Further frames wait
        // in the fixed pool's unbounded queue.
        executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
            private final AtomicInteger threadCounter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName(String.format("", threadCounter.getAndIncrement()));
                return thread;
            }
        });
    }

    private void decodeFrame(String identifier, byte[] frameData, boolean canCompress) {
        // Read from the camera on the first frame and reused afterwards, so a change to the
        // preview size after that is not picked up.
        if (this.previewSize == null) {
            this.previewSize = CameraManager.get().getCamera().getParameters().getPreviewSize();
        }
        // Creating the engine under the lock means that two first frames arriving together still
        // produce a single engine. A non-zero init code is logged, but the engine is used anyway.
        synchronized (this) {
            if (this.ocrEngine == null) {
                this.ocrEngine = new ExpScannerCardUtil();
                int errorCode = ocrEngine.initExpRecognizer((Application) BaseApplication.getAppContext().getApplicationContext(), sdkKey);
                LogUtils.logInfo("CustomeScanViewModel", errorCode == 0 ? "" : errorCode + "");
            }
        }

        //识别区域的上、左、下、右
        int[] rect_expr = new int[]{0, 0, 0, 0};
        //识别区域边框的高
        int rect_height = CameraManager.get().getFramingRectInPreview().bottom - CameraManager.get().getFramingRectInPreview().top;
        // Example: a framing rect with top 200, bottom 400, left 50 and right 650 has height 200.
        // The shifted box becomes top 100 and bottom 300, while left and right stay the same.
        if (canCompress) {
            //识别区域整体上移半个边框高
            rect_expr[0] = CameraManager.get().getFramingRectInPreview().top - rect_height / 2;
            rect_expr[1] = CameraManager.get().getFramingRectInPreview().left;
            rect_expr[2] = CameraManager.get().getFramingRectInPreview().bottom - rect_height / 2;
            rect_expr[3] = CameraManager.get().getFramingRectInPreview().right;
        } else {
            rect_expr[0] = CameraManager.get().getFramingRectInPreview().top;
            rect_expr[1] = CameraManager.get().getFramingRectInPreview().left;
            rect_expr[2] = CameraManager.get().getFramingRectInPreview().bottom;
            rect_expr[3] = CameraManager.get().getFramingRectInPreview().right;
        }

        String scanWaybillNo;
        int recognizeType;
        // The recognition call and getRecognizeType are in one block, so the type read belongs to
        // this frame's result and not to the other thread's.
        synchronized (this) {
            scanWaybillNo = ocrEngine.commonRecognizeExpBox(frameData, this.previewSize.width, this.previewSize.height, rect_expr);
            recognizeType = ocrEngine.getRecognizeType();
        }
        StringBuilder phoneSb = new StringBuilder();
        StringBuilder waybillSb = new StringBuilder();
        if (!TextUtils.isEmpty(scanWaybillNo)) {
            String[] strArray = scanWaybillNo.split("\n");
            // Type 0 treats all of the text as a waybill number, and type 1 takes the first line
            // as the phone. Type 2 expects two lines, waybill then phone; for example, "A\n B"
            // gives waybill "A" and phone "B". Only the phone text reaches the consumer, and an
            // empty string is delivered when nothing is recognised.
            switch (recognizeType) {
                case 0:
                    waybillSb.append(scanWaybillNo);
                    break;
                case 1:
                    phoneSb.append(strArray != null ? strArray[0] : scanWaybillNo);
                    break;
                case 2:
                    phoneSb.append(strArray[1].trim());
                    scanWaybillNo = strArray[0].trim();
                    waybillSb.append(scanWaybillNo);
                    break;
                default:
                    break;
            }
        }

        boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        LogUtils.logInfo("", Thread.currentThread().getName() + "，是否是主线程:" + isMainThread);

        // A worker interrupted by release's shutdownNow skips delivery.
        if (resultCallback != null && !Thread.currentThread().isInterrupted()) {
            resultCallback.accept(phoneSb.toString(), identifier);
        }
    }

    /**
     * The frame array is captured as passed in and read later on a worker thread; it is not copied
     * here.
     */
    @Override
    public void write(String identifier, byte[] frameData, boolean canCompress) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions are caught per frame, so a failing frame only prints its
                        // error and delivers no result.
                        decodeFrame(identifier, frameData, canCompress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Ends the decode threads when the owner drops this decoder; a frame still being read is
     * interrupted, so its result is not delivered.
     */
    public void release() {
        executor.shutdownNow();
    }
}
