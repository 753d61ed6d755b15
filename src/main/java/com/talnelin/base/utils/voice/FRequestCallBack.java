/*
 * Callback for a request: subclasses must handle success and failure, while the start and progress
 * hooks do nothing unless overridden.
 */
package com.talnelin.base.utils.voice;

public abstract class FRequestCallBack {
    public void onStart() {
    }

    public abstract void onSuccess(Object result);

    public abstract void onFailure(Throwable ex, int errorCode, String reason);

    public void onLoading(long total, long current) {
    }
}
