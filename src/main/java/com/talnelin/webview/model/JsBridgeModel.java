/*
 * Sends the JSON given to setJson to the resend pickup code API and reports the outcome through
 * BaseModel's loadSuccess or loadFail. setJson has to be called before load, or null is sent.
 */
package com.talnelin.webview.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * H5 页面重发取件码：json 为运单列表（站点编号、面单号）
 */
public class JsBridgeModel extends BaseModel<BaseResponse> {

    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().repeatSendTakeCode(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Only the error message is carried into BaseErrorResponse.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse response) {
                loadSuccess(response);
            }
        }, json);
    }

    /**
     * Empty, so a new request needs another call to load.
     */
    @Override
    public void refresh() {
    }
}
