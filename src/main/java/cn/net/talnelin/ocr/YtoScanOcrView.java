/*
 * A camera preview view that, while scanning is on and a result callback is set, reads barcodes
 * from each preview frame and also sends frames to a phone-number recognizer. Barcode decoding
 * runs on the preview-callback thread. Phone recognition goes through a one-thread executor to a
 * handler on its own looper thread. Decoded waybills and recognized phones go into two concurrent
 * queues. Each barcode pass and each OCR pass takes one item from each queue and hands the pair to
 * onResultCallback, which uses the current mode to decide whether the client callback fires.
 */
package cn.net.talnelin.ocr;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import cn.net.talnelin.ocr.core.executor.ArchTaskExecutor;

import io.vin.android.scanner.Result;
import io.vin.android.scanner.core.Camera1View;
import io.vin.android.scanner.engine.DecodeEngine;
import io.vin.android.scanner.engine.impl.ZbarDecodeEngine;
import io.vin.android.scanner.util.DisplayUtils;
import io.vin.android.zbar.Symbology;

import java.util.AbstractQueue;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import net.yto.phonecoderecognition.decode.HandleRecognitionResultService;
import net.yto.phonecoderecognition.decode.RecognitionHandler;
import net.yto.phonecoderecognition.decode.RecognitionResult;

public class YtoScanOcrView extends Camera1View {

    /**
     * MODE_BAR runs only barcode decoding and MODE_TEL only OCR. The three combined modes run both
     * and differ in which result must be non-empty: both for 3, the waybill for 4, the phone for
     * 5.
     */
    public static final int MODE_BAR = 1;
    public static final int MODE_TEL = 2;
    public static final int MODE_BAR_TEL = 3;
    public static final int MODE_BAR_FREETEL = 4;
    public static final int MODE_FREEBAR_TEL = 5;

    private static final String TAG = "YtoScanOcrView";
    private final String APP_KEY = "YOUR_APP_KEY";
    /**
     * This is written by setMode and read on the preview-callback thread and on the main thread,
     * where OCR passes post their results; volatile makes a change visible to both. It defaults to
     * mode 4.
     */
    private volatile int mCurrentMode = MODE_BAR_FREETEL;

    private Vibrator mVibrator;
    private DecodeEngine mDecodeEngine;
    /**
     * It is computed on the first frame after a parse-region view is set. If calculateCutRect
     * returns null it stays null, so a later frame tries again.
     */
    private Rect mOcrRect;

    /**
     * This is assigned on the recognition looper thread, so it can still be null for the first
     * frames after construction; ocrPhoneNo checks for that.
     */
    private RecognitionHandler mRecognitionHandler;
    private ExecutorService mOcrExecutorService;

    /**
     * When false, handlePreviewFrame returns at once, but the client's own preview callback still
     * gets every frame.
     */
    private boolean canScan = true;
    private ScanOcrCallBack mScanOcrCallBack;
    private Camera.PreviewCallback mScanPreviewCallback;
    private boolean canVibrate = false;
    /**
     * Starting at -1 makes the first successful decode always vibrate, since now minus -1 exceeds
     * 2000.
     */
    private long lastScanTime = -1;
    private View mParseRegionView;

    /**
     * Waybills and phones are offered from different threads and polled from the preview and main
     * threads. A pair handed out together is matched only by polling order, not by frame.
     */
    private AbstractQueue<String> mWaybillQueue = new ConcurrentLinkedQueue<>();
    private AbstractQueue<String> mPhoneQueue = new ConcurrentLinkedQueue<>();

    public YtoScanOcrView(Context context) {
        super(context);
        initScanner();
    }

