/*
 * Loads per-station counts through a StationDailyModel and posts them on LiveDataBus as list item
 * view models. Every bus key starts with busKeyPrefix. The prefix also picks whether the
 * in-station or the out-station list is shown, by containing "入库" or "出库". The constructor
 * registers this object as the model's listener, so onLoadFinish and onLoadFail receive each
 * result. Server errors show a toast, while code 4003 posts INVALID_TOKEN on the shared
 * "VIEW_STATUS" channel.
 */
package com.talnelin.station.databind.viewmodel;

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
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.station.R;
import com.talnelin.station.model.ScanRecordModel;
import com.talnelin.station.model.StationDailyModel;

import java.util.ArrayList;

public class QueryStationViewModel extends MvvmBaseViewModel<ViewStatusListener, ScanRecordModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse>{

    private String busKeyPrefix;

    protected StationDailyModel stationCountModel;

    public QueryStationViewModel() {
        this.stationCountModel = new StationDailyModel();
        this.stationCountModel.register(this);
    }

    /**
     * Used by the factory below. The prefix must be set before any result arrives, because every
     * posted key and the list choice are built from it.
     */
    public QueryStationViewModel(String json, String busKey) {
        this();
        this.busKeyPrefix = busKey;
        this.stationCountModel.setJson(json);
    }


    /**
     * Rebuilds and re-registers the model if it is null. It then replaces the request JSON before
     * loading, so each call sends the JSON it was given.
     */
    public void loadStationCount(String json){
        if (stationCountModel==null){
            stationCountModel = new StationDailyModel();
            stationCountModel.register(this);
        }
        stationCountModel.setJson(json);
        stationCountModel.load();
    }

    private void dispatchFailureModel(BaseModel processModel, String flag) {
        // Only a ScanRecordModel failure posts here, setting "<prefix>_isLastPage" to false. A
        // StationDailyModel failure is reported only by the toast or by the token status.
        if (processModel != null) {
            if (processModel instanceof ScanRecordModel) {
                LiveDataBus.get().with(busKeyPrefix + "_isLastPage", Boolean.class).postValue(false);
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
        // Results arriving while no page view is attached are dropped, so nothing is posted for a
        // view that is gone.
        if (getPageView() == null) {
            return;
        }
        if (response == null) {
            return;
        }
        if (response.code == 200){
            if ( processModel instanceof StationDailyModel) {
                if (response.data == null) {
                    LiveDataBus.get().with(busKeyPrefix + "_StationCountList", ArrayList.class).postValue(null);
                    return;
                }
                ArrayList<StationDaliyBean.StationCountBean> datas = new ArrayList<>();
                // 入库列表有数据时不再取出库列表
                if (busKeyPrefix.contains("入库")
                        && ((StationDaliyBean) response.data).inStationList != null&& ((StationDaliyBean) response.data).inStationList.size() > 0) {
                    // Reached only when the prefix contains "入库" and inStationList has entries.
                    datas.addAll(((StationDaliyBean) response.data).inStationList);
                } else if (busKeyPrefix.contains("出库")){
                    // Example: a prefix containing "入库" with an empty inStationList falls through
                    // to here. It adds outStationList only if the prefix also contains "出库";
                    // otherwise datas stays empty and null is posted below.
                    if (((StationDaliyBean) response.data).outStationList != null&& ((StationDaliyBean) response.data).outStationList.size() > 0) {
                        datas.addAll(((StationDaliyBean) response.data).outStationList);
                    }
                }
                // An empty result posts null rather than an empty list, the same signal as missing
                // response data.
                if (datas.size() <= 0) {
                    LiveDataBus.get().with(busKeyPrefix + "_StationCountList", ArrayList.class).postValue(null);
                    return;
                }

                ArrayList<LeftContentRightArrowItemViewModel> items = new ArrayList<>();
                for (StationDaliyBean.StationCountBean item : datas) {
                    // Each row uses stationName as its title, stationNum turned into text as its
                    // description, and stationCode as its id. The colors are read from resources.
                    LeftContentRightArrowItemViewModel itemViewModel = new LeftContentRightArrowItemViewModel();
                    itemViewModel.title = item.stationName;
                    itemViewModel.titleColor = BaseApplication.getAppContext().getResources().getColor(R.color.color_303133);
                    itemViewModel.id = item.stationCode;
                    itemViewModel.desc = item.stationNum + "";
                    itemViewModel.descColor = BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color);
                    items.add(itemViewModel);
                }
                LiveDataBus.get().with(busKeyPrefix + "_StationCountList", ArrayList.class).postValue(items);
            }
        }else if (response.code == 4003){
            // For 4003, the paging reset still runs before INVALID_TOKEN is posted, and no toast
            // is shown.
            dispatchFailureModel(processModel, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        }else{
            dispatchFailureModel(processModel, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }
    }

    public static class QueryStationViewModelFactory implements ViewModelProvider.Factory {

        private String json;
        private String busKeyPrefix;

        public QueryStationViewModelFactory(String json, String busKeyPrefix) {
            this.json = json;
            this.busKeyPrefix = busKeyPrefix;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Passes its JSON and prefix to the two-argument constructor, whatever class is
            // requested.
            return (T) new QueryStationViewModel(json, busKeyPrefix);
        }
    }
}
