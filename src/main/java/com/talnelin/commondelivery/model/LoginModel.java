/*
 * Logs a user in by card id through ExpressApiClient.loginUser. load and refresh do nothing, so
 * requestLogin is the only entry point that issues a request.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.LoginBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class LoginModel extends BaseModel<BaseResponse<LoginBean>> {
    @Override
    public void load() {

    }

    @Override
    public void refresh() {

    }

    public void requestLogin(String cardId) {
        ExpressApiClient.getInstance().loginUser(new BaseObserver<BaseResponse<LoginBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.printStackTrace();
                // Error code 4021 is kept in the failure text as a prefix: code 4021 with message
                // "x" becomes "4021#x", so a listener can split on '#'. Any other code passes only
                // the message.
                if (e.code == 4021) {
                    loadFail(e.code + "#" + e.message);
                } else {
                    loadFail(e.message);
                }
            }

            @Override
            public void onNext(BaseResponse<LoginBean> response) {
                loadSuccess(response);
            }
        }, cardId);
    }
}
