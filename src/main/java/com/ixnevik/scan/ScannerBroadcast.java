/*
 * Drives a scan engine through system broadcasts: intents switch the scanner on or off, trigger a
 * scan, set the delay time and change the continuous-scan configuration, and a registered
 * BroadcastReceiver hands each result's raw bytes to every listener in mListenners. From SDK 16
 * up, continuous scanning is handed to the device by a config broadcast; below that, a background
 * thread running run() triggers scans repeatedly. That thread and callers share isContinueScanning
 * and isNeedExit under mutex, and the receiver's mLastScanTime paces the thread.
 */
package com.ixnevik.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.ixnevik.utils.StringUtils;

import java.util.HashSet;

/**
 * The mobile terminal scans the code through broadcast.
 *
 */
public class ScannerBroadcast extends ScannerAdapter implements Runnable {
    /**
     * Default pause in milliseconds between triggered scans in the background loop;
     * setContinueScanInterval replaces it with any value of at least 200.
     */
    private static final int DEFAULT_CONTINUE_SCAN_INTERVAL = 800;
    private static final String ENABLE_SCANNER_ACTION = "android.intent.action.SCANKEY_SWITCH";
    private static final String ENABLE_SCANNER_EXTRA = "android.intent.extra.SCANKEY_SWITCH_DATA";
    private static final String RECEIVE_SCANDATA_ACTION = "android.intent.action.GET_SCANDATA";
    private static final String RECEIVE_SCANDATA_EXTRA = "android.intent.extra.SCAN_DATA";
    private static final String START_SCAN_ACTION = "android.intent.action.START_SCAN";
    private static final int ENABLE_SCANNER_EXTRA_ON = 1;
    private static final int ENABLE_SCANNER_EXTRA_OFF = 0;
    private volatile boolean isNeedExit;
    private volatile boolean isContinueScanning;
    private final Object mutex = new Object();
    private static String SET_DELAY_TIME = "android.intent.action.SCAN_SET_DELAY_TIME";
    private static String EXTRA_DELAY_TIME = "delay_time";
    /**
     * Background scan thread; null until first needed and reset to null by run() when it ends, so
     * a later request starts a new one.
     */
    private Thread mScanThread;
    private HashSet<ScanUtils.ScanListener> mListenners = new HashSet<ScanUtils.ScanListener>();
    private long mLastScanTime;
    private long mContinueScanInterval = DEFAULT_CONTINUE_SCAN_INTERVAL;
    private ScanUtils mScanUtils;
    private Context mContext;

	/**
	 * API level from Build.VERSION.SDK; stays 8 if that string is empty or not a number, which
	 * sends continuous scanning down the thread path.
	 */
	private int mVersion = 8;

