/*
 * Hosts a WebView whose page can call native code and receive the answers. onCreate reads the url,
 * the title flag and the headers from the arguments, and onCreateView configures the WebView,
 * installs the js bridge and loads the page. dispatch sends each page call, or title change, to
 * CommandDispatcher as a command numbered by getFragmentType, and the result returns as
 * javascript. The webView field is shared by dispatch's callback and handleKeyDown, and it is
 * nulled in onDestroyView.
 */
package com.talnelin.webview.basefragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talnelin.webview.R;
import com.talnelin.webview.handler.ResultCallback;
import com.talnelin.webview.process.CommandDispatcher;
import com.talnelin.webview.remotewebview.cache.WebViewCache;
import com.talnelin.webview.remotewebview.jsinterface.WebViewJsInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用网页容器：加载参数 url（account_header 为请求头），页面通过 window.webview.takeNativeAction
 * 调用本地方法，按 {@link #getFragmentType()} 作为命令交给 {@link CommandDispatcher}，
 * 结果回传页面函数 webviewCallback(action, result)。
 */
public abstract class BaseWebviewFragment extends Fragment {
    protected WebView webView;
    protected String url;
    protected boolean setTitle;
    protected HashMap<String, String> headers;

    public abstract int getFragmentType();

    protected abstract int getLayoutResId();

    public void initImmersionBar() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            setTitle = args.getBoolean("INTENT_TAG_SET_TITLE", false);
            // An unchecked cast: a missing key gives null, and null headers fall through to the
            // plain loadUrl below.
            headers = (HashMap<String, String>) args.getSerializable("account_header");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The layout from getLayoutResId must contain a WebView with the id web_view.
        webView = view.findViewById(R.id.web_view);
        // Settings are applied before loadUrl so that JavaScript and the cache mode already hold
        // for the first page.
        WebViewCache.getInstance().bindWebView(webView);
        WebViewJsInterface jsInterface = new WebViewJsInterface(getContext());
        jsInterface.setCallback(new WebViewJsInterface.JsInterfaceCallback() {
            @Override
            public void onJsCall(Context context, String action, String params) {
                dispatch(action, params);
            }
        });
        // The name "webview" is what exposes the bridge to the page as window.webview.
        webView.addJavascriptInterface(jsInterface, "webview");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // 由页面标题更新容器标题
                if (setTitle && !TextUtils.isEmpty(pageTitle)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("xiangxue_webview_update_title_params_title", pageTitle);
                    dispatch("xiangxue_webview_update_title", new Gson().toJson(params));
                }
            }
        });
        // A missing or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            if (headers != null) {
                webView.loadUrl(url, headers);
            } else {
                webView.loadUrl(url);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (setTitle) {
            // initImmersionBar is empty here, so it has an effect only in a subclass that
            // overrides it.
            initImmersionBar();
        }
    }

    public void dispatch(String action, String params) {
        // Gson parses into a raw HashMap, so JSON numbers arrive as Double: {"n":1} becomes n=1.0.
        // Empty params become an empty map.
        Map map = TextUtils.isEmpty(params) ? null : new Gson().fromJson(params, HashMap.class);
        CommandDispatcher.getInstance().dispatch(getContext(), getFragmentType(), action,
                map == null ? new HashMap() : map, new ResultCallback() {
                    @Override
                    public void onResult(int command, String methodName, Object result) {
                        // A result can arrive after onDestroyView has nulled webView, and this
                        // check drops it.
                        if (webView != null) {
                            // Both arguments go through JSONObject.quote and become JS string
                            // literals, so the page gets the result as JSON text; a result of true
                            // reaches webviewCallback as the string "true".
                            webView.loadUrl("javascript:window.webviewCallback && window.webviewCallback("
                                    + JSONObject.quote(methodName) + "," + JSONObject.quote(new Gson().toJson(result)) + ")");
                        }
                    }
                });
    }

    /**
     * Meant to be called by the host activity; true means the back press went to the page history.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Nulling after destroy makes later callbacks and handleKeyDown see no view.
            webView.destroy();
            webView = null;
        }
    }
}
