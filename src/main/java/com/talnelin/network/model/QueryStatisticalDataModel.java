/*
 * Fetches statistics through queryHomeStatistic with a json payload set beforehand. It passes the
 * BaseResponse<HomeStatisticBean> to listeners through loadSuccess and reports failures as a
 * BaseErrorResponse built from the exception message. refresh does nothing, so fetching again
 * means calling load again.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.HomeStatisticBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class QueryStatisticalDataModel extends BaseModel<BaseResponse<HomeStatisticBean>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // As in PushFailDataModel, the payload comes before the observer; the response code is not
        // checked here, so listeners must judge it.
        ExpressApiClient.getInstance().queryHomeStatistic(getJson(),new BaseObserver<BaseResponse<HomeStatisticBean>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                QueryStatisticalDataModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<HomeStatisticBean> reponse) {
                QueryStatisticalDataModel.this.loadSuccess(reponse);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
