/*
 * Wraps BaseResponse with a plain string data value for SMS codes.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;

public class SmsCodeBean extends BaseResponse {
    @Expose
    public String data;

}
