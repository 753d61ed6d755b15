/*
 * Callback that receives a float progress value together with the boolean isExit.
 */
package com.talnelin.common.listener;

/**
 * 自定义回调接口
 */
public interface FloatBoolCallback{
    void onProgress(float progress,boolean isExit);
}
