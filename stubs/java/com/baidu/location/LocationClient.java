// Stand-in for the Baidu Location SDK (com.baidu.location), not the real library.
// The position comes from the system properties stub.location.lat / stub.location.lng (default
// 31.23 / 121.47). With setIsNeedAddress(true) the fix carries an address from stub.location.country,
// .province, .city, .district, .street, .town, .adcode, .addr; when lat/lng are not set these default to
// the default position's address (中国 / 上海市 / 上海市 / 黄浦区 / 310101), otherwise to "".
// start() and requestLocation() give a network fix (type 161) to the listeners on the main thread;
// with a scan span of 1000 ms or more fixes repeat until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastLocation;
    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            deliver();
            if (option.scanSpan >= 1000) mainHandler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        mainHandler.post(periodic);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(periodic);
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a fix was requested, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        mainHandler.post(() -> {
            if (started) deliver();
        });
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void deliver() {
        BDLocation location = currentLocation();
        lastLocation = location;
        for (Object l : listeners) {
            if (l instanceof BDAbstractLocationListener) ((BDAbstractLocationListener) l).onReceiveLocation(location);
            else ((BDLocationListener) l).onReceiveLocation(location);
        }
    }

    private BDLocation currentLocation() {
        String lat = System.getProperty("stub.location.lat"), lng = System.getProperty("stub.location.lng");
        boolean atDefault = lat == null && lng == null;
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(lat != null ? lat : "31.23"));
        location.setLongitude(Double.parseDouble(lng != null ? lng : "121.47"));
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setRadius(30f);
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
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
