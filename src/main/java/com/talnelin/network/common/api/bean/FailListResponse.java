/*
 * Reply whose data is a list of FailListBean, hiding the untyped data field inherited from
 * BaseResponse.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FailListResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    public ArrayList<FailListBean> data;
}
