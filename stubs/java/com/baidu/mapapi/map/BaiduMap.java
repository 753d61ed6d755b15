// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
// There is no map drawing: overlays, info windows, the map status and the tap listeners are taken, not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    BaiduMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.createOverlay();
    }

    public void removeOverLays(List<Overlay> list) {
    }

    public void clear() {
    }

    public void showInfoWindow(InfoWindow window, boolean hideOthers) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }
}
