/*
 * Push-failure count for one express, identified by its code and name; pushFailNum stays 0 when
 * the key is absent.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeErrorCornerExpressBean {
    @Expose
    @SerializedName("expressCode")
    public String expressCode;
    @Expose
    @SerializedName("expressName")
    public String expressName;
    @Expose
    @SerializedName("pushFailNum")
    public int pushFailNum;
}
