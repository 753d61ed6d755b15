/*
 * Each preview frame goes through handlePreviewFrame. It decodes the barcode on the calling thread
 * and, in the phone modes, hands the frame to a single background thread for phone-number
 * recognition. The result is posted back to the main thread through ArchTaskExecutor. mOcrBusy
 * drops new frames while one recognition runs, so at most one frame is being recognised. The
 * recogniser is started lazily on that background thread. The executor is discarded when the
 * surface is destroyed and rebuilt by the next frame that needs recognition.
 */
package cn.net.talnelin.ocr;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import cn.net.talnelin.ocr.core.executor.ArchTaskExecutor;

import com.pelrofen.exp.sdk.DebugLog;
import com.pelrofen.exp.sdk.ExpScannerCardUtil;

import io.vin.android.scanner.Result;
import io.vin.android.scanner.core.Camera1View;
import io.vin.android.scanner.engine.DecodeEngine;
import io.vin.android.scanner.engine.impl.ZbarDecodeEngine;
import io.vin.android.zbar.Symbology;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera view that reads the barcode of each frame and, in the phone modes, reads the phone number in the same
 * region with the face-sheet recogniser, then hands both to the callback. The recogniser starts only after its
 * licence check passes; a refused licence is shown once and only barcodes are read.
 */
public class YtoPelrofenOcrView extends Camera1View {
    private static final String TAG = "YtoPelrofenOcrView";
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * MODE_BAR reports barcodes only. MODE_TEL skips barcode decoding and reports only found phone
     * numbers. MODE_BAR_TEL needs a barcode first and then reports it together with the phone,
     * even an empty one.
     */
    public static final int MODE_BAR = 1;
    public static final int MODE_TEL = 2;
    public static final int MODE_BAR_TEL = 3;

    /**
     * false when a device scanner is used: the camera is then not opened at all.
     */
    public boolean isNeedCameraFlag = true;
    /**
     * volatile because it is set on the main thread and read again on the recognition thread and
     * in the posted result.
     */
    private volatile int mCurrentMode = MODE_BAR;
    private DecodeEngine mDecodeEngine;
    private View mParseRegionView;
    private ScanOcrCallBack mScanOcrCallBack;
    private ExecutorService mOcrExecutor;
    private ExpScannerCardUtil mRecognizer;
    /**
     * MIN_VALUE means the recogniser was not started yet, 0 means ready, and any other value is
     * the refusal code. It is kept so initialisation is tried only once.
     */
    private volatile int mInitCode = Integer.MIN_VALUE;
    private volatile boolean mOcrBusy;

