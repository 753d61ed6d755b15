/*
 * Shows two pages of express records: a record list and a list of failed uploads, each a fragment
 * in a swipeable pager under a pill-style tab strip. On start it builds the pages, then fetches
 * the account's express companies and stations in parallel, and once both replies are in it builds
 * a filter panel for the shown tab. Search text, scan results, filter choices and delete clicks
 * are written into one shared FragmentHandlerEventEntity and sent either to both fragments or only
 * to the current one. Fragments report back through onValue with failure counts and search result
 * counts, which can relabel the failure tab or switch pages. Teardown runs from both finish and
 * onDestroy, and nulling the binding there makes late network replies return early.
 */
package com.talnelin.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ViewPagerAdapter;
import com.talnelin.scan.databinding.ActivityExpressStationErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressStationErrorPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.ExpressStationFragment;
import com.talnelin.scan.fragment.UploadErrorListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Implements ValueCallback2 so the fragments can send events back; onValue is the single entry
 * point for them.
 */
public class ExpressStationErrorActivity extends MvvmActivity<ActivityExpressStationErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {
    private ExpressStationErrorPageEntity pageEntity;
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<Channel> channels;
    private CommonNavigator navigator;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * The fragment of the shown page, set only in the indicator's page-selected callback;
     * single-page events go here and are dropped until that callback has fired.
     */
    private ObjectCallback currentFragment;
    /**
     * One event object reused for every message to the fragments; each sender overwrites the
     * method code and its own payload, so fields set by earlier messages, such as the filter or
     * the search text, stay in it.
     */
    private FragmentHandlerEventEntity handlerEvent;
    private HashMap<String, Boolean> checkedMap;
    /**
     * Search result reports from the two pages; handleSearchResult keeps each one until its
     * partner arrives, then clears both.
     */
    private ActivityHandlerEventEntity<String> tab0Event;
    private ActivityHandlerEventEntity<String> tab1Event;
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * -1 until the first page selection; callers map it to 0 where an index is needed, and
     * filterParams has no entry under it.
     */
    private int currentTabIndex = -1;
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Time of the last accepted scan click, for the 1500 ms guard in startScan.
     */
    private long lastScanClickTime;
    private Handler mHandler;
    private Runnable mSearchRunnable;
    private LinearLayout filterParent;
    /**
     * Fragments by pager position, under keys 0 and 1 from initFragments; refreshFragments walks
     * them to reach both pages.
     */
    private SparseArray<ObjectCallback> fragments;
    /**
     * Count of the two startup requests that have finished, with or without success; the reply
     * that brings it to 2 may build the filter view.
     */
    private int requestCount = 0;
    private String moduleName = "代收入库扫描";
    FilterView filterPopup;
    /**
     * Set, together with scanAlways false, by onClickScanImg; the pair marks a single scan whose
     * result should become the search text. onActivityResult resets both.
     */
    private boolean waitingScanResult = false;
    private boolean scanAlways = true;
    private ArrayList<ExpressNameBean> expressNames = new ArrayList<>();
    private ArrayList<ExpressStationBean> stations = new ArrayList<>();
    /**
     * Last confirmed filter per tab index, restored into the panel when it is opened on that tab.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();


    /**
     * Left empty: the startup requests are issued from initViews through initTabs.
     */
    @Override
    protected void loadData() {
    }



    /**
     * Must run before initFragments, which hands the fragment list to this adapter. With two
     * pages, an offscreen limit of 1 keeps both fragments alive.
     */
    public void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    private void searchAllTabs() {
        // Calls within 500 ms of the last accepted one are dropped, so a button click closely
        // followed by the text watcher or a delayed post searches only once.
        if (System.currentTimeMillis() - reservedTimestamp4 > 500) {
            reservedTimestamp4 = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(this);
            handlerEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            handlerEvent.setValidate(false);
            handlerEvent.setSearchContent(pageEntity.getSearchContent());
            // The search goes to both fragments, not only the shown one; each answers with
            // SET_SEARCH_RESULT, which handleSearchResult pairs up.
            refreshFragments();
        }
    }

