/*
 * Runs a two-tab screen for problem waybills: the first tab is an ExpressErrorFragment and the
 * second an UploadErrorListFragment, held in a ViewPager with a MagicIndicator title bar. The
 * activity sends commands to the fragments by setting a method code and data on one shared
 * FragmentHandlerEventEntity and passing it through ObjectCallback.onResult. Search, delete and
 * filter commands come from the search box, the scan button, the per-tab filter popup and the date
 * pickers. The fragments report back through onValue with an ActivityHandlerEventEntity, which can
 * toggle the upload button, set the failure count or steer which tab is shown after a search. The
 * express-company list for the filters comes from a network call made during setup, and filter
 * values passed in from a web page are applied to the current fragment after a 300 ms delay.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnelin.base.utils.SPUtils;
import cn.net.talnelin.drive.MessageEvent;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ViewPagerAdapter;
import com.talnelin.scan.databinding.ActivityExpressErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressErrorPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.fragment.ExpressErrorFragment;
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
 * Implements ValueCallback2 so the fragments can call back into the activity through onValue.
 */
public class ExpressErrorActivity extends MvvmActivity<ActivityExpressErrorBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>> {
    /**
     * Stays -1 until the indicator's page-selected callback first fires, so code reading it before
     * then sees no selected tab.
     */
    private int currentTabIndex = -1;
    private ExpressErrorPageEntity pageEntity;
    private ArrayList<ExpressNameBean> expressNames;
    private ArrayList<AddressItemViewViewModel> addressItems;
    /**
     * Time of the last accepted scan click, used by startScan to ignore repeat clicks within 1500
     * ms; it starts at 0, so the first click always passes.
     */
    private long lastScanClickTime;
    private ViewPagerAdapter viewPagerAdapter;
    private CommonNavigatorAdapter navigatorAdapter;//适配
    private CommonNavigator commonNavigator;//导航栏
    private ArrayList<Channel> channels;
    /**
     * Set only in the page-selected callback, so notifyCurrentFragment does nothing until a page
     * has been selected.
     */
    private ObjectCallback currentFragment;//当前展示的fragment
    /**
     * Keyed by pager position (0 and 1), and read by notifyAllFragments through sequential keys.
     */
    private SparseArray<ObjectCallback> fragments;
    /**
     * A single instance is reused for every command. Each call overwrites the method code, but
     * fields such as the filter param or search content are never cleared, so later events still
     * carry them.
     */
    private FragmentHandlerEventEntity fragmentEvent;//事件实体类
    private String errorMessage;
    /**
     * Holds the latest search report from each tab until both have arrived; handleSearchResult
     * clears both after it acts.
     */
    private ActivityHandlerEventEntity<String> firstTabEvent;
    private ActivityHandlerEventEntity<String> secondTabEvent;
    private String problemTabName = "问题件";
    /**
     * Starts true and is only ever set to false, in onClickScanImg; its value is passed to
     * CaptureActivity as IS_SCAN_ALLWAYS.
     */
    private boolean isScanAlways = true;
    /**
     * Created once by postHandleIntentParams and reused on later posts; releaseResources removes
     * it from the handler so a pending run is dropped.
     */
    private Runnable jumpParamsTask;
    private Handler handler;

