/*
 * Turns each camera preview frame into a barcode reading and a phone-number OCR of a horizontal
 * band, and reports them together through ScanOcrCallBack. Each frame goes to handlePreviewFrame.
 * There OCR work is handed to a three-thread pool, while the barcode is decoded on the calling
 * thread. The two paths meet only through two concurrent queues: results are offered there, and
 * both the barcode path and the OCR path (via the main thread) poll one value from each and pass
 * the pair to onResultCallback, where the current mode decides whether it is reported. The OCR
 * band is derived once from the view given to setDecodeRect(View), so that must be set before any
 * OCR runs.
 */
package cn.net.talnelin.ocr;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import cn.net.talnelin.ocr.core.executor.ArchTaskExecutor;

import com.best.android.zviews.core.ZViewDetector;
import com.best.android.zviews.core.model.TelResult;

import io.vin.android.scanner.Result;
import io.vin.android.scanner.core.Camera1View;
import io.vin.android.scanner.engine.DecodeEngine;
import io.vin.android.scanner.engine.impl.ZbarDecodeEngine;
import io.vin.android.scanner.util.DisplayUtils;
import io.vin.android.zbar.Symbology;

import java.io.ByteArrayOutputStream;
import java.util.AbstractQueue;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class YtoScanBestOcrView extends Camera1View {
    private final static String TAG = "YtoScanBestOcrView";
    /**
     * Values for setMode. MODE_BAR skips OCR and MODE_TEL skips barcode decoding. The other three
     * run both and differ only in which results onResultCallback requires before firing.
     */
    public final static int MODE_BAR = 1;
    public final static int MODE_TEL = 2;
    public final static int MODE_BAR_TEL = 3;
    public final static int MODE_BAR_FREETEL = 4;
    public final static int MODE_FREEBAR_TEL = 5;



    //当前模式,默认条码加自由手机号模式
    private volatile int mCurrentMode = MODE_BAR_FREETEL;
    private DecodeEngine mDecodeEngine;//条码解析
    private ExecutorService mOcrExecutorService;//使用固定线程池
    /**
     * Each OCR pool thread builds its own detector on its first get(); after shutdownNow the fresh
     * threads build new ones.
     */
    private ThreadLocal<ZViewDetector> mOcrThreadLocal;//使用ThreadLocal,一个线程初始化一个ocr对象

    /**
     * While false, handlePreviewFrame returns at once, so neither decoder runs and no callback
     * fires.
     */
    private boolean canScan = true;
    /**
     * Band in rotated preview-pixel coordinates; ocrPhoneNo uses only its top and bottom. It stays
     * null until calculateCutRect succeeds and is never recomputed afterwards.
     */
    private Rect mOcrRect;  //ocr解析范围
    private Vibrator mVibrator;
    private boolean canVibrate = false;//默认不允许震动
    /**
     * Starts at -1, so the first detection always passes the 2000 ms check.
     */
    private long lastScanTime = -1;
    private ScanOcrCallBack mScanOcrCallBack;

    /**
     * Barcodes are offered on the preview thread and phone numbers on OCR threads, while polls run
     * on the preview and main threads. A poll pairs the oldest barcode with the oldest phone
     * number, whichever frames they came from.
     */
    private AbstractQueue<String> mWaybillQueue = new ConcurrentLinkedQueue();
    private AbstractQueue<String> mPhoneQueue = new ConcurrentLinkedQueue();

    /**
     * Caller's own frame callback, run after this view has handled the same frame.
     */
    private Camera.PreviewCallback mScanPreviewCallback;

    public YtoScanBestOcrView(Context context) {
        super(context);

        initScanner();
    }

    public YtoScanBestOcrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScanner();
    }

    public YtoScanBestOcrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScanner();
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback scanPreviewCallback) {
        mScanPreviewCallback = scanPreviewCallback;
        // Wraps the caller's callback so this view's frame handling runs first. An exception from
        // either is printed and does not propagate out of onPreviewFrame.
        super.setPreviewCallback((data, camera) -> {
            try {
                handlePreviewFrame(data, camera);
                if (null != mScanPreviewCallback) {
                    mScanPreviewCallback.onPreviewFrame(data, camera);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Called from every constructor. Installs the same wrapping callback as setPreviewCallback, so
     * scanning works with no caller callback, and creates the OCR pool up front.
     */
    private void initScanner() {
        //初始化条码解析字段
        mDecodeEngine = new ZbarDecodeEngine(getContext(), this);
        // 初始化震动器字段
        mVibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        //设置预览回调
        super.setPreviewCallback((data, camera) -> {
            try {
                handlePreviewFrame(data, camera);
                if (null != mScanPreviewCallback) {
                    mScanPreviewCallback.onPreviewFrame(data, camera);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //在使用时按线程初始化
        mOcrThreadLocal = new ThreadLocal<ZViewDetector>()  {
            // Runs once per thread, on that thread's first get().
            protected ZViewDetector initialValue() {
                //初始化ocr字段
                ZViewDetector zViewDetector = new ZViewDetector(getContext());
                //开启半屏识别
                zViewDetector.setHalfScreenEnabled(getContext(),true);
                return zViewDetector;
            }

        };
        initExecutorService();
    }

    private void handlePreviewFrame(final byte[] data, Camera camera) {
        // With no result callback there is nobody to report to, so the frame is skipped entirely.
        if (!canScan || null == mScanOcrCallBack) {
            return;
        }
        //获取解析范围
        if (mOcrRect == null && mParseRegionView != null) {
            mOcrRect = calculateCutRect(camera);
            if (mOcrRect != null) Log.d(TAG, String.format("mOcrRect: mOcrRect.top %d  mOcrRect.left: %d mOcrRect.width: %d mOcrRect.height: %d ",
                    mOcrRect.top, mOcrRect.left, mOcrRect.width(), mOcrRect.height()));
        }
        final Camera.Size previewSize = camera.getParameters().getPreviewSize();
        Log.d(TAG, "previewSize " + previewSize.width + " " + previewSize.height);
        //ocr解析手机号区域
        if (mCurrentMode != MODE_BAR && mOcrRect != null) {
            // surfaceDestroyed nulls the pool, so it is rebuilt here when frames arrive again.
            if (null == mOcrExecutorService){
                initExecutorService();
            }
            mOcrExecutorService.execute(() -> {
                try {
                    ocrPhoneNo(data, previewSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        //条码解析
        if (mCurrentMode != MODE_TEL) {
            parseBarcode(data, camera);
        }


    }

    //启用扫描
    public void startScan() {
        canScan = true;
    }

    //禁用扫描
    public void stopScan() {
        canScan = false;
    }

    //启用震动
    public void enableVibrator(Boolean isCan) {
        canVibrate = isCan;
    }

    //自定义继承DecodeEngine的解码器
    public void setDecoderEngine(DecodeEngine decodeEngine) {
        // Later calls to enableCache, setSymbology and setDecodeRect act on this engine; settings
        // made earlier stayed on the replaced one.
        mDecodeEngine = decodeEngine;
    }



    //启用缓存
    public void enableCache(Boolean isEnable) {
        mDecodeEngine.enableCache(isEnable);
    }

    //设置条码格式
    public void setSymbology(List<Symbology> symbologies) {
        mDecodeEngine.setSymbology(symbologies);
    }

    //设置解析区域
    public void setDecodeRect(Rect rect) {
        mDecodeEngine.setDecodeRect(rect);
    }

    /**
     * 设置条码解析区域
     */
    private View mParseRegionView;

    public void setDecodeRect(View view) {
        mParseRegionView = view;
        // Besides the barcode engine, this view defines the OCR band. Changing it after the band
        // is cached has no effect on OCR.
        mDecodeEngine.setDecodeRect(view);
    }



    public void setScanAndOcrCallBack(ScanOcrCallBack callBack) {
        mScanOcrCallBack = callBack;
    }

    /**
     * Read on the next frame by the preview thread, and by the main thread for OCR results.
     */
    public void setMode(int mode) {
        mCurrentMode = mode;
    }


    public interface ScanOcrCallBack {
        void onScanOcrResult(String barResult, String ocrResult, byte[] data);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        // shutdownNow interrupts running OCR tasks. The SynchronousQueue holds no waiting ones.
        if (mOcrExecutorService != null) {
            try {
                mOcrExecutorService.shutdownNow();
                mOcrExecutorService = null;
            } catch (Exception e) {
               e.printStackTrace();
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    private void initExecutorService() {
        // A frame submitted while all three threads are busy is silently discarded instead of
        // queued, so stale frames never build up. Threads are named YTO_OCR_0, YTO_OCR_1 and so on
        // from a counter per pool.
        mOcrExecutorService = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
            private static final String THREAD_NAME_STEM = "YTO_OCR_%d";
            private final AtomicInteger mThreadId = new AtomicInteger(0);
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName(String.format(THREAD_NAME_STEM, mThreadId.getAndIncrement()));
                return t;
            }
        }, new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * 解析瞄准器范围内的条码
     */
    private void parseBarcode(byte[] data, Camera camera) {
        long barStartTime = System.currentTimeMillis();
        List<Result> dResults = mDecodeEngine.decode(data, camera);
        // Only the first symbol of a frame is queued.
        if (!dResults.isEmpty()) {
            mWaybillQueue.offer(dResults.get(0).getContents());
            if (canVibrate) {
                long current = System.currentTimeMillis();
                // Limits vibration to once per 2000 ms. Example: detections at 1000, 2500 and 3100
                // ms vibrate at 1000, skip 2500 (gap 1500) and vibrate at 3100 (gap 2100).
                if (current - lastScanTime > 2000L) {
                    mVibrator.vibrate(200);
                    lastScanTime = current;
                }
            }
        }
        Log.d(TAG, "条码解析耗时：" + (System.currentTimeMillis() - barStartTime) + "毫秒");

        // Polls after every frame, found or not, so an OCR result already waiting can be paired.
        // Polled values are consumed even when onResultCallback rejects the pair.
        String barResult = mWaybillQueue.poll();
        String phoneNo = mPhoneQueue.poll();
        onResultCallback(barResult == null ? "" : barResult, phoneNo == null ? "" : phoneNo, data);

    }



    /**
     * Converts the NV21 frame to JPEG at quality 100, decodes it to a Bitmap and copies that into
     * a Mat, because the OCR detector takes a Mat.
     */
    private void ocrPhoneNo(byte[] data, Camera.Size previewSize) {
        long ocrStartTime = System.currentTimeMillis();
        Mat colorMat, greyMat;
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, previewSize.width,
                previewSize.height, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 100, os);
        byte[] jpgByteArray = os.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(jpgByteArray, 0, jpgByteArray.length);
        colorMat = new Mat();
        Utils.bitmapToMat(bmp, colorMat);
        bmp.recycle();
        // Transposing and then flipping around the vertical axis rotates the frame 90 degrees
        // clockwise. A 1280x720 frame (720 rows) becomes 1280 rows by 720 columns, matching the
        // swapped sizes in getScaledRect.
        Core.transpose(colorMat, colorMat);
        Core.flip(colorMat, colorMat, 1);

        greyMat = new Mat();
        Imgproc.cvtColor(colorMat, greyMat, Imgproc.COLOR_RGB2GRAY);
        colorMat.release();
        int rows = greyMat.rows();
        int cols = greyMat.cols();
        // rowRange excludes its end, so bottom may equal rows. A band beyond the image ends the
        // task with no result and no callback.
        if (rows < mOcrRect.top || rows < mOcrRect.bottom) {
            Log.d(TAG, "greyMat.rows()" + rows + " greyMat.cols()" + cols);
            Log.d(TAG, String.format("mOcrRect: mOcrRect.top %d  mOcrRect.left: %d mOcrRect.width: %d mOcrRect.height: %d ",
                    mOcrRect.top, mOcrRect.left, mOcrRect.width(), mOcrRect.height()));
            greyMat.release();
            return;
        }
        // Keeps the full width; left and right of mOcrRect are ignored. The submatrix shares
        // greyMat's pixels, so both are released together below.
        Mat telMat = greyMat.rowRange(mOcrRect.top, mOcrRect.bottom);

        TelResult telResult;
        try {
            telResult = mOcrThreadLocal.get().telDecode(telMat);
        } finally {
            telMat.release();
            greyMat.release();
        }
        if (telResult != null && !TextUtils.isEmpty(telResult.content)) {
            mPhoneQueue.offer(telResult.content);
        }

        Log.d(TAG, "OCR手机号耗时: " + (System.currentTimeMillis() - ocrStartTime) + "毫秒");
        if (mScanOcrCallBack != null) {
            //回调到主线程
            ArchTaskExecutor.getInstance().postToMainThread(() -> {
                String barResult = mWaybillQueue.poll();
                String phoneNo = mPhoneQueue.poll();
                onResultCallback(barResult == null ? "" : barResult, phoneNo == null ? "" : phoneNo, data);
                mWaybillQueue.clear();
                mPhoneQueue.clear();
            });
        }
    }

    /**
     * 回调callback结果
     */
    private void onResultCallback(String barResult, String phoneNo, byte[] data) {
        // MODE_TEL needs a phone number and MODE_BAR a barcode; each reports the other side as "".
        // MODE_BAR_TEL needs both. MODE_FREEBAR_TEL needs a phone number with an optional barcode,
        // and MODE_BAR_FREETEL the reverse. Any other mode value reports nothing.
        if (null == mScanOcrCallBack) {
            return;
        }

        switch (mCurrentMode) {
            case MODE_TEL:
                if (!TextUtils.isEmpty(phoneNo)) {
                    mScanOcrCallBack.onScanOcrResult("", phoneNo, data);
                }
                break;
            case MODE_FREEBAR_TEL:
                if (!TextUtils.isEmpty(phoneNo)) {
                    mScanOcrCallBack.onScanOcrResult(barResult, phoneNo, data);
                }
                break;
            case MODE_BAR:
                if (!TextUtils.isEmpty(barResult)) {
                    mScanOcrCallBack.onScanOcrResult(barResult, "", data);
                }
                break;
            case MODE_BAR_TEL:
                if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(barResult)) {
                    mScanOcrCallBack.onScanOcrResult(barResult, phoneNo, data);
                }
                break;
            case MODE_BAR_FREETEL:
                if (!TextUtils.isEmpty(barResult)) {
                    mScanOcrCallBack.onScanOcrResult(barResult, phoneNo, data);
                }
                break;
        }

    }

    /**
     * 计算ocr裁剪区域的bounds
     */
    private Rect calculateCutRect(Camera camera) {

        // Takes the overlap of the region view and this view relative to this view, then scales it
        // into preview pixels. Null passes through when there is no visible overlap.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        Rect decodeRect = calculateDecodeRect(mParseRegionView, this);
        if (decodeRect != null) {
            decodeRect = getScaledRect(decodeRect, previewSize.width, previewSize.height);
        }
        return decodeRect;
    }

    /**
     * 计算解析区域
     */
    private Rect calculateDecodeRect(View wrapperView, View scannerView) {
        Rect decodeRect = new Rect();
        Rect cropRect = new Rect();
        wrapperView.getGlobalVisibleRect(cropRect);//在屏幕中的坐标信息
        Rect scanerRect = new Rect();
        scannerView.getGlobalVisibleRect(scanerRect);//在屏幕中的坐标信息

        // A view not yet laid out or fully hidden has an empty visible rect, and no region can be
        // derived from it.
        if (cropRect.width() == 0 || cropRect.height() == 0 || scanerRect.width() == 0 || scanerRect.height() == 0)
            return null;
        int cropX = (cropRect.left + cropRect.right) / 2;//瞄准区中点x坐标
        int cropY = (cropRect.top + cropRect.bottom) / 2;//瞄准区中点y坐标
        int scanerCpointX = (scanerRect.left + scanerRect.right) / 2;//扫描区中点x坐标
        int scanerCpointY = (scanerRect.top + scanerRect.bottom) / 2;//扫描区中点y坐标
        //取绝对值
        int cxDis = Math.abs(cropX - scanerCpointX);
        // Two rectangles overlap when their centres are closer than half their summed widths on x
        // and half their summed heights on y. Example: region (100,400)-(980,800) in a view at
        // (0,0)-(1080,1920) gives distances 0 and 360, below 980 and 1160.
        int cyDis = Math.abs(cropY - scanerCpointY);
        //判断中点距离
        if (cxDis < (cropRect.width() + scanerRect.width()) / 2 && cyDis < (cropRect.height() + scanerRect.height()) / 2) {
            //两个上方的x轴，y轴中较大者
            Rect intersectRect = new Rect();
            intersectRect.left = Math.max(cropRect.left, scanerRect.left);
            intersectRect.top = Math.max(cropRect.top, scanerRect.top);
            //两个下方的x轴，y轴中较小者
            intersectRect.right = Math.min(cropRect.right, scanerRect.right);
            intersectRect.bottom = Math.min(cropRect.bottom, scanerRect.bottom);
            //获取解码框
            decodeRect.left = intersectRect.left - scanerRect.left;
            decodeRect.right = intersectRect.right - scanerRect.left;
            decodeRect.top = intersectRect.top - scanerRect.top;
            decodeRect.bottom = intersectRect.bottom - scanerRect.top;

            Log.d("ZbarDecodeEngine", "cropRect:" + cropRect.left + "," + cropRect.top + "," + cropRect.right + "," + cropRect.bottom);
            Log.d("ZbarDecodeEngine", "scanerRect:" + scanerRect.left + "," + scanerRect.top + "," + scanerRect.right + "," + scanerRect.bottom);
            Log.d("ZbarDecodeEngine", "intersectRect:" + intersectRect.left + "," + intersectRect.top + "," + intersectRect.right + "," + intersectRect.bottom);
            Log.d("ZbarDecodeEngine", "decodeArea:" + decodeRect.left + "," + decodeRect.top + "," + decodeRect.right + "," + decodeRect.bottom);

            return decodeRect;
        } else {//扫描区和瞄准区不重合
            return null;
        }
    }


    /**
     * 通过预览尺寸将瞄准区的尺寸变换为图片的坐标尺寸
     * 返回图片中的坐标
     */
    private Rect getScaledRect(Rect bound, int previewWidth, int previewHeight) {
        Context context = getContext();
        int w = this.getWidth();
        int h = this.getHeight();
        // The preview size is swapped when its orientation disagrees with the screen's, matching
        // the rotation done in ocrPhoneNo.
        if ((DisplayUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT && previewHeight < previewWidth) ||
                (DisplayUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE && previewHeight > previewWidth)) {
            int width = previewHeight;
            previewHeight = previewWidth;
            previewWidth = width;
        }

        Rect scaledRect = new Rect(bound);
        // Multiplies before dividing to keep integer precision. Example: view 1080x1920 with a
        // 1280x720 preview swapped to 720x1280; left 540 becomes 540*720/1080=360 and top 960
        // becomes 960*1280/1920=640.
        scaledRect.left = scaledRect.left * previewWidth / w;
        scaledRect.right = scaledRect.right * previewWidth / w;
        scaledRect.top = scaledRect.top * previewHeight / h;
        scaledRect.bottom = scaledRect.bottom * previewHeight / h;

        return scaledRect;
    }
}
