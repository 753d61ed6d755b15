/*
 * Asks the express API to validate account information, given as JSON plus a token, and passes a
 * response typed with ValidateAccountInforBean to listeners through BaseModel. One instance can be
 * reused, because the setters replace the inputs and each load sends a new request, as
 * SpearSettingViewModel does. refresh does nothing.
 */
package com.talnelin.usercenter.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ValidateAccountInforBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 *@Note 校验账号信息
 */
public class SpearSettingValidateModel extends BaseModel<BaseResponse<ValidateAccountInforBean>>{
    private String token;
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void refresh() {

    }


    @Override
    public void load() {
        // JSON goes first and token second, matching updateEmpExpress but not querySpearList.
        ExpressApiClient.getInstance().queryValidateAccount(new BaseObserver<BaseResponse<ValidateAccountInforBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ValidateAccountInforBean> baseResponse) {
                // This fires for any reply the network layer delivers, so a rejected validation
                // still arrives here and is told apart only by the listener's code check.
                loadSuccess(baseResponse);
            }
        },  getJson(), getToken());
    }
}
