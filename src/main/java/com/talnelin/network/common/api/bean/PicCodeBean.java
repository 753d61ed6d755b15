/*
 * Gson-mapped graphic captcha reply; captchaToken is kept to be sent back with the code the user
 * reads from img.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 图形验证码实体类
 */
public class PicCodeBean {
    /**
     * img : 图形验证码
     * captchaToken : 图形验证码对应的token
     */
    @Expose
    @SerializedName("img")
    public String img;

    @Expose
    @SerializedName("captchaToken")
    public String captchaToken;
}
