/*
 * Checks an SMS login code. load passes the JSON body and the SMS token, both held by the
 * ExpressSmsCodeModel superclass, to queryExpressLogin. The typed ExpressLoginBean response goes
 * to loadSuccess, or the error message to loadFail.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class ValidateSmsCodeModel extends ExpressSmsCodeModel {

    @Override
    public void load() {
        // Both values are read at call time, so both must be set on the model before load.
        ExpressApiClient.getInstance().queryExpressLogin(new BaseObserver<BaseResponse<ExpressLoginBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                loadFail(responeThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<ExpressLoginBean> expressLoginBeanBaseResponse) {
                loadSuccess(expressLoginBeanBaseResponse);
            }
        }, getJson(),getSmsToken());
    }

}
