/*
 * Fetches version information from the server and passes the outcome to the base model's
 * listeners. A response is handed to loadSuccess whole. An error reaches loadFail as one
 * "code:message" string. load and refresh are empty, so a check only happens through
 * requestVersionFromServer.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;

public class MainModel extends BaseModel<BaseResponse<UpdateBean>> {

    @Override
    public void load() {

    }

    @Override
    public void refresh() {

    }

    /*
     * 版本检测
     */
    public void requestVersionFromServer() {
        CommonApi.getInstance().getServerVersionNew(new BaseObserver<BaseResponse<UpdateBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Code and message are joined with a colon, e.g. code 1002 and message "timeout"
                // become "1002:timeout".
                loadFail(e.code + ":" + e.message);
            }

            @Override
            public void onNext(BaseResponse<UpdateBean> responseBaseResponse) {
                loadSuccess(responseBaseResponse);

            }
        });

    }

}
