/*
 * Runs a two-tab screen of today's delivery records and a failure list, with a search box, a
 * per-tab filter popup and camera scanning. initViews runs initPageData, addSearchTextWatcher,
 * initTabs and selectTabFromIntent in that order: the page data and the fragment map must exist
 * before the tabs are built, and the pager must hold its pages before a tab can be picked from the
 * intent. A single shared fragmentEvent carries each command to the fragments. Searches go to
 * every fragment, while filter changes go only to the fragment of the selected tab. Events
 * arriving through onValue drive tab switching, the failure count on the second tab and the upload
 * button, and releaseResources clears the shared state on finish and again on destroy.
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
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ViewPagerAdapter;
import com.talnelin.scan.databinding.ActivityExpressDeliverErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.MergeArriveDeliverListFragment;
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
 * 派件记录与失败列表页面
 */
public class ExpressDeliverErrorActivity extends MvvmActivity<ActivityExpressDeliverErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>>{
    /**
     * Read once, when the activity object is constructed, and sent with the express company query
     * in getExpressList.
     */
    private final String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private ExpressMergeArriveDeliverPageEntity pageEntity;
    private HashMap<String, Boolean> statusMap; //没用到
    private FragmentHandlerEventEntity fragmentEvent;
    FilterView filterPopup;
    private CommonNavigator commonNavigator;
    private ArrayList<ExpressNameBean> expressNames;
    private ArrayList<ExpressTypeEnum> expressTypes; //没用到
    private long lastScanClickTime;
    private ViewPagerAdapter pagerAdapter;
    private CommonNavigatorAdapter navigatorAdapter;
    private ArrayList<Channel> channels;
    /**
     * Index of the selected tab. It is -1 until the indicator reports a first selection, so that
     * selecting tab 0 still counts as a change.
     */
    private int currentTabIndex = -1;
    /**
     * Used as the page title, to derive the operation type for the company query, as an argument
     * to both fragments and as an extra for the scan screens.
     */
    private String scanTabName = "派件扫描";
    /**
     * Set only by the search-box scan button, so that the next scan result is used as the search
     * text and then cleared.
     */
    private boolean waitingScanResult = false;
    /**
     * Chooses the scan screen: true opens the continuous scanner, false opens the single-shot
     * CaptureActivity.
     */
    private boolean scanAlways = true;
    //存储每个tab的过滤参数
    private Map<Integer, FilterParam> filterParams  = new HashMap<>();
    private Runnable searchRunnable;
    private Handler delayHandler;

    /**
     * Keys 0 and 1 hold the two tab fragments in tab order, as put by initFragments; search
     * broadcasts walk these keys.
     */
    private SparseArray<ObjectCallback> pageFragments;
    private ObjectCallback currentFragment;
    private LinearLayout filterParentLayout;
    /**
     * Holds the latest search result report from each tab until both have arrived;
     * handleSearchResult then resets both to null.
     */
    private ActivityHandlerEventEntity<String> firstTabEvent;
    private ActivityHandlerEventEntity<String> secondTabEvent;
    private Activity parentActivity;

    /**
     * Sends a search for the current search text to both tabs, dropping calls that come too soon
     * after the last one.
     */
    private void searchAllTabs() {
        //时间间隔不足500，不执行方法
        long time = System.currentTimeMillis();
        // The gap must be strictly above 500 ms. Calls at t=1000 and t=1400 leave only the first
        // one running, and a call at exactly t=1500 is also dropped.
        if (time-reservedTimestamp4>500){
            reservedTimestamp4 = time;
        } else {
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        // The upload button is hidden before every search; fragments can show it again through a
        // SHOW_UPLOAD_BTN event.
        pageEntity.setShowOrHideUploadBtn(false);
        fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
        // The method code and validate flag are overwritten on the shared event each time, so a
        // fragment sees only the most recent command.
        fragmentEvent.setValidate(false);
        LogUtils.logInfo("ExpressDeliverErrorActivity","SearchContent2:"+pageEntity.getSearchContent());
        fragmentEvent.setSearchContent(pageEntity.getSearchContent());
        updateAllFragments();
    }

    // 获取该账号关联的快递公司
    private void getExpressList(){
        // The observer's callbacks dismiss the loading dialog in every branch.
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", ExpressUtils.getOptType(scanTabName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ExpressDeliverErrorActivity.this.hideLoadingDialog();
                // On failure the empty view is shown and the company list is left as it was.
                ExpressDeliverErrorActivity.this.showEmptyView();
                // Code 4003 is routed to showTokenExpiredDialog, here and in onNext; any other error
                // only shows its message.
                if(e.code == 4003){
                    ExpressDeliverErrorActivity.this.showTokenExpiredDialog(e.message);
                }else {
                    ToastUtils.showToast(ExpressDeliverErrorActivity.this,e.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> arrayListBaseResponse) {
                ExpressDeliverErrorActivity.this.hideLoadingDialog();
                // Only code 200 with a non-empty list stores the companies; initExpressTypes then
                // rebuilds the filter popup so its company list contains them.
                if (arrayListBaseResponse.code == 200) {
                    if (arrayListBaseResponse.data != null && arrayListBaseResponse.data.size() > 0) {
                        expressNames = arrayListBaseResponse.data;
                        initExpressTypes();
                    } else {
                        // An empty or null list keeps any earlier expressNames value, which stays
                        // null on first load.
                        ToastUtils.showToast(ExpressDeliverErrorActivity.this, "未获取到该账号关联的快递公司！");
                    }
                }else if(arrayListBaseResponse.code == 4003){
                    ExpressDeliverErrorActivity.this.showTokenExpiredDialog(arrayListBaseResponse.message);
                }else {
                    ToastUtils.showToast(ExpressDeliverErrorActivity.this,arrayListBaseResponse.message);
                }
            }
        });
    }

