/*
 * Fetches an ErrorTypeBean through queryErrorType, using the json string stored via setJson. The
 * reply or the failure is passed to BaseModel's loadSuccess and loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorTypeBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class GetErrorTypeDataModel extends BaseModel<BaseResponse<ErrorTypeBean>> {

    /**
     * Set this before load, because load reads it when the request is built.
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
        ExpressApiClient.getInstance().queryErrorType(new BaseObserver<BaseResponse<ErrorTypeBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Takes the text from getMessage() on the throwable, where the sibling models read
                // the message field directly.
                loadFail(new BaseErrorResponse(e.getMessage()));
            }

            @Override
            public void onNext(BaseResponse<ErrorTypeBean> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
