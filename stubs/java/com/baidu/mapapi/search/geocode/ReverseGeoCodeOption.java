// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption pageNum(int pageNum) {
        return this;
    }

    public ReverseGeoCodeOption pageSize(int pageSize) {
        return this;
    }
}
