/*
 * Loads selectable option lists for a page and publishes them on LiveDataBus keys built from
 * keyPrefix. loadExpressStations and loadStationInfo each create and register their query model on
 * first use, set the JSON request and start a load. Results come back through onLoadFinish or
 * onLoadFail, which branch on the responding model's type. A code-200 express-station response
 * becomes a list of TitleViewViewModel rows on keyPrefix + "_option_list" plus a parallel brand
 * list on keyPrefix + "_station_brand_list". A station-info response fills only the option list,
 * and failures post null to the option list.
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
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.model.QueryStationInforWithStationIn;
import com.talnelin.scan.model.QueryExpressStationModel;
import com.talnelin.scan.model.QuerySignTemplateModel;
import com.talnelin.scan.model.QueryStationDataModel;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionViewModel extends MvvmBaseViewModel<ViewStatusListener, QuerySignTemplateModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {
    /**
     * Prefix for every LiveDataBus key this view model posts to, so each page listens on its own
     * channels. Only the two-argument constructor sets it; with the no-argument constructor it
     * stays null and string concatenation makes keys such as "null_option_list".
     */
    private String keyPrefix;
    /**
     * Both query models are created lazily by their load methods and then reused, so each is
     * registered with this listener only once.
     */
    private QueryExpressStationModel expressStationModel;
    private QueryStationInforWithStationIn stationInfoModel;

    /**
     * Lets ViewModelProvider pass a key prefix and JSON into the view model, since the default
     * factory can only call a no-argument constructor.
     */
    public static class SelectOptionViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String json;

        public SelectOptionViewModelFactory(String keyPrefix, String json) {
            this.keyPrefix = keyPrefix;
            this.json = json;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always returns a SelectOptionViewModel whatever class is requested; the unchecked
            // cast holds only when the caller asks for this type.
            return (T) new SelectOptionViewModel(keyPrefix, json);
        }
    }

    public SelectOptionViewModel() {
    }

    public SelectOptionViewModel(String keyPrefix, String json) {
        this.keyPrefix = keyPrefix;
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // Results are dropped when getPageView returns null, and a null response is ignored the
        // same way, so nothing is posted in either case.
        if (getPageView() == null) {
            return;
        }
        if (response == null) {
            return;
        }
        // Only code 200 is treated as success; the model's runtime type then decides which list
        // format to build.
        if (response.code == 200) {
            if (model instanceof QueryExpressStationModel) {
                List<TitleViewViewModel> items = new ArrayList<>();
                List<ExpressStationBean> brandList = new ArrayList<>();
                // response.data is cast to an ArrayList of ExpressStationBean; null or empty data
                // skips the loop, so empty lists are posted rather than null.
                if (response.data != null && ((ArrayList<ExpressStationBean>) response.data).size() > 0) {
                    for (ExpressStationBean bean : (ArrayList<ExpressStationBean>) response.data) {
                        // Each station gives one row with endCodeName as title and threeCode as
                        // right title, plus one brand bean at the same index, so the two posted
                        // lists stay aligned: three stations give three rows and three brand
                        // beans, even when brands repeat.
                        TitleViewViewModel itemViewModel = new TitleViewViewModel(bean.endCodeName, "", bean.stationCode, bean.endCodeBrand);
                        itemViewModel.isShowRightTile = true;
                        itemViewModel.rightTitle = bean.threeCode;
                        items.add(itemViewModel);
                        ExpressStationBean brandBean = new ExpressStationBean();
                        brandBean.stationName = bean.endCodeBrandName;
                        brandBean.stationCode = bean.endCodeBrand;
                        brandList.add(brandBean);
                    }
                }
                LiveDataBus.get().with(keyPrefix + "_option_list", List.class).postValue(items);
                LiveDataBus.get().with(keyPrefix + "_station_brand_list", List.class).postValue(brandList);

            } else if (model instanceof QueryStationInforWithStationIn) {
                List<TitleViewViewModel> items = new ArrayList<>();
                if (response.data != null && ((ArrayList<ExpressStationBean>) response.data).size() > 0) {
                    for (ExpressStationBean bean : (ArrayList<ExpressStationBean>) response.data) {
                        // Station-info rows use stationName and poststationCode, with no right
                        // title and no brand list.
                        TitleViewViewModel itemViewModel = new TitleViewViewModel(bean.stationName, "", bean.poststationCode);
                        items.add(itemViewModel);
                    }
                }
                LiveDataBus.get().with(keyPrefix + "_option_list", List.class).postValue(items);
            }
        } else {
            // Code 4003 clears the option list and posts INVALID_TOKEN on the unprefixed
            // VIEW_STATUS key shared by all pages; any other code clears the list and toasts the
            // server message.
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
        // Failures reported by the model clear the option list in the same way as non-200
        // responses and toast the error message.
        dispatchFailureModel(model, response.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
    }


    /**
     * Each call replaces the model's JSON before loading, so the latest request body is the one
     * sent.
     */
    public void loadExpressStations(String json) {
        if (expressStationModel == null) {
            expressStationModel = new QueryExpressStationModel();
            expressStationModel.register(this);
        }
        expressStationModel.setJson(json);
        expressStationModel.load();
    }

    /**
     * Same lazy pattern as loadExpressStations, with the employee code set on the model before
     * every load.
     */
    public void loadStationInfo(String json, String empCode) {
        if (stationInfoModel == null) {
            stationInfoModel = new QueryStationInforWithStationIn();
            stationInfoModel.register(this);
        }
        stationInfoModel.setJson(json);
        stationInfoModel.setEmpCode(empCode);
        stationInfoModel.load();
    }

    /**
     * Posts null to the option list for each of the three listed model types; a null or other
     * model posts nothing.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        if (model != null) {
            if (model instanceof QueryStationDataModel) {
                LiveDataBus.get().with(keyPrefix + "_option_list", List.class).postValue(null);
            } else if (model instanceof QueryExpressStationModel) {
                LiveDataBus.get().with(keyPrefix + "_option_list", List.class).postValue(null);
            } else if (model instanceof QueryStationInforWithStationIn) {
                LiveDataBus.get().with(keyPrefix + "_option_list", List.class).postValue(null);
            }
        }
    }
}
