/*
 * Wraps OssTokenApi in a lazily built singleton client: getInstance creates it once, and
 * uploadSignImage turns a JSON string into an authorize-token request and hands the Observable to
 * the inherited subscribe.
 */
package com.talnelin.network.api;

import com.talnelin.network.BaseApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SignImgUploadRsp;

import io.reactivex.Observer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class SignImgUploadClient extends BaseApiClient {


    private static volatile SignImgUploadClient instance = null;

    /**
     * Only the first call's baseUrl is used; later calls return the existing client whatever URL
     * they pass.
     */
    public static SignImgUploadClient getInstance(String baseUrl) {
        if (instance == null) {
            synchronized (SignImgUploadClient.class) {
                if (instance == null) {
                    instance = new SignImgUploadClient(baseUrl);
                }
            }
        }
        return instance;
    }

    protected SignImgUploadClient(String url) {
        // A set app.oss.url system property overrides the given URL.
        super(System.getProperty("app.oss.url", url));
        ossApi = ApiServiceFactory.create(OssTokenApi.class);
    }
    private OssTokenApi ossApi;




    public void uploadSignImage(Observer<BaseResponse<SignImgUploadRsp>> observer, String json){
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        subscribe(ossApi.queryOssAuthorizeToken(requestBody), observer);
    }
}