    public YtoScanOcrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScanner();
    }

    public YtoScanOcrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScanner();
    }

    /**
     * This stores the client callback and re-registers the wrapper so the internal frame handling
     * runs before it. An exception from either is caught and printed instead of reaching the
     * camera callback.
     */
    @Override
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        mScanPreviewCallback = previewCallback;
        super.setPreviewCallback((data, camera) -> {
            try {
                handlePreviewFrame(data, camera);
                if (mScanPreviewCallback != null) {
                    mScanPreviewCallback.onPreviewFrame(data, camera);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initScanner() {
        mDecodeEngine = new ZbarDecodeEngine(getContext(), this);
        mVibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        // This registers the same wrapper that setPreviewCallback installs, so frames are handled
        // even if a client never sets its own callback.
        super.setPreviewCallback((data, camera) -> {
            try {
                handlePreviewFrame(data, camera);
                if (mScanPreviewCallback != null) {
                    mScanPreviewCallback.onPreviewFrame(data, camera);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        initExecutorService();

        new Thread() {
            @Override
            public void run() {
                super.run();
                // Looper.prepare must come before the handler is created, so the handler binds to
                // this thread's looper. Looper.loop then blocks here, processing recognition
                // messages until onDetachedFromWindow quits the looper.
                Looper.prepare();
                mRecognitionHandler = new RecognitionHandler(getContext(), APP_KEY, new HandleRecognitionResultService() {
                    @Override
                    public void handleRecognitionResult(RecognitionResult recognitionResult) {
                        // Only non-empty phone numbers are queued; position results are ignored.
                        if (!TextUtils.isEmpty(recognitionResult.getPhone())) {
                            mPhoneQueue.offer(recognitionResult.getPhone());
                        }
                    }

                    @Override
                    public void handlePositionResult(float[] positions) {
                    }
                });
                Looper.loop();
            }
        }.start();
    }

    private void handlePreviewFrame(final byte[] data, final Camera camera) {
        if (!canScan) {
            return;
        }
        if (mScanOcrCallBack == null) {
            return;
        }
        if (mOcrRect == null && mParseRegionView != null) {
            mOcrRect = calculateCutRect(camera);
        }
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // 手机识别
        if (mCurrentMode != MODE_BAR) {
            // surfaceDestroyed shuts the pool down and nulls it, so the next frame after that
            // builds a fresh one here.
            if (mOcrExecutorService == null) {
                initExecutorService();
            }
            // The OCR task captures the same frame array that barcode decoding uses next, so in
            // combined modes both paths read one frame.
            mOcrExecutorService.execute(() -> ocrPhoneNo(data, previewSize));
        }
        // 条码解析
        if (mCurrentMode != MODE_TEL) {
            // Decoding runs synchronously on the preview thread, so a slow decode delays delivery
            // of the next frame.
            parseBarcode(data, camera);
        }
    }

    public void startScan() {
        canScan = true;
    }

    public void stopScan() {
        canScan = false;
    }

    public void enableVibrator(Boolean enable) {
        this.canVibrate = enable;
    }

    /**
     * Settings applied through enableCache, setSymbology or setDecodeRect before the swap went to
     * the previous engine only.
     */
    public void setDecoderEngine(DecodeEngine decodeEngine) {
        this.mDecodeEngine = decodeEngine;
    }

    public void enableCache(Boolean enable) {
        mDecodeEngine.enableCache(enable);
    }

    public void setSymbology(List<Symbology> symbologyList) {
        mDecodeEngine.setSymbology(symbologyList);
    }

    public void setDecodeRect(Rect decodeRect) {
        mDecodeEngine.setDecodeRect(decodeRect);
    }

    /**
     * Unlike the Rect overload, this also keeps the view, which handlePreviewFrame needs to
     * compute mOcrRect.
     */
    public void setDecodeRect(View rectView) {
        mParseRegionView = rectView;
        mDecodeEngine.setDecodeRect(rectView);
    }

    public void setScanAndOcrCallBack(ScanOcrCallBack scanAndOcrCallBack) {
        this.mScanOcrCallBack = scanAndOcrCallBack;
    }

    public void setMode(int mode) {
        this.mCurrentMode = mode;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if (mOcrExecutorService != null) {
            // shutdownNow interrupts a running OCR task and drops queued ones, so frames still
            // waiting are not recognized.
            mOcrExecutorService.shutdownNow();
        }
        mOcrExecutorService = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The recognition looper thread is started once per view, so it is quit when the view
        // leaves its window.
        if (mRecognitionHandler != null) {
            mRecognitionHandler.getLooper().quit();
        }
    }

    /**
     * The pool has one thread, so OCR tasks run one at a time in frame order. The counter starts
     * at 0 again for each new pool, so thread names repeat after a surface is recreated.
     */
    private void initExecutorService() {
        mOcrExecutorService = Executors.newFixedThreadPool(1, new ThreadFactory() {
            private final AtomicInteger mThreadId = new AtomicInteger(0);
            private final static String THREAD_NAME_STEM = "YTO_OCR_%d";

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName(String.format(THREAD_NAME_STEM, mThreadId.getAndIncrement()));
                return t;
            }
        });
    }

    /**
     * Only the first decoded result is queued. With vibration on and lastScanTime 1000, a decode
     * at 2500 does not vibrate (1500 is not over 2000). A decode at 3100 vibrates and sets
     * lastScanTime to 3100.
     */
    private void parseBarcode(byte[] data, Camera camera) {
        long start = System.currentTimeMillis();
        List<Result> list = mDecodeEngine.decode(data, camera);
        if (!list.isEmpty()) {
            mWaybillQueue.offer(list.get(0).getContents());
            if (canVibrate) {
                long now = System.currentTimeMillis();
                if (now - lastScanTime > 2000) {
                    mVibrator.vibrate(200);
                    lastScanTime = now;
                }
            }
        }
        long end = System.currentTimeMillis();
        Log.d(TAG, "条码解析耗时：" + (end - start) + "毫秒");

        // The queues are polled even when nothing was decoded. A phone queued earlier can
        // therefore be reported with an empty waybill in modes 4 and 5.
        String waybill = mWaybillQueue.poll();
        String phoneNo = mPhoneQueue.poll();
        onResultCallback(waybill == null ? "" : waybill, phoneNo == null ? "" : phoneNo, data);
    }

    private void ocrPhoneNo(byte[] data, Camera.Size previewSize) {
        long start = System.currentTimeMillis();
        RecognitionHandler recognitionHandler = mRecognitionHandler;
        // If a message with this code is still pending, the frame is dropped, so at most one frame
        // waits for recognition. The logged time covers only posting the message, not recognition.
        if (recognitionHandler != null && !recognitionHandler.hasMessages(99998)) {
            recognitionHandler.obtainMessage(99998, previewSize.width, previewSize.height, data).sendToTarget();
        }
        long end = System.currentTimeMillis();
        Log.d(TAG, "OCR手机号耗时: " + (end - start) + "毫秒");
        if (mScanOcrCallBack != null) {
            // Recognition of this frame finishes later on the looper thread, so the phone polled
            // here is whatever was queued by then. This poll competes with parseBarcode's poll,
            // and whichever runs first takes the item.
            ArchTaskExecutor.getInstance().postToMainThread(() -> {
                String waybill = mWaybillQueue.poll();
                String phoneNo = mPhoneQueue.poll();
                onResultCallback(waybill == null ? "" : waybill, phoneNo == null ? "" : phoneNo, data);
            });
        }
    }

    /**
     * Items are already removed from the queues, so a pair that fails the mode check is lost. In
     * mode 3, waybill "A" with phone "" gives no callback and drops "A"; in mode 4 it calls back
     * with ("A", ""). Modes other than 1 to 5 never call back.
     */
    private void onResultCallback(String waybillNo, String phoneNo, byte[] preview) {
        Log.d(TAG, "Waybill: " + waybillNo + "  Phone: " + phoneNo);
        if (mScanOcrCallBack == null) {
            return;
        }
        switch (mCurrentMode) {
            case MODE_BAR:
                if (!TextUtils.isEmpty(waybillNo)) {
                    mScanOcrCallBack.onScanOcrResult(waybillNo, "", preview);
                }
                break;
            case MODE_TEL:
                if (!TextUtils.isEmpty(phoneNo)) {
                    mScanOcrCallBack.onScanOcrResult("", phoneNo, preview);
                }
                break;
            case MODE_BAR_TEL:
                if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(waybillNo)) {
                    mScanOcrCallBack.onScanOcrResult(waybillNo, phoneNo, preview);
                }
                break;
            case MODE_BAR_FREETEL:
                if (!TextUtils.isEmpty(waybillNo)) {
                    mScanOcrCallBack.onScanOcrResult(waybillNo, phoneNo, preview);
                }
                break;
            case MODE_FREEBAR_TEL:
                if (!TextUtils.isEmpty(phoneNo)) {
                    mScanOcrCallBack.onScanOcrResult(waybillNo, phoneNo, preview);
                }
                break;
        }
    }

    /**
     * This returns null when either view has zero size or they do not overlap, for example before
     * layout.
     */
    private Rect calculateCutRect(Camera camera) {
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        Rect decodeAreaRect = calculateDecodeRect(mParseRegionView, this);
        return decodeAreaRect == null ? null : getScaledRect(decodeAreaRect, previewSize.width, previewSize.height);
    }

    private Rect calculateDecodeRect(View cropView, View containerView) {
        Rect rect = null;
        Rect cropRect = new Rect();
        cropView.getGlobalVisibleRect(cropRect);
        Rect scanerRect = new Rect();
        containerView.getGlobalVisibleRect(scanerRect);

        // 判断扫码区域和裁剪区域是否有交集
        if (cropRect.width() == 0 || cropRect.height() == 0 || scanerRect.width() == 0 || scanerRect.height() == 0) {
            return null;
        }
        int cropCenterX = (cropRect.left + cropRect.right) / 2;
        int cropCenterY = (cropRect.top + cropRect.bottom) / 2;
        int scanerCenterX = (scanerRect.left + scanerRect.right) / 2;
        int scanerCenterY = (scanerRect.top + scanerRect.bottom) / 2;
        // Two rectangles overlap when their centers are closer than half their summed sizes on
        // both axes. For crop (100,200,500,400) and container (0,0,1080,1920), intervalX 240 < 740
        // and intervalY 660 < 1060, so they overlap.
        int intervalX = Math.abs(cropCenterX - scanerCenterX);
        int intervalY = Math.abs(cropCenterY - scanerCenterY);
        if (intervalX < (cropRect.width() + scanerRect.width()) / 2 && intervalY < (cropRect.height() + scanerRect.height()) / 2) {
            // 计算两个矩形框的交集部分，得到裁剪区域相对于扫码区域的位置。
            Rect intersectRect = new Rect();
            intersectRect.left = Math.max(cropRect.left, scanerRect.left);
            intersectRect.top = Math.max(cropRect.top, scanerRect.top);
            intersectRect.right = Math.min(cropRect.right, scanerRect.right);
            intersectRect.bottom = Math.min(cropRect.bottom, scanerRect.bottom);

            rect = new Rect();
            // Subtracting the container's origin turns the screen-coordinate intersection into
            // coordinates local to this view.
            rect.left = intersectRect.left - scanerRect.left;
            rect.right = intersectRect.right - scanerRect.left;
            rect.top = intersectRect.top - scanerRect.top;
            rect.bottom = intersectRect.bottom - scanerRect.top;
            Log.d("ZbarDecodeEngine", "cropRect:" + cropRect.left + "," + cropRect.top + "," + cropRect.right + "," + cropRect.bottom);
            Log.d("ZbarDecodeEngine", "scanerRect:" + scanerRect.left + "," + scanerRect.top + "," + scanerRect.right + "," + scanerRect.bottom);
            Log.d("ZbarDecodeEngine", "intersectRect:" + intersectRect.left + "," + intersectRect.top + "," + intersectRect.right + "," + intersectRect.bottom);
            Log.d("ZbarDecodeEngine", "decodeArea:" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        }
        return rect;
    }

    private Rect getScaledRect(Rect cropRect, int previewWidth, int previewHeight) {
        Context context = getContext();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // The preview size is swapped when its orientation differs from the screen's, so width and
        // height scale along the same axes as the view.
        if ((DisplayUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT && previewHeight < previewWidth)
                || (DisplayUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE && previewHeight > previewWidth)) {
            int temp = previewHeight;
            previewHeight = previewWidth;
            previewWidth = temp;
        }
        Rect scaledRect = new Rect(cropRect);
        // Multiplying before dividing keeps integer precision. For a 720x1280 view and a 1920x1080
        // preview swapped to 1080x1920, left 100 becomes 100*1080/720 = 150 and top 200 becomes
        // 200*1920/1280 = 300.
        scaledRect.left = scaledRect.left * previewWidth / viewWidth;
        scaledRect.right = scaledRect.right * previewWidth / viewWidth;
        scaledRect.top = scaledRect.top * previewHeight / viewHeight;
        scaledRect.bottom = scaledRect.bottom * previewHeight / viewHeight;
        return scaledRect;
    }

    /**
     * This is called on the preview-callback thread for results from parseBarcode and on the main
     * thread for results posted by OCR passes.
     */
    public interface ScanOcrCallBack {
        /**
         * 识别结果回调(视扫码模式可能有一个值为空)
         *
         * @param waybill   运单号
         * @param phone     手机号码
         * @param frameData 摄像头预览帧
         */
        void onScanOcrResult(String waybill, String phone, byte[] frameData);
    }

}
