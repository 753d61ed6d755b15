/*
 * One page of device models: the model list under deviceModelResponseList plus a flag marking
 * whether this is the last page.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceModelResponse {

    @Expose
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @Expose
    @SerializedName("deviceModelResponseList")
    public ArrayList<DeviceModelListBean> deviceModelResponseList;
}
