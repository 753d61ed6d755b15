/*
 * Looks up express stations through queryExpressStationsByCode, using a json payload and an
 * employee code that are both set before load. It forwards the
 * BaseResponse<ArrayList<ExpressStationBean>> unchanged. Failures reach listeners as a
 * BaseErrorResponse built from the exception message.
 */
package com.talnelin.network.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

import java.util.ArrayList;

public class QueryStationInforWithStationIn extends BaseModel<BaseResponse<ArrayList<ExpressStationBean>>> {

    private String json;

    /**
     * Sent as the last argument, after the json; nothing here checks or defaults it, so an unset
     * code goes out as null.
     */
    private String empCode;

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public void load() {
        // Both getters run when load is called, so later setter calls affect only the next
        // request.
        ExpressApiClient.getInstance().queryExpressStationsByCode( new BaseObserver<BaseResponse<ArrayList<ExpressStationBean>>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                QueryStationInforWithStationIn.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressStationBean>> reponse) {
                QueryStationInforWithStationIn.this.loadSuccess(reponse);
            }
        },getJson(),getEmpCode());
    }

    @Override
    public void refresh() {

    }
}
