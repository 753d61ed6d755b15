/*
 * Posts a JSON body to ExpressApiClient.saveVehicleOrder and receives a plain String response. The
 * body comes from setJson and is read when load runs, so set it first or null is sent. Success
 * goes to loadSuccess, a failure's message to loadFail, and refresh does nothing.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class StationQueryModel extends BaseModel<BaseResponse<String>> {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().saveVehicleOrder(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> value) {
                loadSuccess(value);
            }
        }, getJson());
    }

    @Override
    public void refresh() {
    }

}
