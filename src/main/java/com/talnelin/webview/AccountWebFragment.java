/*
 * Creates a web fragment that carries a URL and a header map in its arguments and can write those
 * headers as cookies for the URL. newInstance builds the arguments and, when the caller marks the
 * page long-running, writes the cookies at once through the process-wide CookieManager.
 * getFragmentType returns 2, which sets it apart from CommonWebFragment's 1.
 */
package com.talnelin.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.talnelin.webview.basefragment.BaseWebviewFragment;

import java.util.HashMap;
import java.util.Map;

public class AccountWebFragment extends BaseWebviewFragment {
    
    /**
     * Stores the url under "url" and the header map as a Serializable under "account_header".
     */
    public static Bundle createArguments(@NonNull String url, @NonNull HashMap<String, String> header) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putSerializable("account_header", header);
        return bundle;
    }
    public static AccountWebFragment newInstance(@NonNull String url, @NonNull HashMap<String, String> header, boolean isLongrunning) {
        AccountWebFragment fragment = new AccountWebFragment();
        fragment.setArguments(createArguments(url, header));
        // Cookies are written before the fragment is attached, and the boolean result of
        // setCookies is not used.
        if(isLongrunning && header != null){
            setCookies(url, header);
        }
        return fragment;
    }

    @Override
    public int getFragmentType() {
        return 2;
    }

    /**
     * Writes each map entry as one "key=value" cookie for url; an empty map writes nothing.
     */
    public static boolean setCookies(String url, Map<String, String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        java.util.Iterator it = cookies.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = cookies.get(key);
            cookieManager.setCookie(url, key + "=" + value);
        }
        // True if the CookieManager holds any cookie for url afterwards, including older ones, so
        // it doesn't show that these entries were stored.
        return !TextUtils.isEmpty(cookieManager.getCookie(url));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_webview;
    }
}
