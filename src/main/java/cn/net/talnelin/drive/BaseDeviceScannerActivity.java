package cn.net.talnelin.drive;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.sdk.JiGuangPushActivity;

import com.ixnevik.scan.ScanUtils;

import java.nio.charset.StandardCharsets;

/**
 * Base of every screen: while the screen is in front, codes read by the device's scanner are
 * delivered on the main thread to {@link #onMessage(MessageEvent)}, and a push message pops up
 * over it (JiGuangPushActivity).
 */
public abstract class BaseDeviceScannerActivity extends JiGuangPushActivity {

    // Set by MvvmActivity from BaseApplication; null on phones without a scanner.
    public static ScanUtils scanUtils;

    // The last scanned code a subclass chose to remember.
    public String lastScanResult;

    private final Handler scanHandler = new Handler(Looper.getMainLooper());

    private final ScanUtils.ScanListener scanListener = new ScanUtils.ScanListener() {
        @Override
        public void onScan(ScanUtils utils, byte[] data) {
            if (data == null) {
                return;
            }
            final String code = new String(data, StandardCharsets.UTF_8).trim();
            if (code.isEmpty()) {
                return;
            }
            scanHandler.post(() -> {
                if (!isFinishing()) {
                    onMessage(new MessageEvent(code));
                }
            });
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (scanUtils != null) {
            scanUtils.setEnable(true);
            scanUtils.addListener(scanListener);
        }
    }

    @Override
    protected void onPause() {
        if (scanUtils != null) {
            scanUtils.removeListener(scanListener);
            scanUtils.setEnable(false);
        }
        super.onPause();
    }

    /**
     * 扫描头扫描到数据，默认不处理
     */
    public void onMessage(MessageEvent event) {
    }
}
