/*
 * Lets the user pick an express station from a list and hands the choice back to the calling page
 * as an activity result. The module name from the intent decides the title, whether the brand
 * filter is offered, and which view-model load runs. Results come back over LiveDataBus channels
 * whose keys start with that module name. Options are held in optionList. Keyword search and brand
 * filter each rebuild filteredList from optionList and show it. Clearing the search box or the
 * filter shows the full list again. A tap on an item arrives as an EventBus event and closes the
 * page with the station fields as extras.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.uuzuche.lib_zxing.entity.ExpressStationDirectRequetEntity;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivitySelectExpressStationBinding;
import com.talnelin.scan.viewmodel.SelectOptionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Keeps the full options in optionList and a view subset in filteredList. The adapter is pointed
 * at one or the other, so the full list is never trimmed by a search.
 */
public class SelectExpressStationActivity extends MvvmActivity<ActivitySelectExpressStationBinding, SelectOptionViewModel> {
    /**
     * 入库扫描模块
     */
    private String inStockScanModule = "入库扫描";
    /**
     * 驿站直送扫描模块
     */
    private String stationDirectModule = "驿站直送";
    /**
     * 列表适配器
     */
    private RecyclerViewAdapter adapter;
    /**
     * 模块名称
     */
    private String moduleName;
    /**
     * 标题名称
     */
    private String titleName;
    /**
     * 搜索对象
     */
    private BaseSearchPageEntity searchPageEntity;
    /**
     * 选项集合
     */
    private ArrayList<TitleViewViewModel> optionList = new ArrayList<>();
    /**
     * 过滤后选项集合
     */
    private ArrayList<TitleViewViewModel> filteredList = new ArrayList<>();
    /**
     * 驿站品牌
     */
    private ArrayList<ExpressStationBean> stationBrands = new ArrayList<>();
    /**
     * 加载选项列表的请求参数
     */
    private ExpressStationDirectRequetEntity requestEntity;
    /**
     * 筛选弹窗
     */
    private FilterView filterPopup;
    /**
     * 筛选参数
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();
    /**
     * 是否显示过滤条件
     */
    private boolean showFilterFlag;
    /**
     * 是否是驿站直送
     */
    private boolean directDelivery;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_express_station;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            moduleName = getIntent().getStringExtra("MODULE_NAME");
            // The failure list opens this page without extras: it picks from the courier's own stations.
            if (moduleName == null) moduleName = inStockScanModule;
            // Both flags come from the same check, so the filter button and the "direct delivery"
            // title, hint and brand title switch on and off together.
            showFilterFlag = moduleName.equals(stationDirectModule);
            directDelivery = moduleName.equals(stationDirectModule);
            requestEntity = new ExpressStationDirectRequetEntity();
            // The collection page (代收入库) has no chosen courier and sends an empty JOB_NUMBER: the user's own stations.
            requestEntity.empCode = !TextUtils.isEmpty(getIntent().getStringExtra("JOB_NUMBER")) ? getIntent().getStringExtra("JOB_NUMBER") : SPUtils.getStringValue("JOB_NUMBER");
            titleName = directDelivery ? "目的驿站" : "选择驿站";
        }
    }

    @Override
    protected SelectOptionViewModel createViewModel() {
        // Passes the moduleName resolved in initData to the factory; the observer keys in
        // observeLiveData use the same name, so both must agree.
        return new ViewModelProvider(this, new SelectOptionViewModel.SelectOptionViewModelFactory(moduleName, "")).get(SelectOptionViewModel.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registration lets subItemCheckOrUncheck receive the "TitleViewClick" events. It is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        initPage();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 清空搜索结果并显示全部选项
     */
    private void showAllOptions() {
        // Clears any search or filter subset, then points the adapter back at the full list. If
        // optionList is empty or already released, the view is left as it is.
        if ((filteredList != null) && filteredList.size() > 0) {
            filteredList.clear();
        }
        if ((optionList != null) && optionList.size() > 0) {
            showContent();
            adapter.setData(optionList);
        }
        // Also runs from the text watcher and the filter reset, so the keyboard closes whenever
        // the full list comes back.
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEdit);
    }

    /**
     * 按模块加载驿站列表
     */
    private void loadStations() {
        // The in-stock and collection (代收入库) modules also pass empCode. The station-direct module
        // loads express stations. Any other module requests nothing, so only the empty list shows.
        if (moduleName.equals(inStockScanModule) || moduleName.equals("代收入库")) {
            // The request entity is serialized fresh on each call, so it sends whatever empCode
            // initData resolved.
            viewModel.loadStationInfo(new Gson().toJson(requestEntity), requestEntity.empCode);
        } else {
            if (directDelivery) {
                viewModel.loadExpressStations(new Gson().toJson(requestEntity));
            }
        }
    }

    /**
     * 释放列表数据
     */
    private void releaseResources() {
        // Runs from finish and again from onDestroy. The null checks let the second call pass
        // without touching the already-cleared lists. Once the lists are null, the observers and
        // showAllOptions skip their list work.
        if (optionList != null) {
            optionList.clear();
            optionList = null;
        }
        if (filteredList != null) {
            filteredList.clear();
            filteredList = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    /**
     * 搜索框清空时恢复全部选项
     */
    private void watchSearchText() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reacts here; typing alone never filters. Matching waits for
                // the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    showAllOptions();
                }
            }
        });
    }


    /**
     * 初始化页面视图
     */
    public void initPage() {
        searchPageEntity = new BaseSearchPageEntity();
        adapter = new RecyclerViewAdapter();
        // The presenter routes the title bar's filter click to onClickFilterBtn.
        binding.setPresenter(new ClickHelper(new ClickHelper.CancelListener() {
            @Override
            public void onClick(View view) {
                onClickFilterBtn(view);
            }
        }));
        binding.setActivity(this);
        CommonTitleModel titleModel = new CommonTitleModel.Builder()
                .setTitleName(titleName)
                .setShowFilterFlag(showFilterFlag)
                .create();
        binding.setTitleModel(titleModel);
        binding.setSearchPage(searchPageEntity);
        if (directDelivery) {
            binding.searchEdit.setHint("请输入驿站名称或驿站三段码");
        }
        // Refresh and load-more are both off: the list is loaded once by loadStations and then
        // only filtered locally.
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Hands refreshLayout to the base class, which the showContent and showEmptyView calls
        // below rely on.
        setLoadSir(binding.refreshLayout);
        binding.listView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        watchSearchText();
        // Observers are attached before loadStations so the reply to the request has a listener to
        // land on.
        observeLiveData();
        loadStations();
    }

    /**
     * 监听选项列表与驿站品牌数据
     */
    private void observeLiveData() {
        // The key is the module name plus a suffix, for example "驿站直送_option_list". It must match
        // the key the view model posts to.
        LiveDataBus.get().with(moduleName + "_option_list", List.class).observe(this, new Observer<ArrayList<TitleViewViewModel>>() {
            @Override
            public void onChanged(ArrayList<TitleViewViewModel> titleViewViewModels) {
                // A null or empty delivery shows the empty view and leaves optionList holding
                // whatever it had before. A non-empty one replaces the contents but keeps the same
                // list object.
                if (optionList != null && titleViewViewModels != null && titleViewViewModels.size() > 0) {
                    optionList.clear();
                    optionList.addAll(titleViewViewModels);
                    if ((adapter != null) && (optionList != null) && optionList.size() > 0) {
                        showContent();
                        adapter.setData(optionList);
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }

            }
        });
        // Arrival of brand data is what builds the filter popup. Until a non-empty brand list
        // comes in, filterPopup stays null.
        LiveDataBus.get().with(moduleName + "_station_brand_list", List.class).observe(this, new Observer<ArrayList<ExpressStationBean>>() {
            @Override
            public void onChanged(ArrayList<ExpressStationBean> expressStationBeans) {
                if (expressStationBeans != null && expressStationBeans.size() > 0) {
                    // Keeps the delivered list itself. showFilterPopup(0) then rebuilds the popup,
                    // replacing any earlier one, so each new brand list gets a fresh popup.
                    stationBrands = expressStationBeans;
                    showFilterPopup(0);
                }
            }
        });
    }

    /**
     * 保存筛选参数
     *
     * @param filterParam 筛选参数
     */
    private void saveFilterParam(int position, FilterParam filterParam) {
        // Keyed by popup position; only position 0 is ever built here, and onClickFilterBtn
        // restores that entry.
        filterParams.put(position, filterParam);
    }

    /**
     * 应用过滤条件
     *
     * @param filterParam 筛选参数
     */
    private void applyFilter(FilterParam filterParam) {
        if (filterParam != null) {
            // The selected brand code is matched against each option's otherCode. That is the same
            // field returned as EXPRESS_STATION_BRAND_CODE. An empty selection, as after a reset,
            // restores the full list.
            String otherCode = filterParam.getSelectExpressStation();
            if (TextUtils.isEmpty(otherCode)) {
                showAllOptions();
            } else {
                if ((optionList != null) && (optionList.size() > 0)) {
                    filteredList.clear();
                    for (TitleViewViewModel titleViewViewModel : optionList) {
                        // Exact equality: brand "B01" keeps only options whose otherCode is
                        // exactly "B01". A filter that matches nothing shows the empty view, not a
                        // toast.
                        if (titleViewViewModel.otherCode.equals(otherCode)) {
                            filteredList.add(titleViewViewModel);
                        }
                    }
                    if (filteredList.size() > 0) {
                        showContent();
                        adapter.setData(filteredList);
                    } else {
                        showEmptyView();
                    }
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据!");
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Lists are cleared after the result is set and the activity is finishing, so any late
        // LiveData callback finds null lists and skips its list work.
        releaseResources();
    }

    /**
     * 点击筛选按钮
     *
     * @param view 视图
     */
    public void onClickFilterBtn(View view) {
        // Does nothing while no brand list has arrived, because the popup is built only in the
        // brand-list observer.
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                // Reopening shows the last confirmed choice. Before the first confirm, the map has
                // no entry 0 and get returns null.
                filterPopup.restoreFilter(filterParams.get(0));
                filterPopup.show();
            }
        }
    }

    /**
     * 点击搜索按钮
     *
     * @param view 视图对象
     */
    public void onClickSearchBtn(View view) {
        // The emptiness check uses the untrimmed text. A space-only entry passes it, is trimmed to
        // "", and contains("") then matches every option with a non-empty title or rightTitle.
        if (TextUtils.isEmpty(searchPageEntity.getSearchContent())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入搜索内容");
        } else {
            String searchContent = TextUtils.isEmpty(searchPageEntity.getSearchContent()) ? "" : searchPageEntity.getSearchContent().trim();
            searchByKeyword(searchContent);
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEdit);
        }
    }

    /**
     * 根据关键字搜索
     *
     * @param keyword 关键字
     */
    private void searchByKeyword(String keyword) {
        if ((optionList != null) && (optionList.size() > 0)) {
            filteredList.clear();
            for (TitleViewViewModel titleViewViewModel : optionList) {
                // Case-sensitive substring match on either the name or the three-segment code. For
                // example, "A1" matches a title "Station A12" or a rightTitle "A1-03".
                if ((!TextUtils.isEmpty(titleViewViewModel.title) && titleViewViewModel.title.contains(keyword))
                        || (!TextUtils.isEmpty(titleViewViewModel.rightTitle) && titleViewViewModel.rightTitle.contains(keyword))) {
                    filteredList.add(titleViewViewModel);
                }
            }
            if (filteredList.size() > 0) {
                showContent();
                adapter.setData(filteredList);
            } else {
                showEmptyView();
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据!");
        }
    }

    /**
     * 清除搜索文本
     *
     * @param view 视图对象
     */
    public void onClidkDelImg(View view) {
        // Only resets the bound search text; the full list is restored by the watcher in
        // watchSearchText once the box itself is empty.
        searchPageEntity.setSearchContent("");
    }

    /**
     * Subscriber列表子项被选中或被取消选中
     *
     * @param selectedExposureOptionItemModel 当前被点击的列表选择选择项
     */
    @Subscriber(tag = "TitleViewClick")
    private void subItemCheckOrUncheck(TitleViewViewModel selectedExposureOptionItemModel) {
        // Maps the item's title, code, rightTitle and otherCode to the station name, code,
        // three-segment code and brand code in that order.
        if (selectedExposureOptionItemModel != null) {
            returnStationResult(selectedExposureOptionItemModel.title, selectedExposureOptionItemModel.code, selectedExposureOptionItemModel.rightTitle, selectedExposureOptionItemModel.otherCode);
        }
    }

    /**
     * 返回驿站结果
     *
     * @param stationName 驿站名称
     * @param stationCode 驿站编码
     */
    private void returnStationResult(String stationName, String stationCode, String stationThreeCode, String stationBrandCode) {
        // Only name and code are required. The three-segment code and brand code are passed
        // through even when empty or null.
        if (!TextUtils.isEmpty(stationName) && !TextUtils.isEmpty(stationCode)) {
            Intent intent = new Intent();
            intent.putExtra("EXPRESS_STATION_NAME", stationName);
            intent.putExtra("EXPRESS_STATION_CODE", stationCode);
            intent.putExtra("EXPRESS_STATION_THREE_CODE", stationThreeCode);
            intent.putExtra("EXPRESS_STATION_BRAND_CODE", stationBrandCode);
            // -1 is Activity.RESULT_OK, so the caller's onActivityResult sees success with these
            // four extras.
            setResult(-1, intent);
            finish();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "驿站名称/编码为空！");
        }
    }

    /**
     * 创建筛选弹窗
     */
    private void showFilterPopup(int position) {
        // The popup is anchored to filterLayout. The brand section shows only when brands exist,
        // and its title is set only for direct delivery.
        FilterView.FilterViewBuilder filterViewBuilder = new FilterView.FilterViewBuilder(this, binding.filterLayout);
        filterViewBuilder.setStationBrands(stationBrands);
        filterViewBuilder.setShowStationBrand((stationBrands != null) && (stationBrands.size() > 0));
        filterViewBuilder.setStationBrandTitle(directDelivery ? "驿站品牌" : "");
        filterViewBuilder.setCancelable(true);
        filterViewBuilder.setOutsideTouchable(true);
        filterViewBuilder.setFocusable(true);
        filterViewBuilder.setShowReset(true);
        filterViewBuilder.setShowStationFilter(true);
        filterViewBuilder.setShowConfirm(true);
        filterViewBuilder.setFilterListener(new FilterView.FilterListener() {
            @Override
            public void onConfirm(FilterParam filterParam) {
                // Saves before applying so that reopening the popup restores exactly the selection
                // that produced the current list.
                saveFilterParam(position, filterParam);
                applyFilter(filterParam);
            }

            @Override
            public void onCancel() {

            }
        });
        filterPopup = filterViewBuilder.build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }


}
