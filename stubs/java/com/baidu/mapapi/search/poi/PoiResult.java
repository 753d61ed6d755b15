// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> pois = new ArrayList<>();
    private List<CityInfo> suggestCities = new ArrayList<>();
    private int currentPageNum;
    private int totalPageNum;

    public PoiResult() {
    }

    public PoiResult(ERRORNO error) {
        this.error = error;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public void setPoiInfo(List<PoiInfo> list) {
        pois = list;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCities;
    }

    public void setSuggestCityList(List<CityInfo> list) {
        suggestCities = list;
    }

    public int getTotalPoiNum() {
        return pois == null ? 0 : pois.size();
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int n) {
        currentPageNum = n;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int n) {
        totalPageNum = n;
    }
}
