/*
 * Shows station direct-delivery records with keyword search, pull-to-refresh and a filter popup
 * for station brand, status, waybill number and push date range. initViews wires the binding, the
 * list and the LiveDataBus observers, then asks the view model for the brand list. Station data
 * arriving on the bus builds the filter popup, and record lists arriving on the bus fill the
 * adapter. Every query goes through requestRecords, which serializes the shared queryBean to JSON,
 * so search text and confirmed filter choices build up in that one object. Records are requested
 * from loadData, onResume, search, refresh and filter confirm.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityStationDirectDeliveryRecordBinding;
import com.talnelin.scan.requestentity.QueryStationDirectRecodBean;
import com.talnelin.scan.requestentity.StationDirectRecordPageEntity;
import com.talnelin.scan.viewmodel.StationDirectRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 驿站直送记录
 */
public class StationDirectDeliveryRecordActivity extends MvvmActivity<ActivityStationDirectDeliveryRecordBinding,StationDirectRecordViewModel> {

    /**
     * Filled from the station bus channel; its size decides whether the filter popup shows the
     * station brand section.
     */
    private ArrayList<ExpressStationBean> expressStations = new ArrayList<>();
    /**
     * Used as the screen title, as the prefix of the record and station bus keys, and as the view
     * model factory argument, so all three must agree.
     */
    private String pageTitle = "驿站直送记录";

    private StationDirectRecordPageEntity pageEntity;
    /**
     * Holds the search text, brand code and push date range; search and filter confirm each change
     * only their own fields, so earlier filter values stay in force for later searches.
     */
    private QueryStationDirectRecodBean queryBean; // 查询条件

    private FilterView filterPopup;
    private RecyclerViewAdapter recordAdapter;  //记录详情
    /**
     * Replaced by the list received on the record channel and set to null in releaseResources.
     */
    private ArrayList<StationDirectRecordItemViewModel> recordItems = new ArrayList<>();

    /**
     * Keyed by popup index; only index 0 is used, written on confirm and read back before the
     * popup is shown so it reopens with the last confirmed choice.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();

    @Override
    public int getVariableId() {
        return 0;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_station_direct_delivery_record;
    }

    @Override
    protected StationDirectRecordViewModel createViewModel() {
        // The factory receives the page title and an empty JSON object. The same title string
        // prefixes the LiveDataBus keys observed in observeLiveData, so renaming pageTitle
        // changes which channels this screen listens on.
        return new ViewModelProvider(this, new StationDirectRecordViewModel.StationDirectRecordViewModelFactory(pageTitle,"{}")).get(StationDirectRecordViewModel.class);
    }

    @Override
    protected void initViews() {
        pageEntity = new StationDirectRecordPageEntity();
        queryBean = new QueryStationDirectRecodBean();
        recordAdapter = new RecyclerViewAdapter();
        // The click helper's listener routes the title bar's filter button to onClickFilterBtn.
        binding.setPresenter(new ClickHelper(new ClickHelper.CancelListener() {
            @Override
            public void onClick(View view) {
                onClickFilterBtn(view);
            }
        }));
        binding.setActivity(this);
        CommonTitleModel model = new CommonTitleModel.Builder().setTitleName(pageTitle).setShowFilterFlag(true).create();
        binding.setTitleModel(model);
        binding.setPageEntity(pageEntity);

        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(BaseApplication.getAppContext().getResources().getDrawable(com.talnelin.common.R.drawable.divider_line_edeff2));
        binding.listView.addItemDecoration(divider);
        binding.listView.setAdapter(recordAdapter);
        // Load-more is off, so each response replaces the whole list rather than adding a page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // Observers are registered before the brand request is issued, so the station reply has a
        // listener waiting for it.
        observeLiveData();
        setRefreshListeners();
        // The filter popup only exists after station data arrives; until then the filter button
        // does nothing.
        requestBrandList();
    }

    @Override
    protected void loadData() {
        requestRecords();
    }

    private void requestBrandList() {
        // The brand query takes no conditions, just an empty JSON object.
        String params = "{}" ;
        viewModel.loadBrandList(params);
    }

    private void searchRecords(){
        // Copies the text bound to pageEntity into queryBean untrimmed, sends the query, then
        // hides the keyboard.
        queryBean.searchContent = pageEntity.getSearchContent();
        requestRecords();
        KeyboardUtils.hideKeyboard(getApplicationContext(),binding.searchInput);
    }


    /**
     * 释放筛选条件和列表数据
     */
    private void releaseResources() {
        // Called from finish after super.finish; these fields become null, so nothing may use
        // filterParams or recordItems after it runs.
        if (filterParams != null) {
            filterParams.clear();
            filterParams = null;
        }
        if (recordItems != null) {
            recordItems.clear();
            recordItems = null;
        }
        if (null != filterPopup) {
            filterPopup = null;
        }
    }

