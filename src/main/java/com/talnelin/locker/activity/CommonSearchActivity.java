/*
 * Provides one search screen for several modules, with initData taking the module name, hint, scan
 * flag and tab name from the intent. doSearch records the query in a history of at most ten
 * entries, most recent first, then routes by moduleName. The delivery-record module queries
 * records by waybill number, and the empty-box module queries cabinets by keyword plus the stored
 * location. The view model factory and every LiveDataBus channel are keyed by searchLabel plus
 * tabName, and results, cancel and open-cabinet events come back on those channels. History is
 * loaded from PrefsCache under jobNumber plus moduleName and written back when the activity
 * finishes or is destroyed.
 */
package com.talnelin.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonSearchPage;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.DeliveryRecordItemViewModel;
import com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.ActivityCommonSearchBinding;
import com.talnelin.locker.pageentity.CommonSearchPageEntity;
import com.talnelin.locker.request.DeviceRequestEntity;
import com.talnelin.locker.viewmodel.CommonSearchViewModel;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.network.common.api.bean.request.CancleDeliveryRecordRequstEntity;
import com.talnelin.network.common.api.bean.request.DeliveryRecordRequetsEntity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 搜索
 **/
public class CommonSearchActivity extends MvvmActivity<ActivityCommonSearchBinding, CommonSearchViewModel> {
    /** 是否显示扫码按钮 */
    private boolean showScanFlag;
    /** 搜索控件提示文本 */
    private String searchHint = "请输入搜索内容";
    /** 搜索用 */
    private CommonSearchPage searchPage;
    /**
     * Drives whether the history list or the results are visible; initTitleAndPage creates it.
     */
    private CommonSearchPageEntity searchPageEntity;
    /** 列表适配器 */
    private RecyclerViewAdapter searchAdapter;
    /** 历史记录列表适配器 */
    private RecyclerViewAdapter historyAdapter;
    /** 历史条目缓存 */
    private PrefsCache searchCache;
    /** 搜索历史 */
    private List<String> searchHistory = new ArrayList<>();
    /** 工号 */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /** 查找空闲柜名称 */
    private String emptyBoxQueryName = BaseApplication.getInstance().getString(R.string.locker_empty_box_query_name);
    /** 投递记录名称 */
    private String deliveryRecordModuleName = BaseApplication.getInstance().getString(R.string.locker_delivery_record_module_name);
    /** 当前模块名称 */
    private String moduleName = "搜索";
    /** 搜索数据 */
    private ArrayList searchResults;
    /** viewModel 用于区分不同的viewModel实例 */
    private String searchLabel = "搜索";
    /** 当前 tab 选项卡名字 */
    private String tabName = "搜索";
    /** 格口类型名称 */
    private SparseArray<String> cellTypeNames;
    /** 投递记录查询请求 */
    private DeliveryRecordRequetsEntity deliveryRequest;
    /** 开柜请求 */
    CancleDeliveryRecordRequstEntity cancelRequest;
    /** 当前开柜的投递记录 */
    private DeliveryRecordItemViewModel selectedRecord;

