/*
 * Sends a JSON body to ExpressApiClient.sendStraightStation and receives a list of
 * ExpressStationBean. The body comes from setJson and is read when load runs. Call setJson before
 * load, or a null body is sent. The response goes unchanged to loadSuccess, a failure's message
 * goes to loadFail, and refresh does nothing.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class ExpressStationListModel extends BaseModel<BaseResponse<ArrayList<ExpressStationBean>>> {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().sendStraightStation(new BaseObserver<BaseResponse<ArrayList<ExpressStationBean>>>(null){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressStationBean>> value) {
                loadSuccess(value);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
