/*
 * Shows a paged, pull-to-refresh list of station direct-delivery records for one station and date
 * range taken from the launching intent. queryBean is the shared query state: page number,
 * last-page flag, search text and status filter. It is serialized to JSON on every request.
 * Search, filter confirm, emptying the search box, pull-to-refresh and every onResume go through
 * reloadFromFirstPage, which resets paging and copies the current search text. Load-more bumps the
 * page instead. Results return on LiveDataBus channels keyed by the station name: record pages are
 * appended or replace the list depending on the page number, and a separate channel reports the
 * last page.
 */
package com.talnelin.scan.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityStationDirectDeliveryDetailInforBinding;
import com.talnelin.scan.requestentity.QueryStationDirectDetailBean;
import com.talnelin.scan.requestentity.StationDirectRecordPageEntity;
import com.talnelin.scan.viewmodel.StationDirectDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The record list shown is whatever list object the latest first-page result delivered. Later
 * pages are appended to that same list.
 */
public class StationDirectDeliveryDetailInforActivity extends MvvmActivity<ActivityStationDirectDeliveryDetailInforBinding, StationDirectDetailViewModel> {
    /**
     * 录入数据列表
     */
    private ArrayList<StationDirectRecordItemViewModel> records = new ArrayList<>();
    /**
     * 录入数据适配器
     */
    private RecyclerViewAdapter recordAdapter;
    /**
     * 录入数据分页对象
     */
    private StationDirectRecordPageEntity recordPageEntity;
    /**
     * 查询对象
     */
    private QueryStationDirectDetailBean queryBean;
    /**
     * 驿站直送
     */
    private String stationDirectModule = "驿站直送";
    /**
     * 筛选弹窗
     */
    private FilterView filterPopup;
    /**
     * 筛选参数
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();
    /**
     * 驿站名称
     */
    private String stationName;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_direct_delivery_detail_infor;
    }

    @Override
    public void initData() {
        queryBean = new QueryStationDirectDetailBean();
        if (getIntent() != null) {
            stationName = getIntent().getStringExtra("STATION_NAME");
            // The STATION_CODE extra is sent as courierCode; the START_DATE and END_DATE extras
            // bound the push-time range of the query.
            queryBean.courierCode = getIntent().getStringExtra("STATION_CODE");
            queryBean.pushStartTime = getIntent().getStringExtra("START_DATE");
            queryBean.pushEndTime = getIntent().getStringExtra("END_DATE");
        }
    }

    @Override
    protected StationDirectDetailViewModel createViewModel() {
        // The station name given to the factory is also the prefix of the LiveDataBus keys
        // observed below, so both must use the same value.
        return new ViewModelProvider(this, new StationDirectDetailViewModel.StationDirectDetailViewModelFactory(stationName, "{}")).get(StationDirectDetailViewModel.class);
    }

    @Override
    protected void initViews() {
        recordPageEntity = new StationDirectRecordPageEntity();
        recordAdapter = new RecyclerViewAdapter(stationDirectModule, stationDirectModule, false);
        binding.setPresenter(new ClickHelper(new ClickHelper.CancelListener() {
            @Override
            public void onClick(View view) {
                onClickFilterBtn(view);
            }
        }));
        binding.setActivity(this);
        CommonTitleModel titleModel = new CommonTitleModel.Builder()
                .setTitleName(stationName)
                .setShowFilterFlag(true)
                .create();
        binding.setTitleModel(titleModel);
        binding.setPageEntity(recordPageEntity);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(recordAdapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // The popup is built up front, unlike the station picker, so the filter button works as
        // soon as the page opens.
        showFilterPopup(0);
        observeLiveData();
        setListeners();
        ensureGpsEnabled();
    }

    /**
     * 重新查询并隐藏键盘
     */
    private void reloadAndHideKeyboard() {
        // Runs when the search box is emptied. Because reloadFromFirstPage copies the now-empty
        // text, the query drops the keyword.
        reloadFromFirstPage();
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
    }

    private void ensureGpsEnabled() {

    }

    @Override
    protected void loadData() {
        requestDetail();
    }

    /**
     * 请求明细数据
     */
    private void requestDetail() {
        // Serialized on each call, so the request carries the current pageNo, searchContent and
        // incomeStatus.
        viewModel.loadDetail(new Gson().toJson(queryBean));
    }


    /**
     * 设置搜索框与刷新监听
     */
    private void setListeners() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    reloadAndHideKeyboard();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFromFirstPage();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A reported last page stops the spinner with the no-more-data footer. Otherwise
                // the page number goes up before the request: page 1 becomes 2, and the records
                // observer then appends because pageNo > 1.
                if ((queryBean != null) && queryBean.isLastPage) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    queryBean.pageNo++;
                    requestDetail();
                }

            }

        });
    }

    /**
     * 重置分页并重新查询
     */
    private void reloadFromFirstPage() {
        if (queryBean != null) {
            // Resetting isLastPage and the footer below re-enables load-more after an earlier
            // query reached its end.
            queryBean.pageNo = 1;
            queryBean.isLastPage = false;
            // The search box text is copied at every reload, so a refresh or onResume keeps the
            // current keyword.
            queryBean.searchContent = recordPageEntity.getSearchContent();
        }
        binding.refreshLayout.setNoMoreData(false);
        requestDetail();
    }

    /**
     * 监听记录数据与分页状态
     */
    private void observeLiveData() {
        // Keys are the station name joined directly to the suffix: "StationX" gives
        // "StationXrecord_data" here and "StationX_isLastPage" below.
        LiveDataBus.get().with(stationName + "record_data", List.class).observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList dataList) {
                if ((dataList != null) && dataList.size() > 0) {
                    if (recordAdapter != null) {
                        // pageNo decides the merge: a later page is appended to records and the
                        // adapter notified, while page 1 clears the adapter's items and takes the
                        // delivered list as records.
                        if (queryBean.pageNo > 1) {
                            records.addAll(dataList);
                            recordAdapter.notifyDataSetChanged();
                        } else {
                            if (recordAdapter != null) {
                                recordAdapter.getItems().clear();
                            }
                            records = dataList;
                            recordAdapter.setData(records);
                        }
                        showContent();
                    }
                } else {
                    // An empty later page leaves the shown records as they are; only an empty
                    // first page switches to the empty view.
                    if (queryBean.pageNo == 1) {
                        showEmptyView();
                    }
                }
                // Called in every branch so the refresh and load-more spinners stop whether or not
                // data came back.
                onRefreshFinished();
            }
        });
        LiveDataBus.get().with(stationName + "_isLastPage", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLastPage) {
                // Stored in queryBean so the next load-more checks it, and pushed to the layout so
                // the no-more-data footer matches.
                queryBean.isLastPage = isLastPage;
                binding.refreshLayout.setNoMoreData(isLastPage);
                onRefreshFinished();
            }
        });
    }

    /**
     * 保存筛选参数
     *
     * @param filterParam 筛选参数
     */
    private void saveFilterParam(int position, FilterParam filterParam) {
        filterParams.put(position, filterParam);
    }

    /**
     * 创建筛选弹窗
     */
    private void showFilterPopup(int position) {
        FilterView.FilterViewBuilder filterViewBuilder = new FilterView.FilterViewBuilder(this, binding.filterParent);
        filterViewBuilder.setShowStationBrand(false);
        filterViewBuilder.setCancelable(true);
        filterViewBuilder.setOutsideTouchable(true);
        filterViewBuilder.setFocusable(true);
        filterViewBuilder.setShowReset(true);
        filterViewBuilder.setShowStationFilter(false);
        filterViewBuilder.setShowConfirm(true);
        filterViewBuilder.setFilterListener(new FilterView.FilterListener() {
            @Override
            public void onConfirm(FilterParam filterParam) {
                saveFilterParam(position, filterParam);
                // A selected status becomes its string form, for example 2 becomes "2". No
                // selection sends "". Confirming always restarts from page 1.
                queryBean.incomeStatus = filterParam.getSelectStationState() != null ? filterParam.getSelectStationState() + "" : "";
                reloadFromFirstPage();
            }

            @Override
            public void onCancel() {

            }
        });
        filterPopup = filterViewBuilder.build();
    }

    /**
     * 点击筛选按钮
     *
     * @param view 视图对象
     */
    public void onClickFilterBtn(View view) {
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                // Restores the last confirmed choice. Before any confirm, entry 0 is absent and
                // null is passed.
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
        // The emptiness check is on the raw text, so only a truly empty box is rejected here.
        if (TextUtils.isEmpty(recordPageEntity.getSearchContent())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入搜索内容!");
        } else {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
            // reloadFromFirstPage copies the box text again, so this assignment is repeated there.
            queryBean.searchContent = recordPageEntity.getSearchContent();
            reloadFromFirstPage();
        }
    }

    /**
     * 清除搜索文本
     *
     * @param view 视图对象
     */
    public void onClidkDelImg(View view) {
        // Clears the bound text; the empty-box watcher in setListeners then runs the reload.
        recordPageEntity.setSearchContent("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1 with the current search text and
        // filter, replacing the list shown.
        reloadFromFirstPage();
    }

    @Override
    public void onRefreshFinished() {
        // Guards against the binding not existing when this is called, since it is a public
        // override of the base class.
        if ((binding != null) && (binding.refreshLayout != null)) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }
}
