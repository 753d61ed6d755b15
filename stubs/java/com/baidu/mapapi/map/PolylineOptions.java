// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private List<Integer> colorsValues;
    private int width = 5;
    private int color = 0xFF000000;

    public PolylineOptions width(int width) {
        if (width > 0) this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points == null) throw new IllegalArgumentException("points list can not be null");
        if (points.size() < 2) throw new IllegalArgumentException("points count can not less than 2");
        this.points = new ArrayList<>(points);
        return this;
    }

    /** One colour per segment. */
    public PolylineOptions colorsValues(List<Integer> colors) {
        this.colorsValues = colors;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Integer> getColorValues() {
        return colorsValues;
    }

    @Override
    Overlay createOverlay() {
        if (points == null) throw new IllegalStateException("when you add polyline, you must at least supply 2 points");
        return new Polyline(points, width, color);
    }
}
