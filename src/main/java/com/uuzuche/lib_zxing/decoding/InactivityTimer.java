/*
 * Keeps one pending task on a single daemon thread that finishes the activity on its UI thread
 * after five minutes. onActivity cancels that task and schedules a new one, and the constructor
 * starts the first countdown.
 */
package com.uuzuche.lib_zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scan screen after five minutes without a scan, so the camera does not run on forever.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 = 300 seconds.
     */
    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "zxing-inactivity");
        thread.setDaemon(true);
        return thread;
    });
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    // A scan happened: the five minutes start again
    public void onActivity() {
        cancel();
        // After shutdown, scheduling would be refused, so onActivity then only cancels.
        if (!inactivityTimer.isShutdown()) {
            inactivityFuture = inactivityTimer.schedule(() -> activity.runOnUiThread(activity::finish),
                    INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // cancel(true) may interrupt the task if it is already running, but finish itself is
            // posted to the UI thread.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        // Cancelling first means the pending countdown never finishes the activity after shutdown.
        inactivityTimer.shutdown();
    }
}
