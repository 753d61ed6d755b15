/*
 * Shows a paged list of station scan records for one module and station, and lets the user check
 * rows, re-send pick codes, report a mis-sent item, upload checked rows, filter the query and
 * switch station. initData must run before initViews and createViewModel, because both read
 * moduleName and the serialized historyRequest that it builds from the intent extras. Each reload
 * (first load, pull-down, filter confirm, station pick, onResume) sends historyRequest as JSON to
 * the view model, and the results come back on LiveDataBus channels whose keys start with
 * moduleName. Row check events arrive through EventBus and keep selectedCount, the select-all flag
 * and the upload button in step. Screens opened for a result (error report 106, waybill detail
 * 111) report back through onActivityResult, which removes or re-marks rows in place.
 */
package com.talnelin.station.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.qqtheme.framework.picker.SinglePicker;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.adapter.CustomeSignAdapter;
import com.talnelin.common.adapter.OtherSignTypeAdapter;
import com.talnelin.common.entity.MsgStatusEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.StationScanRequestEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.request.ReSendTaksCodeRequestEntity;
import com.talnelin.network.common.api.bean.request.StationScanHistoryRequestEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.station.R;
import com.talnelin.station.databind.pageentity.StationInOrOutInforPageEntity;
import com.talnelin.station.databind.viewmodel.StationInOrOutViewModel;
import com.talnelin.station.databinding.ActivityStationInOrOutInforBinding;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StationInOrOutInforActivity
        extends MvvmActivity<ActivityStationInOrOutInforBinding, StationInOrOutViewModel> {


    public Dialog otherSignDialog;
    /**
     * Number of checked rows. It goes up and down with each check event, is set to the list size
     * by select-all, and is reset to 0 by resetAndReload and a station pick; the re-send and error
     * buttons both test it first.
     */
    public int selectedCount; // 选中条数
    public Dialog customSignDialog;
    public StationInOrOutInforPageEntity pageEntity;
    private String moduleName;
    private FilterView filterPopup;
    /**
     * Waybill of the row last opened by onItemViewClick; handleWaybillIntent matches rows against
     * it, and removeSelectedItem empties it afterwards.
     */
    private String selectedWaybillNo;
    private RecyclerViewAdapter listAdapter;
    /**
     * Like scanResults, emptied by clearUploadLists before each upload; only uploadRequests is
     * filled afterwards.
     */
    private ArrayList<AddressItemViewViewModel> uploadItems;
    private String stationCode;
    private OtherSignTypeAdapter otherSignAdapter;
    private CustomeSignAdapter customSignAdapter;
    /**
     * Built by dispatchNoticeClick when a checked row is already sending; the re-send reply
     * observer shows it once and then sets it to null.
     */
    private StringBuilder errorTips;
    private SinglePicker<LeftContentRightArrowItemViewModel> stationListDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Rows loaded so far: page 1 replaces the list and later pages are appended, so select-all and
     * the upload loop cover every loaded page.
     */
    private ArrayList<AddressItemViewViewModel> addressItems; // 所有数据为了全选用，
    /**
     * Query sent on every load; pageNo and isLastPage are changed in place by paging, and the
     * filter and station picker overwrite its other fields.
     */
    private StationScanHistoryRequestEntity historyRequest; // 获取数据请求参数
    private String stationName; // 服务站名称
    private LinearLayout filterContainer;
    private ArrayList<LeftContentRightArrowItemViewModel> stationList; //驿站列表
    /**
     * Read once when the field is initialised; it forms part of the preference key for the sync
     * button setting.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private List<CustomeSignTypeModel> customSignTypes;
    private List<CustomeSignTypeModel> otherSignTypes;
    /**
     * Running total of loaded rows, shown as the total text, e.g. 20 rows on page 1 plus 15 on
     * page 2 gives "35个".
     */
    private int itemCount;
    /**
     * 是否是当日生成
     */
    private boolean isTodayMode = true;
    private String todayTitle = "今日待派";
    private ArrayList<ScanRequestEntity> uploadRequests;
    private ArrayList<ScanResultModel> scanResults;
    /**
     * Starts empty so that the filter popup can be built even when the company query fails.
     */
    private ArrayList<ExpressNameBean> expressCompanies = new ArrayList<>();

    @Override
    protected void initViews() {


        initListAndPageEntity();
    }

    /**
     * Builds the list and the page state for the current module, so moduleName must already be
     * set. The adapter's third argument and the loading flag are both true only when the module
     * name contains "入库量".
     */
    private void initListAndPageEntity() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new RecyclerViewAdapter(moduleName, moduleName, moduleName.contains("入库量"));
        binding.recyclerView.setAdapter(listAdapter);
        pageEntity = new StationInOrOutInforPageEntity();
        pageEntity.setPageTitle(todayTitle);
        pageEntity.remark = moduleName;
        pageEntity.loading = moduleName.contains("入库量");
        pageEntity.setStationName(stationName);
        // The sync button is shown only when the stored value for this job number equals "关闭".
        pageEntity.setmIsNextLineShowSynBtn("关闭".equals(SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + jobNumber)));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        // Hands the refresh layout to the base class, so showEmptyView and showContent switch what
        // is shown in that area.
        setLoadSir(binding.refreshLayout);
        binding.setActivity(this);
        binding.setPageEntity(pageEntity);
        // The empty state is shown until the first page arrives and the data observer calls
        // showContent.
        this.showEmptyView();
        bindRefreshListeners();
        // Observers are attached before any data can arrive. The company request, when it answers,
        // builds the filter popup.
        observeLiveData();
        requestExpressCompanies();
    }

    /**
     * Pull-down goes back to page 1 through resetAndReload. Load-more asks for the next page
     * unless the last page has already been reported.
     */
    private void bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                StationInOrOutInforActivity.this.resetAndReload();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLastPage is set by the "_isLastPage" observer below; once it is true,
                // load-more only shows the no-more-data footer.
                if (historyRequest == null || !historyRequest.isLastPage) {
                    historyRequest.pageNo++;
                    StationInOrOutInforActivity.this.requestScanRecords();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Listens on three channels prefixed with moduleName: the last-page flag, the page data and
     * the pick code re-send reply.
     */
    private void observeLiveData() {
        LiveDataBus.get().with(moduleName + "_isLastPage", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLastPage) {
                // Stored so the next load-more can tell whether another page exists; the footer
                // and both spinners are updated to match.
                StationInOrOutInforActivity.this.historyRequest.isLastPage = isLastPage;
                binding.refreshLayout.setNoMoreData(isLastPage);
                onRefreshFinished();
            }
        });

        // Page data arrives here. When pageNo is above 1 the rows are appended to addressItems,
        // otherwise the adapter's rows are cleared and replaced by this list.
        LiveDataBus.get().with(moduleName + "_stationInfroListData", ArrayList.class).observe(this, new Observer<ArrayList<AddressItemViewViewModel>>() {
            @Override
            public void onChanged(ArrayList<AddressItemViewViewModel> list) {
                if (list != null && list.size() > 0) {
                    if (listAdapter != null) {
                        if (historyRequest.pageNo > 1) {
                            addressItems.addAll(list);
                            listAdapter.notifyDataSetChanged();
                            itemCount += list.size();
                        } else {
                            if (listAdapter != null) {
                                listAdapter.getItems().clear();
                            }
                            addressItems = list;
                            listAdapter.setData(addressItems);
                            itemCount = addressItems.size();
                        }
                        // With select-all on, newly loaded rows are checked as well, so the count
                        // becomes the full size, e.g. 20 + 20 rows gives selectedCount 40.
                        if (pageEntity.isSelectAllFlag()) {
                            if (addressItems != null && addressItems.size() > 0) {
                                for (AddressItemViewViewModel itemViewViewModel : addressItems) {
                                    itemViewViewModel.setSubCheck(true);
                                    selectedCount = addressItems.size();
                                    if (!pageEntity.isShowOrHideUploadBtn()) {
                                        pageEntity.setShowOrHideUploadBtn(true);
                                    }
                                }
                            }
                        }
                        showContent();
                    }
                } else {
                    // An empty first page shows the empty view. An empty later page leaves the
                    // rows already shown in place.
                    if (historyRequest.pageNo == 1) {
                        showEmptyView();
                    }
                }
                // The total and the spinners are updated even when the page was empty.
                pageEntity.setTotalText(itemCount + "个");
                onRefreshFinished();
            }
        });
        LiveDataBus.get().with(moduleName + "_reSendTakeCodeSuccesss", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any "already sending" tip collected by dispatchNoticeClick is shown once,
                // whatever the reply.
                if (errorTips != null && !TextUtils.isEmpty(errorTips.toString())) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), errorTips.toString());
                    errorTips = null;
                }

                // A non-empty reply marks the checked items' pick code status as sending (see
                // markCheckedItemsSending).
                if (!TextUtils.isEmpty(s)) {
                    StationInOrOutInforActivity.this.markCheckedItemsSending();
                }
            }
        });
    }

    /**
     * Puts paging back to page 1 and clears the selection count before requesting again. The
     * upload button stays visible when select-all is on, because the new page 1 will be checked
     * again by the data observer.
     */
    private void resetAndReload() {
        itemCount = 0;
        if (historyRequest != null) {
            historyRequest.pageNo = 1;
            historyRequest.isLastPage = false;
        }
        if (pageEntity != null) {
            selectedCount = 0;
            if (!pageEntity.isSelectAllFlag()) {
                pageEntity.setShowOrHideUploadBtn(false);
            }
        }
        // Clears the no-more-data footer left from the previous query so load-more works again.
        binding.refreshLayout.setNoMoreData(false);
        requestScanRecords();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        requestScanRecords();
    }

    /**
     * 按当前查询条件加载列表数据
     */
    public void requestScanRecords() {
        // The whole request, including the current pageNo and filters, is serialized on each call;
        // the view model answers on the LiveDataBus channels observed above.
        String param = new Gson().toJson(historyRequest);
        viewModel.loadScanRecords(param);
    }

    /**
     * 切换驿站
     *
     * @param view
     */
    public void changeStation(View view) {
        // Opens the picker only when isValidClick accepts the view.
        if (isValidClick(view)) {

            showStationListDialog(view);
        }
    }

    /**
     * 显示驿站列表弹框
     *
     * @param view
     */
    public void showStationListDialog(View view) {
        // The picker is built once, on first use, from the station list passed in the intent.
        // Later calls only show or hide it.
        if (stationList != null && stationList.size() > 0) {
            if (stationListDialog == null) {
                stationListDialog = new SinglePicker<LeftContentRightArrowItemViewModel>(this, stationList);
                stationListDialog.setCanceledOnTouchOutside(false);
                stationListDialog.setSelectedIndex(0);
                stationListDialog.setCycleDisable(true);
                stationListDialog.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
                stationListDialog.setTitleText("切换驿站");
                stationListDialog.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
                stationListDialog.setLineColor(getResources().getColor(R.color.main_theme_color));
                stationListDialog.setTextColor(getResources().getColor(R.color.black));
                // A pick updates the station name and code, goes back to page 1 and clears
                // select-all and the selection count, then reloads. itemCount and isLastPage are
                // left as they were.
                stationListDialog.setOnItemPickListener(new SinglePicker.OnItemPickListener<LeftContentRightArrowItemViewModel>() {
                    @Override
                    public void onItemPicked(int position, LeftContentRightArrowItemViewModel itemViewModel) {
                        //更新驿站名称
                        if (StationInOrOutInforActivity.this.pageEntity != null) {
                            StationInOrOutInforActivity.this.pageEntity.setStationName(itemViewModel.title);
                            historyRequest.stationCode = itemViewModel.id;//更新驿站编码
                            historyRequest.pageNo = 1;//重置页码
                            StationInOrOutInforActivity.this.pageEntity.setSelectAllFlag(false);//取消选中
                            StationInOrOutInforActivity.this.pageEntity.setShowOrHideUploadBtn(false);//隐藏上传按钮
                        }
                        StationInOrOutInforActivity.this.selectedCount = 0;
                        requestScanRecords();
                    }
                });
            }
            if (stationListDialog.isShowing()) {
                stationListDialog.dismiss();
            } else {
                stationListDialog.show();
            }

        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无驿站数据！");
        }

    }

    /**
     * 重新发送取件码
     *
     * @param view
     */
    public void dispatchNoticeClick(View view) {
        // Re-sends pick codes for the checked rows. Each eligible row becomes one request, with
        // stationCode taken from courierCode and waybillNo from scanCode. Rows whose
        // pickCodeStatus is already SENDING are skipped, and the tip is added only once. For
        // example, 3 checked rows with 1 already sending gives 2 requests, and the tip is shown
        // when the reply arrives.
        if (selectedCount == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请勾选数据!");
            return;
        }
        ArrayList<ReSendTaksCodeRequestEntity> requestEntities = new ArrayList<>();
        errorTips = new StringBuilder();
        for (AddressItemViewViewModel model : addressItems) {
            if (model.isSubCheck()) {
                if (!MsgStatusEnum.SENDING.getMsgStatus().equals(model.pickCodeStatus)) {
                    ReSendTaksCodeRequestEntity re = new ReSendTaksCodeRequestEntity();
                    re.stationCode = model.courierCode;
                    re.waybillNo = model.scanCode;
                    requestEntities.add(re);
                } else {
                    if (TextUtils.isEmpty(errorTips.toString())) {
                        errorTips.append("取件码状态为发送中时不能发送取件码！");
                    }

                }
            }
        }
        if (requestEntities.size() > 0) {
            String param = new Gson().toJson(requestEntities);
            viewModel.reSendTakeCode(param);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "取件码状态为发送中时不能发送取件码！");
        }

    }

    /**
     * Needs exactly one checked row. That row's scanCode is passed to the error scan screen, which
     * is started by class name inside BaseApplication.appId, and its result returns under request
     * code 106.
     */
    public void errorBtnClick(View view) {
        if (selectedCount == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先勾选数据！");
            return;
        }
        if (selectedCount > 1) {
            ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.mul_error_other_sign_note));
            return;
        }
        String cancelWaybillNo = "";
        for (AddressItemViewViewModel model : addressItems) {
            if (model.isSubCheck()) {
                cancelWaybillNo = model.scanCode;
                break;
            }
        }
        // 跳转错发件
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressErrorScanActivity"));
        intent.putExtra("ERROR_EXPRESS_WAYBILL_NO", cancelWaybillNo);
        startActivityForResult(intent, 106);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 添加自定义签收类型
                case 104:
                    if (data != null) {
                        String mCusSignTypeCustom = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                        if (!TextUtils.isEmpty(mCusSignTypeCustom)) {
                            if (pageEntity != null) {
                                pageEntity.setSignName(mCusSignTypeCustom);
                            }
                        }
                    }
                    break;

                // 错发件返回
                case 106:
                    removeHandledItems();
                    break;

                // 将条目的消息状态置为发送中
                case 108:
                    markMsgStatusSending();
                    break;

                case 111:
                    handleWaybillIntent(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies what the waybill detail screen reports for selectedWaybillNo: type 1 removes the
     * row, 2 marks it as sending, 3 does both, and -1 or any other value does nothing.
     */
    private void handleWaybillIntent(@Nullable Intent data) {
        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "点击的单号为：" + selectedWaybillNo);
        }
        if (!TextUtils.isEmpty(selectedWaybillNo) && data != null) {
            int waybillType = data.getIntExtra("LOOK_LOGISTICS_TRACK_HANDLER_WAYBILL_TYPE", -1);

            switch (waybillType) {
                case 1:
                    removeSelectedItem();
                    break;
                case 2:
                    markSelectedItemSending();
                    break;
                case 3:
                    // Marking comes before removal because removeSelectedItem empties
                    // selectedWaybillNo, and markSelectedItemSending finds the row by that value.
                    markSelectedItemSending();
                    removeSelectedItem();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets msgStatus to the literal "发送中" on every row whose scanCode matches selectedWaybillNo,
     * and redraws only those rows.
     */
    private void markSelectedItemSending() {
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel viewViewModel : addressItems) {
                if (viewViewModel.scanCode.equals(selectedWaybillNo)) {
                    viewViewModel.msgStatus = "发送中";
                    if (listAdapter != null) {
                        listAdapter.refreshItem(viewViewModel);
                    }
                }
            }
        }
    }

    /**
     * 将全选或勾选的条目的消息状态置为发送中
     */
    private void markMsgStatusSending() {
        // The condition reads as (select-all on) or (row checked): with select-all every loaded
        // row is marked, otherwise only the checked rows.
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel viewViewModel : addressItems) {
                if (pageEntity != null && pageEntity.isSelectAllFlag() || viewViewModel.isSubCheck()) {
                    viewViewModel.msgStatus = MsgStatusEnum.SENDING.getMsgStatus();
                    if (listAdapter != null) {
                        listAdapter.refreshItem(viewViewModel);
                    }
                }
            }
        }
    }

    /**
     * 移除被点击的条目
     */
    private void removeSelectedItem() {
        // Removes the first row matching selectedWaybillNo. uploadStatus and selectedCount each
        // drop by one but not below 0. The title state is reset and selectedWaybillNo is emptied
        // even when no row matched.
        if (addressItems != null) {
            for (Iterator<AddressItemViewViewModel> iterator = addressItems.iterator(); iterator.hasNext(); ) {
                AddressItemViewViewModel addressItemViewViewModel = iterator.next();
                if (addressItemViewViewModel.scanCode.equals(selectedWaybillNo)) {
                    iterator.remove();
                    if (pageEntity != null && pageEntity.uploadStatus > 0) {
                        pageEntity.uploadStatus--;
                    }
                    if (selectedCount > 0) {
                        selectedCount--;
                    }
                    break;
                }
            }
            listAdapter.notifyDataSetChanged();
        }
        updateTitleState();
        selectedWaybillNo = "";
    }

    /**
     * 移除已处理的条目
     */
    private void removeHandledItems() {
        // autoUpload is the select-all state copied at upload time. When it is set and select-all
        // is still on, the whole list is cleared instead of only the checked items.
        if (pageEntity != null && pageEntity.autoUpload && pageEntity.isSelectAllFlag()) {
            // Clearing the whole list also resets uploadStatus and select-all, and shows the empty
            // view.
            addressItems.clear();
            listAdapter.notifyDataSetChanged();
            pageEntity.uploadStatus = 0;
            pageEntity.setSelectAllFlag(false);
            showEmptyView();
        } else {
            if (addressItems != null) {
                // Removal goes through the iterator so the list can shrink during the loop.
                // uploadStatus and selectedCount drop by one per removed row, floored at 0.
                for (Iterator<AddressItemViewViewModel> iterator = addressItems.iterator(); iterator.hasNext(); ) {
                    AddressItemViewViewModel addressItemViewViewModel = iterator.next();

                    if (addressItemViewViewModel.isSubCheck()) {
                        iterator.remove();
                        if (pageEntity != null && pageEntity.uploadStatus > 0) {
                            pageEntity.uploadStatus--;
                        }
                        if (selectedCount > 0) {
                            selectedCount--;
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        }
        // Hides the upload button; the user must check rows again.
        updateTitleState();
    }

    /**
     * 得到进入的module
     */
    @Override
    public void initData() {
        // Reads the module name, station code, station name and station list that the opening
        // screen passes in, then builds the query from them.
        Intent intent = getIntent();
        if (intent != null) {
            moduleName = getIntent().getStringExtra("MODULE_NAME");
            stationCode = getIntent().getStringExtra("STATION_CODE");
            stationName = getIntent().getStringExtra("STATION_NAME");
            // The station list is null when the extra is absent, and showStationListDialog then
            // only shows the "暂无驿站数据！" toast.
            stationList = (ArrayList<LeftContentRightArrowItemViewModel>) getIntent().getSerializableExtra("INTENT_DATA");
            // The query covers the START_DATE to END_DATE range the list passes, else today only,
            // 00:00:00 to 23:59:59, starting at page 1 for the given station.
            String startDate = getIntent().getStringExtra("START_DATE"), endDate = getIntent().getStringExtra("END_DATE");
            // The operation type is derived from moduleName through ExpressUtils.getOptType; the
            // query starts on page 1.
            historyRequest = new StationScanHistoryRequestEntity(
                    startDate != null ? startDate : DateUtils.getDateByOffset(0) + " 00:00:00",
                    endDate != null ? endDate : DateUtils.getDateByOffset(0) + " 23:59:59", "", ExpressUtils.getOptType(moduleName), "1", stationCode, "", 1, "");
        }
    }

    public void uploadBtnClick(View view) {
        if (pageEntity != null) {
            // Copied before the upload so that uploadCheckedItems queues every item when select-all
            // is on.
            pageEntity.autoUpload = pageEntity.isSelectAllFlag();
        }
        uploadCheckedItems();
    }

    /**
     * Sets pickCodeStatus, not msgStatus, to SENDING on checked rows that are not already sending.
     * This uses the same test dispatchNoticeClick used to choose the rows, and only the changed
     * rows are redrawn.
     */
    private void markCheckedItemsSending() {
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel viewViewModel : addressItems) {
                if (viewViewModel.isSubCheck()) {
                    if (!MsgStatusEnum.SENDING.getMsgStatus().equals(viewViewModel.pickCodeStatus)) {
                        viewViewModel.pickCodeStatus = MsgStatusEnum.SENDING.getMsgStatus();

                        if (listAdapter != null) {
                            listAdapter.refreshItem(viewViewModel);
                        }
                    }

                }
            }
        }
    }

    private void ensureGpsEnabled() {
    }

    /**
     * 上传
     */
    private void uploadCheckedItems() {
        if (addressItems != null && addressItems.size() > 0) {
            clearUploadLists();
            for (AddressItemViewViewModel viewModel : addressItems) {

                if (viewModel.isSubCheck() || pageEntity.autoUpload) {
                    StationScanRequestEntity requestEntity = new StationScanRequestEntity(viewModel, "92", pageEntity.getSignName());
                    uploadRequests.add(requestEntity);
                }
            }
            // If no rows are queued, nothing is sent and no message is shown.
            if (uploadRequests.size() > 0) {
                uploadInBatches(uploadRequests);
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "没有数据不能上传！");
            // An empty list also clears autoUpload, so the next removeHandledItems does not take
            // the clear-all path.
            pageEntity.autoUpload = false;
        }

    }

    /**
     * Sends the requests in chunks of 40 without waiting for earlier replies. Only the last chunk
     * shows the success toast; every chunk reports its own errors. For example, 95 requests go as
     * 40, 40 and 15, and only the reply for the 15 shows success.
     */
    private void uploadInBatches(ArrayList<ScanRequestEntity> requestEntities) {
        if (requestEntities.size() <= 40) {
            uploadScanRequests(requestEntities, true);
        } else {
            int total = requestEntities.size();
            ArrayList<ScanRequestEntity> list = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                list.add(requestEntities.get(i));
                // A chunk is sent when it reaches 40 items or at the last index, so the final
                // partial chunk is never dropped.
                if ((i + 1) % 40 == 0 || i == total - 1) {
                    uploadScanRequests(list, i == total - 1);
                    list = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Posts one chunk as JSON. Code 200 shows success only when showSuccess is true, code 4003
     * (from either the reply or the error) opens the token-expired dialog, and any other code
     * shows the server message.
     */
    private void uploadScanRequests(ArrayList<ScanRequestEntity> requestEntities, boolean showSuccess) {
        ExpressApiClient.getInstance().submitScanList(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                StationInOrOutInforActivity.this.showContent();
                if (e.code == 4003) {
                    StationInOrOutInforActivity.this.showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                StationInOrOutInforActivity.this.showContent();
                if (baseResponse.code == 200) {
                    if (showSuccess) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "数据上传成功!");
                    }

                } else if (baseResponse.code == 4003) {
                    StationInOrOutInforActivity.this.showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
                }

            }
        }, new Gson().toJson(requestEntities));
    }

    /**
     * Each upload list is created on first use and emptied on later calls, so requests from an
     * earlier upload are never sent again.
     */
    private void clearUploadLists() {
        if (uploadRequests == null) {
            uploadRequests = new ArrayList<>();
        } else {
            uploadRequests.clear();
        }
        if (uploadItems == null) {
            uploadItems = new ArrayList<>();
        } else {
            uploadItems.clear();
        }
        if (scanResults == null) {
            scanResults = new ArrayList<>();
        } else {
            scanResults.clear();
        }
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    /**
     * Flips select-all, applies it to every loaded row, and sets the count to the list size or 0.
     * updateButtonState then works out the flag again from that count.
     */
    public void onClickCheckBoxAll(View view) {
        if (addressItems != null && addressItems.size() > 0) {
            if (pageEntity != null) {
                pageEntity.setSelectAllFlag(!pageEntity.isSelectAllFlag());
            }
            for (AddressItemViewViewModel item : addressItems) {
                item.setSubCheck(pageEntity.isSelectAllFlag());
            }
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            selectedCount = pageEntity != null && pageEntity.isSelectAllFlag() ? addressItems.size() : 0;
            updateButtonState();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据不能全选！");
        }


    }

    /**
     * 更新按钮状态
     */
    private void updateButtonState() {
        // The upload button is shown while anything is checked. Select-all is true only when every
        // loaded row is checked, e.g. 5 of 5 is true, and unchecking one (4 of 5) clears it.
        pageEntity.setShowOrHideUploadBtn(selectedCount > 0);
        this.pageEntity.setSelectAllFlag(selectedCount == addressItems.size());
    }

    /**
     * 数据变化时，更新标题
     */
    private void updateTitleState() {
        // Hides the upload button and sets the title: todayTitle while isTodayMode is set,
        // otherwise "待派".
        pageEntity.setShowOrHideUploadBtn(false);
        pageEntity.setPageTitle(isTodayMode ? todayTitle : "待派");
    }

    @Override
    protected StationInOrOutViewModel createViewModel() {
        StationInOrOutViewModel.StationViewModelFactory factory = new StationInOrOutViewModel.StationViewModelFactory(new Gson().toJson(historyRequest),
                moduleName);
        return new ViewModelProvider(this, factory).get(StationInOrOutViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_in_or_out_infor;
    }

    /**
     * 初始化筛选弹框
     */
    private void initFilterPopup(int statusParam) {
        filterContainer = findViewById(R.id.ll_filter_parent);
        filterContainer.removeAllViews();
        FilterView.FilterViewBuilder builder = new FilterView.FilterViewBuilder(this, filterContainer);
        builder.setExpressCompanyHidden(expressCompanies == null || expressCompanies.size() == 0);
        builder.setExpressCompanies(expressCompanies);
        builder.setExpressStationShown(false);
        builder.setDeliverTypeHidden(true);
        builder.setListener(new FilterView.FilterListener() {

                    @Override
                    public void onConfirm(FilterParam data) {
                        if (StationInOrOutInforActivity.this.historyRequest != null) {
                            StationInOrOutInforActivity.this.historyRequest.startTime = data.getStartTime();
                            StationInOrOutInforActivity.this.historyRequest.endTime = data.getEndTime();
                            StationInOrOutInforActivity.this.historyRequest.inStorageMessageStatus = data.getSelectNotifyState();
                            StationInOrOutInforActivity.this.historyRequest.waybillClass = data.getSelectWaybillClassify() != null ? data.getSelectWaybillClassify() + "" : "";
                            StationInOrOutInforActivity.this.historyRequest.expressCode = data.getSelectExpressCompany();
                            resetAndReload();

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        filterPopup = builder.build();
    }


    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        if (entity == null || !entity.mModuleName.equals(moduleName)) {
            return;
        }
        LogUtils.logInfo("StationInOrOutInforActivity",
                "subItemCheckOrUncheck :" + entity.isCheck);
        adjustSelectedCount(entity.isCheck);
        ensureGpsEnabled();
    }

    /**
     * Moves the count by one per event, then updates the upload button and select-all flag.
     */
    private void adjustSelectedCount(boolean isCheck) {
        selectedCount = isCheck ? selectedCount + 1 : selectedCount - 1;
        updateButtonState();
    }

    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity subItemCheckEntity) {
        if (subItemCheckEntity != null && moduleName.equals(subItemCheckEntity.mModuleName)) {
            if (moduleName.equals("入库量")) {
                if (System.currentTimeMillis() - reservedTimestamp3 > 1000) {
                    this.selectedWaybillNo = subItemCheckEntity.code;
                    reservedTimestamp3 = System.currentTimeMillis();
                    Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
                    String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail",
                            subItemCheckEntity.mExpressCode, subItemCheckEntity.code, 0,
                            ExpressUtils.getOptType(moduleName),
                            ExpressUtils.getOptType(moduleName),
                            ExpressUtils.getOptType(moduleName),
                            1);
                    intent.putExtra("title", "物流轨迹");
                    // The row's courierCode is added to the URL as stationCode.
                    intent.putExtra("url", url + "&stationCode=" + subItemCheckEntity.model.courierCode);
                    intent.putExtra("WAYBILL_NO", subItemCheckEntity.model);
                    intent.putExtra("CURRENT_SIGNER", pageEntity.signName);
                    intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
                    if (BaseApplication.testMode) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "url" + url);
                    }
                    intent.putExtra("IS_SHOW_BOTTOM_BTN", true);
                    intent.putExtra("INTENT_TAG_SET_TITLE", true);
                    this.startActivityForResult(intent, 111);
                }
            }
        }
    }

    /**
     * 每次页面加载刷新视图
     */
    @Override
    public void onResume() {
        super.onResume();
        resetAndReload();
    }

    @Override
    public void onRefreshFinished() {
        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        releaseResources();

    }

    private void releaseResources() {
        if (binding != null) {
            binding = null;
        }
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (listAdapter != null) {
            listAdapter = null;
        }
        if (addressItems != null) {
            addressItems.clear();
            addressItems = null;
        }

        if (listAdapter != null) {
            listAdapter = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (customSignAdapter != null) {
            if (customSignAdapter.getData() != null && customSignAdapter.getData().size() > 0) {
                customSignAdapter.getData().clear();
            }
            customSignAdapter = null;
        }

        if (otherSignAdapter != null) {
            if (otherSignAdapter.getData() != null && otherSignAdapter.getData().size() > 0) {
                otherSignAdapter.getData().clear();
            }

            otherSignAdapter = null;
        }
        if (customSignDialog != null) {
            customSignDialog.dismiss();
            customSignDialog = null;
        }
        if (otherSignDialog != null) {
            otherSignDialog.dismiss();
            otherSignDialog = null;
        }
        if (customSignTypes != null) {
            customSignTypes.clear();
            customSignTypes = null;
        }
        if (otherSignTypes != null) {
            otherSignTypes.clear();
            otherSignTypes = null;
        }

        if (stationListDialog != null) {
            if (stationListDialog.isShowing()) {
                stationListDialog.dismiss();
            }
            stationListDialog = null;
        }

        LiveDataBus.get().unregister("SyschronizedDeliverySuccess", this);


    }

    /**
     * 获取快递公司列表
     */
    private void requestExpressCompanies() {
        loadExpressCompanies();
    }

    /**
     * Loads the express companies for this job number; the filter popup is built on error and
     * after every reply, even when the list is empty.
     */
    private void loadExpressCompanies() {
        ExpressApiClient.getInstance().queryExpressNames(SPUtils.getStringValue("JOB_NUMBER"), "EMPTY", "21", new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Failure also shows the empty view, and the filter is still built so it can be
                // used without the company section.
                StationInOrOutInforActivity.this.showEmptyView();
                if (e.code == 4003) {
                    StationInOrOutInforActivity.this.showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                }
                StationInOrOutInforActivity.this.initFilterPopup(0);
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> baseResponse) {
                if (baseResponse.code == 200) {
                    if (baseResponse.data != null && baseResponse.data.size() > 0) {
                        StationInOrOutInforActivity.this.expressCompanies = baseResponse.data;
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
                    }
                } else if (baseResponse.code == 4003) {
                    // With code 4003 initFilterPopup runs here and again after the branch; each
                    // run clears ll_filter_parent first, so only one filter remains.
                    StationInOrOutInforActivity.this.initFilterPopup(0);
                    StationInOrOutInforActivity.this.showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
                }
                StationInOrOutInforActivity.this.initFilterPopup(0);
            }
        });
    }

    /**
     * Shows or hides the filter popup. Taps do nothing until the company request has answered and
     * built the popup.
     */
    public void onClickFilterBtn(View view) {
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
            }
        }
    }
}
