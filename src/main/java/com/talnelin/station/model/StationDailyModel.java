/*
 * Fetches a station's daily data as a StationDaliyBean. load sends the JSON from setJson to
 * queryStationDaliy, then passes the typed response to loadSuccess or the error message to
 * loadFail.
 */
package com.talnelin.station.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.network.request.api.RequestProxy;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class StationDailyModel extends BaseModel<BaseResponse<StationDaliyBean>> {

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Request body for load. It stays null until setJson is called and is read when the request is
     * built, so later changes affect only the next load.
     */
    private String json;

    @Override
    public void load() {
        RequestProxy.getInstance().queryStationDaliy(new BaseObserver<BaseResponse<StationDaliyBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                loadFail(new BaseErrorResponse(responeThrowable.message));
            }

            @Override
            public void onNext(BaseResponse<StationDaliyBean> response) {
                loadSuccess(response);
            }
        }, getJson());
    }

    @Override
    public void refresh() {
    }
}
