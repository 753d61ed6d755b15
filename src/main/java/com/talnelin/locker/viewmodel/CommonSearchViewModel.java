/*
 * Runs delivery-record searches, empty-cabinet searches, order cancellation and cabinet opening
 * for one module/tab pair, and turns each reply into events on the LiveDataBus. Each public
 * request method lazily builds its request model, registers this object as its listener, sets the
 * JSON body and loads it. Replies come back through onLoadFinish or onLoadFail and are routed by
 * the type of the model that answered. Search results become list item view models posted under
 * module + tab + "SearchData", while cancel and open results go to their own success keys.
 * Observers must build keys from the same module and tab names passed to the factory.
 */
package com.talnelin.locker.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;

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
import com.talnelin.common.views.listItem.DeliveryRecordItemViewModel;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.model.DeliveryRecordModel;
import com.talnelin.locker.model.DeviceModelInfoModel;
import com.talnelin.locker.model.JsonQueryModel;
import com.talnelin.locker.model.OpenCabinetModel2;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryRecordBean;
import com.talnelin.network.common.api.bean.DeviceCellDetailBean;
import com.talnelin.network.common.api.bean.DeviceModelListBean;
import com.talnelin.network.common.api.bean.DeviceModelResponse;
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;

import java.util.ArrayList;

/**
 * 用来做查询快递柜或投递记录查询的viewmodel
 *
 */
