/*
 * Requests station direct records through queryStationDirectRecords, sending the JSON set by
 * setJson, and receives them already typed as an ArrayList of StationDirectRecordItemViewModel.
 * load hands the whole response to loadSuccess without conversion, or the error message to
 * loadFail. setJson must come first, as load reads the body only when it sends.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class QueryStationDirectRecordModel extends BaseModel<BaseResponse<ArrayList<StationDirectRecordItemViewModel>>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryStationDirectRecords(new BaseObserver<BaseResponse<ArrayList<StationDirectRecordItemViewModel>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Wraps only the message text; other exception details do not reach listeners.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<StationDirectRecordItemViewModel>> baseResponse) {
                loadSuccess(baseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
