// Stand-in for the N1000 PDA's scanner SDK (com.ixnevik.scanner.n1000), not the real library.
// It plays the device's scan engine: the code lying in front of the scan window is the system property
// "scanner.target" (empty or unset: nothing there). singleScan and startContinuousScan decode it, while the scanner
// is enabled, and hand the bytes to every status listener. "scanner.engine.type" is the engine type the device
// reports (default 1000, unknown).
package com.ixnevik.scanner.n1000;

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
    private boolean enabled = true;
    private boolean continuous;

    public static synchronized ScannerManager getInstance() {
        if (instance == null) instance = new ScannerManager();
        return instance;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** Switches the scan head; true when it is in the asked state afterwards. */
    public boolean scannerEnable(boolean enable) {
        enabled = enable;
        if (!enable) continuous = false;
        for (IScannerStatusListener l : listeners) l.onScannerStatusChanage(enable ? 1 : 0);
        return enabled == enable;
    }

    public int getScanEngineType() {
        return Integer.getInteger("scanner.engine.type", 1000);
    }

    public boolean isContinousScanning() {
        return continuous;
    }

    public void singleScan() {
        decode();
    }

    public void startContinuousScan() {
        if (!enabled) return;
        continuous = true;
        decode();
    }

    public void stopContinuousScan() {
        continuous = false;
    }

    private void decode() {
        String target = System.getProperty("scanner.target", "");
        if (!enabled || target.isEmpty()) return;
        byte[] data = target.getBytes(StandardCharsets.UTF_8);
        for (IScannerStatusListener l : listeners) l.onScannerResultChanage(data);
    }
}
