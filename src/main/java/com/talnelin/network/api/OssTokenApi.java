/*
 * Declares a single Retrofit POST that sends a caller-built body and returns, as a cold
 * Observable, a BaseResponse wrapping SignImgUploadRsp.
 */
package com.talnelin.network.api;

import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SignImgUploadRsp;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OssTokenApi {

    @POST("nabs-image-up-api/image/newOssAuthorizeToken")
    Observable<BaseResponse<SignImgUploadRsp>> queryOssAuthorizeToken(@Body RequestBody json);
}
