// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.map;

/** Something drawn on a BaiduMap; remove() takes it off the map again. */
public abstract class Overlay {
    BaiduMap map;
    private boolean visible = true;

    public void remove() {
        if (map != null) map.removeOverlay(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
