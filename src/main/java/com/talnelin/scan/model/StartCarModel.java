/*
 * load reads the stored body once, when it sends, so setJson must be called first. The reply comes
 * back later through the observer and is forwarded to loadSuccess, or its error message to
 * loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * Sends the JSON body given to setJson through repushStationOrderFailed and reports the string response.
 */
public class StartCarModel extends BaseModel<BaseResponse<String>>{
    /**
     * Request body; null until setJson runs, and kept after load, so a second load resends the
     * same body.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().repushStationOrderFailed(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                loadSuccess(stringBaseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
