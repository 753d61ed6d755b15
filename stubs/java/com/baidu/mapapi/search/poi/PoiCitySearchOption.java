// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Ignored like cityLimit and scope; the real SDK applies them.
     */
    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
