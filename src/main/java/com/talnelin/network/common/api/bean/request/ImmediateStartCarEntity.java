/*
 * Request body naming the vehicle order to start; its single constructor takes the order number,
 * so no no-argument instance exists.
 */
package com.talnelin.network.common.api.bean.request;

public class ImmediateStartCarEntity {
    /**
     * vehicleOrderNo : xxx
     */

    public String vehicleOrderNo;

    public ImmediateStartCarEntity(String vehicleOrderNo) {
        this.vehicleOrderNo = vehicleOrderNo;
    }
}
