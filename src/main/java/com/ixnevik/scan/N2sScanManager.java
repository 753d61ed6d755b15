/*
 * Wraps the industry ScannerManager singleton and forwards each result callback's bytes, with
 * mUtils, to every listener. mIsContinue records continuous mode. setContinueScanning and
 * toggleContinueScanning both update it and immediately start or stop continuous scanning, and
 * startScan reads it to choose continuous or single scanning. Data transfer type, engine info and
 * extra settings pass straight through to the scanner.
 */
package com.ixnevik.scan;

import com.ixnevik.industry.ScannerManager;

public class N2sScanManager extends ScannerAdapter {

    private ScannerManager mScanner;
    private boolean mIsContinue;

    private ScanUtils mUtils;
    public N2sScanManager(ScanUtils utils) {
        mUtils = utils;
        mScanner = ScannerManager.getInstance();
        mScanner.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerResultChanage(byte[] data) {
                // An empty listener set skips the loop. There is no catch, so an exception from a
                // listener propagates back into the scanner callback and stops the loop.
                if (listeners.size() > 0 )
                    for(ScanUtils.ScanListener listener :listeners) {
                        listener.onScan(mUtils, data);
                    }
            }

            @Override
            public void onScannerStatusChanage(int state) {

            }
        });
    }

    @Override
    public void setEnable(boolean enable) {
        mScanner.scannerEnable(enable);
    }

    @Override
    public String getScanEngineInfo() {
        return mScanner.getScanEngineInfo();
    }

    @Override
    public boolean isContinueScanning() {
        return mIsContinue;
    }

    /**
     * Setting the same value again still re-sends the continuous or stop command.
     */
    @Override
    public void setContinueScanning(boolean continueScanning) {
        this.mIsContinue = continueScanning;
        if (mIsContinue) {
            mScanner.continuousScan();
        } else {
            mScanner.stopScan();
        }
    }

    @Override
    public void startScan() {
        if (mIsContinue) {
            mScanner.continuousScan();
        } else {
            mScanner.singleScan();
        }
    }

    @Override
    public void stopScan() {
        mScanner.stopScan();
    }

    /**
     * The flag is flipped first, so the new value picks the command: false to true starts
     * continuous scanning, and true to false stops it.
     */
    @Override
    public void toggleContinueScanning() {
        mIsContinue = !mIsContinue;
        if (mIsContinue) {
            mScanner.continuousScan();
        } else {
            mScanner.stopScan();
        }
    }

    @Override
    public void setDataTransferType(int type) {
        mScanner.setDataTransferType(type);
    }

    @Override
    public void setScannerExtra(String extra) {
        mScanner.setScannerExtra(extra);
    }

}
