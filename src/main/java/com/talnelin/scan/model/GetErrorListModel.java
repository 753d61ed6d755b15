/*
 * Requests ErrorListDataBean data from queryErrorListByType with the stored json string. It
 * forwards either the full BaseResponse to loadSuccess or the error message to loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class GetErrorListModel extends BaseModel<BaseResponse<ErrorListDataBean>> {

    /**
     * Request argument for load; it is null until setJson runs and is read afresh on every load.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json=json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // Each load call builds a new observer, so overlapping calls each report back separately.
        ExpressApiClient.getInstance().queryErrorListByType(new BaseObserver<BaseResponse<ErrorListDataBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ErrorListDataBean> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
