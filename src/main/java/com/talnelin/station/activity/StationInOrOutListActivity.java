/*
 * List screen for one module, in-station or out-station, named by the "MODULE_NAME" extra. It
 * shows per-station count rows with pull-to-refresh and a time filter. requestEntity is serialized
 * to JSON with Gson and passed to QueryStationViewModel.loadStationCount, from onResume, loadData
 * and refresh. Results arrive on LiveDataBus keys prefixed by moduleName: "_StationCountList"
 * fills the adapter or shows the empty view, "_isLastPage" only ends refreshing, and "_item_click"
 * opens StationInOrOutInforActivity for the tapped station. Confirming the filter stores the
 * chosen time range in both pageEntity and requestEntity, then opens the detail screen with that
 * range. createViewModel reads moduleName and requestEntity, so it relies on initData having set
 * them first.
 */
package com.talnelin.station.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.network.common.api.bean.request.StationScanHistoryRequestEntity;
import com.talnelin.station.R;
import com.talnelin.station.databind.pageentity.StationInOrOutPageEntity;
import com.talnelin.station.databind.viewmodel.QueryStationViewModel;
import com.talnelin.station.databinding.ActivityStationInOrOutBinding;

import java.util.ArrayList;

/**
 * <p>Summary: 入库出库查询列表 </p>
 */
public class StationInOrOutListActivity extends MvvmActivity<ActivityStationInOrOutBinding, QueryStationViewModel> {


    /**
     * Set from the intent in initData. It serves as the page text, as both adapter arguments and
     * as the prefix of every LiveDataBus key here; a missing extra leaves it null, which makes
     * keys such as "null_item_click".
     */
    private String moduleName;

    /**
     * Holds the time range chosen in the filter and is bound to the layout. finish sets it to
     * null.
     */
    private StationInOrOutPageEntity pageEntity;

    private RecyclerViewAdapter adapter;
    private StationScanHistoryRequestEntity requestEntity;
    private FilterView filterView;
    private LinearLayout filterParent;
    /**
     * Replaced by each non-empty list from the bus and sent whole as "INTENT_DATA" when a row is
     * tapped.
     */
    private ArrayList<LeftContentRightArrowItemViewModel> itemList = new ArrayList<>();

    /**
     * 回退按钮点击事件
     */
    public void onBackBtnClick(View view) {
        finish();
    }

