/*
 * Fetches the maintenance settings of a receiving outlet from the express API using a token and a
 * JSON query. The result goes to BaseModel's success path and any error to its failure path.
 * Callers set both fields before calling load, because load reads them through the getters at call
 * time. refresh is empty, so load is the only way to start a request.
 */
package com.talnelin.usercenter.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 *@Note 查询接受网点维护信息
 */
public class GetSpearInforModel extends BaseModel<BaseResponse<SpearListItemBean>>{
    private String token;
    private String json;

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
        // Token comes first and JSON second in this call, while the update and validate models
        // pass JSON first, so keep the order in step with querySpearList.
        ExpressApiClient.getInstance().querySpearList(new BaseObserver<BaseResponse<SpearListItemBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Only the error's message is passed on, as a BaseErrorResponse.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<SpearListItemBean> baseResponse) {
                loadSuccess(baseResponse);
            }
        }, getToken(), getJson() );
    }
}
