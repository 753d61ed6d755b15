// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
