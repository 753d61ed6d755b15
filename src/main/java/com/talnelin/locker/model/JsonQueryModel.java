/*
 * Keeps a JSON string set through setJson and sends it, after the observer argument, when load
 * runs. The reply is a BaseResponse with a String payload. The field is read only inside load, so
 * setting it afterwards changes only the next call. refresh has an empty body, so repeating a
 * request means calling load again.
 */
package com.talnelin.locker.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Cancels an order with the stored JSON. The response goes to loadSuccess, and an error's
 * message goes to loadFail.
 */
public class JsonQueryModel extends BaseModel<BaseResponse<String>> {
    private String json;
    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().cancelOrder(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                loadSuccess(baseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {
    }

    public void setJson(String json) {
        this.json = json;
    }
}
