/*
 * Sends the JSON stored by setJson through troublePackage and forwards the response to loadSuccess
 * or the error message to loadFail. Unlike the other requests in these models, troublePackage
 * takes the body first and the observer second. setJson must run before load, which reads the body
 * as it sends.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class UploadErrorInforModel extends BaseModel<BaseResponse<String>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().troublePackage(getJson(), new BaseObserver<BaseResponse>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Only the message text reaches the failure response.
                loadFail(new BaseErrorResponse(e.getMessage()));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                loadSuccess(baseResponse);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
