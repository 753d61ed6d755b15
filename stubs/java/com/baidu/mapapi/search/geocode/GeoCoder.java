// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
// No result listener is offered (the app sets none), so a reverse geocode request is only checked.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) throw new IllegalStateException("BDMapSDKException: searcher has been destroyed");
        return option != null && option.location != null;
    }

    public void destroy() {
        destroyed = true;
    }
}
