/*
 * Receives page calls on a WebView background thread, splits the JSON into an action and a param
 * string, and passes both to the callback on the main thread.
 */
package com.talnelin.webview.remotewebview.jsinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 注入页面的 js 对象（名称 "webview"）。页面调用
 * window.webview.takeNativeAction('{"action":"setWebTitle","param":...}')，
 * 在主线程回调 {@link JsInterfaceCallback#onJsCall}，param 以 json 字符串（字符串值原样）传出。
 */
public class WebViewJsInterface {

    public interface JsInterfaceCallback {
        void onJsCall(Context context, String action, String params);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JsInterfaceCallback callback;

    public WebViewJsInterface(Context context) {
        this.context = context;
    }

    public void setCallback(JsInterfaceCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void takeNativeAction(final String jsParam) {
        // An empty string or no callback means the call is dropped without notice.
        if (TextUtils.isEmpty(jsParam) || callback == null) {
            return;
        }
        // Malformed JSON or a value that is not an object throws here, and the exception ends the
        // call.
        final JsonObject json = JsonParser.parseString(jsParam).getAsJsonObject();
        final String action = json.has("action") ? json.get("action").getAsString() : "";
        JsonElement param = json.get("param");
        // {"param":"abc"} gives abc, {"param":5} gives 5, {"param":{"a":1}} gives {"a":1}, and a
        // param that is missing or null gives "".
        final String params = param == null || param.isJsonNull() ? ""
                : param.isJsonPrimitive() ? param.getAsString() : param.toString();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                callback.onJsCall(context, action, params);
            }
        };
        // The check lets a call already on the main thread run at once instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mainHandler.post(call);
        }
    }
}
