/*
 * Fetches the delivery persons for an employee code through ExpressApiClient.queryDeliveryPersons.
 * The response goes unchanged to loadSuccess, and only the error's message goes to loadFail.
 * refresh does nothing, so load is the only call that sends a request.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class DeliveryPersonModel extends BaseModel<BaseResponse<ArrayList<DeliveryPersonBean>>> {

    /**
     * Read when load runs, so setEmpCode must come first. Otherwise null is sent.
     */
    private String empCode;

    @Override
    public void load() {
        // The observer's callbacks end each load; a new load sends a fresh request.
        ExpressApiClient.getInstance().queryDeliveryPersons(new BaseObserver<BaseResponse<ArrayList<DeliveryPersonBean>>>(null){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<DeliveryPersonBean>> value) {
                loadSuccess(value);
            }
        }, empCode);
    }

    @Override
    public void refresh() {
    }

    public void setEmpCode(String code) {
        this.empCode = code;
    }

}
