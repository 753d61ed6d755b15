/*
 * Generic response envelope whose JSON "data" field is parsed by Gson into the type parameter.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponseTest<T> extends BaseResponse {
    @Expose
    @SerializedName("data")
    public T data;
}
