/*
 * Per-employee feature switches read from JSON: int flags named is..., an employee code, a task
 * code and two car codes. It implements Serializable, so it can be put into an Android Intent or
 * Bundle extra. The flags are ints, not booleans, so each holds the JSON number as sent and an
 * absent key leaves 0.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FunctionPermissionControlBean implements Serializable {
    /**
     * Fixed so copies serialized before a compatible field change still load; altering it makes
     * those copies fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so a missing extId stays null rather than 0.
     */
    @SerializedName("extId")
    public Long extId;
    @SerializedName("isArrive")
    public int isArrive;
    @SerializedName("isDelivery")
    public int isDelivery;
    @SerializedName("isSend")
    public int isSend;
    @SerializedName("isSign")
    public int isSign;
    @SerializedName("isError")
    public int isError;
    @SerializedName("isVehicle")
    public int isVehicle;
    @SerializedName("isScan")
    public int isScan;
    @SerializedName("isGun")
    public int isGun;
    @SerializedName("isStatictis")
    public int isStatictis;
    @SerializedName("empCode")
    public String empCode;
    @SerializedName("jtTaskCode")
    public String jtTaskCode;
    @SerializedName("ytCarCode")
    public String ytCarCode;
    @SerializedName("fwCarCode")
    public String fwCarCode;
    @SerializedName("isSms")
    public int isSms;
    @SerializedName("isExpressRustic")
    public int isExpressRustic;
    @SerializedName("isStationStraight")
    public int isStationStraight;
    @SerializedName("isArrpatch")
    public int isArrpatch;
}
