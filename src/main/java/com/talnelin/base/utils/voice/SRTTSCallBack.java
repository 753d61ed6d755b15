/*
 * Callback whose only required hook is success; the failure, progress and partial-result hooks do
 * nothing unless overridden.
 */
package com.talnelin.base.utils.voice;

public abstract class SRTTSCallBack {

    public void onFailure(Object obj) {
    }

    public void onLoading(float obj) {
    }

    public void onPartialSuccess(Object obj) {
    }

    public abstract void onSuccess(Object obj);

}
