/*
 * Saves edited maintenance settings by sending a JSON body and a token to the express API's update
 * call. The raw BaseResponse is reported to listeners, and SpearSettingViewModel reads only its
 * code and message. Both fields must be set before load; refresh is empty.
 */
package com.talnelin.usercenter.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 *@Note 保存修改维护信息
 */
public class SpearSettingUpdateModel extends BaseModel<BaseResponse>{

    private String json;

    private String token;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        // This call takes JSON first and token second, the reverse of querySpearList.
        ExpressApiClient.getInstance().updateEmpExpress(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // A returned response is not yet a saved change; the listener treats only code 200
                // as success.
                loadSuccess(baseResponse);
            }
        }, getJson(), getToken());
    }
}
