/*
 * Receives a handler's result or an error object, tagged with command and method name.
 */
package com.talnelin.webview.handler;

public interface ResultCallback {
    void onResult(int command, String methodName, Object result);
}
