/*
 * Queries failed-push records using a request body held as a JSON string, then passes the response
 * to loadSuccess or wraps the error message in a BaseErrorResponse for loadFail. Call setJson
 * before load, since load sends whatever getJson returns at that moment.
 */
package com.talnelin.scan.model.home;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class GetPushFailDataModel extends BaseModel<BaseResponse<PushFailResponseEntity>> {


    /**
     * Request body that load sends; it stays null until setJson is called.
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
        ExpressApiClient.getInstance().queryPushFail(getJson(),
                new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable t) {
                        loadFail(new BaseErrorResponse(t.message));

                    }

                    @Override
                    public void onNext(BaseResponse<PushFailResponseEntity> baseResponse) {
                        loadSuccess(baseResponse);

                    }
                });
    }

    /**
     * Does nothing, so re-querying means calling load again.
     */
    @Override
    public void refresh() {

    }
}
