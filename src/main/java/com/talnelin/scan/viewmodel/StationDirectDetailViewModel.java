/*
 * Loads pages of station direct-delivery scan records and turns each record into an
 * AddressItemViewViewModel row for a list. The two-argument constructor builds and registers the
 * detail model with its first JSON; loadDetail reuses it, or creates it if missing, swaps in new
 * JSON and loads. onLoadFinish posts whether the page is the last one on keyPrefix + "_isLastPage"
 * and the rows on keyPrefix + "record_data", where null means no rows or a failure. A 4003 code
 * also posts INVALID_TOKEN on the shared VIEW_STATUS key, and other errors show a toast.
 */
package com.talnelin.scan.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.scan.R;
import com.talnelin.scan.model.QueryExpressStationModel;
import com.talnelin.scan.model.QueryStationDirectDetailDataModel;
import com.talnelin.scan.model.QueryStationDirectRecordModel;

import java.util.ArrayList;
import java.util.List;

public class StationDirectDetailViewModel extends MvvmBaseViewModel<ViewStatusListener, QueryStationDirectDetailDataModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {
    /**
     * "record_data" and "express_station_data" are appended with no separator, so a prefix of
     * "detail" gives "detailrecord_data", while "_isLastPage" keeps its underscore; observers must
     * build keys the same way.
     */
    private String keyPrefix;

    public static class StationDirectDetailViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String json;

        public StationDirectDetailViewModelFactory(String keyPrefix, String json) {
            this.keyPrefix = keyPrefix;
            this.json = json;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds a StationDirectDetailViewModel; the unchecked cast holds only when
            // this type is requested.
            return (T) new StationDirectDetailViewModel(keyPrefix, json);
        }
    }

    public StationDirectDetailViewModel() {
    }

    /**
     * Prepares the model with its initial JSON but does not load it; the first fetch happens on
     * loadDetail.
     */
    public StationDirectDetailViewModel(String keyPrefix, String json) {
        this.keyPrefix = keyPrefix;
        model = new QueryStationDirectDetailDataModel();
        model.register(this);
        model.setJson(json);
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
            if (model instanceof QueryStationDirectDetailDataModel) {
                if (response.data != null) {
                    // The last page is when the server's page count equals the current page
                    // number: pages 3 with pageNo 3 gives true, pageNo 2 gives false. The flag is
                    // posted before the rows are built.
                    LiveDataBus.get().with(keyPrefix + "_isLastPage", Boolean.class).postValue(((BasePageResponseBean) response.data).pages == ((BasePageResponseBean) response.data).pageNo);
                } else {
                    // Null data posts null rows and returns before any cast, so no last-page flag
                    // is posted for that response.
                    LiveDataBus.get().with(keyPrefix + "record_data", ArrayList.class).postValue(null);
                    return;
                }
                // Null or empty resultData posts null rather than an empty list, so observers see
                // "no records" the same way as a failure.
                if (((BasePageResponseBean) response.data).resultData != null && ((BasePageResponseBean) response.data).resultData.size() > 0) {
                    ArrayList<AddressItemViewViewModel> items = new ArrayList<>();
                    for (Object item : ((BasePageResponseBean) response.data).resultData) {
                        // Each resultData entry is cast to ScanRecordBean; an entry of another
                        // type would throw ClassCastException.
                        ScanRecordBean bean = (ScanRecordBean) item;
                        AddressItemViewViewModel itemViewViewModel = new AddressItemViewViewModel(
                                bean.expressCompName,
                                bean.expressCompCode,
                                bean.createTime,
                                bean.waybillNo,
                                "",
                                bean.recipientAddress,
                                bean.recipientName,
                                bean.recipientPhone);
                        // Empty or null optional text fields are stored as "" so the row never
                        // holds null for them.
                        itemViewViewModel.stationPickCode = TextUtils.isEmpty(bean.taskCode) ? "" : bean.taskCode;
                        itemViewViewModel.changeAddrStatus = bean.changeAddStatus;
                        itemViewViewModel.changeAddrMsg = bean.changeAddInfo;
                        itemViewViewModel.vipStatus = bean.vipStatus;
                        itemViewViewModel.freshStatus = bean.freshStatus;
                        itemViewViewModel.codStatus = bean.codStatus;
                        itemViewViewModel.codInfo = bean.codInfo;
                        itemViewViewModel.codCharge = bean.codCharge;
                        itemViewViewModel.courierCode = TextUtils.isEmpty(bean.stationCode) ? "" : bean.stationCode;
                        itemViewViewModel.courierName = TextUtils.isEmpty(bean.stationName) ? "" : bean.stationName;
                        // A null pushStatus becomes "0"; otherwise its value as text, for example
                        // 2 gives "2".
                        itemViewViewModel.pushStatus = String.valueOf(bean.pushStatus == null ? 0 : bean.pushStatus);
                        // Default label kept when no express company code is present; a non-empty
                        // code replaces it with the company name from ExpressUtils.
                        itemViewViewModel.expressName = "运单号：";
                        if (TextUtils.isEmpty(bean.expressCompCode)) {
                            itemViewViewModel.setDrawable(R.mipmap.img_logo);
                        } else {
                            itemViewViewModel.setDrawable(ExpressUtils.getExpressLogo(bean.expressCompCode));
                            itemViewViewModel.expressName = ExpressUtils.getExpressType(bean.expressCompCode).getName();
                        }
                        // For codStatus 1, an empty codInfo is replaced by a built label, for
                        // example codCharge 12.5 gives "代收/到付:12.5元"; a non-empty codInfo from the
                        // server is kept.
                        if (bean.codStatus == 1) {
                            itemViewViewModel.codStatus = bean.codStatus;
                            itemViewViewModel.codInfo = TextUtils.isEmpty(bean.codInfo) ? "代收/到付:" + bean.codCharge + "元" : bean.codInfo;
                        }
                        items.add(itemViewViewModel);
                    }
                    LiveDataBus.get().with(keyPrefix + "record_data", ArrayList.class).postValue(items);
                } else {
                    LiveDataBus.get().with(keyPrefix + "record_data", ArrayList.class).postValue(null);
                }
            } else if (model instanceof QueryExpressStationModel) {
                // Express-station data is passed through unchanged as a raw List.
                LiveDataBus.get().with(keyPrefix + "express_station_data", List.class).postValue((List) response.data);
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
        // Model failures clear the record list the same way as non-200 responses and toast the
        // error message.
        dispatchFailureModel(model, response.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
    }


    /**
     * Creates and registers the model if needed, then loads with the new JSON, which replaces the
     * page request set earlier.
     */
    public void loadDetail(String json) {
        if (model == null) {
            model = new QueryStationDirectDetailDataModel();
            model.register(this);
        }
        model.setJson(json);
        model.load();
    }


    /**
     * Only the detail model clears record_data; failures from any other model post nothing.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        if (model != null) {
            if (model instanceof QueryStationDirectDetailDataModel) {
                LiveDataBus.get().with(keyPrefix + "record_data", List.class).postValue(null);
            }
        }
    }
}
