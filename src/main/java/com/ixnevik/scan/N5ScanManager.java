/*
 * Wraps the industry ScannerManager singleton; here scanning is driven by connecting to and
 * disconnecting from the decoder service. The constructor connects, attaches the callback that
 * feeds listeners, reads the device scan mode and, above Android M, sets data transfer type 2.
 * mScanMode holds the mode to apply for single scans and mIsContinue whether continuous mode is
 * wanted. startScan applies one of them with setScanMode before connecting.
 */
package com.ixnevik.scan;

import android.os.Build;

import com.ixnevik.industry.ScannerManager;

public class N5ScanManager extends ScannerAdapter {

    private ScannerManager mScanner;
    private boolean mIsContinue = false;
    private int mScanMode;

    private ScanUtils mUtils;

    public N5ScanManager(ScanUtils utils, int sdkVersion) {
        mUtils = utils;
        mScanner = ScannerManager.getInstance();
        try {
            // A failed connect is printed and construction continues.
            mScanner.connectDecoderSRV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mScanner.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
            @Override
            public void onScannerResultChanage(byte[] data) {
                if (listeners.size() > 0 )
                for(ScanUtils.ScanListener listener :listeners) {
                    listener.onScan(mUtils, data);
                }
            }

            @Override
            public void onScannerStatusChanage(int state) {

            }
        });
        try {
            // If getScanMode throws, mScanMode keeps its default of 0.
            mScanMode = mScanner.getScanMode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mode 2 is remembered as continuous scanning, the single mode falls back to 1
        if (mScanMode == 2) {
            mScanMode = 1;
            mIsContinue = true;
        }
        // sdkVersion comes from the caller, not from Build. Only values above M (23) set data
        // transfer type 2.
        if (sdkVersion > Build.VERSION_CODES.M) {
            try {
                mScanner.setDataTransferType(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These are the class's only null checks on mScanner. Enabling and disabling make the same
     * connect and disconnect calls as startScan and stopScan.
     */
    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            if(mScanner != null)
                mScanner.connectDecoderSRV();
        }else {
            if(mScanner != null)
                mScanner.disconnectDecoderSRV();
        }
    }

    /**
     * Returns 0 when the scanner call throws.
     */
    @Override
    public int getDecoderType() {
        int type = 0;
        try {
            type = mScanner.getDecoderType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public String getScanEngineInfo() {
        return mScanner.getScanEngineInfo();
    }

    @Override
    public boolean isContinueScanning() {
        return mIsContinue;
    }

    @Override
    public void setContinueScanning(boolean continueScanning) {
        // Starts or stops continuous scanning at once without calling setScanMode; the flag only
        // affects the mode on the next startScan.
        this.mIsContinue = continueScanning;
        if (mIsContinue) {
            mScanner.continuousScan();
        } else {
            mScanner.stopScan();
        }
    }

    /**
     * Example: if the device reports mode 2, mScanMode becomes 1 and mIsContinue true, so
     * startScan sets mode 2. After toggleContinueScanning clears the flag, startScan sets mode 1.
     * Each call ends with connectDecoderSRV.
     */
    @Override
    public void startScan() {
        if (mIsContinue) {
            mScanner.setScanMode(2);
        } else {
            mScanner.setScanMode(mScanMode);
        }
        mScanner.connectDecoderSRV();
    }

    @Override
    public void stopScan() {
        // Ends the scan by disconnecting from the decoder service, the counterpart of the connect
        // in startScan.
        mScanner.disconnectDecoderSRV();
    }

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
