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
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().sendSmsDispatch(getPhone(), new BaseObserver<BaseResponse<ArrayList<SmsSendStatusBean>>>(null) {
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
