/*
 * Runs a two-tab arrival-scanning screen. Each tab is a fragment in a ViewPager, and a
 * MagicIndicator navigator switches between them: tab 0 holds the records and tab 1 the failure
 * list. The activity owns one shared FragmentHandlerEventEntity. Search box actions, scan results
 * and filter confirmations write into it and push it to every registered fragment or only to the
 * shown one. Fragments report back through onValue, which renames the failure tab, toggles the
 * upload button, stores locally known numbers or, once both tabs have answered a search, moves to
 * the tab that has results. Setup runs from initViews in a fixed order, and onDestroy releases the
 * held references.
 */
package com.talnelin.scan.activity;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import android.app.Activity;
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
import cn.net.talnelin.drive.MessageEvent;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.InputDialog;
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
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ViewPagerAdapter;
import com.talnelin.scan.databinding.ActivityExpressArrivedErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressArrivedPageEnyiyy;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.ExpressArrivedFragment;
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

public class ExpressArrivedErrorActivity extends MvvmActivity<ActivityExpressArrivedErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {
    /**
     * Rebuilt by setupFilter on each page selection and after the company list loads;
     * onClickFilterBtn does nothing while it is null.
     */
    FilterView filterPopup;
    /**
     * Fragment of the shown tab; only it receives filter events through refreshCurrentFragment. It
     * is replaced only when a page selection changes the tab.
     */
    private ObjectCallback currentFragment;
    /**
     * Read once when the activity object is created and sent as the account key of the company
     * query.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private ViewPagerAdapter pagerAdapter;
    /**
     * Stays -1 until the indicator reports the first page selection. Until then updateBottomButton
     * hides the bottom bar and buildExpressTypes falls back to tab 0.
     */
    private int currentTab = -1;
    /**
     * Tab titles; index i matches ViewPager position i and key i in fragmentsByTab.
     */
    private ArrayList<Channel> channels;
    private ExpressArrivedPageEnyiyy searchPageEntity;
    private InputDialog scanHelper;
    private ArrayList<String> selectedNumbers;
    private ArrayList<ExpressNameBean> expressNames;//快递公司名称
    private LinearLayout filterContainer;           // 顶部筛选条件 布局
    private CarSignDialog carSignDialog;
    private Activity loginActivity;
    /**
     * Used as the screen title, as a scanner extra and as the operation type of the company query.
     */
    private String scanTabName = "到件扫描";
    /**
     * Time of the last accepted scan tap; taps within 1500 ms of it are dropped.
     */
    private long lastScanClickTime;
    /**
     * Set only by the single-scan image; tells onActivityResult to put the decoded text into the
     * search box and search.
     */
    private boolean pendingScanSearch = false;
    /**
     * Chooses the scanner: true opens the continuous scanner, false the single-shot one.
     * onActivityResult sets it back to true after a single scan.
     */
    private boolean scanAlways = true;//多次扫描开关
    private HashMap<String, Boolean> localExistMap;
    /**
     * Keys 0 and 1 map to the two tab fragments. refreshAllFragments reads keys 0 to size-1, so
     * the keys must stay contiguous from 0.
     */
    private SparseArray<ObjectCallback> fragmentsByTab;
    /**
     * Created lazily by postDelayedSearch; both are removed and nulled in clearReferences.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    private CommonNavigatorAdapter navigatorAdapter;
    private CommonNavigator commonNavigator;
    private ArrayList<String> localExistList;
    /**
     * Last confirmed filter per tab index, given back to the popup when it is reopened on that
     * tab.
     */
    private Map<Integer, FilterParam> filterParamMap = new HashMap<>();
    private ArrayList<ExpressTypeEnum> expressTypes;//快递公司实体
    /**
     * Search reports from tab 0 and tab 1; handleSearchResult acts only once both are set, then
     * clears them.
     */
    private ActivityHandlerEventEntity<String> firstTabResult, secondTabResult;
    /**
     * One event object is reused for every message to the fragments. Fields a call does not set
     * keep earlier values, so a search event still carries the last confirmed filter param.
     */
    private FragmentHandlerEventEntity fragmentEvent;

