/*
 * Asks ExpressApiClient for update information, sending BaseApplication.versionInfo, and hands the
 * BaseResponse<UpdateBean> to listeners through loadSuccess. On error, the login flag decides
 * whether the failure text goes to loadFail as a plain string or wrapped in a BaseErrorResponse.
 * The flag is read when the error arrives, not when load starts, so a change made while the
 * request is running still takes effect.
 */
package com.talnelin.network.model;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class AppUpdateModel extends BaseModel<BaseResponse<UpdateBean>> {



    private boolean isLoginFlag;


    public boolean isLoginFlag() {
        return isLoginFlag;
    }

    public void setLoginFlag(boolean loginFlag) {
        isLoginFlag = loginFlag;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryUpdateInfo(new BaseObserver<BaseResponse<UpdateBean>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Both branches build the same "code:message" text, for example code 500 with
                // message "timeout" gives "500:timeout"; only the argument type handed to loadFail
                // differs.
                if(isLoginFlag()){
                    AppUpdateModel.this.loadFail(e.code + ":" + e.message);
                }else{
                    AppUpdateModel.this.loadFail(new BaseErrorResponse(e.code + ":" + e.message));
                }
            }

            @Override
            public void onNext(BaseResponse<UpdateBean> reponse) {
                AppUpdateModel.this.loadSuccess(reponse);
            }
        }, BaseApplication.versionInfo);

    }

    @Override
    public void refresh() {


    }
}
