/*
 * Calls queryVehicleStation on the ExpressApiClient singleton, sending the JSON stored by setJson.
 * It hands the QueryVehicleStationResp response to loadSuccess or the error message to loadFail.
 * setJson must come before load, which reads the body once as it sends.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.QueryVehicleStationResp;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class UseCarMapModel extends BaseModel<BaseResponse<QueryVehicleStationResp>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryVehicleStation(new BaseObserver<BaseResponse<QueryVehicleStationResp>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<QueryVehicleStationResp> baseResponse) {
                // The wrapped response goes on whole, without any check of its contents.
                loadSuccess(baseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
