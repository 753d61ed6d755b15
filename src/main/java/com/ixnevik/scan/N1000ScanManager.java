/*
 * Wraps the n1000 ScannerManager singleton. Its result callback forwards the raw bytes to every
 * listener. startScan chooses continuous or single scanning from the locally kept mIsContinue
 * flag. setContinue only stores that flag, while toggleContinueScanning also starts or stops
 * continuous scanning. isContinue asks the scanner itself, so it can disagree with mIsContinue.
 */
package com.ixnevik.scan;

import android.util.Log;

import com.ixnevik.scanner.n1000.ScannerManager;

public class N1000ScanManager extends ScannerAdapter {

    private ScannerManager mScanner;
    private static String TAG = "N1000ScanManager";
    private boolean mIsContinue;

    private ScanUtils mUtils;

    /**
     * If getInstance throws, the message is logged and construction ends early, leaving mScanner
     * null and no result callback attached.
     */
    public N1000ScanManager(ScanUtils utils) {
        mUtils = utils;
        try {
            mScanner = ScannerManager.getInstance();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return;
        }
        mScanner.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerResultChanage(byte[] data) {
                System.out.println("scan data size:" + listeners.size());
                // Data is logged, decoded with the platform default charset, only after all
                // listeners have run.
                if (listeners.size() > 0) {
                    for (ScanUtils.ScanListener listener : listeners) {
                        listener.onScan(mUtils, data);
                    }
                    Log.d("ScanData", "original scan data" + new String(data));
                }
            }

            @Override
            public void onScannerStatusChanage(int state) {

            }
        });
    }


    @Override
    public void setEnable(boolean enable) {
        if(enable){
            // A false result from enabling triggers exactly one retry, and the retry's result is
            // ignored.
            if(!mScanner.scannerEnable(enable)){
                mScanner.scannerEnable(enable);
            }
        }else {
            mScanner.scannerEnable(enable);
        }
    }

    @Override
    public int getScanEngineType() {
        return mScanner.getScanEngineType();
    }

    @Override
    public String getScanEngineInfo() {
        return "n1000 unknow";
    }

    @Override
    public boolean isContinue() {
        return mScanner.isContinousScanning();
    }

    @Override
    public void setContinue(boolean aContinue) {
        mIsContinue = aContinue;
        Log.i(TAG, "setmIsContinue mIsContinue = " + mIsContinue);
    }

    @Override
    public void startScan() {
        if (mIsContinue) {
            System.out.println("execute continuous scan");
            mScanner.startContinuousScan();

        } else {
            System.out.println("execute single scan");
            mScanner.singleScan();
        }
    }

    /**
     * Used for both modes: it always calls stopContinuousScan, whichever mode started the scan.
     */
    @Override
    public void stopScan() {
        System.out.println("execute stop scan");
        mScanner.stopContinuousScan();
    }

    /**
     * Turning on calls startContinuousScan directly rather than startScan, and turning off goes
     * through stopScan. Each branch then flips mIsContinue.
     */
    @Override
    public void toggleContinueScanning() {
        Log.i(TAG, "toggleContinueScanning mIsContinue = " + mIsContinue);
        if (!mIsContinue) {
            mScanner.startContinuousScan();
            mIsContinue = true;
        } else {
            stopScan();
            mIsContinue = false;
        }
    }

    @Override
    public void setDataTransferType(int type) {
        super.setDataTransferType(type);
    }
}
