/*
 * Requests device model details through queryDeviceModelResponse, with the JSON stored by setJson
 * as the first argument. The observer passes the whole BaseResponse to loadSuccess and reduces a
 * failure to its message for loadFail. load reads the field when called, so setJson has to run
 * first; refresh does nothing.
 */
package com.talnelin.locker.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeviceModelResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class DeviceModelInfoModel extends BaseModel<BaseResponse<DeviceModelResponse>> {

    private String json;
    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryDeviceModelResponse(getJson(), new BaseObserver<BaseResponse<DeviceModelResponse>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<DeviceModelResponse> response) {
                loadSuccess(response);
            }
        });
    }

    @Override
    public void refresh() {
    }

    public void setJson(String json) {
        this.json = json;
    }
}
