/*
 * Sends a queryLoginExpress call through ExpressApiClient with the token and json string held in
 * its fields. It reports the outcome through BaseModel's loadSuccess or loadFail. Callers set
 * smsToken and json first, because load reads them at call time.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class ExpressSmsCodeModel extends BaseModel<BaseResponse<ExpressLoginBean>> {
    private String smsToken;
    private String json;

    public String getJson() {
        return json;
    }

    public String getSmsToken() {
        return smsToken;
    }

    @Override
    public void load() {
        // Both values are read when load runs, so if the setters were never called the token and
        // json are passed on as null.
        ExpressApiClient.getInstance().queryLoginExpress(new BaseObserver<BaseResponse<ExpressLoginBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<ExpressLoginBean> response) {
                loadSuccess(response);
            }
        }, getSmsToken(), getJson());
    }

    @Override
    public void refresh() {

    }

    public void request() {

    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }
}
