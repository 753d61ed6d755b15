/*
 * A lazily created singleton that applies the same WebSettings to each WebView handed to it,
 * choosing the cache mode from the network state at that moment.
 */
package com.talnelin.webview.remotewebview.cache;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.NetworkUtils;

/**
 * H5 页面缓存设置：有网络时按默认规则加载，无网络时优先使用缓存
 */
public class WebViewCache {
    private static volatile WebViewCache instance;

    private WebViewCache() {
    }

    public static WebViewCache getInstance() {
        // Double-checked locking on a volatile field lets only one instance be created and
        // published across threads.
        if (instance == null) {
            synchronized (WebViewCache.class) {
                if (instance == null) {
                    instance = new WebViewCache();
                }
            }
        }
        return instance;
    }

    public void bindWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // The network is checked only here; if the device goes offline later, this WebView keeps
        // LOAD_DEFAULT. Offline at bind time gives LOAD_CACHE_ELSE_NETWORK.
        boolean online = NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
        settings.setCacheMode(online ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
