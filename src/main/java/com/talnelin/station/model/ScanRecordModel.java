/*
 * Loads one page of scan records by date from the server. load passes the JSON body set through
 * setJson to queryScanRecordPageByDate and reports the outcome through the BaseModel callbacks
 * loadSuccess or loadFail. getJson is read only when load builds the request, so setJson must be
 * called first.
 */
package com.talnelin.station.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.request.api.RequestProxy;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class ScanRecordModel extends BaseModel<BaseResponse<BasePageResponseBean<ScanRecordBean>>> {

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    private String json;

    public ScanRecordModel() {

    }


    @Override
    public void load() {
        // The observer is constructed with null. On failure only the throwable's message is kept,
        // wrapped in a BaseErrorResponse.
        RequestProxy.getInstance().queryScanRecordPageByDate(new BaseObserver<BaseResponse<BasePageResponseBean<ScanRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                loadFail(new BaseErrorResponse(responeThrowable.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<ScanRecordBean>> response) {
                loadSuccess(response);
            }
        }, getJson());
    }

    /**
     * Does nothing, so to reload, call load again.
     */
    @Override
    public void refresh() {

    }
}
