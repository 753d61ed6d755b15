/*
 * Queries waybill information through ExpressApiClient.queryWaybillInfo. Both queryInfo and load
 * send the JSON from setJson, so setJson must be called first. The two differ only in that
 * queryInfo fills in a missing waybill number on the response. Either way the response goes to
 * loadSuccess, and only the error's message goes to loadFail, with no waybill attached.
 */
package com.uuzuche.lib_zxing.view.h;

import android.text.TextUtils;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class WaybillInfoModel extends BaseModel<BaseResponse<WaybillInforResponse>> {

    private String json;

    public String getJson() {
        return json;
    }

    /**
     * The waybill argument is not sent; the request body is getJson(). The argument is used only
     * to fill in a blank waybill number on the reply.
     */
    public void queryInfo(final String waybill) {
        ExpressApiClient.getInstance().queryWaybillInfo(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                loadFail(new BaseErrorResponse(throwable.message));
            }

            @Override
            public void onNext(BaseResponse<WaybillInforResponse> data) {
                // The fill happens only when the response and its data exist and the data's
                // waybillNo is null or empty. For example, with waybill "A1", a reply with ""
                // becomes "A1", while a reply carrying "B2" keeps "B2".
                if (data != null && data.data != null && TextUtils.isEmpty(data.data.waybillNo)) {
                    data.data.waybillNo = waybill;
                }
                loadSuccess(data);
            }
        }, getJson());
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // Same request as queryInfo, but the reply is passed on exactly as received.
        ExpressApiClient.getInstance().queryWaybillInfo(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                loadFail(new BaseErrorResponse(throwable.message));
            }

            @Override
            public void onNext(BaseResponse<WaybillInforResponse> data) {
                loadSuccess(data);
            }
        }, getJson());
    }

    @Override
    public void refresh() {

    }
}
