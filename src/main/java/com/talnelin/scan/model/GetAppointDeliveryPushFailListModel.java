/*
 * Loads a list of FailListBean through queryFailList, sending the string last given to setJson.
 * The outcome is reported to the BaseModel listeners through loadSuccess or loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.FailListBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class GetAppointDeliveryPushFailListModel extends BaseModel<BaseResponse<ArrayList<FailListBean>>> {
    public String getJson() {
        return json;
    }

    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // Makes the same queryFailList call, with the same types, as GetPushFailListModel, so any
        // difference in results comes from the json passed in.
        ExpressApiClient.getInstance().queryFailList(new BaseObserver<BaseResponse<ArrayList<FailListBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<FailListBean>> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
