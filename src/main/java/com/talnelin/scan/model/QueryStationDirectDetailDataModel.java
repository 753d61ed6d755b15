/*
 * Fetches a page of scan records through queryScanRecordPage on the ExpressApiClient singleton,
 * sending the JSON stored by setJson. The body is read when load runs, so a later setJson only
 * affects the next load. The reply arrives asynchronously and ends in loadSuccess with the paged
 * response or loadFail with the error message.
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

public class QueryStationDirectDetailDataModel extends BaseModel<BaseResponse<BasePageResponseBean<ScanRecordBean>>> {

    /**
     * Request body for queryScanRecordPage; null until setJson runs.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryScanRecordPage(new BaseObserver<BaseResponse<BasePageResponseBean<ScanRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<ScanRecordBean>> baseResponse) {
                loadSuccess(baseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