    /**
     * 打开扫码界面
     */
    private void openScanner() {

        // Taps within 1500 ms of the last accepted one are ignored. The timestamp is updated
        // before the permission request, so taps made while the dialog is open are dropped too.
        if (System.currentTimeMillis() - reservedTimestamp5 > 1500L) {
            reservedTimestamp5 = System.currentTimeMillis();
            /*优先请求摄像头权限*/
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Request code 101 is the one onActivityResult checks to take the scanned
                    // text.
                    Intent intent = new Intent(CommonSearchActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", false);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", moduleName);
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(CommonSearchActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 保存搜索历史并执行搜索
     */
    private void doSearch() {
        // 保存历史条目
        String content = searchPage.getSearchContent();
        // Empty content is not recorded, but the search still runs.
        if (!TextUtils.isEmpty(content)) {
            if (null == searchHistory) {
                searchHistory = new ArrayList<>();
            }
            // A repeated query moves to the front instead of appearing twice. Example: [a, b, c]
            // searched with b becomes [b, a, c].
            if (searchHistory.contains(content)) {
                searchHistory.remove(content);
            }
            searchHistory.add(0, content);
            // Each call adds at most one entry, so a single removal keeps the cap. An 11-entry
            // list drops index 10, the oldest.
            if (searchHistory.size() > 10) {
                searchHistory.remove(10);
            }
        }
        KeyboardUtils.hideKeyboard(this, binding.searchLayout.searchInput);
        searchPageEntity.setShowSearchHisListFlag(false);
        // 仅投递记录模块发起查询
        if (!TextUtils.isEmpty(moduleName) && !emptyBoxQueryName.equals(moduleName)
                && deliveryRecordModuleName.equals(moduleName)) {
            /** 投递记录 */
            if (null == deliveryRequest) {
                // Created once per activity, so its status flag is fixed at the first search: 1
                // when tabName equals the done-channel name, otherwise 0.
                deliveryRequest = new DeliveryRecordRequetsEntity(tabName.equals(BaseApplication.getInstance().getResources().getString(R.string.locker_delivery_record_done_channel_name)) ? 1 : 0);
            }
            // Every search resets paging and sends the waybill number uppercased. Example: "sf123"
            // becomes "SF123".
            deliveryRequest.pageFlag = false;
            deliveryRequest.waybillNo = content.toUpperCase();
            viewModel.queryDeliveryRecord(new Gson().toJson(deliveryRequest));
        } else if (emptyBoxQueryName.equals(moduleName)) {
            /** 空箱查询：按地址或柜号搜索柜子，带上当前位置（同 FastDeliveryActivity） */
            String latitude = SPUtils.getStringValue("LATIUDE");
            // Missing coordinates become 0. Stored text that does not parse as a number makes
            // Double.parseDouble throw.
            String longitude = SPUtils.getStringValue("LONGITUDE");
            com.google.gson.JsonObject query = new Gson().toJsonTree(new DeviceRequestEntity(TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude),
                    TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude))).getAsJsonObject();
            // The body is the device request's fields plus a keyword property carrying the raw
            // search text.
            query.addProperty("keyword", content);
            viewModel.queryExpressCabinet(query.toString());
        }
    }

    /**
     * 关闭activity时要记得保存历史记录
     **/
    private void saveSearchHistory() {
        /** 保存历史条目 */
        if (null != searchHistory) {
            // After writing, the list and the cache are nulled. The null check then makes a second
            // call, finish followed by onDestroy, skip the write.
            searchCache.putList(jobNumber + moduleName, searchHistory);
            searchHistory.clear();
            searchHistory = null;
            searchCache = null;
        }
        if (null != binding) {
            // 关闭键盘
            KeyboardUtils.hideKeyboard(this, binding.searchLayout.searchInput);
        }
    }

    private void initSearchBar() {
        // Built from the current searchHint and showScanFlag, so changes made to them later do not
        // reach the bar.
        searchPage = new CommonSearchPage.Builder()
                .setSearchContentHit(searchHint)
                .setShowScanFlag(showScanFlag)
                .onCreate();
        binding.setSearchPage(searchPage);

        ClickDispatcher handler = new ClickDispatcher();
        // 清空搜索内容
        handler.setSaveListener(new ClickDispatcher.SaveListener() {
            @Override
            public void onClick(View v) {
                searchPage.setSearchContent("");
                KeyboardUtils.hideKeyboard(v.getContext(), binding.searchLayout.searchInput);
            }
        });
        // 点击搜索
        handler.setItemListener(new ClickDispatcher.ItemListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        // 点击扫描
        if (showScanFlag) {
            // The scan listener is registered only when scanning is enabled.
            handler.setExtraListener(new ClickDispatcher.ExtraListener() {
                @Override
                public void onClick(View v) {
                    openScanner();
                }
            });
        }
        // 触摸输入框时展示历史记录
        binding.searchLayout.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch still reach the input field for focus and cursor
                // handling.
                showSearchHistory();
                return false;
            }
        });

        // The cast requires the search container's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutparma = (LinearLayout.LayoutParams) binding.searchLayout.searchContainer.getLayoutParams();
        layoutparma.setMargins((int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_16), 0, 0, 0);
        binding.searchLayout.searchContainer.setLayoutParams(layoutparma);

