/*
 * Hosts a two-page pager with a send-scan page and a failure-list page, plus a tab indicator, a
 * search box, a scan button and a filter panel that is rebuilt for each tab. Setup runs in a fixed
 * order: bind page state, watch the search box, build the pager, fragments and indicator, request
 * the company list, then pick the tab named by the intent. Every action writes a method code and
 * its payload into the one shared fragmentEvent and pushes it through ObjectCallback.onResult,
 * either to the current fragment or to all of them. Fragments answer through onValue with their
 * own method codes. Page state such as search text and button visibility lives in pageEntity, and
 * releaseResources drops it on finish and on onDestroy.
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
import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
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
import com.talnelin.scan.databinding.ActivityExpressSendToErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.entity.SendToLineRouterEntity;
import com.talnelin.scan.fragment.ExpressSendToFragment;
import com.talnelin.scan.fragment.UploadErrorListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Implements ValueCallback2 so the hosted fragments can report events back through onValue, which
 * dispatches on the event's method code.
 */
public class ExpressSendToErrorActivity extends MvvmActivity<ActivityExpressSendToErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {

    /**
     * Read once when the activity object is created and sent as the first argument of the
     * company-list request.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    private ViewPagerAdapter viewPagerAdapter;
    private CommonNavigator commonNavigator;
    private ExpressSendToPageEntity pageEntity;
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Null until the indicator's page-selected callback first assigns it, and
     * refreshCurrentFragment sends nothing while it is null.
     */
    private ObjectCallback currentFragment;
    /**
     * Keyed by tab position, 0 and 1, as put by initFragments, so the key, the channel index and
     * the pager position all name the same page.
     */
    private SparseArray<ObjectCallback> fragmentMap;

    /**
     * One object is reused for every message, so fields set by an earlier message, such as the
     * filter parameter, stay until a later message overwrites them.
     */
    private FragmentHandlerEventEntity fragmentEvent;
    private HashMap<String, Boolean> searchValidateMap;
    /**
     * Keyed by tab index, and onClickFilterBtn reads it back to refill the panel with the last
     * confirmed choice for that tab.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();
    private ArrayList<Channel> channels;
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * -1 means no page-selected callback has run yet. getExpressList treats it as tab 0, and
     * updateBottomBtn hides the bottom layout for it.
     */
    private int currentTabIndex = -1;
    /**
     * Serves as the title, the third fragment argument, the source of the operation type in the
     * company request and the scanner extra.
     */
    private String scanTabName = "发往扫描";
    /**
     * Set by onClickScanImg and consumed by onActivityResult, so only a scan the user started from
     * the scan image fills the search box.
     */
    private boolean isScanPending = false;
    /**
     * Starts true. onClickScanImg turns it false for a single scan, and onActivityResult turns it
     * back to true once a result arrives.
     */
    private boolean scanAlways = true;
    /**
     * Time of the last accepted scan tap, in milliseconds, used by the 1500 ms gate in startScan.
     */
    private long lastScanTime;

    private Handler delayHandler;
    private Runnable searchRunnable;

    FilterView filterPopup;
    private LinearLayout filterParent;

    /**
     * The two fields hold the latest search-result reports from tab 0 and tab 1 until both have
     * arrived.
     */
    private ActivityHandlerEventEntity<String> firstTabEntity;
    private ActivityHandlerEventEntity<String> secondTabEntity;
    private ArrayList<ExpressNameBean> expressNames;

