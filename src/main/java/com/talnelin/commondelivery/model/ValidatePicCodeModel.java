/*
 * Checks a picture verification code. The caller stores a JSON request body with setJson, then
 * load sends it through the shared API client. The response goes to loadSuccess whole, and an
 * error passes only its message to loadFail; refresh does nothing.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * Desc：验证图片验证码
 */
public class ValidatePicCodeModel extends BaseModel<BaseResponse<String>> {

   private String json;

   public String getJson() {
       return json;
   }

   public void setJson(String json) {
       this.json = json;
   }

   @Override
    public void load() {
        // getJson is read when load runs, so setJson has to be called first for the body to be
        // sent.
        ExpressApiClient.getInstance().validateManCode(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                loadFail(responeThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<String> expressLoginBeanBaseResponse) {
                loadSuccess(expressLoginBeanBaseResponse);
            }
        }, getJson());
    }


    @Override
    public void refresh() {

    }


}
