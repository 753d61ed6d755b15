/*
 * Lookup request for a vehicle by vin; the no-argument constructor leaves vin null for later
 * assignment.
 */
package com.talnelin.network.common.api.bean.request;

public class QueryVehicleBean {
    /**
     * vin : xxx
     */

    public String vin;

    public QueryVehicleBean() {
    }

    public QueryVehicleBean(String vin) {
        this.vin = vin;
    }
}
