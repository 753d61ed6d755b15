// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
// It keeps the overlays, the shown info window and the map status; there is no map drawing.
// performMapClick / performMarkerClick stand for the user's taps and reach the app's listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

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
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) overlay.map = null;
    }

    public void removeOverLays(List<Overlay> list) {
        for (Overlay o : new ArrayList<>(list)) removeOverlay(o);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        infoWindow = null;
    }

    /** The overlays now on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void showInfoWindow(InfoWindow window, boolean hideOthers) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) mapStatus = update.applyTo(mapStatus);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** A tap on an empty map point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on a base-layer place. */
    public void performMapPoiClick(MapPoi poi) {
        if (mapClickListener != null) mapClickListener.onMapPoiClick(poi);
    }

    /** A tap on a marker that is on this map. */
    public boolean performMarkerClick(Marker marker) {
        return overlays.contains(marker) && marker.isVisible() && markerClickListener != null
                && markerClickListener.onMarkerClick(marker);
    }
}
