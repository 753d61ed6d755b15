/*
 * Lists the waybills returned by queryWaitDeliveryList and returns either one waybill code or a
 * group of checked rows to the calling screen. The list is fetched 20 at a time, with search,
 * pull-to-refresh and load-more. Each response goes to handleDeliveryList, which adds rows to
 * addressItems and advances pageEntity.pageNo. initPage sets pageEntity's cabinet flag and the
 * adapter's name from currentTabName, so initData must run before initViews for TAB_NAME to take
 * effect. A row event whose tab matches, outside fast-delivery mode, returns its code at once.
 * onClickSubmit instead returns the checked rows, which must share one recipient name and phone
 * and number no more than maxSelectCount.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityExpressDeliveriedBinding;
import com.talnelin.scan.entity.ExpressDeliveriedPageEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 今日已派
 * 今日待派
 */
public class ExpressDeliveriedActivity extends MvvmActivity<ActivityExpressDeliveriedBinding, MvvmBaseViewModel> {


    /**
     * Rows gathered across all loaded pages; the same list is passed to the adapter on each
     * response.
     */
    private ArrayList<AddressItemViewViewModel> addressItems;
    /**
     * Holds the paging and search state (page number, search text, search and no-more-data flags)
     * that the layout also binds to.
     */
    private ExpressDeliveriedPageEntity pageEntity;
    private RecyclerViewAdapter adapter;
    /**
     * Time of the last scanner launch, used by openScanner to ignore taps that come too close
     * together.
     */
    private long lastScanTime;
    /**
     * Read from app resources when the activity object is built; a tab with this name turns on
     * cabinet selection mode.
     */
    private String fastDeliveryName = BaseApplication.getAppContext().getResources().getString(com.uuzuche.lib_zxing.R.string.locker_fast_delivery_module_name);
    /**
     * Used as the page title and passed to the scanner as its tab name.
     */
    private String pendingTabName = "今日待派";
    private String currentTabName = "今日已派";
    /**
     * Defaults to 0 when the extra is absent, and then any submit with checked rows fails the size
     * check.
     */
    private int maxSelectCount;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_deliveried;
    }



    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        initPage();
    }


    @Override
    public void initData() {
        if(getIntent() != null){
            currentTabName = getIntent().getStringExtra("TAB_NAME");
        }
        // An absent or empty TAB_NAME falls back to the already-delivered tab name.
        if(TextUtils.isEmpty(currentTabName)){
            currentTabName = "今日已派";
        }
        maxSelectCount = getIntent().getIntExtra("CAN_SELECT_WAYBILL_FOR_CABINET", 0);
    }

    private void loadInitialData() {
        requestDeliveryList();
    }

    @Override
    protected void loadData() {
        requestDeliveryList();
    }

    private void finishRefreshAndLoadMore() {
        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    public void requestDeliveryList() {
        // The body holds the trimmed search text, or "" when there is none, the page number (1
        // before pageEntity exists) and a page size of 20, and Gson turns it into the JSON
        // request.
        PushFailListRequestEntity pushFailListRequestEntity = new PushFailListRequestEntity(
                null == pageEntity
                        ||
                        TextUtils.isEmpty(pageEntity.getSearchStr()) ?
                        "" : pageEntity.getSearchStr().trim(), null == pageEntity ? 1 : pageEntity.pageNo, 20

        );

        ExpressApiClient.getInstance()
                .queryWaitDeliveryList(new BaseObserver<BaseResponse<WaitDeliveryListResponse>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Stops the refresh and load-more spinners on every outcome, so the layout
                        // does not stay in a loading state.
                        finishRefreshAndLoadMore();
                        // Code 4003 shows the token-expired dialog; any other error shows its
                        // message as a toast.
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(),
                                    e.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<WaitDeliveryListResponse> response) {
                        finishRefreshAndLoadMore();
                        // Only code 200 with data reaches handleDeliveryList; other codes except
                        // 4003 get no visible response.
                        if (response.code == 200) {
                            if (null != response.data) {
                                handleDeliveryList(response.data.toDeliveryList);
                            } else {

                                if (response.code == 4003) {
                                    showTokenExpiredDialog(response.message);
                                }

                            }

                        } else {
                            if (response.code == 4003) {
                                showTokenExpiredDialog(response.message);
                            }

                        }
                    }
                }, new Gson().toJson(pushFailListRequestEntity));
    }

    private void setRefreshListeners() {
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page has loaded, load-more just shows no more data and makes no
                // request.
                if (null != pageEntity && pageEntity.isFinishLoadMoreWithNoMoreData) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    requestDeliveryList();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageEntity already exists here because initPage creates it before these
                // listeners are set. Refresh restarts at page 1 and empties the rows, so the first
                // page replaces the old list.
                pageEntity.pageNo = 1;
                if (null != addressItems) {
                    addressItems.clear();
                }

                requestDeliveryList();//重新获取网络数据

            }
        });

    }//end method
    private void handleDeliveryList(WaitDeliveryListBean obj) {
        // The first response creates the list. Later responses add to it, unless a search set
        // isClickSearchFlag, in which case the old rows are dropped first and the flag is reset.
        if (null == addressItems) {
            addressItems = new ArrayList<AddressItemViewViewModel>();
        } else {
            if (null != pageEntity && pageEntity.isClickSearchFlag) {
                addressItems.clear();
                pageEntity.isClickSearchFlag = false;
            }
        }

        // Page math: if the response has pages 3 and pageNo 1, the next request asks for page 2.
        // When pageNo equals pages, the no-more-data flag is set and pageNo stays put. An empty
        // page shows the empty view even if rows from earlier pages are still in addressItems.
        if (null != obj && null != obj.resultData && obj.resultData.size() > 0) {
            pageEntity.isFinishLoadMoreWithNoMoreData = obj.pages == obj.pageNo;
            if (pageEntity.isFinishLoadMoreWithNoMoreData) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                pageEntity.pageNo++;
            }
            AddressItemViewViewModel itemViewViewModel;
            for (ScanRecordBean scanRecordBean : obj.resultData) {
                itemViewViewModel = new AddressItemViewViewModel();
                itemViewViewModel.expressCmpCode = scanRecordBean.expressCompCode;
                // Rows without a company code get the default logo and the plain waybill label
                // instead of a company name.
                itemViewViewModel.setDrawable(TextUtils.isEmpty(scanRecordBean.expressCompCode) ? R.mipmap.img_logo : ExpressUtils.getExpressLogo(scanRecordBean.expressCompCode));
                itemViewViewModel.expressName = TextUtils.isEmpty(scanRecordBean.expressCompCode) ? "运单号：" : ExpressUtils.getExpressType(scanRecordBean.expressCompCode).getName();
                itemViewViewModel.scanCode = scanRecordBean.waybillNo;
                itemViewViewModel.dateTime = scanRecordBean.deliveryTime;
                itemViewViewModel.receiveAddress = scanRecordBean.recipientAddress;
                itemViewViewModel.receiveName = scanRecordBean.recipientName;
                itemViewViewModel.receivePhone = scanRecordBean.recipientPhone;
                itemViewViewModel.vipStatus = scanRecordBean.vipStatus;
                itemViewViewModel.changeAddrStatus = scanRecordBean.changeAddStatus;
                itemViewViewModel.changeAddrMsg = scanRecordBean.changeAddInfo;
                itemViewViewModel.freshStatus = scanRecordBean.freshStatus;
                // Every row on this screen gets order status 200.
                itemViewViewModel.orderStatus = 200;
                //代收到付标记
                if (scanRecordBean.codStatus == 1) {
                    itemViewViewModel.codStatus = scanRecordBean.codStatus;
                    itemViewViewModel.codInfo = TextUtils.isEmpty(scanRecordBean.codInfo) ? "代收/到付" + ":" + String.valueOf(scanRecordBean.codCharge) + "元" : scanRecordBean.codInfo;
                }
                if (!TextUtils.isEmpty(scanRecordBean.waitDeliveDate)) {
                    itemViewViewModel.waitDeliveDate = scanRecordBean.waitDeliveDate;
                }

                addressItems.add(itemViewViewModel);
            }

            if (null != addressItems && addressItems.size() > 0) {
                // The adapter is null after releaseResources, so a response that arrives after
                // finish updates no view.
                if (null != adapter) {
                    adapter.setData(addressItems);
                    showContent();
                }

            } else {
                showEmptyView();
            }


        } else {

            showEmptyView();
        }

    }

    public void initPage() {
        pageEntity = new ExpressDeliveriedPageEntity();
        // Depends on currentTabName, which initData must already have set.
        pageEntity.isSelectWaybillForCabinetFlag = fastDeliveryName.equals(currentTabName);
        binding.setCommonHandler(new ClickHelper());
        // The title is always the pending tab name, whichever tab was requested.
        binding.setTitleModel(new CommonTitleModel(pendingTabName, false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is named after the current tab; subItemCheckOrUncheck compares an event's
        // mTabName against it to ignore events from other tabs.
        adapter = new RecyclerViewAdapter(currentTabName, true);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // The empty view shows until the first response arrives.
        showEmptyView();
        // Listeners are set after pageEntity is created because onRefresh uses it without a null
        // check.
        setRefreshListeners();
        loadInitialData();
    }

    @Override
    public void finish() {
        super.finish();

        releaseResources();
    }


    public void onClickScanImg(View view) {
        openScanner();
    }

    public void onClickSearchBtn(View view) {
        // The flag makes handleDeliveryList drop the current rows when the page-1 result arrives.
        pageEntity.isClickSearchFlag = true;
        pageEntity.pageNo = 1;
        requestDeliveryList();
    }


    public void onClickSubmit(View view) {
        if (!isValidClick(view)) {
            return;
        }
        // The check covers all rows in the adapter, not just checked ones; "no checked rows" is
        // handled after the loop.
        if (null == adapter || adapter.getItems().size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，不能提交！");
            return;
        }
        List<AddressItemViewViewModel> items = adapter.getItems();
        List<AddressItemViewViewModel> arrayList = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();
        // Every checked row must have a recipient key "name#phone" equal to that of the first
        // checked row. For example, "Li#13800000000" followed by "Li#13900000000" stops with the
        // mismatch toast, and nothing is returned.
        for (AddressItemViewViewModel item : items) {
            if (item.isSubCheck()) {
                // In test mode, every checked row's name is overwritten before the comparison, so
                // only phones can differ.
                if (BaseApplication.testMode) {
                    item.receiveName = "张三";
                }
                // An empty phone, or one containing "*", aborts the whole submit.
                if (TextUtils.isEmpty(item.receivePhone) || item.receivePhone.contains("*")) {
                    ToastUtils.showToast(BaseApplication.getAppContext(),
                            BaseApplication.getAppContext().getResources().getString(R.string.create_cabinet_order_note));
                    return;
                }
                StringBuilder tempBuilder = new StringBuilder(item.receiveName + "#" + item.receivePhone);
                // The builder is empty only before the first checked row, because each key
                // contains "#".
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    arrayList.add(item);
                    stringBuilder = tempBuilder;
                } else {
                    if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.toString().equals(tempBuilder.toString())) {
                        arrayList.add(item);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "收件人信息不一致！");
                        return;
                    }
                }

            }
        }

        // Checks run in this order: nothing checked, then too many checked, and only then is the
        // result built.
        if (arrayList.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先勾选数据！");
        } else if (arrayList.size() > maxSelectCount) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "最多可选择" + maxSelectCount + "项！");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE, 1);
            // Returns the checked rows under RESULT_LIST with result type 1, instead of a single
            // scanned string.
            bundle.putSerializable("RESULT_LIST", (Serializable) arrayList);
            intent.replaceExtras(bundle);
            // 将结果解析结果返回
            setResult(Activity.RESULT_OK, intent);
            finish();
        }


    }

    public void onClidkDelImg(View view) {
        // Clearing the search works like a search with empty text: page 1, and the old rows are
        // replaced.
        pageEntity.setSearchStr("");
        pageEntity.isClickSearchFlag = true;
        pageEntity.pageNo = 1;
        requestDeliveryList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Runs even when the screen is not finishing. After finish has already run it, the null
        // checks make it do nothing.
        releaseResources();
    }

    private void releaseResources() {
        if (null != adapter) {
            if (null != adapter.getItems() && adapter.getItems().size() > 0) {
                adapter.getItems().clear();
            }
            adapter = null;
        }
        if (null != addressItems) {
            addressItems.clear();
            addressItems = null;

        }

    }

    /**
     * 列表项勾选事件，非快递柜模式下直接把运单号返回给上一页
     */
    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    public void subItemCheckOrUncheck(SubItemCheckEntity obj) {
        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(),
                    "mTabName-->" + currentTabName + "  entity.tabNanme-->" + obj.mTabName + "   " + "fastDeliveryName--->" + fastDeliveryName);
        }
        // Events from other tabs are ignored. In fast-delivery mode a row event returns nothing,
        // and rows go back through onClickSubmit.
        if (null != obj && currentTabName.equals(obj.mTabName)) {
            if (!fastDeliveryName.equals(obj.mTabName)) {
                returnScanResult(obj.code);
            }
        }
    }

    private void returnScanResult(String returnStr) {
        if (!TextUtils.isEmpty(returnStr)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE, 1);
            // The single waybill code goes back with result type 1, in the same extras the scanner
            // library uses for a scanned string.
            bundle.putString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING, returnStr);
            intent.replaceExtras(bundle);
            // 将结果解析结果返回
            setResult(Activity.RESULT_OK, intent);
            finish();

        }

    }

    private void openScanner() {

        // Taps within 1500 ms of the last accepted one are ignored; a second tap 800 ms later does
        // nothing.
        if (System.currentTimeMillis() - lastScanTime > 1500) {
            lastScanTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ExpressDeliveriedActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", false);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", pendingTabName);
                    // The scanner is opened for a result with request code 101, and only after the
                    // camera permission is granted.
                    ExpressDeliveriedActivity.this.startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }
}
