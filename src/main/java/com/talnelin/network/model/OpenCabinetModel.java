/*
 * Wraps the putCabinet request. OpenCabinetBoxViewModel creates one instance per view model, sets
 * the json before every load and receives the typed OpenCabinetBean response through onLoadFinish.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

/**
 * Sends the json via putCabinet. The OpenCabinetBean reaches listeners without inspection,
 * so they must judge its Success flag.
 */
public class OpenCabinetModel extends BaseModel<BaseResponse<OpenCabinetBean>> {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // getJson is evaluated as the call is made, so a setJson issued while an earlier request
        // is still pending changes only later requests.
        ExpressApiClient.getInstance().putCabinet(new BaseObserver<BaseResponse<OpenCabinetBean>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Transport errors lose their error code here and reach onLoadFail with the
                // message only.
                OpenCabinetModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<OpenCabinetBean> reponse) {
                OpenCabinetModel.this.loadSuccess(reponse);
            }
        },getJson());
    }

    @Override
    public void refresh() {

    }
}
