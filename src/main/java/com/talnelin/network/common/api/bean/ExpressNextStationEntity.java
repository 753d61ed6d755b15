/*
 * Wraps the list of next-station entries read from the JSON key resultData.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpressNextStationEntity {
    @Expose
    @SerializedName("resultData")
    public ArrayList<ExpressNextStationBean> resultData;
}
