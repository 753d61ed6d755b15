/*
 * Gson-mapped response for an image captcha request. It holds the base response fields and a data
 * object with the image string and its captcha token.
 */
package com.talnelin.commondelivery.entity.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnelin.network.common.api.bean.BaseResponse;

public class PicCodeBean extends BaseResponse {

    @SerializedName("data")
    @Expose
    public Bean data;

    public class Bean {

        @SerializedName("img")
        @Expose
        public String img;/*图片验证码图片*/

        /**
         * Token that comes back with the image, read from the JSON key captchaToken.
         */
        @SerializedName("captchaToken")
        @Expose
        public String captchaToken;
    }

}