    /**
     * 搜索框清空及下拉刷新时重新查询
     */
    private void setRefreshListeners(){
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied input triggers a search here, which re-queries with empty
                // content and so lifts the keyword; non-empty text is searched only from the
                // search button or a refresh.
                if( TextUtils.isEmpty(s.toString())) {
                    searchRecords();
                }
            }
        });

        // 下拉刷新事件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes through searchRecords, so whatever is currently typed is applied
                // even if the search button was never pressed.
                searchRecords();;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        releaseResources();
    }

    private void observeLiveData() {
        // get record data
        LiveDataBus.get().with(pageTitle + "record_data", List.class).observe(this, new Observer<ArrayList>() {

            @Override
            public void onChanged(ArrayList arrayList) {
                // A non-empty list replaces the adapter data; null or empty shows the empty view
                // without clearing the adapter. In both branches the refresh indicator is stopped.
                if (arrayList != null && arrayList.size() > 0) {
                    if( recordAdapter != null) {
                        // The raw list from the bus becomes recordItems and is handed to the
                        // adapter as the same object.
                        recordItems = arrayList;
                        recordAdapter.setData(recordItems);
                    }
                    showContent();
                } else {
                    showEmptyView();
                }

                onRefreshFinished();
            }
        });

        // get station data
        LiveDataBus.get().with(pageTitle + "express_station_data", List.class).observe(this, new Observer<ArrayList>() {

            @Override
            public void onChanged(ArrayList arrayList) {
                // A null or empty station list keeps the stations already held, but the popup
                // below is still rebuilt.
                if (arrayList != null && arrayList.size() > 0) {
                    expressStations.clear();
                    expressStations.addAll(arrayList);
                }

                // Each station update builds a new popup and drops the old instance; the confirmed
                // choice survives through filterParams.
                setupFilterPopup(0);
            }
        });

        // 详情事件
        LiveDataBus.get().with("Station_direct_record_item_click", StationDirectRecordItemViewModel.class).observe(this, new Observer<StationDirectRecordItemViewModel>() {
            @Override
            public void onChanged(StationDirectRecordItemViewModel model) {
                // The detail screen gets the courier name and code plus whatever push date range
                // queryBean holds now, so it covers the same period as the current filter.
                if (model != null) {
                    Intent intent = new Intent(StationDirectDeliveryRecordActivity.this, StationDirectDeliveryDetailInforActivity.class);
                    intent.putExtra("STATION_NAME", model.courierName);
                    intent.putExtra("STATION_CODE", model.courierCode);
                    intent.putExtra("START_DATE", queryBean.pushStartTime);
                    intent.putExtra("END_DATE", queryBean.pushEndTime);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 筛选显示事件
     */
    public void onClickFilterBtn(View view) {
        // Toggles the popup: hides it if shown, otherwise restores the stored index-0 parameter,
        // which is null from HashMap.get until a filter has been confirmed.
        if( filterPopup != null) {
            if( filterPopup.isShowing()) {
                filterPopup.dismiss();
            } else {
                filterPopup.setFilterParam(filterParams.get(0));
                filterPopup.show();
            }
        }
    }

    /**
     * 搜索结果
     */
    public void onClickSearchBtn(View view) {
        // A null search text becomes "" and the rest is trimmed, so "   " counts as empty and only
        // shows the toast; a valid search still sends the untrimmed text.
        String content = TextUtils.isEmpty(pageEntity.getSearchContent()) ? "" : pageEntity.getSearchContent().trim();
        if( TextUtils.isEmpty(content)) {
            ToastUtils.showToast(BaseApplication.getAppContext(),"请输入搜索内容!");
            return ;
        }

        searchRecords();
    }

    /**
     * 清空搜索内容
     */
    public void onClidkDelImg(View view) {
        // Empties the bound search text; once the input shows the empty text, the text watcher
        // re-runs the search.
        pageEntity.setSearchContent("");
    }

    private void storeFilter(int pageIndex, FilterParam param) {
        filterParams.put(pageIndex, param);
    }

    private void setupFilterPopup(int index) {
        // Each call builds a fresh FilterView attached to filterParent.
        FilterView.FilterViewBuilder builder = new FilterView.FilterViewBuilder(this, binding.filterParent);
        // 数据源以及过滤
        builder.setExpressStations(expressStations);

        // The station brand section is shown only when at least one station has been received.
        builder.setShowExpressStation(expressStations != null && expressStations.size() > 0);

        builder.setExpressStationTitle("驿站品牌");

        builder.setShowStatus(true);

        builder.setShowWaybillNo(true);

        builder.setFilterListener(new FilterView.FilterListener() {
            @Override
            public void onConfirm(FilterParam param) {
                // Confirm stores the choice under its index, copies brand and date range into
                // queryBean, and requests records; the search text stays as it was.
                storeFilter(index, param);
                queryBean.stationBrandCode = param.getSelectExpressStation();
                queryBean.pushEndTime = param.getEndTime();
                queryBean.pushStartTime = param.getStartTime();
                requestRecords();
            }

            @Override
            public void onCancel() {

            }
        });

        filterPopup = builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-queries, so returning from the detail screen shows current data.
        requestRecords();
    }

    //请求驿站记录信息
    private void requestRecords() {
        // The whole queryBean is sent each time, so unset fields are serialized with whatever
        // defaults the bean holds.
        viewModel.loadRecords(new Gson().toJson(queryBean));
    }

    @Override
    public void onRefreshFinished() {
        // Stops both refresh and load-more indicators, guarded so a call without a binding or
        // refresh layout does nothing.
        if( null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }
}
