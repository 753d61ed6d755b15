/*
 * Keeps the request JSON in a field set by setJson. load reads it at call time and passes it after
 * the observer, and the OpenCabinetBean response is relayed without inspection. A setJson made
 * after load affects only the next request. refresh is empty, so a retry means calling load again.
 */
package com.talnelin.locker.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Sends the stored JSON to putCabinet. The result goes to loadSuccess, and an error's
 * message goes to loadFail.
 */
public class OpenCabinetModel2 extends BaseModel<BaseResponse<OpenCabinetBean>> {

    private String json;
    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().putCabinet(new BaseObserver<BaseResponse<OpenCabinetBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<OpenCabinetBean> response) {
                loadSuccess(response);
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
