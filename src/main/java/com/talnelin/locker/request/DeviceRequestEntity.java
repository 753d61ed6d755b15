package com.talnelin.locker.request;

/**
 * 获取设备接口的 封装类
 */
public class DeviceRequestEntity {

    /**
     * The coordinate constructor that the page and city constructors chain to.
     */
    public DeviceRequestEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public DeviceRequestEntity(double latitude, double longitude, int page) {
        this(latitude, longitude);
        this.page = page;
    }

    /**
     * Field initializers run inside the chained constructor, before page and city are assigned
     * here, so the defaults do not overwrite these values.
     */
    public DeviceRequestEntity(double latitude, double longitude, int page, String city) {
        this(latitude, longitude);
        this.page = page;
        this.cityName = city;
    }


    /**
     * Leaves both coordinates at 0.0 and the city name as "".
     */
    public DeviceRequestEntity(int page) {
        this.page = page;
    }

    /**
     * Keeps every default: page 1, empty city name and zero coordinates.
     */
    public DeviceRequestEntity() {

    }

    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 第几页
     */
    public int page = 1;
    /**
     * 所在城市名称
     */
    public String cityName = "";
}
