/*
 * Queries sign templates as soon as the view model is built and publishes the list on LiveDataBus
 * under keyPrefix + "_signTemplateData". The two-argument constructor, which the factory uses,
 * creates the model, registers this object, passes the JSON and starts the load; there is no other
 * load method, so one instance makes one request. Every failure posts null to the same key; code
 * 4003 then posts INVALID_TOKEN on "VIEW_STATUS", while other failures toast the server message.
 */
package com.talnelin.scan.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.scan.model.QuerySignTemplateModel;
import com.talnelin.scan.model.QueryStationDataModel;

import java.util.List;

public class SelectExpressSingerViewModel extends MvvmBaseViewModel<ViewStatusListener,
        QuerySignTemplateModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    //查询签收模板
    private QuerySignTemplateModel signTemplateModel;

    private String keyPrefix;

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // Because the load starts in the constructor, a response that returns while no page view
        // is attached is dropped here and nothing is posted.
        if(getPageView() == null) {
            return;
        }
        if(response == null) {
            return;
        }
        if(response.code == 200) {
            if(model instanceof QuerySignTemplateModel) {
                // Key example: prefix "sign" gives "sign_signTemplateData".
                LiveDataBus.get().with(keyPrefix + "_signTemplateData", List.class).postValue(response.data);
            }
        } else if(response.code == 4003) {
            dispatchFailureModel(model, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        } else {
            dispatchFailureModel(model, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }
    }

    /**
     * For the template model a null is posted so observers of the list key see the request end
     * without data.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        if(null !=model && model instanceof QuerySignTemplateModel) {
            LiveDataBus.get().with(keyPrefix + "_signTemplateData", List.class).postValue(null);
        }
    }

    public SelectExpressSingerViewModel(){
    }
    public SelectExpressSingerViewModel(String prefix, String params) {
        this.keyPrefix = prefix;
        signTemplateModel = new QuerySignTemplateModel();
        // The listener is registered before load is called, so the model has this object to call
        // back when the response returns.
        signTemplateModel.register(this);
        signTemplateModel.setJson(params);
        signTemplateModel.load();
    }

    public static class SelectExpressSingerViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String params;

        public SelectExpressSingerViewModelFactory(String keyPrefix, String params) {
            this.keyPrefix = keyPrefix;
            this.params = params;
        }

        /**
         * modelClass is not consulted; each call builds a new instance, and since construction
         * starts the load, each call also sends a new query.
         */
        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SelectExpressSingerViewModel(keyPrefix, params);
        }
    }

}
