/*
 * Queries push-failure data with a json payload set beforehand and forwards the
 * BaseResponse<PushFailResponseEntity> to listeners untouched. Errors arrive as a
 * BaseErrorResponse holding only the exception message. The order is: call setJson, register a
 * listener, then load.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class PushFailDataModel extends BaseModel<BaseResponse<PushFailResponseEntity>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // Here the payload comes before the observer in the argument list, the reverse of
        // cancelOrder or putCabinet; keep that order when changing the call.
        ExpressApiClient.getInstance().queryPushFail(getJson(),new BaseObserver<BaseResponse<PushFailResponseEntity>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                PushFailDataModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<PushFailResponseEntity> reponse) {
                PushFailDataModel.this.loadSuccess(reponse);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
