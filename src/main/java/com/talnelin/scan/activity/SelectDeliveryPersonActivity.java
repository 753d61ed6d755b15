/*
 * Shows a searchable list of delivery people fetched from the server and returns the tapped
 * person's name and code to the caller. initPage wires up the binding and the list, then
 * requestDeliveryPersons fills allPersons. The search button filters allPersons into
 * matchedPersons, and emptying the input restores the full list. Item taps arrive as EventBus
 * events tagged "TitleViewClick", so the activity registers in initViews and unregisters in
 * onDestroy. Both finish and onDestroy call releaseResources, which drops the list and the
 * adapter.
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
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityChooseDeliveryPersonBinding;
import com.talnelin.scan.entity.ChooseDeliveryPersonEntity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 页面名：选择派件员
 */
public class SelectDeliveryPersonActivity extends MvvmActivity<ActivityChooseDeliveryPersonBinding, MvvmBaseViewModel> {

    private String title = "选择派件员"; //标题
    /**
     * Holds the search text bound to the layout and the IS_NEED_ALL_ITEM flag read from the
     * launching intent.
     */
    private ChooseDeliveryPersonEntity filterEntity; // 过滤条件实体
    private ArrayList<TitleViewViewModel> allPersons; // 所有派件员列表
    /**
     * Each search clears this list and refills it from allPersons.
     */
    private ArrayList<TitleViewViewModel> matchedPersons; // 筛选匹配的派件员列表
    /**
     * Created on first use and reused if a result is set more than once.
     */
    private Intent resultIntent; // 返回结果intent
    private RecyclerViewAdapter adapter;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_delivery_person;
    }

    /**
     * The page keeps its state in its own fields, so no view model is created.
     */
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

    /**
     * 功    能：初始化UI
     */
    private void initPage() {
        filterEntity = new ChooseDeliveryPersonEntity(); //要查询条件的实体初始化

        if (getIntent() != null) {
            // Defaults to false when the extra is missing, so the 全部 entry is added only when the
            // caller asks for it.
            filterEntity.isNeedAllItemFlag = getIntent().getBooleanExtra("IS_NEED_ALL_ITEM", false);
        }

        binding.setPresenter(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(title, "", false));
        binding.setEntity(filterEntity);
        binding.setActivity(this);

        // 适配List控件，定义adapter
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        adapter = new RecyclerViewAdapter<>();
        binding.listView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the list loads here and otherwise only
        // through loadData.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // The empty view stays until a successful response with at least one person calls
        // showContent.
        showEmptyView();
        watchSearchInput();
        loadInitialData();
    }

    private void loadInitialData() {
        requestDeliveryPersons();
    }

    private void requestDeliveryPersons() {
        // The observer is built with a null argument and the call passes an empty string. Results
        // arrive in onNext, and onError only shows the error message.
        ExpressApiClient.getInstance().queryDeliveryPersons(new BaseObserver<BaseResponse<ArrayList<DeliveryPersonBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse<ArrayList<DeliveryPersonBean>> baseResponse) {
                // Only code 200 with a non-empty list replaces the data. A 200 with an empty or
                // null list leaves the current list and view unchanged. Code 4003 opens the
                // token-expired dialog, and any other code shows the server message.
                if (baseResponse != null && baseResponse.code == 200) {
                    if (baseResponse.data != null && baseResponse.data.size() > 0) {
                        ArrayList<DeliveryPersonBean> resultList = baseResponse.data;
                        if (allPersons != null) {
                            allPersons.clear();
                        } else {
                            allPersons = new ArrayList<>();
                        }

                        // The optional 全部 entry goes first with code "0", so the caller can tell
                        // it apart from a real employee code.
                        if (filterEntity != null && filterEntity.isNeedAllItemFlag) {
                            allPersons.add(new TitleViewViewModel(false, "全部", "全部", "0"));
                        }
                        for (DeliveryPersonBean personBean : resultList) {
                            // content joins the name and the express list with a space: name
                            // "Wang" and list "A1,B2" give "Wang A1,B2". The search matches
                            // against content, so typing "B2" finds this person.
                            allPersons.add(new TitleViewViewModel(false, personBean.empName, personBean.empName + " " + personBean.expressListStr, personBean.empCode));
                        }

                        if (allPersons.size() > 0) {
                            if (adapter != null) {
                                adapter.setData(allPersons);
                            }
                            showContent();
                        }
                    }
                } else if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
                }
            }
        }, "");
    }

    private void watchSearchInput() {

        // Typing does not filter; only the search button does. The watcher acts only when the text
        // becomes empty, and then restores the full list.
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
                    showAllPersons();
                }
            }
        });
    }

    /**
     * 功   能：搜索框清空后恢复显示全部派件员
     */
    private void showAllPersons() {
        // matchedPersons is emptied so a later search starts clean. allPersons is not filtered in
        // place, so it can be shown again directly.
        if (matchedPersons != null && matchedPersons.size() > 0) {
            matchedPersons.clear();
        }

        if (allPersons != null && allPersons.size() > 0) {
            showContent();
            adapter.setData(allPersons);
        }

        // Runs even when nothing was loaded, so clearing the field still hides the keyboard.
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
    }

    /**
     * 功            能：返回点击选中的项
     */
    @Subscriber(tag = "TitleViewClick")
    private void subItemCheckOrUncheck(TitleViewViewModel selectedEntity) {
        // Any event with this tag finishes the page with the item's title as the name and its
        // code. This includes the 全部 entry, whose code is "0".
        if (selectedEntity != null) {
            finishWithResult(selectedEntity.title, selectedEntity.code);
        }
    }

    private void finishWithResult(String name, String code) {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("CHOOSE_PERSON_NAME", name);
        // A null or empty code is sent as "", so the caller gets a non-null code extra.
        resultIntent.putExtra("CHOOSE_PERSON_CODE", TextUtils.isEmpty(code) ? "" : code);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void loadData() {
        requestDeliveryPersons();
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy calls this again, so releaseResources checks each field for null before clearing
        // it.
        releaseResources(); // 页面关闭时，资源释放
    }

    /**
     * Clears both the source list and the adapter's items before dropping the references;
     * matchedPersons is left as is.
     */
    private void releaseResources() {
        if (allPersons != null) {
            allPersons.clear();
            allPersons = null;
        }

        if (adapter != null) {
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                adapter.getItems().clear();
            }
            adapter = null;
        }
    }

    public void onClickScanImg(View v) {
    }

    /**
     * 功   能：搜索动作
     */
    public void onClickSearchBtn(View v) {

        // An empty search shows a prompt and keeps the current list.
        if (TextUtils.isEmpty(filterEntity.getSearchStr())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入搜索内容");
            return;
        }

        if (filterEntity != null) {
            // Leading and trailing spaces are trimmed. Matching uses String.contains, so it is
            // case-sensitive and needs an exact substring.
            String filterWord = TextUtils.isEmpty(filterEntity.getSearchStr()) ? "" : filterEntity.getSearchStr().trim();
            if (allPersons != null && allPersons.size() > 0) {
                if (matchedPersons == null) {
                    matchedPersons = new ArrayList<>();
                } else {
                    matchedPersons.clear();
                }

                for (TitleViewViewModel viewModel : allPersons) {
                    if (viewModel.content.contains(filterWord)) {
                        matchedPersons.add(viewModel);
                    }
                }

                if (matchedPersons.size() > 0) {
                    showContent();
                    adapter.setData(matchedPersons);
                } else {
                    // When nothing matches, the empty view is shown; the full list returns once
                    // the input is cleared.
                    showEmptyView();
                }
            } else {
                // Nothing has been loaded yet, so there is nothing to search.
                ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据!");
            }

            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        }
    }

    /**
     * 功   能：清空搜索框的内容
     */
    public void onClidkDelImg(View v) {
        // Only the entity's search string is reset here. Restoring the full list is left to the
        // input watcher, which acts when the field's text becomes empty.
        filterEntity.setSearchStr("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering TitleViewClick
        // events to this page.
        EventBus.getDefault().unregister(this);
        releaseResources(); // 页面关闭时，资源释放
    }
}
