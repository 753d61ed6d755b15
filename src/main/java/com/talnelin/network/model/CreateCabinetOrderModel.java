/*
 * Wraps the createListOrder request for OpenCabinetBoxViewModel.createCabinetOrder, which sets the
 * json and calls load. Success and failure are reported asynchronously to registered listeners.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Sends the json set through setJson via createListOrder and passes the BaseResponse<String> on
 * unchanged.
 */
public class CreateCabinetOrderModel extends BaseModel<BaseResponse<String>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // setJson must come before load because the payload is read when the request is issued,
        // not when the model is built.
        ExpressApiClient.getInstance().createListOrder(new BaseObserver<BaseResponse<String>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The failure carries only e.message, so listeners cannot tell error codes apart.
                CreateCabinetOrderModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> reponse) {
                CreateCabinetOrderModel.this.loadSuccess(reponse);
            }
        },getJson());
    }

    @Override
    public void refresh() {

    }
}
