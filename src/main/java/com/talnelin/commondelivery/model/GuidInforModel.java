/*
 * Fetches a PersonGuidBean response through ExpressApiClient.queryPersonGuid, which takes nothing
 * besides the observer. A response goes unchanged to loadSuccess and an error's message to
 * loadFail. refresh does nothing, so reloading means calling load again.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.PersonGuidBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class GuidInforModel extends BaseModel<BaseResponse<PersonGuidBean>> {

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryPersonGuid(new BaseObserver<BaseResponse<PersonGuidBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<PersonGuidBean> response) {
                loadSuccess(response);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
