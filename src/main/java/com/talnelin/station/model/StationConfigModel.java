/*
 * Sends a request built from the JSON string set through setJson and hands either the untyped
 * response or the error message to the BaseModel listeners. The string is read only when load
 * runs, so setJson must come first.
 */
package com.talnelin.station.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.request.api.RequestProxy;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * Despite the name, load() posts json through repeatSendTakeCode and yields an untyped BaseResponse.
 */
public class StationConfigModel extends BaseModel<BaseResponse> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }


    @Override
    public void load() {
        RequestProxy.getInstance().repeatSendTakeCode(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Only the failure's message is passed on; the rest of the throwable is dropped.
                loadFail(new BaseErrorResponse(responeThrowable.message));
            }

            @Override
            public void onNext(BaseResponse response) {
                loadSuccess(response);
            }
        }, getJson());
    }

    @Override
    public void refresh() {
    }
}
