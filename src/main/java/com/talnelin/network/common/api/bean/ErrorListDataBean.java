/*
 * Wraps a list of scan records under resultData, with an int total that stays 0 when absent.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ErrorListDataBean {
    @Expose
    @SerializedName("resultData")
    public ArrayList<ScanRecordBean> resultData;

    public int total;
}
