// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points.size() < 2) throw new IllegalArgumentException("points count can not less than 2");
        return this;
    }

    /** One colour per segment. */
    public PolylineOptions colorsValues(List<Integer> colors) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline();
    }
}
