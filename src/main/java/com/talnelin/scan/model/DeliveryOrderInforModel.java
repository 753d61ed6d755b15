/*
 * Fetches NoCarOrderRecordBean records through queryNoCarOrderRecords, using the json string set
 * beforehand as the request argument. The result is published through BaseModel's loadSuccess or
 * loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.NoCarOrderRecordBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

/**
 * The records list stays wrapped in BaseResponse, so listeners receive the whole envelope rather
 * than just the records.
 */
public class DeliveryOrderInforModel extends BaseModel<BaseResponse<ArrayList<NoCarOrderRecordBean>>> {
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
        ExpressApiClient.getInstance().queryNoCarOrderRecords(new BaseObserver<BaseResponse<ArrayList<NoCarOrderRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<NoCarOrderRecordBean>> response) {
                // Passes the response on as received; no filtering or empty-list check happens
                // here, so an empty list still counts as success.
                loadSuccess(response);
            }
        }, getJson());
    }
}
