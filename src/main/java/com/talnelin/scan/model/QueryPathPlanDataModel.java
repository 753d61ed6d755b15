/*
 * Requests a PathPlanResponse through planPath using the json string stored by setJson. It hands
 * the result to loadSuccess or the error message to loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.response.PathPlanResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class QueryPathPlanDataModel extends BaseModel<BaseResponse<PathPlanResponse>> {

    public String getJson() {
        return json;
    }

    /**
     * Read when load runs, so it must be set first; a missing value is sent as null.
     */
    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // A new observer is made per call, so repeated loads each report their own result.
        ExpressApiClient.getInstance().planPath(new BaseObserver<BaseResponse<PathPlanResponse>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<PathPlanResponse> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
