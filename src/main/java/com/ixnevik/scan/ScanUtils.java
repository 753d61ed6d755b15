/*
 * Process-wide facade over one scanner backend. The first getInstance call with a non-null Context
 * asks ScannerFactory for an IScanner implementation, passing this facade in. Every IScanner
 * method then delegates to that backend unchanged. The backends shown pass their ScanUtils to each
 * listener, so listeners receive this facade as the utils argument.
 */
package com.ixnevik.scan;

import android.content.Context;

public class ScanUtils implements IScanner {

    /**
     * Created lazily under the class lock in getInstance and never reset afterwards.
     */
    private static ScanUtils sInstance;
    private IScanner mScannerImp;
    /**
     * Engine type codes start at 1000: UNKNOWN is 1000 and the named engines are 1001 to 1004.
     */
    public static final int SCAN_ENGINE_UNKNOWN = 1000;
    public static final int SCAN_ENGINE_MOTO = 1001;
    public static final int SCAN_ENGINE_HONEYWELL = 1002;
    public static final int SCAN_ENGINE_MINDEO = 1003;
    public static final int SCAN_ENGINE_NEWLAND = 1004;

    /**
     * Private so that only getInstance can build it. this is handed to the factory before the
     * constructor finishes.
     */
    private ScanUtils(Context context) {
        mScannerImp = ScannerFactory.createScanner(context, this);

    }

    /**
     * Returns null if the context is null before the first instance exists. Once the instance is
     * created, later calls return it whatever context they pass, so only the first context reaches
     * ScannerFactory.
     */
    public static synchronized ScanUtils getInstance(Context context) {
        if (sInstance == null && context != null) {
            sInstance = new ScanUtils(context);
        }
        return sInstance;
    }

    @Override
    public void addListener(ScanListener listener) {
        mScannerImp.addListener(listener);
    }

    @Override
    public boolean isContinueScanning() {
        return mScannerImp.isContinueScanning();
    }
    @Override
    public void setEnable(boolean enable) {
        mScannerImp.setEnable(enable);
    }

    @Override
    public void setContinueScanning(boolean continueScanning) {
        mScannerImp.setContinueScanning(continueScanning);
    }

    @Override
    public boolean isContinueScanExit() {
        return mScannerImp.isContinueScanExit();
    }

    @Override
    public void setContinueScanExit(boolean exit) {
        mScannerImp.setContinueScanExit(exit);
    }

    @Override
    public void mockScanKey() {
        mScannerImp.mockScanKey();
    }

    @Override
    public void startScan() {
        mScannerImp.startScan();
    }

    @Override
    public void stopScan() {
        mScannerImp.stopScan();
    }

    @Override
    public void init() {
        mScannerImp.init();
    }

    @Override
    public boolean isContinue() {
        return mScannerImp.isContinue();
    }

    @Override
    public void setContinue(boolean aContinue) {
        mScannerImp.setContinue(aContinue);
    }

    @Override
    public void toggleContinueScanning() {
        mScannerImp.toggleContinueScanning();
    }

    @Override
    public void removeListener(ScanListener listener) {
        mScannerImp.removeListener(listener);
    }

    @Override
    public void setLaserOnTime(int value) {
        mScannerImp.setLaserOnTime(value);
    }

    @Override
    public void setContinueScanInterval(long value) {
        mScannerImp.setContinueScanInterval(value);
    }

    @Override
    public int getScanEngineType() {
        return mScannerImp.getScanEngineType();
    }

    @Override
    public String getScanEngineInfo() {
        return mScannerImp.getScanEngineInfo();
    }

    @Override
    public int getDecoderType() {
        return mScannerImp.getDecoderType();
    }

    @Override
    public void setDataTransferType(int type) {
        mScannerImp.setDataTransferType(type);
    }

    @Override
    public void setScannerExtra(String extra) {
        mScannerImp.setScannerExtra(extra);
    }

    @Override
    public void clear() {
        mScannerImp.clear();
    }

    /**
     * Receives each decoded barcode as raw bytes. The broadcast adapters produce these bytes by
     * UTF-8-encoding string extras, while the other backends pass the scanner's bytes through as
     * they are.
     */
    public interface ScanListener {
        void onScan(ScanUtils utils, byte[] data);
    }

}
