/*
 * Sends a JSON body to ExpressApiClient.sendSmsDispatch and receives a list of SmsSendStatusBean.
 * The body comes from setJson and is read when load runs. Call setJson before load, or null is
 * sent. Success goes to loadSuccess, a failure's message to loadFail, and refresh does nothing.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;

public class SmsSendStatusModel extends BaseModel<BaseResponse<ArrayList<SmsSendStatusBean>>> {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // In this call the JSON comes first and the observer second, the reverse of most calls in
        // these models.
        ExpressApiClient.getInstance().sendSmsDispatch(getJson(), new BaseObserver<BaseResponse<ArrayList<SmsSendStatusBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<SmsSendStatusBean>> value) {
                loadSuccess(value);
            }
        });
    }

    @Override
    public void refresh() {
    }
}
