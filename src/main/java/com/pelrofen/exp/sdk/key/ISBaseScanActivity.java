package com.pelrofen.exp.sdk.key;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.Set;

/**
 * 识别界面基类：全屏相机预览，取景框为预览中央的横条，每帧交给子类 processFrame 识别（返回 -1 停止识别），
 * 结果集显示在预览下方
 */
public abstract class ISBaseScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ISBaseScanActivity";
    private RelativeLayout previewLayout;
    private TextView resultView;
    private Camera camera;
    private boolean stopped;
    private boolean cardNumber;

    /**
     * 识别一帧
     *
     * @param rect {left, top, right, bottom}，取景框在帧中的位置
     * @return -1 停止识别，其它继续
     */
    public abstract int processFrame(byte[] data, int width, int height, int[] rect, boolean cardNumber);

    /**
     * 相机已打开并开始预览
     */
    public abstract void onCameraReady(RelativeLayout preview, Camera camera);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardNumber = getIntent().getBooleanExtra("EXTRA_KEY_BOOL_CARD_NUMBER", false);
        previewLayout = new RelativeLayout(this);
        SurfaceView surface = new SurfaceView(this);
        previewLayout.addView(surface, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        resultView = new TextView(this);
        resultView.setTextColor(Color.WHITE);
        resultView.setGravity(Gravity.CENTER);
        resultView.setText("请将面单置于取景框内");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        previewLayout.addView(resultView, lp);
        setContentView(previewLayout);
        surface.getHolder().addCallback(this);
    }

    /**
     * 保持预览模式下显示当前结果、耗时和结果集
     */
    protected void showResultSet(String result, String time, Set<String> results) {
        final String text = result + "（" + time + "）\n" + results;
        runOnUiThread(() -> resultView.setText(text));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            onCameraReady(previewLayout, camera);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (stopped || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        int[] rect = {size.width / 8, size.height * 3 / 8, size.width * 7 / 8, size.height * 5 / 8};
        if (processFrame(data, size.width, size.height, rect, cardNumber) == -1) {
            stopped = true;
        }
    }
}
