// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean needNewVersionRgc;
    int scanSpan;
    String coorType = "bd09ll";
    boolean openGps;

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
        needNewVersionRgc = need;
    }

    /** Milliseconds between fixes; below 1000 a single fix is given per start/requestLocation. */
    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }
}
