/*
 * Holds a POI search result, draws one marker for each POI that has a location on a BaiduMap, and
 * moves the camera to frame those markers. Call setPoiResult, then drawOverlays, then
 * zoomToMarkers. zoomToMarkers only uses the points gathered by the most recent drawOverlays, and
 * each draw removes the markers from the previous draw.
 */
package com.talnelin.base.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.talnelin.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上标出 POI 检索结果，并把视野移到这些点上
 */
public class PoiSearchOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private PoiResult poiResult;
    /**
     * Locations of the markers from the last draw, in result order. zoomToMarkers reads them to
     * work out the view.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Handles returned by addOverlay, kept so the next draw removes exactly these markers and no
     * others.
     */
    private final List<Overlay> overlays = new ArrayList<>();

    public PoiSearchOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setPoiResult(PoiResult result) {
        this.poiResult = result;
    }

    public void drawOverlays() {
        points.clear();
        // Markers are removed from the map before the list is cleared. Clearing first would leave
        // them drawn with no handle left to remove them.
        baiduMap.removeOverLays(overlays);
        overlays.clear();
        // A null result or null POI list leaves both lists empty, and zoomToMarkers then returns
        // without moving the view.
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        // One icon descriptor is shared by every marker in this draw.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_location);
        for (PoiInfo info : poiResult.getAllPoi()) {
            // Entries with no location are skipped, so points and overlays can be shorter than the
            // result list.
            if (info != null && info.location != null) {
                points.add(info.location);
                overlays.add(baiduMap.addOverlay(new MarkerOptions().position(info.location).icon(icon)));
            }
        }
    }

    /**
     * 把视野中心移到所有标注点的中心；边距（像素）留给覆盖在地图上的控件
     */
    public void zoomToMarkers(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (points.isEmpty()) {
            return;
        }
        // Each bound starts at the opposite extreme of valid latitude or longitude, so the first
        // point sets all four bounds.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        // The larger of the latitude and longitude extents, in degrees, sets the zoom. A span of
        // 0.005 gives 18, 0.01 gives 17 and 0.04 gives 15. The result is clamped to 3..18, and a
        // span of 0 (one point or identical points) gets 18.
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        // 跨度每扩大一倍，缩放级别降低一级
        float zoom = span <= 0 ? 18f : (float) Math.max(3, Math.min(18, 18 - Math.log(span / 0.005) / Math.log(2)));
        // The padding is applied before the new status, so the target and zoom are laid out
        // against the padded view.
        baiduMap.setViewPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(zoom).build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map's own handling still runs.
        return false;
    }
}
