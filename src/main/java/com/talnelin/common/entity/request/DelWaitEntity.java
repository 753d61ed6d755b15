/*
 * Holds a waybill number paired with an express code; both public fields stay null after the
 * no-argument constructor.
 */
package com.talnelin.common.entity.request;

public class DelWaitEntity {
    public String waybillNo;
    public String expressCode;

    public DelWaitEntity() {
    }

    public DelWaitEntity(String waybillNo, String expressCode) {
        this.waybillNo = waybillNo;
        this.expressCode = expressCode;
    }
}
