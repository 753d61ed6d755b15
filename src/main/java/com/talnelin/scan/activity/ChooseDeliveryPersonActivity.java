/*
 * Shows a searchable list of delivery staff fetched from the server and returns the tapped person
 * to the calling activity as its result. On startup the page registers with EventBus, binds its
 * views and requests the list. A successful response fills mList, and an "all" entry goes first
 * when the caller passes IS_NEED_ALL_ITEM. Searching copies matching items into mSearchList and
 * shows it, while the clear button shows mList again. A tap arrives as a "TitleViewClick" event,
 * which puts the name and code into the result intent and finishes the page.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityChooseDeliveryPersonBinding;
import com.talnelin.scan.entity.ChooseDeliveryPersonEntity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChooseDeliveryPersonActivity extends MvvmActivity<ActivityChooseDeliveryPersonBinding, MvvmBaseViewModel> {

    /**
     * Header text, passed to CommonTitleModel in setPageData.
     */
    private String mTitle = "选择派件员";
    /**
     * Bound page state that holds the typed search text and whether to prepend an "all" item.
     */
    private ChooseDeliveryPersonEntity uEntity;
    private ScansListRecyclerViewAdapter mAdapter;
    /**
     * Full list from the last successful load; it stays null until a response with at least one
     * person arrives, and finish or onDestroy clear it.
     */
    private ArrayList<TitleViewViewModel> mList;
    /**
     * Matches from the last search; it holds the same item objects as mList, not copies, and is
     * rebuilt on every search.
     */
    private ArrayList<TitleViewViewModel> mSearchList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_delivery_person;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // This page has no view model and sets its bindings directly in setPageData.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registering here lets subItemCheckOrUncheck receive "TitleViewClick" events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setPageData();
    }

    private void setPageData() {
        uEntity = new ChooseDeliveryPersonEntity();
        if (getIntent() != null) {
             // Without the extra the flag is false, so no "all" entry is added.
             uEntity.isNeedAllItemFlag = getIntent().getBooleanExtra("IS_NEED_ALL_ITEM", false);
        }
        binding.setPresenter(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(mTitle, "", false));
        binding.setEntity(uEntity);
        binding.executePendingBindings();
        binding.searchButton.setOnClickListener(this::onClickSearchBtn);
        binding.clearButton.setOnClickListener(this::onClidkDelImg);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(BaseApplication.getmContext()));
        mAdapter = new ScansListRecyclerViewAdapter();
        binding.listView.setAdapter(mAdapter);
        // Both pull-to-refresh and load-more are off because the list is loaded once, in full.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // The empty view stays until a non-empty response calls showContent.
        showEmptyView();
        setListener();
        loadPageData();
    }

    private void setListener() {
    }

    private void loadPageData() {
        getDeliveryPersonData();
    }

    /**
     * 获取派件员列表数据
     */
    private void getDeliveryPersonData() {
        // When showLoadingDialog returns false, no request is made.
        if (!showLoadingDialog()) return;
        BaseObserver<BaseResponse<ArrayList<DeliveryPersonBean>>> baseObserver = new BaseObserver<BaseResponse<ArrayList<DeliveryPersonBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                hideLoadingDialog();
                ToastUtils.showToast(BaseApplication.getmContext(), "获取派件员数据失败!");
            }

            @Override
            public void onNext(BaseResponse<ArrayList<DeliveryPersonBean>> response) {
                hideLoadingDialog();
                // Only code 200 counts as success; a null or empty data list leaves the empty view
                // showing.
                if (response != null && response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        ArrayList<DeliveryPersonBean> data = response.data;
                        // A reused list is cleared first, so loading again does not duplicate
                        // entries.
                        if (mList != null) {
                            mList.clear();
                        } else {
                            mList = new ArrayList<>();
                        }
                        if (uEntity != null && uEntity.isNeedAllItemFlag) {
                            // The "all" entry comes first with code "0", so choosing it returns
                            // "全部" and "0" to the caller.
                            mList.add(new TitleViewViewModel(false, "全部", "全部", "0"));
                        }
                        for (DeliveryPersonBean enity : data) {
                            // The title (name alone) is what gets returned, while the content
                            // (name, a space, then expressListStr) is what the search matches
                            // against.
                            mList.add(new TitleViewViewModel(false, enity.empName, enity.empName + " " + enity.expressListStr, enity.empCode));
                        }
                        if (mAdapter != null && mList.size() > 0) {
                            mAdapter.setData(mList);
                            showContent();
                        }
                    }
                } else if (response.code == 4003) {
                    // Code 4003 is handled as an expired token and the server message is shown in
                    // a dialog.
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                }
            }
        };
        CommonApi.getInstance().getDeliveryPersonData(baseObserver);
    }

    /**
     * Limits the list area to the screen height minus 250dp when the rows, at 44dp each, would be
     * taller; e.g. on a 640dp screen the limit is 390dp, and 10 rows needing 440dp get capped at
     * 390dp.
     */
    private void setListViewHeight() {
        int listHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(80) - ScreenUtils.dp2px(170);
        if (listHeight < mList.size() * ScreenUtils.dp2px(44)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.height = listHeight;
            binding.refreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The lists are released here, and onDestroy calls recyclePageParameters again; its null
        // checks make the second call do nothing.
        recyclePageParameters();
    }

    private void recyclePageParameters() {
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (mAdapter != null) {
            // The adapter's items may be mList or mSearchList itself, so this also empties
            // whichever list was last shown.
            if (mAdapter.getmItems() != null && mAdapter.getmItems().size() > 0) {
                mAdapter.getmItems().clear();
            }
            mAdapter = null;
        }
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        recyclePageParameters();
    }

    public void onClickScanImg(View view) {

    }

    public void onClidkDelImg(View view) {
        // Resets the bound search text so the input field is emptied.
        uEntity.setSearchStr("");
        if (mSearchList != null && mSearchList.size() > 0) {
            mSearchList.clear();
        }
        if (mList != null && mList.size() > 0) {
            showContent();
            mAdapter.setData(mList);
        }
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
    }

    public void onClickSearchBtn(View view) {
        if (uEntity != null) {
            // Null or blank input becomes "", and every string contains "", so an empty search
            // matches all items.
            String searchStr = TextUtils.isEmpty(uEntity.getSearchStr()) ? "" : uEntity.getSearchStr().trim();
            if (mList != null && mList.size() > 0) {
                if (mSearchList == null) {
                    mSearchList = new ArrayList<>();
                } else {
                    mSearchList.clear();
                }
                for (TitleViewViewModel mangeEntity : mList) {
                    // Matching is a case-sensitive substring test on content, so it finds either
                    // the name or the express text.
                    if (mangeEntity.content.contains(searchStr)) {
                        mSearchList.add(mangeEntity);
                    }
                }

                if (mSearchList.size() > 0) {
                    mAdapter.setData(mSearchList);
                    showContent();
                }else{
                    showEmptyView();
                }
            }else{
                // Nothing has been loaded yet, so there is nothing to filter.
                ToastUtils.showToast(BaseApplication.getmContext(), "暂无数据!");
            }
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        }
    }

    private Intent resultIntent;
    private void setIntentResult(String name,String code){
        // The same intent is reused if this is called again.
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("CHOOSE_PERSON_NAME", name);
        // A null or empty code is sent as "", so the caller always gets a string for the code; the
        // name is passed unchanged.
        resultIntent.putExtra("CHOOSE_PERSON_CODE", TextUtils.isEmpty(code) ? "" : code);
        // The result must be set before finish() so the caller receives it.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
    /**
     * 接收列表条目点击事件，返回所选派件员
     */
    @Subscriber(tag = "TitleViewClick")
    private void subItemCheckOrUncheck(TitleViewViewModel entity) {
        // Any tap returns at once and closes the page, so only one person can be chosen.
        if(entity != null) {
            setIntentResult(entity.title,entity.code);
        }
    }
}
