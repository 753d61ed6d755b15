/*
 * Drives a broadcast-based scanner. Enabling sends a configuration broadcast and then registers
 * mReceiver for three result actions; disabling unregisters it. startScan sends a trigger
 * broadcast through the application context. mReceiver picks the barcode out of each result Intent
 * according to its action, trying a per-action string extra, then a byte-array extra, then
 * SCAN_BARCODE1. Decoded data reaches the listeners inherited from ScannerAdapter together with
 * mScanUtils. An exception from one listener is caught and printed, so the remaining listeners
 * still run.
 */
package com.ixnevik.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.talnelin.base.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Set;

public class FMTScanBroadcast extends ScannerAdapter {

    /**
     * Handed to every listener callback as the source of the scan.
     */
    private ScanUtils mScanUtils;

    /**
     * Used both to send the broadcasts and to register and unregister mReceiver, so registration
     * and unregistration go through the same context.
     */
    private Context mContext;

    private final String ZTO_SCANDATA_BROADCAST = "com.android.zto.pda.action.rec.start_scan";

    private final String BEST_SCANDATA_BROADCAST = "com.best.android.receivescanaction";

    private final String YTO_SCANDATA_BROADCAST = "nlscan.action.SCANNER_RESULT";

    FMTScanBroadcast(ScanUtils utils, Context context) {
        mScanUtils = utils;
        mContext = context;
        String sdkVersion = Build.VERSION.SDK;
    }

    @Override
    public void setEnable(boolean enabled){
        if(enabled){
            // Sent on every enable, before mReceiver is registered, with fixed int values for the
            // power and mode extras.
            Intent config = new Intent("ACTION_BAR_SCANCFG");
            config.putExtra("EXTRA_SCAN_POWER", 1);
            config.putExtra("EXTRA_SCAN_MODE", 3);
            mContext.sendBroadcast(config);
            registerReceiver();
        }else {
            // Safe to reach without a prior enable, because unRegisterReceiver swallows the
            // failure from unregistering an unknown receiver.
            unRegisterReceiver();
        }
    }

    @Override
    public void startScan() {
        Intent it = new Intent();
        it.setAction("nlscan.action.SCANNER_TRIG");
        mContext.getApplicationContext().sendBroadcast(it);
    }

    /**
     * Passes one decoded barcode to each listener. A null or empty listener set makes this a
     * no-op, and an exception from one listener is printed while the loop continues.
     */
    private void handleDecode(byte[] data) {
        Set<ScanUtils.ScanListener> listenerSet = this.listeners;
        if (listenerSet != null && listenerSet.size() > 0) {
            for (ScanUtils.ScanListener listener : listenerSet) {
                try {
                    listener.onScan(mScanUtils, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String code = "";
            // For the first two registered actions the barcode arrives as a String extra under a
            // key that depends on the action. Both paths return without reading any of the extras
            // below.
            if (intent.getAction().equals("com.android.zto.pda.action.rec.start_scan")) {
                code = intent.getStringExtra("code");
                handleScanReusle(intent, code);
                return;
            } else if (intent.getAction().equals("com.best.android.receivescanaction")) {
                code = intent.getStringExtra("data");
                handleScanReusle(intent, code);
                return;
            }

            /* 其它扫描广播的接收处理 */
            /* 接收扫描头数据 */
            byte[] barcode = intent.getByteArrayExtra("scan_result_one_bytes");
            // A byte-array result only returns early when at least one listener is registered.
            // With no listeners the code falls through to the string extras below.
            if (barcode != null && barcode.length > 0) {
                if (listeners != null && listeners.size() > 0) {
                    for (ScanUtils.ScanListener listener : listeners) {
                        try {
                            listener.onScan(mScanUtils, barcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return;
                }
            }

            /* 接收数据1 */
            String barcode1 = intent.getStringExtra("SCAN_BARCODE1");

            /* 接收数据2 */
            String barcode2 = intent.getStringExtra("SCAN_BARCODE2");

            /* 接收条码类型 */
            int codetype = intent.getIntExtra("SCAN_BARCODE_TYPE", -1);

            /* 接收扫描状态 */
            if ("ok".equals(intent.getStringExtra("SCAN_STATE"))) {
                // Only SCAN_BARCODE1 is encoded and delivered, and only when SCAN_STATE is exactly
                // "ok". barcode2 and codetype are read but not passed on.
                try {

                    handleDecode(barcode1.getBytes("utf-8"));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Shared by the two string-extra actions. It delivers code as UTF-8 bytes only when the same
     * Intent's SCAN_STATE equals "ok"; any other or absent state drops the scan without logging.
     */
    private void handleScanReusle(Intent intent, String code) {
        String state = intent.getStringExtra("SCAN_STATE");
        if ("ok".equals(state)) {
            try {
                handleDecode(code.getBytes("utf-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver mBarcodeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            byte[] barcode = intent.getByteArrayExtra("scan_result_one_bytes");
            if (barcode != null && barcode.length > 0) {
                handleDecode(barcode);
            } else {
                LogUtils.logError("Scan newFailed!");
            }
        }
    };

    /**
     * The nlscan result action is added as a literal here, not through YTO_SCANDATA_BROADCAST,
     * although both hold the same string. Each setEnable(true) registers the receiver again.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("nlscan.action.SCANNER_RESULT");
        filter.addAction(ZTO_SCANDATA_BROADCAST);
        filter.addAction(BEST_SCANDATA_BROADCAST);
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered. Swallowing it lets setEnable(false) run in any state.
     */
    private void unRegisterReceiver() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e1) {
        }
    }

}
