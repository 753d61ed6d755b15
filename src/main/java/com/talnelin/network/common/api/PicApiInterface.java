/*
 * Retrofit endpoint fetching captcha characters, decoded directly into PicCodeBean with no
 * BaseResponse wrapper.
 */
package com.talnelin.network.common.api;

import com.talnelin.network.common.api.bean.PicCodeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PicApiInterface {

    //获取验证码图片字符
    @GET("api/loginController/getCaptchCode")
    Observable<PicCodeBean> getCaptchCode();


}
