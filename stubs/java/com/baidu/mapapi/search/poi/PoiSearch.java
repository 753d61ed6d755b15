// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
// There is no place database here: every search is answered, on the main thread, with an empty
// RESULT_NOT_FOUND result (SEARCH_OPTION_ERROR when city or keyword is missing).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed) throw new IllegalStateException("BDMapSDKException: searcher has been destroyed");
        if (option == null || TextUtils.isEmpty(option.city) || TextUtils.isEmpty(option.keyword)) {
            deliver(new PoiResult(SearchResult.ERRORNO.SEARCH_OPTION_ERROR));
            return false;
        }
        deliver(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
        return true;
    }

    private void deliver(PoiResult result) {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(result);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
