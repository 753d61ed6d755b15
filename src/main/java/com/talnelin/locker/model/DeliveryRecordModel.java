/*
 * Loads one page of delivery records. The JSON stored with setJson is passed, after an observer,
 * to queryDeliveryRecordPage. The paged response or the error's message then goes to BaseModel's
 * loadSuccess or loadFail. load reads the JSON only when it runs, so setJson must come first, and
 * refresh has an empty body.
 */
package com.talnelin.locker.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class DeliveryRecordModel extends BaseModel<BaseResponse<BasePageResponseBean<DeliveryRecordBean>>> {
    /**
     * Null until setJson is called; load sends whatever value is held at that moment.
     */
    private String json;
    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryDeliveryRecordPage(new BaseObserver<BaseResponse<BasePageResponseBean<DeliveryRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<DeliveryRecordBean>> response) {
                loadSuccess(response);
            }
        }, getJson());
    }

    @Override
    public void refresh() {
    }

    public void setJson(String json) {
        this.json = json;
    }
}