public class CommonSearchViewModel extends MvvmBaseViewModel<ViewStatusListener, DeliveryRecordModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    // 投递记录查询数据请求类
    private DeliveryRecordModel deliveryRecordModel;
    // 空箱查询数据请求类
    private DeviceModelInfoModel emptyBoxModel;
    // 格口类型与名称的对应表
    private SparseArray<String> cellTypeArray = new SparseArray<>();
    // 业务模块名
    private String mModuleName;
    // 页签
    private String mTabName;
    // 取消投递记录请求
    private JsonQueryModel cancleDeliveryRecordModel;
    // 开箱的请求类
    private OpenCabinetModel2 openCabinetModel;

    /**
     * Fills the cell-type lookup used to label delivery records; only types 1 to 4 have names, and
     * any other type makes get return null.
     */
    public CommonSearchViewModel() {
        cellTypeArray.put(1, "小");
        cellTypeArray.put(2, "中");
        cellTypeArray.put(3, "大");
        cellTypeArray.put(4, "超大");
    }

    /**
     * 有参带参数的的构造函数
     * @param moduleName 传入的模块名
     * @param tabName 传入的页签名
     */
    public CommonSearchViewModel(String moduleName, String tabName) {
        // Delegates to the no-argument constructor first, so the cell-type table is filled before
        // the names are stored.
        this();
        // Module and tab names form the prefix of every bus key posted here except VIEW_STATUS; a
        // null name is concatenated as the text "null".
        this.mModuleName = moduleName;
        this.mTabName = tabName;
    }

    // 根据请求类型，向对应页签发送失败结果
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        // Only the two search models get a null posted, so a list observer still hears back;
        // cancel and open failures post no bus event here, only the caller's toast or token
        // status.
        if (model != null) {
            // 查询类请求失败时推送空数据
            if (model instanceof DeviceModelInfoModel || model instanceof DeliveryRecordModel) {
                LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(null);
            }
        }
    }

    // 取消投递订单
    public void cancleDeliveryRecord(String jsonStr) {
        // The cancel model is created once and reused, so this view model registers on it only
        // once; later calls only replace its JSON and reload.
        if (cancleDeliveryRecordModel == null) {
            cancleDeliveryRecordModel = new JsonQueryModel();
            cancleDeliveryRecordModel.register(this);
        }
        cancleDeliveryRecordModel.setJson(jsonStr);
        cancleDeliveryRecordModel.load();
    }



    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse e) {
        // Search observers receive null first, then the error message is shown as a toast.
        dispatchFailureModel(model, e.waybillNo);
        // 加载失败，提示错误信息
        ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse baseResponse) {
        // Replies that arrive with no page view attached are dropped without posting anything,
        // including failure events.
        if (getPageView() != null) {
            if (null == baseResponse) {
                return;
            }
            // 根据错误码做处理
            switch (baseResponse.code) {

                // Code 200 is handled by the answering model's type; a model of any other type
                // reaches the break and posts nothing.
                case 200:
                    // 投递记录数据成功
                    if (model instanceof DeliveryRecordModel) {
                        // 为了防止空指针的异常吧data判空
                        if (baseResponse.data == null) {
                            // A success with no data still posts null, so the list observer sees
                            // an empty result.
                            LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(null);
                            return;
                        }

                        // data 不为空判断result是否为空
                        if (((BasePageResponseBean) baseResponse.data).resultData != null && ((BasePageResponseBean) baseResponse.data).resultData.size() > 0) {
                            // Each entry in resultData is cast to DeliveryRecordBean and copied
                            // into a fresh item view model.
                            ArrayList<DeliveryRecordItemViewModel> deliveryRecordItemViewModeList = new ArrayList<>();
                            for (Object item : ((BasePageResponseBean) baseResponse.data).resultData) {
                                DeliveryRecordBean bean = (DeliveryRecordBean) item;
                                DeliveryRecordItemViewModel listItemViewModel = new DeliveryRecordItemViewModel();
                                listItemViewModel.id = bean.id;
                                listItemViewModel.boxOrderId = bean.boxOrderId;
                                listItemViewModel.deviceGroupSn = bean.deviceGroupSn;
                                listItemViewModel.expressCode = bean.expressCode;
                                listItemViewModel.expressName = bean.expressName;
                                listItemViewModel.orderId = bean.orderId;
                                // 运单数量
                                listItemViewModel.countSize = (bean.waybillInfoList == null) ? "0" : bean.waybillInfoList.size() + "";
                                listItemViewModel.cabinetAddress = bean.detailAddress;
                                listItemViewModel.orderStatus = bean.orderStatus;
                                // The label depends on orderStatus: 1 shows the cabinet-open time,
                                // -1 the cancel time, and any other value, e.g. 0, the creation
                                // time.
                                listItemViewModel.dateTime = (bean.orderStatus == 1) ? "开箱时间：" + bean.putcabinetTime : (bean.orderStatus == -1 ? "取消时间：" + bean.cancelTime : "创建时间：" + bean.createTime);
                                listItemViewModel.receivePhone = bean.outMobile;
                                listItemViewModel.recipient = bean.outName;
                                listItemViewModel.outAddress = bean.outAddress;
                                listItemViewModel.mSubList = bean.waybillInfoList;
                                listItemViewModel.cellType = bean.cellType;
                                // Cell-type name followed by the cell code, e.g. type 2 with code
                                // A-03 gives 中A-03; the code is left out when it is empty or a
                                // substring of "null-null", such as "null".
                                listItemViewModel.cellTypeStr = cellTypeArray.get(bean.cellType) + (TextUtils.isEmpty(bean.cellCode) || "null-null".contains(bean.cellCode) ? "" : bean.cellCode);
                                listItemViewModel.cellCode = bean.cellCode;
                                // The delivery button is shown only on the tab whose name equals
                                // the wait-delivery channel string resource; mTabName must be
                                // non-null here.
                                listItemViewModel.isShowDeliveryBtnFlag = mTabName.equals(BaseApplication.getAppContext().getResources().getString(R.string.locker_delivery_record_wait_delivery_channel_name));
                                deliveryRecordItemViewModeList.add(listItemViewModel);
                            }

                            // The whole page is posted as one list; an empty or null resultData
                            // posts null instead.
                            LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(deliveryRecordItemViewModeList);
                        } else {
                            // 数据为空，push空返回去
                            LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(null);
                        }

                        return;
                    }

                    // 空箱查询成功
                    if (model instanceof DeviceModelInfoModel) {
                        // 为了防止空指针的异常吧data判空
                        if (baseResponse.data == null) {
                            LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(null);
                            return;
                        }

                        // data 不为空判断result是否为空
                        if (((DeviceModelResponse) baseResponse.data).deviceModelResponseList != null && ((DeviceModelResponse) baseResponse.data).deviceModelResponseList.size() > 0) {
                            // Each device becomes a cabinet list item carrying the cabinet icon
                            // and its coordinates.
                            ArrayList<ExpressLockerItemViewViewModel> expressListItemViewModes = new ArrayList<>();
                            for (DeviceModelListBean deviceModelListBean : ((DeviceModelResponse) baseResponse.data).deviceModelResponseList) {
                                ExpressLockerItemViewViewModel itemViewModel = new ExpressLockerItemViewViewModel(deviceModelListBean.deviceId,
                                        false, deviceModelListBean.detailAddress, deviceModelListBean.customerSN,
                                        deviceModelListBean.distance, true);
                                itemViewModel.drawable = R.drawable.locker_icon_cabinet;
                                itemViewModel.latitude = deviceModelListBean.latitude;
                                itemViewModel.longitude = deviceModelListBean.longitude;
                                // Counts are set once per cell entry; a device with a null cell
                                // list is still added, with no counts set here.
                                if (deviceModelListBean.cellDetailResponseList != null)
                                for (DeviceCellDetailBean cellDetailBean : deviceModelListBean.cellDetailResponseList) {
                                    itemViewModel.setCellTypeAndCount(cellDetailBean.cellType, cellDetailBean.cellCount);
                                }
                                expressListItemViewModes.add(itemViewModel);
                            }
                            LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(expressListItemViewModes);
                        } else {
                            // 数据为空，push空返回去
                            LiveDataBus.get().with(mModuleName + mTabName + "SearchData", ArrayList.class).postValue(null);
                        }

                        return;
                    }
                    // 取消订单请求
                    if (model instanceof JsonQueryModel) {
                        // Cancellation success is reported only as true; failures reach the user
                        // only through the toast or the token status.
                        LiveDataBus.get().with(mModuleName + mTabName + "cancle_delivery_record_success", Boolean.class).postValue(true);
                        return;
                    }
                    // 开箱的请求
                    if (model instanceof OpenCabinetModel2) {
                        // Posts the Success flag from the reply data, which must be non-null here;
                        // when the flag is false, the reply's Msg is also shown as a toast.
                        LiveDataBus.get().with(mModuleName + mTabName + "open_cabinet_success", Boolean.class).postValue(((OpenCabinetBean) baseResponse.data).Success);
                        if (((OpenCabinetBean) baseResponse.data).Success)
                            return;
                        ToastUtils.showToast(BaseApplication.getAppContext(), ((OpenCabinetBean) baseResponse.data).Msg);
                        return;
                    }

                    break;
                // token失效时
                case 4003:
                    // Token expiry: search observers receive null, then INVALID_TOKEN goes to the
                    // global VIEW_STATUS key, which carries no module or tab prefix.
                    dispatchFailureModel(model, baseResponse.waybillNo);
                    LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
                    break;
                // 其他情况给出相关的提示
                default:
                    // Any other code is treated as a failure, and the server message is shown as a
                    // toast.
                    dispatchFailureModel(model, baseResponse.waybillNo);
                    ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
                    break;
            }
        }
    }

    // 开箱接口请求
    public void openCabinet(String jsonStr) {
        // Same lazy create, register and reuse pattern as the cancel request; each call replaces
        // the JSON before loading.
        if (openCabinetModel == null) {
            openCabinetModel = new OpenCabinetModel2();
            openCabinetModel.register(this);
        }
        openCabinetModel.setJson(jsonStr);
        openCabinetModel.load();
    }

    /**
     * 投递记录查询
     *
     * @param jsonStr 请求参数json
     */
    public void queryDeliveryRecord(String jsonStr) {
        // A single search model is reused, so every delivery-record query replies through the same
        // listener and SearchData key.
        if (deliveryRecordModel == null) {
            deliveryRecordModel = new DeliveryRecordModel();
            deliveryRecordModel.register(this);
        }
        deliveryRecordModel.setJson(jsonStr);
        deliveryRecordModel.load();
    }

    /**
     * 空箱搜索查询
     *
     * @param jsonStr 请求参数json
     */
    public void queryExpressCabinet(String jsonStr) {
        // Empty-cabinet results are posted under the same SearchData key as delivery records, so a
        // tab's observer gets whichever search reply arrives last.
        if (emptyBoxModel == null) {
            emptyBoxModel = new DeviceModelInfoModel();
            emptyBoxModel.register(this);
        }
        emptyBoxModel.setJson(jsonStr);
        emptyBoxModel.load();
    }


    /**
     * Hands the module and tab names to the two-argument constructor, since ViewModelProvider
     * cannot pass constructor arguments on its own.
     */
    public static class CommonSearchViewModelFactory implements ViewModelProvider.Factory {

        private String mModuleName; // 模块名
        private String mTabName;// 页签

        public CommonSearchViewModelFactory(String moduleName, String tabName) {
            this.mModuleName = moduleName;
            this.mTabName = tabName;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted; a new CommonSearchViewModel is always returned through
            // an unchecked cast, so the provider must be asked for this class.
            return (T) new CommonSearchViewModel(mModuleName, mTabName);
        }

    }

}