    public void onClickFilterBtn(View v) {


        // The filter panel is toggled. restoreFilter is called only when the panel is opened.
        if (filterView != null) {
            if (filterView.isVisible()) {
                filterView.hide();
            } else {
                filterView.show();
                filterView.restoreFilter(null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are requested again on every resume with the current requestEntity, including any
        // time range already chosen.
        requestStationCount();

    }

    /**
     * 刷新状态
     */
    @Override
    public void onRefreshFinished() {
        // Both refresh and load-more are finished, so whichever animation is running stops.
        if (binding != null) {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            moduleName = getIntent().getStringExtra("MODULE_NAME");
        }
        // A new request entity is made for every launch, so no range or page carries over from an
        // earlier visit.
        requestEntity = new StationScanHistoryRequestEntity();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_in_or_out;
    }

    @Override
    protected QueryStationViewModel createViewModel() {
        // The request is passed as a JSON string, so the factory gets a snapshot of requestEntity
        // as it is at this point.
        return new ViewModelProvider(this, new QueryStationViewModel.QueryStationViewModelFactory(new Gson().toJson(requestEntity), moduleName)).get(QueryStationViewModel.class);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        pageEntity = new StationInOrOutPageEntity();
        // queryDate holds the module name, not a date.
        pageEntity.queryDate = moduleName;
        binding.setPageEntity(pageEntity);
        binding.setListActivity(this);

        binding.listView.setHasFixedSize(true);
        // 设置布局样式
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        adapter = new RecyclerViewAdapter(moduleName, moduleName);
        binding.listView.setAdapter(adapter);

        // Only pull-down refresh is enabled; there is no paging by scrolling.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // The empty view shows until the first non-empty list arrives.
        showEmptyView();

        setRefreshListener();
        initFilter(0);

        observeItemClick();
    }


    /**
     * 下拉刷新监听
     */
    private void setRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (requestEntity != null) {
                    // A pull-down restarts from page 1 and clears the last-page flag before the
                    // new request is sent.
                    requestEntity.pageNo = 1;
                    requestEntity.isLastPage = false;
                }
                requestStationCount();
            }
        });
    }


    /**
     * 条件查询过滤
     *
     * @param index
     */
    private void initFilter(int index) {

        filterParent = findViewById(R.id.ll_filter_parent);
        // Old children are removed first so that building again does not stack a second filter
        // view.
        filterParent.removeAllViews();
        FilterView.FilterViewBuilder builder = new FilterView.FilterViewBuilder(this, filterParent);
        // The flags passed here set which sections the filter shows.
        builder.setExpressCompanyHidden(true);
        builder.setNotifyStateHidden(true);
        builder.setExpressStationShown(false);
        builder.setWaybillClassifyHidden(true);
        builder.setDeliverTypeHidden(true);
        builder.setListener(new FilterView.FilterListener() {
            @Override
            public void onConfirm(FilterParam filterParam) {
                if (pageEntity != null) {
                    // The chosen time range is stored on the page entity and the count request,
                    // and the detail screen opens with it.
                    pageEntity.setStartTime(filterParam.getStartTime());
                    pageEntity.setEndTime(filterParam.getEndTime());
                    // The range is copied into the request so that the next requestStationCount,
                    // for example on onResume, uses it.
                    requestEntity.startTime = pageEntity.startTime;
                    requestEntity.endTime = pageEntity.endTime;

                    // Unlike a row tap, this opens the detail screen with no station code or name,
                    // only the module and the range.
                    Intent intent = new Intent(StationInOrOutListActivity.this, StationInOrOutInforActivity.class);
                    intent.putExtra("MODULE_NAME", moduleName);
                    intent.putExtra("START_DATE", pageEntity.startTime);
                    intent.putExtra("END_DATE", pageEntity.endTime);
                    startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        filterView = builder.build();

    }

    @Override
    protected void loadData() {
        requestStationCount();
    }

    @Override
    public void finish() {
        super.finish();
        // References are dropped after the normal finish. Any bus callback that arrives later
        // finds adapter null and skips storing the list.
        dismissListView();
    }

    /**
     * 加载统计数据
     */
    private void requestStationCount() {

        // Counts are requested for the filter's time range; before a range is picked none is sent.
        viewModel.loadStationCount(new Gson().toJson(requestEntity));


    }

    /**
     * 清除刷新列表item
     */
    private void dismissListView() {
        if (itemList != null) {
            // The list is cleared before the reference is dropped. Because itemList can be the
            // same object given to the adapter, its contents are emptied too.
            itemList.clear();
            itemList = null;
        }
        pageEntity = null;
        adapter = null;
    }


    private void observeItemClick() {


        // Only taps published under this module's prefix reach this screen, so the in and out
        // lists do not see each other's clicks.
        LiveDataBus.get().with(moduleName + "_item_click", LeftContentRightArrowItemViewModel.class).observe(this, new Observer<LeftContentRightArrowItemViewModel>() {
            @Override
            public void onChanged(LeftContentRightArrowItemViewModel item) {
                if (item != null) {
                    Intent intent = new Intent(StationInOrOutListActivity.this, StationInOrOutInforActivity.class);
                    intent.putExtra("MODULE_NAME", moduleName);
                    intent.putExtra("STATION_CODE", item.id);
                    intent.putExtra("STATION_NAME", item.title);
                    // The dates are null until a range is confirmed in the filter.
                    intent.putExtra("START_DATE", pageEntity.startTime);
                    intent.putExtra("END_DATE", pageEntity.endTime);
                    intent.putExtra("INTENT_DATA", itemList);
                    startActivity(intent);
                }
            }
        });

        // The Boolean value is ignored; any emission just ends the refresh animation.
        LiveDataBus.get().with(moduleName + "_isLastPage", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLastPage) {
                onRefreshFinished();
            }
        });
        // The raw ArrayList class is used as the key type, so the element type is not checked.
        LiveDataBus.get().with(moduleName + "_StationCountList", ArrayList.class).observe(this, new Observer<ArrayList<LeftContentRightArrowItemViewModel>>() {
            @Override
            public void onChanged(ArrayList<LeftContentRightArrowItemViewModel> list) {
                // A null or empty list shows the empty view. In both branches refreshing is ended
                // afterwards.
                if (list != null && list.size() > 0) {
                    // With adapter already null the list is not kept, but showContent still runs.
                    if (adapter != null) {
                        itemList = list;
                        adapter.setData(list);
                    }
                    showContent();
                } else {
                    showEmptyView();
                }
                onRefreshFinished();
            }
        });


    }

}
