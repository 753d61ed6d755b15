package com.talnelin.webview.handler;

import android.content.Context;

import java.util.Map;

/**
 * Handler for one bridge method. name() is the key under which it is registered and looked up.
 */
public interface BridgeHandler {
    String name();

    /**
     * @param context  上下文
     * @param params 参数
     * @param callback 回调
     */
    void handle(Context context, Map params, ResultCallback callback);
}
