/*
 * Queries locker devices through DeviceModelInfoModel and publishes them as
 * FastDeliveryItemViewModel objects on LiveDataBus under mModuleName + "_ListData". That key has
 * an underscore, unlike the key EmptyBoxViewModel uses. The model is created and registered in the
 * no-argument constructor, which the two-argument constructor calls first, so replies come back to
 * onLoadFinish or onLoadFail here. Unlike EmptyBoxViewModel, it posts no last-page flag, and
 * failures leave the list key untouched. Code 4003 posts INVALID_TOKEN on "VIEW_STATUS", and other
 * failure codes show data.message as a toast.
 */
package com.talnelin.locker.viewmodel;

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
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.model.DeviceModelInfoModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeviceCellDetailBean;
import com.talnelin.network.common.api.bean.DeviceModelListBean;
import com.talnelin.network.common.api.bean.DeviceModelResponse;

import java.util.ArrayList;

public class FastDeliveryViewModel extends MvvmBaseViewModel<ViewStatusListener, DeviceModelInfoModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    /**
     * The only request model here; every reply handled by onLoadFinish comes from it.
     */
    private DeviceModelInfoModel emptyBoxModel;
    private String mModuleName;
    private String mTabName;

    public FastDeliveryViewModel() {
        // Registering here means queryExpressCabinet can load straight away, with no separate
        // setup step.
        emptyBoxModel = new DeviceModelInfoModel();
        emptyBoxModel.register(this);
    }

    public FastDeliveryViewModel(String mModuleName, String mTabName) {
        this();
        this.mModuleName = mModuleName;
        this.mTabName = mTabName;
    }

    /**
     * Does nothing, so after a failure observers keep whatever list was last posted.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse data) {
        dispatchFailureModel(model, data.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), data.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse data) {
        // Replies that arrive with no page view attached are dropped silently.
        if (getPageView() == null) {
            return;
        }
        if (data == null) {
            return;
        }
        int code = data.code;
        if (code == 200) {
            if (model instanceof DeviceModelInfoModel) {
                if (data.data != null) {
                    // data.data is cast straight to DeviceModelResponse; a 200 reply carrying
                    // another payload type would throw ClassCastException here.
                    DeviceModelResponse response = (DeviceModelResponse) data.data;
                    // A null or empty device list is posted as null, as is a missing payload
                    // below.
                    if (response.deviceModelResponseList != null && response.deviceModelResponseList.size() > 0) {
                        ArrayList<Object> list = new ArrayList<>();
                        for (DeviceModelListBean deviceInfoBean : response.deviceModelResponseList) {
                            // cellCount and canCellCount are not copied here. Only the per-type
                            // counts from cellDetailResponseList are set, when that list is
                            // present.
                            FastDeliveryItemViewModel itemViewModel = new FastDeliveryItemViewModel(deviceInfoBean.deviceId, false, deviceInfoBean.detailAddress, deviceInfoBean.customerSN, deviceInfoBean.distance, false);
                            itemViewModel.drawable = R.drawable.locker_icon_cabinet;
                            itemViewModel.latitude = deviceInfoBean.latitude;
                            itemViewModel.longitude = deviceInfoBean.longitude;
                            itemViewModel.deviceId = deviceInfoBean.deviceId;
                            if (deviceInfoBean.cellDetailResponseList != null)
                            for (DeviceCellDetailBean bean : deviceInfoBean.cellDetailResponseList) {
                                itemViewModel.setCellTypeAndCount(bean.CellType,bean.CellCount);
                            }
                            list.add(itemViewModel);
                        }
                        // The list is typed ArrayList<Object> and posted on the ArrayList channel,
                        // so observers must cast each element to FastDeliveryItemViewModel.
                        LiveDataBus.get().with(mModuleName + "_ListData", ArrayList.class).postValue(list);
                    } else {
                        LiveDataBus.get().with(mModuleName + "_ListData", ArrayList.class).postValue(null);
                    }
                } else {
                    LiveDataBus.get().with(mModuleName + "_ListData", ArrayList.class).postValue(null);
                }
            }
        } else {
            // 4003 raises INVALID_TOKEN through the shared VIEW_STATUS key and shows no toast;
            // every other non-200 code shows data.message as a toast.
            if (code == 4003) {
                dispatchFailureModel(model, data.waybillNo);
                LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            } else {
                dispatchFailureModel(model, data.waybillNo);
                ToastUtils.showToast(BaseApplication.getAppContext(), data.message);
            }
        }
    }


    /**
     * 查询快递柜
     */
    public void queryExpressCabinet(String json) {
        // Each call replaces the JSON on the shared model and reloads, and the reply arrives in
        // onLoadFinish.
        if (emptyBoxModel == null) {
            emptyBoxModel = new DeviceModelInfoModel();
            emptyBoxModel.register(this);
        }
        emptyBoxModel.setJson(json);
        emptyBoxModel.load();
    }


    public static class FastDeliveryViewModelFactory implements ViewModelProvider.Factory {
        private String mModuleName;
        private String mTabName;

        public FastDeliveryViewModelFactory(String mModuleName, String mTabName) {
            this.mModuleName = mModuleName;
            this.mTabName = mTabName;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so the unchecked cast only holds when FastDeliveryViewModel
            // is requested.
            return (T) new FastDeliveryViewModel(mModuleName, mTabName);
        }
    }
}
