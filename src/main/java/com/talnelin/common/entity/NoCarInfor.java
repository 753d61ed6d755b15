/*
 * Serializable record of a vehicle and its station with public fields; stationId is a primitive
 * and defaults to 0.
 */
package com.talnelin.common.entity;

import java.io.Serializable;

public class NoCarInfor implements Serializable {
    public String vin;
    public String vehicleName;
    public int stationId ;
    public String stationName;
    public String address;

}
