// Stand-in for the PDA vendor's scanner SDK (com.ixnevik.industry, the engine of N5/N2s devices), not the real library.
// It plays the device's scan engine: the code lying in front of the scan window is the system property
// "scanner.target" (empty or unset: nothing there). A trigger (singleScan, continuousScan, or connecting the decoder
// service while the scan mode is 2 = continuous) decodes it and hands the bytes to every status listener. The decoder
// service runs from device start; nothing is decoded while it is disconnected or the scanner is disabled.
// "scanner.decoder.type" is the decoder type the device reports (default 0).
package com.ixnevik.industry;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScannerManager {
    public interface IScannerStatusListener {
        void onScannerResultChanage(byte[] data);

        void onScannerStatusChanage(int state);
    }

    private static ScannerManager instance;
    private final List<IScannerStatusListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected = true;
    private boolean enabled = true;
    private int scanMode = 1;
    private int transferType;
    private String extra = "";

    public static synchronized ScannerManager getInstance() {
        if (instance == null) instance = new ScannerManager();
        return instance;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void connectDecoderSRV() {
        connected = true;
        status(1);
        if (scanMode == 2) continuousScan();
    }

    public void disconnectDecoderSRV() {
        connected = false;
        status(0);
    }

    public void scannerEnable(boolean enable) {
        enabled = enable;
        status(enable ? 1 : 0);
    }

    public int getScanMode() {
        return scanMode;
    }

    public void setScanMode(int mode) {
        scanMode = mode;
    }

    public int getDecoderType() {
        return Integer.getInteger("scanner.decoder.type", 0);
    }

    public String getScanEngineInfo() {
        return "decoder " + getDecoderType() + ", mode " + scanMode + ", transfer " + transferType
                + (extra.isEmpty() ? "" : ", " + extra);
    }

    public void setDataTransferType(int type) {
        transferType = type;
    }

    public void setScannerExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }

    public void singleScan() {
        decode();
    }

    public void continuousScan() {
        decode();
    }

    public void stopScan() {
        status(2);
    }

    private void decode() {
        if (!connected || !enabled) return;
        String target = System.getProperty("scanner.target", "");
        if (target.isEmpty()) return;
        byte[] data = target.getBytes(StandardCharsets.UTF_8);
        for (IScannerStatusListener l : listeners) l.onScannerResultChanage(data);
    }

    private void status(int state) {
        for (IScannerStatusListener l : listeners) l.onScannerStatusChanage(state);
    }
}
