/*
 * A plain holder of an error code and its message.
 */
package com.talnelin.webview.utils;

/**
 * 命令分发失败时回传给调用方的错误信息
 */
public class AidlError {
    public int code;
    public String message;

    public AidlError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
