/*
 * Requests StandardTemplateBean entries through queryStandardTemplates using the json string
 * stored by setJson. The BaseResponse or the failure is forwarded to BaseModel's loadSuccess and
 * loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class GetTemplateDataModel extends BaseModel<BaseResponse<ArrayList<StandardTemplateBean>>> {

    public String getJson() {
        return json;
    }

    /**
     * Request argument for load, null until set; changing it after load has started has no effect
     * on that request.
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
        ExpressApiClient.getInstance().queryStandardTemplates(new BaseObserver<BaseResponse<ArrayList<StandardTemplateBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The error text comes from getMessage() and is wrapped in a BaseErrorResponse for
                // loadFail.
                loadFail(new BaseErrorResponse(e.getMessage()));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<StandardTemplateBean>> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
