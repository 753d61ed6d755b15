/*
 * Runs the loads behind the home page and hands each result to observers through LiveDataBus
 * instead of calling the page directly. Each load method builds its model on first use, registers
 * this object as listener and starts it; the model then calls back onLoadFinish or onLoadFail.
 * Successful data goes to a key fixed per model type, failures post null to that same key, and
 * code 4003 posts INVALID_TOKEN on the shared "VIEW_STATUS" key. detachUI unregisters, cancels and
 * clears every model field that is set.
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
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.scan.model.QueryExpressStationModel;
import com.talnelin.scan.model.QuerySignTemplateModel;
import com.talnelin.scan.model.home.GetHomeTodayDataModel;
import com.talnelin.scan.model.home.GetPushFailDataModel;

import java.util.List;

public class HomePageViewModel extends MvvmBaseViewModel<ViewStatusListener,
        QuerySignTemplateModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    /**
     * Created on first use by the matching load method and reset to null by detachUI; between
     * those, the same instance serves every load.
     */
    private GetHomeTodayDataModel homeTodayDataModel;
    private GetPushFailDataModel pushFailDataModel;
    private QueryExpressStationModel expressStationModel;

    public HomePageViewModel() {
    }

    public HomePageViewModel(String argument) {
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // A result that arrives with no page view attached, or a null response, is dropped:
        // observers get nothing, not even the null that a failure posts.
        if(getPageView() == null) {
            return;
        }
        if(response == null) {
            return;
        }
        // Code 200 routes response.data by the model's runtime type; the cast to the key's type
        // throws ClassCastException if the data is of another type.
        if(response.code == 200) {
            if(model instanceof QueryExpressStationModel) {
                LiveDataBus.get().with("stationInforListForThreeCode", List.class).postValue((List) response.data);
            } else if(model instanceof GetHomeTodayDataModel) {
                LiveDataBus.get().with("getHomeTodayData", DaliyOrgemBean.class).postValue((DaliyOrgemBean) response.data);
            } else if(model instanceof GetPushFailDataModel) {
                LiveDataBus.get().with("getPushFailData", PushFailResponseEntity.class).postValue((PushFailResponseEntity) response.data);
            }
        }
        else if(response.code == 4003) {
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        } else {
            // Any other code takes the same path as onLoadFail, using the message and waybill
            // number carried in the response.
            dispatchFailureModel(model, response);
        }
    }

    private void dispatchFailureModel(BaseModel model, BaseErrorResponse response) {
        dispatchFailureModel(model, response.waybillNo, response.message);
    }
    private void dispatchFailureModel(BaseModel model, BaseResponse response) {
        dispatchFailureModel(model, response.waybillNo, response.message);
    }

    /**
     * Both overloads end here. For the three known model types a null is posted to that type's key
     * and no toast is shown; only a model of another type gets a toast with the message. A null
     * model posts and shows nothing.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo, String message) {
        if(model != null) {
            if(model instanceof QueryExpressStationModel) {
                LiveDataBus.get().with("stationInforListForThreeCode", List.class).postValue(null);
            } else if(model instanceof GetHomeTodayDataModel) {
                LiveDataBus.get().with("getHomeTodayData", DaliyOrgemBean.class).postValue(null);
            } else if(model instanceof GetPushFailDataModel) {
                LiveDataBus.get().with("getPushFailData", PushFailResponseEntity.class).postValue(null);
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), message);
            }
        }
    }

    public void loadHomeTodayData(){
        // The first call builds the model and registers this view model as its listener; later
        // calls start the same model again.
        if(null == homeTodayDataModel) {
            homeTodayDataModel = new GetHomeTodayDataModel();
            homeTodayDataModel.register(this);
        }
        homeTodayDataModel.load();
    }

    public void loadPushFailData(String json){
        if(null == pushFailDataModel) {
            pushFailDataModel = new GetPushFailDataModel();
            pushFailDataModel.register(this);
        }
        // With a reused model, each call hands over its own JSON before starting the load.
        pushFailDataModel.setJson(json);
        pushFailDataModel.load();
    }

    @Override
    public void detachUI() {
        // Each existing model is unregistered, cancelled and set to null, so a later load call
        // builds and registers a new one.
        super.detachUI();
        if(expressStationModel != null) {
            expressStationModel.unRegister(this);
            expressStationModel.cancel();
            expressStationModel = null;
        }
        if(homeTodayDataModel != null) {
            homeTodayDataModel.unRegister(this);
            homeTodayDataModel.cancel();
            homeTodayDataModel = null;
        }
        if(pushFailDataModel != null) {
            pushFailDataModel.unRegister(this);
            pushFailDataModel.cancel();
            pushFailDataModel = null;
        }
    }

    public static class HomePageViewModelFactory implements ViewModelProvider.Factory {
        private String argument;

        public HomePageViewModelFactory(String argument) {
            this.argument = argument;
        }

        /**
         * modelClass is not consulted: every call returns a new HomePageViewModel built with the
         * stored argument, cast unchecked to T.
         */
        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new HomePageViewModel(argument);
        }
    }
}
