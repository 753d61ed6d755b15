/*
 * A view model that posts address-aggregation query results to the LiveDataBus key
 * query_address_aggregation_data. queryAddressAggregation creates one QueryAddressAggregationModel
 * on first use, registers itself as its listener and loads it with the given JSON. The model
 * reports back through onLoadFinish or onLoadFail. A success posts the response's list. A missing
 * data payload, or a failure of that model, posts null. Code 4003 posts INVALID_TOKEN on
 * VIEW_STATUS instead.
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
import com.talnelin.network.common.api.bean.response.AddressAggregationResponse;
import com.talnelin.scan.model.QueryAddressAggregationModel;

import java.util.List;

public class AddressAggregationViewModel extends MvvmBaseViewModel<ViewStatusListener, QueryAddressAggregationModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private QueryAddressAggregationModel addressModel;

    public AddressAggregationViewModel() {
    }

    public AddressAggregationViewModel(String key) {
    }


    /**
     * A ViewModelProvider factory that ignores the requested class and returns an
     * AddressAggregationViewModel with an unchecked cast to T.
     */
    public static class AddressAggregationViewModelFactory implements ViewModelProvider.Factory {
        private String key;

        public AddressAggregationViewModelFactory(String key) {
            this.key = key;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            return (T) new AddressAggregationViewModel(key);
        }
    }


    public void queryAddressAggregation(String json) {
        // The model is created and registered once, on the first query. Later calls reuse it and
        // replace its JSON before each load.
        if (addressModel == null) {
            addressModel = new QueryAddressAggregationModel();
            addressModel.register(this);
        }
        addressModel.setJson(json);
        addressModel.load();
    }

    private void handleLoadFailure(BaseModel model, String waybillNo, String message) {
        if (model != null) {
            // A failure of the query model clears the list by posting null, with no toast. Any
            // other model gets a toast with the message. A null model is ignored.
            if (model instanceof QueryAddressAggregationModel) {
                LiveDataBus.get().with("query_address_aggregation_data", List.class).postValue(null);
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), message);
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        handleLoadFailure(model, errorResponse.waybillNo, errorResponse.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // Results are dropped when no page view is attached.
        if (getPageView() == null) return;
        //成功状态处理
        if (response == null) {
            return;
        }
        // Only code 200 counts as success. Code 4003 means the token has expired, and every other
        // code takes the failure path.
        if (response.code == 200) {
            if (model instanceof QueryAddressAggregationModel) {
                if (response.data != null) {
                    // The cast assumes the query model returns an AddressAggregationResponse as
                    // its data.
                    AddressAggregationResponse addressResponse = (AddressAggregationResponse)response.data;
                    LiveDataBus.get().with("query_address_aggregation_data", List.class).postValue(addressResponse.list);
                }else{
                    LiveDataBus.get().with("query_address_aggregation_data", List.class).postValue(null);
                }
            } else {
                // A 200 from any other model posts nothing.
                return;
            }
            //登录过期处理
        } else if (response.code == 4003) {
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            //失败处理
        } else {
            handleLoadFailure(model, response.waybillNo, response.message);
        }


    }


}
