/*
 * Wraps the departVehicle request used by ShowNoCarDeliveryOrderViewModel.immediatelyStart. The
 * json is set, load issues the call, and the result comes back through the registered listener,
 * which interprets codes 200, 4003 and 4101.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Sends the json set through setJson via departVehicle and passes the BaseResponse<String> on
 * unchanged.
 */
public class ImmediatelyStartModel extends BaseModel<BaseResponse<String>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // The payload is read at load time, so the latest setJson value wins when one instance is
        // reused for several requests.
        ExpressApiClient.getInstance().departVehicle(new BaseObserver<BaseResponse<String>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ImmediatelyStartModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<String> reponse) {
                ImmediatelyStartModel.this.loadSuccess(reponse);
            }
        },getJson());
    }

    @Override
    public void refresh() {

    }
}
