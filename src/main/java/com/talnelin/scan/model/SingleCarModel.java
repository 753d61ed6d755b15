/*
 * Queries a vehicle's position through queryVehiclePosition on the ExpressApiClient singleton,
 * sending the JSON stored by setJson, and reports the QueryVehiclePositionResp wrapped in
 * BaseResponse. setJson has to run first, since load reads the body only once when it sends.
 * Results arrive later, through loadSuccess or loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.QueryVehiclePositionResp;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class SingleCarModel extends BaseModel<BaseResponse<QueryVehiclePositionResp>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryVehiclePosition(new BaseObserver<BaseResponse<QueryVehiclePositionResp>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Listeners get only the message text of the error.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<QueryVehiclePositionResp> baseModelBaseResponse) {
                loadSuccess(baseModelBaseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
