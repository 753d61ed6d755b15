/*
 * Loads paged delivery records for one module/tab pair and handles cancelling an order and opening
 * a cabinet, posting each outcome on the LiveDataBus under keys prefixed by module + tab. The
 * record request model is built in the constructor, and the cancel and open models are built on
 * first use; each registers this object as its listener. Replies arrive in onLoadFinish or
 * onLoadFail and are routed by the type of the answering model. Records become item view models
 * posted under "record_data" with a last-page flag, while cancel and open results go to their own
 * success keys.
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
import com.talnelin.locker.R;
import com.talnelin.locker.model.DeliveryRecordModel;
import com.talnelin.locker.model.JsonQueryModel;
import com.talnelin.locker.model.OpenCabinetModel2;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryRecordBean;
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;

import java.util.ArrayList;

/**
 * 投递记录查询
 */

public class DeliveryRecordViewModel extends MvvmBaseViewModel<ViewStatusListener, DeliveryRecordModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    // 投递记录查询数据请求类
    private DeliveryRecordModel deliveryRecordModel;
    // 格口类型与名称的对应表
    private SparseArray<String> cellTypeArray;
    // 业务模块名
    private String mModuleName;
    // 页签
    private String mTabName;
    // 取消投递记录请求
    private JsonQueryModel cancleDeliveryRecordModel;
    // 开箱的请求类
    private OpenCabinetModel2 openCabinetModel;

    /**
     * Builds and registers the record model up front so queryRecordData can load at once; the
     * cell-type table names only types 1 to 4.
     */
    public DeliveryRecordViewModel() {
        deliveryRecordModel = new DeliveryRecordModel();
        deliveryRecordModel.register(this);
        cellTypeArray = new SparseArray<>();
        cellTypeArray.put(1, "小");
        cellTypeArray.put(2, "中");
        cellTypeArray.put(3, "大");
        cellTypeArray.put(4, "超大");
    }

    /**
     * 有参带参数的的构造函数
     * @param moduleName 传入的模块名
     */
    public DeliveryRecordViewModel(String moduleName) {
        // Chains to the no-argument constructor, so the record model and cell table exist before
        // the module name is set.
        this();
        this.mModuleName = moduleName;
    }

    /**
     * 有参带参数的的构造函数
     * @param moduleName 传入的模块名
     * @param tabName 传入的页签名
     */
    public DeliveryRecordViewModel(String moduleName, String tabName) {
        // Runs through the one-argument constructor; the factory relies on this path to set both
        // names.
        this(moduleName);
        this.mTabName = tabName;
    }

    // 根据请求类型，向对应页签发送失败结果
    private void dispatchFailureModel(BaseModel model, String waybillNo) {
        // Only a failed open-cabinet request posts an event, false on its success key, so the
        // waiting view learns the box did not open; failed record or cancel requests post nothing
        // here.
        if (model != null) {
            if (model instanceof OpenCabinetModel2) {
                LiveDataBus.get().with(mModuleName + mTabName +  "open_cabinet_success", Boolean.class).postValue(false);
                return;
            }
        }
    }

    // 取消投递订单
    public void cancleDeliveryRecord(String jsonStr) {
        // The cancel model is created once and reused; later calls replace the JSON and reload.
        if (cancleDeliveryRecordModel == null) {
            cancleDeliveryRecordModel = new JsonQueryModel();
            cancleDeliveryRecordModel.register(this);
        }
        cancleDeliveryRecordModel.setJson(jsonStr);
        cancleDeliveryRecordModel.load();
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse e) {
        // A failed load first posts false for an open request, then shows the error message as a
        // toast.
        dispatchFailureModel(model, e.waybillNo);
        // 加载失败，提示错误信息
        ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse baseResponse) {
        // Replies that arrive with no page view attached are dropped, including failure events.
        if (getPageView() != null) {
            if (null == baseResponse) {
                return;
            }
            // 根据错误码做处理
            switch (baseResponse.code) {

                // Code 200 is routed by model type; other model types reach the break and post
                // nothing.
                case 200:
                    // 投递记录数据成功
                    if (model instanceof DeliveryRecordModel) {
                        // 投递记录数据为空,发布空
                        if (baseResponse.data == null) {
                            // A success without data posts null as the list and sends no last-page
                            // flag. Otherwise the flag goes out first, even when resultData is
                            // empty: it is true when pages equals pageNo, e.g. 3 and 3, and false
                            // for 3 and 2.
                            LiveDataBus.get().with(mModuleName+mTabName + "record_data", ArrayList.class).postValue(null);
                            return;
                        }

                        // 通知是否为最后一页
                        LiveDataBus.get().with(mModuleName+mTabName + "_isLastPage", Boolean.class).postValue(((BasePageResponseBean) baseResponse.data).pages == ((BasePageResponseBean) baseResponse.data).pageNo);

                        // 投递记录数据不为空判断result是否为空
                        if (((BasePageResponseBean) baseResponse.data).resultData != null && ((BasePageResponseBean) baseResponse.data).resultData.size() > 0) {
                            // 投递数据不为空，循环放入
                            ArrayList<DeliveryRecordItemViewModel> deliveryRecordItemViewModeList = new ArrayList<>();
                            // Each entry is cast to DeliveryRecordBean and copied into a new item
                            // view model.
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
                                listItemViewModel.outAddress = bean.outAddress;
                                listItemViewModel.orderStatus = bean.orderStatus;
                                listItemViewModel.putcabinetTime = bean.putcabinetTime;
                                // orderStatus 1 labels the cabinet-open time, -1 the cancel time,
                                // and any other value the creation time.
                                listItemViewModel.dateTime = (bean.orderStatus == 1) ? "开箱时间：" + bean.putcabinetTime : (bean.orderStatus == -1 ? "取消时间：" + bean.cancelTime : "创建时间：" + bean.createTime);
                                listItemViewModel.receivePhone = bean.outMobile;
                                listItemViewModel.recipient = bean.outName;
                                listItemViewModel.outAddress = bean.outAddress;
                                listItemViewModel.cellType = bean.cellType;
                                // Cell-type name plus code, e.g. type 3 with code B-12 gives
                                // 大B-12. A code that is empty or a substring of "null-null" is
                                // left out. A type outside 1 to 4 makes get return null, which is
                                // concatenated as "null".
                                listItemViewModel.cellTypeStr = cellTypeArray.get(bean.cellType) + (TextUtils.isEmpty(bean.cellCode) || "null-null".contains(bean.cellCode) ? "" : bean.cellCode);
                                listItemViewModel.cellCode = bean.cellCode;
                                listItemViewModel.mSubList = bean.waybillInfoList;
                                // True only on the wait-delivery tab, matched against the string
                                // resource; mTabName must be non-null here.
                                listItemViewModel.isShowDeliveryBtnFlag = mTabName.equals(BaseApplication.getAppContext().getResources().getString(R.string.locker_delivery_record_wait_delivery_channel_name));
                                deliveryRecordItemViewModeList.add(listItemViewModel);
                            }

                            LiveDataBus.get().with(mModuleName+mTabName + "record_data", ArrayList.class).postValue(deliveryRecordItemViewModeList);
                        } else {
                            // 数据为空，push空返回去
                            LiveDataBus.get().with(mModuleName+mTabName + "record_data", ArrayList.class).postValue(null);
                        }

                        return;
                    }

                    // 取消订单请求
                    if (model instanceof JsonQueryModel) {
                        // Cancellation is reported only as true; failures show only a toast or the
                        // token status.
                        LiveDataBus.get().with(mModuleName+mTabName + "cancle_delivery_record_success", Boolean.class).postValue(true);
                        return;
                    }
                    // 开箱的请求
                    if (model instanceof OpenCabinetModel2) {
                        // Posts the Success flag from the reply data, which must be non-null; a
                        // false flag also shows Msg as a toast.
                        LiveDataBus.get().with(mModuleName+mTabName + "open_cabinet_success", Boolean.class).postValue(((OpenCabinetBean) baseResponse.data).Success);
                        if (((OpenCabinetBean) baseResponse.data).Success)
                            return;
                        ToastUtils.showToast(BaseApplication.getAppContext(), ((OpenCabinetBean) baseResponse.data).Msg);
                        return;
                    }

                    break;
                // token失效时
                case 4003:
                    // Token expiry: an open request first receives false, then INVALID_TOKEN goes
                    // to the unprefixed VIEW_STATUS key.
                    dispatchFailureModel(model, baseResponse.waybillNo);
                    LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
                    break;
                // 其他情况给出相关的提示
                default:
                    // Other codes post the failure event for open requests, then show the server
                    // message as a toast.
                    dispatchFailureModel(model, baseResponse.waybillNo);
                    ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
                    break;
            }
        }
    }

    // 开箱接口请求
    public void openCabinet(String jsonStr) {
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
    public void queryRecordData(String jsonStr) {
        // The constructor has already built this model, so a call normally just sets the JSON and
        // loads; every page replies through the same listener and record_data key.
        if (deliveryRecordModel == null) {
            deliveryRecordModel = new DeliveryRecordModel();
            deliveryRecordModel.register(this);
        }
        deliveryRecordModel.setJson(jsonStr);
        deliveryRecordModel.load();
    }


    /**
     * Passes the module and tab names into the two-argument constructor on behalf of
     * ViewModelProvider.
     */
    public static class DeliveryRecordViewModelFactory implements ViewModelProvider.Factory {

        private String mModuleName; // 模块名
        private String mTabName; // 页签

        public DeliveryRecordViewModelFactory(String moduleName, String tabName) {
            this.mModuleName = moduleName;
            this.mTabName = tabName;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored; a new DeliveryRecordViewModel is returned through an
            // unchecked cast, so the provider must be asked for this class.
            return (T) new DeliveryRecordViewModel(mModuleName, mTabName);
        }

    }

}
