/*
 * Wraps the cancelOrder request as a BaseModel. Callers set the json payload and then call load,
 * and the result arrives asynchronously through the BaseModel listener callbacks.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Sends the json set through setJson via cancelOrder and passes the BaseResponse<String> to
 * listeners unchanged.
 */
public class CancleDeliveryRecordModel extends BaseModel<BaseResponse<String>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // getJson is read only when load runs, so setJson must come first; an unset payload is
        // passed on as null.
        ExpressApiClient.getInstance().cancelOrder(new BaseObserver<BaseResponse<String>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Only the exception message is kept, so the error code is dropped, unlike
                // AppUpdateModel, which prefixes the code.
                CancleDeliveryRecordModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> reponse) {
                CancleDeliveryRecordModel.this.loadSuccess(reponse);
            }
        },getJson());
    }

    @Override
    public void refresh() {

    }
}
