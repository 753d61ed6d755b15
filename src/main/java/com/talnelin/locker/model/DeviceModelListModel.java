/*
 * Fetches a paged list of DeviceModelListBean through queryCollectionList, sending the JSON held
 * from setJson. The observer hands the whole paged response to loadSuccess and only the
 * exception's message to loadFail. load reads the JSON at the moment it runs, so a setJson made
 * after load affects only the next request. refresh has an empty body.
 */
package com.talnelin.locker.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeviceModelListBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

public class DeviceModelListModel extends BaseModel<BaseResponse<BasePageResponseBean<DeviceModelListBean>>> {
    private String json;
    public String getJson() {
        return json;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryCollectionList(getJson(), new BaseObserver<BaseResponse<BasePageResponseBean<DeviceModelListBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<DeviceModelListBean>> response) {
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
