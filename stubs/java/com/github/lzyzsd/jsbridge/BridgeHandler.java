// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not the real library.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** Handles a call from the page; answer it through function.onCallBack. */
    void handler(String data, CallBackFunction function);
}
