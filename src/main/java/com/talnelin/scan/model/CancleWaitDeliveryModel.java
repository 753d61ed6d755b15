/*
 * Sends one request per load call and forwards the outcome to the BaseModel callbacks. onNext
 * hands the whole BaseResponse to loadSuccess, and onError wraps the error message in a
 * BaseErrorResponse for loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * Model whose load sends the string stored by setJson through cancelVehicleOrder and reports back a
 * String-typed BaseResponse.
 */
public class CancleWaitDeliveryModel extends BaseModel<BaseResponse<String>> {

    public String getJson() {
        return json;
    }

    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // getJson() is read when load runs, so setJson must come first. A later setJson does not
        // change a request already sent, and with no setJson the argument is null.
        ExpressApiClient.getInstance().cancelVehicleOrder(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
