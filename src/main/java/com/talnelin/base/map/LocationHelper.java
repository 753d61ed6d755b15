/*
 * Creates one Baidu LocationClient with address output and setNeedNewVersionRgc turned on, then
 * lets callers unregister a location listener and stop the client.
 */
package com.talnelin.base.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 应用内共用的百度定位客户端
 */
public class LocationHelper {

    private final LocationClient client;

    public LocationHelper(Context context) {
        // The application context is used so the client does not keep an Activity alive after that
        // Activity is gone.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        client.setLocOption(option);
    }

    public void removeLocationListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void stop() {
        client.stop();
    }
}
