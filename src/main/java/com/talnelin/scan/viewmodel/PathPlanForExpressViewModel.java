/*
 * Requests route plan data through a single QueryPathPlanDataModel and publishes the result list
 * on the fixed LiveDataBus key "query_path_plan_data". loadPathPlan creates and registers the
 * model on first use, then sets the JSON and loads; the model calls back onLoadFinish or
 * onLoadFail. On failure the key receives null and the server message is toasted; code 4003
 * instead posts INVALID_TOKEN on "VIEW_STATUS".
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
import com.talnelin.scan.model.QueryPathPlanDataModel;

import java.util.List;

public class PathPlanForExpressViewModel extends MvvmBaseViewModel<ViewStatusListener,
        QueryPathPlanDataModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private QueryPathPlanDataModel pathPlanDataModel;

    public PathPlanForExpressViewModel() {
    }

    public PathPlanForExpressViewModel(String argument) {
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // With no page view attached or a null response, nothing is posted.
        if(getPageView() == null) {
            return;
        }
        if(response == null) {
            return;
        }
        if(response.code == 200) {
            if(model instanceof QueryPathPlanDataModel) {
                LiveDataBus.get().with("query_path_plan_data", List.class).postValue(response.data);
            }
        } else if(response.code == 4003) {
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        } else {
            // Other codes share the onLoadFail path, so a rejected request looks the same to
            // observers as one that failed to load.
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
     * For a path plan model a null goes to the data key first; then the message is toasted for
     * every non-null model, whatever its type. A null model does neither.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo, String message) {
        if(model != null) {
            if(model instanceof QueryPathPlanDataModel) {
                LiveDataBus.get().with("query_path_plan_data", List.class).postValue(null);
            }
            ToastUtils.showToast(BaseApplication.getAppContext(), message);
        }
    }

    /**
     * 调用路由查询接口，然后将结果刷新到UI
     */
    public void loadPathPlan(String json){
        // Built once; later calls replace the JSON and start the same model again.
        if(null == pathPlanDataModel) {
            pathPlanDataModel = new QueryPathPlanDataModel();
            pathPlanDataModel.register(this);
        }
        pathPlanDataModel.setJson(json);
        pathPlanDataModel.load();
    }

    public static class PathPlanForExpressViewModelFactory implements ViewModelProvider.Factory {
        private String argument;

        public PathPlanForExpressViewModelFactory(String argument) {
            this.argument = argument;
        }

        /**
         * modelClass is not consulted; every call returns a new PathPlanForExpressViewModel with
         * the stored argument.
         */
        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PathPlanForExpressViewModel(argument);
        }
    }

}
