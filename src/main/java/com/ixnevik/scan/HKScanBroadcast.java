/*
 * Adapts the external scanning service that HKPhoneManager controls to the ScannerAdapter
 * contract. Construction, init() and startScan all launch the service, and stopScan stops it.
 * setEnable only registers or unregisters broadcastReceiver, so results are delivered only between
 * setEnable(true) and setEnable(false), whatever the service state. The receiver turns the barcode
 * string extra of each result broadcast into UTF-8 bytes and passes them, with mScanUtils, to
 * every inherited listener.
 */
package com.ixnevik.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnelin.base.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Set;

public class HKScanBroadcast extends ScannerAdapter {
    private static final String TAG = HKScanBroadcast.class.getSimpleName();

    private ScanUtils mScanUtils;

    private Context mContext;

    /**
     * Calls init(), so creating the adapter already sends the launch, package-name and OCR
     * broadcasts.
     */
    public HKScanBroadcast(ScanUtils utils,Context context){
        mScanUtils = utils;
        mContext = context;
        init();
    }

    @Override
    public void init() {
        LogUtils.logInfo(TAG, "open()");
        openScanner(mContext);
    }

    /**
     * Listens for the data broadcasts and the init-complete notice. Every call registers the
     * receiver again.
     */
    private void register() {
        LogUtils.logInfo(TAG, "hkpda.registerBroadcast()");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.service.scanner.data");
        filter.addAction("com.service.init.complete");
        filter.addAction("android.intent.ACTION_SCAN_OUTPUT");
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Exceptions, such as the one from unregistering a receiver that was never registered, are
     * printed and swallowed.
     */
    private void unregister() {
        try {
            LogUtils.logInfo(TAG, "hkpda.unregister()");
            mContext.getApplicationContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void scan(Context context) {
    }

    /**
     * Goes through HKPhoneManager.startService, so every scan start also resends the package name
     * and turns OCR off.
     */
    @Override
    public void startScan() {
        LogUtils.logInfo(TAG, "startScan()");
        openScanner(mContext);
    }

    @Override
    public void stopScan() {
        LogUtils.logInfo(TAG, "stopScan()");
        closeScanner(mContext);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.logInfo("hkpda.action:" + action);
            // The init-complete action is only logged; every other matched action is handled as a
            // scan result.
            if (TextUtils.equals(action, "com.service.init.complete")) {
                LogUtils.logInfo("hkpda.camera init complete");
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    LogUtils.logError("hkpda.bundle is null");
                    return;
                }
                String barcode = bundle.getString("barcode");
                String ocrPhone = bundle.getString("ocrPhone");
                int phoneConfidence = bundle.getInt("ocrPhoneConfidence");
                LogUtils.logDebug("hkpda.barcode: " + barcode + " ocrPhone: " + ocrPhone + " ocrPhoneConfidence " + phoneConfidence);
                // A missing or empty barcode ends handling even when the OCR extras carry values.
                // The OCR phone and confidence are only logged.
                if (TextUtils.isEmpty(barcode)) {
                    LogUtils.logError("hkpda.barcode is empty.ignore...");
                    return;
                }
                Set<ScanUtils.ScanListener> listenerSet = listeners;
                if (listenerSet != null && listenerSet.size() > 0) {
                    for (ScanUtils.ScanListener listener : listenerSet) {
                        try {
                            // UTF-8 is a charset every Java platform must support, so the checked
                            // exception is not expected here.
                            listener.onScan(mScanUtils, barcode.getBytes("utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    };

    public void openScanner(Context context) {
        HKPhoneManager.startService(context);
    }

    public void closeScanner(Context context) {
        HKPhoneManager.stopService(context);
    }

    /**
     * Sends status under the extra key to the SCAN_SWITCH action. Unlike the HKPhoneManager calls,
     * this broadcast has no target component.
     */
    public void openOrCloseScanner(Context context, int status) {
        /***
         * 发送广播
         **/
        Intent it = new Intent();
        it.setAction("com.talnelin.action.SCAN_SWITCH");
        it.putExtra("extra", status);
        context.sendBroadcast(it);
    }

    /**
     * Touches only the receiver registration; the service is started and stopped through init,
     * startScan and stopScan.
     */
    @Override
    public void setEnable(boolean enable) {
        if(enable){
            register();
        }else{
            unregister();
        }
    }
}
