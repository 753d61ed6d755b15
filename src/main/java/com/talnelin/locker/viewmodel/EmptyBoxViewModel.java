/*
 * Loads locker devices by sending a JSON query through DeviceModelInfoModel. Each returned device
 * becomes an ExpressLockerItemViewViewModel, and the list is published on LiveDataBus under
 * mModuleName + "ListData", with the last-page flag under mModuleName + "_isLastPage". It also
 * sends add-favourite and cancel-favourite requests through JsonPostModel and JsonSubmitModel.
 * Each request model is created on first use and registered with this object, so results come back
 * through onLoadFinish or onLoadFail, which branch on the model's type. A failed device query
 * posts null to the list key, code 4003 posts INVALID_TOKEN on the shared "VIEW_STATUS" key, and
 * other failures show data.message as a toast.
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
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.model.JsonPostModel;
import com.talnelin.locker.model.JsonSubmitModel;
import com.talnelin.locker.model.DeviceModelInfoModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeviceCellDetailBean;
import com.talnelin.network.common.api.bean.DeviceModelListBean;
import com.talnelin.network.common.api.bean.DeviceModelResponse;

import java.util.ArrayList;

public class EmptyBoxViewModel extends MvvmBaseViewModel<ViewStatusListener, DeviceModelInfoModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {
    private DeviceModelInfoModel emptyBoxModel;
    private JsonSubmitModel cancleCollectModel;
    private JsonPostModel addCollectDeviceModel;
    /**
     * Prefix for every LiveDataBus key this class posts to; with the no-argument constructor it
     * stays null and string concatenation yields keys such as "nullListData". For "locker" the
     * keys are "lockerListData" and "locker_isLastPage".
     */
    private String mModuleName;
    private String mTabName;

    public EmptyBoxViewModel() {

    }

    public EmptyBoxViewModel(String mModuleName, String mTabName) {
        this();
        this.mModuleName = mModuleName;
        this.mTabName = mTabName;
    }

    public void addCollectDevice(String json) {
        // Created and registered only once, so repeated calls reuse one model and the listener is
        // not added twice; each call just swaps the JSON and reloads. A 200 reply reaches the
        // empty JsonPostModel branch of onLoadFinish, and any other code shows a toast.
        if (addCollectDeviceModel == null) {
            addCollectDeviceModel = new JsonPostModel();
            addCollectDeviceModel.register(this);
        }
        addCollectDeviceModel.setJson(json);
        addCollectDeviceModel.load();
    }

    public void cancleCollectDevice(String json) {
        // Same lazy pattern as addCollectDevice; a 200 reply is ignored in the JsonSubmitModel
        // branch of onLoadFinish.
        if(cancleCollectModel == null){
            cancleCollectModel = new JsonSubmitModel();
            cancleCollectModel.register(this);
        }
        cancleCollectModel.setJson(json);
        cancleCollectModel.load();
    }

    /**
     * 分发数据
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        // Only device-query failures clear the list by posting null; favourite requests fall
        // through with no post, and waybillNo is not read.
        if (model != null && model instanceof DeviceModelInfoModel) {
            LiveDataBus.get().with(mModuleName + "ListData", ArrayList.class).postValue(null);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse data) {
        dispatchFailureModel(model, data.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), data.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse data) {
        // With no page view attached the reply is dropped, so observers of the list key receive
        // nothing, not even null.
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
                    DeviceModelResponse response = (DeviceModelResponse) data.data;
                    // The flag is posted before the list, and it is posted even when the list
                    // turns out empty.
                    LiveDataBus.get().with(mModuleName + "_isLastPage", Boolean.class).postValue(response.isLastPage);

                    // Both a null and an empty device list are published as null, never as an
                    // empty ArrayList.
                    if (response.deviceModelResponseList != null && response.deviceModelResponseList.size() > 0) {
                        ArrayList<Object> list = new ArrayList<>();
                        for (DeviceModelListBean deviceInfoBean : response.deviceModelResponseList) {
                            ExpressLockerItemViewViewModel itemViewModel = new ExpressLockerItemViewViewModel(deviceInfoBean.deviceId, false, deviceInfoBean.detailAddress, deviceInfoBean.customerSN, deviceInfoBean.distance, true);
                            itemViewModel.deviceId = deviceInfoBean.deviceId;
                            itemViewModel.cellCount = deviceInfoBean.cellCount;
                            itemViewModel.canCellCount = deviceInfoBean.canCellCount;
                            itemViewModel.drawable = R.drawable.locker_icon_cabinet;
                            itemViewModel.latitude = deviceInfoBean.latitude;
                            itemViewModel.longitude = deviceInfoBean.longitude;
                            // Per-type cell counts are accumulated for every entry. A device
                            // without a cellDetailResponseList keeps no per-type counts.
                            if (deviceInfoBean.cellDetailResponseList != null)
                            for (DeviceCellDetailBean bean : deviceInfoBean.cellDetailResponseList) {
                                itemViewModel.setCellTypeAndCount(bean.CellType, bean.CellCount);
                            }
                            list.add(itemViewModel);
                        }
                        LiveDataBus.get().with(mModuleName + "ListData", ArrayList.class).postValue(list);
                    } else {
                        LiveDataBus.get().with(mModuleName + "ListData", ArrayList.class).postValue(null);
                    }
                } else {
                    LiveDataBus.get().with(mModuleName + "ListData", ArrayList.class).postValue(null);
                }
            }else if(model instanceof JsonPostModel){
                // 添加收藏
            }else if(model instanceof JsonSubmitModel){
                // 取消收藏
            }
        } else {
            // An expired token clears a device list and signals the page through VIEW_STATUS
            // without showing a toast.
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
     * 查询柜子设备数据
     */
    public void queryEmptyBoxData(String json) {
        // One model is reused across queries; each call replaces its JSON before loading, and the
        // reply arrives in onLoadFinish.
        if (emptyBoxModel == null) {
            emptyBoxModel = new DeviceModelInfoModel();
            emptyBoxModel.register(this);
        }
        emptyBoxModel.setJson(json);
        emptyBoxModel.load();
    }


    public static class EmptyBoxViewModelFactory implements ViewModelProvider.Factory {
        private String mModuleName;
        private String mTabName;

        public EmptyBoxViewModelFactory(String mModuleName, String mTabName) {
            this.mModuleName = mModuleName;
            this.mTabName = mTabName;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so the unchecked cast only holds when the provider asks for
            // EmptyBoxViewModel; the module and tab names pass through to the two-argument
            // constructor.
            return (T) new EmptyBoxViewModel(mModuleName, mTabName);
        }
    }
}
