/*
 * Loads station direct-delivery records plus the station or brand choices used with them, posting
 * each result on LiveDataBus keys built from keyPrefix. The two-argument constructor creates and
 * registers the record model with its initial JSON and an express-station model; loadRecords and
 * loadBrandList create their models on demand, replace the JSON and load. Records and express
 * stations are posted as raw lists, while brand results are converted to ExpressStationBean
 * entries on the same express_station_data key, so observers of that key receive either stations
 * or brands. Failures post null to the key that model feeds.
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
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.entity.response.StationBrandListBean;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.scan.model.QueryExpressStationModel;
import com.talnelin.scan.model.QueryStationBrandListModel;
import com.talnelin.scan.model.QueryStationDirectRecordModel;

import java.util.ArrayList;
import java.util.List;

public class StationDirectRecordViewModel extends MvvmBaseViewModel<ViewStatusListener, QueryStationDirectRecordModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {
    private String keyPrefix;
    private QueryExpressStationModel expressStationModel;
    private QueryStationBrandListModel brandListModel;

    public static class StationDirectRecordViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String json;

        public StationDirectRecordViewModelFactory(String keyPrefix, String json) {
            this.keyPrefix = keyPrefix;
            this.json = json;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds a StationDirectRecordViewModel; the unchecked cast holds only when
            // this type is requested.
            return (T) new StationDirectRecordViewModel(keyPrefix, json);
        }
    }

    public StationDirectRecordViewModel() {
    }

    /**
     * Both models are built and registered up front; the record model gets its first JSON here but
     * loads only when loadRecords is called.
     */
    public StationDirectRecordViewModel(String keyPrefix, String json) {
        this.keyPrefix = keyPrefix;
        model = new QueryStationDirectRecordModel();
        model.register(this);
        model.setJson(json);
        expressStationModel = new QueryExpressStationModel();
        expressStationModel.register(this);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        if (getPageView() == null) {
            return;
        }
        if (response == null) {
            return;
        }
        if (response.code == 200) {
            if (model instanceof QueryStationDirectRecordModel) {
               // Record data is posted as-is, cast to List with no conversion or empty check, so
               // observers may receive null or an empty list.
               LiveDataBus.get().with(keyPrefix + "record_data", List.class).postValue((List) response.data);
            } else if (model instanceof QueryExpressStationModel) {
                LiveDataBus.get().with(keyPrefix + "express_station_data", List.class).postValue((List) response.data);
            }else if(model instanceof QueryStationBrandListModel){
                List<ExpressStationBean> brandBeans = new ArrayList<>();
                // Each brand maps endCodeBrandName to stationName and endCodeBrand to stationCode,
                // reusing the station bean shape; null or empty data posts an empty list, not
                // null.
                if(response.data != null && ((ArrayList<StationBrandListBean>)response.data).size() > 0){
                    for (StationBrandListBean bean: ((ArrayList<StationBrandListBean>)response.data)){
                        ExpressStationBean station = new ExpressStationBean();
                        station.stationName = bean.endCodeBrandName;
                        station.stationCode = bean.endCodeBrand;
                        brandBeans.add(station);
                    }
                }
                LiveDataBus.get().with(keyPrefix + "express_station_data", List.class).postValue(brandBeans);
            }

        } else {
            if (response.code == 4003) {
                dispatchFailureModel(model, response.waybillNo);
                LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            } else {
                dispatchFailureModel(model, response.waybillNo);
                ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse response) {
        dispatchFailureModel(model, response.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
    }

    /**
     * Creates and registers the brand-list model once, then loads with the latest JSON.
     */
    public void loadBrandList(String json) {
        if(brandListModel == null){
            brandListModel = new QueryStationBrandListModel();
            brandListModel.register(this);
        }
        brandListModel.setJson(json);
        brandListModel.load();
    }



    /**
     * Reuses the record model when the constructor created it; each call replaces its JSON before
     * loading.
     */
    public void loadRecords(String json) {
        if (model == null) {
            model = new QueryStationDirectRecordModel();
            model.register(this);
        }
        model.setJson(json);
        model.load();
    }

    /**
     * Record failures clear record_data; express-station and brand failures both clear
     * express_station_data, the key each of those success paths writes.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        if (model != null) {
            if (model instanceof QueryStationDirectRecordModel) {
                LiveDataBus.get().with(keyPrefix + "record_data", List.class).postValue(null);
            }else if (model instanceof QueryExpressStationModel || model instanceof QueryStationBrandListModel) {
                LiveDataBus.get().with(keyPrefix + "express_station_data", List.class).postValue(null);
            }
        }
    }
}
