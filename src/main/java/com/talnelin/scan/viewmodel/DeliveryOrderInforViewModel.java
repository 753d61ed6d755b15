/*
 * A view model for a delivery-order list screen. It loads order records and deletes waiting
 * waybills, and posts results on LiveDataBus keys that start with the process name. The
 * two-argument constructor, which the factory uses, creates and registers a
 * DeliveryOrderInforModel seeded with the order type. queryDeliveryOrder and
 * delWaitDeliveryWaybill set new JSON on their model and load it, and both models call back into
 * onLoadFinish or onLoadFail. Record loads become AddressItemViewViewModel rows posted under
 * keyPrefix + record_data, and a deletion posts true under keyPrefix + del_order_waybill_success.
 * A failed record load also posts null for the list, and every failure except token expiry shows a
 * toast.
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
import com.talnelin.network.common.api.bean.NoCarOrderRecordBean;
import com.talnelin.scan.R;
import com.talnelin.scan.model.DelWaitDeliveryWaybillNoModel;
import com.talnelin.scan.model.DeliveryOrderInforModel;
import com.talnelin.scan.model.QueryStationDirectRecordModel;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderInforViewModel extends MvvmBaseViewModel<ViewStatusListener, DeliveryOrderInforModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    /**
     * The prefix for every LiveDataBus key this instance posts to, so screens for different
     * processes keep their data apart.
     */
    private String keyPrefix;
    /**
     * The order type. "3" turns on the no-car track flag for each row. It must be non-null when a
     * record load succeeds, because equals is called on it there.
     */
    private String orderType;
    private DelWaitDeliveryWaybillNoModel delWaybillModel;

    public DeliveryOrderInforViewModel() {
    }

    public DeliveryOrderInforViewModel(String processName, String orderType) {
        this.keyPrefix = processName;
        this.orderType = orderType;
        // The model is ready at once, with the order type as its JSON, but it is not loaded until
        // queryDeliveryOrder is called.
        model = new DeliveryOrderInforModel();
        model.register(this);
        model.setJson(orderType);
    }

    public static class DeliveryOrderInforViewModelFactory implements ViewModelProvider.Factory {
        private String keyPrefix;
        private String orderType;

        public DeliveryOrderInforViewModelFactory(String processName, String orderType) {
            this.keyPrefix = processName;
            this.orderType = orderType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            return (T) new DeliveryOrderInforViewModel(keyPrefix, orderType);
        }
    }

    public void delWaitDeliveryWaybill(String json) {
        if (delWaybillModel == null) {
            delWaybillModel = new DelWaitDeliveryWaybillNoModel();
            delWaybillModel.register(this);
        }
        delWaybillModel.setJson(json);
        delWaybillModel.load();
    }

    public void queryDeliveryOrder(String json) {
        // Only the no-argument constructor leaves model null, so in that case it is created here
        // on first use.
        if (model == null) {
            model = new DeliveryOrderInforModel();
            model.register(this);
        }
        model.setJson(json);
        model.load();
    }

    /**
     * 功能描述：派发对应的模型失败
     */
    private void dispatchFailureModel(BaseModel baseModel, String waybillNo) {
        // Only a DeliveryOrderInforModel failure clears the record list by posting null. All
        // other models are left to the toast shown by the caller.
        if (baseModel == null) return;
        // DeliveryOrderInforModel is the only model here that posts to the record key, so the list
        // is cleared only for that model.
        if (baseModel instanceof DeliveryOrderInforModel) {
            LiveDataBus.get().with(keyPrefix + "record_data", ArrayList.class).postValue(null);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        if (getPageView() == null) return;
        //成功状态处理
        if (response == null) {
            return;
        }
        if (response.code == 200) {
            if (model instanceof DeliveryOrderInforModel) {
                // An empty or missing list also posts null, so observers see no rows and a failure
                // the same way. The cast assumes data is an ArrayList of NoCarOrderRecordBean.
                if (response.data != null && ((ArrayList) (response.data)).size() > 0) {
                    ArrayList<AddressItemViewViewModel> list = new ArrayList<>();
                    for (NoCarOrderRecordBean inforBean : (ArrayList<NoCarOrderRecordBean>) (response.data)) {
                        AddressItemViewViewModel viewModel = new AddressItemViewViewModel();
                        viewModel.isShowNoCarTrackFlag = this.orderType.equals("3");
                        // With no express code, the row gets the default logo, a generic waybill
                        // label and no company code. Otherwise ExpressUtils supplies the logo and
                        // the name, and the code is kept.
                        if (TextUtils.isEmpty(inforBean.expressCode)) {
                            viewModel.setDrawable(R.mipmap.img_logo);
                            viewModel.expressName = "运单号：";
                        } else {
                            viewModel.setDrawable(ExpressUtils.getExpressLogo(inforBean.expressCode));
                            viewModel.expressName = ExpressUtils.getExpressType(inforBean.expressCode).getName();
                            viewModel.expressCmpCode = inforBean.expressCode;
                        }
                        // The remaining row fields are copied straight from the record: waybill
                        // number, creation time, and destination address, name and phone, plus the
                        // vehicle order number as orderId.
                        viewModel.scanCode = inforBean.waybillNo;
                        viewModel.dateTime = inforBean.createTime;
                        viewModel.receiveAddress = inforBean.destAddr;
                        viewModel.receiveName = inforBean.destName;
                        viewModel.receivePhone = inforBean.destPhone;
                        viewModel.orderId = inforBean.vehicleOrderNo;
                        list.add(viewModel);
                    }
                    LiveDataBus.get().with(keyPrefix + "record_data", ArrayList.class).postValue(list);
                } else {
                    LiveDataBus.get().with(keyPrefix + "record_data", ArrayList.class).postValue(null);
                }
            } else if (model instanceof DelWaitDeliveryWaybillNoModel) {
                // A successful deletion carries no data, only true.
                LiveDataBus.get().with(keyPrefix + "del_order_waybill_success",Boolean.class).postValue(true);
            } else {
                return;
            }
            //登录过期处理
        } else if (response.code == 4003) {
            // On token expiry, a record load still clears its list before the view status switches
            // to INVALID_TOKEN.
            dispatchFailureModel(model, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            //失败处理
        } else {
            dispatchFailureModel(model, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }
    }
}
