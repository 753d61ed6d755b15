// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    boolean needNewVersionRgc;

    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
        needNewVersionRgc = need;
    }
}
