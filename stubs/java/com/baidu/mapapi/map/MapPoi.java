// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A named place on the map base layer that the user tapped. */
public final class MapPoi {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