    /**
     * FilterView
     */
    private LinearLayout filterParent;
    FilterView filterPopup;
    /**
     * Last confirmed FilterParam per tab index, written by the filter listeners and read back when
     * the popup is reopened.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_error;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // The activity uses no view model. Binding variables are set directly in initPageData,
        // which also explains why getVariableId returns 0.
        return null;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The order matters. initPageData creates pageEntity, fragments and fragmentEvent.
        // initViewPager creates viewPagerAdapter. initFragments fills fragments and
        // hands the list to that adapter.
        initPageData();
        initViewPager();
        initFragments();
        // The web-jump filter is applied only when this extra is non-empty; handleIntentParams
        // reads the other WEBVIEW_JUMP_SCAN_PARAMS_* extras itself.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("GO_TO_SCAN_HISTORY_FORM_WEB"))) {
            postHandleIntentParams();
        }
    }

    @Override
    protected void loadData() {
    }

    private void getExpressList() {
        // Loads the companies linked to JOB_NUMBER and, on success, builds the filter for the
        // shown tab. Code 4003, whether it arrives as an error or as a response code, opens the
        // token-expired dialog.
        ExpressApiClient.getInstance().queryExpressNames(SPUtils.getStringValue("JOB_NUMBER"), "EMPTY", "61", new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On a network error the empty view is shown before the error message is handled.
                showEmptyView();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> response) {
                switch (response.code) {
                    case 200:
                        // Data must be non-null and non-empty to be kept; an empty list leaves
                        // expressNames unchanged and only shows a toast.
                        if (response.data != null && response.data.size() > 0) {
                            expressNames = response.data;
                            if (channels != null) {
                                // requestExpressList runs inside initPageData, before
                                // initFragments creates channels, so the filter is built here only
                                // if channels exists when the response arrives. A -1 index (no
                                // page selected yet) maps to tab 0.
                                setupFilterPopup(currentTabIndex < 0 ? 0 : currentTabIndex);
                            }
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
                        }
                        break;
                    case 4003:
                        showTokenExpiredDialog(response.message);
                        break;
                    default:
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                }
            }
        });
    }

    /**
     * The first call creates the Handler on the calling thread's looper, along with the task;
     * later calls repost the same task. In both cases handleIntentParams runs 300 ms later.
     */
    private void postHandleIntentParams() {
        if (handler == null) {
            handler = new Handler();
            jumpParamsTask = new Runnable() {
                @Override
                public void run() {
                    handleIntentParams();
                }
            };
            handler.postDelayed(jumpParamsTask, 300L);
        } else if (handler != null && jumpParamsTask != null) {
            handler.postDelayed(jumpParamsTask, 300L);
        }
    }