    @Override
    protected void initViews() {
        super.initViews();
        // initBinding has to run first. It creates pageEntity, fragmentEvent and fragmentMap,
        // which the text watcher, the tab setup and the network callback all write into.
        initBinding();
        addSearchTextWatcher();
        initTabs();
        selectTabFromIntent();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_send_to_error;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Uses a 500 ms gate on reservedTimestamp4, so calls at 1000 and 1300 ms run only the first
     * (300 < 500), and a call at 1600 ms runs again.
     */
    private void searchAllTabs() {
        if (System.currentTimeMillis() - reservedTimestamp4 > 500) {
            reservedTimestamp4 = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(this);
            // Hides the upload button before the new search goes out to the fragments.
            pageEntity.setShowOrHideUploadBtn(false);
            // Sends the search to every fragment with validate false, while search() reaches only
            // the current one.
            fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            fragmentEvent.setValidate(false);
            fragmentEvent.setSearchContent(pageEntity.getSearchContent());
            refreshAllFragments();
        }
    }

    /**
     * Requests the companies for this account and operation type, and the result feeds the filter
     * panel's company choices.
     */
    private void getExpressList() {
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", ExpressUtils.getOptType(scanTabName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                hideLoadingDialog();
                showEmptyView();
                // A 4003 code opens the token-expired dialog on both the error path and the
                // success path, because either one can carry it.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(ExpressSendToErrorActivity.this, responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> response) {
                hideLoadingDialog();
                int code = response.code;
                if (code == 200) {
                    ArrayList<ExpressNameBean> data = response.data;
                    // A null or empty list leaves expressNames unchanged and only shows a toast,
                    // so the panel keeps whatever companies it had.
                    if (data != null && data.size() > 0) {
                        expressNames = response.data;
                        // This runs after initFragments has filled channels, because
                        // showFilterForTab reads channels for the shown tab.
                        if (channels != null) {
                            showFilterForTab(currentTabIndex < 0 ? 0 : currentTabIndex);
                        }
                    } else {
                        ToastUtils.showToast(ExpressSendToErrorActivity.this, "未获取到该账号关联的快递公司！");
                    }
                } else if (code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(ExpressSendToErrorActivity.this, response.message);
                }
            }
        });
    }

    // Runs the search after a short delay
    private void postDelayedSearch() {
        // The handler and runnable are created once and then reused. Earlier posts are not
        // removed, so two calls within 300 ms queue two runs, and the 500 ms gate in
        // searchAllTabs drops the second.
        if (delayHandler == null) {
            delayHandler = new Handler();
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    searchAllTabs();
                }
            };
            // The first call posts and returns, so the lines below handle only later calls, which
            // reuse the same runnable.
            delayHandler.postDelayed(searchRunnable, 300);
            return;
        }
        if (delayHandler == null) return;
        if (searchRunnable == null) return;
        delayHandler.postDelayed(searchRunnable, 300);
    }

    private void hideSoftInput() {
        if (binding != null) {
            // The keyboard is hidden through the search input view, and nothing happens once
            // releaseResources has nulled binding.
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        }
    }

    private void initTabs() {
        // The order matters. The pager adapter must exist before initFragments hands it the
        // fragments, and channels must exist before the company-list callback builds the filter.
        initViewPager();
        initFragments();
        getExpressList();
    }

    /**
     * The first call builds the navigator adapter, binds the indicator to the pager and sizes the
     * layout. Later calls only notify the adapter, so titles are read again from channels.
     */
    private void initMagicIndicator() {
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
                    // borderWidth is 1dp in pixels. At density 3 it is 3px, the strip is 26 × 3 =
                    // 78px and the line is 78 − 6 = 72px, about 24dp.
                    float borderWidth = UIUtil.dip2px(context, 1.0);
                    LogUtils.logInfo("ExpressSendToErrorActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    float mNavigatorHeight = 26 * borderWidth;
                    LogUtils.logInfo("ExpressSendToErrorActivity", "navigatorHeight-->Height：" + mNavigatorHeight);
                    linePagerIndicator.setLineHeight(mNavigatorHeight - 2 * borderWidth);
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 8.0));
                    // With a bottom offset of 1dp, the 24dp line leaves 1dp above and 1dp below
                    // inside the 26dp indicator that adjustIndicatorLayout sets.
                    linePagerIndicator.setYOffset(borderWidth);
                    linePagerIndicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    linePagerIndicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int index) {
                            // The filter panel is rebuilt on every callback, even for the same
                            // index, but the tab-change work below runs only when the index
                            // changes.
                            showFilterForTab(index);
                            if (currentTabIndex != index) {
                                currentTabIndex = index;
                                hideSoftInput();
                                // The tab name is copied into both pageEntity and fragmentEvent,
                                // so later filter and search messages carry the name of the shown
                                // tab.
                                pageEntity.setmCurrentTabName(channels.get(index).channelName);
                                fragmentEvent.setmCurrentTabName(channels.get(index).channelName);
                                if (viewPagerAdapter.getItem(index) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) viewPagerAdapter.getItem(index);
                                }
                                updateBottomBtn();
                            }
                        }
                    });
                    return linePagerIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(channels.get(index).channelName);
                    clipPagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    clipPagerTitleView.setClipColor(Color.WHITE);
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A title tap only moves the pager, and the indicator's page-selected
                            // callback then does the tab-change work.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }
            };

            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            // Titles are spread across the full width only when there is more than one tab.
            // channels must already be filled here, as initFragments ensures.
            commonNavigator.setAdjustMode(channels.size() == 1 ? false : true);
            commonNavigator.setScrollPivotX(0.8f);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.magicIndicator.setNavigator(commonNavigator);
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    private void startScan() {
        // Taps less than 1500 ms after the last accepted one are dropped. A tap at 2000 ms after
        // one at 1000 ms is ignored, and one at 2600 ms goes through.
        if (System.currentTimeMillis() - lastScanTime > 1500) {
            lastScanTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ExpressSendToErrorActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", scanTabName);
                    // Request code 0x65 is the one onActivityResult matches to read the scan
                    // result.
                    startActivityForResult(intent, 0x65);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * Each field is checked before it is cleared, so the second call that comes from finish
     * followed by onDestroy finds the fields null and does nothing.
     */
    private void releaseResources() {
        if (binding != null) {
            binding = null;
        }
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (expressNames != null) {
            expressNames.clear();
            expressNames = null;
        }

        if (channels != null) {
            channels.clear();
            if (viewPagerAdapter != null) {
                viewPagerAdapter = null;
            }
            channels = null;
        }

        if (currentFragment != null) {
            currentFragment = null;
        }

        if (viewPagerAdapter != null) {
            if (viewPagerAdapter.getFragments() != null && viewPagerAdapter.getFragments().size() > 0) {
                viewPagerAdapter.getFragments().clear();
            }
            viewPagerAdapter = null;
        }

        if (navigatorAdapter != null) {
            navigatorAdapter = null;
        }

        if (expressTypes != null) {
            expressTypes.clear();
            expressTypes = null;
        }

        if (searchValidateMap != null) {
            searchValidateMap.clear();
            searchValidateMap = null;
        }

        if (fragmentMap != null) {
            fragmentMap.clear();
            fragmentMap = null;
        }

        if (delayHandler != null) {
            // Queued search posts are removed before the handler and runnable are dropped, so a
            // search queued by a scan cannot run after release.
            delayHandler.removeCallbacks(searchRunnable);
            delayHandler = null;
        }
        if (searchRunnable != null) {
            searchRunnable = null;
        }
    }

    private void refreshCurrentFragment() {
        if (currentFragment != null) {
            currentFragment.onResult(fragmentEvent);
        }
    }

    private void refreshAllFragments() {
        // The loop looks up keys 0 to size - 1, so fragmentMap keys must stay contiguous from 0,
        // as initFragments puts them.
        for (int i = 0, length = fragmentMap.size(); i < length; i++) {
            fragmentMap.get(i).onResult(fragmentEvent);
        }
    }


    private void updateBottomBtn() {
        // Only tab 0 shows the bottom button layout. Index 1 or the initial -1 hides it.
        pageEntity.setHideBottomBtnLayout(currentTabIndex != 0 ? true : false);
    }

    private void adjustIndicatorLayout() {
        LinearLayout.LayoutParams layoutIndicatorParams = (LinearLayout.LayoutParams) binding.indicatorLayout.getLayoutParams();
        float borderWidth = UIUtil.dip2px(BaseApplication.getAppContext(), 1.0);
        // The outer layout is 38dp tall and the indicator 26dp with a 6dp top margin, which leaves
        // 6dp below it (38 − 26 − 6).
        layoutIndicatorParams.height = (int) (38 * borderWidth);
        binding.indicatorLayout.setLayoutParams(layoutIndicatorParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        layoutParams.height = (int) (26 * borderWidth);
        layoutParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6.0), 0, 0);
        binding.magicIndicator.setLayoutParams(layoutParams);
    }

    private void addSearchTextWatcher() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers work here: it sends an empty, non-validating search
                // to the current fragment. Typed text waits for the search button.
                if (TextUtils.isEmpty(editable.toString())) {
                    search("", false);
                }
            }
        });
    }

    private void initBinding() {
        // pageEntity is created fresh on each call and bound to the layout, while the null checks
        // below keep any shared objects that already exist.
        pageEntity = new ExpressSendToPageEntity();
        binding.setTitleHandler(new ClickHelper());
        binding.setCommonTitle(new CommonTitleModel(scanTabName, false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);

        if (fragmentEvent == null) {
            fragmentEvent = new FragmentHandlerEventEntity();
        }

        if (searchValidateMap == null) {
            searchValidateMap = new HashMap<String, Boolean>();
        }

        if (fragmentMap == null) {
            fragmentMap = new SparseArray<ObjectCallback>();
        }

    }

    private void selectTabFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The default is 0, which is already the first page, so only a nonzero extra moves the
            // pager.
            // The extra is the name of the tab to open (e.g. "签收"): the first tab whose title contains it
            int index = 0;
            String deliverSign = intent.getStringExtra("HOME_CLICK_DELIVER_SIGN");
            // A null extra skips the loop and leaves index 0. Because the match uses contains, a
            // partial name picks the first tab whose title includes it.
            for (int i = 0; deliverSign != null && channels != null && i < channels.size(); i++) {
                if (channels.get(i).channelName.contains(deliverSign)) {
                    index = i;
                    break;
                }
            }
            if (index != 0) {
                binding.viewPager.setCurrentItem(index);
            }
        }
    }

    private void putFilterParam(int key, FilterParam filterParam) {
        filterParams.put(key, filterParam);
    }

    private void search(String searchContent, boolean validate) {
        // Unlike searchAllTabs, this reaches only the current fragment and has no time gate, and
        // the caller chooses validate.
        fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
        fragmentEvent.setValidate(validate);
        fragmentEvent.setSearchContent(searchContent);
        refreshCurrentFragment();
    }

    /**
     * Waits until both tabs have reported a result, then moves the pager toward the tab that has
     * data. Reports from any tab index other than 0 or 1 are stored nowhere.
     */
    private void handleSearchResult(ActivityHandlerEventEntity<String> eventEntity) {
        if (eventEntity.getCurrentTabIndex() == 0) {
            firstTabEntity = eventEntity;
        } else if (eventEntity.getCurrentTabIndex() == 1) {
            secondTabEntity = eventEntity;
        }
        if (firstTabEntity != null && secondTabEntity != null) {
            int tabIndex = currentTabIndex;
            int size = secondTabEntity.getSearchDataNum();
            // On tab 0, a tab-1 count of 3 moves to tab 1. On tab 1, a tab-1 count of 0 with a
            // tab-0 count of 2 moves back to tab 0.
            if (tabIndex == 0) {
                if (size > 0) {
                    binding.viewPager.setCurrentItem(1);
                }
            } else {
                if (size == 0 && firstTabEntity.getSearchDataNum() > 0) {
                    binding.viewPager.setCurrentItem(0);
                }
            }
            // Both slots are cleared, so the next comparison needs two fresh reports.
            secondTabEntity = null;
            firstTabEntity = null;
        }
    }

    private void handleLineRouter(ActivityHandlerEventEntity<String> eventEntity) {
        SendToLineRouterEntity sendToLineRouterEntity = eventEntity.sendToLineRouterEntity;
        // A null route entity leaves the route fields already in pageEntity unchanged.
        if (sendToLineRouterEntity != null) {
            boolean flag = sendToLineRouterEntity.isNeedLineFlag;
            pageEntity.setLineFrequency(sendToLineRouterEntity.lineFrequency);
            pageEntity.setLineFrequencyCode(eventEntity.sendToLineRouterEntity.lineFrequencyCode);
            pageEntity.setNextStation(eventEntity.sendToLineRouterEntity.nextStation);
            pageEntity.setNextStationCode(eventEntity.sendToLineRouterEntity.nextStationCode);
            pageEntity.setSelectRouteStr(eventEntity.sendToLineRouterEntity.selectRouteStr);
            pageEntity.setSelectRouteStrCode(eventEntity.sendToLineRouterEntity.selectRouteStrCode);
        }
    }

    /**
     * Clears the filter container and builds a new panel for the tab at index, so the previous
     * panel and its open state are dropped.
     */
    private void showFilterForTab(final int index) {
        filterParent = findViewById(R.id.ll_filter_parent);
        ImageView mIvPoint = findViewById(R.id.iv_point);
        filterParent.removeAllViews();
        filterPopup = null;
        // The send-scan tab also hides the time filter, while the other tab keeps it. Both panels
        // get the current expressNames.
        if (channels.get(index).channelName.equals("发往扫描")) {
            FilterView.FilterViewBuilder builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setTimeFilterHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setWaybillClassifyHidden(true);
            builder.setExpressCompanies(expressNames);
            builder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam paramFilter) {
                    // The param is stored under the index captured when this panel was built,
                    // which is the tab it was built for.
                    putFilterParam(index, paramFilter);
                    if (pageEntity != null) {
                        paramFilter.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        // On the send-scan tab a confirmed filter hides the upload button, and on
                        // the other tab it refreshes the bottom layout instead.
                        pageEntity.setShowOrHideUploadBtn(false);
                    }
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(paramFilter);
                    refreshCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
            filterPopup = builder.build();
        } else {
            FilterView.FilterViewBuilder filterView = new FilterView.FilterViewBuilder(this, filterParent);
            filterView.setNotifyStateHidden(true);
            filterView.setDeliverTypeHidden(true);
            filterView.setWaybillClassifyHidden(true);
            filterView.setExpressCompanies(expressNames);
            filterView.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam paramFilter) {
                    putFilterParam(index, paramFilter);
                    if (pageEntity != null) {
                        paramFilter.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        updateBottomBtn();
                    }
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(paramFilter);
                    refreshCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
            filterPopup = filterView.build();
        }
    }

    public void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // With two pages, an offscreen limit of 1 keeps both fragments alive, so
        // refreshAllFragments can reach each of them.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    /**
     * Each channel index, fragmentMap key and adapter position point to the same page, and that
     * alignment is what the title lookups and the all-tab refresh depend on.
     */
    public void initFragments() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        channels = new ArrayList<>();
        channels.add(new Channel("发往扫描", ""));
        channels.add(new Channel("失败列表", ""));
        ExpressSendToFragment mExpressSendToFragment = ExpressSendToFragment.newInstance("", "发往扫描", scanTabName);
        mFragments.add(mExpressSendToFragment);
        fragmentMap.put(0, mExpressSendToFragment);
        UploadErrorListFragment uploadErrorListFragment = UploadErrorListFragment.newInstance("", "失败列表", scanTabName);
        fragmentMap.put(1, uploadErrorListFragment);
        mFragments.add(uploadErrorListFragment);
        if (mFragments.size() > 0) {
            // The fragments are handed over before the indicator is built, so the title count and
            // the pager pages match.
            viewPagerAdapter.setFragments(mFragments);
            initMagicIndicator();
        }
    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> eventEntity) {
        // Dispatches on the fragment's method code. A null event or an unmatched code does
        // nothing.
        if (eventEntity != null) {
            if (eventEntity.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                setPageScroll(eventEntity.isPageScroll());
            } else if (eventEntity.getMethodCode() == MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()) {
                setShowUploadBtn(eventEntity.isShowUploadBtn());
            } else if (eventEntity.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                updateErrorTab(eventEntity.getErrorTabNum());
            } else if (eventEntity.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {
                handleSearchResult(eventEntity);
            } else if (eventEntity.getMethodCode() == MethodEnum.SET_LINE_ROUTER_ENTITY.getmMethodCode()) {
                handleLineRouter(eventEntity);
            }
        }
    }

    public void updateErrorTab(int num) {
        if (channels != null && channels.size() > 1) {
            // A count of 3 gives "失败列表(3)" and 0 gives "失败列表". The title view is updated directly,
            // so commonNavigator must already be built.
            channels.get(1).channelName = num > 0 ? "失败列表(" + num + ")" : "失败列表";
            ((ClipPagerTitleView) commonNavigator.getPagerTitleView(1)).setText(channels.get(1).channelName);
            // Every call moves the pager to the failure list, including calls with a count of 0.
            binding.viewPager.setCurrentItem(1);
        }
    }

    public void setPageScroll(boolean isPageScroll) {

    }

    public void setShowUploadBtn(boolean isShowUploadBtn) {
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(isShowUploadBtn);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resources are released right after finishing, and onDestroy calls releaseResources
        // again, which the null checks make harmless.
        releaseResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result;
        if (requestCode == 0x65 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result type of 1 carries decoded text and 2 means the decode failed. Any other
            // type, or a missing bundle, is ignored.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(extraText, "解析结果:" + result);
                LogUtils.logInfo(extraText, "解析结果:" + result);
                //如果是连续扫描，直接返回；
                if (!scanAlways) {
                    scanAlways = true;
                    if (isScanPending) {
                        pageEntity.setSearchContent(result);
                        isScanPending = false;
                        postDelayedSearch();
                    }
                }
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");
            }
        }
    }

    public void onClickFilterBtn(View v) {
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                // Opening the panel refills it with the stored param for the current tab. Before
                // the first tab change the index is -1, so the lookup gives null.
                filterPopup.restoreFilter(filterParams.get(currentTabIndex));
            }
        }
    }

    public void onClickScanImg(View v) {
        // Marks this as a single scan whose result should fill the search box, even if the 1500 ms
        // gate then drops the tap.
        scanAlways = false;
        isScanPending = true;
        startScan();
    }

    public void onClickSearchBtn(View v) {
        // Empty or null text is ignored, and otherwise the text is trimmed in pageEntity before
        // the search goes to every tab.
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }

    public void onClidkDelImg(View v) {
        if (pageEntity != null) {
            // Clearing the box also sends an empty search to every tab, still subject to the 500
            // ms gate.
            pageEntity.setSearchContent("");
            searchAllTabs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
