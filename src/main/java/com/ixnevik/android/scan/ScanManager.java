/*
 * Defines the contract for a device scanner: subclasses keep the listener passed to
 * registerResultListener in mListener and reach the device through the Context given to the
 * constructor.
 */
package com.ixnevik.android.scan;

import android.content.Context;

/**
 * 扫描
 *
 */
public abstract class ScanManager {

    /**
     * 设置扫描结果监听
     *
     * @param listener
     */
    public abstract void registerResultListener(ScanResultListener listener);

    /**
     * 设置扫描是否可用
     *
     * @param enable true开启 false关闭
     */
    public abstract void setEnable(boolean enable);

    /**
     * 开始扫描
     */
    public abstract void startScan();

    /**
     * 取消监听
     */
    public abstract void unregisterResultListener();

    protected ScanResultListener mListener;
    protected Context mContext;

    protected ScanManager(Context context) {
        this.mContext = context;
    }
}
