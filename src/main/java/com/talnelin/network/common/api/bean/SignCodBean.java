/*
 * Per-waybill flag from a signing check; iscod is a Boolean, so a missing key leaves null.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignCodBean {

    @SerializedName("waybillNo")
    @Expose
    public String waybillNo;
    @SerializedName("iscod")
    @Expose
    public Boolean iscod;

}
