/*
 * Basic profile fields; empSex is a string code, for example "1" as noted below, not a number.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoEntity {
    /**
     * userName :
     * empSex : 1
     */

    @Expose
    @SerializedName("userName")
    public String userName;
    @Expose
    @SerializedName("empSex")
    public String empSex;
    @Expose
    @SerializedName("headPic")
    public String headPic;
}
