/*
 * Holds five counts from JSON (arrived, needing delivery, delivered, signed and error packages),
 * each typed as String, so any arithmetic needs parsing first.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaliyOrgemBean {

    @Expose
    @SerializedName("arrivedNum")
    public String arrivedNum;
    @Expose
    @SerializedName("needDeliveryNum")
    public String needDeliveryNum;
    @Expose
    @SerializedName("deliveryNum")
    public String deliveryNum;
    @Expose
    @SerializedName("signNum")
    public String signNum;
    /**
     * The JSON key keeps this exact spelling; correcting it would stop the mapping.
     */
    @Expose
    @SerializedName("errorPakcageNum")
    public String errorPakcageNum;
}
