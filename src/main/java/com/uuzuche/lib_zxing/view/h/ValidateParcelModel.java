/*
 * Validates parcel data through ExpressApiClient.queryValidateExpressList. validate is the only
 * method that sends a request, because load and refresh are empty. The waybill argument stays out
 * of the request and is copied onto the response, or into the error, so each result can be matched
 * to the waybill that was checked.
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

public class ValidateParcelModel extends BaseModel<BaseResponse<ArrayList<ValidateExpressBean>>> {

    public void validate(final String json, final String waybill) {
        ExpressApiClient.getInstance().queryValidateExpressList(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                loadFail(new BaseErrorResponse(throwable.getMessage(), waybill));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> data) {
                // A null response still reaches loadSuccess, without the waybill tag.
                if (data != null) {
                    data.waybillNo = waybill;
                }
                loadSuccess(data);
            }
        }, json);
    }

    @Override
    public void load() {

    }

    @Override
    public void refresh() {

    }
}
