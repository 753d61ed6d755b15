/*
 * Request body listing waybill numbers to remove from one vehicle order; orgCode is filled from
 * the stored ORG_CODE value at construction.
 */
package com.talnelin.network.common.api.bean.request;

import com.talnelin.base.utils.SPUtils;

import java.util.List;

public class DelDeliveryOrderWaybillNoBean {

    /**
     * 站点代码
     */
    public String orgCode = SPUtils.getStringValue("ORG_CODE");

    /**
     * 车辆订单号
     */
    public String vehicleOrderNo;

    /**
     * 订单编号
     */
    public List<String> waybillNos;
}
