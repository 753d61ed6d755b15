/*
 * Fetches an AddressAggregationResponse through queryAddressAggregation using the stored json
 * string. It passes the full BaseResponse to loadSuccess or the error message to loadFail.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.response.AddressAggregationResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class QueryAddressAggregationModel extends BaseModel<BaseResponse<AddressAggregationResponse>> {

    public String getJson() {
        return json;
    }

    /**
     * Set via setJson before load; load reads it when building the request, and a null value is
     * passed as is.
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
        ExpressApiClient.getInstance().queryAddressAggregation(new BaseObserver<BaseResponse<AddressAggregationResponse>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<AddressAggregationResponse> response) {
                // No unwrapping happens here, so listeners get the BaseResponse envelope rather
                // than the AddressAggregationResponse alone.
                loadSuccess(response);
            }
        }, getJson());
    }
}
