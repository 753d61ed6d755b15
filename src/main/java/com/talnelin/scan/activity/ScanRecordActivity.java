/*
 * Runs a scan record query screen in which a fixed list of tabs (channels) each shows a fragment
 * through a ViewPager adapter and a MagicIndicator title bar, all sharing one
 * ScanHistoryPageEntity that holds the current query conditions. Each change to those conditions
 * (dates, company, next station, delivery person, search text, scan result) is posted through
 * EventBus with the tag "ScanRecordScanResult", carrying the entity as payload. The conditions of
 * each tab are kept in SPUtils under keys prefixed with the tab name. They are saved when leaving
 * a tab, restored when entering one and wiped by releaseResources on finish or destroy. Startup
 * runs initViews, then initPage (binding, tabs, company and next-station requests), then a delayed
 * tab selection driven by intent extras. The scanner and the delivery-person picker report back
 * through onActivityResult with request codes 101 and 107.
 */
package com.talnelin.scan.activity;

import android.annotation.SuppressLint;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ExpressNextStationBean;
import com.talnelin.network.common.api.bean.ExpressNextStationEntity;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ScanHistoryFragmentAdapter;
import com.talnelin.scan.databinding.ActivityScanHistoryBinding;
import com.talnelin.scan.entity.ScanHistoryPageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import org.simple.eventbus.EventBus;

/**
 * @description 扫描记录查询页面
 */
public class ScanRecordActivity extends MvvmActivity<ActivityScanHistoryBinding, MvvmBaseViewModel> {

    /**
     * Time in milliseconds of the last accepted scan button press; openScanner ignores presses
     * within 1500 ms of it, and the initial 0 lets the first press through.
     */
    private long lastScanClickTime;
    /**
     * Activity returned by the "Login" component route in initViews; here it is only stored and
     * later dropped in releaseResources.
     */
    private Activity loginActivity;
    private ScanHistoryFragmentAdapter fragmentAdapter;
    /**
     * Last date-range validation message set by the date picker callback.
     */
    private String errorMessage;
    /**
     * Shared query state, bound to the layout and used as the EventBus payload; it becomes null
     * after releaseResources, which is why callbacks check it.
     */
    private ScanHistoryPageEntity pageEntity;
    private String title = "扫描记录查询";//默认title
    /**
     * Filled by loadExpressNames and handed by reference to every filter popup and to the company
     * picker.
     */
    private ArrayList<ExpressNameBean> expressNames = new ArrayList<>();//快递公司名称列表
    private ArrayList<ExpressNextStationBean> nextStationCache;//快递公司下一站名称缓存列表
    /**
     * Next-station choices from the server with a "全部" entry prepended at index 0; stays null
     * until that response arrives, so showNextStationDialog shows a toast instead.
     */
    private ArrayList<ExpressNextStationBean> nextStationList;//快递公司下一站名称列表
    /**
     * Station list passed to the filter builder for tabs whose name starts with "代收".
     */
    private ArrayList<ExpressStationBean> expressStations = new ArrayList<>();//快递站点列表
    /**
     * Incremented once per company-name callback, whether it succeeds or fails.
     */
    private int requestCount = 0;//请求次数
    /**
     * Maps each quick-date view id to its TextView so that an id persisted by saveTabState can be
     * turned back into a view in restoreTabState.
     */
    private SparseArray<TextView> dayTabViews;
    /**
     * Quick-date view currently highlighted; null means a custom date range is active.
     * initViewPager starts it as today's view.
     */
    private TextView selectedQuickView = null;
    /**
     * Last confirmed FilterParam per ViewPager position, used by onClickFilterBtn to restore the
     * popup's selections.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();
    /**
     * Created lazily by selectEntryTabDelayed together with defaultTabRunnable; pending callbacks
     * are removed in releaseResources.
     */
    private Handler handler;
    private Runnable defaultTabRunnable;
    /**
     * Container that setupFilterPopup empties and fills again for each tab.
     */
    private LinearLayout filterParent;
    /**
     * Filter view for the tab on screen; onClickFilterBtn does nothing while it is null.
     */
    FilterView filterPopup;
    /**
     * Tab list, null before initChannels and after releaseResources; the navigator adapter and the
     * network callbacks check it before reading.
     */
    private ArrayList<Channel> channels;

    /**
     * No view model is created; the screen works through the binding and EventBus alone.
     */
    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    public int getVariableId() {
        // Returns 0 to go with the null view model from createViewModel.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_history;
    }

