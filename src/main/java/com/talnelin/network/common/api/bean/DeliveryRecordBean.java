/*
 * Delivery order record with no SerializedName annotations; when read with Gson, unannotated
 * fields bind by their own names, so renaming any field changes the JSON key it reads.
 */
package com.talnelin.network.common.api.bean;

import com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel;

import java.util.ArrayList;

public class DeliveryRecordBean {

    public String createTime;
    public String boxOrderId;
    public String cellCode;
    public String deviceGroupSn;
    public String cancelTime;
    public String outMobile;
    public String expressName;
    public String updateTime;
    public String isMulti;
    public String lastOutMobile;
    public String outName;
    public String expressCode;
    public String cellId;
    /**
     * cellType and orderStatus are primitive ints, so an absent key leaves 0.
     */
    public int cellType;
    public String id;
    public String putcabinetTime;
    public String expressPhone;
    public String orderId;
    public String cellFee;
    public String putNum;
    public String orgCode;
    public int orderStatus;
    public String outAddress;
    public String detailAddress;
    /**
     * Typed with a list-item view model class, tying this record to that view model's fields.
     */
    public ArrayList<DeliveryRecordSubItemViewModel> waybillInfoList;
}
