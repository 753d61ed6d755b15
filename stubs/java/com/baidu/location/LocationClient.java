// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
// The position comes from the system properties stub.location.lat / stub.location.lng (default
// 31.23 / 121.47). With setIsNeedAddress(true) the fix carries an address from stub.location.country,
// .province, .city, .district, .street, .town, .adcode, .addr; when lat/lng are not set these default to
// the default position's address (中国 / 上海市 / 上海市 / 黄浦区 / 310101), otherwise to "".
// start() gives a network fix (type 161) to the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = () -> {
        if (!started) return;
        BDLocation location = currentLocation();
        for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        mainHandler.post(fix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(fix);
    }

    private BDLocation currentLocation() {
        String lat = System.getProperty("stub.location.lat"), lng = System.getProperty("stub.location.lng");
        boolean atDefault = lat == null && lng == null;
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(lat != null ? lat : "31.23"));
        location.setLongitude(Double.parseDouble(lng != null ? lng : "121.47"));
        location.setLocType(BDLocation.TypeNetWorkLocation);
        if (option.isNeedAddress) {
            String country = prop("country", atDefault ? "中国" : ""), province = prop("province", atDefault ? "上海市" : "");
            String city = prop("city", atDefault ? "上海市" : ""), district = prop("district", atDefault ? "黄浦区" : "");
            String street = prop("street", ""), town = prop("town", "");
            String addr = prop("addr", country + province + city + district + street);
            location.setAddr(new Address(addr, country, province, city, district, town, street,
                    prop("adcode", atDefault ? "310101" : "")));
        }
        return location;
    }

    private static String prop(String name, String def) {
        return System.getProperty("stub.location." + name, def);
    }
}
