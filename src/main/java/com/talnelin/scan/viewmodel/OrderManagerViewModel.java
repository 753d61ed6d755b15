/*
 * Drives an order list screen: paged list queries, a start-now action and cancelling a waiting
 * delivery, each through its own model with this object as listener. Results go out on LiveDataBus
 * keys prefixed with keyPrefix, so the page observes keys such as prefix + "_list_data" rather
 * than being called directly. The two-argument constructor builds and registers the list model at
 * once; the other two models are built on first use. List failures post null to the list key; code
 * 4003 posts INVALID_TOKEN on "VIEW_STATUS", and code 4101 is reported on the start-now key.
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
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.model.ImmediatelyStartModel;
import com.talnelin.scan.model.CancleWaitDeliveryModel;
import com.talnelin.scan.model.QueryOrderManagerListModel;

import java.util.List;

public class OrderManagerViewModel extends MvvmBaseViewModel<ViewStatusListener, QueryOrderManagerListModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private QueryOrderManagerListModel queryOrderManagerListModel;
    private ImmediatelyStartModel immediatelyStartModel;
    private CancleWaitDeliveryModel cancelWaitDeliveryModel;

    private String keyPrefix;

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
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
            if(model instanceof QueryOrderManagerListModel) {
                // A null body posts null to the list key and returns before "_isLastPage" is
                // posted.
                if (response.data == null) {
                    LiveDataBus.get().with(keyPrefix + "_list_data", List.class).postValue(null);
                    return;
                }
                // Last-page flag from the bean's page count and page number: pages 3 with pageNo 3
                // posts true, pageNo 2 posts false.
                LiveDataBus.get().with(keyPrefix + "_isLastPage", Boolean.class).postValue(((BasePageResponseBean) response.data).pages == ((BasePageResponseBean) response.data).pageNo);
                // A null or empty resultData posts null, the same value a failure posts, so
                // observers can't tell an empty page from a failed one by the value alone.
                if (((BasePageResponseBean) response.data).resultData != null && ((BasePageResponseBean) response.data).resultData.size() > 0) {
                    LiveDataBus.get().with(keyPrefix + "_list_data", List.class).postValue(((BasePageResponseBean) response.data).resultData);
                } else {
                    LiveDataBus.get().with(keyPrefix + "_list_data", List.class).postValue(null);
                }
            } else if(model instanceof ImmediatelyStartModel) {
                // Success is posted as the string "true"; the key is keyPrefix directly followed
                // by "immediately_start_success", with no underscore between them.
                LiveDataBus.get().with(keyPrefix + "immediately_start_success", String.class).postValue("true");
            } else if(model instanceof CancleWaitDeliveryModel) {
                // The key is keyPrefix directly followed by "cancle_success"; the posted value is
                // true.
                LiveDataBus.get().with(keyPrefix + "cancle_success", boolean.class).postValue(true);
            }
        } else if(response.code == 4003) {
            dispatchFailureModel(model, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        } else if(response.code == 4101) {
            LiveDataBus.get().with(keyPrefix + "immediately_start_success", String.class).postValue("4101");
        } else {
            dispatchFailureModel(model, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }
    }

    /**
     * Only the list model gets a null posted to its key; for the other two models nothing is
     * posted here, and the caller's toast, where there is one, is the only signal.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        if(null !=model && model instanceof QueryOrderManagerListModel) {
            LiveDataBus.get().with(keyPrefix + "_list_data", List.class).postValue(null);
        }
    }

    public void cancelWaitDelivery(String json){
        if(null == cancelWaitDeliveryModel) {
            cancelWaitDeliveryModel = new CancleWaitDeliveryModel();
            cancelWaitDeliveryModel.register(this);
        }
        cancelWaitDeliveryModel.setJson(json);
        cancelWaitDeliveryModel.load();
    }

    /**
     * After the two-argument constructor the model already exists, so this sets the JSON and
     * loads; after the no-argument constructor it is built here on first use.
     */
    public void queryOrderList(String json) {
        if (null == queryOrderManagerListModel) {
            queryOrderManagerListModel = new QueryOrderManagerListModel();
            queryOrderManagerListModel.register(this);
        }
        queryOrderManagerListModel.setJson(json);
        queryOrderManagerListModel.load();
    }

    public void immediatelyStart(String json) {
        if (null == immediatelyStartModel) {
            immediatelyStartModel = new ImmediatelyStartModel();
            immediatelyStartModel.register(this);
        }
        immediatelyStartModel.setJson(json);
        immediatelyStartModel.load();
    }

    public OrderManagerViewModel(){
    }

    /**
     * The list model is built and registered here, but no request starts until queryOrderList is
     * called.
     */
    public OrderManagerViewModel(String prefix, String argument) {
        this.keyPrefix = prefix;
        this.queryOrderManagerListModel = new QueryOrderManagerListModel();
        queryOrderManagerListModel.register(this);
    }

    public static class OrderManagerViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String secondArgument;

        public OrderManagerViewModelFactory(String keyPrefix, String secondArgument) {
            this.keyPrefix = keyPrefix;
            this.secondArgument = secondArgument;
        }

        /**
         * modelClass is not consulted; every call returns a new OrderManagerViewModel with the
         * stored prefix and second argument.
         */
        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new OrderManagerViewModel(keyPrefix, secondArgument);
        }
    }

}
