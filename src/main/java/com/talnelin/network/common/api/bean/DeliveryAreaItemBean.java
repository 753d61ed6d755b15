/*
 * Gson mapping for one entry with an express name, an express code and a third number, all kept as
 * strings.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAreaItemBean {

    @Expose
    @SerializedName("expressName")
    public String expressName;
    @Expose
    @SerializedName("expressCode")
    public String expressCode;
    @Expose
    @SerializedName("thirdNumber")
    public String thirdNumber;
}
