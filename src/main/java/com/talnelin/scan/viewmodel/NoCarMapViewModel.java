/*
 * Runs three vehicle map queries and publishes each result on LiveDataBus under a key built from
 * keyPrefix, so separate instances with different prefixes post to different data keys. Each load
 * method creates its model on first call, registers this object as listener, sets the JSON body
 * and starts the load; results come back through onLoadFinish or onLoadFail. Failures and non-200
 * codes show the server message as a toast, except code 4003, which posts INVALID_TOKEN on the
 * shared "VIEW_STATUS" key.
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
import com.talnelin.network.common.api.bean.QueryVehiclePositionResp;
import com.talnelin.network.common.api.bean.QueryVehicleStationResp;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.scan.model.QuerySignTemplateModel;
import com.talnelin.scan.model.SingleCarModel;
import com.talnelin.scan.model.TrackCarMapModel;
import com.talnelin.scan.model.UseCarMapModel;

import java.util.List;

public class NoCarMapViewModel extends MvvmBaseViewModel<ViewStatusListener,
        QuerySignTemplateModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private UseCarMapModel useCarMapModel;
    private SingleCarModel singleCarModel;

    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null and
     * string concatenation makes every data key begin with "null".
     */
    private String keyPrefix;
    private TrackCarMapModel trackCarMapModel;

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
            if(model instanceof UseCarMapModel) {
                QueryVehicleStationResp resp = (QueryVehicleStationResp) response.data;
                // Key example: prefix "map1" gives "map1_use_car_map_data", and the whole response
                // body is posted.
                LiveDataBus.get().with(keyPrefix + "_use_car_map_data", QueryVehicleStationResp.class).postValue(response.data);
            } else if(model instanceof TrackCarMapModel) {
                // Only the resultData list of the paged bean is posted; a null data field posts
                // null instead of reading resultData from a null reference.
                LiveDataBus.get().with(keyPrefix + "_track_car_map_data", List.class).postValue(response.data == null ? null : ((BasePageResponseBean) response.data).resultData);

            } else if(model instanceof SingleCarModel) {
                LiveDataBus.get().with(keyPrefix + "_query_car_position_data", QueryVehiclePositionResp.class).postValue(response.data);
            }
        } else if(response.code == 4003) {
            dispatchFailureModel(model, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        } else {
            dispatchFailureModel(model, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }
    }

    private void dispatchFailureModel(BaseModel model, String waybillNo) {
    }

    /**
     * One model per query type is kept; each call replaces the JSON before loading again.
     */
    public void loadTrackCarMap(String json){
        if(null == trackCarMapModel) {
            trackCarMapModel = new TrackCarMapModel();
            trackCarMapModel.register(this);
        }
        trackCarMapModel.setJson(json);
        trackCarMapModel.load();
    }

    public void loadUseCarMap(String json){
        if(null == useCarMapModel) {
            useCarMapModel = new UseCarMapModel();
            useCarMapModel.register(this);
        }
        useCarMapModel.setJson(json);
        useCarMapModel.load();
    }

    /**
     * 单车
     */
    public void loadSingleCar(String json){
        // Built on first use and kept, so repeated calls reuse one registered model.
        if(null == singleCarModel) {
            singleCarModel = new SingleCarModel();
            singleCarModel.register(this);
        }
        singleCarModel.setJson(json);
        singleCarModel.load();
    }

    public NoCarMapViewModel(){
    }

    /**
     * prefix scopes every data key this instance posts.
     */
    public NoCarMapViewModel(String prefix, String argument) {
        keyPrefix = prefix;
    }

    public static class NoCarMapViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String secondArgument;

        public NoCarMapViewModelFactory(String keyPrefix, String secondArgument) {
            this.keyPrefix = keyPrefix;
            this.secondArgument = secondArgument;
        }

        /**
         * modelClass is not consulted; every call builds a NoCarMapViewModel from the stored
         * prefix and second argument.
         */
        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new NoCarMapViewModel(keyPrefix, secondArgument);
        }
    }

}
