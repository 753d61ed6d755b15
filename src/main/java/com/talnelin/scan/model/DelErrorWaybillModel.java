/*
 * Wraps the deleteTroublePackages call as a BaseModel: load sends the stored json string and
 * routes the reply to loadSuccess, or on error passes its message to loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * Uses the raw BaseResponse type, so the success payload reaches loadSuccess without a typed body.
 */
public class DelErrorWaybillModel extends BaseModel<BaseResponse>{

    public String getJson() {
        return json;
    }

    /**
     * Holds the request body for load and stays null until setJson is called.
     */
    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().deleteTroublePackages(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
