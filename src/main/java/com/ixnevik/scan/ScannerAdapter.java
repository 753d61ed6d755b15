/*
 * Base implementation of IScanner that subclasses extend, overriding only the operations their
 * device supports. Apart from keeping a listener set and the isContinue flag, its methods do
 * nothing or report neutral values: decoder type -1, no engine info, an unknown engine type and
 * false for both continuous-scan queries.
 */
package com.ixnevik.scan;

import java.util.HashSet;
import java.util.Set;

public class ScannerAdapter implements IScanner {
    /**
     * Listeners added through this class; it is a HashSet, so adding the same listener twice keeps
     * one entry.
     */
    protected Set<ScanUtils.ScanListener> listeners = new HashSet<ScanUtils.ScanListener>();
    protected boolean isContinue;

    @Override
    public void addListener(ScanUtils.ScanListener listener) {
        // Null is dropped so no null entry is ever stored.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public int getDecoderType() {
        return -1;
    }

    @Override
    public String getScanEngineInfo() {
        return null;
    }

    @Override
    public int getScanEngineType() {
        return ScanUtils.SCAN_ENGINE_UNKNOWN;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isContinue() {
        // Only reports the flag stored by setContinue; no scanning is tied to it here.
        return isContinue;
    }

    @Override
    public boolean isContinueScanExit() {
        return false;
    }

    @Override
    public boolean isContinueScanning() {
        return false;
    }

    @Override
    public void mockScanKey() {

    }

    @Override
    public void removeListener(ScanUtils.ScanListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    @Override
    public void setContinueScanExit(boolean isNeedExit) {

    }

    @Override
    public void setContinueScanInterval(long millis) {

    }

    @Override
    public void setContinueScanning(boolean isScanning) {

    }

    @Override
    public void setDataTransferType(int transferType) {

    }

    @Override
    public void setEnable(boolean enable) {

    }

    @Override
    public void setLaserOnTime(int timeOn) {

    }

    @Override
    public void setScannerExtra(String extra) {

    }

    @Override
    public void startScan() {

    }

    @Override
    public void stopScan() {

    }

    @Override
    public void toggleContinueScanning() {


    }

}
