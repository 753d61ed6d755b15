/*
 * Contract implemented by the ScanUtils facade and, through ScannerAdapter, by the scanner
 * backends. It covers listener registration, enabling, single and continuous scan control, and
 * engine queries and settings. The backends shown override only a subset of these methods.
 */
package com.ixnevik.scan;

interface IScanner {
    String getScanEngineInfo();
    void addListener(ScanUtils.ScanListener listener);
    boolean isContinueScanning();
    void setContinueScanning(boolean continueScanning);
    void setEnable(boolean enable);
    boolean isContinueScanExit();
    void setContinueScanExit(boolean exit);
    void mockScanKey();
    void startScan();
    void stopScan();
    void clear();
    void init();

    boolean isContinue();

    void setContinue(boolean aContinue);

    void toggleContinueScanning();

    void removeListener(ScanUtils.ScanListener listener);

    void setLaserOnTime(int value);

    void setContinueScanInterval(long value);

    int getScanEngineType();

    int getDecoderType();

    void setDataTransferType(int type);

    void setScannerExtra(String extra);
}
