/*
 * One process-wide instance wrapping a main-looper Handler, so any thread can queue a Runnable to
 * run later on the main thread.
 */
package cn.net.talnelin.ocr.core.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from the OCR threads back to the main thread.
 */
public class ArchTaskExecutor {
    /**
     * volatile together with double-checked locking keeps other threads from seeing a half-built
     * instance. The lock is taken only while the instance is still null.
     */
    private static volatile ArchTaskExecutor sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ArchTaskExecutor() {
    }

    public static ArchTaskExecutor getInstance() {
        if (sInstance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new ArchTaskExecutor();
                }
            }
        }
        return sInstance;
    }

    public void postToMainThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
