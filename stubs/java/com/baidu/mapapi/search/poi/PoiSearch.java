// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
// Searches the small place list places.txt beside this file: a city search answers, on the main thread,
// the places of that city whose name or address holds the keyword (RESULT_NOT_FOUND when none,
// SEARCH_OPTION_ERROR when city or keyword is missing).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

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
        String city = option.city.replace("市", "");
        PoiResult result = new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        // Only the bundled places.txt is searched, by substring, unlike the real SDK, which
        // queries Baidu's online search service.
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.txt")) {
            BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = lines.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (line.startsWith("#") || f.length < 7 || !f[1].contains(city)) continue;
                if (!f[3].contains(option.keyword) && !f[4].contains(option.keyword)) continue;
                PoiInfo poi = new PoiInfo();
                // The uid comes from the line's hash, not from the place id the real service
                // returns.
                poi.uid = "poi-" + Math.abs(line.hashCode());
                poi.province = f[0];
                poi.city = f[1];
                poi.area = f[2];
                poi.name = f[3];
                poi.address = f[4];
                poi.location = new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                result.getAllPoi().add(poi);
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        } catch (IOException | RuntimeException e) {
            result = new PoiResult(SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR);
        }
        deliver(result);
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
