/*
 * Drives a one-dimensional barcode scanner entirely through system broadcasts. setEnable and
 * startScan send intents to the device. registerResultListener registers a receiver that hands
 * each scan's bytes back to the listener. Storing the listener and registering the receiver happen
 * together, and unregisterResultListener clears both, so the two calls are meant to be used as a
 * pair.
 */
package com.ixnevik.android.scan.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixnevik.android.scan.ScanManager;
import com.ixnevik.android.scan.ScanResultListener;

/**
 * 设备一维码扫描
 */
public class OneDimensionalSanManager extends ScanManager {

    /**
     * 启用扫描广播
     */
    private final static String ENABLE_SCANNER_ACTION = "android.intent.action.SCANKEY_SWITCH";
    /**
     * 启用扫描广播Extra
     */
    private final static String ENABLE_SCANNER_EXTRA = "android.intent.extra.SCANKEY_SWITCH_DATA";
    /**
     * 关闭扫描Extra
     */
    private final static int ENABLE_SCANNER_EXTRA_OFF = 0;
    /**
     * 开启扫描Extra
     */
    private final static int ENABLE_SCANNER_EXTRA_ON = 1;
    /**
     * 开启扫描广播
     */
    private final static String START_SCAN_ACTION = "android.intent.action.START_SCAN";
    /**
     * 扫描结果广播Action
     */
    private final static String RECEIVE_SCANDATA_ACTION = "android.intent.action.GET_SCANDATA";
    /**
     * 扫描结果广播Extra
     */
    private final static String RECEIVE_SCANDATA_EXTRA = "android.intent.extra.SCAN_DATA";

    /**
     * Runs on the main thread for each scan-result broadcast while it is registered, and passes
     * the byte-array extra to the current listener.
     */
    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle mBundle = intent.getExtras();

                if (intent.getAction().equals(RECEIVE_SCANDATA_ACTION)) {
                    byte bytes[] = mBundle.getByteArray(RECEIVE_SCANDATA_EXTRA);
                    // Ignores the broadcast if the listener was cleared or the extra holds no byte
                    // array, so onScan is never called with null data.
                    if (mListener != null && bytes != null) {
                        mListener.onScan(OneDimensionalSanManager.this, bytes);
                    }
                }
        }
    };

    public OneDimensionalSanManager(Context pContext) {
        super(pContext);
        this.mContext = pContext;
    }


    @Override
    public void registerResultListener(ScanResultListener listener) {
        // The listener is stored before the receiver is registered, so a result that arrives right
        // after registration already finds it.
        this.mListener = listener;

        IntentFilter mScannerFilter = new IntentFilter();
        mScannerFilter.addAction(RECEIVE_SCANDATA_ACTION);
        this.mContext.registerReceiver(mIntentReceiver, mScannerFilter);

    }

    @Override
    public void unregisterResultListener() {
        mListener = null;
        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, so this call must come after registerResultListener.
        this.mContext.unregisterReceiver(mIntentReceiver);
    }

    @Override
    public void setEnable(boolean enable) {
        Intent intent = new Intent();
        intent.setAction(ENABLE_SCANNER_ACTION);
        // The extra is sent as an int: true becomes 1 and false becomes 0.
        intent.putExtra(ENABLE_SCANNER_EXTRA,
                enable ? ENABLE_SCANNER_EXTRA_ON : ENABLE_SCANNER_EXTRA_OFF);
        this.mContext.sendBroadcast(intent);
    }

    @Override
    public void startScan() {
        Intent intent = new Intent();
        // Sends the action with no extras; the scan result comes back later through the receiver,
        // not as a return value.
        intent.setAction(START_SCAN_ACTION);
        this.mContext.sendBroadcast(intent);
    }

}
