/*
 * Submits a registration SMS code. setJson holds the raw JSON body, and load sends it with
 * submitRawBody. The response goes to loadSuccess, and an error's message goes to loadFail;
 * refresh does nothing.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * Desc：提交注册短信验证码
 */
public class ValidateRegisterSmsCodeModel extends BaseModel<BaseResponse<String>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // The body is read at the moment load runs, so whatever setJson last stored is what gets
        // submitted.
        ExpressApiClient.getInstance().submitRawBody(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                loadFail(responeThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                loadSuccess(baseResponse);
            }
        }, getJson());
    }
}
