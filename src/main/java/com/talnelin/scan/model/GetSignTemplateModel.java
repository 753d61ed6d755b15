/*
 * Loads the SignTemplateBean list through querySignTemplates with no request argument, so a load
 * call needs no setup first. The reply goes to loadSuccess and any error message to loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class GetSignTemplateModel extends BaseModel<BaseResponse<ArrayList<SignTemplateBean>>> {


    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // The observer is the only argument, so this call takes no payload from the model.
        ExpressApiClient.getInstance().querySignTemplates(new BaseObserver<BaseResponse<ArrayList<SignTemplateBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<SignTemplateBean>> response) {
                loadSuccess(response);
            }
        });
    }
}
