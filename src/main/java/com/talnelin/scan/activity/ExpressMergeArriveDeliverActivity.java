/*
 * Runs the combined arrive-and-deliver scan screen: a search box, a scan button, a filter popup
 * and a ViewPager with two tabs, one for today's records and one for failed uploads, under a
 * MagicIndicator tab bar. initViews builds the page in a fixed order: route lookup and entities,
 * then the search watcher, the pager, channels and fragments, the express-company request, and the
 * tab chosen from the Intent. Searches and filters are written into one shared
 * FragmentHandlerEventEntity and pushed to every fragment or only to the current one. Events
 * coming back through onValue are dispatched by method code. releaseResources clears the state
 * from both finish and onDestroy.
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
import com.talnelin.scan.databinding.ActivityExpressMergeArriveDeliverBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.MergeArriveDeliverListFragment;
import com.talnelin.scan.fragment.UploadErrorListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @description: 到派合并
 */
public class ExpressMergeArriveDeliverActivity extends MvvmActivity<ActivityExpressMergeArriveDeliverBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {

    /*    =========================初始值===========================*/
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * Used as the page title, as an extra for the scan screens, as the input to
     * ExpressUtils.getOptType in the express-company request, and as the last argument when each
     * tab fragment is created.
     */
    private String currentScanTabName = "到派合一";
    //当前扫描的tab位置
    private int currentTabIndex = -1;
    //是否连续扫码
    private boolean scanAlways = true;
    //扫码结果pendingScanResult,为true则响应扫码回调
    private boolean pendingScanResult = false;//得到回调后更新状态
    /**
     * Filled in initView from the "Activity" entry of the "Login" route result; it stays null if
     * the route returns nothing.
     */
    private Activity loginActivity;//获取登录一体化的活动口
    //筛选弹窗布局
    FilterView filterPopup;
    /**
     * Looked up again with findViewById on every setupFilterView call, and emptied before a new
     * filter view is built into it.
     */
    private LinearLayout filterParent;
    /**
     * Keyed by tab index. A tab's entry is overwritten on each filter confirm and read back by
     * onClickFilterBtn to restore the popup for the current tab.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();

    /*    ==========================实体===========================*/
    private ExpressMergeArriveDeliverPageEntity pageEntity;
    /**
     * One instance shared by search and filter. Each sender overwrites only the fields it needs,
     * so values such as the last search content stay on it for later sends.
     */
    private FragmentHandlerEventEntity fragmentHandlerEventEntity;

    /*    ==========================需释放=========================*/
    private HashMap<String, Boolean> loadingFlags;
    /**
     * Set in onPageSelected only when the selected adapter item implements ObjectCallback. Filter
     * results go only to this fragment.
     */
    private ObjectCallback currentFragment;
    /**
     * Keys 0 and 1 are put by ensureChannels in channel order. refreshAllFragments reads them with
     * get(i) for i from 0 to size()-1, so the keys must stay contiguous from 0.
     */
    private SparseArray<ObjectCallback> fragmentSparseArray;
    private ViewPagerAdapter viewPagerAdapter;
    private ArrayList<ExpressTypeEnum> expressTypes;
    private ArrayList<ExpressNameBean> expressNames;
    private ArrayList<Channel> channels;
    /**
     * searchRunnable and searchHandler are created together on the first postDelayedSearch call.
     * releaseResources removes the queued runnable.
     */
    private Runnable searchRunnable;
    private Handler searchHandler;
    /**
     * The two holders pair SET_SEARCH_RESULT events: tab 0's result goes in the first and tab 1's
     * in the second, until both are present.
     */
    private ActivityHandlerEventEntity<String> todayHandlerEventEntity;
    private ActivityHandlerEventEntity<String> failHandlerEventEntity;
    /**
     * Kept so setErrorTabNum can reach the title view of tab 1 directly.
     */
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter navigatorAdapter;

