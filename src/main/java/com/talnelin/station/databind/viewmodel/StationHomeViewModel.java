/*
 * Loads daily station statistics for the home page through a StationDailyModel. It posts the raw
 * response data on the "station_home_static_data" LiveDataBus channel. The no-argument constructor
 * registers this object as the model's listener, and loadStationHome replaces the request JSON and
 * starts a load. Any failure posts "finishListReFresh" on the channel of the same name. Code 4003
 * then posts INVALID_TOKEN to "VIEW_STATUS"; other failures show the server message.
 */
package com.talnelin.station.databind.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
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
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.station.model.StationDailyModel;

/**
 * 驿站主页面ViewModel
 */
public class StationHomeViewModel extends MvvmBaseViewModel<ViewStatusListener, StationDailyModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    protected StationDailyModel stationDailyModel;

    /**
     * The string becomes the model's request JSON. The factory below passes its only argument
     * here.
     */
    public StationHomeViewModel(String json) {
        this();
        this.stationDailyModel.setJson(json);
    }
    public StationHomeViewModel() {
        this.stationDailyModel = new StationDailyModel();
        this.stationDailyModel.register(this);
    }



    /**
     * Recreates and registers the model if it is null. It then overwrites the JSON before load, so
     * the latest argument is what gets sent.
     */
    public void loadStationHome(String json){
        if (stationDailyModel==null){
            stationDailyModel = new StationDailyModel();
            stationDailyModel.register(this);
        }
        stationDailyModel.setJson(json);
        stationDailyModel.load();
    }



    private void dispatchFailureModel(BaseModel processModel, String flag) {
        if (processModel != null) {
            if (processModel instanceof StationDailyModel) {
                // Every failure posts the same fixed string, so observers learn only that a load
                // ended.
                LiveDataBus.get().with("finishListReFresh", String.class).postValue("finishListReFresh");
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel processModel, BaseErrorResponse response) {
        dispatchFailureModel(processModel, response.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
    }

    @Override
    public void onLoadFinish(BaseModel processModel, BaseResponse response) {
        if (getPageView() == null) {
            return;
        }

        if (response == null) {
            return;
        }

        if (response.code == 200){
            // A success reported by any other model is ignored.
            if (!(processModel instanceof StationDailyModel)) {
                return;
            }

            LiveDataBus.Channel liveData = LiveDataBus.get().with("station_home_static_data", StationDaliyBean.class);
            // response.data is posted unchanged, even when it is null. The channel key has no
            // prefix, so every observer of it receives the data.
            liveData.postValue(response.data);
        }else if (response.code == 4003){
            dispatchFailureModel(processModel, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        }else{
            dispatchFailureModel(processModel, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }

    }

    /**
     * Its single string, stored in the field named busKeyPrefix, reaches the JSON constructor,
     * whatever class is requested.
     */
    public static class StationInOrOutViewModelFactory implements ViewModelProvider.Factory {

        private String  busKeyPrefix;

        public StationInOrOutViewModelFactory( String busKeyPrefix) {

            this.busKeyPrefix = busKeyPrefix;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new StationHomeViewModel(busKeyPrefix);
        }
    }

}
