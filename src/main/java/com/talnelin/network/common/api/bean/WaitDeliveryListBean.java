/*
 * One page of waiting-delivery records: current pageNo, page count, total count, and the page's
 * ScanRecordBean items in resultData.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WaitDeliveryListBean {

    @SerializedName("pageNo")
    @Expose
    public int pageNo;

    @SerializedName("pages")
    @Expose
    public int pages;

    @SerializedName("total")
    @Expose
    public int total;

    @SerializedName("resultData")
    @Expose
    public ArrayList<ScanRecordBean> resultData;
}
