/*
 * Generic envelope for a JSON reply, mapped by Gson: a payload of type T under the key data, plus
 * message text, a numeric code and a waybill number.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("data")
    @Expose
    public T data;
    @SerializedName("msg")
    @Expose
    public String message;
    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("waybillNo")
    @Expose
    public String waybillNo;
}