    // 隐藏输入框的软键盘
    private void hideSoftInput() {
        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        }
    }

    private void requestExpressList() {
        getExpressList();
    }

    private void initMagicIndicator() {
        // The adapter is built once. Later calls only refresh it, so tab titles and count are read
        // again from channels.
        if (navigatorAdapter == null) {
            adjustIndicatorLayout();
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // dip2px rounds to whole pixels, so borderWidth is one dp in whole pixels. For
                    // example, at density 3 it is 3 px.
                    float borderWidth = UIUtil.dip2px(context, 1);
                    LogUtils.logInfo("ExpressErrorActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    // Uses the same 26 × dip2px(1) that adjustIndicatorLayout gives the indicator
                    // view, so the line matches the bar. At density 3 that is 78 px.
                    float navigatorHeight = 26 * borderWidth;
                    LogUtils.logInfo("ExpressErrorActivity", "navigatorHeight-->Height：" + navigatorHeight);
                    // Leaves one border width at top and bottom: 78 − 2 × 3 = 72 px at density 3,
                    // offset down by 3 px through setYOffset.
                    indicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setYOffset(borderWidth);//线条位置
                    indicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));

                    // 设置滑标切换的回调
                    indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int position) {
                            // The filter popup is rebuilt on every selection callback, even for
                            // the same index; the state below changes only when the index differs.
                            setupFilterPopup(position);

                            // Both the page entity and the shared fragment event get the new tab
                            // name, so later filter params and fragment commands are tagged with
                            // it.
                            if (currentTabIndex != position) {
                                LogUtils.logInfo("ExpressErrorActivity", "binding.magicIndicator2-->Height：" + binding.magicIndicator.getHeight());
                                currentTabIndex = position;
                                hideSoftInput();
                                pageEntity.setmCurrentTabName(channels.get(position).channelName);
                                fragmentEvent.setmCurrentTabName(channels.get(position).channelName);

                                // 切换了fragment
                                if (viewPagerAdapter.getItem(position) instanceof ObjectCallback) {
                                    // Uses the adapter's item at this position, so
                                    // notifyCurrentFragment and the delete and filter commands go
                                    // to the visible tab's fragment.
                                    currentFragment = (ObjectCallback) viewPagerAdapter.getItem(position);
                                }
                                updateBottomBtn();
                            }
                        }
                    });
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                    // Titles are read from channels when the view is built; setErrorTabNum later
                    // updates tab 1's title view directly.
                    titleView.setText(channels.get(index).channelName);
                    titleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    titleView.setClipColor(Color.WHITE);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A title click only moves the pager. The indicator then follows
                            // through the ViewPagerHelper binding, and that fires the
                            // page-selected callback.
                            binding.viewPager.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }
            };
            // 设置背景
            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            // With the two tabs created in initFragments, adjust mode is on, and the titles share
            // the bar's width equally.
            commonNavigator.setAdjustMode(channels.size() != 1);
            commonNavigator.setAdapter(navigatorAdapter);

            binding.magicIndicator.setNavigator(commonNavigator);
            // Links pager scroll and selection events to the indicator, so swiping and title
            // clicks stay in step.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    // 发起扫描
    private void startScan() {
        // Clicks less than 1500 ms after the last accepted one are ignored. The timestamp is
        // recorded before the permission request, so a denied request still starts the interval.
        if (System.currentTimeMillis() - lastScanClickTime > 1500) {
            lastScanClickTime = System.currentTimeMillis();
            // The camera is opened only after the CAMERA group is granted. Request code 101 is
            // what onActivityResult checks for the result.
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ExpressErrorActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", isScanAlways);// 只有主动的才设置false
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", problemTabName);
                    ExpressErrorActivity.this.startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressErrorActivity.this,
                            "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Called from both finish and onDestroy. Every step is null-checked or a plain assignment,
        // so running it twice has no further effect.
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (expressNames != null) {
            expressNames.clear();
            expressNames = null;
        }
        if (addressItems != null) {
            addressItems.clear();
            addressItems = null;
        }
        if (viewPagerAdapter != null) {
            viewPagerAdapter = null;
        }
        if (firstTabEvent != null) {
            firstTabEvent = null;
        }
        if (secondTabEvent != null) {
            secondTabEvent = null;
        }
        if (fragmentEvent != null) {
            fragmentEvent = null;
        }

        if (navigatorAdapter != null) {
            navigatorAdapter = null;
        }
        if (commonNavigator != null) {
            commonNavigator = null;
        }
        if (channels != null) {
            channels.clear();
            channels = null;
        }

        if (currentFragment != null) {
            currentFragment = null;
        }

        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }

        errorMessage = null;

        problemTabName = null;

        if (handler != null) {
            // Removes a pending handleIntentParams run so it cannot fire after the activity has
            // released its state.
            handler.removeCallbacks(jumpParamsTask);
            handler = null;
        }

        if (jumpParamsTask != null) {
            jumpParamsTask = null;
        }
    }

    /**
     * 通知当前fragment
     */
    private void notifyCurrentFragment() {
        // Drops the event when no page has been selected yet.
        if (currentFragment != null) {
            currentFragment.onResult(fragmentEvent);
        }
    }

    /**
     * 通知所有fragment
     */
    private void notifyAllFragments() {
        // Reads keys 0..size()-1 with get(i), so the keys must stay contiguous from 0, as
        // initFragments registers them (0 and 1, matching pager positions).
        for (int i = 0; i < fragments.size(); i++) {
            // Every fragment gets the same fragmentEvent instance.
            fragments.get(i).onResult(fragmentEvent);
        }
    }

    private void updateBottomBtn() {
        // The bottom button layout is visible only on tab 0, the problem-waybill tab; any other
        // index, including -1, hides it.
        pageEntity.setHideBottomBtnLayout(currentTabIndex != 0 ? true : false);
    }

    private void adjustIndicatorLayout() {
        // filterlayout的高度
        LinearLayout.LayoutParams filterParams = (LinearLayout.LayoutParams) binding.filterLayout.getLayoutParams();
        // The cast requires the filter layout's parent to be a LinearLayout. The height is 38
        // units of dip2px(1), for example 114 px at density 3.
        filterParams.height = (int) (38 * UIUtil.dip2px(BaseApplication.getAppContext(), 1));
        binding.filterLayout.setLayoutParams(filterParams);
        // magicindicator的高度
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        // Must stay at 26 × dip2px(1) to match the height computed in getIndicator.
        indicatorParams.height = (int) (26 * UIUtil.dip2px(BaseApplication.getAppContext(), 1));
        indicatorParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6), 0, 0);
        binding.magicIndicator.setLayoutParams(indicatorParams);
    }


    /**
     * 搜索
     */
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
                // The empty-text branch has no body, so the watcher currently does nothing.
                if (TextUtils.isEmpty(s.toString())) {

                }
            }
        });
    }

    /**
     * 设置ViewPager的适配器
     */
    public void initViewPager() {
        // Fragments are supplied later by initFragments through setFragments.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // 预加载页数
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    private void onPostInit() {
    }

    /**
     * 初始化页面数据
     */
    private void initPageData() {
        // Creates the page entity bound to the layout. Later code reads and writes search text,
        // dates and button visibility through it.
        pageEntity = new ExpressErrorPageEntity();
        binding.setCommonHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(problemTabName, "", false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        // Null checks keep an existing map or event object if this runs more than once.
        if (fragments == null) {
            fragments = new SparseArray<>();
        }
        if (fragmentEvent == null) {
            fragmentEvent = new FragmentHandlerEventEntity();
        }

        binding.searchInput.clearFocus();
        addSearchWatcher();
        // Starts the company-list request that getExpressList uses to build the filter popup.
        requestExpressList();
        onPostInit();
    }

    /**
     * 创建标签页和对应的fragment
     */
    public void initFragments() {
        // Channel order decides which fragment sits at pager position 0 and 1. setupFilterPopup
        // picks its variant by comparing the channel name with "问题件".
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        channels = new ArrayList<>();
        channels.add(new Channel("问题件", ""));
        channels.add(new Channel("失败列表", ""));
        Fragment tabFragment;
        // Both fragments are created with the problem tab name as their third argument.
        tabFragment = ExpressErrorFragment.newInstance("", channels.get(0).channelName, problemTabName);
        fragmentList.add(tabFragment);
        // The cast requires each fragment to implement ObjectCallback; otherwise a
        // ClassCastException is thrown here.
        fragments.put(0, (ObjectCallback) tabFragment);// fragment 回调添加
        tabFragment = UploadErrorListFragment.newInstance("", channels.get(1).channelName, problemTabName);
        fragments.put(1, (ObjectCallback) tabFragment);// fragment 回调添加
        fragmentList.add(tabFragment);
        // This always holds with the two fragments added above, so the indicator is set up in
        // every run.
        if (fragmentList.size() > 0) {
            viewPagerAdapter.setFragments(fragmentList);
            initMagicIndicator();
        }
    }

    public void showStartDatePicker(View view) {
        showDatePicker(view, true);
    }

    public void showEndDatePicker(View view) {
        showDatePicker(view, false);
    }

    public void showDatePicker(final View view, final boolean isStart) {
        // 修改默认选中时间
        int[] initDatearray = DateUtils.parseDate(((TextView) view).getText().toString().trim());
        // If the view's text cannot be parsed, for example while it still shows a placeholder
        // label, the picker starts on today.
        if (initDatearray == null) {
            initDatearray = DateUtils.parseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        }
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));

        // The range ends today, so future dates cannot be chosen.
        int[] dateArray = DateUtils.parseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        picker.setRangeEnd(dateArray[0], dateArray[1], dateArray[2]);
        // The range starts on January 1 ten years before the initially selected year. For example,
        // a shown year Y gives a first choice of Y−10-01-01.
        picker.setRangeStart(initDatearray[0] - 10, 1, 1);
        picker.setSelectedItem(initDatearray[0], initDatearray[1], initDatearray[2]);

        picker.setResetWhileWheel(false);
        picker.setLineSpaceMultiplier(3.0f);
        picker.setTextSize(14);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        // 修改各种颜色
        picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setTopLineColor(getResources().getColor(R.color.main_theme_color));
        picker.setLabelTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setDividerColor(getResources().getColor(R.color.main_theme_color));

        picker.setDividerRatio(0.0f);
        picker.setTitleText(isStart ? "开始日期" : "截止日期");
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                ((TextView) view).setText(year + "-" + month + "-" + day);
                // The view text is updated before validation, so an invalid pick still shows on
                // screen; only errorMessage and a toast report the problem.
                if (isStart) {
                    pageEntity.setStartTime(year + "-" + month + "-" + day);
                    // The end time still holding the placeholder label "截止日期" means no end date
                    // has been picked, so the order check is skipped.
                    if ("截止日期".equalsIgnoreCase(pageEntity.getEndTime())) {
                        ToastUtils.showToast(ExpressErrorActivity.this, "请选择截止日期!");
                        return;
                    } else {
                        // Rejects the pair whenever isFirstBigger(end, start) is false. Its result
                        // for equal dates decides whether a single-day range is accepted.
                        if (!DateUtils.isFirstBigger(pageEntity.getEndTime(), pageEntity.getStartTime())) {
                            errorMessage = "开始时间不能大于截止时间!";
                            ToastUtils.showToast(ExpressErrorActivity.this, errorMessage);
                            return;
                        }
                    }
                } else {
                    pageEntity.setEndTime(year + "-" + month + "-" + day);
                    if ("开始日期".equalsIgnoreCase(pageEntity.getStartTime())) {
                        ToastUtils.showToast(ExpressErrorActivity.this, "请选择开始日期!");
                        return;
                    } else {
                        if (!DateUtils.isFirstBigger(pageEntity.getEndTime(), pageEntity.getStartTime())) {
                            errorMessage = "截止时间不能小于开始时间!";
                            ToastUtils.showToast(ExpressErrorActivity.this, errorMessage);
                            return;
                        }
                    }
                }
                // Cleared only when both dates are set and in order; every early return leaves the
                // earlier message in place.
                errorMessage = "";
            }
        });
        /**
         * 滚动时更新标题
         */
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String item) {
                // The title shows the date being scrolled to, built from the moved wheel's item
                // and the current values of the other two wheels.
                String result = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + item;
                picker.setTitleText(result);
            }

            @Override
            public void onMonthWheeled(int index, String item) {
                String result = picker.getSelectedYear() + "-" + item + "-" + picker.getSelectedDay();
                picker.setTitleText(result);
            }

            @Override
            public void onYearWheeled(int index, String item) {
                String result = item + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                picker.setTitleText(result);
            }
        });
        picker.show();
    }


    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        // The event object is cast to String without a type check.
        String result = (String) event.getObject();
        // Accepts only letters and digits with a length of 9 to 50. For example, an 8-character
        // code is rejected and a 9-character one is put into the search content.
        if (InputValidator.checkIsOnlyHasNumAndChar(result) && result.length() > 8 && result.length() <= 50) {
            binding.searchInput.clearFocus();
            LogUtils.logInfo("ExpressErrorActivity", DeviceUtils2.getModel() + " 扫描得到的数据:" + event.getObject());
            pageEntity.setSearchContent(result);
        } else {
            // A rejected value plays the warning sound and toast only when it differs from the
            // last rejected value, so repeat scans of the same bad code stay silent.
            if (!result.equals(lastScanResult)) {
                lastScanResult = result;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getAppContext(),
                        "非法单号！");
            }
        }
    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> value) {
        if (value != null) {
            // Dispatches on the method code. Codes other than these four are ignored.
            if (value.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                setPageScroll(value.isPageScroll());
            } else if (value.getMethodCode() == MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()) {
                setShowUploadBtn(value.isShowUploadBtn());
            } else if (value.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                setErrorTabNum(value.getErrorTabNum());
            } else if (value.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) {
                handleSearchResult(value);
            }
        }
    }

    private void handleSearchResult(ActivityHandlerEventEntity<String> value) {
        // Indexes other than 0 and 1 are ignored, but the pair check below still runs with
        // whatever was stored before.
        if (value.getCurrentTabIndex() == 0) {
            firstTabEvent = value;
        } else if (value.getCurrentTabIndex() == 1) {
            secondTabEvent = value;
        }
        // Waits until both tabs have reported for the same search before choosing a tab.
        if (firstTabEvent == null || secondTabEvent == null) {
            return;
        }
        // The choice depends only on the failure tab's count, plus the first tab's count when
        // leaving tab 1. For example, on tab 0 with 2 failure results the pager moves to tab 1. On
        // tab 1 with 0 failure results and 5 problem results it moves back to tab 0.
        int current = currentTabIndex;
        int num = secondTabEvent.getSearchDataNum();
        // Any current index other than 0, including the initial -1, takes the else branch.
        if (current == 0) {
            if (num > 0) {
                binding.viewPager.setCurrentItem(1);
            }
        } else {
            if (num == 0 && firstTabEvent.getSearchDataNum() > 0) {
                binding.viewPager.setCurrentItem(0);
            }
        }
        // Both reports are cleared, so the next search needs fresh reports from both tabs.
        secondTabEvent = null;
        firstTabEvent = null;
    }


    public void setErrorTabNum(int num) {
        if (channels == null || channels.size() <= 1) {
            return;
        }
        // For example, num 3 gives "失败列表(3)" and num 0 gives the plain "失败列表".
        channels.get(1).channelName = num > 0 ? "失败列表" + "(" + num + ")" : "失败列表";
        // Updates the existing title view in place, because the navigator adapter only reads
        // channel names when it builds a view.
        ClipPagerTitleView pagerTitleView = (ClipPagerTitleView) commonNavigator.getPagerTitleView(1);
        pagerTitleView.setText(channels.get(1).channelName);
        // Every count update also switches the pager to the failure tab.
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * 设置列表页面是否滚动
     */
    public void setPageScroll(boolean isPageScroll) {

    }

    /**
     * 设置是否显示上传按钮
     */
    public void setShowUploadBtn(boolean isShowUploadBtn) {
        // Ignored after releaseResources has cleared pageEntity.
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(isShowUploadBtn);
        }
    }


    /**
     * 删除按钮点击
     *
     * @param view
     */
    public void clickDelBtn(View view) {
        // Delete goes only to the visible tab's fragment, not to both.
        fragmentEvent.setMethodCode(MethodEnum.DELETE_METHOD.getmMethodCode());
        notifyCurrentFragment();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(); onDestroy calls it again later, which has no further effect.
        releaseResources();
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 101 && data != null) {
            // A result without extras is ignored.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // RESULT_TYPE 1 is a decoded code and 2 a failed decode; other values are ignored.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String typeResult = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(extraText, "解析结果:" + typeResult);
                // The scanned text goes straight into the search without the length and character
                // checks that onMessage applies.
                pageEntity.setSearchContent(typeResult);
                // 更新列表数据
                searchAllTabs();
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(ExpressErrorActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");
            }
        }
    }

    /**
     * 按搜索内容通知所有列表查询
     */
    private void searchAllTabs() {
        KeyboardUtils.hideKeyboard(ExpressErrorActivity.this);
        // A search hides the upload button until a fragment turns it back on through
        // SHOW_UPLOAD_BTN.
        pageEntity.setShowOrHideUploadBtn(false);
        // 设置点击查询按钮标识
        fragmentEvent.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
        // The event carries the search content from the page entity, so onClidkDelImg's empty text
        // reaches both tabs as an empty search.
        fragmentEvent.setValidate(false);
        fragmentEvent.setSearchContent(pageEntity.getSearchContent());
        // Both tabs get the search; each then reports through SET_SEARCH_RESULT, and
        // handleSearchResult uses those reports.
        notifyAllFragments();
    }

    /**
     * 筛选弹窗初始化
     */
    private void setupFilterPopup(int index) {
        // Each call discards the old popup and its views and builds a new one for the given tab.
        // Confirmed params survive in filterParams, not in the popup.
        filterParent = findViewById(R.id.ll_filter_parent);
        ImageView ivPoint = findViewById(R.id.iv_point);
        filterParent.removeAllViews();
        filterPopup = null;

        FilterView.FilterViewBuilder builder = null;
        FilterView.FilterListener listener = null;
        // The variant is chosen by channel name. "问题件" hides the time filter, and any other tab
        // keeps it.
        if (channels.get(index).channelName.equals("问题件")) {
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setTimeFilterHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setWaybillClassifyHidden(true);
            // expressNames is null until getExpressList succeeds, so a popup built earlier has no
            // company list until the next rebuild.
            builder.setExpressCompanies(expressNames);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam param) {
                    // 拿到筛选结果
                    putFilterParam(index, param);
                    // The captured index, not currentTabIndex, decides which tab's saved param is
                    // stored.
                    if (pageEntity != null) {
                        param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        pageEntity.setShowOrHideUploadBtn(false);
                    }
                    // 设置筛选标识
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    if (pageEntity != null) {
                        // The time filter is hidden for this tab, so the date range comes from the
                        // page entity, which is set by the date pickers or the web-jump extras.
                        param.setStartTime(pageEntity.getStartTime());
                        param.setEndTime(pageEntity.getEndTime());
                    }

                    // The shared event now keeps this param until another filter replaces it.
                    fragmentEvent.setFilterParam(param);
                    notifyCurrentFragment();
                }

                @Override
                public void onCancel() {
                }
            };
        } else {
            // The same builder is used without hiding the time filter, so the date range comes
            // from the popup's own param.
            builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setWaybillClassifyHidden(true);
            builder.setExpressCompanies(expressNames);
            listener = new FilterView.FilterListener() {
                @Override
                public void onConfirm(FilterParam param) {
                    // 拿到筛选结果
                    putFilterParam(index, param);
                    if (pageEntity != null) {
                        param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        // Instead of hiding the upload button, this variant recomputes the bottom
                        // layout from the current tab.
                        updateBottomBtn();
                    }
                    // 设置筛选标识
                    fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                    fragmentEvent.setFilterParam(param);
                    notifyCurrentFragment();
                }

                @Override
                public void onCancel() {
                }
            };
        }
        // The listener is attached before build, so the popup built here reports confirmations to
        // it.
        builder.setListener(listener);
        filterPopup = builder.build();
    }

    /**
     * 筛选点击
     *
     * @param view
     */
    public void onClickFilterBtn(View view) {
        // Does nothing until setupFilterPopup has run at least once.
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                // Refills the popup with this tab's last confirmed params. Before any page
                // selection the key is -1, which has no entry.
                filterPopup.restoreFilter(filterParams.get(currentTabIndex));
            }
        }
    }

    /**
     * 扫描二维码
     *
     * @param view
     */
    public void onClickScanImg(View view) {
        // Set before startScan, so the value reaches CaptureActivity even if the click is
        // debounced.
        isScanAlways = false;// 强制赋值扫描完成后回到当前页面
        startScan();
    }

    public void onClickSearchBtn(View view) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
        // 执行搜索动作
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            // Only non-empty text is searched, and it is trimmed first so both tabs get the same
            // stripped value.
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            searchAllTabs();
        }
    }

    public void onClidkDelImg(View view) {
        if (pageEntity != null) {
            // Clearing the text also re-runs the search with empty content on both tabs.
            pageEntity.setSearchContent("");
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchInput);
            searchAllTabs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseResources may already have run in finish; the null checks make this second call
        // harmless.
        releaseResources();
    }

    /**
     * 处理网页跳转带来的筛选参数
     */
    private void handleIntentParams() {
        // After setIntent(null) below, a later run finds no intent and does nothing.
        Intent intent = getIntent();
        if (intent != null) {
            String expressCode = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_CODE");
            LogUtils.logInfo("ExpressErrorActivity", "expressCode:" + expressCode);
            String expressName = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_NAME");
            LogUtils.logInfo("ExpressErrorActivity", "expressName:" + expressName);
            // Each of the company code and name is applied only when non-empty; otherwise the page
            // entity keeps its current value.
            if (!TextUtils.isEmpty(expressCode)) {
                if (pageEntity != null) {
                    pageEntity.expressCode = expressCode;
                }
            }

            if (!TextUtils.isEmpty(expressName)) {
                if (pageEntity != null) {
                    pageEntity.setSelectExpressName(expressName);// 设置快递公司名字快递公司选择过滤
                }
            }

            String newStartTime = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_DATE");
            String newEndTime = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_END_DATE");

            // Dates are applied only when a start date is present. A missing end date defaults to
            // the start date, so a single date becomes a full-day range from 00:00:00 to 23:59:59.
            if (!TextUtils.isEmpty(newStartTime)) {
                newEndTime = TextUtils.isEmpty(newEndTime) ? newStartTime : newEndTime;
                pageEntity.setEndTime(newEndTime + " 23:59:59");
                pageEntity.setStartTime(newStartTime + " 00:00:00");
            }

            // A filter command is sent even when no extra was present, using whatever dates and
            // company code the page entity already holds.
            fragmentEvent.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
            FilterParam param = new FilterParam();
            param.setEndTime(pageEntity.getEndTime());
            param.setStartTime(pageEntity.getStartTime());
            param.setSelectExpressCompany(pageEntity.expressCode);
            fragmentEvent.setFilterParam(param);
            // This reaches a fragment only if a page has been selected before the delayed run;
            // otherwise currentFragment is null and the event is dropped.
            notifyCurrentFragment();

            // Clears the intent so the same jump parameters are not applied again.
            setIntent(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void putFilterParam(int index, FilterParam param) {
        // Replaces any earlier param for the same tab, so only the last confirmation is restored.
        filterParams.put(index, param);
    }

    public void scanBtnClick(View view) {
        // Opens ExpressErrorScanActivity directly; unlike onClickScanImg, there is no debounce or
        // permission request here.
        startActivity(new Intent(this, ExpressErrorScanActivity.class));
    }
}
