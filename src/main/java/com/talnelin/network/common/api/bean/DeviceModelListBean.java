package com.talnelin.network.common.api.bean;

import java.util.ArrayList;

/**
 * One parcel cabinet of sys/queryDevice and sys/queryCollectionList. customerSn is the same serial
 * as customerSN under the other spelling some screens read.
 */
public class DeviceModelListBean {
    public int deviceId;
    public String customerSN;
    public String customerSn;
    public String detailAddress;
    public float distance;
    public double latitude;
    public double longitude;
    public int cellCount;
    public int canCellCount;
    public ArrayList<DeviceCellDetailBean> cellDetailResponseList;
}