    /*=========================Activity============================*/
    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_merge_arrive_deliver;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // No view model is created here; page state lives in pageEntity and the fields of this
        // activity.
        return null;
    }

    /**
     * Data loading starts from initViews through initTabs instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        addSearchWatcher();
        // Order matters: initView creates pageEntity, fragmentHandlerEventEntity and
        // fragmentSparseArray, and initTabs needs all three when it builds the tabs.
        initTabs();
        // This must come after initTabs, because it searches channels, which ensureChannels fills.
        // With channels null the search loop never runs.
        selectTabFromIntent();
    }


    /**
     * @description: 初始化窗口
     */
    private void initView() {
        //获取loginActivity对象

        CC.Builder routeBuilder = CC.obtainBuilder("Login");
        routeBuilder.setActionName("getLoginActivity");
        // Builds the CC route for action "getLoginActivity" on component "Login" and runs it right
        // away, reading the result on the next lines.
        CCResult routeResult = routeBuilder.build().call();
        // loginActivity stays null when the route result or its getDataMap() value is null.
        if (routeResult != null) {
            if (routeResult.getDataMap() != null) {
                // The value under "Activity" is cast directly, so a value of another type would
                // throw ClassCastException here.
                loginActivity = (Activity) (routeResult.getDataMap().get("Activity"));
            }
        }
        // A new entity is made on each call and handed to the binding, and the layout reads the
        // title, search text and button states from it. The null guards below instead keep any
        // instance that already exists.
        pageEntity = new ExpressMergeArriveDeliverPageEntity();
        binding.setTitleHandler(new ClickHelper());
        binding.setCommonTitle(new CommonTitleModel(currentScanTabName, false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        if (fragmentHandlerEventEntity == null) {
            fragmentHandlerEventEntity = new FragmentHandlerEventEntity();
        }
        if (loadingFlags == null) {
            loadingFlags = new HashMap<>();
        }
        if (fragmentSparseArray == null) {
            fragmentSparseArray = new SparseArray<>();
        }
    }

    /**
     * @description: 请求快递公司
     */
    private void getExpressList() {
        // The job number comes from SPUtils "JOB_NUMBER" when the activity is constructed. The
        // operation type is derived from currentScanTabName.
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", ExpressUtils.getOptType(currentScanTabName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ExpressMergeArriveDeliverActivity.this.hideLoadingDialog();
                // Code 4003 on the error path opens the token-expired dialog. Any other error only
                // shows its message as a toast.
                if (responeThrowable.code == 4003) {
                    ExpressMergeArriveDeliverActivity.this.showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(ExpressMergeArriveDeliverActivity.this, responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> arrayListBaseResponse) {
                // After releaseResources has cleared channels, a late response is dropped here.
                // Without this, setupFilterView would read a null list.
                if (channels == null) {
                    return;
                }
                if (arrayListBaseResponse.code == 200) {
                    // Only code 200 with a non-empty list stores the companies and builds the
                    // filter view. An empty or null list leaves expressNames as it was and shows a
                    // toast.
                    if (arrayListBaseResponse.data != null && arrayListBaseResponse.data.size() > 0) {
                        expressNames = arrayListBaseResponse.data;
                        initExpressTypes();
                    } else {
                        ToastUtils.showToast(ExpressMergeArriveDeliverActivity.this, "未获取到该账号关联的快递公司！");
                    }
                } else if (arrayListBaseResponse.code == 4003) {
                    ExpressMergeArriveDeliverActivity.this.showTokenExpiredDialog(arrayListBaseResponse.message);
                } else {
                    ToastUtils.showToast(ExpressMergeArriveDeliverActivity.this, arrayListBaseResponse.message);
                }
            }
        });
    }

    /**
     * @description: 延迟300毫秒执行搜索
     */
    private void postDelayedSearch() {
        // Each call queues one searchAllTabs run 300 ms later. Calls within that window
        // queue extra runs, and the 500 ms gate in searchAllTabs drops any that land too
        // close together.
        if (searchHandler == null) {
            // new Handler() binds to the calling thread's Looper. The only caller is
            // onActivityResult, which runs on the main thread.
            searchHandler = new Handler();
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    searchAllTabs();
                }
            };
        } else {
            if (searchHandler != null && searchRunnable != null) {
                searchHandler.postDelayed(searchRunnable, 300);
            }
            return;
        }
        searchHandler.postDelayed(searchRunnable, 300);
        return;
    }

    /**
     * @description: 隐藏软键盘
     */
    private void hideSoftInput() {
        if (binding != null) {
            // Does nothing once releaseResources has nulled binding.
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.inputEdit);
        }
    }

    /**
     * initViewPager must run before ensureChannels, because ensureChannels hands the fragments to
     * viewPagerAdapter and binds the indicator to the pager. getExpressList runs last because its
     * response calls setupFilterView, which reads channels.
     */
    private void initTabs() {
        initViewPager();
        ensureChannels();
        getExpressList();
    }

    /**
     * 初始化指定示器
     */
    private void initMagicIndicator() {
        // The first call builds the adapter, the navigator and the pager binding. Later calls only
        // tell the existing adapter to re-read getCount and the titles.
        if (navigatorAdapter == null) {
            adjustIndicatorLayout();
            //初始化TabLayout
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns 0 when channels is null, for example after releaseResources.
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                    // The title text is copied once, when the view is created. setErrorTabNum
                    // changes tab 1's text on the view itself.
                    simplePagerTitleView.setText(channels.get(index).channelName);
                    simplePagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    simplePagerTitleView.setClipColor(Color.WHITE);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a title moves the pager, and ViewPagerHelper.bind then moves
                            // the indicator with it.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    double indicatorWidth = 1.0d;
                    float navigatorHeight = UIUtil.dip2px(context, indicatorWidth);
                    LogUtils.logInfo("ExpressMergeArriveDeliverActivity", "navigatorHeight-->borderWidth：" + navigatorHeight);
                    int indicatorHeight = 26;
                    // The line height is 26 times the UIUtil.dip2px(context, 1.0) value minus 2 of them,
                    // and it is offset by one. For example, if b_2.a returns 3, the line height is
                    // 78 - 6 = 72 and the Y offset is 3, which fits the 26-unit tabIndicator
                    // height from adjustIndicatorLayout.
                    float indicatorHeightValue = indicatorHeight * navigatorHeight;
                    LogUtils.logInfo("ExpressMergeArriveDeliverActivity", "navigatorHeight-->Height：" + indicatorHeightValue);
                    indicator.setLineHeight(indicatorHeightValue - (2.0f * navigatorHeight));
                    // The indicator's corner radius is 8 dp, converted to pixels by UIUtil.dip2px.
                    float startInterval = UIUtil.dip2px(context, 8.0);
                    indicator.setRoundRadius(startInterval);
                    indicator.setYOffset(navigatorHeight);
                    int indexColor = BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color);
                    indicator.setColors(indexColor);
                    // setupFilterView runs on every callback, even for the tab already shown, so
                    // the popup is rebuilt each time. The tab name, current fragment and bottom
                    // layout change only when the position differs from currentTabIndex.
                    indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int position) {
                            setupFilterView(position);
                            if (currentTabIndex != position) {
                                LogUtils.logInfo("ExpressMergeArriveDeliverActivity", "binding.magicIndicator2-->Height：" + binding.tabIndicator.getHeight());
                                currentTabIndex = position;
                                hideSoftInput();
                                pageEntity.setmCurrentTabName(channels.get(position).channelName);
                                fragmentHandlerEventEntity.setmCurrentTabName(channels.get(position).channelName);
                                // If the item is not an ObjectCallback, currentFragment keeps
                                // pointing at the previously selected tab's fragment.
                                if (viewPagerAdapter.getItem(currentTabIndex) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) viewPagerAdapter.getItem(currentTabIndex);
                                }
                                updateBottomLayout();
                            }

                        }
                    });
                    return indicator;
                }
            };
            binding.tabIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            //如果只有一个tab，则不自适应
            commonNavigator.setAdjustMode(channels.size() == 1 ? false : true);
            commonNavigator.setScrollPivotX(0.80f);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.tabIndicator.setNavigator(commonNavigator);
            // Links the indicator to the pager's scroll and page-selection events.
            ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /*====================扫码==============================*/

    /**
     * @description: 上次点击扫码的时间
     */
    private long lastScanClickTime;
    private long lastSearchTime;

    private void startScan() {
        // Clicks within 1500 ms of the last accepted one are ignored. Inside onGranted,
        // lastClickTime adds a second 1000 ms gate.
        if (System.currentTimeMillis() - lastScanClickTime > 1500) {
            lastScanClickTime = System.currentTimeMillis();
            PermissionCallback callback = new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        // The only caller, onClickScanImg, sets scanAlways to false first, so the
                        // scan button normally opens the single-scan CaptureActivity. Both screens
                        // use request code 101, which onActivityResult handles.
                        if (!scanAlways) {
                            Intent intent = new Intent(BaseApplication.getAppContext(), CaptureActivity.class);
                            intent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                            intent.putExtra("CURRENT_SCAN_TAB_NAME", currentScanTabName);
                            startActivityForResult(intent, 101);
                        } else {
                            Intent intent = new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class);
                            intent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                            intent.putExtra("CURRENT_SCAN_TAB_NAME", currentScanTabName);
                            startActivityForResult(intent, 101);
                        }
                    }
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressMergeArriveDeliverActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            };
            requestPermissions(callback, Permission.Group.CAMERA);
        }
    }

    /*    ===============================Function==============================*/
    private void releaseResources() {
        // After this runs, binding, pageEntity and channels are null, so no callback may touch
        // them. The checks below make a second run, from finish and then onDestroy, do nothing.
        if (binding != null) {
            binding = null;
        }
        if (loginActivity != null) {
            loginActivity = null;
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
            // When channels is present, viewPagerAdapter is nulled here, so the fragment-list
            // clearing below only runs if channels was already null.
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

        if (loadingFlags != null) {
            loadingFlags.clear();
            loadingFlags = null;
        }

        if (fragmentSparseArray != null) {
            fragmentSparseArray.clear();
            fragmentSparseArray = null;
        }

        if (searchHandler != null) {
            // Removing the queued runnable first stops a pending searchAllTabs from running after
            // pageEntity has been nulled.
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler = null;
        }


        if (searchRunnable != null) {
            searchRunnable = null;
        }

    }

    /**
     * @description:刷新当前Fragment
     */
    private void refreshCurrentFragment() {
        // Nothing is sent until a page has been selected and currentFragment set.
        if (currentFragment != null) {
            currentFragment.onResult(fragmentHandlerEventEntity);
        }
    }

    /*    ===========================功能方法===============================*/

    private void refreshAllFragments() {
        int listLength = fragmentSparseArray.size();
        for (int i = 0; i < listLength; i++) {
            // Sends the same shared entity object to each fragment, under keys 0 and 1.
            fragmentSparseArray.get(i).onResult(fragmentHandlerEventEntity);
        }
    }

    /**
     * @description: 非第一个tab时隐藏底部按钮布局
     */
    private void updateBottomLayout() {
        // The bottom buttons show only on tab 0. Any other value, including the starting -1, hides
        // them.
        if (currentTabIndex != 0) {
            pageEntity.setHideBottomBtnLayout(true);
        } else {
            pageEntity.setHideBottomBtnLayout(false);
        }
    }

    /**
     * description 控制tabLayout高度
     */
    private void adjustIndicatorLayout() {
        // The casts need both the content layout and the tab indicator to sit inside a
        // LinearLayout. The changed params only take effect through the setLayoutParams calls.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Heights are given as multiples of UIUtil.dip2px(context, 1): 38 for the container, 26 for the
        // indicator and 6 for its top margin. The (int) casts drop any fraction.
        float indicatorLayoutHeight = 38 * UIUtil.dip2px(BaseApplication.getAppContext(), 1);
        layoutParams.height = (int) indicatorLayoutHeight;
        binding.contentLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams indicatorParam = (LinearLayout.LayoutParams) binding.tabIndicator.getLayoutParams();
        float indicatorHeight = 26 * UIUtil.dip2px(BaseApplication.getAppContext(), 1);
        indicatorParam.height = (int) indicatorHeight;
        float indicatorMargin = UIUtil.dip2px(BaseApplication.getAppContext(), 6);
        indicatorParam.setMargins(0, (int) indicatorMargin, 0, 0);
        binding.tabIndicator.setLayoutParams(indicatorParam);
    }

    /*    =========================页面搜索事件===========================*/
    private void addSearchWatcher() {
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入清空后重新搜索
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the box reloads every tab with empty search content, still under
                    // the 500 ms gate in searchAllTabs.
                    searchAllTabs();
                }
            }
        });
    }


    /**
     * @description:初始化快递类型并设置筛选视图
     */
    private void initExpressTypes() {
        // The type list is built only once. Codes that map to OTHER are skipped.
        // The shown tab's filter view is still rebuilt on every call.
        if (expressTypes == null && expressNames != null && expressNames.size() > 0) {
            if (expressTypes == null) {
                expressTypes = new ArrayList<>();
            }
            for (ExpressNameBean bean : expressNames) {
                // getExpressType runs twice for each bean, once to test against OTHER and once to
                // add the type.
                if (ExpressUtils.getExpressType(bean.expressCode) != ExpressTypeEnum.OTHER) {
                    expressTypes.add(ExpressUtils.getExpressType(bean.expressCode));
                }
            }
        }
        // Before any page has been selected, currentTabIndex is -1, so the filter view is built
        // for tab 0.
        setupFilterView(currentTabIndex < 0 ? 0 : currentTabIndex);
    }

    /**
     * @description: 记录过滤条件
     */
    private void saveFilterParam(int saveTabIndex, FilterParam filterParam) {
        // A later confirm on the same tab replaces the earlier parameters.
        filterParams.put(saveTabIndex, filterParam);
    }

    /**
     * @description: 扫码首页点击不同按钮自动跳转到对应tab
     */
    private void selectTabFromIntent() {
        if (getIntent() != null) {
            // The extra is the name of the tab to open (e.g. "签收"): the first tab whose title contains it
            int sign = 0;
            String deliverSign = getIntent().getStringExtra("HOME_CLICK_DELIVER_SIGN");
            for (int i = 0; deliverSign != null && channels != null && i < channels.size(); i++) {
                if (channels.get(i).channelName.contains(deliverSign)) {
                    sign = i;
                    break;
                }
            }
            // A result of 0 means either the first tab or no match. The pager already starts on
            // page 0, so no move is needed. For example, the extra "失败" matches "失败列表" at index 1
            // and opens page 1.
            if (sign != 0) {
                binding.viewPager.setCurrentItem(sign);
            }
        }
    }

    /**
     * @description: 处理元素数量比较，跳过存在记录的Tab
     */
    private void handleSearchResult(ActivityHandlerEventEntity<String> arrayHandlerEventEntity) {
        // Only indices 0 and 1 are stored. Events from any other index leave both holders
        // unchanged.
        if (arrayHandlerEventEntity.getCurrentTabIndex() == 0) {
            todayHandlerEventEntity = arrayHandlerEventEntity;
        } else if (arrayHandlerEventEntity.getCurrentTabIndex() == 1) {
            failHandlerEventEntity = arrayHandlerEventEntity;
        }
        // Once both tabs have reported, the pager moves to where the results are. On tab 0 with
        // two failures it moves to tab 1. On tab 1 with zero failures and three today-results it
        // moves back to tab 0. Both holders are then reset to wait for the next pair.
        if (todayHandlerEventEntity != null && failHandlerEventEntity != null) {
            int currentIndex = currentTabIndex;
            int totalSize = failHandlerEventEntity.getSearchDataNum();
            if (currentIndex == 0 && totalSize > 0) {
                binding.viewPager.setCurrentItem(1);
            } else if (currentIndex != 0 && totalSize == 0 && todayHandlerEventEntity.getSearchDataNum() > 0) {
                binding.viewPager.setCurrentItem(0);
            }
            failHandlerEventEntity = null;
            todayHandlerEventEntity = null;
        }
    }

    /*    =========================顶部配置===========================*/

    /**
     * @description: 根据tab初始化筛选弹窗
     */
    private void setupFilterView(int tabIndex) {
        filterParent = findViewById(R.id.ll_filter_parent);
        ImageView pointView = findViewById(R.id.iv_point);
        // The old filter view is removed and the popup reference dropped, so only the view built
        // below stays attached.
        filterParent.removeAllViews();
        filterPopup = null;
        FilterView.FilterViewBuilder builder ;
        // Tabs whose name starts with "今日到派" also hide the time filter. On confirm, they hide the
        // upload button, while other tabs recompute the bottom layout instead.
        if(channels.get(tabIndex).channelName.startsWith("今日到派")){
            builder=new FilterView.FilterViewBuilder(ExpressMergeArriveDeliverActivity.this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setTimeFilterHidden(true);
            builder.setDeliverTypeHidden(true);
            // expressNames may still be null here when a page is selected before the company list
            // has arrived.
            builder.setExpressCompanies(expressNames);
            builder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam param) {
                    // tabIndex is captured when the view is built, so the parameters are saved
                    // under the tab the popup belonged to.
                    saveFilterParam(tabIndex, param);
                    if(pageEntity!=null){
                        param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        pageEntity.setShowOrHideUploadBtn(false);
                    }
                    // Overwrites the method code and filter on the shared entity and sends it only
                    // to the current fragment.
                    fragmentHandlerEventEntity.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentHandlerEventEntity.setFilterParam(param);
                    refreshCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
        }else{
            builder=new FilterView.FilterViewBuilder(ExpressMergeArriveDeliverActivity.this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setExpressCompanies(expressNames);
            builder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam param) {
                    saveFilterParam(tabIndex, param);
                    if(pageEntity!=null){
                        param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        updateBottomLayout();
                    }
                    fragmentHandlerEventEntity.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentHandlerEventEntity.setFilterParam(param);
                    refreshCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        filterPopup = builder.build();
    }


    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        ToastUtils.showToast(BaseApplication.getAppContext(), "请在相机扫描界面进行扫描！");
    }

    /*    =========================主类型回调===========================*/

    /**
     * @description: 配置类型回调入口
     */
    @Override
    public void onValue(ActivityHandlerEventEntity<String> arrayHandlerEventEntity) {
        // A null event or an unmatched method code is ignored.
        if (arrayHandlerEventEntity != null) {
            if (arrayHandlerEventEntity.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                setPageScroll(arrayHandlerEventEntity.isPageScroll());
            } else if (arrayHandlerEventEntity.getMethodCode() == MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()) {
                setShowUploadBtn(arrayHandlerEventEntity.isShowUploadBtn());
            } else if (arrayHandlerEventEntity.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                setErrorTabNum(arrayHandlerEventEntity.getErrorTabNum());
            } else if (arrayHandlerEventEntity.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {
                handleSearchResult(arrayHandlerEventEntity);
            }

        }
    }

    public void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // With two pages, an offscreen limit of 1 keeps both tab fragments alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    public void ensureChannels() {

        // Channels, adapter fragments and sparse-array keys are filled in the same order, so index
        // 0 is today's records and index 1 is the failure list everywhere.
        ArrayList<Fragment> fragments = new ArrayList<>();
        channels = new ArrayList<>();
        channels.add(new Channel("今日到派记录", ""));
        channels.add(new Channel("失败列表", ""));
        MergeArriveDeliverListFragment fragment1=MergeArriveDeliverListFragment.newInstance("", "今日到派记录", currentScanTabName);
        fragments.add(fragment1);
        fragmentSparseArray.put(0, fragment1);
        UploadErrorListFragment fragment2=UploadErrorListFragment.newInstance("", "失败列表", currentScanTabName);
        fragmentSparseArray.put(1,fragment2);
        fragments.add(fragment2);
        if (fragments.size() > 0) {
            // viewPagerAdapter must already exist, since initViewPager runs first in initTabs.
            viewPagerAdapter.setFragments(fragments);
            initMagicIndicator();
        }
    }

    public void setErrorTabNum(int errorNum) {
        if (channels != null && channels.size() > 1) {
            // For example, 3 errors gives "失败列表(3)" and 0 gives "失败列表". The pager then moves to
            // tab 1 on every call, including when the count is 0.
            channels.get(1).channelName = errorNum > 0 ? "失败列表(" + errorNum + ")" : "失败列表";
            ((ClipPagerTitleView) commonNavigator.getPagerTitleView(1)).setText(channels.get(1).channelName);
            // getPagerTitleView(1) needs the navigator already attached by initMagicIndicator.
            pageEntity.isSetErrorNumFlag = true;
            binding.viewPager.setCurrentItem(1);
        }
    }

    public void setPageScroll(boolean isPageScroll) {

    }

    public void setShowUploadBtn(boolean isShowOrHidden) {
        // Ignored once releaseResources has nulled pageEntity.
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(isShowOrHidden);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish(), and onDestroy calls it again later.
        releaseResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by both scan screens in startScan.
        if (requestCode == 101) {
            if (data == null)
                return;
            //处理扫描结果（在界面上显示）

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text, and type 2 only reports a failure.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(extraText, "解析结果:" + result);
                LogUtils.logInfo(extraText, "解析结果:" + result);
                // The result is applied only after the scan button set scanAlways false and
                // pendingScanResult true. Both flags are reset here, so a second result for the
                // same request is ignored. The text becomes the search content, and the search
                // runs 300 ms later.
                if (!scanAlways) {
                    scanAlways = true;
                    if (pendingScanResult) {
                        pageEntity.setSearchContent(result);
                        pendingScanResult = false;
                        postDelayedSearch();
                    }
                }
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");
            }
        }
    }

    // 以下是事件处理方法
    public void onClickFilterBtn(View v) {
        // The popup is null until setupFilterView has run, after the company list or the first
        // page selection.
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                // Before any page has been selected, currentTabIndex is -1 and no parameters are
                // stored under it.
                filterPopup.restoreFilter(filterParams.get(currentTabIndex));
            }
        }
    }


    private void searchAllTabs() {
        // Runs made within 500 ms of the last accepted one are dropped. This gate covers the
        // button, delete, text-watcher and delayed-scan paths alike.
        if (System.currentTimeMillis() - lastSearchTime > 500) {
            lastSearchTime = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(this);
            pageEntity.setShowOrHideUploadBtn(false);
            // Sets the search method and content on the shared entity, then sends it to every tab,
            // not only the one shown.
            fragmentHandlerEventEntity.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            fragmentHandlerEventEntity.setValidate(false);
            fragmentHandlerEventEntity.setSearchContent(pageEntity.getSearchContent());
            refreshAllFragments();
        }
    }

    /*    ======================页面事件=======================*/
    public void onClickScanImg(View view) {
        // These flags let onActivityResult apply the next scan result to the search box.
        scanAlways = false;
        pendingScanResult = true;
        startScan();
    }

    public void onClickSearchBtn(View view) {
        // A whitespace-only entry passes this check: "  " is trimmed to "" and then searched as
        // empty.
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }

    public void onClidkDelImg(View view) {
        if (pageEntity != null) {
            // Clears the search content, then reloads all tabs with it.
            pageEntity.setSearchContent("");
            searchAllTabs();
        }
    }

    /*    =======================生命周期==========================*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The second releaseResources run after finish does nothing new, thanks to its null
        // checks.
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
