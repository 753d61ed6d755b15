/*
 * Adapts broadcast-based scanners to ScannerAdapter. After setEnable(true) registers one receiver
 * for several result actions, each result is turned into bytes and handed to every listener
 * together with the ScanUtils. Triggering and power go through YTODeviceControler broadcasts. In
 * continuous mode, every result, even an empty one, schedules a background thread that waits
 * autoScanWaitTime and triggers another scan. It does so only if the mode is still on and stopScan
 * has not advanced scanSession since. setEnable(false) releases the receiver.
 */
package com.talnelin.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ixnevik.scan.ScanUtils;
import com.ixnevik.scan.ScannerAdapter;

import java.util.HashSet;

public class YTOScanBroadcast extends ScannerAdapter{
    public static final String TAG = "YTOScanBrdcast";

    //韩国设备扫码结果
    private final String GET_SCANDATA_BROADCAST = "com.talnelin.action.GET_SCANDATA";
    //东大设备扫码结果
    private final String DD_SCANDATA_BROADCAST = "com.android.server.scannerservice.broadcast.seuic";
    private final String DD_SCANDATA_BROADCAST_PDT = "com.android.receive_scan_action";
    //新世纪设备扫码结果
    private final String XSQ_SCANDATA_BROADCAST = "com.android.server.scannerservice.broadcast";

    private final String YBX_SCANDATA_BROADCAST = "android.intent.ACTION_DECODE_DATA";

    private final String DJ_SCANDATA_BROADCAST = "techain.intent.action.DISPLAY_SCAN_RESULT";

    private Context mContext;
    private ScanUtils mScanUtils;

    private YTODeviceControler ytoDevice = new YTODeviceControler();
    /**
     * A HashSet, so adding the same listener twice still delivers each result to it once.
     */
    private HashSet<ScanUtils.ScanListener> mListenners = new HashSet<ScanUtils.ScanListener>();

    private BroadcastReceiver mIntentReceiver;

    private volatile boolean isContinueScanning = false;
    private volatile int scanSession = 0;
    private long autoScanWaitTime = 500;

    public YTOScanBroadcast(ScanUtils aScanUtils, Context aContext) {
        // Created here but only registered in setEnable(true); the action decides where the data
        // sits, either a String under "data", "scannerdata" or "decode_data" or a byte array under
        // "data" or "barcode".
        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if(action.equals(DD_SCANDATA_BROADCAST_PDT)) {
                    String data = intent.getStringExtra("data");
                    // String.getBytes uses the platform default charset, so listeners get the
                    // bytes in that encoding.
                    handleScanData(data == null ? null : data.getBytes());
                }
                else if (action.equals(GET_SCANDATA_BROADCAST)) {
                    byte[] data = intent.getByteArrayExtra("data");
                    handleScanData(data);
                } else if (action.equals(XSQ_SCANDATA_BROADCAST)
                        || action.equals(DD_SCANDATA_BROADCAST)) {
                    String data = intent.getStringExtra("scannerdata");
                    handleScanData(data == null ? null : data.getBytes());
                } else if(action.equals(YBX_SCANDATA_BROADCAST)) {
                    handleScanData(intent.getByteArrayExtra("barcode"));
                } else if (action.equals(DJ_SCANDATA_BROADCAST)) {
                    String data = intent.getStringExtra("decode_data");
                    handleScanData(data == null ? null : data.getBytes());
                }
            }
        };
        mContext = aContext;
        mScanUtils = aScanUtils;
    }

    /**
     * Null or empty data reaches no listener, but the continuous-scan step below still runs, so a
     * failed read does not end the scan loop.
     */
    private void handleScanData(byte[] data) {
        if (data != null) {
            if (data.length > 0) {
                if (mListenners.size() > 0) {
                    for (ScanUtils.ScanListener listener : mListenners) {
                        listener.onScan(mScanUtils, data);
                    }
                }
            }
        }
        // 连续扫描时，等待片刻后触发下一次扫描
        if (isContinueScanning) {
            // Captures the session when the rescan is scheduled; for example, a result arrives at
            // session 3 and stopScan raises it to 4 within the wait, so the thread sees 3 != 4 and
            // does not scan.
            final int session = scanSession;
            // Each rescan gets its own thread, so the sleep never blocks the receiver callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(autoScanWaitTime);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the thread then goes on to the check and
                        // may trigger the scan early.
                        e.printStackTrace();
                    }
                    if (isContinueScanning && session == scanSession) {
                        ytoDevice.scan(mContext);
                    }
                }
            }).start();
        }
    }

    @Override
    public void toggleContinueScanning() {
        // Turning the mode on does not start a scan itself; the loop begins with the next result
        // after startScan.
        isContinueScanning = !isContinueScanning;
    }

    @Override
    public boolean isContinueScanning() {
        return isContinueScanning;
    }

    @Override
    public void startScan() {
        Log.i(TAG, "startScan()");
        ytoDevice.scan(mContext);
    }

    @Override
    public void addListener(ScanUtils.ScanListener listener) {
        if (listener != null) {
            mListenners.add(listener);
        }
    }

    @Override
    public void removeListener(ScanUtils.ScanListener listener) {
        if (listener != null) {
            mListenners.remove(listener);
        }
    }

    @Override
    public void init() {
        Log.i(TAG, "open()");
        // Only powers the scanner on; results are not received until setEnable(true) registers the
        // receiver.
        ytoDevice.openScanner(mContext);
    }

    @Override
    public void stopScan() {
        Log.i(TAG, "stopScan()");
        // Incremented before closing so pending rescan threads see a new session and stay idle.
        scanSession++;
        ytoDevice.closeScanner(mContext);
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            register();
        } else {
            unregister();
        }
    }

    private void register() {
        Log.i(TAG, "register()");
        IntentFilter filter = new IntentFilter();
        // This action list must match the branches in onReceive; an action added here without a
        // branch is received and ignored.
        filter.addAction(GET_SCANDATA_BROADCAST);
        filter.addAction(XSQ_SCANDATA_BROADCAST);
        filter.addAction(DD_SCANDATA_BROADCAST);
        filter.addAction(DD_SCANDATA_BROADCAST_PDT);
        filter.addAction(YBX_SCANDATA_BROADCAST);
        filter.addAction(DJ_SCANDATA_BROADCAST);
        // Registered on the application context, and unregister uses the same context, which the
        // receiver must match.
        mContext.getApplicationContext().registerReceiver(mIntentReceiver, filter);
    }

    private void unregister() {
        // Unregistering a receiver that is not registered throws, which is caught here, so calling
        // setEnable(false) twice only logs a stack trace.
        try {
            Log.i(TAG, "unregister()");
            if (mIntentReceiver != null) {
                mContext.getApplicationContext().unregisterReceiver(mIntentReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
