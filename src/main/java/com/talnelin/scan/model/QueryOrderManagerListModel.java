/*
 * Fetches a page of NoCarOrderManagerItemViewModel items through queryNoCarOrderManagerList with
 * the json string from setJson. It reports the page to loadSuccess or the error message to
 * loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * The response type carries NoCarOrderManagerItemViewModel items inside a BasePageResponseBean,
 * and loadSuccess receives it with no conversion step in this class.
 */
public class QueryOrderManagerListModel extends BaseModel<BaseResponse<BasePageResponseBean<NoCarOrderManagerItemViewModel>>> {

    public String getJson() {
        return json;
    }

    /**
     * Request argument, null until setJson is called; load reads it at call time.
     */
    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryNoCarOrderManagerList(new BaseObserver<BaseResponse<BasePageResponseBean<NoCarOrderManagerItemViewModel>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<BasePageResponseBean<NoCarOrderManagerItemViewModel>> response) {
                loadSuccess(response);
            }
        }, getJson());
    }
}