    /**
     * Sends a search for the box text to both tabs at once. A call within 500 ms of the last
     * accepted one is dropped: a call at t=0 runs, one at t=300 ms is ignored and one at t=600 ms
     * runs. Two triggers in quick succession therefore give one search.
     */
    private void searchAllTabs() {
        if (System.currentTimeMillis() - reservedTimestamp4 > 500L) {
            reservedTimestamp4 = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(this);
            searchPageEntity.setShowOrHideUploadBtn(false);
            fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            fragmentEvent.setValidate(false);
            fragmentEvent.setSearchContent(searchPageEntity.getSearchContent());
            refreshAllFragments();
        }
    }

    /**
     * 查询当前账号有权限的快递公司
     */
    private void getExpressList() {
        // On code 200 with a non-empty list, the companies are stored, turned into types and the
        // filter bar is rebuilt. An empty list, another code or a failure leaves expressNames as
        // it was and shows a message. Code 4003, as an error or as a response code, opens the
        // token-expired dialog instead of a toast.
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", ExpressUtils.getOptType(scanTabName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // The empty view is shown for every failure, before the message branch.
                showEmptyView();
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> expressNameBeanBaseResponse) {
                if (expressNameBeanBaseResponse.code == 200) {
                    if (expressNameBeanBaseResponse.data != null && expressNameBeanBaseResponse.data.size() > 0) {
                        expressNames = expressNameBeanBaseResponse.data;
                        buildExpressTypes();
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
                    }
                } else if (expressNameBeanBaseResponse.code == 4003) {
                    showTokenExpiredDialog(expressNameBeanBaseResponse.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), expressNameBeanBaseResponse.message);
                }
            }
        });
    }

    /**
     * Runs searchAllTabs 300 ms later through the handler. The handler and runnable are made on
     * first use and reused. Each call posts the same runnable again without removing an earlier
     * post, and the 500 ms throttle in searchAllTabs drops a run that follows another too closely.
     */
    private void postDelayedSearch() {
        if (handler == null) {
            handler = new Handler();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    searchAllTabs();
                }
            };
            handler.postDelayed(refreshRunnable, 300);
        } else if (handler != null && refreshRunnable != null) {
            handler.postDelayed(refreshRunnable, 300);
        }
    }

    /**
     * Does nothing once clearReferences has nulled binding.
     */
    private void hideSoftInput() {
        //隐藏搜索框的软键盘
        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEdit);
        }
    }

    /**
     * The order matters. initViewPager creates pagerAdapter, which initFragments fills.
     * initFragments fills channels, which the navigator needs. getExpressList comes last because its
     * response calls setupFilter, which reads channels.
     */
    private void initTabs() {
        // initEmpty has an empty body, so this call changes nothing.
        initEmpty();
        initViewPager();
        initFragments();
        getExpressList();//查询用户绑定的快递公司
    }

    /**
     * 初始化顶部导航指示器
     */
    private void initMagicIndicator() {
        // The navigator is built only once. Later calls just make the existing adapter re-read
        // channels.
        if (navigatorAdapter == null) {
            // Sizes the containers before the navigator is attached, so the 26 dp indicator gets
            // its height.
            adjustIndicatorSize();
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows channels; it is zero before initFragments or after
                    // clearReferences.
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    float borderWidth = UIUtil.dip2px(context, 1);
                    LogUtils.logInfo("ExpressArrivedErrorActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    // borderWidth is one dp in pixels, so the pill spans the 26 dp navigator. On a
                    // 3x screen that is 3 px and 78 px.
                    float navigatorHeight = borderWidth * (26);
                    LogUtils.logInfo("ExpressArrivedErrorActivity", "navigatorHeight-->Height：" + navigatorHeight);
                    // One dp comes off the top and the bottom: at 3x the line is 78 - 6 = 72 px,
                    // and the 1 dp Y offset puts it 1 dp from each edge.
                    indicator.setLineHeight(navigatorHeight - (2 * borderWidth));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setYOffset(borderWidth);
                    indicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {

                        @Override
                        public void onPageSelected(int position) {
                            // Runs on every selection, even a repeat of the current tab, so the
                            // filter bar is always rebuilt for the selected index.
                            setupFilter(position);
                            // Only a real change of tab updates the shared state; the initial -1
                            // makes the first selection of tab 0 count as a change.
                            if (currentTab != position) {
                                LogUtils.logInfo("ExpressArrivedErrorActivity", "binding.magicIndicator2-->Height：" + binding.magicIndicator2.getHeight());
                                currentTab = position;
                                hideSoftInput();
                                searchPageEntity.setmCurrentTabName(channels.get(position).channelName);
                                fragmentEvent.setmCurrentTabName(channels.get(position).channelName);
                                // currentFragment keeps its previous value if the page is not an
                                // ObjectCallback.
                                if (pagerAdapter.getItem(position) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) pagerAdapter.getItem(position);
                                }
                                updateBottomButton();
                            }
                        }

                    });//指示器绑定事件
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
                            // A title tap moves the pager; the selection then comes back through
                            // onPageSelected.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }
            };
            binding.magicIndicator2.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            // With more than one tab, the titles share the width equally.
            commonNavigator.setAdjustMode((channels.size() != 1));//设置适应模式
            commonNavigator.setScrollPivotX(0.8f);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.magicIndicator2.setNavigator(commonNavigator);
            // Links pager scrolling and selection to the indicator, so swipes and title taps stay
            // in step.
            ViewPagerHelper.bind(binding.magicIndicator2, binding.viewPager);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    private void initEmpty() {
    }

    /**
     * 点击扫码按钮唤醒自定义相机进行扫码操作
     */
    private void startScanner() {
        // Two throttles guard the launch: 1500 ms on lastScanClickTime before the camera
        // permission is asked, then 1000 ms on lastClickTime once it is granted. A second tap 800
        // ms after the first is dropped by the first check.
        if (System.currentTimeMillis() - lastScanClickTime > 1500) {
            lastScanClickTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        //启动扫描活动，用来获取二维码识别返回的结果
                        Intent intent;
                        // The intent extras carry the chosen mode and the tab name to the scanner.
                        if (!scanAlways) {
                            //单次扫描
                            intent = new Intent(BaseApplication.getAppContext(), CaptureActivity.class);
                        } else {
                            //多次扫描
                            intent = new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class);
                        }
                        intent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                        intent.putExtra("CURRENT_SCAN_TAB_NAME", scanTabName);
                        // Request code 101 is the one onActivityResult handles.
                        startActivityForResult(intent, 101);
                    }
                }

                @Override
                public void onDenied() {
                    // A denial only shows a message; flags set by onClickScanImg stay as they are.
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * Releases views, dialogs, lists and the pending search; it is called from onDestroy. Lists
     * are cleared before being dropped, which also empties them for any other holder of the same
     * list object.
     */
    private void clearReferences() {
        if (binding != null) {
            binding = null;
        }
        if (loginActivity != null) {
            loginActivity = null;
        }
        if (searchPageEntity != null) {
            searchPageEntity = null;
        }
        if (expressNames != null) {
            expressNames.clear();
            expressNames = null;
        }
        if (channels != null) {
            channels.clear();
            // When channels is set, the adapter reference is dropped here, so the fragment-list
            // clearing further down runs only if channels was already null.
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            channels = null;
        }
        if (currentFragment != null) {
            currentFragment = null;
        }
        if (carSignDialog != null) {
            carSignDialog.dismiss();
            carSignDialog = null;
        }
        if (pagerAdapter != null) {
            if (pagerAdapter.getFragments() != null && pagerAdapter.getFragments().size() > 0) {
                pagerAdapter.getFragments().clear();
            }
            pagerAdapter = null;
        }
        if (selectedNumbers != null) {
            selectedNumbers.clear();
            selectedNumbers = null;
        }
        if (localExistList != null) {
            localExistList.clear();
            localExistList = null;
        }
        if (navigatorAdapter != null) {
            navigatorAdapter = null;
        }
        if (scanHelper != null) {
            scanHelper.dismiss();
            scanHelper = null;
        }
        if (expressTypes != null) {
            expressTypes.clear();
            expressTypes = null;
        }
        if (localExistMap != null) {
            localExistMap.clear();
            localExistMap = null;
        }
        if (fragmentsByTab != null) {
            fragmentsByTab.clear();
            fragmentsByTab = null;
        }
        // removeCallbacks must come before the handler and runnable are nulled. Otherwise a search
        // posted within the last 300 ms would still run and reach searchPageEntity, which is now
        // null.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        if (refreshRunnable != null) {
            refreshRunnable = null;
        }
    }

    /**
     * Filter changes go only to the shown tab; nothing is sent while no page selection has set
     * currentFragment.
     */
    private void refreshCurrentFragment() {
        if (currentFragment != null) {
            currentFragment.onResult(fragmentEvent);
        }
    }

    /**
     * Relies on the keys of fragmentsByTab being 0 to size-1. With keys 0 and 1, both fragments
     * get the same event object.
     */
    private void refreshAllFragments() {
        for (int i = 0, size = fragmentsByTab.size(); i < size; i++) {
            fragmentsByTab.get(i).onResult(fragmentEvent);
        }
    }

    /**
     * The bottom button bar shows only on tab 0; tab 1 and the initial -1 both hide it.
     */
    private void updateBottomButton() {
        searchPageEntity.setHideBottomBtnLayout(!(currentTab == 0));
    }

    /**
     * 设置导航条高度
     */
    private void adjustIndicatorSize() {
        // Both heights multiply the pixel size of one dp. The outer bar is 38 dp and the indicator
        // is 26 dp with a 6 dp top margin, which leaves 6 dp below it. It must run after binding
        // exists.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.indicatorLayout.getLayoutParams();
        params.height = UIUtil.dip2px(BaseApplication.getAppContext(), 1) * (38);
        binding.indicatorLayout.setLayoutParams(params);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.magicIndicator2.getLayoutParams();
        layoutParams.height = UIUtil.dip2px(BaseApplication.getAppContext(), 1) * (26);
        layoutParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6), 0, 0);
        binding.magicIndicator2.setLayoutParams(layoutParams);
    }

    /**
     * 监听搜索框，内容为空时重新发起查询
     */
    private void watchSearchInput() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box is emptied, both tabs are searched with empty content, which the
                // 500 ms throttle limits to one run per burst.
                if (TextUtils.isEmpty(s.toString())) {
                    searchAllTabs();
                }
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber);
        // Asks the Login component for its activity through a synchronous CC call. If the call
        // gives no result or no data map, loginActivity stays null.
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult result = builder.build().call();
        if (result != null && result.getDataMap() != null) {
            loginActivity = (Activity) result.getDataMap().get("Activity");
        }
        // The page entity goes to the layout binding and is shared with the search, scan and
        // filter handlers.
        searchPageEntity = new ExpressArrivedPageEnyiyy();
        binding.setCallback(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(scanTabName, false));
        binding.setPageEntity(searchPageEntity);
        binding.setActivity(this);
        // These must exist before initTabs, since initFragments writes into fragmentsByTab and the
        // indicator callback writes into fragmentEvent. The null checks keep existing objects if
        // this runs again.
        if (fragmentEvent == null) {
            fragmentEvent = new FragmentHandlerEventEntity();
        }
        if (localExistMap == null) {
            localExistMap = new HashMap<>();
        }
        if (fragmentsByTab == null) {
            fragmentsByTab = new SparseArray<>();
        }
    }

    /**
     * 缓存各个Tab页面的筛选条件
     *
     * @param tabIndex
     * @param param
     */
    private void putFilterParam(int tabIndex, FilterParam param) {
        // A later confirm on the same tab replaces the earlier param.
        filterParamMap.put(tabIndex, param);
    }

    /**
     * 构建快递公司
     */
    private void buildExpressTypes() {
        // Types are built only while expressTypes is null, so a second load keeps the first list.
        // Codes that map to OTHER are skipped, and two codes that map to the same type add it
        // twice.
        if (expressTypes == null) {
            if (expressNames != null && expressNames.size() > 0) {
                if (expressTypes == null) {
                    expressTypes = new ArrayList<>();
                }
                for (ExpressNameBean bean : expressNames) {
                    if (ExpressUtils.getExpressType(bean.expressCode) != ExpressTypeEnum.OTHER) {//构建已知快递类型集合
                        expressTypes.add(ExpressUtils.getExpressType(bean.expressCode));
                    }
                }
            }
        }
        // The filter bar for the shown tab is rebuilt so it picks up the company list that has
        // just loaded.
        if (channels != null) {
            // Falls back to tab 0 while no page has been selected.
            setupFilter(currentTab < 0 ? 0 : currentTab);
        }
    }

    /**
     * 处理查询结果，主要用于切换默认显示的界面
     */
    private void handleSearchResult(ActivityHandlerEventEntity<String> result) {
        // Only tab indexes 0 and 1 are cached; the decision below waits until each has reported
        // once.
        if (result.getCurrentTabIndex() == 0) {
            firstTabResult = result;
        } else if (result.getCurrentTabIndex() == 1) {
            secondTabResult = result;
        }
        if (firstTabResult != null && secondTabResult != null) {
            int currentIndex = currentTab;//当前展示tab
            // Despite its name, this holds the count from tab 1, the failure list.
            int firstResultCount = secondTabResult.getSearchDataNum();
            // On tab 0 with 3 results in tab 1, the pager moves to tab 1. On tab 1 with 0 in tab 1
            // and 5 in tab 0, it moves to tab 0. Otherwise it stays.
            if (currentIndex == 0) {
                //如果当前是第一分页
                if (firstResultCount > 0) {//第二个分页有数据切为第二分页
                    binding.viewPager.setCurrentItem(1);
                }
            } else {
                if (firstResultCount == 0) {
                    //第二页没有数据切为第一页
                    if (firstTabResult.getSearchDataNum() > 0) {//第一个分页有数据切为第一分页
                        binding.viewPager.setCurrentItem(0);
                    }
                }
            }
            // Both slots are cleared, so the next search waits for two fresh reports.
            secondTabResult = null;
            firstTabResult = null;
        }
    }

    /**
     * 根据Intent参数切换到指定的Tab页
     */
    private void restoreTabFromIntent() {
        if (getIntent() != null) {
            // The tab index arrives under this extra; 0 or a missing extra keeps the first tab.
            int showIndex = getIntent().getIntExtra("HOME_CLICK_DELIVER_SIGN", 0);
            if (showIndex != 0) {
                binding.viewPager.setCurrentItem(showIndex);
            }
        }
    }

    /**
     * 设置筛选条件
     *
     * @param index
     */
    private void setupFilter(int index) {
        // Looked up on each call. The old filter views are removed and a new FilterView is built
        // for the given tab, so filterPopup belongs to the last tab rebuilt.
        filterContainer = findViewById(R.id.ll_filter_parent);
        ImageView ivPoint = findViewById(R.id.iv_point);
        filterContainer.removeAllViews();
        filterPopup = null;
        FilterView.FilterViewBuilder filterViewBuilder;
        // The match uses contains, so tab 1 does not take this branch even when setFailedCount has
        // added a count to its title. This branch also hides the time filter, while the other
        // keeps it.
        if (channels.get(index).channelName.contains("今日到件")) {
            filterViewBuilder = new FilterView.FilterViewBuilder(this, filterContainer);
            filterViewBuilder.setNotifyStateHidden(true);
            filterViewBuilder.setTimeFilterHidden(true);
            filterViewBuilder.setDeliverTypeHidden(true);
            filterViewBuilder.setWaybillClassifyHidden(true);
            // expressNames is null until the company query succeeds, which is why
            // buildExpressTypes rebuilds the bar afterwards.
            filterViewBuilder.setExpressCompanies(expressNames);
            filterViewBuilder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam param) {
                    // The param is cached under the tab this bar was built for, then sent only to
                    // the shown fragment.
                    putFilterParam(index, param);
                    if (searchPageEntity != null) {
                        param.setmCurrentTabName(searchPageEntity.getmCurrentTabName());
                        // Confirming on this bar hides the upload button; the other bar instead
                        // recomputes the bottom bar.
                        searchPageEntity.setShowOrHideUploadBtn(false);
                    }
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(param);
                    refreshCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            filterViewBuilder = new FilterView.FilterViewBuilder(this, filterContainer);
            filterViewBuilder.setNotifyStateHidden(true);
            filterViewBuilder.setDeliverTypeHidden(true);
            filterViewBuilder.setWaybillClassifyHidden(true);
            filterViewBuilder.setExpressCompanies(expressNames);
            filterViewBuilder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam param) {
                    putFilterParam(index, param);
                    if (searchPageEntity != null) {
                        param.setmCurrentTabName(searchPageEntity.getmCurrentTabName());
                        updateBottomButton();
                    }
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(param);
                    refreshCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        filterPopup = filterViewBuilder.build();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Must run before initFragments, which hands its fragments to this adapter. An offscreen limit
     * of 1 keeps the neighbouring page alive, so with two tabs neither fragment is destroyed by
     * swiping.
     */
    public void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    /**
     * Builds both tab channels and fragments. The list position, channel index and fragmentsByTab
     * key match for each tab (0 records, 1 failures), which refreshAllFragments and setFailedCount
     * depend on. It needs initPage and initViewPager first, and it creates the indicator only
     * after channels is filled.
     */
    public void initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        channels = new ArrayList<>();
        channels.add(new Channel("今日到件记录", ""));
        channels.add(new Channel("失败列表", ""));
        ExpressArrivedFragment arrivedFragment = ExpressArrivedFragment.newInstance("", "今日到件记录", scanTabName);
        fragments.add(arrivedFragment);
        fragmentsByTab.put(0, arrivedFragment);
        UploadErrorListFragment failFragment = UploadErrorListFragment.newInstance("", "失败列表", scanTabName);
        fragmentsByTab.put(1, failFragment);
        fragments.add(failFragment);
        if (fragments.size() > 0) {
            pagerAdapter.setFragments(fragments);
            initMagicIndicator();//初始化顶部Tab导航
        }
    }

    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        ToastUtils.showToast(BaseApplication.getAppContext(), "请在相机扫描界面进行扫描！");
    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> value) {
        // Routes fragment reports by method code; null values and unmatched codes are ignored, and
        // each branch reads a different field of the entity.
        if (value != null) {
            if (value.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                setPageScroll(value.isPageScroll());
            } else if (value.getMethodCode() == MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()) {
                setUploadButtonVisible(value.isShowUploadBtn());
            } else if (value.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                setFailedCount(value.getErrorTabNum());
            } else if (value.getMethodCode() == MethodEnum.UPDATE_LOCAL_EXIST_DATA.getmMethodCode()) {//更新本地存在的单号列表
                setExistList(value.getLocalExistList());
            } else if (value.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {//将查询到的结果进行缓存，所有结果查询完毕后判断切换到哪个Tap更新
                handleSearchResult(value);
            }
        }
    }

    /**
     * 设置失败列表tap的失败数量
     *
     * @param n
     */
    public void setFailedCount(int n) {
        // For n=3 the tab 1 title gets "(3)" appended; n=0 restores the plain title. The title
        // view is changed directly, so the navigator must already exist. The pager then moves to
        // the failure tab on every call, n=0 included.
        if (channels != null && channels.size() > 1) {
            channels.get(1).channelName = n > 0 ? "失败列表(" + n + ")" : "失败列表";
            ((ClipPagerTitleView) commonNavigator.getPagerTitleView(1)).setText(channels.get(1).channelName);
            binding.viewPager.setCurrentItem(1);//切换导航到失败列表
        }
    }

    public void setPageScroll(boolean b) {
    }

    /**
     * 上传按钮的显示隐藏
     */
    public void setUploadButtonVisible(boolean isVisible) {
        if (searchPageEntity != null) {
            searchPageEntity.setShowOrHideUploadBtn(isVisible);
        }
    }

    /**
     * 设置当前界面存在于本地库中的单号
     */
    public void setExistList(ArrayList<String> list) {
        // Null keeps the previous list; otherwise the caller's list object itself is kept, and
        // clearReferences later clears it.
        if (list != null) {
            localExistList = list;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 101 from startScanner is handled, and a missing intent or extras ends it.
        // Result type 1 is a decoded code, type 2 a failed decode.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 101) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                    String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                    LogUtils.logInfo(extraText, "解析结果:" + result);
                    LogUtils.logInfo(extraText, "解析结果:" + result);
                    // The decoded text is used only after a single scan. The flag returns to
                    // continuous mode, and if the scan came from the scan image, the text fills
                    // the search box and the search runs 300 ms later. After a continuous scan the
                    // result is only logged.
                    if (!scanAlways) {
                        scanAlways = true;
                        if (pendingScanSearch) {
                            searchPageEntity.setSearchContent(result);
                            pendingScanSearch = false;
                            postDelayedSearch();
                        }
                    }
                } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                    Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    LogUtils.logInfo(extraText, "二维码解析失败:");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_arrived_error;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // No view model is made; the screen works through the binding and the page entity.
        return null;
    }

    @Override
    protected void initViews() {
        // initPage creates the objects initTabs needs. restoreTabFromIntent runs last because the
        // pager needs its adapter and fragments first.
        super.initViews();
        initPage();
        watchSearchInput();
        initTabs();
        restoreTabFromIntent();
    }

    public void onClickFilterBtn(View v) {
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                // The popup gets the param last confirmed on the shown tab, or null if there is
                // none; with currentTab at -1 the lookup also gives null.
                filterPopup.restoreFilter(filterParamMap.get(currentTab));
            }
        }
    }

    /**
     * 单次扫码
     *
     * @param v
     */
    public void onClickScanImg(View v) {
        // Single-shot mode plus the pending flag make onActivityResult feed the result into the
        // search. If a throttle or a denied permission stops the launch, both flags stay set until
        // a later scan changes them.
        scanAlways = false;
        pendingScanSearch = true;
        startScanner();
    }

    public void onClickSearchBtn(View v) {
        // An empty box does nothing. Text of only spaces passes the check, is trimmed to empty and
        // is still searched, and "  A12 " becomes "A12".
        if (!TextUtils.isEmpty(searchPageEntity.getSearchContent())) {
            searchPageEntity.setSearchContent(searchPageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }

    public void onClidkDelImg(View v) {
        // Empties the search text and searches both tabs again; this is skipped after
        // clearReferences.
        if (searchPageEntity != null) {
            searchPageEntity.setSearchContent("");
            searchAllTabs();
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The superclass is torn down first, then this activity's references are released.
        super.onDestroy();
        clearReferences();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void scanBtnClick(View v) {
        // Continuous mode; pendingScanSearch is left as it is, and onActivityResult does not use
        // results in this mode.
        scanAlways = true;
        startScanner();
    }
}
