/*
 * Runs a two-tab waybill page: a scan tab and a failed-list tab, hosted in a ViewPager with a
 * MagicIndicator tab bar. Waybill numbers arrive from the camera capture screen, a Bluetooth
 * bar-gun event (onMessage into handlerBleScanData) or a manual input dialog. Each accepted number
 * is checked against in-memory duplicate lists, optionally written to the local GreenDAO table at
 * once, validated by the server, then inserted or updated locally, and a detail request fills in
 * recipient data afterwards. Every local change is announced to the visible fragment through one
 * shared FragmentHandlerEventEntity, and fragments answer through onValue with
 * ActivityHandlerEventEntity method codes.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.drive.MessageEvent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.DialogUtils;
import com.talnelin.base.dialog.IDialogView;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.MySDCustomDialog;
import com.talnelin.base.dialog.LableEditDialog;
import com.talnelin.base.dialog.SDEnsureDialog;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.MergeArriveDeliverFragmentAdapter;
import com.talnelin.scan.databinding.ActivityExpressAppointDeliveryBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressAppointDeliveryEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.entity.MethodEnum;
import com.talnelin.scan.fragment.AppointDeliveryFragment;
import com.talnelin.scan.fragment.UploadErrorListFragment;
import com.talnelin.scan.model.Channel;
import com.talnelin.scan.view.widget.filter.FilterWidget;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

/**
 * 描述:运单扫描派件页面
 */
