/*
 * Two-tab screen for courier work: today's pending deliveries at position 0 and problem items at
 * position 1, each a fragment in a swipeable pager under a custom tab indicator. A search box, a
 * camera scan and a per-tab filter popup all write into one shared FragmentHandlerEventEntity,
 * which is pushed either to the fragment of the selected tab or to every tab fragment. Fragments
 * report back through onValue with method codes that relabel the problem tab, toggle the upload
 * button or trigger an automatic tab switch after a search. The selected tab index, set by the
 * indicator's page callback, decides which fragment gets per-tab events and which filter popup is
 * built. Setup order is fixed by initViews, and all held references are dropped in
 * releaseResources when the screen finishes or is destroyed.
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
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.MergeArriveDeliverFragmentAdapter;
import com.talnelin.scan.databinding.ActivityExpressWaitDeliveryErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressMergeArriveDeliverPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.UploadErrorListFragment;
import com.talnelin.scan.fragment.WaitDeliverFragment;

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

import org.simple.eventbus.Subscriber;

/**
 * Implements ValueCallback2 so the tab fragments can send their events back to this screen through
 * onValue.
 */
public class ExpressWaitDeliveriedErrorActivity extends MvvmActivity<ActivityExpressWaitDeliveryErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {


    /**
     * Pager and navigator position of the problem-item tab. It must match the order in which
     * initFragments adds channels.
     */
    private int errorTabIndex = 1;

    /**
     * Time of the last accepted scan click. startScan ignores clicks within 1500 ms of it, so with
     * the starting value 0 the first click always passes.
     */
    private long lastScanClickTime;

    /**
     * Stays null until initMagicIndicator first runs. A non-null value makes later calls only
     * refresh the titles.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Holds the two tab fragments in pager order. It is created in initViewPager before
     * initFragments fills it.
     */
    private MergeArriveDeliverFragmentAdapter pagerAdapter;

    /**
     * Bound to the layout. It carries the search text, the current tab name and the upload-button
     * and bottom-layout flags.
     */
    private ExpressMergeArriveDeliverPageEntity pageEntity;

    /**
     * Receives per-tab events (delete, filter, searchByContent). It stays null until the indicator
     * reports a page selection, and until then those events go nowhere.
     */
    private ObjectCallback currentFragment;

    private Activity hostActivity;

    /**
     * Created lazily, together with delayedSearchTask, on the first scan result. The same pair is
     * reused for every later scan.
     */
    private Handler handler;

    private Runnable delayedSearchTask;

    private HashMap<String, Boolean> tabCheckStates;

    /**
     * Company list from queryExpressNames, handed to the filter builder. Popups built before the
     * response arrives get the old value, which may be null.
     */
    private ArrayList<ExpressNameBean> expressNames;

    /**
     * Tab fragments keyed by pager position. notifyAllFragments reads keys 0 to size-1, so the
     * keys must stay contiguous from 0.
     */
    private SparseArray<ObjectCallback> tabFragments;

    /**
     * Tab titles in pager order. setErrorTabNum rewrites the name at index 1 to show the problem
     * count.
     */
    private ArrayList<Channel> channels;

    /**
     * Search result reported by tab 0, held until tab 1 has also reported. handleSearchResult
     * clears both afterwards.
     */
    private ActivityHandlerEventEntity<String> firstTabEntity;

    /**
     * Search result reported by tab 1, the counterpart of firstTabEntity.
     */
    private ActivityHandlerEventEntity<String> secondTabEntity;

    /**
     * Rebuilt by setupFilterPopup for the tab that is being selected. It stays null while channels
     * is empty.
     */
    FilterView filterPopup;

    /**
     * Last confirmed filter for each tab position. It is restored into the popup each time the
     * popup opens.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();

    /**
     * One shared, mutable event object. Fields set by an earlier event persist into later ones;
     * for example, the validate flag is only written by searchByContent.
     */
    private FragmentHandlerEventEntity fragmentEventEntity;

    /**
     * Read once, when the activity is constructed, and sent with the company-name query.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    /**
     * No code in this class changes it, so the delayed scan search always takes the searchAllTabs
     * branch.
     */
    private int searchMode = 0;

    private CommonNavigator commonNavigator;

    /**
     * Stays -1 until the indicator callback reports a page. initFilterPopup maps -1 to 0, and
     * updateBottomBtnLayout treats -1 like a non-zero tab.
     */
    private int selectedTabIndex = -1;

