/*
 * Holds a single token string read from the JSON key token.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsgTokenBean {

    @Expose
    @SerializedName("token")
    public String token;
}
