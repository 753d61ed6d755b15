/*
 * Requests express names for the stored JOB_NUMBER, an express code and an operation type, then
 * forwards the BaseResponse<ArrayList<ExpressNameBean>> to listeners. Callers set the code and the
 * type before load. The job number is read from SPUtils on each load, so a changed stored value
 * applies from the next request onward.
 */
package com.talnelin.network.model;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

import java.util.ArrayList;

public class GetExpressDataModel extends BaseModel<BaseResponse<ArrayList<ExpressNameBean>>> {


    private String expressCode;
    private String optType;

    /**
     * A null or empty code is sent as the literal "EMPTY", so the request never carries an empty
     * code; for example, setExpressCode("") followed by load sends "EMPTY".
     */
    public String getExpressCode() {
        if(TextUtils.isEmpty(expressCode)){
            return "EMPTY";
        }
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    /**
     * Unlike the express code, a missing operation type is passed through as null.
     */
    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }


    @Override
    public void load() {
        ExpressApiClient.getInstance().queryExpressNames(SPUtils.getStringValue("JOB_NUMBER"),getExpressCode(),getOptType(),new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                GetExpressDataModel.this.loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> reponse) {
                GetExpressDataModel.this.loadSuccess(reponse);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
