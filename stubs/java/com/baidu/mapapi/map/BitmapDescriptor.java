// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.map;

/** A marker icon. */
public final class BitmapDescriptor {
    public void recycle() {
    }
}
