/*
 * Each load call issues one sendStraightStation request and maps its two outcomes onto BaseModel.
 * The received BaseResponse goes to loadSuccess, and an error becomes a BaseErrorResponse,
 * carrying only the message text, for loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

/**
 * Loads a list of ExpressStationBean through sendStraightStation; the argument is whatever
 * setJson last stored.
 */
public class QueryExpressStationModel extends BaseModel<BaseResponse<ArrayList<ExpressStationBean>>> {

    /**
     * Must be set before load, which reads it through getJson when the request is built; later
     * changes affect only the next load.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().sendStraightStation(new BaseObserver<BaseResponse<ArrayList<ExpressStationBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressStationBean>> response) {
                // Delivered unchanged, including an empty list.
                loadSuccess(response);
            }
        }, getJson());
    }
}