    private void getExpressList() {
        // Sends the stored job number; the type argument is "21" when either station flag is set,
        // otherwise it comes from ExpressUtils.getOptType(moduleName).
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", pageEntity.isStationOutFlag || pageEntity.isStationInFlag ? "21" : ExpressUtils.getOptType(moduleName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                hideLoadingDialog();
                showEmptyView();
                // Errors still count toward requestCount, so after a failed names request a
                // successful stations reply can reach 2 and build the filter without company
                // options.
                ExpressStationErrorActivity.this.requestCount++;
                // Code 4003 gets the expired-token dialog instead of a toast, here and in the
                // reply paths below.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> response) {

            hideLoadingDialog();
            ExpressStationErrorActivity.this.requestCount++;
            // releaseResources nulls the binding; a reply landing after teardown stops here.
            if (binding == null) {
                return;
            }
            if (response.code == 200) {
                if (response.data != null && response.data.size() > 0) {
                    expressNames.clear();
                    expressNames.addAll(response.data);
                    // buildExpressTypes also performs the requestCount check, so this is the names
                    // side of the two-reply join.
                    buildExpressTypes();
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
                }
            } else {
                if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                }
            }

            }
        });
    }

    private void getExpressStations() {
        // The stations reply may arrive before or after the names reply. Whichever is second, if
        // it succeeds with data, builds the filter for the shown tab.
        ExpressApiClient.getInstance().queryExpressStationsByCode(new BaseObserver<BaseResponse<ArrayList<ExpressStationBean>>>(null){

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                showEmptyView();
                // Counts as finished even on failure, keeping the join from waiting forever on
                // this side.
                requestCount++;
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressStationBean>> response) {
                requestCount++;
                if (binding == null) {
                    return;
                }
                if (response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        stations.clear();
                        stations.addAll(response.data);
                        // Example: names replied first (count 1), this reply makes 2 and builds
                        // the filter; if this reply came first, the count is 1 and
                        // buildExpressTypes does it later.
                        if (requestCount == 2) {
                            // Before any page has been selected currentTabIndex is -1, so the
                            // first tab is used.
                            setupFilterView(currentTabIndex < 0 ? 0 : currentTabIndex);
                        }
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的驿站信息！");
                    }
                } else {
                    if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                    }
                }
            }
        }, "", SPUtils.getStringValue("JOB_NUMBER"));
    }

    //延迟300ms执行搜索
    private void postDelayedSearch() {
        // The runnable is created once and reused. A later call posts it again without removing a
        // pending post. Runs landing within 500 ms of each other are dropped by
        // searchAllTabs.
        if (mHandler == null) {
            mHandler = new Handler();
            mSearchRunnable = new Runnable() {
                @Override
                public void run() {
                    searchAllTabs();
                }
            };
            mHandler.postDelayed(mSearchRunnable, 300);
        } else if (mHandler != null && mSearchRunnable != null) {

            mHandler.postDelayed(mSearchRunnable, 300);
        }
    }

    private void hideSoftInput() {
        // Skipped once the binding has been released.
        if (null != binding) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        }
    }

    /**
     * Order matters: the adapter must exist before initFragments gives it fragments and builds
     * the navigator. The two requests come last.
     */
    private void initTabs() {
        initViewPager();
        initFragments();
        getExpressList();
        getExpressStations();
    }

    private void setupNavigator() {
        // The adapter and navigator are built once; later calls only refresh the titles.
        if (navigatorAdapter == null) {
            adjustIndicatorLayout();
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // One dp in pixels, the unit for the indicator geometry. Example at density 3:
                    // unit 3, height 78, line height 72 px, y offset 3, so the pill is 24 dp tall
                    // inside the 26 dp strip with 1 dp free above and below.
                    float borderWidth = UIUtil.dip2px(context, 1);
                    LogUtils.logInfo("ExpressStationErrorActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    float Height = 26 * borderWidth;
                    LogUtils.logInfo("ExpressStationErrorActivity", "navigatorHeight-->Height：" + Height);
                    linePagerIndicator.setLineHeight(Height - 2 * borderWidth);
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    linePagerIndicator.setYOffset(borderWidth);
                    linePagerIndicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    linePagerIndicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {

                        @Override
                        public void onPageSelected(int positionIndex) {
                            // The filter panel is rebuilt on every callback, even when the same
                            // page is reported again, so its options follow the selected tab.
                            setupFilterView(positionIndex);
                            if (currentTabIndex != positionIndex) {
                                currentTabIndex = positionIndex;
                                hideSoftInput();
                                // The tab name goes to both the page entity and the shared event,
                                // so later filter and search messages carry it.
                                pageEntity.setmCurrentTabName(channels.get(currentTabIndex).channelName);
                                handlerEvent.setmCurrentTabName(channels.get(currentTabIndex).channelName);
                                // Only a fragment implementing ObjectCallback becomes the target
                                // of single-page events; otherwise the previous target stays.
                                if (pagerAdapter.getItem(currentTabIndex) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) pagerAdapter.getItem(currentTabIndex);
                                }
                            }
                        }
                    });
                    return linePagerIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(channels.get(index).channelName);
                    clipPagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    clipPagerTitleView.setClipColor(Color.WHITE);

                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Moves the pager; the indicator follows through the ViewPagerHelper
                            // binding set up below.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }
            };

            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            navigator = new CommonNavigator(this);
            // With a single channel the titles keep their own widths; with more, adjust mode
            // spreads them across the strip. initFragments always adds two.
            if (channels.size() == 1) {
                navigator.setAdjustMode(false);
            } else {
                navigator.setAdjustMode(true);
            }
            navigator.setScrollPivotX(0.8f);
            navigator.setAdapter(navigatorAdapter);
            binding.magicIndicator.setNavigator(navigator);
            // Links pager scrolling to the indicator so swipes, title clicks and the pill stay in
            // step.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        } else {
            navigatorAdapter.notifyDataSetChanged();
        }

    }

    private void releaseResources() {
        // finish and onDestroy both call this; nulling the binding first makes the second call
        // return here and makes pending network replies stop at their binding checks.
        if (binding == null) {
            return;
        }
        binding = null;
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (null != expressNames) {
            expressNames.clear();
            expressNames = null;
        }
        if (channels != null) {
            channels.clear();
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            channels = null;
        }
        if (null != currentFragment) {
            currentFragment = null;
        }
        if (pagerAdapter != null) {
            if (pagerAdapter.getFragments() != null) {
                if (pagerAdapter.getFragments().size() > 0) {
                    pagerAdapter.getFragments().clear();
                }
            }
            pagerAdapter = null;
        }
        if (null != navigatorAdapter) {
            navigatorAdapter = null;
        }
        if (null != expressTypes) {
            expressTypes.clear();
            expressTypes = null;

        }
        if (null != checkedMap) {
            checkedMap.clear();
            checkedMap = null;
        }
        if (null != fragments) {
            fragments.clear();
            fragments = null;
        }

        if (mHandler != null) {
            // Cancels a pending delayed search before the handler is dropped, so it cannot run
            // against released fields.
            mHandler.removeCallbacks(mSearchRunnable);
            mHandler = null;
        }
        if (mSearchRunnable != null) {
            mSearchRunnable = null;
        }
    }

    private void notifyCurrentFragment() {
        // Single-page events such as filter and delete reach only the shown fragment; nothing is
        // sent before a page has been selected.
        if (currentFragment != null) {
            currentFragment.onResult(handlerEvent);
        }
    }

    /**
     * Reads keys 0..size-1 by position as keys. This relies on initFragments storing the
     * fragments under contiguous keys 0 and 1.
     */
    private void refreshFragments() {
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            fragments.get(i).onResult(handlerEvent);
        }
    }

    private void adjustIndicatorLayout() {
        // Both casts need the strip and its container to sit in LinearLayouts. Sizes: container 38
        // dp, strip 26 dp with a 6 dp top margin, leaving 6 dp below; the 26 dp matches the
        // indicator height worked out in getIndicator.
        LinearLayout.LayoutParams indicatorLayoutParams = (LinearLayout.LayoutParams) binding.indicatorLayout.getLayoutParams();
        indicatorLayoutParams.height = 38 * UIUtil.dip2px(BaseApplication.getAppContext(), 1);
        binding.indicatorLayout.setLayoutParams(indicatorLayoutParams);

        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        indicatorParams.height = 26 * UIUtil.dip2px(BaseApplication.getAppContext(), 1);
        indicatorParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6), 0, 0);
        binding.magicIndicator.setLayoutParams(indicatorParams);


    }

    private void addSearchListener() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a search from here; non-empty text is searched
                // through the search button or a scan result.
                if (TextUtils.isEmpty(s.toString())) {
                    searchAllTabs();
                }

            }
        });
    }

    private void initPageEntity() {
        pageEntity = new ExpressStationErrorPageEntity();
        // The three flags come from substrings of moduleName and are not exclusive: the default
        // module name sets both the first and the second.
        pageEntity.isExpressStationFlag = moduleName.contains("代收入库");
        pageEntity.isStationInFlag = moduleName.contains("入库扫描");
        pageEntity.isStationOutFlag = moduleName.contains("出库扫描");

        if (pageEntity.isStationInFlag || pageEntity.isStationOutFlag) {
            // In- and out-station modules get a different search hint.
            binding.searchInput.setHint(getResources().getString(R.string.search_content_no_phone_hint));
        }
        binding.setClickHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(moduleName, false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        // These are created only when missing, so a repeated call keeps existing state.
        if (handlerEvent == null) {
            handlerEvent = new FragmentHandlerEventEntity();
        }
        if (checkedMap == null) {
            checkedMap = new HashMap<>();
        }
        if (null == fragments) {
            fragments = new SparseArray<>();
        }

    }

    private void buildExpressTypes() {
        // The type list is built once, from the first non-empty names reply; codes that map to
        // OTHER are left out.
        if (expressTypes == null && expressNames != null && expressNames.size() > 0) {
            if (expressTypes == null) {
                expressTypes = new ArrayList<>();
            }
            for (ExpressNameBean bean : expressNames) {
                if (ExpressUtils.getExpressType(bean.expressCode) != ExpressTypeEnum.OTHER) {
                    expressTypes.add(ExpressUtils.getExpressType(bean.expressCode));
                }
            }
        }
        // Runs even when the type list already existed, completing the two-reply join from the
        // names side.
        if (requestCount == 2) {
            setupFilterView(currentTabIndex < 0 ? 0 : currentTabIndex);
        }

    }

    private void saveFilterParam(int currentTabIndex, FilterParam filterParam) {
        // Keyed by tab index; a later confirm on the same tab replaces the earlier filter.
        filterParams.put(currentTabIndex, filterParam);
    }

    private void handleIntentTab() {
        if (getIntent() != null) {
            // The extra defaults to 0, so only a nonzero index moves the pager.
            // The extra is the name of the tab to open (e.g. "签收"): the first tab whose title contains it
            int tabIndex = 0;
            String deliverSign = getIntent().getStringExtra("HOME_CLICK_DELIVER_SIGN");
            // The loop stops at the first match; with no extra, no channels or no match, tabIndex
            // stays 0.
            for (int i = 0; deliverSign != null && channels != null && i < channels.size(); i++) {
                if (channels.get(i).channelName.contains(deliverSign)) {
                    tabIndex = i;
                    break;
                }
            }
            if (tabIndex != 0) {
                binding.viewPager.setCurrentItem(tabIndex);
            }

        }
    }

    //两个Tab的搜索结果都返回后，根据结果数量切换Tab
    private void handleSearchResult(ActivityHandlerEventEntity<String> event) {
        // Events with any other index are not stored but still reach the pairing check below.
        if (event.getCurrentTabIndex() == 0) {
            tab0Event = event;
        } else if (event.getCurrentTabIndex() == 1) {
            tab1Event = event;
        }

        if (tab0Event != null && tab1Event != null) {
            // Example: on tab 0 with the failure tab reporting 3 hits, the pager moves to tab 1;
            // on tab 1 with 0 failure hits and 5 on tab 0, it moves back. Any index other than 0,
            // including -1, takes the second branch.
            int currentTabIndex = this.currentTabIndex;
            int size = tab1Event.getSearchDataNum();
            if (currentTabIndex == 0) {
                if (size > 0) {
                    binding.viewPager.setCurrentItem(1);
                }
            } else {
                if (size == 0 && tab0Event.getSearchDataNum() > 0) {
                    binding.viewPager.setCurrentItem(0);
                }
            }
            // Both are cleared so the next search pairs fresh results.
            tab0Event = null;
            tab1Event = null;
        }
    }

    private void setupFilterView(int index) {

        // Looked up on every call; the old filter views are removed and the previous popup dropped
        // before a new one is built.
        filterParent = (LinearLayout) findViewById(R.id.ll_filter_parent);
        ImageView ivPoint = findViewById(R.id.iv_point);
        filterParent.removeAllViews();
        filterPopup = null;

        FilterView.FilterViewBuilder builder = null;
        FilterView.FilterListener listener = null;
        // Of the titles set in initFragments, only the in-station record tab has this prefix, and
        // it hides the time filter; the out-station record tab and the failure tab take the other
        // branch, which keeps it.
        if (channels.get(index).channelName.startsWith("今日入库")) {
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setTimeFilterHidden(true);
            builder.setExpressStationShown(true);
            builder.setDeliverTypeHidden(true);
            // The company section stays hidden while no names are loaded, as after a failed names
            // request.
            builder.setExpressCompanyHidden(expressNames == null || expressNames.size() == 0);
            builder.setExpressCompanies(expressNames);
            builder.setExpressStations(stations);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    // index is captured from this call, so the filter is saved under the tab the
                    // panel was built for.
                    saveFilterParam(index, filterParam);
                    if (pageEntity != null) {
                        filterParam.setmCurrentTabName(pageEntity.getmCurrentTabName());
                    }
                    handlerEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    handlerEvent.setFilterParam(filterParam);
                    // Filters reach only the shown fragment, unlike searches, which go to both.
                    notifyCurrentFragment();
                }

                @Override
                public void onCancel() {
                }
            };
        } else {
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setExpressStationShown(true);
            builder.setDeliverTypeHidden(true);
            builder.setExpressCompanyHidden(expressNames == null || expressNames.size() == 0);
            builder.setExpressCompanies(expressNames);
            builder.setExpressStations(stations);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    saveFilterParam(index, filterParam);
                    if (pageEntity != null) {
                        filterParam.setmCurrentTabName(pageEntity.getmCurrentTabName());
                    }
                    handlerEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    handlerEvent.setFilterParam(filterParam);
                    notifyCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            };

        }
        builder.setListener(listener);
        filterPopup = builder.build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_station_error;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Replaces the default module name with the intent's MODULE_NAME extra; initPageEntity
            // derives the page flags and title from it.
            moduleName = getIntent().getStringExtra("MODULE_NAME");
        }
    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> event) {
        if (event != null) {
            // Fragments send three kinds of event; any other method code is ignored.
            if (event.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                handlePageScroll(event.isPageScroll());
            } else if (event.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                updateErrorTabNum(event.getErrorTabNum());
            } else if (event.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {
                handleSearchResult(event);
            }
        }

    }

    public void updateErrorTabNum(int size) {
        if (channels != null && channels.size() > 1) {
            // Example: size 3 appends (3) to the failure title. The title view is updated directly
            // instead of rebuilding the navigator.
            channels.get(1).channelName = "失败列表" + "(" + size + ")";
            ((ClipPagerTitleView) navigator.getPagerTitleView(1)).setText(channels.get(1).channelName);
            if (currentTabIndex != 0) {
                binding.viewPager.setCurrentItem(currentTabIndex);
            }
        }
    }

    /**
     * Empty: scroll-state events from fragments have no effect here.
     */
    public void handlePageScroll(boolean isScrolling) {
    }

    @Override
    protected void initViews() {
        // Order: flags and event objects first, since initFragments and the requests read them;
        // then pager, tabs and requests; the intent's tab last, because it needs the channel list.
        initPageEntity();
        addSearchListener();
        initTabs();
        handleIntentTab();
    }

    public void initFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        channels = new ArrayList<>();

        // The record tab's title depends on the out-station flag; the failure tab's title is fixed
        // here but later gains a count in updateErrorTabNum.
        String channelName = pageEntity.isStationOutFlag ? "今日出库记录" : "今日入库记录";
        channels.add(new Channel(channelName, ""));
        channels.add(new Channel("失败列表", ""));
        ExpressStationFragment fragment0 = ExpressStationFragment.newInstance("", channelName, moduleName);

        fragmentList.add(fragment0);
        // Keys match pager positions, which refreshFragments relies on when it reads keys by
        // index.
        fragments.put(0, fragment0);

        UploadErrorListFragment fragment1 = UploadErrorListFragment.newInstance("", "失败列表", moduleName);
        fragments.put(1, fragment1);
        fragmentList.add(fragment1);

        // The list always holds two entries here, so the adapter is filled and the navigator
        // built.
        if (fragmentList.size() > 0) {
            pagerAdapter.setFragments(fragmentList);
            setupNavigator();
        }
    }

    public void clickDelBtn(View view) {
        // Delete goes only to the shown fragment, through the shared event.
        handlerEvent.setMethodCode(MethodEnum.DELETE_METHOD.getmMethodCode());
        notifyCurrentFragment();
    }

    @Override
    public void finish() {
        super.finish();
        // Releases right after finishing, before onDestroy, which repeats the call and returns
        // early.
        releaseResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code startScan uses.
        if (requestCode == 101 && data != null) {

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text; 2 means decoding failed.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(extraText, "解析结果:" + result);

                LogUtils.logInfo(extraText, "解析结果:" + result);

                // Only a single scan from onClickScanImg is used, since it leaves scanAlways
                // false; the result becomes the search text, a search runs after 300 ms through
                // postDelayedSearch, and scanAlways returns to its default true.
                if (!scanAlways) {
                    scanAlways = true;
                    if (waitingScanResult) {
                        pageEntity.setSearchContent(result);
                        waitingScanResult = false;
                        postDelayedSearch();
                    }
                }

            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");

            }
        }
    }



    private void startScan() {
        // Clicks within 1500 ms of the last accepted one are ignored; after permission is granted
        // a second 1000 ms guard on lastClickTime applies.
        if (System.currentTimeMillis() - lastScanClickTime > 1500) {
            lastScanClickTime = System.currentTimeMillis();
            //动态申请相机权限
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        // scanAlways false opens the single-result capture screen, true the
                        // continuous custom scanner; the flag and module name are passed along.
                        Intent intent = !scanAlways ? new Intent(BaseApplication.getAppContext(), CaptureActivity.class) : new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class);
                        intent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                        intent.putExtra("CURRENT_SCAN_TAB_NAME", moduleName);
                        startActivityForResult(intent, 101);
                    }
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressStationErrorActivity.this, "没有相机权限，暂时不能使用相机!");
                }

            }, Permission.Group.CAMERA);
        }
    }

    public void onClickFilterBtn(View view) {
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                // Restores the filter last confirmed on this tab; with none saved, or with
                // currentTabIndex still -1, the map gives null.
                filterPopup.restoreFilter(filterParams.get(currentTabIndex));
            }

        }
    }

    public void onClickScanImg(View view) {
        // Marks this scan as single and awaiting a result; onActivityResult consumes both flags.
        scanAlways = false;
        waitingScanResult = true;
        startScan();
    }

    public void onClickSearchBtn(View view) {
        // Example: input " 123 " is trimmed to "123" before searching, and an empty field does
        // nothing; whitespace-only input passes the check and is searched as empty text.
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            searchAllTabs();
        }

    }

    public void onClidkDelImg(View view) {
        if (pageEntity != null) {
            // Clears the search text and searches at once, subject to the 500 ms guard in
            // searchAllTabs.
            pageEntity.setSearchContent("");
            searchAllTabs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }
}
