/*
 * Pairs a Baidu BDLocation with a long time value, both as public fields.
 */
package com.talnelin.common.bean;

import com.baidu.location.BDLocation;

public class LocationEntity {
    public long time;
    public BDLocation location;
}
