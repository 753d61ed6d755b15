package com.ixnevik.android.scan;

/**
 * 扫描结果监听
 */
public interface ScanResultListener {

    /**
     * 当扫描获取结果时，onScan方法会回调，回调参数byte[]的就是扫描结果
     *  @param scanManager 当前的扫描管理器
     * @param data 当监听到扫描结果时，该参数存放了本次扫描的结果
     */
    public abstract void onScan(ScanManager scanManager, byte[] data);
}
