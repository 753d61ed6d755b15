/*
 * Wraps BaseResponse with a single UserInfoEntity as data, null when absent.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    public UserInfoEntity data;
}
