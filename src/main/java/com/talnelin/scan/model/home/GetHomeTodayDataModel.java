/*
 * Fetches the daily summary data through the shared ExpressApiClient and hands the outcome to the
 * BaseModel callbacks. A response goes straight to loadSuccess, and an error becomes a
 * BaseErrorResponse built from the throwable's message for loadFail.
 */
package com.talnelin.scan.model.home;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class GetHomeTodayDataModel extends BaseModel<BaseResponse<DaliyOrgemBean>> {
    @Override
    public void load() {
        ExpressApiClient.getInstance().queryDaliyOrgem(new BaseObserver<BaseResponse<DaliyOrgemBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable t) {
                loadFail(new BaseErrorResponse(t.getMessage()));
            }

            @Override
            public void onNext(BaseResponse<DaliyOrgemBean> baseResponse) {
                loadSuccess(baseResponse);
            }
        });
    }

    /**
     * Does nothing, so fetching fresh data means calling load again.
     */
    @Override
    public void refresh() {

    }
}
