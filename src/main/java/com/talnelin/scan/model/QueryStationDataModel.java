/*
 * Fetches a page of scan records by date from the ExpressApiClient singleton and reports the
 * result through BaseModel's callbacks. Callers store the request JSON with setJson before calling
 * load, since load reads it once, at the moment it sends the request.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class QueryStationDataModel extends BaseModel<BaseResponse<BasePageResponseBean<ScanRecordBean>>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryScanRecordPageByDate(new BaseObserver<BaseResponse<BasePageResponseBean<ScanRecordBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Only the exception's message is kept, and it becomes the failure reported to
                // listeners.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<ScanRecordBean>> baseResponse) {
                // The full paged response, wrapper included, is passed on without unpacking or
                // checks.
                loadSuccess(baseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
