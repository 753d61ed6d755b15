/*
 * Pairs a Baidu BDLocation fix with a long time value; both are public and set directly.
 */
package com.talnelin.common.entity;

import com.baidu.location.BDLocation;

public class LocationEntity {
    public BDLocation location;
    public long time;
}
