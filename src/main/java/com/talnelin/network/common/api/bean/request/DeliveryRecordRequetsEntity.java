/*
 * Paged query for delivery records, filtered by waybill number, order-status code, or both, with
 * page size and page number inherited from BasePageQueryBean.
 */
package com.talnelin.network.common.api.bean.request;

import com.talnelin.network.common.api.bean.base.BasePageQueryBean;

public class DeliveryRecordRequetsEntity extends BasePageQueryBean {
    /**
     * waybillNo : xxx
     * orderStatus : 0
     */

    /**
     * 面单号
     */
    public String waybillNo;
    /**
     * 0 运单全部，  1 完全投柜状态，  2 投柜异常状态 ，  3 签收节点  ，  5 投递超时
     */
    public int orderStatus;

    /**
     * Leaves waybillNo null and orderStatus at 0, which the status comment lists as all waybills.
     */
    public DeliveryRecordRequetsEntity() {

    }

    public DeliveryRecordRequetsEntity(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Leaves waybillNo null, so only the status code narrows the query.
     */
    public DeliveryRecordRequetsEntity(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public DeliveryRecordRequetsEntity(String waybillNo, int orderStatus) {
        this.waybillNo = waybillNo;
        this.orderStatus = orderStatus;
    }
}