    // 延迟300ms后执行搜索
    private void postDelayedSearch() {
        // The first call creates the handler and the runnable. Later calls post the same runnable
        // again without removing earlier posts, so several runs can queue up; the 500 ms gate in
        // searchAllTabs drops the extra ones.
        if (delayHandler==null){
            // Created on the calling thread's looper; postDelayedSearch is called from
            // onActivityResult, which runs on the main thread.
            delayHandler = new Handler();
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    searchAllTabs();
                }
            };
            delayHandler.postDelayed(searchRunnable, 300);
        }else if (delayHandler!=null&&searchRunnable!=null){
            // Each call adds another run 300 ms ahead, even while an earlier one is still pending.
            delayHandler.postDelayed(searchRunnable, 300);
        }
    }

    // 隐藏软键盘
    private void hideSoftInput() {
        // binding is nulled by releaseResources, so late calls after finish return here.
        if (binding == null){
            return;
        }
        KeyboardUtils.hideKeyboard(getApplicationContext(),binding.mSearchInput);
    }

    @Override
    protected void loadData() {

    }


    // 初始化ViewPager和tab，并获取快递公司
    private void initTabs() {
        // The adapter has to exist first, because initFragments hands its fragment list to
        // pagerAdapter; the company request runs last and fills the filter popup when it answers.
        initViewPager();
        initFragments();
        getExpressList();
    }

    /**
     * The navigator is built only once, while navigatorAdapter is null. Later calls only call notifyDataSetChanged()
     * on the existing adapter.
     */
    private void initMagicIndicator() {
        if(navigatorAdapter==null){
            //个性化顶部Tab
            adjustIndicatorLayout();
            // 加载ViewPager的导航指示器
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns zero while channels is null, for example after releaseResources.
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    //1dp对应的像素
                    float borderWidth = UIUtil.dip2px(context, 1.0);
                    LogUtils.logInfo("ExpressDeliverErrorActivity", "navigatorHeight-->borderWidth："+borderWidth);
                    //要出现的高度
                    float Height = 26 * borderWidth;
                    LogUtils.logInfo("ExpressDeliverErrorActivity", "navigatorHeight-->Height："+Height);
                    float lineHeight = Height - borderWidth * 2;
                    indicator.setLineHeight(lineHeight);
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8.0));
                    indicator.setYOffset(borderWidth);
                    indicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    // Runs on every page selection, including a repeat of the current tab, so the
                    // filter popup is rebuilt each time.
                    indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int position) {
                            //设置过滤栏内容
                            setupFilterPopup(position);
                            //切换了tab时更新状态
                            if (currentTabIndex != position){
                                // The rest runs only on a real tab change: the tab name is written
                                // to the page entity and the shared event, and the bottom button
                                // layout is recalculated.
                                currentTabIndex = position;
                                //隐藏软键盘
                                hideSoftInput();
                                pageEntity.setmCurrentTabName(channels.get(position).channelName);
                                fragmentEvent.setmCurrentTabName(channels.get(position).channelName);
                                // currentFragment changes only when the page implements
                                // ObjectCallback; otherwise the previous target keeps receiving
                                // filter events.
                                if ((pagerAdapter.getItem(position)) instanceof ObjectCallback){
                                    currentFragment = (ObjectCallback) pagerAdapter.getItem(position);
                                }
                                updateBottomLayout();
                            }
                        }
                    });
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                    titleView.setText(channels.get(index).channelName);
                    titleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    titleView.setClipColor(Color.WHITE);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a title only moves the ViewPager; the ViewPagerHelper
                            // binding below then moves the indicator.
                            binding.mViewPager.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }
            };
            binding.mIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            //只有一个tab时不平分宽度
            commonNavigator.setAdjustMode(channels.size()!=1);
            commonNavigator.setScrollPivotX(0.8f);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.mIndicator.setNavigator(commonNavigator);
            // Links page scrolls and selections of the ViewPager to the indicator, which is how
            // the indicator learns about swipes.
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.mIndicator, binding.mViewPager);
        }else{
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    //申请相机权限后跳转扫描页面
    private void requestCameraScan() {
        long l = System.currentTimeMillis();
        // Repeated taps within 1500 ms are ignored before the permission request is made.
        if (l - lastScanClickTime > 1500){
            lastScanClickTime = l;
        }else {
            return;
        }
        requestPermissions(new MvvmActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                long currentTime = System.currentTimeMillis();
                // A second gate on lastClickTime needs more than 1000 ms since the last launch, so
                // a grant that arrives quickly after another launch opens nothing.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    Intent intent;
                    //根据是否连续扫描选择扫描页面
                    if (!scanAlways){
                        intent = new Intent(BaseApplication.getAppContext(), CaptureActivity.class);
                    } else {
                        intent = new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class);
                    }
                    intent.putExtra("IS_SCAN_ALLWAYS",scanAlways);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME",scanTabName);
                    // Request code 101 is the only code onActivityResult handles.
                    startActivityForResult(intent, 101);
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(ExpressDeliverErrorActivity.this,"没有相机权限，暂时不能使用相机!");
            }
        }, Permission.Group.CAMERA);
    }

    /**
     * Called from both finish and onDestroy, so it usually runs twice. Each step is guarded by a
     * null check, which makes the second run do nothing.
     */
    private void releaseResources(){
        if (binding!=null){
            // Once binding and pageEntity are null, callbacks that arrive later reach the null
            // guards in hideSoftInput, setShowUploadBtn and onClidkDelImg.
            binding = null;
        }
        if (parentActivity!=null){
            parentActivity = null;
        }
        if (pageEntity!=null){
            pageEntity = null;
        }
        if (expressNames!=null){
            expressNames.clear();
            expressNames = null;
        }
        if (channels!=null){
            channels.clear();
            if (pagerAdapter!=null){
                pagerAdapter = null;
            }
            channels = null;
        }
        if (currentFragment!=null){
            currentFragment = null;
        }
        if (pagerAdapter!=null){
            if (pagerAdapter.getFragments()!=null&&pagerAdapter.getFragments().size()>0){
                pagerAdapter.getFragments().clear();
            }
            pagerAdapter = null;
        }
        if (navigatorAdapter!=null){
            navigatorAdapter = null;
        }
        if (expressTypes!=null){
            expressTypes.clear();
            expressTypes = null;
        }
        if (statusMap!=null){
            statusMap.clear();
            statusMap = null;
        }
        if (pageFragments!=null){
            pageFragments.clear();
            pageFragments = null;
        }
        if (delayHandler!=null){
            // Removes the pending search before the handler is dropped, so searchAllTabs
            // cannot run after teardown.
            delayHandler.removeCallbacks(searchRunnable);
            delayHandler = null;
        }
        if (searchRunnable!=null){
            searchRunnable = null;
        }
    }
    /**
     * Only the selected tab's fragment receives the event; filter confirmations use this path.
     */
    private void updateCurrentFragment(){
        if (currentFragment!=null){
            currentFragment.onResult(fragmentEvent);
        }
    }
    /**
     * SparseArray.get(i) looks up by key, not by position. This loop relies on the keys being
     * exactly 0..size-1, as initFragments puts them.
     */
    private void updateAllFragments(){
        for (int i=0;i<pageFragments.size();i++){
            pageFragments.get(i).onResult(fragmentEvent);
        }
    }
    /**
     * The bottom buttons show only on tab 0. The initial index of -1 and tab 1 both hide them.
     */
    private void updateBottomLayout(){
        //不是第一个tab时隐藏底部按钮布局
        pageEntity.setHideBottomBtnLayout(currentTabIndex != 0);
    }

    private void adjustIndicatorLayout() {
        // The filter container is set to 38dp and the indicator to 26dp with a 6dp top margin, so
        // the indicator fits inside it. The casts require both parents to be LinearLayouts.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) binding.mFilterContainer.getLayoutParams();
        layoutParams.height =38*UIUtil.dip2px(BaseApplication.getAppContext(),1.0);
        binding.mFilterContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams indicatorParams= (LinearLayout.LayoutParams) binding.mIndicator.getLayoutParams();
        indicatorParams.height = 26*UIUtil.dip2px(BaseApplication.getAppContext(),1.0);
        indicatorParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(),6.0),0,0);
        binding.mIndicator.setLayoutParams(indicatorParams);
    }


    private void addSearchTextWatcher() {
        binding.mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Typing does not search by itself; only clearing the box does, and that search
                // still goes through the 500 ms gate in searchAllTabs.
                if (TextUtils.isEmpty(editable.toString())) {
                    // 搜索内容清空时重新搜索
                    searchAllTabs();
                }
            }
        });
    }

    /**
     * Must run before initTabs, because initFragments writes into pageFragments, and
     * searches use pageEntity and fragmentEvent.
     */
    private void initPageData() {
        // Calls the "Login" component synchronously with action getLoginActivity and keeps the
        // Activity from its data map, if the result and its map are non-null.
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult ccResult = builder.build().call();
        if (ccResult!=null){
            if (ccResult.getDataMap()!=null) {
                parentActivity = (Activity)ccResult.getDataMap().get("Activity");
            }
        }
        // A new page entity is bound to the layout on each call, while fragmentEvent and
        // pageFragments are created only when still null.
        pageEntity = new ExpressMergeArriveDeliverPageEntity();
        binding.setCallback(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(scanTabName,false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        if (fragmentEvent==null){
            fragmentEvent = new FragmentHandlerEventEntity();
        }
        if (statusMap==null){
            statusMap = new HashMap<>();
        }
        if (pageFragments==null){
            pageFragments = new SparseArray<>();
        }
    }
    private void initExpressTypes(){
            // The express type list is filled only the first time companies arrive, with every
            // company whose type is not OTHER.
            if (expressTypes == null&&expressNames!=null&&expressNames.size()>0){
                if (expressTypes == null){
                    expressTypes = new ArrayList<>();
                }
                for(ExpressNameBean expressItem : expressNames){
                    if (ExpressUtils.getExpressType(expressItem.expressCode)!=ExpressTypeEnum.OTHER){
                        expressTypes.add(ExpressUtils.getExpressType(expressItem.expressCode));
                    }
                }
            }
            //设置过滤栏内容
            if (channels != null){
                // Before any tab selection the index is -1, so the popup is built for tab 0, now
                // with the loaded company list.
                setupFilterPopup(currentTabIndex < 0 ? 0 : currentTabIndex);
            }
        }
    private void putFilterParam(int key,FilterParam filterParam){
        filterParams.put(key, filterParam);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_deliver_error;
    }

    //选中指定tab
    private void selectTabFromIntent() {
        if(getIntent()!=null){
            // A missing extra reads as 0, which leaves the pager on its first page; any other
            // value selects that page.
            int selected = getIntent().getIntExtra("HOME_CLICK_DELIVER_SIGN",0);
            if(selected!=0){
                binding.mViewPager.setCurrentItem(selected);
            }
        }
    }

    /**
     * Waits for a result count from tab 0 and from tab 1 and then picks the tab to show. On tab 0,
     * if tab 1 found 2 items, the pager moves to tab 1; on tab 1 with 0 items there and 3 on tab
     * 0, it moves back to tab 0.
     */
    private void handleSearchResult(ActivityHandlerEventEntity<String> event) {
        if (event.getCurrentTabIndex() == 0){
            firstTabEvent = event;
        }else if (event.getCurrentTabIndex() == 1){
            secondTabEvent = event;
        }
        // Nothing switches until both reports are stored; reports for other indexes are not
        // stored.
        if (firstTabEvent!=null&&secondTabEvent!=null){
            int tabIndex = currentTabIndex;
            int secondSize = secondTabEvent.getSearchDataNum();
            if (tabIndex == 0){
                if (secondSize>0){
                    binding.mViewPager.setCurrentItem(1);
                }
            }else {
                if (secondSize==0&&firstTabEvent.getSearchDataNum()>0){
                    binding.mViewPager.setCurrentItem(0);
                }
            }
            // Both slots are cleared so the next search needs two new reports.
            firstTabEvent =secondTabEvent = null;
        }
    }

    /**
     * Rebuilds the filter popup for one tab inside the ll_filter_parent container, removing the
     * previous popup's views first.
     */
    private void setupFilterPopup(int tabNum) {
        filterParentLayout = findViewById(R.id.ll_filter_parent);
        ImageView filterPoint = findViewById(R.id.iv_point);
        // 清空容器中的所有子View
        filterParentLayout.removeAllViews();
        // 丢弃旧的filterPopup
        filterPopup = null;
        FilterView.FilterViewBuilder filterViewBuilder;
        // The first tab is matched by prefix, and it also hides the time filter. The second tab's
        // name changes to include the failure count, so it always takes the other branch.
        if (channels.get(tabNum).channelName.startsWith("今日派件")){
            filterViewBuilder = new FilterView.FilterViewBuilder(this, filterParentLayout);
            filterViewBuilder.setNotifyStateHidden(true);
            filterViewBuilder.setTimeFilterHidden(true);
            filterViewBuilder.setDeliverTypeHidden(true);
            // 设置快递公司列表
            filterViewBuilder.setExpressCompanies(expressNames);
            filterViewBuilder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    // The confirmed parameters are stored under the tab the popup was built for,
                    // so onClickFilterBtn can restore them when the popup is shown again.
                    putFilterParam(tabNum, filterParam);
                    if (pageEntity!=null){
                        filterParam.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        pageEntity.setShowOrHideUploadBtn(false);
                    }
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(filterParam);
                    updateCurrentFragment();
                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            filterViewBuilder = new FilterView.FilterViewBuilder(this, filterParentLayout);
            filterViewBuilder.setNotifyStateHidden(true);
            filterViewBuilder.setDeliverTypeHidden(true);
            // 设置快递公司列表
            filterViewBuilder.setExpressCompanies(expressNames);
            filterViewBuilder.setListener(new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam filterParam) {
                    // Unlike the first tab's listener, this one leaves the upload button alone and
                    // only recalculates the bottom layout.
                    putFilterParam(tabNum, filterParam);
                    if (pageEntity!=null){
                        filterParam.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        updateBottomLayout();
                    }
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(filterParam);
                    updateCurrentFragment();
                }
                @Override
                public void onCancel() {

                }
            });
        }
        //新建filterPopup
        filterPopup = filterViewBuilder.build();
    }

    /**
     * 初始化ViewPager填充
     */
    public void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps the neighbouring page alive, so both fragments can
        // receive broadcast searches.
        binding.mViewPager.setOffscreenPageLimit(1);
        binding.mViewPager.setScrollable(true);
    }

    public void initFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        // The channel order, the fragment list order and the pageFragments keys must match. Index
        // 1 is assumed to be the failure list by setErrorTabNum and handleSearchResult.
        channels = new ArrayList<>();

        channels.add(new Channel("今日派件记录", ""));
        channels.add(new Channel("失败列表", ""));

        MergeArriveDeliverListFragment mergeArriveDeliverFragment = MergeArriveDeliverListFragment.newInstance("", "今日派件记录",scanTabName);
        list.add(mergeArriveDeliverFragment);
        pageFragments.put(0, mergeArriveDeliverFragment);

        UploadErrorListFragment uploadErrorFragment = UploadErrorListFragment.newInstance("", "失败列表",scanTabName);
        pageFragments.put(1, uploadErrorFragment);
        list.add(uploadErrorFragment);

        // The list always has two fragments here, so the adapter is filled and the indicator is
        // built.
        if (list.size() > 0) {
            pagerAdapter.setFragments(list);
            initMagicIndicator();
        }
    }

    /**
     * 扫描事件，提示在相机扫描界面进行扫描
     */
    @Override
    public synchronized void onMessage(MessageEvent scanResult) {
        // Scan messages received on this page are not used as input; the user is told to scan from
        // the camera screen.
        super.onMessage(scanResult);
        ToastUtils.showToast(BaseApplication.getAppContext(), "请在相机扫描界面进行扫描！");
    }

    /**
     * fragment的联动处理
     */
    @Override
    public void onValue(ActivityHandlerEventEntity<String> event) {
        // Events are routed by method code, and codes that match none of these branches are
        // ignored.
        if (event==null){
            return;
        }
        if (event.getMethodCode()==MethodEnum.IS_PAGE_SCROLL.getmMethodCode()){
            setPageScroll(event.isPageScroll());
        }else if (event.getMethodCode()==MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()){
            setShowUploadBtn(event.isShowUploadBtn());
        }else if (event.getMethodCode()==MethodEnum.SET_ERROR_NUM.getmMethodCode()){
            setErrorTabNum(event.getErrorTabNum());
        }else if (event.getMethodCode()==MethodEnum.SET_SEARCH_RESULT.getmMethodCode()){
            handleSearchResult(event);
        }

    }

    /**
     * 设置失败列表tab上的数量，并切换到该tab
     */
    public void setErrorTabNum(int errorTabNum) {
        // The count needs the second channel to exist.
        if (channels==null||channels.size()<=1){
            return;
        }
        // For a count of 3 the title becomes "失败列表(3)". The title view is updated directly because
        // the navigator adapter reads the name only when it creates a title view.
        channels.get(1).channelName = "失败列表(" + errorTabNum + ")";
        ((ClipPagerTitleView)commonNavigator.getPagerTitleView(1)).setText(channels.get(1).channelName);
        // The page entity is flagged before the pager switches to the failure tab.
        pageEntity.isSetErrorNumFlag = true;
        // 切换到tab1
        binding.mViewPager.setCurrentItem(1);
    }

    public void setPageScroll(boolean enable) {
    }

    /**
     * 设置显示上传的按钮
     */
    public void setShowUploadBtn(boolean isShow) {
        // Returns quietly after releaseResources has cleared pageEntity.
        if(pageEntity==null){
            return;
        }
        pageEntity.setShowOrHideUploadBtn(isShow);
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
    protected void initViews() {
        super.initViews();
        initPageData();
        addSearchTextWatcher();
        // The tabs must exist before selectTabFromIntent moves the pager.
        initTabs();
        //选中指定tab
        selectTabFromIntent();
    }

    @Override
    public void finish() {
        super.finish();
        // Resources are released right after finish, and again by onDestroy.
        releaseResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request is handled; other request codes fall through.
        switch (requestCode) {
            case 101:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    //result_type为1表示二维码解析成功
                    if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                        String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                        LogUtils.logInfo(extraText,"解析结果:" + result);
                        LogUtils.logInfo(extraText,"解析结果:" + result);
                        //从搜索框扫描时，用扫描结果进行搜索
                        if (!scanAlways){
                            scanAlways = true;
                            if (waitingScanResult){
                                pageEntity.setSearchContent(result);
                                waitingScanResult = false;
                                // The search runs after the 300 ms delay in postDelayedSearch.
                                postDelayedSearch();
                            }
                        }
                    } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                        // Result type 2 is a decode failure; the user gets a long toast and
                        // nothing else changes.
                        Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                        LogUtils.logInfo(extraText,"二维码解析失败:");
                    }
                }
                break;
        }
    }

    public void onClickFilterBtn(View view) {
        if (filterPopup!=null){
            if (filterPopup.isVisible()){
                // 隐藏
                filterPopup.hide();
            }else {
                // 显示
                filterPopup.show();
                // Restores the last confirmed parameters for the selected tab; with none stored,
                // or with the index still -1, Map.get passes null.
                filterPopup.restoreFilter(filterParams.get(currentTabIndex));
            }
        }
    }
    //搜索框扫描按钮，扫描结果作为搜索内容
    public void onClickScanImg(View view) {
        // Both flags are set before the scan, so the result is used as search text when it comes
        // back.
        scanAlways = false;
        waitingScanResult = true;
        requestCameraScan();
    }

    public void onClickSearchBtn(View view) {
        // Null or empty text is ignored. Whitespace-only text passes this check and is trimmed to
        // "" before the search, so "  " searches with empty content.
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }
    //清空搜索内容并重新搜索
    public void onClidkDelImg(View view) {
        if(pageEntity!=null){
            // The search content is cleared here and then searched at once, subject to the 500 ms
            // gate in searchAllTabs.
            pageEntity.setSearchContent("");
            LogUtils.logInfo("ExpressDeliverErrorActivity","SearchContent1:"+pageEntity.getSearchContent());
            searchAllTabs();
        }
    }

    //连续扫描
    public void scanBtnClick(View view) {
        // Continuous scanning leaves waitingScanResult untouched, and onActivityResult skips the
        // search while scanAlways is true.
        scanAlways = true;
        requestCameraScan();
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
