/*
 * Serializable holder with public fields for a city name and its latitude and longitude.
 */
package com.talnelin.common.bean;

import java.io.Serializable;

/**
 * @Description: 定位数据
 */

public class LocationBean implements Serializable {
    public String locationCity;
    public double latitude;
    public double longitude;
}
