/*
 * Holds one JSON request body in a field. Callers store it with setJson and then call load, which
 * reads it at that moment and passes it with a relaying observer to the ExpressApiClient returned
 * by getInstance. The response carries a String payload. refresh is empty, so every request has to
 * be made through load.
 */
package com.talnelin.locker.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Posts the stored JSON through addCollection. The response goes to loadSuccess, and an error's message
 * goes to loadFail.
 */
public class JsonPostModel extends BaseModel<BaseResponse<String>> {
    private String json;
    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().addCollection(getJson(), new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                loadSuccess(baseResponse);
            }
        });
    }

    @Override
    public void refresh() {
    }

    public void setJson(String json) {
        this.json = json;
    }
}