    /**
     * Used as the first tab title, a fragment argument, the key for ExpressUtils.getOptType, a
     * scan extra and the module-name match in callPhone.
     */
    private String todayTabName = "今日待派";

    private LinearLayout filterParentLayout;

    /**
     * Sent to CaptureActivity as IS_SCAN_ALLWAYS. onClickScanImg sets it to false before each
     * scan, and nothing here sets it back.
     */
    private boolean isScanAlways = true;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_wait_delivery_error;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Order matters. initPageEntity creates fragmentEventEntity and tabFragments, and
     * initTabs then writes into them while building the pages.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initPageEntity();
        // The watcher can call searchAllTabs, which needs fragmentEventEntity, so it is attached
        // only after initPageEntity has created that object.
        initSearchTextWatcher();
        initTabs();
    }

    private void searchAllTabs() {
        // Drops calls that come within 500 ms of the last accepted one. For example, calls at
        // t=1000 and t=1300 run the search once, and a third call at t=1600 runs again.
        if (System.currentTimeMillis() - reservedTimestamp4 > 500L) {
            reservedTimestamp4 = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(this);
            // Writes the method code and search text into the shared entity, then broadcasts it to
            // both tab fragments, not only the selected one.
            fragmentEventEntity.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            fragmentEventEntity.setSearchContent(pageEntity.getSearchContent());
            notifyAllFragments();
        }
    }

    /**
     * The pager adapter must exist before initFragments hands it fragments and builds the
     * navigator. The intent is handled last so the requested page already exists.
     */
    private void initTabs() {
        initViewPager();
        initFragments();
        getExpressList();
        handleHomeIntent();
    }

    private void getExpressList() {
        // Queries the companies for the today tab's operation type. Its results only feed the
        // filter popups.
        ExpressApiClient.getInstance().queryExpressNames(jobNumber, "EMPTY", ExpressUtils.getOptType(todayTabName),
                new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        hideLoadingDialog();
                        showEmptyView();
                        // Code 4003 from either the error path or the response body opens the
                        // token-expired dialog. Any other failure shows the message as a toast.
                        if (throwable.code == 4003) {
                            showTokenExpiredDialog(throwable.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), throwable.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ArrayList<ExpressNameBean>> apiResponse) {
                        hideLoadingDialog();
                        if (apiResponse.code == 200) {
                            // A 200 response with an empty or null list leaves expressNames as it
                            // was and only shows a toast.
                            if (apiResponse.data != null && apiResponse.data.size() > 0) {
                                expressNames = apiResponse.data;
                                // Rebuilds the popup for the selected tab, or position 0 before
                                // any tab is selected.
                                initFilterPopup();
                            } else {
                                ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
                            }
                        } else if (apiResponse.code == 4003) {
                            showTokenExpiredDialog(apiResponse.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), apiResponse.message);
                        }
                    }
                });
    }

    private void initFilterPopup() {
        // Uses position 0 before the indicator has reported any selection.
        setupFilterPopup(selectedTabIndex >= 0 ? selectedTabIndex : 0);
    }

    /***
     * 将进入其他页面的intent，根据相关数据跳转到对应的模块
     */
    private void handleHomeIntent() {
        if (getIntent() != null) {
            // The extra defaults to 0, which selectTab ignores, so the pager stays on tab 0. A
            // non-zero value is used both as the flag and as the page index.
            int type = getIntent().getIntExtra("HOME_CLICK_DELIVER_SIGN", 0);
            selectTab(type, type);
            // Clearing the intent makes getIntent() return null, so a later call of this method
            // does nothing.
            setIntent(null);
        }
    }

    private void initPageEntity() {
        // The binding gets the entity and this activity before any view callback can read them.
        pageEntity = new ExpressMergeArriveDeliverPageEntity();
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        // Each collection is created only if it is null, so repeated calls keep the existing
        // contents.
        initCollections();
    }

    private void initCollections() {
        if (fragmentEventEntity == null) {
            fragmentEventEntity = new FragmentHandlerEventEntity();
        }
        if (tabCheckStates == null) {
            tabCheckStates = new HashMap<>();
        }
        if (tabFragments == null) {
            tabFragments = new SparseArray<>();
        }
    }

    private void selectTab(int expressSign, int selectIndex) {
        // An expressSign of 0 means "stay on the current page". Any other value moves to
        // selectIndex.
        if (expressSign != 0) {
            binding.viewPager.setCurrentItem(selectIndex);
        }
    }

    private void startScan() {
        if (System.currentTimeMillis() - lastScanClickTime > 1500L) {
            lastScanClickTime = System.currentTimeMillis();
            // The camera group must be granted first. Request code 101 sends the scanner's result
            // to handleScanResult through onActivityResult.
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ExpressWaitDeliveriedErrorActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", isScanAlways);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", todayTabName);
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressWaitDeliveriedErrorActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    private void putFilterParam(int position, FilterParam param) {
        // Replaces any earlier filter saved for the same tab.
        filterParams.put(position, param);
    }

    public void initViewPager() {
        pagerAdapter = new MergeArriveDeliverFragmentAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps the page that is not shown alive, so broadcasts reach
        // both fragments.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    public void initFragments() {
        // The add order fixes the positions: the today tab is 0 and the problem tab is 1.
        // errorTabIndex, handleSearchResult and updateBottomBtnLayout all depend on this order.
        ArrayList<Fragment> wraps = new ArrayList<>();
        channels = new ArrayList<>();
        // 今日待派
        channels.add(new Channel(todayTabName, ""));
        WaitDeliverFragment arriveDeliverFragment = WaitDeliverFragment.newInstance("", todayTabName, todayTabName);
        wraps.add(arriveDeliverFragment);
        tabFragments.put(0, arriveDeliverFragment);

        // 问题件
        channels.add(new Channel("问题件", ""));
        UploadErrorListFragment arriveUploadFragment = UploadErrorListFragment.newInstance("", "问题件", todayTabName);
        wraps.add(arriveUploadFragment);
        tabFragments.put(1, arriveUploadFragment);
        if (wraps.size() > 0) {
            pagerAdapter.setFragments(wraps);
            // Needs channels filled first, because the navigator adapter reads it for its count
            // and titles.
            initMagicIndicator();
        }
    }


    @Override
    public void onValue(ActivityHandlerEventEntity<String> activityEventEntity) {
        // Dispatches on the method code. Codes that are not listed are ignored.
        if (activityEventEntity != null) {
            if (activityEventEntity.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                setPageScrollable(activityEventEntity.isPageScroll());
            } else if (activityEventEntity.getMethodCode() == MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()) {
                setShowUploadBtn(activityEventEntity.isShowUploadBtn());
            } else if (activityEventEntity.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                setErrorTabNum(activityEventEntity.getErrorTabNum());
            } else if (activityEventEntity.getMethodCode() == MethodEnum.UPDATE_LOCAL_EXIST_DATA.getmMethodCode()) {
            } else if (activityEventEntity.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {
                handleSearchResult(activityEventEntity);
            } else if (activityEventEntity.getMethodCode() == MethodEnum.SET_WAIT_DELIVER_NUM.getmMethodCode()) {
                setWaitDeliverNum(activityEventEntity.getWaitDeliverNum());
            }
        }
    }

    private void handleSearchResult(ActivityHandlerEventEntity<String> activityEventEntity) {
        // Results are stored by the tab index the fragment reports. An index other than 0 or 1 is
        // not stored, so it can never complete the pair.
        if (activityEventEntity.getCurrentTabIndex() == 0) {
            firstTabEntity = activityEventEntity;
        } else if (activityEventEntity.getCurrentTabIndex() == 1) {
            secondTabEntity = activityEventEntity;
        }
        // Runs only when both tabs have reported. On tab 0, a problem tab with 3 hits switches the
        // pager to 1. On tab 1, or at -1, a problem tab with 0 hits and a today tab with 5 hits
        // switches the pager to 0.
        if (firstTabEntity != null && secondTabEntity != null) {
            int currentTabIndex = selectedTabIndex;
            int secondTabCount = secondTabEntity.getSearchDataNum();
            if (currentTabIndex == 0) {
                if (secondTabCount > 0) {
                    binding.viewPager.setCurrentItem(1);
                }
            } else {
                if (secondTabCount == 0 && firstTabEntity.getSearchDataNum() > 0) {
                    binding.viewPager.setCurrentItem(0);
                }
            }
            // Clearing both results makes the next search wait again for two fresh reports.
            firstTabEntity = null;
            secondTabEntity = null;
        }
    }

    /**
     * Relabels tab 1 as "问题件(n)", or plain when n is 0 or less, and then switches the pager to
     * that tab. It needs commonNavigator, which initMagicIndicator creates.
     */
    public void setErrorTabNum(int errorNum) {
        if (channels != null && channels.size() > 1) {
            channels.get(1).channelName = errorNum > 0 ? "问题件(" + errorNum + ")" : "问题件";
            pageEntity.isSetErrorNumFlag = true;
            // The cast holds because getTitleView creates only ClipPagerTitleView instances.
            ClipPagerTitleView pagerTitleView = (ClipPagerTitleView) commonNavigator.getPagerTitleView(errorTabIndex);
            pagerTitleView.setText(channels.get(errorTabIndex).channelName);
            selectTab(1, 1);
        }
    }

    public void setPageScrollable(boolean isScroll) {
    }

    public void setShowUploadBtn(boolean isShow) {
        // The null check covers events that arrive after releaseResources has nulled pageEntity.
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(isShow);
        }
    }

    public void clickDelBtn(View view) {
        // The delete event goes only to the selected tab's fragment.
        fragmentEventEntity.setMethodCode(MethodEnum.DELETE_METHOD.getmMethodCode());
        notifyCurrentFragment();
    }

    private void hideSoftInput() {
        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchContent);
        }
    }

    private void releaseResources() {
        // Called from both finish and onDestroy. On the second call most fields are already null,
        // so their branches are skipped.
        if (binding != null) {
            binding = null;
        }
        if (hostActivity != null) {
            hostActivity = null;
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
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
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
        if (tabCheckStates != null) {
            tabCheckStates.clear();
            tabCheckStates = null;
        }
        if (tabFragments != null) {
            tabFragments.clear();
            tabFragments = null;
        }
        if (handler != null) {
            // Removing the pending runnable stops a delayed scan search from running after
            // release.
            handler.removeCallbacks(delayedSearchTask);
            handler = null;
        }
        if (delayedSearchTask != null) {
            delayedSearchTask = null;
        }
    }


    @Override
    public void finish() {
        // Resources are released right after super.finish, so the later onDestroy call finds
        // little left to clear.
        super.finish();
        releaseResources();
    }

    public void setWaitDeliverNum(int waitDeliverNum) {
        if (channels == null || channels.size() <= 0) {
            return;
        }
    }

    private void notifyCurrentFragment() {
        // Does nothing until a tab has been selected through the indicator callback.
        if (currentFragment != null) {
            currentFragment.onResult(fragmentEventEntity);
        }
    }

    private void notifyAllFragments() {
        int size = tabFragments.size();
        for (int i = 0; i < size; i++) {
            // Reads key i from the sparse array, which matches only because the keys are exactly 0
            // and 1.
            ObjectCallback objectCallback = tabFragments.get(i);
            objectCallback.onResult(fragmentEventEntity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: 101 comes from the scanner, 104 from adding a
        // custom sign type.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // 获取单号回调
                    handleScanResult(data);
                    break;
                case 104:
                    // 添加自定义签收方式
                    if (data != null) {
                        String newSignType = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                        // An empty title, or a released pageEntity, skips storing it as
                        // LAST_SELECT_SIGNER.
                        if (!TextUtils.isEmpty(newSignType) && pageEntity != null) {
                            SPUtils.saveStringValue("LAST_SELECT_SIGNER", newSignType);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 处理扫描结果
     */
    private void handleScanResult(@Nullable Intent data) {
        if (null != data) {
            Bundle bundle = data.getExtras();
            // A result with no extras is ignored.
            if (bundle == null) {
                return;
            }
            // Result type 1 puts the decoded text into the search box. Type 2 only shows a toast
            // and logs, and any other type is ignored.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(extraText, "解析结果:" + result);
                pageEntity.setSearchContent(result);
                // The search runs 300 ms later through postDelayedSearch rather than at once.
                postDelayedSearch();
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");
            }
        }
    }

    /**
     * Creates the handler and runnable once, then posts a search 300 ms later. searchMode 0
     * searches all tabs with the box content, and any other value searches the current tab with
     * empty content. Two scans 100 ms apart post two runs, and the 500 ms gate in
     * searchAllTabs drops the second.
     */
    private void postDelayedSearch() {
        if (handler == null) {
            handler = new Handler();
            delayedSearchTask = new Runnable() {
                @Override
                public void run() {
                    if (searchMode == 0) {
                        searchAllTabs();
                    } else {
                        searchByContent("", false);
                    }
                }
            };
        }
        if (handler == null || delayedSearchTask == null) {
            return;
        }
        handler.postDelayed(delayedSearchTask, 300);
    }

    private void searchByContent(String searchContent, boolean canFilterReset) {
        // Unlike searchAllTabs, this sets the validate flag and sends only to the selected
        // fragment.
        fragmentEventEntity.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
        fragmentEventEntity.setValidate(canFilterReset);
        fragmentEventEntity.setSearchContent(searchContent);
        notifyCurrentFragment();
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    /**
     * 筛选
     */
    public void onClickFilterBtn(View view) {
        // Taps do nothing until setupFilterPopup has built a popup.
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                // Restores the saved filter for the selected tab. At index -1 nothing is saved, so
                // null is passed.
                filterPopup.restoreFilter(filterParams.get(selectedTabIndex));
            }
        }
    }

    /**
     * 扫描单号
     */
    public void onClickScanImg(View view) {
        // Marks the scan as started from the scan icon before the 1500 ms gate is checked.
        isScanAlways = false;
        startScan();
    }

    public void onClickSearchBtn(View view) {
        // An empty or null search text is ignored. Otherwise the text is trimmed before it is
        // broadcast to both tabs.
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }

    public void onClidkDelImg(View view) {
        // Clearing the text also triggers a new search on both tabs, which reloads their
        // unfiltered lists.
        pageEntity.setSearchContent("");
        searchAllTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers paths that destroy the activity without calling finish.
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化顶部tab导航，已初始化时只刷新数据
     */
    private void initMagicIndicator() {
        // The first call builds the navigator. Later calls only make the existing titles refresh.
        if (navigatorAdapter == null) {
            adjustIndicatorLayout();
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Reports 0 tabs once channels has been released.
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                    // Pixel size of 1 dp. At density 3 this gives 3 px, a height of 78 px and a
                    // line of 72 px, offset by 3 px, so the rounded bar fills the 26 dp strip
                    // except for 1 dp at the top and bottom.
                    float borderWidth = UIUtil.dip2px(context, 1);
                    LogUtils.logInfo("ExpressWaitDeliveriedErrorActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    float navigatorHeight = borderWidth * 26;
                    LogUtils.logInfo("ExpressWaitDeliveriedErrorActivity", "navigatorHeight-->Height：" + navigatorHeight);
                    float lineHeight = navigatorHeight - 2 * borderWidth;
                    lineIndicator.setLineHeight(lineHeight);
                    lineIndicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    lineIndicator.setYOffset(borderWidth);
                    lineIndicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    lineIndicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int position) {
                            // Runs on every page-selected callback, even for the same position, so
                            // the filter popup is rebuilt each time.
                            setupFilterPopup(position);
                            // Tab state, the keyboard, the receiver fragment and the bottom layout
                            // change only when the position actually changes.
                            if (selectedTabIndex != position) {
                                LogUtils.logInfo("ExpressWaitDeliveriedErrorActivity", "binding.magicIndicator2-->Height：" + binding.magicIndicator.getHeight());
                                selectedTabIndex = position;
                                hideSoftInput();
                                // The new tab name goes into both the bound page entity and the
                                // event entity, so later events carry it.
                                pageEntity.setmCurrentTabName(channels.get(position).channelName);
                                fragmentEventEntity.setmCurrentTabName(channels.get(position).channelName);
                                // currentFragment changes only if the page implements
                                // ObjectCallback. Otherwise the previous receiver is kept.
                                if (pagerAdapter.getItem(position) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) pagerAdapter.getItem(position);
                                }
                                updateBottomBtnLayout();
                            }
                        }
                    });
                    return lineIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                    // Titles come from channels, so setErrorTabNum can later relabel the view
                    // built here.
                    simplePagerTitleView.setText(channels == null ? "" : channels.get(index).channelName);
                    simplePagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    simplePagerTitleView.setClipColor(Color.WHITE);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title only moves the pager. The indicator callback then
                            // updates the selection state.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }
            };
            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the titles across the full width. It is turned off only when
            // there is a single tab.
            commonNavigator.setAdjustMode(channels.size() == 1 ? false : true);
            commonNavigator.setScrollPivotX(0.8F);
            commonNavigator.getPagerTitleView(1);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.magicIndicator.setNavigator(commonNavigator);
            // Binding lets pager swipes drive the indicator and its page-selected callback.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        } else {
            // Rebuilds the titles from the current channels list.
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    private void updateBottomBtnLayout() {
        // The bottom button layout is shown only on tab 0. It is hidden on tab 1 and also at the
        // initial -1.
        pageEntity.setHideBottomBtnLayout(!(selectedTabIndex == 0));
    }

    private void setupFilterPopup(int position) {
        // With no channels, the existing popup and views are left untouched.
        if (channels != null && channels.size() > 0) {
            filterParentLayout = (LinearLayout) findViewById(R.id.ll_filter_parent);
            ImageView iv_point = findViewById(R.id.iv_point);
            // The old filter view is removed and the popup reference dropped before the new one is
            // built for this tab.
            filterParentLayout.removeAllViews();
            filterPopup = null;
            FilterView.FilterViewBuilder builder = null;
            // The today tab hides the time, notify-state, waybill-classify and deliver-type
            // filters. Every other tab hides only notify-state and deliver-type.
            if (channels.get(position).channelName.equals(todayTabName)) {
                builder = new FilterView.FilterViewBuilder(this, filterParentLayout);
                builder.setTimeFilterHidden(true);
                builder.setNotifyStateHidden(true);
                builder.setWaybillClassifyHidden(true);
                builder.setDeliverTypeHidden(true);
                builder.setExpressCompanies(expressNames);
                builder.setListener(new FilterView.FilterListener() {
                    @Override
                    public void onConfirm(FilterParam param) {
                        // Saves the filter under the position this popup was built for, which is
                        // captured when setupFilterPopup is called.
                        putFilterParam(position, param);
                        if (pageEntity != null) {
                            param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                            // On the today tab, confirming a filter also hides the upload button.
                            pageEntity.setShowOrHideUploadBtn(false);
                        }
                        fragmentEventEntity.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                        fragmentEventEntity.setFilterParam(param);
                        notifyCurrentFragment();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                builder = new FilterView.FilterViewBuilder(this, filterParentLayout);
                builder.setNotifyStateHidden(true);
                builder.setDeliverTypeHidden(true);
                builder.setExpressCompanies(expressNames);
                builder.setListener(new FilterView.FilterListener() {
                    @Override
                    public void onConfirm(FilterParam param) {
                        putFilterParam(position, param);
                        if (pageEntity != null) {
                            param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                            // On the other tabs, confirming a filter recomputes the bottom layout
                            // instead of touching the upload button.
                            updateBottomBtnLayout();
                        }
                        fragmentEventEntity.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                        fragmentEventEntity.setFilterParam(param);
                        notifyCurrentFragment();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // A popup is built for every non-empty channels list, since both branches create a
            // builder.
            filterPopup = builder.build();
        }
    }

    private void initSearchTextWatcher() {
        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 清空搜索框时重新查询
                if (TextUtils.isEmpty(s.toString())) {
                    searchAllTabs();
                }
            }
        });
    }

    private void adjustIndicatorLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.indicatorContainer.getLayoutParams();
        // The container is 38 dp, and the indicator below is 26 dp with a 6 dp top margin, which
        // leaves 6 dp under the tabs. Each height is a whole-pixel value for 1 dp multiplied by
        // the count.
        layoutParams.height = UIUtil.dip2px(BaseApplication.getAppContext(), 1) * 38;
        binding.indicatorContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        indicatorParams.height = UIUtil.dip2px(BaseApplication.getAppContext(), 1) * 26;
        indicatorParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6), 0, 0);
        binding.magicIndicator.setLayoutParams(indicatorParams);
    }

    /**
     * Event-bus handler for the "callPhone" tag. It dials only for items from the today tab's
     * module, so events from other modules are ignored.
     */
    @Subscriber(tag = "callPhone")
    private void callPhone(SubItemCheckEntity subItemCheckEntity) {
        if (subItemCheckEntity != null) {
            if (subItemCheckEntity.mModuleName.equals(todayTabName)) {
                dialPhone(subItemCheckEntity.receivePhoneNum);
            }
        }
    }
}
