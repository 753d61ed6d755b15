// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not the real library.
// Native side: handlers registered by name. Page side: after load, BridgeWebViewClient installs
// window.WebViewJavascriptBridge (registerHandler/callHandler/send), which reaches the app through the
// JavaScript interface "WebViewJavascriptBridgeNative" and its method handleMessageFromPage(json).
// Messages are JSON: {handlerName, data, callbackId} for calls, {responseId, responseData} for answers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BridgeWebView extends WebView {
    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridgeNative";
    static final String PAGE_BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var N=window." + JS_INTERFACE_NAME + ",hs={},cbs={},id=0,B;"
            + "B=window.WebViewJavascriptBridge={"
            + "init:function(h){B._dh=h;},registerHandler:function(n,h){hs[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){m.callbackId='js_cb_'+(++id);cbs[m.callbackId]=cb;}N.handleMessageFromPage(JSON.stringify(m));},"
            + "send:function(d,cb){B.callHandler(null,d,cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var f=cbs[m.responseId];delete cbs[m.responseId];if(f)f(m.responseData);return;}"
            + "var r=function(d){if(m.callbackId)N.handleMessageFromPage(JSON.stringify({responseId:m.callbackId,responseData:d}));};"
            + "var h=m.handlerName?hs[m.handlerName]:B._dh;if(h)h(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new ConcurrentHashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new ConcurrentHashMap<>();
    private final AtomicLong uniqueId = new AtomicLong();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageEntry(), JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    /** Calls the page's handler handlerName; its answer comes back to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            if (data != null) m.put("data", data);
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + uniqueId.incrementAndGet() + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                m.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The message goes out at once, so a call made before the page has loaded and the page
        // side of the bridge is installed finds no WebViewJavascriptBridge and its callback is
        // never answered; JsBridge instead queues such startup messages and sends them from
        // onPageFinished.
        dispatchToPage(m);
    }

    /**
     * Entry the page calls (through the JavaScript interface) with one JSON message: a call of a
     * native handler, or the answer to a callHandler from this side. Handlers run on the main thread.
     */
    public void handleMessageFromPage(String json) {
        final JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        runOnMain(() -> {
            String responseId = m.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction f = responseCallbacks.remove(responseId);
                if (f != null) f.onCallBack(m.optString("responseData", null));
                return;
            }
            String callbackId = m.optString("callbackId", null);
            CallBackFunction answer = responseData -> {
                if (callbackId == null) return;
                JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    if (responseData != null) r.put("responseData", responseData);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                dispatchToPage(r);
            };
            String name = m.optString("handlerName", null);
            BridgeHandler handler = name != null ? messageHandlers.get(name) : defaultHandler;
            if (handler != null) handler.handler(m.optString("data", null), answer);
        });
    }

    private void dispatchToPage(JSONObject message) {
        String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        runOnMain(() -> loadUrl(js));
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    public final class PageEntry {
        @JavascriptInterface
        public void handleMessageFromPage(String json) {
            BridgeWebView.this.handleMessageFromPage(json);
        }
    }
}