    /**
     * 加载账号关联的快递公司
     */
    private void loadExpressNames() {
        // Requests the companies linked to the job number stored under "JOB_NUMBER" in SPUtils,
        // passing the fixed arguments "EMPTY" and an empty string.
        ExpressApiClient.getInstance().queryExpressNames(SPUtils.getStringValue("JOB_NUMBER"), "EMPTY", "", new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // A failed request shows the empty view and still counts toward requestCount.
                showEmptyView();
                requestCount++;
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> baseResponse) {
                requestCount++;
                // After releaseResources both lists are null, so a response that arrives late is
                // dropped here instead of rebuilding a popup.
                if (channels == null || expressNames == null) {
                    return;
                }
                // Code 200 is success; 4003 shows the token-expired dialog with the server
                // message; any other code is shown as a toast.
                if (baseResponse.code == 200) {
                    // An empty or missing list keeps the previous companies and only warns the
                    // user.
                    if (baseResponse.data != null && baseResponse.data.size() > 0) {
                        expressNames.clear();
                        expressNames.addAll(baseResponse.data);
                        // The popup is rebuilt for the shown position so it receives the freshly
                        // loaded company list.
                        setupFilterPopup(binding.viewPager.getCurrentItem());
                    } else {
                        ToastUtils.showToast(ScanRecordActivity.this, "未获取到该账号关联的快递公司！");
                    }
                } else if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(ScanRecordActivity.this, baseResponse.message);
                }
            }
        });
    }

    /**
     * 加载下一站网点列表
     */
    private void loadNextStations() {
        // Transport errors are ignored, so nextStationList keeps its previous value, which is null
        // on first load.
        ExpressApiClient.getInstance().queryNextStation(new BaseObserver<BaseResponse<ExpressNextStationEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }

            @Override
            public void onNext(BaseResponse<ExpressNextStationEntity> expressNextStationEntityBaseResponse) {
                // A non-200 code shows the token-expired dialog for 4003 and otherwise toasts the
                // server message through the application context.
                if (expressNextStationEntityBaseResponse == null || expressNextStationEntityBaseResponse.code != 200) {
                    if (expressNextStationEntityBaseResponse.code == 4003) {
                        showTokenExpiredDialog(expressNextStationEntityBaseResponse.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), expressNextStationEntityBaseResponse.message);
                    }
                } else {
                    if (expressNextStationEntityBaseResponse.data.resultData != null) {
                        // The server list object is used directly and the default entry is
                        // inserted into it.
                        nextStationList = expressNextStationEntityBaseResponse.data.resultData;
                        // The default entry has an empty sendCode, so picking "全部" clears the
                        // next-station filter.
                        ExpressNextStationBean defaultNextStation = new ExpressNextStationBean();
                        defaultNextStation.sendCode = "";
                        defaultNextStation.sendName = "全部";
                        nextStationList.add(0, defaultNextStation);
                    }
                }
            }
        });

    }

    /**
     * 延迟按入口参数选中tab
     */
    private void selectEntryTabDelayed() {
        // The first call creates the Handler and the runnable; later calls reuse the same
        // runnable. Either way selectTabFromIntent runs 300 ms after the call, after initViews has
        // returned.
        if (handler == null) {
            handler = new Handler();
            defaultTabRunnable = () -> {
                selectTabFromIntent();
            };
            handler.postDelayed(defaultTabRunnable, 300);
        } else if (handler != null && defaultTabRunnable != null) {
            handler.postDelayed(defaultTabRunnable, 300);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // binding is null after releaseResources, so the keyboard is only hidden while the views
        // still exist.
        if (binding != null) {
            KeyboardUtils.hideKeyboard(this.getApplicationContext(), binding.searchEdit);//关闭键盘
        }
    }

    /**
     * 初始化页面数据并发起请求
     */
    private void initPage() {
        // Order matters. pageEntity must exist before initChannels sets the tab name. The
        // adapter from initViewPager must exist before channels are set. Both requests come
        // last because the company-name callback calls setupFilterPopup, which reads channels.
        pageEntity = new ScanHistoryPageEntity();
        // Binds the click helper, the default title and the shared page entity, then exposes this
        // activity to the layout.
        binding.setHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(title, "", false));//公用title
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        initViewPager();
        initChannels();
        loadExpressNames();
        loadNextStations();
    }

    /**
     * 初始化tab导航栏
     */
    private void initMagicIndicator() {
        // Builds the tab title bar; setSkimOver lets titles react while the pager is dragged
        // across them.
        CommonNavigator commonNavigator = new CommonNavigator(ScanRecordActivity.this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels == null ? 0 : channels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // A line height of 0 dp means no underline is drawn; the selected tab is shown
                // only through the title clip color.
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Called for every page selection. The popup is always rebuilt, while the save and
                // restore of tab state runs only when the selected tab's name differs from the
                // current one.
                indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                    @Override
                    public void onPageSelected(int position) {
                        // This first hint update still uses the old tab name; the one after
                        // setmCurrentTabName applies the new tab's hint.
                        updateSearchHint();
                        setupFilterPopup(position);

                            // saveTabState must run before setmCurrentTabName because its keys are
                            // built from the current tab name; swapping the order would write the
                            // old tab's conditions under the new tab's keys.
                            if (!channels.get(position).channelName.equals(pageEntity.getmCurrentTabName())) {
                                hideSoftKeyboard();
                                saveTabState();
                                pageEntity.setmCurrentTabName(channels.get(position).channelName);
                                updateSearchHint();
                                // Restoring reloads the new tab's saved conditions, or the
                                // defaults, into pageEntity before they are posted.
                                restoreTabState();
                                postScanResult();
                            }



                    }
                });
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // Text is gray when unselected; the second setClipColor call replaces white with
                // the theme color for the selected title.
                clipPagerTitleView.setText(channels.get(index).channelName);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_999fa6));
                clipPagerTitleView.setClipColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap changes the ViewPager page, the same path a swipe takes.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the titles follow
        // the page.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * 设置日期tab
     */
    private void setupDayTabs() {
        // Keys are the view ids, matching the ids saveTabState writes under the bare tab name.
        dayTabViews = new SparseArray<>();
        dayTabViews.put(R.id.today_tv, binding.todayTv);
        dayTabViews.put(R.id.yesterday_tv, binding.yesterdayTv);
        dayTabViews.put(R.id.before_yesterday_tv, binding.beforeYesterdayTv);
    }

    /**
     * 打开派件人页
     */
    private void openDeliveryPersonPicker() {
        Intent intent = new Intent(BaseApplication.getAppContext(), SelectDeliveryPersonActivity.class);
        // Asks the picker to include an "all" item; the result returns with request code 107 and
        // goes to handleDeliveryPersonResult.
        intent.putExtra("IS_NEED_ALL_ITEM", true);
        startActivityForResult(intent, 107);
    }

    /**
     * 打开扫描器
     */
    private void openScanner() {
        // Example: a press at 10 000 ms is accepted; one at 11 000 ms is ignored because 1000 is
        // not above 1500; one at 11 600 ms is accepted.
        if (System.currentTimeMillis() - lastScanClickTime > 1500) {
            lastScanClickTime = System.currentTimeMillis();
            // The camera permission is needed before CaptureActivity opens. A result comes back as
            // request 101, while a denial only shows a toast.
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ScanRecordActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", false);
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ScanRecordActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 展示数据
     */
    private void postScanResult() {
        // Posts the same pageEntity instance that the layout is bound to; the receivers read the
        // current conditions from it.
        EventBus.getDefault().post(pageEntity, "ScanRecordScanResult");
    }

    /**
     * 清空各tab的缓存条件并释放资源
     */
    private void releaseResources() {
        // Blanks every tab's stored conditions and sets the quick-date id to 0, so the next visit
        // to the screen starts from defaults in restoreTabState.
        if (channels != null && channels.size() > 0) {
            for (Channel channel : channels) {
                SPUtils.saveStringValue(channel.channelName + "startTime", "");
                SPUtils.saveStringValue(channel.channelName + "endTime", "");
                SPUtils.saveStringValue(channel.channelName + "expressName", "");
                SPUtils.saveStringValue(channel.channelName + "exressCode", "");
                SPUtils.saveStringValue(channel.channelName + "nextName", "");
                SPUtils.saveStringValue(channel.channelName + "nextCode", "");
                SPUtils.saveStringValue(channel.channelName + "deliveryName", "");
                SPUtils.saveIntValue(channel.channelName + "waybillType", 0);
                SPUtils.saveStringValue(channel.channelName + "poststationCode", "");

                // The key equal to the bare tab name holds the selected quick-date view id; 0
                // means none, which restoreTabState treats as today.
                SPUtils.saveIntValue(channel.channelName, 0);
            }
        }


        // finish and onDestroy both call this method, so each step checks for null; a second call
        // finds most fields already cleared.
        if (binding != null) {
            binding = null;
        }

        if (loginActivity != null) {
            loginActivity = null;
        }

        if (pageEntity != null) {
            pageEntity = null;
        }

        if (nextStationCache != null && nextStationCache.size() > 0) {
            nextStationCache.clear();
            nextStationCache = null;
        }

        if (nextStationList != null && nextStationList.size() > 0) {
            nextStationList.clear();
            nextStationList = null;
        }

        if (expressNames != null && expressNames.size() > 0) {
            expressNames.clear();
            expressNames = null;
        }

        // Channels are cleared and the adapter is notified before both references are dropped.
        if (channels != null && channels.size() > 0) {
            channels.clear();
            if (fragmentAdapter != null) {
                fragmentAdapter.notifyDataSetChanged();
                fragmentAdapter = null;
            }
            channels = null;
        }

        if (fragmentAdapter != null) {
            fragmentAdapter = null;
        }

        if (handler != null) {
            // Removing the runnable stops a pending selectTabFromIntent from running against
            // released fields.
            handler.removeCallbacks(defaultTabRunnable);
            handler = null;
        }

        if (defaultTabRunnable != null) {
            defaultTabRunnable = null;
        }

        if (dayTabViews != null) {
            dayTabViews.clear();
        }
        if (filterParams != null) {
            filterParams.clear();
            filterParams = null;
        }

    }

    /**
     * 重置日期tab
     */
    @SuppressLint("NewApi")
    private void resetQuickViewSelection() {
        // Puts the highlighted quick-date view back to black text on a white bordered background
        // and clears the selection, meaning a custom range is active.
        if (selectedQuickView != null) {
            selectedQuickView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.black));
            selectedQuickView.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_white_border_radius4_shape));
            selectedQuickView = null;
        }
    }

    /**
     * 保存tab状态
     */
    private void saveTabState() {
        // Key suffixes must match those read in restoreTabState and blanked in releaseResources
        // exactly as spelled, or values would be saved under keys that are never read.
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "startTime", pageEntity.getStartTime());
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "endTime", pageEntity.getEndTime());
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "expressName", pageEntity.getSelectExpressName());
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "exressCode", pageEntity.expressCode);
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "nextName", pageEntity.getSelectNextStation());
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "nextCode", pageEntity.getNextStationCode());
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "deliveryName", pageEntity.getDeliveryName());
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "deliveryEmpCode", pageEntity.deliveryEmpCode);
        // A null waybillType is stored as 0; restoreTabState turns any value that is not positive
        // back into null.
        SPUtils.saveIntValue(pageEntity.getmCurrentTabName() + "waybillType", pageEntity.waybillType == null ? 0 : pageEntity.waybillType);
        SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "poststationCode", pageEntity.poststationCode);
        // The bare tab name key stores the quick-date view id. Any id other than today or
        // yesterday is stored as the day-before-yesterday id, and with no highlighted view the
        // previously stored id is kept.
        if (selectedQuickView != null) {
            SPUtils.saveIntValue(pageEntity.getmCurrentTabName(), selectedQuickView.getId() == R.id.today_tv ? R.id.today_tv : (selectedQuickView.getId() == R.id.yesterday_tv ? R.id.yesterday_tv : R.id.before_yesterday_tv));
        }
    }

    /**
     * 恢复tab状态
     */
    private void restoreTabState() {
        // Every value is read for the tab now in pageEntity, so setmCurrentTabName must already
        // hold the new tab.
        String startTime = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "startTime");
        String endTime = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "endTime");
        String exressName = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "expressName");
        String exressCode = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "exressCode");
        String poststation = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "poststationCode");
        String nextStationName = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "nextName");
        String nextStationCode = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "nextCode");
        String pickerName = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "deliveryName");
        String pickerCode = SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "deliveryEmpCode");
        pageEntity.waybillType = SPUtils.getIntValue(pageEntity.getmCurrentTabName() + "waybillType") > 0 ? SPUtils.getIntValue(pageEntity.getmCurrentTabName() + "waybillType") : null;
        // Empty stored times fall back to today's whole day: the date from getDateByOffset(0) with
        // " 00:00:00" as start and " 23:59:59" as end.
        pageEntity.setStartTime(TextUtils.isEmpty(startTime) ? DateUtils.getDateByOffset(0) + " 00:00:00" : startTime);
        pageEntity.setEndTime(TextUtils.isEmpty(endTime) ? DateUtils.getDateByOffset(0) + " 23:59:59" : endTime);
        // Empty company and next-station names fall back to "全部", and an empty delivery name falls
        // back to the "选择派件员" prompt.
        pageEntity.setSelectExpressName(TextUtils.isEmpty(exressName) ? "全部" : exressName);
        pageEntity.expressCode = TextUtils.isEmpty(exressCode) ? "" : exressCode;
        pageEntity.poststationCode = TextUtils.isEmpty(poststation) ? "" : poststation;
        pageEntity.setSelectNextStation(TextUtils.isEmpty(nextStationName) ? "全部" : nextStationName);
        // The next-station code is kept only when a name was stored, and the delivery code needs
        // both a name and a code; otherwise each becomes empty.
        pageEntity.setNextStationCode(TextUtils.isEmpty(nextStationName) ? "" : nextStationCode);
        pageEntity.setDeliveryName(TextUtils.isEmpty(pickerName) ? "选择派件员" : pickerName);
        pageEntity.deliveryEmpCode = TextUtils.isEmpty(pickerName) || TextUtils.isEmpty(pickerCode) ? "" : pickerCode;

        // Quick-date view id saved for this tab; 0 falls back to today's view below.
        int itemId = SPUtils.getIntValue(pageEntity.getmCurrentTabName());
        if (pageEntity != null) {
            // Both times containing "日期" means they hold the "开始日期"/"截止日期" placeholders set by
            // quickOptionViewClick, which marks quick-date mode, so the saved quick view is
            // selected again. Otherwise a custom range is shown.
            if (pageEntity.getStartTime().contains("日期") && pageEntity.getEndTime().contains("日期")) {
                pageEntity.isClickQuickView = true;
                quickOptionViewClick(itemId != 0 ? dayTabViews.get(itemId) : dayTabViews.get(R.id.today_tv));
            } else {
                pageEntity.isClickQuickView = false;
                resetQuickViewSelection();
            }
        }
        // Intent jump values are applied over the restored ones; because applyJumpParams clears
        // the intent, they affect only the first restore after launch.
        applyJumpParams();
    }


    /**
     * Only clearing the search box triggers a post, so the list reverts to no search text; typing
     * does not post until the search button is pressed.
     */
    private void watchSearchText() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable etl) {
                if (TextUtils.isEmpty(etl.toString())) {
                    postScanResult();
                }
            }
        });
    }

    /**
     * 保存选中项
     */
    private void saveFilterParam(int position, FilterParam param) {
        // Keyed by ViewPager position, so each tab keeps its own confirmed filter.
        filterParams.put(Integer.valueOf(position), param);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Calls the "Login" component's "getLoginActivity" action synchronously and keeps the
        // Activity from the result's data map when one is present.
        CC.Builder route = CC.obtainBuilder("Login");
        route.setActionName("getLoginActivity");
        CCResult routeResult = route.build().call();
        if (routeResult != null && routeResult.getDataMap() != null) {
            loginActivity = (Activity) routeResult.getDataMap().get("Activity");
        }
        // The page and tabs must exist before the text watcher and the delayed tab selection use
        // the binding and the adapter.
        initPage();
        watchSearchText();
        selectEntryTabDelayed();
    }

    /**
     * 派件人资料回调
     */
    private void handleDeliveryPersonResult(Intent data) {
        // A missing result or an empty name leaves the conditions unchanged and posts nothing.
        if (data == null) {
            return;
        }
        String name = data.getStringExtra("CHOOSE_PERSON_NAME");
        String code = data.getStringExtra("CHOOSE_PERSON_CODE");
        if (!TextUtils.isEmpty(name)) {
            if (pageEntity != null) {
                pageEntity.setDeliveryName(name);
                // An empty code or "0" is stored as an empty deliveryEmpCode.
                pageEntity.deliveryEmpCode = TextUtils.isEmpty(code) || "0".equals(code) ? "" : code;
            }
            postScanResult();
        }
    }

    /**
     * 更新搜索框提示内容
     */
    private void updateSearchHint() {
        if (pageEntity != null) {
            // Tabs whose name contains "到件" or "发往", such as "已到件" and "已发往", get the hint without
            // phone search; all other tabs get the general hint.
            pageEntity.setSearchContentHit((pageEntity.getmCurrentTabName().contains("到件") || pageEntity.getmCurrentTabName().contains("发往")) ?
                    getResources().getString(R.string.search_content_no_phone_hint) : getResources().getString(R.string.search_content_hint));
        }
    }

    /**
     * 设置下拉项
     */
    private void setupFilterPopup(int position) {
        // Empties the container and builds a new filter view for the tab at position. The listener
        // captures position, so a confirm is stored under the tab it was built for.
        filterParent = findViewById(R.id.ll_filter_parent);
        ImageView ivPoint = findViewById(R.id.iv_point);
        filterParent.removeAllViews();
        filterPopup = null;
        // Reads channels without a null check, so callers must call this only after initChannels
        // has run.
        boolean isDelivery = channels.get(position).channelName.startsWith("代收");
        // These tabs keep the waybill-classify option, and their confirm also copies waybillType
        // and poststationCode; only "代收" tabs show the station list as well.
        if (channels.get(position).channelName.startsWith("到派合一") ||
                channels.get(position).channelName.startsWith("已派件") ||
                channels.get(position).channelName.startsWith("已签收")
                || channels.get(position).channelName.startsWith("未签收")
                || isDelivery) {
            FilterView.FilterViewBuilder builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setExpressCompanies(expressNames);
            builder.setExpressStationShown(isDelivery);
            builder.setExpressStations(expressStations);
            builder.setListener(new FilterView.FilterListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm(FilterParam param) {
                    // The param is stored for this position before pageEntity is updated, so
                    // onClickFilterBtn can restore it even if pageEntity is already gone.
                    saveFilterParam(position, param);
                    if (pageEntity != null) {
                        param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        pageEntity.setStartTime(param.getStartTime());
                        pageEntity.waybillType = param.getSelectWaybillClassify();
                        pageEntity.poststationCode = param.getSelectExpressStation();
                        pageEntity.setEndTime(param.getEndTime());
                        // setExpressCode comes last because it posts the result, so the dates and
                        // types set above are included in the single post.
                        setExpressCode(param.getSelectExpressCompany());
                    }

                }
            });
            filterPopup = builder.build();
        } else {
            // Other tabs hide the waybill-classify option, and their confirm updates only the
            // dates and the company.
            FilterView.FilterViewBuilder builder = new FilterView.FilterViewBuilder(this, filterParent);
            builder.setNotifyStateHidden(true);
            builder.setDeliverTypeHidden(true);
            builder.setWaybillClassifyHidden(true);
            builder.setExpressCompanies(expressNames);
            builder.setListener(new FilterView.FilterListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(FilterParam param) {
                    saveFilterParam(position, param);
                    if (pageEntity != null) {
                        param.setmCurrentTabName(pageEntity.getmCurrentTabName());
                        pageEntity.setStartTime(param.getStartTime());
                        pageEntity.setEndTime(param.getEndTime());
                        setExpressCode(param.getSelectExpressCompany());
                    }
                }
            });
            filterPopup = builder.build();
        }


    }

    /**
     * Runs 300 ms after startup. It picks the first tab whose name contains the
     * "HOME_CLICK_DELIVER_SIGN" extra; for example "签收" matches "已签收" at index 3 before "未签收" at
     * index 4.
     */
    private void selectTabFromIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            LogUtils.logInfo("ScanRecordActivity", "intent:" + intent.toString());
            String title = intent.getStringExtra("HOME_CLICK_DELIVER_SIGN");
            int defaultPage = -1;
            if (fragmentAdapter != null && !TextUtils.isEmpty(title)) {
                ArrayList<Channel> list = fragmentAdapter.getChannels();
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Channel channel = list.get(i);
                        if (channel.channelName.contains(title)) {
                            defaultPage = i;
                            break;
                        }
                    }
                }
            }
            LogUtils.logInfo("ScanRecordActivity", "defaultPage:" + defaultPage);
            int tabIndex = defaultPage;
            LogUtils.logInfo("ScanRecordActivity", "tabIndex:" + tabIndex);
            // Index 0 is already on screen, so the jump values are applied and posted here. Any
            // other index only moves the ViewPager and returns without posting. With no match, the
            // current conditions are posted as they are.
            if (tabIndex != -1) {
                if (tabIndex == 0) {
                    applyJumpParams();
                }
                if (tabIndex != 0) {
                    binding.viewPager.setCurrentItem(tabIndex);
                    return;
                }
            }
            postScanResult();
        }
    }


    /**
     * Applies the company and date extras once. A start date without an end date covers that
     * single day, for example D gives "D 00:00:00" to "D 23:59:59". setIntent(null) makes later
     * calls and selectTabFromIntent skip it.
     */
    private void applyJumpParams() {
        Intent intent = getIntent();
        if (intent != null) {
            String expressCode = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_CODE");
            LogUtils.logInfo("ScanRecordActivity", "expressCode:" + expressCode);
            String expressName = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_NAME");
            LogUtils.logInfo("ScanRecordActivity", "expressName:" + expressName);

            if (!TextUtils.isEmpty(expressCode) && pageEntity != null) {
                pageEntity.expressCode = expressCode;
            }
            if (!TextUtils.isEmpty(expressName)) {
                if (pageEntity != null) {
                    pageEntity.setSelectExpressName(expressName);
                }
            }
            String startTime = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_DATE");
            String endTime = intent.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_END_DATE");

            if (!TextUtils.isEmpty(startTime)) {
                // This line reads pageEntity without the null check used for the company values
                // above.
                pageEntity.setStartTime(startTime + " 00:00:00");
                pageEntity.setEndTime((TextUtils.isEmpty(endTime) ? startTime : endTime) + " 23:59:59");
            }
            setIntent(null);
        }
    }


    /**
     * 设置快递公司编码并刷新
     */
    private void setExpressCode(String code) {
        // Updates the company code and posts at once, so callers should set any other conditions
        // before calling it.
        pageEntity.expressCode = code;
        postScanResult();
    }

    @Override
    protected void loadData() {

    }


    /**
     * 初始化ViewPager与日期tab
     */
    public void initViewPager() {
        // Keeps up to three pages on each side alive, and starts with today's quick-date view
        // selected to match the default whole-day range.
        fragmentAdapter = new ScanHistoryFragmentAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setScrollable(true);
        selectedQuickView = binding.todayTv;
        setupDayTabs();
    }


    /**
     * 初始化tab列表
     */
    public void initChannels() {
        // Seven fixed tabs; the first, "已到件", becomes the current tab name before any state is
        // restored.
        ArrayList<Channel> channelList = new ArrayList<Channel>();
        channelList.add(new Channel("已到件", ""));
        channelList.add(new Channel("已派件", ""));
        channelList.add(new Channel("到派合一", ""));
        channelList.add(new Channel("已签收", ""));
        channelList.add(new Channel("未签收", ""));
        channelList.add(new Channel("已发往", ""));
        channelList.add(new Channel("问题件", ""));

        if (channelList.size() > 0) {
            pageEntity.setmCurrentTabName(channelList.get(0).channelName);
            fragmentAdapter.setChannels(channelList);
            fragmentAdapter.notifyDataSetChanged();
            // channels is assigned before initMagicIndicator, whose navigator adapter reads it for
            // count and titles.
            channels = channelList;
            initMagicIndicator();
        }
    }

    /**
     * 选择开始/结束日期
     */
    public void showDatePicker(View view, boolean isStartTime) {
        // Starts from the tapped label's date. A placeholder containing "日期", or text that cannot
        // be parsed, falls back to the date three days ago.
        String curDate = ((TextView) view).getText().toString().trim();
        if (curDate.contains("日期")) {
            curDate = DateUtils.getDateByOffset(-3);
        }
        DatePicker picker = null;
        int[] selectedDate = DateUtils.parseDate(curDate);
        if (selectedDate == null) {
            selectedDate = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        }
        picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0f));

        // The latest selectable day is three days ago; the earliest is 1 January of the year ten
        // years before the selected one, so for selected year Y the range starts at Y-10, month 1,
        // day 1.
        int[] minDate = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        picker.setRangeEnd(minDate[0], minDate[1], minDate[2]);
        picker.setRangeStart(selectedDate[0] - 10, 1, 1);
        picker.setSelectedItem(selectedDate[0], selectedDate[1], selectedDate[2]);
        picker.setResetWhileWheel(false);
        picker.setLineSpaceMultiplier(3.0f);
        picker.setTextSize(14);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setTopLineColor(getResources().getColor(R.color.main_theme_color));
        picker.setLabelTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setDividerColor(getResources().getColor(R.color.main_theme_color));
        picker.setDividerRatio(0f);
        picker.setTitleText(isStartTime ? "开始日期" : "截止日期");
        DatePicker finalPicker = picker;
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A start date picked while the end still shows "截止日期" is stored and the user is
                // asked for an end date, with no post. Otherwise the start is accepted only when
                // isFirstBigger(end, start) holds, and a failed check resets it to the
                // placeholder.
                if (isStartTime) {
                    String temp = year + '-' + month + '-' + day;
                    if ("截止日期".equals(pageEntity.getEndTime())) {
                        pageEntity.setStartTime(temp);
                        ToastUtils.showToast(ScanRecordActivity.this, "请选择截止日期!");
                        return;
                    }
                    if (DateUtils.isFirstBigger(pageEntity.getEndTime(), temp)) {
                        pageEntity.setStartTime(temp);
                    } else {
                        errorMessage = "开始时间不能大于截止时间!";
                        ToastUtils.showToast(ScanRecordActivity.this, errorMessage);
                        pageEntity.setStartTime("开始日期");
                        return;
                    }
                } else {
                    // This branch mirrors the start case: with no start date yet, the end is
                    // stored and nothing is posted, and an end that does not pass
                    // isFirstBigger(end, start) is reset to "截止日期".
                    String temp = year + '-' + month + '-' + day;
                    if ("开始日期".equals(pageEntity.getStartTime())) {
                        pageEntity.setEndTime(temp);
                        ToastUtils.showToast(ScanRecordActivity.this, "请选择开始日期!");
                        return;
                    }
                    if (DateUtils.isFirstBigger(temp, pageEntity.getStartTime())) {
                        pageEntity.setEndTime(temp);
                    } else {
                        errorMessage = "截止时间不能小于开始时间!";
                        ToastUtils.showToast(ScanRecordActivity.this, "截止时间不能小于开始时间!");
                        pageEntity.setEndTime("截止日期");
                        return;
                    }
                }
                // A valid picked range leaves quick-date mode before posting.
                if (pageEntity != null)
                    pageEntity.isClickQuickView = false;
                postScanResult();
            }
        });
        // While the wheels turn, the title shows the date chosen so far, built from the wheel that
        // moved and the selected values of the other two.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String item) {
                String temp = finalPicker.getSelectedYear() + "-" + finalPicker.getSelectedMonth() + "-" + item;
                finalPicker.setTitleText(temp);
            }

            @Override
            public void onMonthWheeled(int index, String item) {
                String temp = finalPicker.getSelectedYear() + "-" + item + "-" + finalPicker.getSelectedDay();
                finalPicker.setTitleText(temp);
            }

            @Override
            public void onYearWheeled(int index, String item) {
                String temp = item + '-' + finalPicker.getSelectedMonth() + '-' + finalPicker.getSelectedDay();
                finalPicker.setTitleText(temp);
            }
        });
        picker.show();
    }

    public void showStartDatePicker(View view) {
        showDatePicker(view, true);
    }


    public void showEndDatePicker(View view) {
        showDatePicker(view, false);
    }


    public void chooseDeliveryPerson(View view) {
        openDeliveryPersonPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this from EventBus before releasing fields; finish has usually already run
        // releaseResources by then.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }


    @Override
    public void finish() {
        super.finish();
        releaseResources();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled scan or picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // Result type 1 puts the decoded text into the search field and posts it;
                        // type 2 only reports that decoding failed.
                        if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                            String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                            pageEntity.setSearchContent(result);
                            postScanResult();
                            LogUtils.logInfo("ScanRecordActivity", "解析结果:" + result);
                        } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                            ToastUtils.showToast(ScanRecordActivity.this, "解析二维码失败");
                            LogUtils.logInfo("ScanRecordActivity", "二维码解析失败:");
                        }
                    }
                    break;
                case 107:
                    handleDeliveryPersonResult(data);
                    break;
            }
        }
    }

    /**
     * Toggles the popup. When showing it with no confirmed filter for this position, a FilterParam
     * is derived from pageEntity's start time; a start of exactly today 00:00:00 leaves param
     * null.
     */
    public void onClickFilterBtn(View view) {
        if (filterPopup == null) {
            return;
        }
        if (filterPopup.isVisible()) {
            filterPopup.hide();
        } else {
            filterPopup.show();
            int key = binding.viewPager.getCurrentItem();
            FilterParam param = filterParams.get(Integer.valueOf(key));
            if (pageEntity != null && param == null) {
                String startTime = pageEntity.getStartTime();
                if (!startTime.equals(DateUtils.getDateByOffset(0) + " 00:00:00")) {
                    param = new FilterParam();
                    // When isFirstBigger reports the start as not later than two days ago, the
                    // first 10 characters of the start are used as both saved start and end.
                    // Otherwise a start of exactly yesterday or the day before at 00:00:00 becomes
                    // the selected quick day.
                    if (!DateUtils.isFirstBigger(startTime, DateUtils.getDateByOffset(-2))) {
                        param.setSaveStartTime(startTime.substring(0, 10));
                        param.setSaveEndTime(startTime.substring(0, 10));
                    } else {
                        if (startTime.equals(DateUtils.getDateByOffset(-1) + " 00:00:00")) {
                            param.setSelectDay(DateUtils.getDateByOffset(-1));
                        } else if (startTime.equals(DateUtils.getDateByOffset(-2) + " 00:00:00")) {
                            param.setSelectDay(DateUtils.getDateByOffset(-2));
                        }
                    }
                }
            }
            filterPopup.restoreFilter(param);
        }
    }

    public void onClickScanImg(View view) {
        openScanner();
    }

    public void onClickSearchBtn(View view) {
        // Blank input is ignored; otherwise the text is trimmed, the keyboard is hidden and the
        // search is posted.
        if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
            pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
            KeyboardUtils.hideKeyboard(ScanRecordActivity.this);
            postScanResult();
        }
    }

    public void onClidkDelImg(View view) {
        // Clearing the search content posts the query again without it.
        pageEntity.setSearchContent("");
        postScanResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
    public void quickOptionViewClick(View view) {
        // Tapping the already highlighted view, or passing null, does nothing, so the same day
        // never posts twice.
        if (view != null && (selectedQuickView == null || view.getId() != selectedQuickView.getId())) {
            // Blanks this tab's stored times and sets the "开始日期"/"截止日期" placeholders, which
            // restoreTabState reads as quick-date mode.
            SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "startTime", "");
            SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "endTime", "");
            if (pageEntity != null) {
                pageEntity.isClickQuickView = true;
                pageEntity.setEndTime("截止日期");
                pageEntity.setStartTime("开始日期");
            }
            TextView textView = (TextView) view;
            // The new view is highlighted blue with white text and the previous one is reset to
            // black text on white.
            textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.white));
            textView.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_blue_raius4_shape));
            if (selectedQuickView != null) {
                selectedQuickView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.black));
                selectedQuickView.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_white_border_radius4_shape));
            }
            selectedQuickView = textView;
            postScanResult();
        }
    }

    public void showExpressDialog(View view) {
        // The company picker opens only after loadExpressNames has filled the list, and it always
        // starts at the first entry.
        if (expressNames == null || expressNames.size() <= 0) {
            return;
        }
        SinglePicker<ExpressNameBean> dialog = new SinglePicker<>(this, expressNames);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setSelectedIndex(0);
        dialog.setCycleDisable(true);
        dialog.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        dialog.setTitleText("选择快递公司");
        dialog.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
        dialog.setLineColor(getResources().getColor(R.color.main_theme_color));
        dialog.setTextColor(getResources().getColor(R.color.black));
        dialog.setOnItemPickListener(new SinglePicker.OnItemPickListener<ExpressNameBean>() {
            @Override
            public void onItemPicked(int index, ExpressNameBean item) {
                pageEntity.setSelectExpressName(item.expressName);
                // The display name is set before setExpressCode, which posts, so the bound label
                // and the query change together.
                setExpressCode(item.expressCode);
            }
        });
        dialog.show();
    }

    public void showNextStationDialog(View view) {
        // The list stays empty until loadNextStations succeeds, so a toast is shown instead of an
        // empty picker.
        if (nextStationList == null || nextStationList.size() <= 0) {
            ToastUtils.showToast(this, "未获取到下一站相关信息");
            return;
        }
        SinglePicker<ExpressNextStationBean> dialog = new SinglePicker<>(this, nextStationList);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setSelectedIndex(0);
        dialog.setCycleDisable(true);
        dialog.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        dialog.setTitleText("选择下一站网点");
        dialog.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
        dialog.setLineColor(getResources().getColor(R.color.main_theme_color));
        dialog.setTextColor(getResources().getColor(R.color.black));
        dialog.setOnItemPickListener(new SinglePicker.OnItemPickListener<ExpressNextStationBean>() {
            @Override
            public void onItemPicked(int index, ExpressNextStationBean item) {
                // Picking the "全部" entry sets an empty code, which removes the next-station
                // condition.
                pageEntity.setSelectNextStation(item.sendName);
                pageEntity.setNextStationCode(item.sendCode);
                postScanResult();
            }
        });
        dialog.show();
    }
}
