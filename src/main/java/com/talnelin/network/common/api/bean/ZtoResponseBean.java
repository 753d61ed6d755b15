/*
 * Response envelope whose JSON "data" field is parsed by Gson into the express login entity.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnelin.common.entity.ExpressLoginBean;

/**
 * 快递登录存储数据
 */
public class ZtoResponseBean extends BaseResponse {
    @Expose
    @SerializedName("data")
    public ExpressLoginBean data;
}
