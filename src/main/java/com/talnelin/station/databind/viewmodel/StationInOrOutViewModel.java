/*
 * Drives a scan record list. loadScanRecords fetches a page through ScanRecordModel, and
 * reSendTakeCode runs a StationConfigModel request; both report back to this object as their
 * listener. onLoadFinish turns each record into an AddressItemViewViewModel. It posts the list,
 * the last-page flag and the total on LiveDataBus keys prefixed with busKeyPrefix, which keeps
 * each prefix's channels apart. A successful StationConfigModel call posts "success". Failures
 * reset the last-page flag for record loads, while code 4003 posts INVALID_TOKEN instead of
 * showing a toast.
 */
package com.talnelin.station.databind.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.common.entity.MsgStatusEnum;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.station.R;
import com.talnelin.station.model.ScanRecordModel;
import com.talnelin.station.model.StationConfigModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 驿站入库或者出库扫描
 */
public class StationInOrOutViewModel extends MvvmBaseViewModel<ViewStatusListener, ScanRecordModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    protected ScanRecordModel scanRecordModel;

    /**
     * Created on the first reSendTakeCode call and reused after that.
     */
    private StationConfigModel reSendTakeCodeModel;

    private  String  busKeyPrefix;

    public StationInOrOutViewModel() {
        this.scanRecordModel = new ScanRecordModel();
        this.scanRecordModel.register(this);
    }

    public StationInOrOutViewModel(String json, String busKey) {
        this();
        this.busKeyPrefix = busKey;
        this.scanRecordModel.setJson(json);
    }


    public void loadScanRecords(String json) {
        if (scanRecordModel == null) {
            scanRecordModel = new ScanRecordModel();
            scanRecordModel.register(this);
        }
        // Replaces the JSON before each load, so paging is controlled entirely by the JSON the
        // caller passes in.
        scanRecordModel.setJson(json);
        scanRecordModel.load();
    }


    public void reSendTakeCode(String json){
        if (reSendTakeCodeModel == null) {
            reSendTakeCodeModel = new StationConfigModel();
            reSendTakeCodeModel.register(this);
        }
        reSendTakeCodeModel.setJson(json);
        reSendTakeCodeModel.load();
    }


    private void dispatchFailureModel(BaseModel processModel, String flag) {
        if (processModel != null) {
            if (processModel instanceof ScanRecordModel) {
                // Uses the unprefixed "isLastPage" key when no prefix is set; otherwise it uses
                // "<prefix>_isLastPage".
                LiveDataBus.get().with(busKeyPrefix == null ? "isLastPage" : busKeyPrefix + "_isLastPage", Boolean.class).postValue(false);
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
        if (getPageView() == null) {
            return;
        }
        if (response == null) {
            return;
        }
        if (response.code == 200){
            if ( processModel instanceof ScanRecordModel) {
                if (response.data != null) {
                    // The last page is reached when pages equals pageNo. For example, pages 3 with
                    // pageNo 3 posts true, and pageNo 2 posts false. The total is posted before
                    // the list is checked.
                    LiveDataBus.get().with(busKeyPrefix + "_isLastPage", Boolean.class).postValue(((BasePageResponseBean) response.data).pages == ((BasePageResponseBean) response.data).pageNo);
                    LiveDataBus.get().with(busKeyPrefix + "_total_num", Integer.class).postValue(((BasePageResponseBean) response.data).total);

                    // A missing or empty resultData posts null rather than an empty list, after
                    // the paging values above.
                    if (((BasePageResponseBean) response.data).resultData == null|| ((BasePageResponseBean) response.data).resultData.size() <= 0) {
                        LiveDataBus.get().with(busKeyPrefix + "_stationInfroListData", ArrayList.class).postValue(null);
                        return;
                    }
                    ArrayList<AddressItemViewViewModel> items = new ArrayList<>();
                    for (Iterator iterator = ((BasePageResponseBean) response.data).resultData.iterator(); iterator.hasNext();) {
                        ScanRecordBean item = (ScanRecordBean) iterator.next();
                        AddressItemViewViewModel viewModel = new AddressItemViewViewModel(item.expressName, item.expressCode, item.pushTime ,item.waybillNo, "", item.destAddr, item.destName, item.destPhone);
                        // A null or empty pickup code, station code or station name becomes "", so
                        // the row never holds null for these fields.
                        viewModel.stationPickCode = TextUtils.isEmpty(item.taskCode) ? "" : item.taskCode;
                        viewModel.changeAddrStatus = item.changeAddStatus;
                        viewModel.changeAddrMsg = item.changeAddInfo;
                        viewModel.vipStatus = item.vipStatus;
                        viewModel.freshStatus = item.freshStatus;
                        viewModel.codStatus = item.codStatus;
                        viewModel.codInfo = item.codInfo;
                        viewModel.codCharge = item.codCharge;
                        viewModel.courierCode = TextUtils.isEmpty(item.stationCode) ? "" : item.stationCode;
                        viewModel.courierName = TextUtils.isEmpty(item.stationName) ? "" : item.stationName;
                        // Turns the numeric message status into display text through toStatusText.
                        viewModel.pickCodeStatus = toStatusText(item.inStorageMessageStatus);

                        // Without an express code, the default logo is shown and expressName
                        // becomes the label "运单号：". Otherwise both the logo and the name come from
                        // ExpressUtils lookups on the code.
                        if (TextUtils.isEmpty(item.expressCode)) {
                            viewModel.setDrawable(R.mipmap.img_logo);
                            viewModel.expressName = "运单号：";
                        } else {
                            viewModel.setDrawable(ExpressUtils.getExpressLogo(item.expressCode));
                            viewModel.expressName = ExpressUtils.getExpressType(item.expressCode).getName();

                        }
                        // For codStatus 1 with no codInfo, the text is built from codCharge;
                        // codCharge 12.5 gives "代收/到付:12.5元".
                        if (item.codStatus==1){
                            viewModel.codStatus = item.codStatus;
                            viewModel.codInfo = TextUtils.isEmpty(item.codInfo) ? ("代收/到付:" + item.codCharge + "元") : item.codInfo;
                        }
                        items.add(viewModel);
                    }
                    LiveDataBus.get().with(busKeyPrefix + "_stationInfroListData", ArrayList.class).postValue(items);
                } else {
                    LiveDataBus.get().with(busKeyPrefix + "_stationInfroListData", ArrayList.class).postValue(null);
                }
            }else if ( processModel instanceof StationConfigModel) {
                // Only a fixed marker is posted; the response data is not read.
                LiveDataBus.get().with(busKeyPrefix + "_reSendTakeCodeSuccesss", String.class).postValue("success");
            }

        }else if (response.code == 4003){
            // 4003 resets the last-page flag for record loads, posts INVALID_TOKEN and shows no
            // toast.
            dispatchFailureModel(processModel, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        }else{
            dispatchFailureModel(processModel, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }

    }

    /**
     * 消息状态
     */
    private String toStatusText(int status) {
        // Maps 0, 1 and 2 to NOT_SEND, SENDING and SUCCESS. Any other value, negatives included,
        // maps to FAILURE. The result is the enum's getMsgStatus text.
        MsgStatusEnum statusEnum;
        if (status == 0) statusEnum = MsgStatusEnum.NOT_SEND;
        else if (status == 1) statusEnum = MsgStatusEnum.SENDING;
        else if (status == 2) statusEnum = MsgStatusEnum.SUCCESS;
        else statusEnum = MsgStatusEnum.FAILURE;
        return statusEnum.getMsgStatus();
    }

    public static class StationViewModelFactory implements ViewModelProvider.Factory {

        private String json;
        private String  busKeyPrefix;

        public StationViewModelFactory(String json, String busKeyPrefix) {
            this.json = json;
            this.busKeyPrefix = busKeyPrefix;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Passes its JSON and prefix to the two-argument constructor, whatever class is
            // requested.
            return (T) new StationInOrOutViewModel(json, busKeyPrefix);
        }
    }

}