public class ExpressAppointDeliveryErrorActivity extends MvvmActivity<ActivityExpressAppointDeliveryBinding, MvvmBaseViewModel> implements
    ValueCallback2<ActivityHandlerEventEntity<String>>, ClickHelper.RightBtnListener, FoundBleListener, BtDevAdapter.BleScanResult {
    private static final String TAG = "ExpressAppointDeliveryErrorActivity";


    /**
     * Filled in setPageParameters from the Login component's CC result map.
     * reLoginForOverTimeToken restarts this activity's class, so it must be set before that method
     * runs.
     */
    private Activity                            mActivity;
    /**
     * Bound to the layout as the page entity. It holds the search text, the current tab name and
     * the bottom/upload button flags. It is nulled in recyclePageParameters, so late callbacks
     * that touch it check for null.
     */
    private ExpressAppointDeliveryEntity        uEntity;
    /**
     * Companies returned by getExpressList. They feed the FilterWidget company choices and are
     * mapped once into expressTypeList.
     */
    private ArrayList<ExpressNameBean>          expressList;
    private MergeArriveDeliverFragmentAdapter   mAdapter;
    /**
     * Built lazily by showBlueToothDeviceList on first use and then only re-shown, so the device
     * RecyclerView and its adapter survive between bar-gun sessions.
     */
    public  Dialog bleDevdialog;
    /**
     * Tab channels in page order: index 0 is the scan tab and index 1 the failed list.
     * setErrorTabNum rewrites the name at index 1 to add a count.
     */
    private ArrayList<Channel>                  mDataList;
    private MySDCustomDialog                      carSignDialog;
    /**
     * Read once when the activity object is created. It scopes every local DB query and forms the
     * car-sign preference key "CAR_SIGN" + jobNumber.
     */
    private String                              jobNumber                    = SPUtils.getStringValue("JOB_NUMBER");
    private BluetoothReceiver                   mBtReceiver;
    private BtDevAdapter                        mBtDevAdapter;
    /**
     * Numbers accepted in the current session, used as the first duplicate check. It is cleared
     * when the manual-input dialog is confirmed, and on a validation error when saving is not
     * asynchronous, so those numbers can be entered again.
     */
    private ArrayList<String>                   scanResultList;
    /**
     * Numbers already stored locally, used as the second duplicate check. It is replaced by a
     * fragment through UPDATE_LOCAL_EXIST_DATA, or rebuilt from the DB before bar-gun scanning.
     * handlerBleScanData and handlerInputMainNo read it without a null check.
     */
    private ArrayList<String>                   alreadyExistList;
    /**
     * The length test is strict on this bound and inclusive on the maximum. With 8 and 50, a
     * 9-character code passes, an 8-character code fails and a 51-character code fails.
     */
    private int                                 minWaybillLength             = 8;                                            // 运单扫描最小长度
    private int                                 maxWaybillLength             = 50;                                           // 运单扫描最大长度
    private CommonNavigator                     mCommonNavigator;
    private CommonNavigatorAdapter              mCommonNaviAdapter;
    /**
     * Read from the SCAN_VALIDATE_ASYNCHRONOUS preference. When true, each accepted number gets a
     * placeholder row before validation, and onMessage no longer waits for isValidate to clear.
     */
    private boolean                             asynchFlag                   = false;                                        // 异步保存标记
    /**
     * Built only once, on the first successful company fetch, so that later fetches do not add
     * duplicates. It supplies the items of the company-choice bottom dialog.
     */
    private ArrayList<ExpressTypeEnum>          expressTypeList;
    public  int mItemCount;
    private LableEditDialog                        mSDEditDialog;
    public  View    dialogView                   = null;
    /**
     * Starts at -1 so that the first onPageSelected, with any real position, counts as a tab
     * change and sets currrentFragmentCallBack.
     */
    private int                                 mCurrentTabIndex             = -1;
    /**
     * Gate for bar-gun input in synchronous mode. onMessage sets it before handling a scan, and it
     * is cleared on a rejected scan or when validation returns. While it is true, further scans
     * are dropped.
     */
    private boolean                             isValidate                   = false;                                        // true:正在校验；false：可以扫描
    private boolean                             barGunScanSwitchIsClosed;                                   // 蓝牙枪扫描
    private boolean                             mobileScanSwithIsClosed;                                    // 手机摄像头扫描
    private String                              mModuleName                  = "指派扫描";
    /**
     * Set only by onClickScanImg. onActivityResult uses it to tell a search-box scan (true) from a
     * car-sign scan (false) when continuous scanning is off.
     */
    private boolean                             isGetMailNoFromCameraFlag    = false;                                        // 从搜索框扫描标记
    private HashMap<String, Boolean>            mPageHashMap;                                                                // Fragment对应的页面标记
    /**
     * The fragment of the selected page. sendLogicToFragment delivers only to it. It stays null
     * until the first page selection, so earlier messages go nowhere.
     */
    private ObjectCallback               currrentFragmentCallBack;                                                    // 当前页面运单号回调
    /**
     * Holds the fragments under keys 0 and 1. sentSearchEventToEveryTab walks the keys 0..size-1,
     * so the keys must stay contiguous from zero.
     */
    private SparseArray<ObjectCallback>  mTabSparseArray;                                                             // Fragment页面回调对象sparseArray
    private FragmentHandlerEventEntity          fragmentEntity;                                                              // fragment传递数据对象
    /**
     * Time of the last accepted camera launch. openCamera ignores calls within 1500 ms of it.
     */
    private long                                mFirstOpenCameraTime;                                                       //第一次打开相机时间
    /**
     * Sent to the capture screen as IS_SCAN_ALLWAYS. It is set to false for one-off scans, such as
     * the search box or the car sign, and reset to true once that one result has been handled.
     */
    private boolean                             isContinueScanFlag           = true;                                         // true：持续扫描；false：输入邮件号时的扫描
    private Handler                             delayHandler;                                                                // 延时处理器
    private Runnable                            delayRunnable;                                                               // 延时任务
    /**
     * This field and the next hold the latest search result counts from the two tabs.
     * setViewPagerContent acts only when both are present, then clears them.
     */
    private ActivityHandlerEventEntity<String>  mScanListEntity;                                                             // 扫描列表实体
    private ActivityHandlerEventEntity<String>  mErrorListEntity;                                                            // 失败列表实体
    FilterWidget                                filterWidget;

    ImageView ivPoint;

    private LinearLayout llFilterParentView;
    // 存放筛选参数
    private Map<Integer, FilterParam> saveParam          = new HashMap<>();
    /**
     * Last rejected or duplicate bar-gun string. A repeat of the same string is rejected silently
     * instead of replaying the sound and toast.
     */
    public  String                    mLastScanRes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_appoint_delivery;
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
    protected void onRetryBtnClick() {

    }

    /**
     * Resets the EXPRESS_HANDLER_UPLOAD preference, just as recyclePageParameters does on exit. It
     * then builds the Bluetooth helpers, the pager adapter, the tabs and indicator, and finally
     * starts the company fetch. initChannels must run before initTabItem, because the tabs are
     * handed to mAdapter.
     */
    private void initPageData() {
        SPUtils.saveBooleanValue("EXPRESS_HANDLER_UPLOAD", false);
        initPageParameters();
        initChannels();
        initTabItem();
        getExpressList();
    }

    private void initPageParameters() {
        // Guarded so that a second call neither creates nor registers another receiver or device
        // adapter. onDestroy unregisters this receiver.
        if (mBtReceiver == null) {
            mBtReceiver = new BluetoothReceiver(this, this);
        }
        if (mBtDevAdapter == null) {
            mBtDevAdapter = new BtDevAdapter(getApplicationContext(), this);
        }
    }

    /**
     * chnnels传入viewpager的adapter
     */
    public void initChannels() {
        mAdapter = new MergeArriveDeliverFragmentAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(mAdapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive, so search
        // broadcasts and error counts reach the hidden tab too.
        binding.viewpager.setOffscreenPageLimit(1);
        binding.viewpager.setScrollable(true);
    }

    /**
     * 初始化tab页
     */
    public void initTabItem() {
        // Relies on mTabSparseArray created in setPageParameters, which initViews calls before
        // initPageData. Storing the fragments in it also requires both fragment types to be
        // ObjectCallback instances.
        ArrayList<Fragment> list = new ArrayList<>();
        mDataList = new ArrayList<>();
        mDataList.add(new Channel("指派扫描", ""));
        mDataList.add(new Channel("失败列表", ""));
        AppointDeliveryFragment fragment = AppointDeliveryFragment.newInstance("", "指派扫描", mModuleName);
        list.add(fragment);
        mTabSparseArray.put(0, fragment);
        UploadErrorListFragment fragment1 = UploadErrorListFragment.newInstance("", "失败列表", mModuleName);
        mTabSparseArray.put(1,fragment1);
        list.add(fragment1);

        // The list always holds two fragments here. The indicator is built only after the adapter
        // has its fragments, so the tab titles and pages line up.
        if (list.size() > 0) {
            mAdapter.setFragments(list);
            initMagicIndicator2();
        }
    }

    /**
     * 初始化magicIndicator(带有渐变色切换效果)
     */
    private void initMagicIndicator2() {
        // The navigator, its adapter and the ViewPager binding are created only once. Later calls
        // just refresh the titles from mDataList.
        if (null == mCommonNaviAdapter) {
            setIndicatorHeight();
            mCommonNaviAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mDataList == null ? 0 : mDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(mDataList.get(index).channelName);
                    clipPagerTitleView.setTextColor(Color.parseColor("#5242FF"));
                    clipPagerTitleView.setClipColor(Color.WHITE);
                    // Tapping a title only moves the pager; the selection logic runs in the
                    // indicator's onPageSelected callback.
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.viewpager.setCurrentItem(index);
                        }
                    });

                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    float borderWidth = UIUtil.dip2px(context, 1);
                    LogUtils.logInfo(TAG, "navigatorHeight-->borderWidth：" + borderWidth);
                    float navigatorHeight = 26 * borderWidth;
                    LogUtils.logInfo(TAG, "navigatorHeight-->Height：" + navigatorHeight);
                    float lineHeight = navigatorHeight - 2 * borderWidth;

                    linePagerIndicator.setLineHeight(lineHeight);
                    linePagerIndicator.setRoundRadius(8 * borderWidth);
                    linePagerIndicator.setYOffset(borderWidth);
                    linePagerIndicator.setColors(Color.parseColor("#5242FF"));
                    linePagerIndicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int position) {
                            // The filter widget is rebuilt on every selection callback, even for
                            // the same position. The tab name, callback target and buttons change
                            // only when the index really changes.
                            initFilterWidget(position);

                            if (mCurrentTabIndex != position) {
                                mCurrentTabIndex = position;
                                hideSoftInput();
                                uEntity.setmCurrentTabName(mDataList.get(position).channelName);
                                fragmentEntity.setmCurrentTabName(mDataList.get(position).channelName);
                                // Switches message delivery to the new page's fragment. Without
                                // this, filter, delete and upload commands would keep going to the
                                // previous tab.
                                if (mAdapter.getItem(position) instanceof ObjectCallback) {
                                    currrentFragmentCallBack = (ObjectCallback) mAdapter.getItem(position);
                                }
                                setBottomBtnStatus();
                            }
                        }
                    });
                    return linePagerIndicator;
                }
            };
            binding.magicIndicator2.setBackgroundResource(R.drawable.round_indicator_bg);
            mCommonNavigator = new CommonNavigator(this);
            // 判断是否有多个频道
            mCommonNavigator.setAdjustMode(mDataList.size() != 1);
            // 临界点（滑动哪几分之几的时候，指示线才会出现）
            mCommonNavigator.setScrollPivotX(0.80f);
            mCommonNavigator.setAdapter(mCommonNaviAdapter);
            binding.magicIndicator2.setNavigator(mCommonNavigator);
            // Links the indicator to the pager in both directions, so swiping pages also moves the
            // pill and fires onPageSelected.
            ViewPagerHelper.bind(binding.magicIndicator2, binding.viewpager);
        } else {
            mCommonNaviAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置指示布局的高度 和 间距
     */
    private void setIndicatorHeight() {
        // Outer layout 38 dp, inner indicator 26 dp with a 6 dp top margin, which leaves 6 dp
        // below. The casts assume both views sit in a LinearLayout.
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) binding.indicatorLayout.getLayoutParams();
        indicatorParams.height = UIUtil.dip2px(BaseApplication.getmContext(), 1) * 38;
        binding.indicatorLayout.setLayoutParams(indicatorParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.magicIndicator2.getLayoutParams();
        layoutParams.height = UIUtil.dip2px(BaseApplication.getmContext(), 1) * 26;
        layoutParams.setMargins(0, UIUtil.dip2px(BaseApplication.getmContext(), 6), 0, 0);
        binding.magicIndicator2.setLayoutParams(layoutParams);
    }

    private void setBottomBtnStatus() {
        // The bottom action buttons belong to the scan tab only. Any other index, including the
        // failed list, hides them.
        if (mCurrentTabIndex == 0) {
            uEntity.setHideBottomBtnLayout(false);
        } else {
            uEntity.setHideBottomBtnLayout(true);
        }
    }

    /**
     * The order matters: setPageParameters creates uEntity, fragmentEntity and mTabSparseArray;
     * setListener hooks the search box; initPageData builds the tabs that use them;
     * setViewPagerDefault can switch page only after the tabs exist.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setPageParameters();
        setListener();
        initPageData();
        setViewPagerDefault();
    }

    /**
     * 页面基本参数
     */
    private void setPageParameters() {
        asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS");
        // A synchronous cross-module CC call. If it returns no result or no data map, mActivity
        // stays null.
        CCResult result = CC.obtainBuilder("Login")
            .setActionName("getLoginActivity")
            .build()
            .call();
        if (result != null && result.getDataMap() != null) {
            mActivity = (Activity) result.getDataMap().get("Activity");
        }
        uEntity = new ExpressAppointDeliveryEntity();
        binding.setMyClickHandler(new ClickHelper(this));
        binding.setEntity(new CommonTitleModel(mModuleName, true));
        binding.setPageEntity(uEntity);
        binding.setPresenter(this);
        // Lazy creation keeps any existing objects, so fragments that already hold references keep
        // the same instances.
        if (fragmentEntity == null) {
            fragmentEntity = new FragmentHandlerEventEntity();
        }
        if (mPageHashMap == null) {
            mPageHashMap = new HashMap<>();
        }
        if (mTabSparseArray == null) {
            mTabSparseArray = new SparseArray<>();
        }
        // Both preferences mean "closed" when true. scanBtnClick and the car-sign dialog try the
        // camera first, then the bar gun, and show a settings toast only when both are closed.
        mobileScanSwithIsClosed = SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH"); // true:关闭，false：开启
        barGunScanSwitchIsClosed = SPUtils.getBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH"); // true:关闭，false：开启
    }

    private void setViewPagerDefault() {
        if (getIntent() != null) {
            // The extra defaults to 0, which leaves the scan tab shown. A value such as 1 opens
            // the failed list directly.
            int defaultPage = getIntent().getIntExtra("HOME_CLICK_DELIVER_SIGN", 0);
            if (defaultPage != 0) {
                binding.viewpager.setCurrentItem(defaultPage);
            }
        }
    }

    /**
     * 搜索框清空时重新查询
     */
    private void setListener() {
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box sends a search with empty content to both tabs, through the
                // same 1000 ms throttle as the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    getDataFromSearchContent();
                }
            }
        });
    }

    /**
     * 保存tab对应的筛选参数
     *
     * @param tab
     */
    private void setSaveParam(int tab, FilterParam param) {
        saveParam.put(tab, param);
    }

    /**
     * 初始化FilterWidget
     *
     * @param tab
     */
    private void initFilterWidget(final int tab) {
        // Clears the filter container and builds a new FilterWidget each time, so only the shown
        // tab's widget exists. The scan tab also hides the time filter; the failed-list tab keeps
        // it. Both confirm paths store the choice under the tab index and send FILTER_PARAMETER to
        // the current fragment only.
        llFilterParentView = findViewById(R.id.ll_filter_parent);
        ivPoint = findViewById(R.id.iv_point);
        llFilterParentView.removeAllViews();
        filterWidget = null;
        // Comparing names is reliable for tab 0 only because setErrorTabNum renames just index 1.
        // Index 1, with or without a count suffix, takes the else branch.
        if (mDataList.get(tab).channelName.equals("指派扫描")) {
            filterWidget = new FilterWidget.Builder(this, llFilterParentView)
                    .setGoneNotify(true)
                    .setGoneTime(true)
                    .setGoneDeliverType(true)
                    .setGoneWaybillClassify(true)
                    .setCompanyDatas(expressList)
                    .setOnClickViewCallBack(new FilterWidget.OnClickViewCallBack() {
                        @Override
                        public void onConfirm(FilterParam mParam) {
                            setSaveParam(tab, mParam);
                            // Rotation 180 marks the widget closed. onClickFilterBtn uses 360 for
                            // open, so every close path must restore 180.
                            ivPoint.setRotation(180);
                            if (uEntity != null) {
                                mParam.setmCurrentTabName(uEntity.getmCurrentTabName());
                                // On the scan tab, confirming a filter hides the upload button.
                                // The failed-list branch instead re-applies the bottom-button rule
                                // for the current index.
                                uEntity.setShowOrHideUploadBtn(false);
                            }

                            fragmentEntity.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                            fragmentEntity.setFilterParam(mParam);
                            sendLogicToFragment();
                        }

                        @Override
                        public void onCancel() {
                            ivPoint.setRotation(180);
                        }
                    }).onCreate();
        } else {
            filterWidget = new FilterWidget.Builder(this, llFilterParentView)
                    .setGoneNotify(true)
                    .setGoneDeliverType(true)
                    .setGoneWaybillClassify(true)
                    .setCompanyDatas(expressList)
                    .setOnClickViewCallBack(new FilterWidget.OnClickViewCallBack() {
                        @Override
                        public void onConfirm(FilterParam mParam) {
                            setSaveParam(tab, mParam);
                            ivPoint.setRotation(180);
                            if (uEntity != null) {
                                mParam.setmCurrentTabName(uEntity.getmCurrentTabName());
                                setBottomBtnStatus();
                            }

                            fragmentEntity.setMethodCode(MethodEnum.FILTER_PARAMETER.getmMethodCode());
                            fragmentEntity.setFilterParam(mParam);
                            sendLogicToFragment();
                        }

                        @Override
                        public void onCancel() {
                            ivPoint.setRotation(180);
                        }
                    }).onCreate();
        }
    }

    /**
     * 点击筛选按钮
     *
     * @param v
     */
    public void onClickFilterBtn(View v) {
        // Does nothing until a widget exists, which first happens on page selection or after the
        // company fetch. When opening, it restores the current tab's saved filter, or null if none
        // has been confirmed yet.
        if (filterWidget != null) {
            if (filterWidget.isShow()) {
                filterWidget.hide();
                ivPoint.setRotation(180);
            } else {
                filterWidget.show();
                ivPoint.setRotation(360);
                filterWidget.setLastSelectParam(saveParam.get(mCurrentTabIndex));
            }
        }
    }

    /**
     * 查询按钮
     *
     * @param v
     */
    public void onClickSearchBtn(View v) {
        // Only non-empty text is trimmed and searched. Clearing the box is handled by the
        // TextWatcher and by onClidkDelImg instead.
        if (!TextUtils.isEmpty(uEntity.getSearchContent())) {
            uEntity.setSearchContent(uEntity.getSearchContent().trim());
            getDataFromSearchContent();
        }
    }

    /**
     * 角标搜索
     */
    private void getDataFromSearchContent() {
        // Throttles searches: a call within 1000 ms of the last accepted one is dropped. For
        // example, calls at 0 ms and 600 ms send one search, and a call at 1200 ms sends another.
        // validate=false marks the query as user search rather than scan loading.
        if ((System.currentTimeMillis() - reservedTimestamp) > 1000) {
            reservedTimestamp = System.currentTimeMillis();
            KeyboardUtils.hideKeyboard(this);
            uEntity.setShowOrHideUploadBtn(false);
            fragmentEntity.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
            fragmentEntity.setValidate(false);
            fragmentEntity.setSearchContent(uEntity.getSearchContent());
            // Search goes to both tabs, unlike sendLogicToFragment, so each tab can report its hit
            // count back through SET_SEARCH_RESULT.
            sentSearchEventToEveryTab();
        }
    }

    private void sentSearchEventToEveryTab() {
        int size = mTabSparseArray.size();
        for (int i = 0; i < size; i ++) {
            // SparseArray.get returns null for a missing key, so this loop depends on the keys
            // being exactly 0..size-1.
            mTabSparseArray.get(i).onResult(fragmentEntity);
        }
    }

    /**
     * 清除角标上输入的邮件号
     *
     * @param
     */
    public void onClidkDelImg(View v) {
        if (uEntity != null) {
            // Clears the text and searches right away. If the TextWatcher also fires, the second
            // call within 1000 ms is dropped by the throttle.
            uEntity.setSearchContent("");
            getDataFromSearchContent();
        }
    }

    public void onClickScanImg(View v) {
        // A one-off camera scan whose result fills the search box. onActivityResult reads both
        // flags to route it.
        isContinueScanFlag = false;
        isGetMailNoFromCameraFlag = true;
        openCamera();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Both the time stamp and the permission request are skipped for quick repeats, so double
        // taps open at most one capture screen.
        if ((System.currentTimeMillis() - mFirstOpenCameraTime) > 1500) { // 防止连续点击重复打开相机
            mFirstOpenCameraTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(BaseApplication.getmContext(), CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", isContinueScanFlag);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
                    // Request code 101 is the only one onActivityResult handles.
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getmContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 101 is handled. A missing intent or extras bundle is ignored. RESULT_TYPE 1
        // carries a decoded string, 2 shows a decode-failure toast, and other values do nothing.
        if (requestCode == 101) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(TAG, "解析结果:" + result);
                LogUtils.logInfo(TAG, "解析结果:" + result);

                if (isContinueScanFlag) { // 持续扫描
                    // In continuous mode the decoded string is only logged. The current fragment
                    // is asked to reload with validate=true, and the flag is cleared right
                    // afterwards.
                    isValidate = true;
                    getDataFromLocalDb("", isValidate);
                    isValidate = false;
                } else { // 从搜索框或者从车签界面获取扫描结果
                    // Restores continuous mode before routing, so the next scan button press
                    // starts a continuous scan again.
                    isContinueScanFlag = true;
                    if (isGetMailNoFromCameraFlag) { // 从搜索框获取
                        uEntity.setSearchContent(result);
                        isGetMailNoFromCameraFlag = false;
                        // The search is posted 300 ms later rather than run at once, after the
                        // search text has been set on the bound entity.
                        handlerDelay();
                    } else { // 从车签界面获取
                        if (carSignDialog != null) {
                            carSignDialog.setEtText(result);
                        }
                    }
                }
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getmContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(TAG, "二维码解析失败:");
            }
        }
    }

    /**
     * The first call creates the handler and one reusable runnable. Every call, the first
     * included, posts that runnable 300 ms ahead. recyclePageParameters removes pending posts.
     */
    private void handlerDelay() {
        if (delayHandler == null) {
            delayHandler = new Handler();
            delayRunnable = new Runnable() {
                @Override
                public void run() {
                    getDataFromSearchContent();
                }
            };
            delayHandler.postDelayed(delayRunnable, 300);
        } else if (delayHandler != null && delayRunnable != null) {
            delayHandler.postDelayed(delayRunnable, 300);
        }
    }

    /**
     * 获取账号关联的快递公司列表
     */
    private void getExpressList() {
        // Loads the companies linked to this job number, with an operation type derived from
        // mModuleName. The observer hides the loading dialog in both outcomes. Code 4003, as an
        // error code or a response code, opens the token-expired dialog; other failures show the
        // server message.
        CommonApi.getInstance()
            .getExpressListFromUserCode(
                jobNumber,
                "EMPTY",
                ExpressUtils.getOptType(mModuleName),
                new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        hideLoadingDialog();
                        showEmptyView();
                        if (responeThrowable.code == 4003) {
                            showTokenExpiredDialog(responeThrowable.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), responeThrowable.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ArrayList<ExpressNameBean>> response) {
                        hideLoadingDialog();
                        // binding is nulled by recyclePageParameters, so a response that arrives
                        // after finish is dropped here.
                        if (binding == null) {
                            return;
                        }
                        if (response.code == 200) {
                            if (response.data != null && response.data.size() > 0) {
                                expressList = response.data;
                                setUpdateExpressDialogData();
                            } else {
                                ToastUtils.showToast(BaseApplication.getmContext(), "未获取到该账号关联的快递公司！");
                            }
                        } else if (response.code == 4003) {
                            showTokenExpiredDialog(response.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                        }
                    }
                });
    }

    /**
     * The company list is built only once, on the first successful fetch. Codes are compared
     * ignoring case, and codes with no matching constant are skipped. The filter for the shown page
     * is rebuilt in every case so it picks up the fetched companies.
     */
    private void setUpdateExpressDialogData() {
        if (expressTypeList == null && expressList != null && expressList.size() > 0) {
            if (expressTypeList == null) {
                expressTypeList = new ArrayList<>();
            }
            for (ExpressNameBean e : expressList) {
                if (ExpressTypeEnum.YTO.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.YTO);
                } else if (ExpressTypeEnum.ZTO.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.ZTO);
                } else if (ExpressTypeEnum.BAISHITONG.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.BAISHITONG);
                } else if (ExpressTypeEnum.SF.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.SF);
                } else if (ExpressTypeEnum.STO.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.STO);
                } else if (ExpressTypeEnum.EMS.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.EMS);
                } else if (ExpressTypeEnum.TIANTIAN.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.TIANTIAN);
                } else if (ExpressTypeEnum.YUNDA.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.YUNDA);
                } else if (ExpressTypeEnum.DANNIAO.getExpressCode().equalsIgnoreCase(e.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.DANNIAO);
                }
            }
        }
        // For example, before any page selection the index is -1, and tab 0's filter is built.
        initFilterWidget(mCurrentTabIndex < 0 ? 0 : mCurrentTabIndex);
    }

    /**
     * token失效后重新登录
     */
    private void reLoginForOverTimeToken() {
        // Closes every activity SessionManager tracks, then opens the login activity class held in
        // mActivity.
        SessionManager.getInstance().finishAllActivities();
        startActivity(new Intent(this, mActivity.getClass()));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from initPageParameters and dismisses the Bluetooth dialog
        // before releasing fields. recyclePageParameters may already have run from finish; its
        // null checks make a second pass harmless.
        super.onDestroy();
        if (mBtReceiver != null) {
            unregisterReceiver(mBtReceiver);
        }
        if (bleDevdialog != null) {
            bleDevdialog.dismiss();
        }
        recyclePageParameters();
    }

    @Override
    public void finish() {
        // Recycling already at finish releases binding and uEntity early, which is why network
        // callbacks check binding or uEntity before using them.
        super.finish();
        recyclePageParameters();
    }

    /**
     * 页面回收
     */
    private void recyclePageParameters() {
        // Releases page state so late callbacks find nulls instead of stale views. It runs from
        // both finish and onDestroy, and every step is guarded so it can repeat.
        if (binding != null) {
            binding = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
        if (uEntity != null) {
            uEntity = null;
        }
        if (expressList != null) {
            expressList.clear();
            expressList = null;
        }
        if (mDataList != null) {
            mDataList.clear();
            if (mAdapter != null) {
                // The adapter is refreshed after mDataList is emptied and before it is dropped, so
                // the pager no longer reports the old pages.
                mAdapter.notifyDataSetChanged();
                mAdapter = null;
            }
            mDataList = null;
        }
        if (currrentFragmentCallBack != null) {
            currrentFragmentCallBack = null;
        }
        if (carSignDialog != null) {
            carSignDialog.dismiss();
            carSignDialog = null;
        }
        if (mAdapter != null) {
            if (mAdapter.getFragments() != null && mAdapter.getFragments().size() > 0) {
                mAdapter.getFragments().clear();
            }
            mAdapter = null;
        }
        if (scanResultList != null) {
            scanResultList.clear();
            scanResultList = null;
        }
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }
        if (mCommonNaviAdapter != null) {
            mCommonNaviAdapter = null;
        }
        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }
        if (expressTypeList != null) {
            expressTypeList.clear();
            expressTypeList = null;
        }
        if (mPageHashMap != null) {
            mPageHashMap.clear();
            mPageHashMap = null;
        }

        if (mTabSparseArray != null) {
            mTabSparseArray.clear();
            mTabSparseArray = null;
        }
        if (delayHandler != null) {
            // Pending delayed searches are removed before the handler is dropped. Nulling
            // delayRunnable first would pass null here and leave the post queued.
            delayHandler.removeCallbacks(delayRunnable);
            delayHandler = null;
        }

        if (delayRunnable != null) {
            delayRunnable = null;
        }
        // Leaves the EXPRESS_HANDLER_UPLOAD preference false on exit, matching its reset in
        // initPageData.
        SPUtils.saveBooleanValue("EXPRESS_HANDLER_UPLOAD", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 删除指定运单号
     *
     * @param v
     */
    public void clickDelBtn(View v) {
        // Only the method code is set. Which rows are deleted is decided by the current fragment,
        // and the rest of the shared entity keeps its previous values.
        fragmentEntity.setMethodCode(MethodEnum.DELETE_METHOD.getmMethodCode());
        sendLogicToFragment();
    }

    /**
     * 上传运单号
     *
     * @param v
     */
    public void uploadBtnClick(View v) {
        // The keyboard is hidden before the current fragment starts the upload.
        fragmentEntity.setMethodCode(MethodEnum.UPLOAD_METHOD.getmMethodCode());
        hideSoftInput();
        sendLogicToFragment();
    }

    /**
     * 修改快递名称
     *
     * @param view
     */
    public void uploadExpressClick(View view) {
        showExpressDialog();
    }

    /**
     * 点击扫描按钮
     *
     * @param view
     */
    public void scanBtnClick(View view) {
        // The camera takes priority. The bar-gun path first reloads stored numbers for duplicate
        // checks, then asks for location permission before Bluetooth discovery. The last branch is
        // reached only when both switches are closed.
        if (!mobileScanSwithIsClosed) { // true:关闭手机摄像头扫描
            isContinueScanFlag = true;
            openCamera();
        } else if (!barGunScanSwitchIsClosed) {
            getExistScanCodeFromDb();
            showBleDeviceList();
        } else if (mobileScanSwithIsClosed && barGunScanSwitchIsClosed) {
            ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
        }
    }

    public void showUploadBtn(boolean showFlag) {
        if (uEntity != null) {
            uEntity.setShowOrHideUploadBtn(showFlag);
        }
    }

    public void isPageScroll(boolean pageScrollFlag) {
    }

    /**
     * 设置失败列表上的失败数量
     *
     * @param errorNum
     */
    public void setErrorTabNum(int errorNum) {
        // For example, errorNum 3 shows the failed-list title with "(3)", and 0 restores the plain
        // title. The title view is updated directly through the navigator, whose view at index 1
        // is a ClipPagerTitleView from getTitleView. The pager is set to its current index again
        // when the scan tab is not shown.
        if (mDataList != null && mDataList.size() > 1) {
            mDataList.get(1).channelName = errorNum > 0 ? "失败列表" + "(" + errorNum + ")" : "失败列表";
            ((ClipPagerTitleView) mCommonNavigator.getPagerTitleView(1)).setText(mDataList.get(1).channelName);
            uEntity.isSetErrorNumFlag = true;
            if (mCurrentTabIndex != 0) {
                binding.viewpager.setCurrentItem(mCurrentTabIndex);
            }
        }
    }

    public void updateActivityExistList(ArrayList<String> existList) {
        if (existList != null) {
            // Stores the caller's list object itself, and null is ignored. initOrClearAlExistList
            // later clears this same object before replacing it.
            alreadyExistList = existList;
        }
    }

    /**
     * 设置车签
     */
    private void showCarSignDialog() {
        // Both Skip and Confirm start scanning by the same camera/bar-gun priority as
        // scanBtnClick. Confirm first requires a non-empty car sign and saves it under "CAR_SIGN"
        // + jobNumber, the value every new ScanResultModel row records. The scan icon opens a
        // one-off camera scan with isGetMailNoFromCameraFlag left false, so onActivityResult puts
        // the result into this dialog.
        carSignDialog = new MySDCustomDialog(this,
            R.layout.scan_car_sign_layout,
            new int[]{R.id.tv_skip, R.id.tv_confirm, R.id.icon_scan},
            R.id.edt_alert_dialog_content,
            R.id.note,
            new MySDCustomDialog.OnCustomDialogItemClickListener() {
                @Override
                public void OnCustomDialogItemClick(MySDCustomDialog customDialog, View v) {
                    if (v.getId() == R.id.tv_skip) {
                        if (!mobileScanSwithIsClosed) {
                            isContinueScanFlag = true;
                            openCamera();
                        } else if (!barGunScanSwitchIsClosed) {
                            getExistScanCodeFromDb();
                            showBleDeviceList();
                        } else if (mobileScanSwithIsClosed && barGunScanSwitchIsClosed) {
                            ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
                        }
                        carSignDialog.dismiss();

                    } else if (v.getId() == R.id.tv_confirm) {
                        if (TextUtils.isEmpty(carSignDialog.getEtText())) { // 车签号为空时不可确认
                            ToastUtils.showToast(BaseApplication.getmContext(), "请输入车签号!");
                            return;
                        }
                        SPUtils.saveStringValue("CAR_SIGN" + jobNumber, carSignDialog.getEtText()); // 工号对应唯一车签号
                        SPUtils.saveStringValue("CAR_SIGN_SCAN_RESULT", carSignDialog.getNoteString());
                        if (!mobileScanSwithIsClosed) {
                            isContinueScanFlag = true;
                            openCamera();
                        } else if (!barGunScanSwitchIsClosed) {
                            getExistScanCodeFromDb();
                            showBleDeviceList();
                        } else if (mobileScanSwithIsClosed && barGunScanSwitchIsClosed) {
                            ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
                        }
                        carSignDialog.dismiss();

                    } else if (v.getId() == R.id.icon_scan) { // 点击扫一扫获取车签号
                        isContinueScanFlag = false;
                        openCamera();
                    }
                }
            }, false);
        carSignDialog.show();
    }

    /**
     * 获取本地存储的所有运单号
     */
    private void getExistScanCodeFromDb() {
        // Runs only when viewModel is non-null. Clearing first empties the previously stored list
        // object, and then the reference is replaced by a fresh list from the DB.
        if (viewModel != null) {
            initOrClearAlExistList();
            alreadyExistList = getScanCodeFromDb();
        }
    }

    private void initOrClearAlExistList() {
        if (alreadyExistList == null) {
            alreadyExistList = new ArrayList<>();
        } else {
            clearList(alreadyExistList);
        }
    }

    private void clearList(ArrayList<String> list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * 从本地数据库获取本地存储的运单号
     *
     * @return
     */
    public ArrayList<String> getScanCodeFromDb() {
        // Returns the stored numbers for this module and job number, newest id first, or an empty
        // list when none exist; it never returns null.
        ArrayList<String> scanCodeList = new ArrayList<>();
        List<ScanResultModel> nodeModels = DbHelper.getInstance()
            .getDaoSession()
            .getScanResultModelDao()
            .queryBuilder()
            .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
            .orderDesc(ScanResultModelDao.Properties.Id).list();

        if (nodeModels != null && nodeModels.size() > 0) {
            for (ScanResultModel s : nodeModels) {
                scanCodeList.add(s.getExpressScanNo());
            }
        }

        return scanCodeList;
    }

    private void showBleDeviceList() {
        // Location permission is requested before discovery because Android requires it to report
        // nearby Bluetooth devices. Denial shows a toast and no list.
        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                judgementBleAndOpen();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(BaseApplication.getmContext(), "没有授权定位权限，暂时不能使用蓝牙！");
            }
        }, "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * 判断蓝牙是否可用及已经打开
     */
    private void judgementBleAndOpen() {
        // A null default adapter means the device has no Bluetooth. enable() only starts turning
        // the radio on, so the list may open before discovery can find anything.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtils.showToast(BaseApplication.getmContext(), "本机没有找到蓝牙硬件或驱动！");
            return;
        } else {
            // 蓝牙可用
            if (!bluetoothAdapter.isEnabled()) {
                // 蓝牙没有开启，打开蓝牙
                bluetoothAdapter.enable();
            }
            // 蓝牙可用并且打开，显示蓝牙列表
            showBlueToothDeviceList();
        }
    }

    // 弹出蓝牙列表
    private RecyclerView bleRyList;
    private LinearLayout ble_list_progessbar;

    /**
     * On first use it inflates the dialog, shows the device list only if BtDevAdapter already
     * knows devices (otherwise a progress bar), and starts discovery. Found devices arrive through
     * foundDev. Later calls re-show the same dialog and restart discovery.
     */
    private void showBlueToothDeviceList() {
        if (bleDevdialog == null) {
            bleDevdialog = DialogUtils.showDialog(this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View view, AlertDialog.Builder builderDialog) {
                    bleRyList = (RecyclerView) view.findViewById(R.id.select_pistol_recycle_list);
                    ble_list_progessbar = (LinearLayout) view.findViewById(R.id.ble_list_progessbar);
                    bleRyList.setLayoutManager(new LinearLayoutManager(BaseApplication.getmContext()));
                    TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
                    setClickListener(cancel, confirm);
                    bleRyList.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
                    ble_list_progessbar.setVisibility(BtDevAdapter.getDevices() == null || BtDevAdapter.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
                    bleRyList.setAdapter(mBtDevAdapter);
                    // 开始扫描设备
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    dialogView = view;
                }

                private void setClickListener(TextView cancel, TextView confirm) {
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                }
            }, R.layout.select_pistol_layout);
            bleDevdialog.show();
            Window window = bleDevdialog.getWindow();
            // dialogView is captured while the dialog is built, and the shown window takes it as
            // its content view.
            if (dialogView != null) {
                window.setContentView(dialogView);
            }
        } else {
            bleDevdialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    @Override
    public void rightBtnCallBack(View v) { // 输入运单号
        // Any previous dialog is dismissed and replaced, so the positive-button listener always
        // reads from the dialog currently shown.
        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }
        mSDEditDialog = new LableEditDialog(this, false, 5)
            .builder()
            .setTitle("输入运单号")
            .setCancelable(false)
            .setEtHintNote(getResources()
                .getString(R.string.input_mail_no_note))
            .setEtHintNoteColor(getResources()
                .getColor(R.color.btnNotClickOrEtHintColor))
            .setNegativeButton("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
            .setNegativeButtonTextColor(getResources()
                .getColor(R.color.note_font_color))
            .setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String scanContentString = mSDEditDialog.getMsg();
                    // 运单号用/分割时可以识别到正确的运单号(文字格式为全角，因此需要替换)
                    scanContentString = ExpressUtils.replaceSpecialChar(scanContentString.replaceAll("，", ",").replaceAll("/", ","));
                    String[] mailNo = scanContentString.split(",");
                    if (mailNo.length > 0) {
                        if (scanResultList != null) {
                            // Resets the session list, so only repeats within this entry and
                            // numbers in alreadyExistList are skipped.
                            scanResultList.clear();
                        }
                        for (String no : mailNo) {
                            handlerInputMainNo(no.toUpperCase().trim());
                        }
                    }
                }
            }, true, "请输入运单号")
            .setPositiveButtonTextColor(getResources()
                .getColor(R.color.blue));
        mSDEditDialog.show();
    }

    @Override
    public void handlerBleScanData(String scanStr) {
        if (!TextUtils.isEmpty(scanStr)) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            if (InputValidator.checkIsOnlyHasNumAndChar(scanStr)
                    && scanStr.length() > minWaybillLength && scanStr.length() <= maxWaybillLength) {
                if (alreadyExistList.contains(scanStr) || scanResultList.contains(scanStr)) {
                    if (!scanStr.equals(mLastScanRes)) {
                        mLastScanRes = scanStr;
                        ToastUtils.showToast(BaseApplication.getmContext(), "已扫描！");
                        ExpressUtils.playFromRawFile(R.raw.already_scaned);
                    }
                    isValidate = false;
                    return;
                }
                scanResultList.add(scanStr); // 添加到集合
                ExpressUtils.playFromRawFile(R.raw.scan_success);
                if (asynchFlag) {
                    insertAsynchScanDataToLocalDb(scanStr);
                }
                requestValidate(scanStr);
                if (mCurrentTabIndex != 0) {
                    binding.viewpager.setCurrentItem(0);
                }
            } else {
                if (!scanStr.equals(mLastScanRes)) {
                    mLastScanRes = scanStr;
                    ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                    ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
                }
                isValidate = false;
            }
        }
    }

    @Override
    public void foundDev(BluetoothDevice dev) {
        LogUtils.logInfo(TAG, "foundDev()--->" + dev.getName());
        mBtDevAdapter.addDevice(dev);
        if (bleRyList != null)
            bleRyList.setVisibility(View.VISIBLE);
        if (ble_list_progessbar != null)
            ble_list_progessbar.setVisibility(View.GONE);
    }

    /**
     * Skips empty strings and numbers already in scanResultList or alreadyExistList. New numbers
     * follow the bar-gun path without the sounds: record, optional placeholder row, validation,
     * then a switch back to the scan tab.
     */
    private void handlerInputMainNo(String input) {
        if (!TextUtils.isEmpty(input)) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            if (scanResultList.contains(input)) {
                return;
            }

            if (alreadyExistList.contains(input)) {
                return;
            }

            scanResultList.add(input); // 添加到集合
            if (asynchFlag) {
                insertAsynchScanDataToLocalDb(input);
            }
            requestValidate(input);
            if (mCurrentTabIndex != 0) {
                binding.viewpager.setCurrentItem(0);
            }
        }
    }

    /**
     * 异步保存数据
     *
     * @param waybillNo
     */
    private void insertAsynchScanDataToLocalDb(String waybillNo) {
        // Writes a placeholder row, with -100 status fields, blank company data and the current
        // car sign, under this module and job number. When validation returns,
        // insertOrUpdateScanDataToLocalDb finds this row and updates it instead of inserting.
        DbHelper.getInstance()
                .getuScanManager()
                .insertOrReplace(new ScanResultModel(null, mModuleName, SPUtils.getStringValue("CAR_SIGN" + jobNumber), jobNumber, "", -100, "", waybillNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"), "", "", "", "", -100,
                        "", "", "", "", "", -100, 0, "", 0, 0, "", 0, "", ""));
        getDataFromLocalDb("", isValidate);
    }

    /**
     * 验证扫描码
     *
     * @param waybillNo
     */
    private void requestValidate(String waybillNo) {
        // The request body carries the fixed code "21" and a single-element list, so each scan is
        // validated on its own.
        ArrayList<String> waybillNos = new ArrayList<>();
        waybillNos.add(waybillNo); // 一次验证一个运单号
        WaybillNoSatesEntity waybillNoSatesEntity = new WaybillNoSatesEntity("21", waybillNos);
        getWaybillNoState(waybillNoSatesEntity);
    }

    /**
     * 验证邮件号
     *
     * @param obj
     */
    private void getWaybillNoState(WaybillNoSatesEntity obj) {
        // When showLoadingDialog returns false, nothing is sent.
        boolean isNeedShowDialog = showLoadingDialog();
        if (!isNeedShowDialog) {
            return;
        }
        CommonApi.getInstance()
                .getWaybillNoState(
                        new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                                // In synchronous mode the session list is cleared on a network
                                // error, so the failed numbers can be scanned again. In
                                // asynchronous mode the placeholder rows already exist, so the
                                // list is kept.
                                hideLoadingDialog();
                                isValidate = false;
                                if (!asynchFlag && scanResultList != null) {
                                    scanResultList.clear();
                                }
                                ToastUtils.showToast(BaseApplication.getmContext(), responeThrowable.message);
                            }

                            @Override
                            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> response) {
                                hideLoadingDialog();
                                // Clearing isValidate here releases the onMessage gate for the
                                // next scan, whatever the result.
                                isValidate = false;
                                if (response != null && response.code == 200) {
                                    if (response.data != null && response.data.size() > 0) {
                                        insertOrUpdateScanDataToLocalDb(response.data);
                                    }
                                } else if (response.code == 4003) {
                                    showTokenExpiredDialog(response.message);
                                } else {
                                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                                }
                            }
                        },
                        new Gson().toJson(obj));
    }

    /**
     * 插入数据
     *
     * @param
     */
    private void insertOrUpdateScanDataToLocalDb(ArrayList<ValidateExpressBean> validateExpressBeans) {
        // Looks up each validated number by module, job number and waybill number. unique()
        // expects at most one row. A found row (such as an asynchronous placeholder) is updated
        // silently; otherwise the result goes through the dialog-driven insert path.
        if (validateExpressBeans != null && validateExpressBeans.size() > 0) {
            for (ValidateExpressBean v : validateExpressBeans) { // 通过运单号更新数据库数据
                ScanResultModel nodeModel = DbHelper.getInstance()
                        .getDaoSession()
                        .getScanResultModelDao()
                        .queryBuilder()
                        .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                                ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(v.waybillNo))
                        .build()
                        .unique();
                if (nodeModel != null) { // 数据库已经存在该运单号
                    updateLocalDbData(v, nodeModel);
                } else {
                    insertDataToLocalDb(v);
                }

            }
        }
    }


    /**
     * The checks run in this order, so a status code wins over COD or fresh flags; a dispatched
     * parcel lists COD or fresh text in its subtitle instead. Intercept, signed and not-supported
     * only show a dialog and store nothing. Dispatched and not-current-org store only after
     * "再次派件". COD or fresh store after confirmation. Codes 200 and unknown-express store directly,
     * and any other code only shows a toast.
     */
    private void insertDataToLocalDb(ValidateExpressBean v) {
        if (v != null) {
            if (v.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) { // 拦截
                ExpressUtils.playFromRawFile(R.raw.intercept);
                showValidateDialog(v.message, v.expressName + "：" + v.waybillNo);
            } else if (v.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) { // 签收
                ExpressUtils.playFromRawFile(R.raw.signed);
                showValidateDialog(v.message, v.expressName + "：" + v.waybillNo);
            } else if (v.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) { // 暂不支持
                showValidateDialog(v.message, v.expressName + "：" + v.waybillNo);
            } else if (v.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) { // 已派件
                ExpressUtils.playFromRawFile(R.raw.dispatched);
                StringBuilder subTitle = new StringBuilder(v.expressName + "：" + v.waybillNo);
                if (v.codStatus == 1) {
                    subTitle.append("\n" + v.codInfo);
                }
                if (v.freshStatus == 1) {
                    subTitle.append("\n" + v.freshMsg);
                }
                showDialogForDelivery(v, WaybillNoValidateEnum.DISPATCHED.getValidateMessage(), subTitle.toString());
            } else if (v.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
                ExpressUtils.playFromRawFile(R.raw.not_current_outlet_waybil);
                showDialogForDelivery(v, v.message, v.expressName + "：" + v.waybillNo);
            } else if (v.codStatus == 1 || v.freshStatus == 1) { // 代收/到付或者生鲜
                boolean codStatus  = v.codStatus == 1;
                boolean freshStatus = v.freshStatus == 1;
                // For example, codStatus 1 and freshStatus 1 give codInfo, a newline and freshMsg
                // with the COD sound and title. Fresh alone gives just freshMsg with the fresh
                // sound.
                String info = codStatus ? v.codInfo + (freshStatus ? "\n" + v.freshMsg : "")  : v.freshMsg;
                if (codStatus) {
                    ExpressUtils.playFromRawFile(R.raw.cod);
                } else {
                    ExpressUtils.playFromRawFile(R.raw.refresh);
                }
                showCodeDialog(v, codStatus ? "代收/到付" : "生鲜", v.expressName + "：" + v.waybillNo + "\n" + info);
            } else if (v.code == 200 || v.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) { // 可回单或无法识别的快递公司
                insertDataToDb(v);
            } else {
                ToastUtils.showToast(BaseApplication.getmContext(), v.message);
            }
        }
    }

    private void showCodeDialog(final ValidateExpressBean jsonElement,
                                String title,
                                String subTitle) {
        // Stores the row only on the positive button, with the bean's original code. The negative
        // button has an empty label and no action.
        new SDEnsureDialog(this).builder()
                .setTitle(title)
                .setSubTitle(subTitle)
                .setPositiveButton("确定", getResources().getColor(com.uuzuche.lib_zxing.R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        insertDataToDb(jsonElement);
                    }
                })
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void showDialogForDelivery(final ValidateExpressBean jsonElement,
                                       String title,
                                       String subTitle) {
        new SDEnsureDialog(this)
                .builder()
                .setTitle(title)
                .setSubTitle(subTitle)
                .setPositiveButton("再次派件", getResources().getColor(R.color.color_5242FF),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Forcing code 200 makes insertDataToDb store the number as
                                // accepted and request its details, as for a normal pass.
                                jsonElement.code = 200;
                                insertDataToDb(jsonElement);
                            }
                        })
                .setNegativeButton("取消", BaseApplication.getmContext()
                        .getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * For an unknown company, code and COD status are stored as -100 and the message and COD
     * fields as blanks, and no detail request is made. Other codes store the server values and
     * fetch details. The current fragment is then told to reload.
     */
    private void insertDataToDb(ValidateExpressBean v) {
        ScanResultModel nodeModel = new ScanResultModel(null,
                mModuleName,
                SPUtils.getStringValue("CAR_SIGN" + jobNumber),
                jobNumber,
                v.expressName,
                v.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : v.code,
                v.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : v.message,
                v.waybillNo,
                DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"),
                v.expressCode,
                "","","",
                v.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : v.codStatus,
                v.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : v.codCharge,
                v.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : v.codInfo,
                "", "", "", -100, 0, "", 0, v.tipStatus,
                TextUtils.isEmpty(v.tipMsg) ? "" : v.tipMsg,
                v.freshStatus,
                TextUtils.isEmpty(v.freshMsg) ? "" : v.freshMsg,
                "");
        DbHelper.getInstance().getuScanManager().insertOrReplace(nodeModel);
        if (v.code != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
            getWaybillInfor(v.waybillNo, v.expressCode);
        }
        getDataFromLocalDb("", isValidate);
    }

    private void showValidateDialog(String title, String subTitle) {
        // Purely informative: both buttons do nothing, so these statuses never reach the DB on the
        // insert path.
        new SDEnsureDialog(this)
                .builder()
                .setTitle(title)
                .setSubTitle(subTitle)
                .setPositiveButton("确定", BaseApplication.getmContext().getResources().getColor(R.color.blue),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * 更新数据库数据
     *
     * @param v
     * @param nodeModel
     */
    private void updateLocalDbData(ValidateExpressBean v, ScanResultModel nodeModel) {
        // The company name and code are always refreshed. The status, COD, tip and fresh fields
        // change only when v.code > 0, so a non-positive code keeps the placeholder's -100 values.
        // Unlike the insert path, no dialog is shown here, and details are fetched only for code
        // 200.
        nodeModel.setExpressName(v.expressName);
        nodeModel.setExpressCmpCode(v.expressCode);
        if (v.code > 0) {
            nodeModel.setOrderMessage(v.message);
            nodeModel.setOrderCode(v.code);
            nodeModel.setCodCharge(v.codCharge);
            nodeModel.setCodInfo(v.codInfo);
            nodeModel.setCodStatus(v.codStatus);
            nodeModel.setTipStatus(v.tipStatus);
            nodeModel.setTipMsg(v.tipMsg);
            nodeModel.setFreshStatus(v.freshStatus);
            nodeModel.setFreshMsg(v.freshMsg);
        }
        DbHelper.getInstance()
                .getDaoSession()
                .getScanResultModelDao()
                .update(nodeModel);
        if (v.code == 200) {
            getWaybillInfor(v.waybillNo, v.expressCode);
        }
        getDataFromLocalDb("", isValidate);
    }

    /**
     * 获取运单详情
     *
     * @param waybillNo
     * @param cmpCode
     */
    private void getWaybillInfor(final String waybillNo, String cmpCode) {
        // Uses the same loading-dialog gate as validation. A failure just hides the loader and
        // leaves the row without recipient data.
        boolean isNeedShowDialog = showLoadingDialog();
        if (!isNeedShowDialog) {
            return;
        }
        CommonApi.getInstance()
                .getWaybillInfor(
                        new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {
                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse<WaybillInforResponse> response) {
                                hideLoadingDialog();
                                if ((response != null && response.code == 200) && response.data != null) {
                                    updateLocalData(response.data, waybillNo);
                                }
                            }
                        },
                        new Gson().toJson(new WaybillInforRequestEntity(waybillNo, cmpCode)));
    }

    /**
     * 更新本地数据库的数据
     *
     * @param waybillInforBean
     */
    private void updateLocalData(WaybillInforResponse waybillInforBean, String waybillNo) {
        // Finds the row by module, job number and waybill number, marks it with OrderInforCode 200
        // and copies the recipient, VIP and address-change fields. The current fragment reloads
        // even when no row matched.
        if (waybillInforBean != null) {
            ScanResultModel nodeModel = DbHelper.getInstance()
                    .getDaoSession()
                    .getScanResultModelDao()
                    .queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo))
                    .build().unique();
            if (nodeModel != null) {
                nodeModel.setOrderInforCode(200);
                nodeModel.setReceiveAddress(waybillInforBean.recipientAddress);
                nodeModel.setReceiveName(waybillInforBean.recipientMan);
                nodeModel.setReceivePhone(waybillInforBean.recipientMobile);
                nodeModel.setVipStatus(waybillInforBean.vipStatus);
                nodeModel.setChangeAddrStatus(waybillInforBean.changeAddrStatus);
                nodeModel.setChangeAddrMsg(waybillInforBean.changeAddrMsg);
                DbHelper.getInstance()
                        .getDaoSession()
                        .getScanResultModelDao()
                        .update(nodeModel);
            }
        }
        getDataFromLocalDb("", isValidate);
    }

    /**
     * 查询本地数据库的数据
     */
    private void getDataFromLocalDb(String searchContent, boolean isScanLoading) {
        // Reuses the single shared entity. Fields this call does not set, such as filter
        // parameters or express name, keep whatever an earlier command left.
        fragmentEntity.setMethodCode(MethodEnum.SEARCH_METHOD.getmMethodCode());
        fragmentEntity.setValidate(isScanLoading);
        fragmentEntity.setSearchContent(searchContent);
        sendLogicToFragment();
    }

    /**
     * 给Fragment传递数据
     */
    private void sendLogicToFragment() {
        // Delivery is synchronous and reaches only the selected page's fragment. Before the first
        // page selection the callback is null and the command is dropped.
        if (currrentFragmentCallBack != null) {
            currrentFragmentCallBack.onResult(fragmentEntity);
        }
    }

    // 更新本地数据
    private void updateOrderStatus(ArrayList<ValidateExpressBean> cardsList) {
        // Uses the same lookup as insertOrUpdateScanDataToLocalDb but copies only company and COD
        // fields, skips numbers with no row, and sends no reload to the fragment.
        if (cardsList != null && cardsList.size() > 0) {
            for (ValidateExpressBean j : cardsList) { // 通过运单号更新数据库数据
                ScanResultModel nodeModel = DbHelper.getInstance()
                        .getDaoSession()
                        .getScanResultModelDao()
                        .queryBuilder()
                        .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                                ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(j.waybillNo))
                        .build()
                        .unique();
                if (nodeModel != null) { // 数据库已经存在该运单号
                    nodeModel.setExpressName(j.expressName);
                    nodeModel.setExpressCmpCode(j.expressCode);
                    if (j.code > 0) {
                        nodeModel.setOrderMessage(j.message);
                        nodeModel.setOrderCode(j.code);
                        nodeModel.setCodCharge(j.codCharge);
                        nodeModel.setCodInfo(j.codInfo);
                        nodeModel.setCodStatus(j.codStatus);
                    }
                    DbHelper.getInstance()
                            .getDaoSession()
                            .getScanResultModelDao().update(nodeModel);
                }
            }
        }
    }

    /**
     * 选择快递公司
     */
    private void showExpressDialog() {
        // Available only after the first successful company fetch has filled expressTypeList. A
        // choice sends UPDATE_EXPRESS_METHOD with the chosen name and code to the current
        // fragment; which rows change is up to the fragment. Title visibility 8 is the value of
        // View.GONE.
        if (expressTypeList != null && expressTypeList.size() > 0) {
            new BottomItemDialog<ExpressTypeEnum>(this)
                    .build()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("选择快递公司", ContextCompat.getColor(BaseApplication.getmContext(), R.color.black), 16)
                    .setTitleVisibility(8)
                    .addItems(expressTypeList, new BottomItemDialog.ItemSelectCallback() {
                        @Override
                        public void onSelect(String strItem, int whichItem) {
                            ExpressTypeEnum e = expressTypeList.get(whichItem);
                            fragmentEntity.setMethodCode(MethodEnum.UPDATE_EXPRESS_METHOD.getmMethodCode());
                            fragmentEntity.setExpressName(e.getName());
                            fragmentEntity.setExpressCode(e.getExpressCode());
                            sendLogicToFragment();
                        }
                    }, 16)
                    .setItemHeight(185)
                    .show();
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "未获取到用户绑定的快递公司信息!");
        }
    }

    @Override
    public synchronized void onMessage(MessageEvent msg) {
        super.onMessage(msg);
        String matchStr = (String) msg.getObject();
        if (InputValidator.checkIsOnlyHasNumAndChar(matchStr) && matchStr.length() > 8 && matchStr.length() <= 50) {
            binding.searchEt.clearFocus();
            LogUtils.logInfo(TAG, DeviceUtils2.getBuildBrandModel() + " 扫描得到的数据:" + msg.getObject());
            if (asynchFlag) {
                handlerBleScanData((String) msg.getObject());
            } else {
                if (!isValidate) {
                    isValidate = true;
                    handlerBleScanData((String) msg.getObject());
                }
            }
        } else {
            // Invalid input is debounced by lastScanResult, which is separate from mLastScanRes,
            // so holding the trigger on a bad code does not replay the sound.
            if (!(matchStr.equals(lastScanResult))) {
                lastScanResult = matchStr;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
            }
        }
    }

    /**
     * 收起键盘
     */
    private void hideSoftInput() {
        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        }
    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> activityEntity) {
        // Routes a fragment's message by its method code to the matching handler. Unknown codes
        // and null entities are ignored.
        if (activityEntity != null) {
            if (activityEntity.getMethodCode() == MethodEnum.IS_PAGE_SCROLL.getmMethodCode()) {
                isPageScroll(activityEntity.isPageScroll());
            } else if (activityEntity.getMethodCode() == MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode()) {
                showUploadBtn(activityEntity.isShowUploadBtn());
            } else if (activityEntity.getMethodCode() == MethodEnum.SET_ERROR_NUM.getmMethodCode()) {
                setErrorTabNum(activityEntity.getErrorTabNum());
            } else if (activityEntity.getMethodCode() == MethodEnum.UPDATE_LOCAL_EXIST_DATA.getmMethodCode()) {
                updateActivityExistList(activityEntity.getLocalExistList());
            } else if (activityEntity.getMethodCode() == MethodEnum.SET_SEARCH_RESULT.getmMethodCode()) { // 判断是否需要跳转ViewPager
                setViewPagerContent(activityEntity);
            }
        }
    }

    /**
     * Waits until both tabs have reported counts for a search, then moves to the tab that has
     * results. For example, on the scan tab with 2 failed-list hits it opens the failed list, and
     * on the failed list with 0 hits while the scan tab has 5, it returns to the scan tab. Both
     * slots are then cleared so the next search pairs fresh reports.
     */
    private void setViewPagerContent(ActivityHandlerEventEntity<String> activityEntity) {
        if (activityEntity.getCurrentTabIndex() == 0) {
            mScanListEntity = activityEntity;
        } else if (activityEntity.getCurrentTabIndex() == 1) {
            mErrorListEntity = activityEntity;
        }
        if (mScanListEntity != null && mErrorListEntity != null) {
            if (mCurrentTabIndex == 0) {
                if (mErrorListEntity.getSearchDataNum() > 0) { // 如果失败列表中搜索结果数大于0条则跳转到失败列表
                    binding.viewpager.setCurrentItem(1);
                }
            } else { // 失败列表无结果而扫描列表有结果时，跳到第一个ViewPager
                if (mErrorListEntity.getSearchDataNum() == 0 && mScanListEntity.getSearchDataNum() > 0) {
                    binding.viewpager.setCurrentItem(0);
                }
            }
            mErrorListEntity = null;
            mScanListEntity = null;
        }
    }
}
