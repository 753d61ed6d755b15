/*
 * Shows a searchable list of next stations loaded from the server and returns the tapped station's
 * name and code. initPage binds a BaseSearchPageEntity for the search text, sets up the list and
 * calls requestNextStations. bindStations then turns the response into allStations. The search
 * button filters allStations by title into matchedStations, and clearing the input brings the full
 * list back. Taps arrive as EventBus events tagged "TitleViewClick", so registration in initViews
 * is paired with unregistration in onDestroy, and releaseResources nulls both lists when the page
 * closes.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ExpressNextStationBean;
import com.talnelin.network.common.api.bean.ExpressNextStationEntity;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityExpressSelectNextstationBinding;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 页面名：选择下一站
 */
public class SelectExpressNextStationActivity extends MvvmActivity<ActivityExpressSelectNextstationBinding, MvvmBaseViewModel> {

    private String title = "选择下一站";
    private RecyclerViewAdapter adapter;
    /**
     * Holds the search text, which the layout reads through its pageEntity variable.
     */
    private BaseSearchPageEntity searchEntity;
    /**
     * Both lists are created up front, so bindStations and the search can use them right away.
     * releaseResources sets them to null when the page closes.
     */
    private ArrayList<TitleViewViewModel> allStations = new ArrayList<>();
    private ArrayList<TitleViewViewModel> matchedStations = new ArrayList<>();

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_select_nextstation;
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
    protected void loadData() {
        // Sends the same request as the first load in initPage.
        requestNextStations();
    }

    public void initPage() {
        searchEntity = new BaseSearchPageEntity();

        binding.setEventHandler(new ClickHelper());
        binding.setActivity(this);
        // Set by variable id rather than a generated setter; the layout reads the search text from
        // pageEntity.
        binding.setVariable(com.talnelin.scan.BR.pageEntity, searchEntity);

        CommonTitleModel commonModel = new CommonTitleModel(title, false);
        binding.setTitleModel(commonModel);

        // 适配List控件，定义adapter
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter<>();
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // The empty view stays until bindStations finds at least one station.
        showEmptyView();
        watchSearchInput();
        loadInitialData();
    }

    private void loadInitialData() {
        requestNextStations();
    }

    private void requestNextStations() {
        // On failure the empty view remains and a message is shown.
        ExpressApiClient.getInstance().queryNextStation(new BaseObserver<BaseResponse<ExpressNextStationEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse<ExpressNextStationEntity> baseResponse) {
                // Code 200 hands the whole response to bindStations. Code 4003 opens the
                // token-expired dialog, and any other code shows the server message.
                if (baseResponse != null && baseResponse.code == 200) {
                    bindStations(baseResponse);
                } else if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy calls releaseResources again, so it checks each field for null before clearing it.
        releaseResources();
    }

    /**
     * The adapter's items are left untouched; only the adapter reference is dropped.
     */
    private void releaseResources() {
        if (allStations != null) {
            allStations.clear();
            allStations = null;
        }

        if (matchedStations != null) {
            matchedStations.clear();
            matchedStations = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseResources();
    }


    /**
     * 功    能：搜索动作
     */
    public void onClickSearchBtn(View v) {

        // An empty search shows a prompt and leaves the list as it is.
        if (TextUtils.isEmpty(searchEntity.getSearchContent())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入搜索内容");
            return;
        }

        // The trimmed text is matched with String.contains against the station title only, so case
        // matters: "North" matches a station titled "North Hub" but not "north hub".
        String content = TextUtils.isEmpty(searchEntity.getSearchContent()) ? "" : searchEntity.getSearchContent().trim();
        if (allStations != null && allStations.size() > 0) {
            // The matched list is emptied before each search, so results do not pile up across
            // searches.
            matchedStations.clear();
            for (TitleViewViewModel viewModel : allStations) {
                if (viewModel.title.contains(content)) {
                    matchedStations.add(viewModel);
                }
            }

            if (matchedStations.size() > 0) {
                showContent();
                adapter.setData(matchedStations);
            } else {
                // When nothing matches, the empty view is shown; clearing the input restores the
                // full list.
                showEmptyView();
            }
        } else {
            // No stations have loaded, so there is nothing to search.
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据!");
        }

        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
    }

    /**
     * 功    能：清空搜索框的内容
     */
    public void onClidkDelImg(View v) {
        // Only the bound search text is reset; showAllStations runs from the input watcher once
        // the field is empty.
        searchEntity.setSearchContent("");
    }

    /**
     * 功   能：输入框的监听方法
     */
    private void watchSearchInput() {
        // Only an empty input triggers a change; filtering waits for the search button.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    showAllStations();
                }
            }
        });
    }

    /**
     * 功   能：搜索框清空后恢复显示全部站点
     */
    private void showAllStations() {
        // Clearing matchedStations drops stale results. allStations is not filtered in place, so
        // it can be shown again directly.
        if (matchedStations != null && matchedStations.size() > 0) {
            matchedStations.clear();
        }

        if (allStations != null && allStations.size() > 0) {
            showContent();
            adapter.setData(allStations);
        }

        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
    }

    private void bindStations(BaseResponse<ExpressNextStationEntity> baseResponse) {
        // Nothing changes unless allStations and the adapter exist and resultData has at least one
        // station. An empty result therefore keeps the empty view set up in initPage.
        if (allStations != null && adapter != null && baseResponse.data.resultData != null && baseResponse.data.resultData.size() > 0) {//判断可用集合防止空指针！
            allStations.clear();
            for (ExpressNextStationBean stationBean : baseResponse.data.resultData) {
                // Each station becomes an item with sendName as the title, an empty content string
                // and sendCode as the code.
                allStations.add(new TitleViewViewModel(stationBean.sendName, "", stationBean.sendCode));
            }

            if (allStations.size() > 0) {
                adapter.setData(allStations);
                showContent();
            } else {
                showEmptyView();
            }
        }
    }

    /**
     * 功            能：返回点击选中的项
     */
    @Subscriber(tag = "TitleViewClick")
    private void subItemCheckOrUncheck(TitleViewViewModel selectedEntity) {
        // A tap finishes the page with the station's title and code.
        if (selectedEntity != null) {
            finishWithResult(selectedEntity.title, selectedEntity.code);
        }
    }

    private void finishWithResult(String name, String code) {
        // A new intent is built on each call.
        Intent callBackIntent = new Intent();
        callBackIntent.putExtra("CHOOSE_NEXT_STATION_NAME", name);
        // A null or empty code is sent as "", so the caller gets a non-null string.
        callBackIntent.putExtra("CHOOSE_NEXT_STATION_CODE", TextUtils.isEmpty(code) ? "" : code);
        setResult(RESULT_OK, callBackIntent);
        finish();
    }
}
