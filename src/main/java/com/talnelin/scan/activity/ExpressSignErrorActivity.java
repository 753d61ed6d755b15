/*
 * Runs a sign-records page with two pager tabs (today's signs and the failure list), a shared
 * search box, a filter panel for each tab and a barcode scan button. initViews binds the page
 * entity and event holders, adds a text watcher, then builds the pager, fragments and tab
 * navigator, loads the express company names and opens the tab the intent asks for. Searches and
 * filters go to the fragments by filling the one shared fragmentEvent and passing it to onResult.
 * Fragments answer through onValue with failure counts and search hit counts, which relabel tabs
 * or switch the shown tab. Scan results come back through onActivityResult and feed the search
 * box.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.billy.cc.core.component.CC;

import com.talnelin.base.utils.SPUtils;
import cn.net.talnelin.drive.MessageEvent;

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
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ViewPagerAdapter;
import com.talnelin.scan.databinding.ActivityExpressSignErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.ExpressSignFragment;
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

public class ExpressSignErrorActivity extends MvvmActivity<ActivityExpressSignErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {

    /**
     * Holds the fragment list; onPageSelected also reads it to find the fragment that becomes
     * currentFragment.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * Target of refreshCurrentFragment; stays null until the first page selection, so a single-tab
     * search or filter sent before then reaches no fragment.
     */
    private ObjectCallback currentFragment;
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Search results are held here and in secondTabEvent until both tabs have reported;
     * handleSearchResult pairs them and then clears both.
     */
    private ActivityHandlerEventEntity<String> firstTabEvent;
    private ActivityHandlerEventEntity<String> secondTabEvent;
    /**
     * One mutable event reused for every request to the fragments; fields set by an earlier
     * request, such as the filter param, stay in it for later ones.
     */
    private FragmentHandlerEventEntity fragmentEvent;
    private HashMap<String, Boolean> validateCache;
    /**
     * Keyed by pager position (0 and 1); refreshAllFragments walks keys 0 to size-1 with get(i),
     * so keys must stay contiguous from 0.
     */
    private SparseArray<ObjectCallback> fragmentSparseArray;
    /**
     * Read once when the activity object is built, and sent with the express-name request.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private Handler searchHandler;
    private Runnable searchRunnable;
    private Activity hostActivity;
    private ExpressMergeArriveDeliverPageEntity mergeArrivePageEntity;
    /**
     * Time of the last accepted scan tap; startScan ignores taps within 1500 ms of it.
     */
    private long lastScanTime;
    private ArrayList<ExpressNameBean> expressNames;
    /**
     * Resolved from resources when the object is built; tab titles and the filter branch match
     * against it.
     */
    private String leakTabName = BaseApplication.getAppContext().getResources().getString(R.string.sign_module_leak_tab);
    private CommonNavigatorAdapter navigatorAdapter;
    private CommonNavigator commonNavigator;
    private ArrayList<Channel> channels;
    /**
     * Only assigned here in this class, so the delayed search always takes the searchAllTabs
     * branch.
     */
    private int tabIndex = 0;
    /**
     * -1 until the indicator first reports a page; setupExpressTypes maps -1 to tab 0 when it
     * builds the panel.
     */
    private int selectedTabIndex = -1;
    /**
     * Used as the page title, to derive the operation type for the name request, as a fragment
     * argument and as a scanner extra.
     */
    private String scanTabName = "签收扫描";
    /**
     * Set only by the scan icon and cleared once its result is used, so only an icon-started scan
     * writes into the search box.
     */
    private boolean isScanning = false;
    /**
     * True opens the continuous scanner, false the single-shot one; onClickScanImg sets false and
     * the next success result sets it back to true.
     */
    private boolean scanAlways = true;

    FilterView filterPopup;
    /**
     * Last confirmed FilterParam for each tab index, restored when the panel is shown again.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();

    private LinearLayout filterParent;

    private void searchAllTabs() {
        // Debounce: a call within 500 ms of the last accepted one is dropped, so clearing the box
        // and tapping the delete icon in quick succession run one search. Needs
        // mergeArrivePageEntity and fragmentEvent, which exist only after initBinding in
        // initViews.
        if (System.currentTimeMillis() - reservedTimestamp4 > 500) {
            // The timestamp is taken before the work, so a second call within 500 ms is dropped
            // even if this one is still running.
            reservedTimestamp4 = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(ExpressSignErrorActivity.this);
            mergeArrivePageEntity.setShowOrHideUploadBtn(false);
            // Sends a search with validate off, using the box text, to both fragments rather than
            // only the shown one.
            fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            fragmentEvent.setValidate(false);
            fragmentEvent.setSearchContent(mergeArrivePageEntity.getSearchContent());
            refreshAllFragments();
        }
    }

    private void getExpressList() {
        // On success with a non-empty list, stores the names and builds the shown tab's filter panel. An
        // empty list or another code only shows a toast, and 4003 shows the token-expired dialog.
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", ExpressUtils.getOptType(scanTabName),
                new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A network failure only shows the empty view; expressNames stays as it
                        // was.
                        showEmptyView();
                    }


                    @Override
                    public void onNext(BaseResponse<ArrayList<ExpressNameBean>> expressNameResponse) {
                        // channels is null after releaseResources, so a reply arriving after the
                        // page is torn down is ignored.
                        if (channels == null) {
                            return;
                        }
                        if (expressNameResponse.code == 200) {
                            if (expressNameResponse.data != null && expressNameResponse.data.size() > 0) {
                                expressNames = expressNameResponse.data;
                                setupExpressTypes();
                            } else {
                                ToastUtils.showToast(ExpressSignErrorActivity.this, "未获取到该账号关联的快递公司！");
                            }

                        } else if (expressNameResponse.code == 4003) {
                            showTokenExpiredDialog(expressNameResponse.message);
                        } else {
                            ToastUtils.showToast(ExpressSignErrorActivity.this, expressNameResponse.message);
                        }
                    }
                });
    }

    /**
     * Runs searchAllTabs or search after a 300 ms delay on the looper of the first calling
     * thread. The runnable is built once and reused. Earlier pending posts are not cancelled, so
     * each call queues one more run.
     */
    private void postDelayedSearch() {
        if (searchHandler == null) {
            // new Handler() with no argument binds to the looper of the thread that first gets
            // here.
            searchHandler = new Handler();
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    // With tabIndex at 0 this runs searchAllTabs, which is itself debounced, so
                    // several queued runs within 500 ms collapse into one search.
                    if (tabIndex == 0) {
                        searchAllTabs();
                    } else {
                        search("", false);
                    }
                }
            };
            searchHandler.postDelayed(searchRunnable, 300);
        } else {
            if (searchHandler == null || (searchRunnable == null)) {
                return;
            }
            searchHandler.postDelayed(searchRunnable, 300);
        }
    }

    public void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new ViewPagerAdapter(fm);
        binding.viewPager.setAdapter(pagerAdapter);
        // Two pages on each side stay attached, so with two tabs neither fragment is torn down
        // when switching.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setScrollable(true);
    }


    private void hideSoftInput() {
        if (binding != null) {
            // 释放键盘
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        }
    }

    public void initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        String isTemporary = "";
        channels = new ArrayList<>();
        // Channel position i, pager position i and sparse-array key i must match; title updates
        // and page selection index channels by pager position.
        channels.add(new Channel("今日签收记录", ""));
        ExpressSignFragment expressSignFragment = ExpressSignFragment.newInstance(isTemporary, "今日签收记录", scanTabName);
        fragments.add(expressSignFragment);
        fragmentSparseArray.put(0, expressSignFragment);
        channels.add(new Channel("失败列表", ""));
        UploadErrorListFragment uploadErrorFragment = UploadErrorListFragment.newInstance(isTemporary, "失败列表", scanTabName);
        fragments.add(uploadErrorFragment);
        fragmentSparseArray.put(1, uploadErrorFragment);

        // Both fragments are always added above, so the adapter and navigator are always set up
        // here.
        if (fragments.size() > 0) {
            pagerAdapter.setFragments(fragments);
            initMagicIndicator();
        }

    }

    private void initTabs() {
        // Order matters: the adapter must exist before setFragments, channels must exist before
        // the name reply is handled (it returns early on null), and handleIntentTab searches
        // channel titles.
        initViewPager();
        initFragments();
        getExpressList();
        handleIntentTab();
    }

    /**
     * The navigator is built only once. Later calls run just navigatorAdapter.notifyDataSetChanged().
     */
    private void initMagicIndicator() {
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        } else {
            adjustIndicatorLayout();
            navigatorAdapter = new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return null == channels ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // 1dp in pixels; the pill is 26dp tall minus 2dp, so with density 3 it is 78 -
                    // 6 = 72 px, offset 3 px, leaving 1dp of the 26dp bar on each side.
                    float borderWidth = UIUtil.dip2px(context, 1);
                    LogUtils.logInfo("ExpressSignErrorActivit", "navigatorHeight-->borderWidth：" + borderWidth);
                    float navigatorHeight = 26 * borderWidth;
                    LogUtils.logInfo("ExpressSignErrorActivit", "navigatorHeight-->Height：" + navigatorHeight);
                    indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setYOffset(borderWidth);
                    indicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int index) {
                            // The filter panel is rebuilt on every callback, even for the tab
                            // already shown, before the duplicate check.
                            setupFilterPanel(index);
                            // Repeat callbacks for the same page stop here, so the hint, tab name
                            // and current fragment change once per switch.
                            if (selectedTabIndex == index) {
                                return;
                            }
                            // Position 2 gets the waybill-number hint; any other position gets the
                            // general hint.
                            binding.searchInput.setHint(BaseApplication.getAppContext().getResources().getString(index == 2 ? R.string.search_content_waybillno : R.string.search_content_hint));
                            LogUtils.logInfo("ExpressSignErrorActivit", "binding.magicIndicator2-->Height：" + binding.magicIndicator.getHeight());
                            selectedTabIndex = index;
                            hideSoftInput();
                            // The new tab name goes into both the page entity and fragmentEvent,
                            // so later filters and fragment requests carry it.
                            mergeArrivePageEntity.setmCurrentTabName(channels.get(selectedTabIndex).channelName);
                            fragmentEvent.setmCurrentTabName(channels.get(selectedTabIndex).channelName);
                            // Only a fragment that implements ObjectCallback becomes the current
                            // target; otherwise the previous target stays.
                            if (pagerAdapter.getItem(index) instanceof ObjectCallback) {
                                currentFragment = (ObjectCallback) pagerAdapter.getItem(index);
                            }
                            // 切换tab时显示或隐藏底部按钮
                            updateBottomBtn();
                        }
                    });
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(channels.get(index).channelName);
                    clipPagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    clipPagerTitleView.setClipColor(Color.WHITE);
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title only moves the pager; the indicator callback then
                            // does the selection work.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }
            };
            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the titles evenly over the bar whenever there is more than one
            // tab.
            commonNavigator.setAdjustMode(channels.size() != 1);
            commonNavigator.setScrollPivotX(0.8f);
            commonNavigator.getPagerTitleView(1);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.magicIndicator.setNavigator(commonNavigator);
            // Binds the indicator to pager scrolling, which is what drives onPageSelected above.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        }
    }

    public void updateTabTitle(int errorNum, int tabIndex) {
        // Needs at least two channels; with fewer, the count is dropped.
        if (null == channels || channels.size() <= 1) {
            return;
        }
        if (1 == tabIndex) {
            // For example, errorNum 3 gives "失败列表(3)", and 0 gives the plain title.
            channels.get(tabIndex).channelName = errorNum > 0 ? "失败列表" + "(" + errorNum + ")" : "失败列表";
            mergeArrivePageEntity.isSetErrorNumFlag = true;
        } else if (tabIndex == 2) {
            channels.get(tabIndex).channelName = errorNum > 0 ? leakTabName + "(" + errorNum + ")" : leakTabName;
        }
        ((ClipPagerTitleView) commonNavigator.getPagerTitleView(tabIndex)).setText(channels.get(tabIndex).channelName);
        // Moves the pager to the tab whose count changed; selectTab does nothing when that tab is
        // 0.
        selectTab(tabIndex, tabIndex);
    }

    public void updateWaitDeliverNum(int num) {
        if (channels != null) {
            int size = channels.size();
        }
    }

    private void initHolders() {
        // Creates each holder only when missing, so a repeat call keeps existing instances and
        // their contents.
        if (null == fragmentEvent) {
            fragmentEvent = new FragmentHandlerEventEntity();
        }
        if (null == validateCache) {
            validateCache = new HashMap<>();
        }
        if (null == fragmentSparseArray) {
            fragmentSparseArray = new SparseArray<ObjectCallback>();
        }
    }

    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        // After base handling, every event that reaches this page only shows a toast asking the
        // user to scan from the camera screen.
        ToastUtils.showToast(BaseApplication.getAppContext(), "请在相机扫描界面进行扫描！");
    }

    private void startScan() {
        if (System.currentTimeMillis() - lastScanTime > 1500) {
            lastScanTime = System.currentTimeMillis();
            // The camera permission is requested on each accepted tap; the scanner opens only on
            // grant, behind a further 1000 ms gate on lastClickTime.
            requestPermissions(new PermissionCallback() {

                @Override
                public void onGranted() {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        Intent intent = null;
                        if (!scanAlways) {
                            intent = new Intent(BaseApplication.getAppContext(), CaptureActivity.class);
                        } else {
                            intent = new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class);
                        }
                        // Tells the scanner which mode it runs in and which tab it serves.
                        intent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                        intent.putExtra("CURRENT_SCAN_TAB_NAME", scanTabName);
                        // Request code 101 is the only one onActivityResult handles.
                        startActivityForResult(intent, 101);
                    }
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressSignErrorActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish also calls releaseResources, so it runs twice; each step checks for null, so the
        // second run changes nothing.
        releaseResources();
    }

    private void releaseResources() {
        if (binding != null) {
            binding = null;
        }
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (mergeArrivePageEntity != null) {
            mergeArrivePageEntity = null;
        }
        if (expressNames != null) {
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
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (currentFragment != null) {
            currentFragment = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (navigatorAdapter != null) {
            navigatorAdapter = null;
        }
        if (expressTypes != null) {
            expressTypes.clear();
            expressTypes = null;
        }
        if (validateCache != null) {
            validateCache.clear();
            validateCache = null;
        }
        if (fragmentSparseArray != null) {
            fragmentSparseArray.clear();
            fragmentSparseArray = null;
        }
        if (searchHandler != null) {
            // Pending delayed searches are removed before the handler is dropped; one running
            // after release would touch the nulled page entity and holders.
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler = null;
        }
        if (searchRunnable != null) {
            searchRunnable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            String signName = getIntent().getStringExtra("SIGN_NAME");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_sign_error;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    /**
     * initBinding must run first: it creates the page entity and event holders that the watcher
     * and tab setup use.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initBinding();
        addSearchWatcher();
        initTabs();
    }

    private void refreshCurrentFragment() {
        // Nothing is sent before the first page selection sets currentFragment.
        if (currentFragment != null) {
            currentFragment.onResult(fragmentEvent);
        }
    }

    private void refreshAllFragments() {
        int size = fragmentSparseArray.size();
        for (int i = 0; i < size; i++) {
            // Looks up by key, not by position, and calls onResult on every registered fragment.
            ObjectCallback objectCallback = fragmentSparseArray.get(i);
            objectCallback.onResult(fragmentEvent);
        }
    }

    private void initBinding() {
        // Synchronously calls the Login component's getLoginActivity action through CC; the result
        // is not used here.
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        builder.build().call();
        // The page entity is created before it is bound, so the layout's data binding and the
        // search handlers share this one instance.
        mergeArrivePageEntity = new ExpressMergeArriveDeliverPageEntity();
        binding.setClickHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(scanTabName, false));
        binding.setPageEntity(mergeArrivePageEntity);
        binding.setActivity(ExpressSignErrorActivity.this);
        // Holders are created last; the search watcher and tab setup that follow in initViews rely
        // on them.
        initHolders();
    }

    private void updateBottomBtn() {
        // The bottom button layout shows only on tab 0, and stays hidden while no tab is selected
        // (-1).
        mergeArrivePageEntity.setHideBottomBtnLayout(selectedTabIndex != 0);
    }

    private void adjustIndicatorLayout() {
        LinearLayout.LayoutParams indicatorlayoutParams = (LinearLayout.LayoutParams) binding.indicatorLayout.getLayoutParams();
        // 38 times the pixel size of 1dp: the 26dp indicator plus its 6dp top margin, with 6dp
        // left below.
        indicatorlayoutParams.height = (UIUtil.dip2px(BaseApplication.getAppContext(), (float) 1) * 38);
        binding.indicatorLayout.setLayoutParams(indicatorlayoutParams);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        layoutParams.height = (UIUtil.dip2px(BaseApplication.getAppContext(), (float) 1) * 26);
        layoutParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), (float) 6), 0, 0);
        binding.magicIndicator.setLayoutParams(layoutParams);
    }

    private void addSearchWatcher() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box starts a search; typing alone does not, so non-empty text
                // needs the search button or a scan.
                if (TextUtils.isEmpty(s.toString())) {
                    searchAllTabs();
                }
            }
        });
    }

    public void onClickFilterBtn(View v) {
        // No panel exists until a page is selected or the express names arrive, so early taps do
        // nothing.
        if (filterPopup != null) {
            if (!filterPopup.isVisible()) {
                filterPopup.show();
                // Restores the selected tab's saved parameters after showing; with no saved entry
                // (including index -1) the lookup gives null.
                filterPopup.restoreFilter(filterParams.get(selectedTabIndex));
            } else {
                filterPopup.hide();
            }
        }
    }

    private void putFilterParam(int index, FilterParam filterConditions) {
        filterParams.put(index, filterConditions);
    }

    private void applyFilter(FilterParam filterParam, int index) {
        // Saved before dispatch, so reopening the panel on this tab shows the confirmed choices.
        putFilterParam(index, filterParam);
        if (mergeArrivePageEntity != null) {
            filterParam.setmCurrentTabName(mergeArrivePageEntity.getmCurrentTabName());
            updateBottomBtn();
        }
        // A filter goes only to the current fragment, not to both tabs.
        fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
        fragmentEvent.setFilterParam(filterParam);
        refreshCurrentFragment();
    }

    // 按当前tab重建筛选面板
    private void setupFilterPanel(final int index) {
        // The views are looked up on each rebuild; the old panel's views are removed and the popup
        // dropped before the new one is built.
        filterParent = (LinearLayout) findViewById(R.id.ll_filter_parent);
        ImageView pointView = (ImageView) findViewById(R.id.iv_point);
        filterParent.removeAllViews();
        filterPopup = null;
        FilterView.FilterViewBuilder builder;
        FilterView.FilterListener listener;
        // The today-signs tab is the only one that keeps the notify-state option; the leak-tab and
        // default branches configure the panel identically.
        if (channels.get(index).channelName.startsWith("今日签收")) {
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setWaybillClassifyHidden(true);
            builder.setDeliverTypeHidden(true);
            // expressNames is null until the name reply arrives; setupExpressTypes rebuilds the
            // panel once the list is stored.
            builder.setExpressCompanies(expressNames);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    applyFilter(filterParam, index);
                }

                @Override
                public void onCancel() {
                }
            };
        } else if (channels.get(index).channelName.contains(leakTabName)) {
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setWaybillClassifyHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setExpressCompanies(expressNames);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    applyFilter(filterParam, index);
                }

                @Override
                public void onCancel() {
                }
            };
        } else {
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setWaybillClassifyHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setExpressCompanies(expressNames);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    applyFilter(filterParam, index);
                }

                @Override
                public void onCancel() {
                }
            };
        }
        builder.setListener(listener);
        filterPopup = builder.build();
    }

    public void onClickScanImg(View v) {
        // The icon opens the single-shot scanner and marks the scan so its result goes into the
        // search box.
        scanAlways = false;
        isScanning = true;
        startScan();
    }

    public void onClickSearchBtn(View v) {
        // Empty or null content is ignored; the content is trimmed in the page entity before the
        // search reads it.
        if (!TextUtils.isEmpty(mergeArrivePageEntity.getSearchContent())) {
            mergeArrivePageEntity.setSearchContent(mergeArrivePageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }

    public void onClidkDelImg(View v) {
        mergeArrivePageEntity.setSearchContent("");
        searchAllTabs();
    }

    private void search(String searchContent, boolean method) {
        // Unlike searchAllTabs this targets only the current fragment, and passes method through
        // as the validate flag.
        fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
        fragmentEvent.setValidate(method);
        fragmentEvent.setSearchContent(searchContent);
        refreshCurrentFragment();
    }

    /**
     * The type list is built only once. Codes mapping to OTHER are skipped and duplicates are
     * kept. The filter panel for the shown tab is always rebuilt so it gets the name list.
     */
    private void setupExpressTypes() {
        if (expressTypes == null) {
            if (expressNames != null && expressNames.size() > 0) {
                if (expressTypes == null) {
                    expressTypes = new ArrayList<>();
                }
                for (ExpressNameBean expressNameBean : expressNames) {
                    // Each name's code maps to a type; OTHER results are left out of the list.
                    if (ExpressUtils.getExpressType(expressNameBean.expressCode) != ExpressTypeEnum.OTHER) {
                        expressTypes.add(ExpressUtils.getExpressType(expressNameBean.expressCode));
                    }
                }
            }
        }
        // Runs on every successful load, even when the type list already exists.
        setupFilterPanel(selectedTabIndex < 0 ? 0 : selectedTabIndex);
    }


    private void selectTab(int currentIndex, int destIndex) {
        // A current index of 0 leaves the pager where it is; both callers pass the same value
        // twice.
        if (currentIndex == 0) {
            return;
        }
        binding.viewPager.setCurrentItem(destIndex);
    }

    private void handleSearchResult(ActivityHandlerEventEntity<String> eventEntity) {
        // Results are stored by the reporting tab; the decision waits until both tabs have
        // reported.
        if (eventEntity.getCurrentTabIndex() == 0) {
            firstTabEvent = eventEntity;
        } else if (eventEntity.getCurrentTabIndex() == 1) {
            secondTabEvent = eventEntity;
        }
        if (firstTabEvent == null || (secondTabEvent == null)) {
            return;
        }
        if (selectedTabIndex == 0) {
            // On tab 0, any hits on the failure tab switch to it, even when tab 0 also has hits.
            if (secondTabEvent.getSearchDataNum() > 0) {
                binding.viewPager.setCurrentItem(1);
            }
        } else if (selectedTabIndex == 1) {
            // On tab 1, the pager goes back to tab 0 only when the failure tab has no hits and tab
            // 0 has some.
            if (secondTabEvent.getSearchDataNum() == 0 && firstTabEvent.getSearchDataNum() > 0) {
                binding.viewPager.setCurrentItem(0);
            }
        }
        // Both slots are cleared, so the next search is paired from fresh reports.
        secondTabEvent = null;
        firstTabEvent = null;
    }

    private void handleIntentTab() {
        if (getIntent() != null) {
            // The extra is the name of the tab to open (e.g. "签收"): the first tab whose title contains it
            int deliverSignIndex = 0;
            String deliverSign = getIntent().getStringExtra("HOME_CLICK_DELIVER_SIGN");
            for (int i = 0; deliverSign != null && channels != null && i < channels.size(); i++) {
                if (channels.get(i).channelName.contains(deliverSign)) {
                    deliverSignIndex = i;
                    break;
                }
            }
            // TAB_INDEX is used when there is no match or the match is tab 0; for example, an
            // extra of "失败" matches tab 1 and skips it.
            if (deliverSignIndex == 0) {
                deliverSignIndex = getIntent().getIntExtra("TAB_INDEX", 0);
            }
            selectTab(deliverSignIndex, deliverSignIndex);
            // Clearing the intent makes later getIntent calls return null, so the tab request is
            // applied only once.
            setIntent(null);
        }
    }


    @Override
    public void onValue(ActivityHandlerEventEntity<String> handlerEvent) {
        if (null != handlerEvent) {
            // Sorts fragment reports by method code; other codes are ignored.
            if (handlerEvent.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                updateTabTitle(handlerEvent.getErrorTabNum(), handlerEvent.getCurrentTabIndex());
            } else if (handlerEvent.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {
                handleSearchResult(handlerEvent);
            } else if (handlerEvent.getMethodCode() == MethodEnum.SET_WAIT_DELIVER_NUM.getmMethodCode()) {
                updateWaitDeliverNum(handlerEvent.getWaitDeliverNum());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resources are released right after finish, before onDestroy, which runs the release
        // again on already-null fields.
        releaseResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ExpressSignErrorActivit", "onActivityResult: ");
        // Only scanner results with request code 101 and returned data are handled.
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text; type 2 reports a decode failure.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String scanResult = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(extraText, "解析结果:" + scanResult);
                if (scanAlways) {
                    // A continuous-scanner result only reruns a current-tab search with empty
                    // content; the scanned text is not used.
                    search("", false);
                } else {
                    scanAlways = true;
                    if (isScanning) {
                        // The scanned code becomes the search text, and the search runs 300 ms
                        // later through postDelayedSearch.
                        mergeArrivePageEntity.setSearchContent(scanResult);
                        isScanning = false;
                        postDelayedSearch(); // 刷新执行
                    }
                }
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");
            }
        }
    }
}