    ScannerBroadcast(ScanUtils scanUtils, Context context) {
        this.mScanUtils = scanUtils;
        this.mContext = context;

        String sdk = Build.VERSION.SDK;
        if (!StringUtils.isEmpty(sdk)) {
            try {
                mVersion = Integer.parseInt(sdk);
            } catch (Exception ignored) {
            }
        }
    }

    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            Log.i("Action", "action:" + action);
            // Bytes go to listeners unconverted, and are null if the extra is absent.
            if (action.equals(RECEIVE_SCANDATA_ACTION)) {
                byte[] scanDataBytes = bundle.getByteArray(RECEIVE_SCANDATA_EXTRA);
                Log.i("Action", "scanDataBytes:" + scanDataBytes);
                if (mListenners.size() > 0) {
                    for (ScanUtils.ScanListener listener : mListenners) {
                        listener.onScan(mScanUtils, scanDataBytes);
                    }
                }
                // Stamping the receive time restarts the pacing wait in run(): with the 800 ms
                // default, a scan triggered at t=0 whose result arrives at t=500 delays the next
                // trigger until about t=1300.
                mLastScanTime = System.currentTimeMillis();
            }
        }
    };

    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVE_SCANDATA_ACTION);
        mContext.getApplicationContext().registerReceiver(mIntentReceiver, filter);
    }

    private void unregister() {
        // unregisterReceiver throws if the receiver is not registered, for example
        // setEnable(false) before any setEnable(true); the exception is swallowed.
        try {
            if (mIntentReceiver != null) {
                mContext.getApplicationContext().unregisterReceiver(mIntentReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void addListener(ScanUtils.ScanListener listener) {
        // Stores into mListenners, the set the receiver reads, not the inherited listeners set.
        if (listener != null) {
            mListenners.add(listener);
        }
    }

    @Override
    public boolean isContinueScanExit() {
        synchronized (mutex) {
            return isNeedExit;
        }
    }

    @Override
    public boolean isContinueScanning() {
        synchronized (mutex) {
            return isContinueScanning;
        }
    }

    @Override
    public void mockScanKey() {
        Intent intent = new Intent();
        intent.setAction("com.ixnevik.MOCK_KEY_ENVENT_ACTION");
        intent.putExtra("keycode", 96);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void removeListener(ScanUtils.ScanListener listener) {
        if (listener != null) {
            mListenners.remove(listener);
        }
    }

    @Override
    public void run() {
        // Each pass blocks on mutex until scanning is on or exit is requested, triggers one scan,
        // then sleeps in 100 ms steps until the interval since mLastScanTime has passed. Turning
        // scanning off takes effect only at the next wait, so a cycle already sleeping finishes
        // first.
        while (!isContinueScanExit()) {
            synchronized (mutex) {
                while (!isContinueScanning && !isNeedExit) {
                    try {
                        mutex.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (isNeedExit) {
                    break;
                }
            }

            startScan();
            mLastScanTime = System.currentTimeMillis();
            while (System.currentTimeMillis() - mLastScanTime < mContinueScanInterval) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing the reference lets setContinueScanning or toggleContinueScanning start a fresh
        // thread later.
        mScanThread = null;
    }

    @Override
    public void setContinueScanExit(boolean isNeedExit) {
        synchronized (mutex) {
            this.isNeedExit = isNeedExit;
            if (this.isNeedExit) {
                // Wakes the scan thread if it is waiting so it sees the flag and ends. The flag is
                // not cleared when the thread ends, so until this is called with false any new
                // thread exits at once.
                mutex.notify();
            }
        }
    }

    @Override
    public void setContinueScanInterval(long millis) {
        // Values under 200 ms are ignored and the previous interval is kept.
        if (millis >= 200) {
            this.mContinueScanInterval = millis;
        }
    }

    @Override
    public void setContinueScanning(boolean isScanning) {
        synchronized (mutex) {
            this.isContinueScanning = isScanning;
            // From API 16 no thread is used: one of two fixed config payloads, chosen by
            // isScanning, is broadcast and the method returns.
            if (mVersion >= 16) {
					Intent intent = new Intent();
                    intent.setAction("android.intent.action.SCANNER_CONFIG");
                if (isScanning) {
                    intent.putExtra("config", "07 c6 04 08 ff 8a 04 fd 9a".getBytes());
                } else {
                    intent.putExtra("config", "07 c6 04 08 ff 8a 02 fd 9c".getBytes());
                }
                mContext.getApplicationContext().sendBroadcast(intent);
				return;
			}
            // Below API 16 the thread is started lazily once; notify wakes it if it is waiting for
            // scanning to turn on.
            if (mScanThread == null) {
                mScanThread = new Thread(this);
                mScanThread.start();
            }
            if (isContinueScanning) {
                mutex.notify();
            }
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            register();
        } else {
            unregister();
        }
        Intent intent = new Intent();
        intent.setAction(ENABLE_SCANNER_ACTION);
        intent.putExtra(ENABLE_SCANNER_EXTRA, enable ? ENABLE_SCANNER_EXTRA_ON : ENABLE_SCANNER_EXTRA_OFF);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

	@Override
    public void setLaserOnTime(int timeoutSeconds) {
        Intent intent = new Intent();
        intent.setAction(SET_DELAY_TIME);
        intent.putExtra(EXTRA_DELAY_TIME, timeoutSeconds);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void startScan() {
        Intent intent = new Intent();
        intent.setAction(START_SCAN_ACTION);
        mContext.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void toggleContinueScanning() {
        synchronized (mutex) {
            // Same split as setContinueScanning: from API 16 the flag is flipped and the matching
            // config payload broadcast, with no thread.
            if(mVersion >= 16){
                isContinueScanning = !isContinueScanning;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SCANNER_CONFIG");
                if (isContinueScanning) {
                    intent.putExtra("config", "07 c6 04 08 ff 8a 04 fd 9a".getBytes());
                } else {
                    intent.putExtra("config", "07 c6 04 08 ff 8a 02 fd 9c".getBytes());
                }
                mContext.getApplicationContext().sendBroadcast(intent);
                return;
            }
            // Turning on starts the thread if none exists and wakes it; turning off only clears
            // the flag, and run() blocks at its next wait.
            if (!isContinueScanning) {
                isContinueScanning = true;
                if (mScanThread == null) {
                    mScanThread = new Thread(this);
                    mScanThread.start();
                }
                mutex.notify();
            } else {
                isContinueScanning = false;
            }
        }
    }

}
