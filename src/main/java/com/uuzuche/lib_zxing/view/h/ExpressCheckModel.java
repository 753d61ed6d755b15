/*
 * Validates express data through ExpressApiClient.queryValidateExpressList. Requests start in two
 * ways: validate takes the JSON and a waybill number directly, while load sends whatever getJson
 * returns. The responses go to loadSuccess, and errors go to loadFail.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class ExpressCheckModel extends BaseModel<BaseResponse<ArrayList<ValidateExpressBean>>> {
    private String json;

    /**
     * The waybill parameter does not change the request. It is only echoed back, on the response
     * and on the error, so whoever receives the result can match it to the waybill that was
     * checked.
     */
    public void validate(String json, final String waybill) {
        ExpressApiClient.getInstance().queryValidateExpressList(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                loadFail(new BaseErrorResponse(throwable.getMessage(), waybill));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> data) {
                // A null response is still passed to loadSuccess, just without the waybill tag.
                if (data != null) {
                    data.waybillNo = waybill;
                }
                loadSuccess(data);
            }
        }, json);
    }

    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryValidateExpressList(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Unlike validate, the error built here carries only the message and no waybill.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> value) {
                loadSuccess(value);
            }
        }, getJson());
    }

    @Override
    public void refresh() {
    }
}