    public YtoPelrofenOcrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScanner();
    }

    private void initScanner() {
        mDecodeEngine = new ZbarDecodeEngine(getContext(), this);
        // Routes every preview frame through handlePreviewFrame instead of the default preview
        // handling.
        super.setPreviewCallback(this::handlePreviewFrame);
    }

    public interface ScanOcrCallBack {
        void onScanOcrResult(String barResult, String ocrResult, byte[] data);
    }

    public void setScanAndOcrCallBack(ScanOcrCallBack callBack) {
        mScanOcrCallBack = callBack;
    }

    public void setMode(int mode) {
        mCurrentMode = mode;
    }

    public void setSymbology(List<Symbology> symbologies) {
        mDecodeEngine.setSymbology(symbologies);
    }

    public void setDecodeRect(View view) {
        mParseRegionView = view;
        mDecodeEngine.setDecodeRect(view);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With the flag false, the camera is never opened here, so no preview frames arrive.
        if (isNeedCameraFlag) {
            super.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if (mOcrExecutor != null) {
            // shutdownNow interrupts a running recognition. Clearing the field lets a later frame
            // create a fresh executor.
            mOcrExecutor.shutdownNow();
            mOcrExecutor = null;
        }
    }

    private void handlePreviewFrame(final byte[] data, Camera camera) {
        if (mScanOcrCallBack == null || data == null) {
            return;
        }
        // The size is read here so the background task needs only the frame bytes and plain
        // dimensions.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        String barcode = "";
        // In MODE_TEL the barcode stays "" and is not decoded. In the other modes, a frame without
        // a barcode ends here.
        if (mCurrentMode != MODE_TEL) {
            List<Result> results = mDecodeEngine.decode(data, camera);
            barcode = results.isEmpty() ? "" : results.get(0).getContents();
            if (TextUtils.isEmpty(barcode)) {
                return;
            }
        }
        if (mCurrentMode == MODE_BAR) {
            mScanOcrCallBack.onScanOcrResult(barcode, "", data);
            return;
        }
        if (mOcrBusy) {
            return;
        }
        // Set before submitting, so frames arriving meanwhile return at the check above until the
        // finally block clears it.
        mOcrBusy = true;
        if (mOcrExecutor == null) {
            mOcrExecutor = Executors.newSingleThreadExecutor();
        }
        final String bar = barcode;
        // The box is computed on this thread because it reads view geometry.
        final int[] box = ocrBox(size);
        mOcrExecutor.execute(() -> {
            try {
                final String phone = recognizePhone(data, size, box);
                ArchTaskExecutor.getInstance().postToMainThread(() -> {
                    // The callback and mode are read again at delivery time. MODE_TEL delivers
                    // only a non-empty phone, while MODE_BAR_TEL delivers the barcode even when no
                    // phone was found.
                    if (mScanOcrCallBack != null && (mCurrentMode == MODE_BAR_TEL || !TextUtils.isEmpty(phone))) {
                        mScanOcrCallBack.onScanOcrResult(bar, phone, data);
                    }
                });
            } finally {
                // Cleared in finally, so an exception from the recogniser does not stop later
                // frames from being processed.
                mOcrBusy = false;
            }
        });
    }

    /**
     * Runs on the OCR thread. Starts the recogniser on first use; when the licence is refused, says so once and
     * answers "" from then on.
     */
    private String recognizePhone(byte[] data, Camera.Size size, int[] box) {
        // Any init result replaces the sentinel, so a refused licence is reported once and every
        // later call returns "" below.
        if (mInitCode == Integer.MIN_VALUE) {
            mRecognizer = new ExpScannerCardUtil();
            mInitCode = mRecognizer.initExpRecognizer((Application) getContext().getApplicationContext(), APP_KEY);
            if (mInitCode != 0) {
                final String msg = "手机号识别不可用：" + DebugLog.getInitMessage(mInitCode) + "（" + mInitCode + "）";
                Log.w(TAG, msg);
                ArchTaskExecutor.getInstance().postToMainThread(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show());
            }
        }
        if (mInitCode != 0) {
            return "";
        }
        String text = mRecognizer.commonRecognizeExpBox(data, size.width, size.height, box);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String[] lines = text.split("\n");
        // The recognise type selects the line. Type 1 takes the first line and type 2 the second.
        // For example, text "A\nB" gives "A" for type 1 and "B" for type 2, and a single line with
        // type 2 gives "".
        switch (mRecognizer.getRecognizeType()) {
            case 1:
                return lines[0].trim();
            case 2:
                return lines.length > 1 ? lines[1].trim() : "";
            default:
                return "";
        }
    }

    /**
     * The recognition box in preview pixels, as {top, left, bottom, right}: the parse region's part of this view,
     * scaled to the frame (the whole frame when no region is visible).
     */
    private int[] ocrBox(Camera.Size size) {
        Rect region = new Rect();
        Rect self = new Rect();
        if (mParseRegionView == null || !mParseRegionView.getGlobalVisibleRect(region) || !getGlobalVisibleRect(self)
                || !region.intersect(self) || getWidth() == 0 || getHeight() == 0) {
            // Fallback box covering the whole frame: {0, 0, frame height, frame width}.
            return new int[]{0, 0, size.height, size.width};
        }
        // View offsets are scaled straight to frame pixels, height to height and width to width,
        // with integer division. For example, a 1000x2000 view, a region from top 500 to bottom
        // 1000 and left 100 to right 900, and a 1280x720 frame give {180, 128, 360, 1152}.
        return new int[]{(region.top - self.top) * size.height / getHeight(), (region.left - self.left) * size.width / getWidth(),
                (region.bottom - self.top) * size.height / getHeight(), (region.right - self.left) * size.width / getWidth()};
    }
}
