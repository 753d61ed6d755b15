/*
 * Fetches daily data through queryDaliyOrgem with no caller-supplied parameters and forwards the
 * BaseResponse<DaliyOrgemBean> to listeners unchanged. Network errors reach them as a
 * BaseErrorResponse holding only the exception message.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class DaliyHandleDataModel extends BaseModel<BaseResponse<DaliyOrgemBean>> {

    @Override
    public void load() {
        // Nothing has to be configured first, so load can be called straight after register;
        // refresh does nothing, so a repeat fetch needs another load call.
        ExpressApiClient.getInstance().queryDaliyOrgem(new BaseObserver<BaseResponse<DaliyOrgemBean>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                DaliyHandleDataModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<DaliyOrgemBean> reponse) {
                DaliyHandleDataModel.this.loadSuccess(reponse);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
