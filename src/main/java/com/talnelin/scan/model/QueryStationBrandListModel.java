/*
 * Fetches the StationBrandListBean list through queryBrandList. It relays the BaseResponse to
 * loadSuccess, or the error message wrapped in a BaseErrorResponse to loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.response.StationBrandListBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class QueryStationBrandListModel extends BaseModel<BaseResponse<ArrayList<StationBrandListBean>>> {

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
        // queryBrandList receives only the observer, and each load call creates a new one, so
        // repeated calls each report separately.
        ExpressApiClient.getInstance().queryBrandList(new BaseObserver<BaseResponse<ArrayList<StationBrandListBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<StationBrandListBean>> response) {
                // Handed over unchanged; an empty list still arrives through loadSuccess.
                loadSuccess(response);
            }
        });
    }
}
