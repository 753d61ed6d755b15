/*
 * Loads a list of cabinets and cancels a saved cabinet through model objects, then reports results
 * on LiveDataBus under keys made of the module name, the tab name and a suffix. queryCollectData
 * and cancleCollectItem each create and register their model on first use, give it a JSON body and
 * start a load. The model then calls onLoadFinish or onLoadFail on this view model. A successful
 * list result is turned into item view models, or into null when there is nothing to show. Failure
 * codes become a failure post, a token-expired status or a toast. The nested factory builds
 * instances with both names set.
 */
package com.talnelin.locker.viewmodel;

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
import com.talnelin.locker.model.DeliveryRecordModel;
import com.talnelin.locker.model.DeviceModelListModel;
import com.talnelin.locker.model.JsonSubmitModel;
import com.talnelin.locker.model.OpenCabinetModel2;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeviceCellDetailBean;
import com.talnelin.network.common.api.bean.DeviceModelListBean;
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;

import java.util.ArrayList;

public class CollectCabinetViewModel extends MvvmBaseViewModel<ViewStatusListener, DeliveryRecordModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private DeviceModelListModel queryCollectDeviceModel;
    private String mModuleName;
    private String mTabName;
    private DeliveryRecordModel deliveryRecordModel;
    private OpenCabinetModel2 openCabinetModel;
    private JsonSubmitModel cancleCollectModel;


    /**
     * Sets only the names; the models are created lazily by queryCollectData and
     * cancleCollectItem, which is why both check for null first.
     */
    public CollectCabinetViewModel(String moduleName, String tabName) {
        mModuleName = moduleName;
        mTabName = tabName;
    }


    /**
     * Creates and registers the list model at once but leaves both names null, and Java string
     * concatenation then writes each one as "null" in every LiveDataBus key.
     */
    public CollectCabinetViewModel() {
        queryCollectDeviceModel = new DeviceModelListModel();
        queryCollectDeviceModel.register(this);
    }

    /**
     * The tab name stays null here, so "null" takes its place in the keys.
     */
    public CollectCabinetViewModel(String moduleName) {
        this();
        mModuleName = moduleName;
    }


    /**
     * 查询收藏数据
     */
    public void queryCollectData(String json) {
        // Needed when the two-name constructor was used, since it does not create this model;
        // later calls reuse it, so it is registered only once.
        if (queryCollectDeviceModel == null) {
            queryCollectDeviceModel = new DeviceModelListModel();
            queryCollectDeviceModel.register(this);
        }
        // The JSON must be set before load so the request carries it.
        queryCollectDeviceModel.setJson(json);
        queryCollectDeviceModel.load();
    }


    /**
     * 取消收藏
     */
    public void cancleCollectItem(String json) {
        if (cancleCollectModel == null) {
            cancleCollectModel = new JsonSubmitModel();
            cancleCollectModel.register(this);
        }
        cancleCollectModel.setJson(json);
        cancleCollectModel.load();
    }


    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse data) {
        // Posts the failure value for the model type first, then shows the server's message as a
        // toast.
        dispatchFailureModel(model, data.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), data.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse data) {
        // Nothing is posted or shown while getPageView returns null, and a null response is
        // dropped as well.
        if (null != getPageView()) {
            if (data == null) {
                return;
            }
            // 200 is the success path; 4003 and every other code go to the failure branches below.
            if (data.code == 200) {
                if (model instanceof DeviceModelListModel) {
                    //监听返回数据
                    if (data.data != null) {
                        // resultData must be non-null and non-empty; otherwise null is posted to
                        // the list key, the same as when the payload itself is missing.
                        if (null != ((BasePageResponseBean) data.data).resultData && ((BasePageResponseBean) data.data).resultData.size() > 0) {
                            //附近柜子中需要数据的列表
                            ArrayList<ExpressLockerItemViewViewModel> expressLockerItemList = new ArrayList<>();

                            for (Object resultItem : ((BasePageResponseBean) data.data).resultData) {
                                DeviceModelListBean resultData = (DeviceModelListBean) resultItem;
                                // Each device becomes one item view model, with both boolean
                                // arguments passed as true.
                                ExpressLockerItemViewViewModel expressLockerItemEntity = new ExpressLockerItemViewViewModel(resultData.deviceId, true, resultData.detailAddress, resultData.customerSn, resultData.distance, true);
                                // Every item gets the same cabinet icon.
                                expressLockerItemEntity.drawable = R.drawable.locker_icon_cabinet;
                                //柜子ID，经纬度
                                expressLockerItemEntity.latitude = resultData.latitude;
                                expressLockerItemEntity.deviceId = resultData.deviceId;
                                expressLockerItemEntity.longitude = resultData.longitude;

                                // A cabinet with no cell list is left out of the posted list.
                                if (null == resultData.cellDetailResponseList) {
                                    continue;
                                }
                                // Passes each cell entry's type and count in list order; how
                                // repeated types combine depends on setCellTypeAndCount.
                                for (DeviceCellDetailBean deviceCellDetailBean : resultData.cellDetailResponseList) {
                                    expressLockerItemEntity.setCellTypeAndCount(deviceCellDetailBean.cellType, deviceCellDetailBean.cellCount);
                                }
                                expressLockerItemList.add(expressLockerItemEntity);
                            }

                            // For module "home" and tab "collect" the key is
                            // "homecollectListData", and an observer must build the same key to
                            // receive the list. Devices without a cell list are skipped, so an
                            // empty list can be posted even when resultData was not empty.
                            LiveDataBus.get().with(mModuleName + mTabName + "ListData", ArrayList.class).postValue(expressLockerItemList);
                        } else {
                            LiveDataBus.get().with(mModuleName + mTabName + "ListData", ArrayList.class).postValue(null);
                        }
                    } else {
                        LiveDataBus.get().with(mModuleName + mTabName + "ListData", ArrayList.class).postValue(null);
                    }
                } else if (model instanceof JsonSubmitModel) {
                    //取消收藏成功
                    LiveDataBus.get().with(mModuleName + mTabName + "cancle_collect_success", Boolean.class).postValue(true);
                } else if (model instanceof OpenCabinetModel2) {
                    //开柜信息
                    LiveDataBus.get().with(mModuleName + mTabName + "open_cabinet_success", Boolean.class).postValue(((OpenCabinetBean) data.data).Success);
                    // The Success flag is posted before this check, so observers get both true and
                    // false; only a false result shows the server's Msg as a toast.
                    if (((OpenCabinetBean) data.data).Success) {
                        //开柜成功
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), ((OpenCabinetBean) data.data).Msg);
                    }
                }
            } else if (data.code == 4003) {
                //4003 表示 token 已失效
                dispatchFailureModel(model, data.waybillNo);
                // Token expiry posts INVALID_TOKEN under the shared VIEW_STATUS key, which has no
                // module or tab prefix.
                LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            } else {
                //请求失败
                dispatchFailureModel(model, data.waybillNo);
                // For any other code, the failure value for the model type is posted and the
                // server message is shown.
                ToastUtils.showToast(BaseApplication.getAppContext(), data.message);
            }
        }
    }


    /**
     * Posts false on the open-cabinet key or null on the list key; a JsonSubmitModel gets no
     * failure post, so a failed cancel is reported only by the toast.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        if (model != null) {
            if (model instanceof OpenCabinetModel2) {
                LiveDataBus.get().with(mModuleName + mTabName + "open_cabinet_success", Boolean.class).postValue(false);
            } else if (model instanceof DeviceModelListModel) {
                LiveDataBus.get().with(mModuleName + mTabName + "ListData", ArrayList.class).postValue(null);
            }
        }
    }

    /**
     * Lets ViewModelProvider create the view model with a module and tab name, which the
     * provider's default creation cannot pass in.
     */
    public static class CollectCabinetViewModelFactory implements ViewModelProvider.Factory {
        private String mModuleName;
        private String mTabName;

        public CollectCabinetViewModelFactory(String moduleName, String tabName) {
            mModuleName = moduleName;
            mTabName = tabName;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked; every call returns a CollectCabinetViewModel cast to the
            // requested type.
            return (T) new CollectCabinetViewModel(mModuleName, mTabName);
        }
    }
}
