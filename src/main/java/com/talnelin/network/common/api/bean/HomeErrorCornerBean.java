/*
 * Total push-failure count plus a per-express breakdown list; the total is read as sent, not
 * summed from the list.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeErrorCornerBean {
    @Expose
    @SerializedName("pushFailNum")
    public int pushFailNum;
    @Expose
    @SerializedName("expressPushFailList")
    public ArrayList<HomeErrorCornerExpressBean> expressPushFailList;
}