        binding.setSearchHandler(handler);
    }

    private void initListView() {

        //设置RecyclerView大小固定
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));

        // 刷新
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);

        // 初始化列表适配器
        searchAdapter = new RecyclerViewAdapter<>(tabName, searchLabel);
        binding.listView.setAdapter(searchAdapter);

        //初始化加载布局
        setLoadSir(binding.refreshLayout);

        // The empty view stays until the first results arrive.
        showEmptyView();

        setRefreshListeners();

        // Observers are registered after searchAdapter exists, because the results observer writes
        // into it.
        observeLiveData();
    }

    private void setRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doSearch();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * 注册数据监听
     */
    private void observeLiveData() {
        // A null list shows the empty view, while an empty non-null list still shows content.
        // Either way the refresh indicators are stopped.
        LiveDataBus.get().with(searchLabel + tabName + "SearchData", List.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList list) {
                if (null != list) {
                    showContent();
                    searchResults = list;
                    searchAdapter.setData(searchResults);
                } else {
                    showEmptyView();
                }
                onRefreshFinished();
            }
        });
        // 撤单成功
        LiveDataBus.get().with(searchLabel + tabName + "cancle_delivery_record_success", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean cancle) {
                // After a successful cancel the same query runs again to reload the list.
                if (cancle) {
                    // 这里只需要重新请求列表即可
                    doSearch();
                }
            }
        });
        // 点击撤单
        LiveDataBus.get().with(searchLabel + tabName + "click_cancle_delivery_record", DeliveryRecordItemViewModel.class).observe(this, new Observer<DeliveryRecordItemViewModel>() {
            @Override
            public void onChanged(DeliveryRecordItemViewModel viewModel) {
                if (null != viewModel) {
                    // A fresh request is built for each cancel, carrying only the two order ids.
                    CancleDeliveryRecordRequstEntity requestEntity = new CancleDeliveryRecordRequstEntity();
                    requestEntity.boxOrderId = viewModel.boxOrderId;
                    requestEntity.orderId = viewModel.orderId;
                    // 撤单
                    CommonSearchActivity.this.viewModel.cancleDeliveryRecord(new Gson().toJson(requestEntity));
                }
            }
        });
        // 点击开柜
        LiveDataBus.get().with(searchLabel + tabName + "click_open_cabinet", DeliveryRecordItemViewModel.class).observe(this, new Observer<DeliveryRecordItemViewModel>() {
            @Override
            public void onChanged(DeliveryRecordItemViewModel viewModel) {
                if (viewModel == null) {
                    return;
                }
                // Clicks within 1000 ms of the last accepted one are ignored.
                if ((System.currentTimeMillis() - reservedTimestamp4) <= 1000L) {
                    return;
                }
                reservedTimestamp4 = System.currentTimeMillis();
                // cancelRequest and selectedRecord are kept in fields because the
                // open-cabinet-success observer reads both later and passes cancelRequest on.
                if (null == cancelRequest) {
                    cancelRequest = new CancleDeliveryRecordRequstEntity();
                }
                selectedRecord = viewModel;
                // 更新数据
                cancelRequest.boxOrderId = viewModel.boxOrderId;
                cancelRequest.deviceGroupSn = viewModel.deviceGroupSn;
                cancelRequest.expressCode = viewModel.expressCode;
                cancelRequest.expressName = viewModel.expressName;
                cancelRequest.id = viewModel.id;
                cancelRequest.orderId = viewModel.orderId;
                CommonSearchActivity.this.viewModel.openCabinet(new Gson().toJson(cancelRequest));
            }
        });
        // 开柜成功
        LiveDataBus.get().with(searchLabel + tabName + "open_cabinet_success", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean viewModel) {
                // This relies on selectedRecord having been set by the click observer before
                // success is posted. The Boolean payload is passed on to OpenCabinetBoxActivity
                // unchanged.
                FastDeliveryItemViewModel fast = new FastDeliveryItemViewModel();
                fast.cellType = selectedRecord.cellType;
                // Only codes 1 to 4 are mapped; any other cell type yields null.
                fast.cellTypeStr = cellTypeNames.get(selectedRecord.cellType);
                fast.cabinetAddress = selectedRecord.cabinetAddress;
                fast.customerSn = selectedRecord.deviceGroupSn;
                fast.addressAndSn = selectedRecord.cabinetAddress + "【" + selectedRecord.deviceGroupSn + "】";

                ArrayList<AddressItemViewViewModel> children = new ArrayList<>();
                // Each sub-record becomes one row that carries the parent record's recipient,
                // phone and address.
                for (DeliveryRecordSubItemViewModel child : selectedRecord.mSubList) {
                    AddressItemViewViewModel addressChild = new AddressItemViewViewModel();
                    addressChild.expressName = child.expressName;
                    addressChild.expressCmpCode = child.expressCode;
                    addressChild.drawable = ExpressUtils.getExpressLogo(addressChild.expressCmpCode);
                    addressChild.scanCode = child.expressNumber;
                    addressChild.receiveName = selectedRecord.recipient;
                    addressChild.receivePhone = selectedRecord.receivePhone;
                    addressChild.receiveAddress = selectedRecord.outAddress;
                    // 时间
                    addressChild.dateTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                    children.add(addressChild);
                }
                OpenCabinetBoxActivity.start(CommonSearchActivity.this, fast, children, viewModel, cancelRequest);
            }
        });
    }

    /**
     * 初始化
     **/
    private void initTitleAndPage() {
        // Must exist before initSearchHistory, which shows history through it.
        searchPageEntity = new CommonSearchPageEntity();
        initSearchBar();
        // The title's right button finishes whichever activity owns the clicked view.
        ClickHelper logoutHandler = new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View view) {
                ((Activity) view.getContext()).finish();
            }
        });
        binding.setTitleHandler(logoutHandler);
        binding.setTitleModel(new CommonTitleModel(moduleName, false));
        binding.setPageEntity(searchPageEntity);
        // 格口类型名称
        cellTypeNames = new SparseArray<>();
        // Keys match the cellType codes read in the open-cabinet-success observer.
        cellTypeNames.put(1, "小");
        cellTypeNames.put(2, "中");
        cellTypeNames.put(3, "大");
        cellTypeNames.put(4, "超大");
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected CommonSearchViewModel createViewModel() {
        // The factory takes searchLabel and tabName, the same values used to key the LiveDataBus
        // channels.
        return new ViewModelProvider(this, new CommonSearchViewModel.CommonSearchViewModelFactory(searchLabel, tabName)).get(CommonSearchViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (null != getIntent()) {
            // Absent string extras come back as null and replace the field defaults. Example: with
            // no TAB_NAME, tabName becomes null.
            moduleName = getIntent().getStringExtra("MODULE_NAME");
            searchHint = getIntent().getStringExtra("COMMON_SEARCH_ET_HINT");
            showScanFlag = getIntent().getBooleanExtra("COMMON_SEARCH_SHOW_SCAN_FLAG", false);
            tabName = getIntent().getStringExtra("TAB_NAME");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search;
    }

    @Override
    protected void initViews() {
        // initTitleAndPage must run first. It creates searchPageEntity, which showSearchHistory in
        // initSearchHistory uses.
        initTitleAndPage();
        initSearchHistory();
        initListView();
    }

    public void initSearchHistory() {


        /** 初始化历史记录 */
        historyAdapter = new RecyclerViewAdapter(true);
        // 历史条目布局
        binding.searchHistoryList.setHasFixedSize(true);
        binding.searchHistoryList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchHistoryList.setAdapter(historyAdapter);
        //获取存储的历史数据
        if (searchCache == null) {
            // The cache is created only if none exists yet.
            searchCache = new PrefsCache<>();
        }
        // Loads the history saved under the same jobNumber + moduleName key that saveSearchHistory
        // writes.
        searchHistory = searchCache.getList(jobNumber + moduleName, String.class);
        // 输入框获取焦点
        binding.searchLayout.searchInput.setFocusable(true);
        binding.searchLayout.searchInput.setFocusableInTouchMode(true);
        // Focus goes to the input field so typing can start at once.
        binding.searchLayout.searchInput.requestFocus();
        // 是否展示历史条目
        showSearchHistory();
    }

    /**
     * 展示历史记录列表
     **/
    private void showSearchHistory() {
        // With no history the visibility flag is left unchanged.
        if (null != searchHistory && searchHistory.size() > 0 && null != historyAdapter) {
            searchPageEntity.setShowSearchHisListFlag(true);
            ArrayList<TitleViewViewModel> viewModels = new ArrayList<>();
            for (String history : searchHistory) {
                TitleViewViewModel titleViewViewModel = new TitleViewViewModel();
                titleViewViewModel.title = history;
                viewModels.add(titleViewViewModel);
            }
            historyAdapter.setData(viewModels);
        }
    }

    public void clearSearchHis(View v) {
        // Clicks that fail isValidClick are ignored.
        if (!isValidClick(v)) {
            return;
        }
        // 清空历史记录
        if (null != searchHistory && searchHistory.size() > 0) {
            // Only the in-memory list is cleared. The emptied list replaces the stored one when
            // saveSearchHistory runs.
            searchHistory.clear();
            searchPageEntity.setShowSearchHisListFlag(false);
        }
    }

    /**
     * Runs for events tagged TitleViewClick: the tapped title is put in the box and searched.
     */
    @Subscriber(tag = "TitleViewClick")
    private void subItemCheckOrUncheck(TitleViewViewModel entity) {
        if (null != entity) {
            searchPage.setSearchContent(entity.title);
            doSearch();
        }
    }

    @Override
    public void finish() {
        // The history is saved after the base finish call.
        super.finish();
        saveSearchHistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 101 are handled.
        if (RESULT_OK == resultCode) {
            //处理扫描结果（在界面上显示）
            if (101 == requestCode) {
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // Type 1 carries the scanned text, which is trimmed and searched. Type 2 shows
                    // a failure toast and logs it.
                    if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                        String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                        if (null != searchPage) {
                            searchPage.setSearchContent(result.trim());
                            doSearch();
                        }
                    } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                        Toast.makeText(BaseApplication.getInstance(), "解析二维码失败", Toast.LENGTH_LONG).show();
                        LogUtils.logInfo("CommonSearchActivity", "二维码解析失败:");
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After finish has already saved, this call skips the write because the list is null.
        saveSearchHistory();
    }

    /**
     * 刷新结束
     **/
    @Override
    public void onRefreshFinished() {
        // Both load-more and refresh are finished, so neither indicator stays spinning.
        if (binding != null) {
            if (null != binding.refreshLayout) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        }
    }

}
