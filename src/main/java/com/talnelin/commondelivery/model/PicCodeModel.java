/*
 * Requests a PicCodeBean through ExpressApiClient.queryPicCodeSimple with no request parameters.
 * The response goes to loadSuccess and an error's message to loadFail. refresh is empty, so a
 * fresh picture code needs another load call.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.PicCodeBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class PicCodeModel extends BaseModel<BaseResponse<PicCodeBean>> {
    @Override
    public void load() {
        // Each load issues a new request; nothing here cancels or merges an earlier one still in
        // flight.
        ExpressApiClient.getInstance().queryPicCodeSimple(new BaseObserver<BaseResponse<PicCodeBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse<PicCodeBean> response) {
                loadSuccess(response);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
