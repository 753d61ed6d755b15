/*
 * Requests a page of scan records by date through queryScanRecordPageByDate, with the JSON stored
 * by setJson as the body. It forwards the paged response to loadSuccess or the error message to
 * loadFail. The body is read when load sends, so setJson comes first.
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

public class TrackCarMapModel extends BaseModel<BaseResponse<BasePageResponseBean<ScanRecordBean>>> {

    /**
     * Null until setJson runs; kept afterwards, so each load resends it.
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
        ExpressApiClient.getInstance().queryScanRecordPageByDate(new BaseObserver<BaseResponse<BasePageResponseBean<ScanRecordBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<ScanRecordBean>> baseResponse) {
                // No paging or content checks occur here; the whole response goes on.
                loadSuccess(baseResponse);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
