/*
 * Shows the current user's locally stored scan records for one module as a checkable list, checks
 * them against remote services, and uploads them as appointed-delivery data. getDataFromDb and
 * getLocalDataFromFilterParameter read greenDAO rows filtered by module name and job number into
 * mList and the adapter. When isValidate is set, the same pass queues unchecked numbers and
 * info-less rows for requestValidateWaybillNo, whose responses write back to the database.
 * Uploading runs collectUploadData, then a chain of confirmation dialogs stepped by codIndex
 * through handlerCodeNote, then uploadData in chunks of 40; rows that upload successfully are
 * deleted and the list is reloaded. The host activity drives the page through onResult and
 * receives state changes through a single reused ActivityHandlerEventEntity.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.SDEnsureDialog;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryAreaItemBean;
import com.talnelin.network.common.api.bean.HomeErrorCornerExpressBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ChooseDeliveryPersonActivity;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.databinding.FragmentAppointDeliveryBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentAppointDeliveryEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.entity.MethodEnum;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 指派工单扫描
 */
public class AppointDeliveryFragment extends MvvmFragment<FragmentAppointDeliveryBinding, MvvmBaseViewModel> implements ObjectCallback<FragmentHandlerEventEntity> {
    /**
     * Log tag used by the LogUtils calls in the search and query paths.
     */
    private static final String TAG = "AppointDeliveryFragment";

    private Activity mActivity;
    public View signDialogView = null;
    public Dialog signDialog;
    private RecyclerView signRyList;
    private CustomeSignAdapter mCustomeAdapter;
    /**
     * Filled once in initPageData with nine carrier types and cleared in recyclePageParameters.
     */
    private ArrayList<ExpressTypeEnum> expressTypeList;
    private ArrayList<AddressItemViewViewModel> mUploadList;
    /**
     * Waybill numbers whose status is UN_VALIDATE, gathered during a load only while isValidate is
     * true; requestValidate sends each one in its own state request.
     */
    private ArrayList<String> noValidateList;
    /**
     * Every scan number seen by a load, kept free of duplicates by contains checks.
     * initOrClearAlExistList only creates it and never empties it, so it survives reloads. Numbers
     * leave it only when their rows are deleted. It is sent to the activity as the local-exist
     * list.
     */
    private ArrayList<String> alreadyExistList;
    /**
     * The host activity cast to ValueCallback2, set in both onAttach and onViewCreated;
     * sendEventToActivity does nothing once recyclePageParameters has nulled it.
     */
    private ValueCallback2 mActivityCallBack;
    /**
     * One event object reused for every message to the activity. Each send overwrites the method
     * code and the related field before calling onValue, so a value set for an earlier method code
     * can still be present.
     */
    private ActivityHandlerEventEntity activityHandlerEventEntity;
    /**
     * Rows whose orderInforCode is -100 and whose status is NORMAL; each gets one getWaybillInfor
     * request.
     */
    private ArrayList<ScanResultModel> noInforList;
    private ScansListRecyclerViewAdapter mAdapter;
    /**
     * The rows currently on screen, rebuilt from the database on each load. It is also the source
     * for upload, delete and carrier changes, so those act on what the filters and search
     * currently show.
     */
    private ArrayList<AddressItemViewViewModel> mList;
    /**
     * Number of checked rows, moved by check events and reset to 0 on every load; while it is
     * above 0 the header shows "已勾选" with this count instead of "待上传" with the row total.
     */
    public int mItemCount;
    /**
     * Page state bound to the layout in setPageData: deliverer name and code, car sign, filters,
     * search text and the isClickUploadAll flag. Many methods null-check it because
     * recyclePageParameters sets it to null.
     */
    private FragmentAppointDeliveryEntity uEntity;
    /**
     * Maps expressCode to thirdNumber, filled by getDeliveryAreaData.
     */
    private HashMap<String, String> mDeliveryAreaArrayMap;
    /**
     * Time of the last accepted camera open; openCamera ignores any call made within 1500 ms of
     * it.
     */
    private long mFirstOpenCameraTime;
    /**
     * The only confirmation dialog of the flagged-item chain; each show method dismisses the
     * previous one before it builds a new one.
     */
    private SDEnsureDialog codDialog;
    /**
     * Message texts for flagged items, in the same order as mUploadCodList; codIndex selects the
     * one shown.
     */
    private ArrayList<String> noteList;
    /**
     * Request entities to upload. Plain items are added during collection, and flagged items are
     * added as the user confirms them in the dialogs.
     */
    private ArrayList<ScanRequestEntity> mNorUploadList;
    /**
     * Items that need a confirmation dialog: cod, tip, vip or changed-address flag equal to 1, or
     * status DISPATCHED.
     */
    private ArrayList<AddressItemViewViewModel> mUploadCodList;
    /**
     * Maps full note text to its item, so a dialog button can find the item behind
     * noteList.get(codIndex).
     */
    private HashMap<String, AddressItemViewViewModel> codArrayMap;
    /**
     * Number of flagged items; handlerCodeNote ends the dialog chain when codIndex reaches this
     * value.
     */
    private int codLength;
    /**
     * isContainYtoOrder sets this during collection, and it is reset after a toast reports it.
     */
    private boolean isContainYtoAndCarSignEmpty = false;//圆通&&到付 && 车签号为空 请过滤掉这部分数据
    /**
     * Read once when the fragment is constructed. Every query and delete also filters on it
     * together with mModuleName, so rows saved under another job number never appear or get
     * removed.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private String mChannelId;
    private String mTabName;
    /**
     * Used as the TabName column value in every database query; initArguments replaces this
     * default with the bundle value, or with "" when the key is missing.
     */
    private String mModuleName="指派扫描";
    /**
     * Returned by getPageName; initArguments sets it to the tab name, and onViewCreated then
     * overwrites it with a fixed string.
     */
    private String mFragmentTag;
    /**
     * 接收从页面跳转时候的数据
     */
    protected static final String BUNDLE_KEY_PARAM_CHANNEL_ID = "bundle_key_param_channel_id";
    protected static final String BUNDLE_KEY_PARAM_CHANNEL_NAME = "bundle_key_param_channel_name";
    protected static final String BUNDLE_KEY_PARAM_MODULE_NAME = "bundle_key_param_module_name";
    /**
     * 是否开启持续扫码模式
     */
    private boolean isContinueScanFlag = true;

    /**
     * 是否包含异常件
     */
    private boolean isContainErrorOrder = false;
    /**
     * 是否去校验状态
     */
    private boolean isValidate = true;
    /**
     * Index into noteList of the dialog being shown; handlerCodeNote advances it and resets it to
     * 0 when the chain ends, and recyclePageParameters also resets it.
     */
    private int codIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appoint_delivery;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initArguments() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mChannelId = getArguments().getString(BUNDLE_KEY_PARAM_CHANNEL_ID, "");
            mTabName = getArguments().getString(BUNDLE_KEY_PARAM_CHANNEL_NAME, "");
            mModuleName=getArguments().getString(BUNDLE_KEY_PARAM_MODULE_NAME,"");
            mFragmentTag=mTabName;
        }
    }

    /**
     * Shows the error message except for code 4003, which this handler ignores without a toast.
     */
    private void handlerFaliue(ExceptionHandle.ResponeThrowable e) {
        if (e.code != 4003)
            ToastUtils.showToast(getActivity(), e.message);
    }

    /**
     * Puts the three strings into the argument bundle under the keys that initArguments reads
     * back.
     */
    public static AppointDeliveryFragment newInstance(String channelId, String channelName,String moduleName) {
        Bundle args = new Bundle();
        AppointDeliveryFragment fragment = new AppointDeliveryFragment();
        args.putString(BUNDLE_KEY_PARAM_CHANNEL_ID, channelId);
        args.putString(BUNDLE_KEY_PARAM_CHANNEL_NAME, channelName);
        args.putString(BUNDLE_KEY_PARAM_MODULE_NAME,moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return mFragmentTag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the tab-name value set in initArguments, so getPageName returns this fixed
        // string from here on.
        mFragmentTag="ScanListFragment";
        mActivityCallBack = (ValueCallback2) getActivity();
        setPageData();
    }

    /**
     * Order matters: the adapter and uEntity must exist before setListener and initPageData,
     * because the first load writes into both and sends events that read uEntity.
     */
    private void setPageData() {
        binding.listview.setHasFixedSize(true);
        binding.listview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ScansListRecyclerViewAdapter(mTabName,mModuleName);
        binding.listview.setAdapter(mAdapter);
        uEntity = new FragmentAppointDeliveryEntity();
        uEntity.mTabName = mTabName;
        // Load-more is off because the whole list comes from the database; pull-to-refresh runs
        // validateWaybill instead.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // Binds this fragment as presenter, so layout click handlers call the public methods such
        // as uploadAllData and showModuleDialog.
        binding.setPresenter(this);
        binding.setPageEntity(uEntity);
        // Starts in the empty state; a load that finds rows switches to content.
        showEmptyView();
        setListener();
        initPageData();
    }

    /**
     * Builds the carrier list and event entity only on first call, but reloads from the database
     * every time.
     */
    private void initPageData() {
        if (expressTypeList == null) {
            expressTypeList = new ArrayList<>();
            expressTypeList.add(ExpressTypeEnum.YTO);
            expressTypeList.add(ExpressTypeEnum.YUNDA);
            expressTypeList.add(ExpressTypeEnum.ZTO);
            expressTypeList.add(ExpressTypeEnum.BAISHITONG);
            expressTypeList.add(ExpressTypeEnum.STO);
            expressTypeList.add(ExpressTypeEnum.SF);
            expressTypeList.add(ExpressTypeEnum.DANNIAO);
            expressTypeList.add(ExpressTypeEnum.TIANTIAN);
            expressTypeList.add(ExpressTypeEnum.EMS);
        }
        // Created before getDataFromDb because the load sends page-count and exist-list events
        // through it.
        if (activityHandlerEventEntity == null)
            activityHandlerEventEntity = new ActivityHandlerEventEntity();
        getDataFromDb();
    }

    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh turns validation back on so the reload re-queues unchecked rows;
                // the spinner stops in finishListReFresh once requests finish or there is nothing
                // to request.
                validateWaybill();
            }
        });

        binding.listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE clears the scroll flag and any other state sets it, so the flag is true
                // while dragging or settling; the activity is told after every state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    uEntity.setScrollFlag(false);
                else {
                    if (uEntity != null && !uEntity.isScrollFlag())
                        uEntity.setScrollFlag(true);
                }
                if (activityHandlerEventEntity != null) {
                    activityHandlerEventEntity.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    activityHandlerEventEntity.setPageScroll(uEntity.isScrollFlag());
                    sendEventToActivity();
                }
            }
        });
    }

    /**
     * 向activity通信
     */
    private void sendEventToActivity() {
        // No-op after recyclePageParameters has nulled the callback.
        if (mActivityCallBack != null) {
            mActivityCallBack.onValue(activityHandlerEventEntity);
        }
    }

    /**
     * 无信息数据
     * 已存在数据校验
     * 快递公司校验
     */
    private void validateWaybill() {
        // Forces the next filtered load to collect unchecked and info-less rows and request them.
        isValidate = true;
        getLocalDataFromFilterParameter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Push-failure counts are fetched each time the page becomes visible, not only once.
        if (isVisibleToUser) {
            getPushFailData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before a network call on this page can call showLoadingDialog.
        initLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called here and again from onDestroy; on the second pass every field is already null and
        // each release step is skipped.
        recyclePageParameters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus 总线
        EventBus.getDefault().unregister(this);
        // Releases page state after unregistering, so a late EventBus event cannot reach the
        // nulled fields.
        recyclePageParameters();
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String netType) {
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        // No view model is used; setPageData binds this fragment and uEntity directly.
        return null;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * 弹出日期选择器
     *
     * @param view
     * @param isBegin 是否是开始时间
     */
    public void showYearMonthDayPicker(final View view, final boolean isBegin) {

        // Starts from the date shown in the clicked TextView; when parseDate returns null for that
        // text, today is used instead.
        int[] ymd = DateUtils.parseDate(((TextView) view).getText().toString().trim());
        if (ymd == null) {
            ymd = DateUtils.parseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        }

        final DatePicker picker = new DatePicker(getActivity());

        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(BaseApplication.getmContext(), 10));
        // Today is the upper bound of the range, so a future date cannot be picked.
        int[] currentYmd = DateUtils.parseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));

        //设置日期选择范围
        picker.setRangeEnd(currentYmd[0],currentYmd[1],currentYmd[2]);
        // The range starts on January 1st ten years before the selected year; for a selected year
        // Y the first choice is Y-10, month 1, day 1.
        picker.setRangeStart(ymd[0] - 10, 1, 1);
        picker.setSelectedItem(ymd[0], ymd[1], ymd[2]);

        picker.setResetWhileWheel(false);
        picker.setLineSpaceMultiplier(3);
        picker.setTextSize(14);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setTopLineColor(getResources().getColor(R.color.blue));
        picker.setLabelTextColor(getResources().getColor(R.color.blue));
        picker.setTextColor(getResources().getColor(R.color.blue));
        picker.setDividerColor(getResources().getColor(R.color.blue));
        picker.setDividerRatio(0);
        picker.setTitleText(isBegin ? "开始日期" : "截止日期");
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                ((TextView) view).setText(year + "-" + month + "-" + day);
                // The TextView and uEntity take the picked date before any check, so an invalid
                // range is reported by toast but still kept.
                if (isBegin) {
                    String time = year + "-" + month + "-" + day;
                    uEntity.setStartTime(time);
                    // An end time still equal to its placeholder text means no end date was chosen
                    // yet. isFirstBigger(end, start) being false means the start is after the end.
                    if ("截止日期".equalsIgnoreCase(uEntity.getEndTime())) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "请选择截止日期!");
                        return;
                    }
                    if (!DateUtils.isFirstBigger(uEntity.getEndTime(), uEntity.getStartTime())) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "开始时间不能大于截止时间!");
                        return;
                    }
                } else {
                    String time = year + "-" + month + "-" + day;
                    uEntity.setEndTime(time);
                    if ("开始日期".equalsIgnoreCase(uEntity.getStartTime())) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "请选择开始日期!");
                        return;
                    }
                    if (!DateUtils.isFirstBigger(uEntity.getEndTime(), uEntity.getStartTime())) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "截止时间不能小于开始时间!");
                        return;
                    }
                }
            }
        });
        // 监听时间滚轮滑动
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            // While wheels turn, the title shows the date being selected in place of the start or
            // end label.
            @Override
            public void onYearWheeled(int index, String year) {
                String time = year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                picker.setTitleText(time);

            }

            @Override
            public void onMonthWheeled(int index, String month) {
                String time = picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay();
                picker.setTitleText(time);
            }

            @Override
            public void onDayWheeled(int index, String day) {
                String time = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day;
                picker.setTitleText(time);
            }
        });
        picker.show();
    }


    /**
     * 选择开始日期
     */
    public void showStartDatePicker(View view) {
        showYearMonthDayPicker(view, true);
    }


    /**
     * 选择截止日期
     */
    public void showEndDatePicker(View view) {
        showYearMonthDayPicker(view, false);
    }


    /**
     * 上传全部
     *
     * @param view
     */
    public void uploadAllData(View view) {
        // The deliverer must be chosen first. isClickUploadAll makes collectUploadData take every
        // valid row, not just checked ones.
        if (showSelectDeliveryNote())
            return;
        if (mList != null && mList.size() > 0) {
            uEntity.isClickUploadAll = true;
            collectUploadData();
        } else
            ToastUtils.showToast(getActivity(), "没有数据不能上传！");
    }

    /**
     * Returns true, which blocks the caller, when no deliverer name is set.
     */
    private boolean showSelectDeliveryNote() {
        if (uEntity != null && TextUtils.isEmpty(uEntity.getDeliveryName())) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请选择派件员！");
            return true;
        }
        return false;
    }

    /**
     * 格式化数据收集
     */
    private void collectUploadData() {
        // Checked again because collectUploadData is also reached from onResult's UPLOAD_METHOD
        // without going through uploadAllData.
        if (showSelectDeliveryNote())
            return;
        // The operation type comes from the module name, unless the user picked "到派合一" in
        // showModuleDialog, which then takes precedence.
        String otpModuleName = ExpressUtils.getOptType(mModuleName);
        if ("到派合一".equals(uEntity.getSelectModuleName()))
            otpModuleName = ExpressUtils.getOptType(uEntity.getSelectModuleName());
        if (mList != null && mList.size() > 0) {
            // Empties the two upload lists so a previous collection does not leak into this one.
            initOrClearUploadRelativeList();
            for (AddressItemViewViewModel itemViewModel : mList) {
                // A row is skipped when its status is neither NORMAL nor DISPATCHED, or when it is
                // unchecked outside upload-all mode. Example: an unchecked row with a bad status
                // in checked mode is skipped by the second test.
                if (itemViewModel.orderStatus != WaybillNoValidateEnum.NORMAL.getValidateCode() && itemViewModel.orderStatus != WaybillNoValidateEnum.DISPATCHED.getValidateCode() || (!itemViewModel.isSubCheck() && !uEntity.isClickUploadAll)) {
                    // Only a row skipped for its status, and either checked or in upload-all mode,
                    // counts as an error row; an unchecked row skipped in checked mode does not
                    // set the flag.
                    if (!(!itemViewModel.isSubCheck() && !uEntity.isClickUploadAll) && !isContainErrorOrder) {
                        isContainErrorOrder = true;
                    }
                    continue;
                }
                // In arrive-and-deliver mode, YTO rows without a car sign are left out; for other
                // rows that mode copies the car sign into the row.
                if (isContainYtoOrder(itemViewModel))
                    continue;
                // Any of the four flags equal to 1, or DISPATCHED status, sends the item through a
                // confirmation dialog; otherwise a request entity carrying the deliverer name and
                // empCode is built at once.
                if (itemViewModel.codStatus == 1 || itemViewModel.tipStatus == 1 || itemViewModel.vipStatus == 1 || itemViewModel.changeAddrStatus == 1||itemViewModel.orderStatus==WaybillNoValidateEnum.DISPATCHED.getValidateCode())
                    mUploadCodList.add(itemViewModel);
                else
                    mNorUploadList.add(new ScanRequestEntity(itemViewModel, otpModuleName, uEntity.getDeliveryName(), uEntity.empCode));
            }

            //仅有无法上传的数据
            if (mNorUploadList.size() == 0 && mUploadCodList.size() == 0) {
                if (isContainYtoAndCarSignEmpty) {
                    ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.car_sign_note));
                } else if (isContainErrorOrder) {
                    ToastUtils.showToast(BaseApplication.getmContext(), "存在异常件不能上传,请下滑界面校验！");
                }
                // Nothing could be uploaded: after the most specific toast, all per-upload flags
                // are reset so the next attempt starts clean.
                isContainYtoAndCarSignEmpty = false;
                uEntity.isClickUploadAll = false;
                isContainErrorOrder = false;
                return;
            }
            //代收 或者 普件
            if (mUploadCodList.size() > 0) {
                // Plain items wait in mNorUploadList and go up together with confirmed flagged
                // items when handlerCodeNote finishes the chain.
                showCodOrderNote(otpModuleName, mNorUploadList, mUploadCodList);
                return;

            } else if (mNorUploadList.size() > 0) {
                uploadData(mNorUploadList);
                return;
            }
        } else {
            uEntity.isClickUploadAll = false;
            ToastUtils.showToast(getActivity(), "没有数据不能上传！");
        }
    }

    /**
     * 显示代收公司运单提示
     */
    private void showCodOrderNote(String otpModuleName, ArrayList<ScanRequestEntity> mNorUploadList, ArrayList<AddressItemViewViewModel> mUploadCodList) {
        // Builds one note per flagged item, then opens the dialog for the item at codIndex.
        // Example: a cod item that is also vip gives "name：number", then a line with codInfo, then
        // "精准电联".
        codLength = mUploadCodList.size();
        if (noteList != null)
            noteList.clear();
        else
            noteList = new ArrayList<>();
        if (codArrayMap != null)
            codArrayMap.clear();
        else
            codArrayMap = new HashMap<>();
        // Notes are rebuilt from scratch each time, so noteList and codArrayMap always match the
        // current mUploadCodList.
        for (AddressItemViewViewModel itemViewModel : mUploadCodList) {
            StringBuilder sb = new StringBuilder();
            // The carrier name is the prefix when known; otherwise the prefix is "运单号：".
            sb.append(TextUtils.isEmpty(itemViewModel.expressName) ? "运单号：" : itemViewModel.expressName + "：").append(itemViewModel.scanCode);
            // The branches overlap on purpose: a cod note lists every other flag, a tip note adds
            // changed address and vip, and the last branch handles changed address or vip alone.
            if (itemViewModel.codStatus == 1) {
                sb.append("\n").append(TextUtils.isEmpty(itemViewModel.codInfo) ? "" : itemViewModel.codInfo);
                if (itemViewModel.changeAddrStatus == 1)
                    sb.append("\n改址：" + itemViewModel.changeAddrMsg);
                if (itemViewModel.vipStatus == 1)
                    sb.append("\n精准电联");
                if (itemViewModel.tipStatus == 1)
                    sb.append("\n" + itemViewModel.tipMsg);
            } else if (itemViewModel.tipStatus == 1) {
                sb.append("\n" + itemViewModel.tipMsg);
                if (itemViewModel.changeAddrStatus == 1)
                    sb.append("\n改址：" + itemViewModel.changeAddrMsg);
                if (itemViewModel.vipStatus == 1)
                    sb.append("\n精准电联");
            } else if (itemViewModel.changeAddrStatus == 1 || itemViewModel.vipStatus == 1) {
                if (itemViewModel.changeAddrStatus == 1)
                    sb.append("\n改址：" + itemViewModel.changeAddrMsg);
                if (itemViewModel.vipStatus == 1)
                    sb.append("\n精准电联");
            }
            // The full note text is the key, so the dialog can get its item back from the
            // displayed string.
            codArrayMap.put(sb.toString(), itemViewModel);
            noteList.add(sb.toString());
        }
        if (noteList.size() > 0) {
            // Chooses the dialog for the current item: DISPATCHED gets the already-dispatched
            // dialog, tip or cod gets the cod dialog titled by the cod flag, and any other flag
            // gets the vip and changed-address dialog.
            AddressItemViewViewModel itemViewModel = codArrayMap.get(noteList.get(codIndex));
            if (codDialog == null) {
                if (itemViewModel.orderStatus==WaybillNoValidateEnum.DISPATCHED.getValidateCode()){
                    showDialogForDelivery(mNorUploadList);
                }else {
                    if (itemViewModel.tipStatus == 1 || itemViewModel.codStatus == 1)
                        showCodNoteDialog(mNorUploadList, itemViewModel.codStatus == 1 ? true : false);
                    else
                        showVipAndChangeAddressDialog(mNorUploadList);
                }
            } else {
                if (itemViewModel.orderStatus==WaybillNoValidateEnum.DISPATCHED.getValidateCode()){
                    showDialogForDelivery(mNorUploadList);
                }else {
                    if (itemViewModel.tipStatus == 1 || itemViewModel.codStatus == 1)
                        showCodNoteDialog(mNorUploadList, itemViewModel.codStatus == 1 ? true : false);
                    else
                        showVipAndChangeAddressDialog(mNorUploadList);
                }
            }
        }
    }


    /**
     * 精准电联改址弹框
     *
     * @param mNorUploadList
     */
    private void showVipAndChangeAddressDialog(ArrayList<ScanRequestEntity> mNorUploadList) {
        // Only the confirm button acts, and the dialog cannot be cancelled, so this item is always
        // added before the chain moves on.
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        // Subtitle is the note for the current codIndex, so dialogs follow the order of
        // mUploadCodList.
        codDialog = new SDEnsureDialog(getActivity()).builder().setTitle(getResources().getString(R.string.over_time_dialog_title)).setSubTitle(noteList.get(codIndex)).setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        codDialog.setPositiveButton("确定", BaseApplication.getmContext().getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpModuleName = ExpressUtils.getOptType(mModuleName);
                if ("到派合一".equals(uEntity.getSelectModuleName()))
                    otpModuleName = ExpressUtils.getOptType(uEntity.getSelectModuleName());
                // The operation type is recomputed on click, so a module change made while the
                // dialog is open still applies.
                AddressItemViewViewModel viewModel = codArrayMap.get(noteList.get(codIndex));
                if (viewModel != null) {
                    mNorUploadList.add(new ScanRequestEntity(viewModel, otpModuleName, uEntity.getDeliveryName(), uEntity.empCode));
                    handlerCodeNote(codLength, mNorUploadList, noteList);
                }
            }
        }).setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        codDialog.setCancelable(false);
        codDialog.show();
    }

    /**
     * 已做派件
     *
     * @param mNorUploadList
     */
    private void showDialogForDelivery(ArrayList<ScanRequestEntity> mNorUploadList) {
        // "再次派件" adds the already-dispatched item to the upload; "取消" leaves it out but still
        // moves to the next item.
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        codDialog = new SDEnsureDialog(getActivity()).builder().setTitle("已做派件").setSubTitle(noteList.get(codIndex)).setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        codDialog.setPositiveButton("再次派件", BaseApplication.getmContext().getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpModuleName = ExpressUtils.getOptType(mModuleName);
                if ("到派合一".equals(uEntity.getSelectModuleName()))
                    otpModuleName = ExpressUtils.getOptType(uEntity.getSelectModuleName());
                AddressItemViewViewModel viewModel = codArrayMap.get(noteList.get(codIndex));
                if (viewModel != null) {
                    mNorUploadList.add(new ScanRequestEntity(viewModel, otpModuleName, uEntity.getDeliveryName(), uEntity.empCode));
                    handlerCodeNote(codLength, mNorUploadList, noteList);
                }
            }
        }).setNegativeButton("取消", BaseApplication.getmContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping still advances codIndex; without this the chain would stop and nothing
                // would upload.
                handlerCodeNote(codLength, mNorUploadList, noteList);
            }
        });
        codDialog.setCancelable(false);
        codDialog.show();
    }

    /**
     * The title is "代收/到付" for cod items and the resource title for tip-only items; confirm adds
     * the item, cancel skips it, and both advance the chain.
     */
    private void showCodNoteDialog(ArrayList<ScanRequestEntity> mNorUploadList, boolean isCodOrder) {
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        codDialog = new SDEnsureDialog(getActivity()).builder().setTitle(isCodOrder ? "代收/到付" : getResources().getString(R.string.over_time_dialog_title)).setSubTitle(noteList.get(codIndex)).setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        codDialog.setPositiveButton("确定上传", BaseApplication.getmContext().getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpModuleName = ExpressUtils.getOptType(mModuleName);
                if ("到派合一".equals(uEntity.getSelectModuleName()))
                    otpModuleName = ExpressUtils.getOptType(uEntity.getSelectModuleName());
                AddressItemViewViewModel viewModel = codArrayMap.get(noteList.get(codIndex));
                if (viewModel != null) {
                    mNorUploadList.add(new ScanRequestEntity(viewModel, otpModuleName, uEntity.getDeliveryName(), uEntity.empCode));
                    handlerCodeNote(codLength, mNorUploadList, noteList);
                }
            }
        }).setNegativeButton("取消上传", BaseApplication.getmContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerCodeNote(codLength, mNorUploadList, noteList);
            }
        });
        codDialog.setCancelable(false);
        codDialog.show();
    }

    private void handlerCodeNote(int codLength, ArrayList<ScanRequestEntity> mNorUploadList, ArrayList<String> noteList) {
        // Advances to the next flagged item. Example: with three flagged items, dialogs are shown
        // at indexes 0, 1 and 2, and the third answer makes codIndex 3, equal to codLength.
        codIndex++;
        if (codIndex == codLength) {
            // End of chain: plain items and the confirmed flagged items are uploaded in one
            // uploadData call.
            if (mNorUploadList != null && mNorUploadList.size() > 0)
                uploadData(mNorUploadList);
            if (isContainErrorOrder)
                ToastUtils.showToast(getActivity(), "存在异常件不能上传,请下滑界面校验！");
            isContainErrorOrder = false;
            uEntity.isClickUploadAll = false;
            // The index is reset before reloading so the next collection starts its dialogs at the
            // first note.
            codIndex = 0;
            getDataFromDb();
        } else {
            AddressItemViewViewModel itemViewModel = codArrayMap.get(noteList.get(codIndex));
            // Chooses the next dialog by the same rules as showCodOrderNote.
            if (itemViewModel.orderStatus==WaybillNoValidateEnum.DISPATCHED.getValidateCode()){
               showDialogForDelivery(mNorUploadList);
            }else {
                if (itemViewModel.tipStatus == 1 || itemViewModel.codStatus == 1)
                    showCodNoteDialog(mNorUploadList, itemViewModel.codStatus == 1 ? true : false);
                else
                    showVipAndChangeAddressDialog(mNorUploadList);
            }
        }
    }

    /**
     * 普通类型上传
     */
    private void uploadData(ArrayList<ScanRequestEntity> mNorUploadList) {
        // An empty list uploads nothing and only reloads the page from the database.
        if (mNorUploadList != null && mNorUploadList.size() > 0) {
            // Up to 40 items go in one request with the success toast; larger lists are split into
            // chunks of 40.
            if (mNorUploadList.size() <= 40) {
                RealUploadData(mNorUploadList, true);
            } else {
                ArrayList<ScanRequestEntity> tempList = new ArrayList<>();
                ArrayList<ScanRequestEntity> tempNorUploadList = mNorUploadList;
                int size = tempNorUploadList.size();
                for (int i = 0; i < size; i++) {
                    tempList.add(tempNorUploadList.get(i));
                    // A chunk is sent when it holds 40 items or at the last index; only the last
                    // chunk shows the success toast. Example: 95 items are sent at i=39, i=79 and
                    // i=94 as 40, 40 and 15.
                    if ((i + 1) % 40 == 0 || i == size - 1) {
                        RealUploadData(tempList, i == size - 1);
                        // A new list per chunk is required because each request's observer later
                        // deletes exactly the entries of the list it was given.
                        tempList = new ArrayList<>();
                    }
                }
            }
        } else {
            getDataFromDb();
        }
    }

    /**
     * Serialises the list with Gson and posts it. On 200 the uploaded rows are deleted locally.
     * Code 4003 opens the token-expired dialog, and any other code shows the server message. Both
     * outcomes clear isClickUploadAll and isContainErrorOrder.
     */
    private void RealUploadData(ArrayList<ScanRequestEntity> mNorUploadList, boolean isShowSuccessNote) {

        showLoadingDialog();
        CommonApi.getInstance().uploadAppointDeliveryData(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onNext(BaseResponse response) {
                showContent();
                hideLoadingDialog();
                if (response.code == 200) {
                    // The preference flag is set on every successful batch, not only on the last
                    // one.
                    SPUtils.saveBooleanValue("EXPRESS_HANDLER_UPLOAD", true);
                    if (isShowSuccessNote) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "数据上传成功!");
                        if (isContainYtoAndCarSignEmpty) {
                            ToastUtils.showToast(BaseApplication.getmContext(), "到派合一操作圆通单号时需要输入车签号!");
                            isContainYtoAndCarSignEmpty = false;
                        }
                    }
                    // Deletes only this batch's waybills, so a failing chunk keeps its rows for
                    // another try.
                    delDataFromUpLoadSuccess(mNorUploadList);
                    // A car-sign problem is reported before error rows, and only one of the two
                    // messages is shown.
                    if (isContainYtoAndCarSignEmpty) {
                        ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.car_sign_note));
                        isContainYtoAndCarSignEmpty = false;
                    } else if (isContainErrorOrder)
                        showCodAndExcepOrderNote();

                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(getActivity(), response.message);
                }
                if (uEntity != null)
                    uEntity.isClickUploadAll = false;
                isContainErrorOrder = false;
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Flags are cleared before the early return for 4003, so the next upload starts
                // clean in every error case.
                if (uEntity != null)
                    uEntity.isClickUploadAll = false;
                isContainErrorOrder = false;
                showContent();
                hideLoadingDialog();
                if (e.code == 4003){
                    showTokenExpiredDialog(e.message);
                    return;
                }
                ToastUtils.showToast(getActivity(), e.message);
            }
        }, new Gson().toJson(mNorUploadList));
    }


    /**
     * The "异常件不能上传！" toast appears only while rows are still listed.
     */
    private void showCodAndExcepOrderNote() {
        if (mList != null && mList.size() > 0) {
            ToastUtils.showToast(getActivity(), "异常件不能上传！");
        }

    }

    /**
     * Deletes each uploaded row by module, waybill number and job number, and drops its number
     * from alreadyExistList; the page then reloads and the activity receives the shorter list.
     */
    private void delDataFromUpLoadSuccess(ArrayList<ScanRequestEntity> mNorUploadList) {
        for (ScanRequestEntity entity : mNorUploadList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.ExpressScanNo.eq(entity.waybillNo), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete().executeDeleteWithoutDetachingEntities();
            if (alreadyExistList != null && alreadyExistList.size() > 0 && alreadyExistList.contains(entity.waybillNo)) {
                alreadyExistList.remove(entity.waybillNo);
            }
        }

        //更新数据库统计总条数
        getLocalDataFromFilterParameter();
        // Sent after the reload, because the reload may add numbers to alreadyExistList.
        setAlreadyExiteListToActivity();
    }

    /**
     * Lets the activity check new scans against numbers already stored on this page.
     */
    private void setAlreadyExiteListToActivity() {
        //同步数据去校验已添加件
        if (activityHandlerEventEntity != null) {
            activityHandlerEventEntity.setMethodCode(MethodEnum.UPDATE_LOCAL_EXIST_DATA.getmMethodCode());
            // Passes the field's list itself, so the activity gets the same list object this
            // fragment keeps changing.
            activityHandlerEventEntity.setLocalExistList(alreadyExistList);
            sendEventToActivity();
        }
    }

    /**
     * 根据用户选择去删除
     *
     * @param delList
     */
    private void delDataFromUserSelect(ArrayList<AddressItemViewViewModel> delList) {
        // Same deletion as after an upload, keyed on the row's scanCode; the rows are removed from
        // the database before the list is rebuilt.
        for (AddressItemViewViewModel entity : delList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.ExpressScanNo.eq(entity.scanCode), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete().executeDeleteWithoutDetachingEntities();
            if (alreadyExistList != null && alreadyExistList.size() > 0 && alreadyExistList.contains(entity.scanCode)) {
                alreadyExistList.remove(entity.scanCode);
            }
        }

        //更新数据库统计总条数
        getLocalDataFromFilterParameter();
        setAlreadyExiteListToActivity();
    }


    /**
     * Item项目点击选中
     *
     * @param checkEntity
     */
    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity checkEntity) {
        // Check events for other tabs are ignored by comparing tab names.
        if (checkEntity != null && checkEntity.mTabName.equals(mTabName)) {
            LogUtils.logInfo(TAG, "subItemCheckOrUncheck :" + checkEntity.isCheck);
            setCheckBoxCheckedOrUnCheck(checkEntity.isCheck);
        }
    }

    /**
     * Keeps a running count instead of recounting mList, so every check must be matched by its
     * uncheck. Example: 10 rows, 2 checked shows "已勾选" 2; unchecking both shows "待上传" 10.
     */
    private void setCheckBoxCheckedOrUnCheck(boolean isCheck) {
        if (isCheck) {
            mItemCount++;
        } else {
            mItemCount--;
        }
        // The upload button shows only while at least one row is checked, and the activity is told
        // the same value.
        uEntity.setShowOrHideUploadBtn(mItemCount > 0 ? true : false);
        uEntity.setPageNum(mItemCount > 0 ? mItemCount + "" : (mList.size() + ""));
        uEntity.setPageTitle(mItemCount > 0 ? "已勾选" : "待上传");
        if (activityHandlerEventEntity != null) {
            activityHandlerEventEntity.setMethodCode(MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode());
            activityHandlerEventEntity.setShowUploadBtn(uEntity.isShowOrHideUploadBtn());
            sendEventToActivity();
        }

    }

    /**
     * Resets the counter, header and upload button before every load, because the rebuilt rows
     * start unchecked.
     */
    private void setInitPageParameters() {
        mItemCount = 0;
        if (uEntity != null) {
            uEntity.setPageTitle("待上传");
            uEntity.setPageNum("0");
            uEntity.setShowOrHideUploadBtn(false);
        }

        if (activityHandlerEventEntity != null) {
            activityHandlerEventEntity.setMethodCode(MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode());
            activityHandlerEventEntity.setShowUploadBtn(false);
            sendEventToActivity();
        }
    }

    /**
     * 根据modulusName查询
     */
    private void getDataFromDb() {
        // Loads every row for this module and job number, newest id first, ignoring the filters
        // and search text that getLocalDataFromFilterParameter applies.
        setInitPageParameters();
        initOrClearList();
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).orderDesc(ScanResultModelDao.Properties.Id).list();
        if (list != null && list.size() > 0) {
            for (ScanResultModel model : list) {
                AddressItemViewViewModel addressItemViewViewModel = new AddressItemViewViewModel(model);
                mList.add(addressItemViewViewModel);
                // The contains check keeps the number list free of duplicates; each check scans
                // the whole list.
                if (!alreadyExistList.contains(model.getExpressScanNo()))
                    alreadyExistList.add(model.getExpressScanNo());
                // A row is queued for a state request when UN_VALIDATE, or for an info request
                // when orderInforCode is -100 and status is NORMAL; rows in any other state are
                // not queued.
                if (isValidate) {
                    if (addressItemViewViewModel.orderStatus == WaybillNoValidateEnum.UN_VALIDATE.getValidateCode())
                        noValidateList.add(model.getExpressScanNo());
                    else if (model.getOrderInforCode()==-100&&addressItemViewViewModel.orderStatus==WaybillNoValidateEnum.NORMAL.getValidateCode()){
                        noInforList.add(model);
                    }

                }
            }
            if (mAdapter != null)
                mAdapter.setData(mList);
            if (uEntity != null)
                uEntity.setPageNum(mList.size() + "");
            showContent();
            // Runs even when nothing was queued, so the refresh spinner is always stopped.
            requestValidateWaybillNo();
        } else {
            clearList(mList);
            initOrClearAlExistList();
            uEntity.setPageNum("0");
            showEmptyView();
        }
        // The activity gets the number list on both the found and empty paths.
        setAlreadyExiteListToActivity();

    }

    /**
     * Empties the display list and both request queues; alreadyExistList is only created here,
     * never emptied.
     */
    private void initOrClearList() {
        if (mList == null)
            mList = new ArrayList<>();
        else
            clearList(mList);
        initOrClearAlExistList();
        if (noValidateList == null)
            noValidateList = new ArrayList<>();
        if (noInforList==null)
            noInforList=new ArrayList<>();
        clearList(noValidateList);
        clearList(noInforList);
    }

    /**
     * 获取所有已存在数据
     *
     * @return
     */
    public ArrayList<String> getScanCodeFromDb() {
        // Returns a new list of every stored scan number for this module and job number, in query
        // order; the list is empty when no rows exist.
        ArrayList<String> scanCodeList = new ArrayList<>();
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).list();
        if (list != null && list.size() > 0) {
            for (ScanResultModel model : list) {
                scanCodeList.add(model.getExpressScanNo());
            }
        }
        return scanCodeList;
    }

    private void initOrClearAlExistList() {
        if (alreadyExistList == null)
            alreadyExistList = new ArrayList<>();

    }

    /**
     * 对未校验和无收件信息的运单发起请求
     */
    private void requestValidateWaybillNo() {
        // Because && binds tighter than ||, this is true when either queue holds items.
        if (noValidateList != null && noValidateList.size() > 0||noInforList!=null&&noInforList.size()>0) {
            // One state request per waybill number, and one info request per info-less row.
            for (String str : noValidateList)
                requestValidate(str);
            for (ScanResultModel model:noInforList){
                getWaybillInfor(model.getExpressScanNo(),model.getExpressCmpCode());
            }
            // Turned off at once because the state response reloads the page; with validation
            // still on, that reload would queue and request the same numbers again.
            isValidate = false;
        } else {
            // Nothing to request, so the refresh spinner stops here.
            finishListReFresh();
            isValidate = false;
        }
    }

    private void clearList(ArrayList list) {
        if (list != null)
            list.clear();
    }

    /**
     * 单次只发送一个运单
     *
     * @param waybillNo
     */
    private void requestValidate(String waybillNo) {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(waybillNo);
        // Wraps a single number in a list and passes "21" unchanged as the first argument.
        getWaybillNoState(new WaybillNoSatesEntity("21", stringList));
    }

    private void getWaybillNoState(WaybillNoSatesEntity model) {
        // On 200 with data, results are written to the database and the filtered view is reloaded
        // with isValidate already false, so no new requests are queued. Failures only stop the
        // spinner.
        showLoadingDialog();
        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                isValidate = false;
                finishListReFresh();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> response) {
                hideLoadingDialog();
                finishListReFresh();
                isValidate = false;
                if (response != null && response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        updateOrderStatus(response.data);
                        // The reload is what shows the new carrier and status values, since
                        // updateOrderStatus only touches the database.
                        getLocalDataFromFilterParameter();
                    }
                } else {
                    // Code 4003 opens the token-expired dialog; other non-200 codes toast the
                    // server message.
                    if (response.code == 4003){
                        showTokenExpiredDialog(response.message);
                        return;
                    }
                    ToastUtils.showToast(getActivity(), response.message);
                }
            }
        }, new Gson().toJson(model));
    }

    /**
     * 通过返回的快递公司信息，去更新原有的单号数据
     *
     * @param date
     */
    private void updateOrderStatus(ArrayList<ValidateExpressBean> date) {
        // For each result, finds the one row with that number for this module and job number.
        // Carrier name and code are always copied. Message, code and cod and tip fields are copied
        // only when the result code is above 0.
        if (date != null && date.size() > 0) {
            for (ValidateExpressBean model : date) {
                // greenDAO's unique() returns null when no row matches, and the null check skips
                // that row.
                ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(model.waybillNo)).build().unique();
                if (scanResultModel != null) {
                    scanResultModel.setExpressName(model.expressName);
                    scanResultModel.setExpressCmpCode(model.expressCode);
                    if (model.code > 0) {
                        scanResultModel.setOrderMessage(model.message);
                        scanResultModel.setOrderCode(model.code);
                        scanResultModel.setCodCharge(model.codCharge);
                        scanResultModel.setCodInfo(model.codInfo);
                        scanResultModel.setCodStatus(model.codStatus);
                        scanResultModel.setTipMsg(model.tipMsg);
                        scanResultModel.setTipStatus(model.tipStatus);
                    }
                    DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
                }
            }
        }

    }


    /**
     * 收集删除信息
     */
    public void clickDelBtn() {
        // Only checked rows are collected; nothing is deleted without the confirmation dialog.
        ArrayList<AddressItemViewViewModel> delList = new ArrayList<>();
        for (AddressItemViewViewModel model : mList) {
            if (model.isSubCheck())
                delList.add(model);
        }
        if (delList.size() == 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请勾选需要删除的数据");
        } else {
            showNoteBeforeDel(delList);
        }
    }


    public void showNoteBeforeDel(final ArrayList<AddressItemViewViewModel> delList) {
        // 显示确认对话框
        SDEnsureDialog dialog = new SDEnsureDialog(getActivity()).builder().setTitle("是否删除所选数据?").setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the confirm button; cancel leaves the rows as they are.
                delDataFromUserSelect(delList);
            }
        }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Stores the host as the target of sendEventToActivity; onViewCreated repeats the same cast.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement ValueCallback2; otherwise this cast
        // throws ClassCastException.
        mActivityCallBack = (ValueCallback2) context;
    }

    /**
     * 搜索
     *
     * @param searchContent
     * @param validate
     */
    public void getDataFromDb(String searchContent, boolean validate) {
        // The search text stays in uEntity, so later filtered reloads keep applying it until a new
        // search replaces it.
        isValidate = validate;
        if (uEntity != null)
            uEntity.setSearchContent(searchContent);
        getLocalDataFromFilterParameter();
    }

    /**
     * 用户选择快递公司
     *
     * @param expressName
     * @param expressCmpCode
     */
    public void userSelectExpress(String expressName, String expressCmpCode) {
        // Both carrier name and code are required; if either is empty the call does nothing.
        if (TextUtils.isEmpty(expressName) || TextUtils.isEmpty(expressCmpCode))
            return;
        // Changes the carrier of eligible rows, saves it locally and uploads them through the same
        // cod-dialog or plain path as collectUploadData. Plain entities here are built without
        // deliverer data.
        String otpModuleName = ExpressUtils.getOptType(mModuleName);
        if ("到派合一".equals(uEntity.getSelectModuleName()))
            otpModuleName = ExpressUtils.getOptType(uEntity.getSelectModuleName());
        if (mList != null && mList.size() > 0) {
            initOrClearUploadRelativeList();
            for (AddressItemViewViewModel itemViewModel : mList) {
                // Only NORMAL rows that are checked, or every NORMAL row in upload-all mode, take
                // the new carrier.
                if (itemViewModel.orderStatus==WaybillNoValidateEnum.NORMAL.getValidateCode()&&(itemViewModel.isSubCheck() || uEntity.isClickUploadAll)) {
                    itemViewModel.expressCmpCode = expressCmpCode;
                    itemViewModel.expressName = expressName;
                    itemViewModel.setDrawable(ExpressUtils.getExpressLogo(itemViewModel.expressName));
                    // Here only the cod flag sends an item to the confirmation dialogs; tip, vip
                    // and changed-address rows upload directly.
                    if (itemViewModel.codStatus == 1)
                        mUploadCodList.add(itemViewModel);
                    else
                        mNorUploadList.add(new ScanRequestEntity(itemViewModel.scanCode, itemViewModel.expressCmpCode, otpModuleName, ""));
                    //将用户选择的快递公司保存到本地
                    updateLocalDataForUpdateExpressName(itemViewModel);
                }else{
                    // A checked row that is not NORMAL marks the batch as containing error rows.
                    if ((itemViewModel.isSubCheck())&&!isContainErrorOrder)
                        isContainErrorOrder=true;
                }


            }
            // No eligible row means nothing changed; the flags are reset so the next action starts
            // clean.
            if (mNorUploadList.size() == 0 && mUploadCodList.size() == 0) {
                ToastUtils.showToast(getActivity(), "异常件不能修改快递公司");
                uEntity.isClickUploadAll = false;
                isContainErrorOrder = false;
                return;
            }

            // Cleared before uploading, so rows skipped here are not reported again by
            // RealUploadData or handlerCodeNote.
            isContainErrorOrder = false;
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            if (mUploadCodList.size() > 0) {
                showCodOrderNote(otpModuleName, mNorUploadList, mUploadCodList);
            } else if (mNorUploadList.size() > 0) {
                uploadData(mNorUploadList);
            }
        }
    }

    private void updateLocalDataForUpdateExpressName(AddressItemViewViewModel itemViewModel) {
        // Writes the chosen carrier back to the stored row so later reloads keep it; a missing row
        // is skipped.
        ScanResultModel model = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(itemViewModel.scanCode)).build().unique();
        if (model != null) {
            model.setExpressName(itemViewModel.expressName);
            model.setExpressCmpCode(itemViewModel.expressCmpCode);
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
        }
    }

    /**
     * 根据单号搜索
     *
     * @param searchContent
     */
    private void getLocalDataFromScanStr(String searchContent) {
        // Exact match on the trimmed number, or on "" when the search text is empty. The displayed
        // list is replaced without touching the request queues or alreadyExistList.
        LogUtils.logInfo(TAG, "getLocalDataFromScanStr：根据运单号去查询数据");
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(TextUtils.isEmpty(searchContent) ? "" : searchContent.trim())).list();
        LogUtils.logInfo(TAG, "根据运单号去查询数据" + list);
        if (list != null && list.size() > 0) {
            LogUtils.logInfo(TAG, "数据个数" + list.size());
            if (mList == null)
                mList = new ArrayList<>();
            else
                clearList(mList);
            for (ScanResultModel model : list) {
                AddressItemViewViewModel addressItemViewViewModel = new AddressItemViewViewModel(model);
                mList.add(addressItemViewViewModel);
            }

            if (mAdapter != null)
                mAdapter.setData(mList);
            showContent();
        } else {
            clearList(mList);
            LogUtils.logInfo(TAG, "根据运单号去查询数据为空");
            showEmptyView();
        }
        // Selections are reset because the displayed rows are rebuilt.
        mItemCount = 0;
        setPageShowForCount();

        if (activityHandlerEventEntity != null) {
            activityHandlerEventEntity.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            activityHandlerEventEntity.setCurrentTabIndex(0);//0表示起始索引
            activityHandlerEventEntity.setSearchDataNum(mList != null ? mList.size() : 0);
            // Search text is cleared so the next filtered reload shows all rows again.
            uEntity.setSearchContent("");
            sendEventToActivity();
        }
    }

    /**
     * 其他界面对当前的事件处理
     * 删除、上传、搜索、打开相机、筛选
     *
     * @param event
     */
    @Override
    public void onResult(FragmentHandlerEventEntity event) {
        // Delete, upload, search, camera and filter requests from the activity are dispatched
        // here; the carrier-change code is received and ignored.
        if (event.getMethodCode() == MethodEnum.DELETE_METHOD.getmMethodCode()) {
            clickDelBtn();
        } else if (event.getMethodCode() == MethodEnum.UPLOAD_METHOD.getmMethodCode()) {
            collectUploadData();
        } else if (event.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            // The activity decides through the event whether this search also runs validation.
            getDataFromDb(event.getSearchContent(), event.isValidate());
        } else if (event.getMethodCode() == MethodEnum.UPDATE_EXPRESS_METHOD.getmMethodCode()) {
            // 此页面不处理修改快递公司
        } else if (event.getMethodCode() == MethodEnum.OPEN_CAMERA.getmMethodCode()) {
            // The scan mode comes from the event; in continuous mode a scan result triggers a
            // validating reload instead of setting a car sign.
            isContinueScanFlag = event.isContinueScanFlag();
            openCamera();
        } else if (event.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            // A filter event applies only to the tab it names. All filter fields are copied before
            // one reload applies them together.
            if (uEntity != null && mTabName.equals(event.getmCurrentTabName())) {
                uEntity.smsStatus = event.getFilterParam().getSelectNotifyState();
                uEntity.waybillType = event.getFilterParam().getSelectWaybillClassify();
                uEntity.expressCode = event.getFilterParam().getSelectExpressCompany();
                uEntity.setStartTime(event.getFilterParam().getStartTime());
                uEntity.setEndTime(event.getFilterParam().getEndTime());
                getLocalDataFromFilterParameter();
            }

        }
    }


    private void recyclePageParameters() {
        // Runs from both onDestroyView and onDestroy. After it, setPageData must run again before
        // the page is used, since uEntity, the adapter and the event entity are rebuilt there.
        if (binding != null)
            binding = null;
        if (mActivity != null)
            mActivity = null;
        if (uEntity != null)
            uEntity = null;
        if (activityHandlerEventEntity != null)
            activityHandlerEventEntity = null;
        if (expressTypeList != null) {
            expressTypeList.clear();
            expressTypeList = null;
        }
        if (mUploadList != null) {
            mUploadList.clear();
            mUploadList = null;
        }
        if (noValidateList != null) {
            noValidateList.clear();
            noValidateList = null;
        }
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }

        if (mActivityCallBack != null)
            mActivityCallBack = null;
        if (activityHandlerEventEntity != null)
            activityHandlerEventEntity = null;
        if (noInforList!=null){
            noInforList.clear();
            noInforList=null;
        }

        if (mAdapter != null)
            mAdapter = null;
        if (mList != null) {
            mList.clear();
            mList = null;
        }

        if (mAdapter != null)
            mAdapter = null;
        if (uEntity != null)
            uEntity = null;

        if (mDeliveryAreaArrayMap != null) {
            mDeliveryAreaArrayMap.clear();
            mDeliveryAreaArrayMap = null;
        }
        // An open confirmation dialog is dismissed and codIndex reset, so a recreated view does
        // not continue an unfinished chain.
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        codIndex = 0;

        if (noteList != null) {
            noteList.clear();
            noteList = null;
        }
        if (codArrayMap != null) {
            codArrayMap.clear();
            codArrayMap = null;
        }
        if (mNorUploadList != null) {
            mNorUploadList.clear();
            mNorUploadList = null;
        }
        if (mUploadCodList != null) {
            mUploadCodList.clear();
            mUploadCodList = null;
        }

    }

    /**
     *查询运单获取信息
     */
    private void getWaybillInfor(String waybillNo,String expressCmpCode){
        // Fetches recipient details for one waybill and writes them to the row; the list is not
        // reloaded here, so the new values appear on the next load.
        CommonApi.getInstance().getWaybillInfor(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {
            @Override
            public void onNext(BaseResponse<WaybillInforResponse> waybillInforResponseBaseResponse) {
                // The refresh spinner stops after each reply, so with several requests it stops at
                // the first one.
                isValidate = false;
                finishListReFresh();
                if (waybillInforResponseBaseResponse != null && waybillInforResponseBaseResponse.code == 200) {
                    if (waybillInforResponseBaseResponse.data!=null){
                        updateLocalData(waybillInforResponseBaseResponse.data,waybillNo);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                isValidate = false;
                finishListReFresh();
                ToastUtils.showToast(getActivity(), e.message);
            }
        },new Gson().toJson(new WaybillInforRequestEntity(waybillNo,expressCmpCode)));
    }

    /**
     * Guarded because recyclePageParameters nulls binding and replies can arrive later.
     */
    private void finishListReFresh() {
        if (binding != null && binding.refreshLayout != null)
            binding.refreshLayout.finishRefresh();
    }

    /**
     * 更新数据库
     */
    private void updateLocalData(WaybillInforResponse waybillInfo, String waybillNo) {
        if (waybillInfo != null) {
            ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo)).build().unique();
            if (scanResultModel != null) {
                // Setting the info code to 200 means the row no longer matches the -100 test and
                // is not queued again.
                scanResultModel.setOrderInforCode(200);
                scanResultModel.setReceiveAddress(waybillInfo.recipientAddress);
                scanResultModel.setReceiveName(waybillInfo.recipientMan);
                scanResultModel.setReceivePhone(waybillInfo.recipientMobile);
                scanResultModel.setVipStatus(waybillInfo.vipStatus);
                scanResultModel.setChangeAddrStatus(waybillInfo.changeAddrStatus);
                scanResultModel.setChangeAddrMsg(waybillInfo.changeAddrMsg);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
            }
        }
    }

    /**
     * 展示到派员选择列表
     */
    public void showDeliveryAreaDialog(View view) {
        // When a deliverer is set and rows are listed, the user confirms before choosing again;
        // otherwise the chooser opens directly.
        if (uEntity != null && !TextUtils.isEmpty(uEntity.getDeliveryName()) && mList != null && mList.size() > 0)
            showDialogNoteBeforeJump(getResources().getString(R.string.title_dialog), getResources().getString(R.string.dialog_note_before_jump));
        else
            jumpToChooseDelivery();
    }

    /**
     * Request code 107 is matched in onActivityResult and handled by handlerIntentData.
     */
    private void jumpToChooseDelivery() {
        startActivityForResult(new Intent(getActivity(), ChooseDeliveryPersonActivity.class), 107);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; 101 is the scanner started by openCamera and 107 the
        // deliverer chooser.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    getCarSignOrOther(data);
                    break;
                case 107:
                    handlerIntentData(data);
                    break;
            }
        }

    }

    private void getCarSignOrOther(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The result is used only when the scanner reports a result type of 1.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String carNo = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                // In continuous mode the scanned text is not used; the page reloads with
                // validation, and the flag is cleared so the next single scan sets a car sign.
                if (isContinueScanFlag) {
                    getDataFromDb("", true);
                    isContinueScanFlag = false;
                } else {
                    LogUtils.logInfo(TAG, "扫描拿到车签号");
                    // The car sign is saved under a key that includes the job number, so each user
                    // keeps their own.
                    uEntity.setCarSignNum(carNo);
                    SPUtils.saveStringValue("CAR_SIGN"+jobNumber,carNo);
                }
            }
        }
    }

    private void handlerIntentData(Intent data) {
        if (data != null) {
            String personName = data.getStringExtra("CHOOSE_PERSON_NAME");
            String empCode = data.getStringExtra("CHOOSE_PERSON_CODE");
            // An empty name leaves the current deliverer unchanged; when a name is present the
            // code is stored as returned, even if empty.
            if (!TextUtils.isEmpty(personName) && uEntity != null) {
                uEntity.setDeliveryName(personName);
                uEntity.setDeliveryPageShowName(personName);
                uEntity.empCode = empCode;
            }
        }
    }

    /**
     * 到派员
     */
    private void getDeliveryAreaData() {
        // Rebuilds the expressCode-to-thirdNumber map and a display string. Items without
        // expressCode are skipped; the display only includes items with both name and number.
        showLoadingDialog();
        CommonApi.getInstance().getDeliveryAreaData(new BaseObserver<BaseResponse<ArrayList<DeliveryAreaItemBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<DeliveryAreaItemBean>> response) {
                hideLoadingDialog();
                if (response != null && response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        ArrayList<DeliveryAreaItemBean> datalist = response.data;
                        initDeliveryAreaArrayMap();
                        StringBuilder userSb = new StringBuilder();
                        for (DeliveryAreaItemBean itemBean : datalist) {
                            if (!TextUtils.isEmpty(itemBean.expressCode)) {
                                // Each entry appears as name plus number followed by two spaces,
                                // for example "XY123  ".
                                if (!TextUtils.isEmpty(itemBean.expressName) && !TextUtils.isEmpty(itemBean.thirdNumber))
                                    userSb.append(itemBean.expressName + itemBean.thirdNumber + "  ");
                                // If two items share an expressCode, the later one's number
                                // replaces the earlier.
                                mDeliveryAreaArrayMap.put(itemBean.expressCode, itemBean.thirdNumber);
                            }
                        }
                        if (uEntity != null)
                            uEntity.setAllThirdNumberForUser(userSb.toString());
                    }
                } else {
                    if (response.code == 4003){
                        showTokenExpiredDialog(response.message);
                        return;
                    }
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                }
            }
        });
    }


    public void showModuleDialog(View view) {
        // 选项
        ArrayList<String> options = new ArrayList<>();
        // Picking "到派合一" changes the operation type used by uploads and carrier changes; "派件"
        // leaves the module-name type in effect.
        options.add("到派合一");
        options.add("派件");
        final SinglePicker picker = new SinglePicker(getActivity(), options);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);//初始化时显示的数据

        picker.setCycleDisable(true);
        picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        picker.setTitleText("请选择");
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setLineColor(getResources().getColor(R.color.blue));
        picker.setTextColor(getResources().getColor(R.color.black));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Only the picked label is stored; it is read at upload time, not applied here.
                uEntity.setSelectModuleName(item);
            }


        });
        picker.show();

    }


    /**
     * 初始化各网点万象单号
     */
    private void initDeliveryAreaArrayMap() {
        // Clears an existing map or creates a new one, so each response replaces all earlier
        // entries.
        if (mDeliveryAreaArrayMap != null) {
            mDeliveryAreaArrayMap.clear();
        } else {
            initAreaArrayMap();
        }
    }

    private void initAreaArrayMap() {
        if (mDeliveryAreaArrayMap == null)
            mDeliveryAreaArrayMap = new HashMap<>();
    }

    /**
     * 扫描二维码
     *
     * @param view
     */
    public void onClickScanImg(View view) {
        // Single-scan mode: the scanned text becomes the car sign.
        isContinueScanFlag = false;
        openCamera();
    }

    private void openCamera() {
        // Calls within 1500 ms of the last accepted one are ignored. Example: a tap 1000 ms later
        // is dropped, a tap 1600 ms later opens the camera.
        if (System.currentTimeMillis() - mFirstOpenCameraTime > 1500) {
            // The time is recorded before permission is granted, so a denied attempt also starts
            // the 1500 ms wait.
            mFirstOpenCameraTime = System.currentTimeMillis();
            requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                    scanIntent.putExtra("IS_SCAN_ALLWAYS", isContinueScanFlag);
                    scanIntent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
                    // In continuous mode the car-sign step is skipped only when no car sign is
                    // set; in single mode it is always skipped.
                    scanIntent.putExtra("IS_SKIP_CAR_SIGN", isContinueScanFlag ? TextUtils.isEmpty(uEntity.getCarSignNum()) : true);
                    startActivityForResult(scanIntent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getmContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 清除车签号
     */
    public void onClidkDelImg(final View view) {
        // Only the car-sign delete icon clears the value; clicks on other views do nothing.
        if (view.getId() == R.id.icon_scan_del_car_sign) {
            uEntity.setCarSignNum("");
        }
    }

    private void initOrClearUploadRelativeList() {
        // Clears both upload lists and the info queue before each collection, so no earlier
        // entries are uploaded twice.
        if (mNorUploadList == null)
            mNorUploadList = new ArrayList<>();
        else
            mNorUploadList.clear();
        if (mUploadCodList == null)
            mUploadCodList = new ArrayList<>();
        else
            mUploadCodList.clear();
        if (noInforList==null)
            noInforList=new ArrayList<>();
        else
            noInforList.clear();
    }

    private void showDialogNoteBeforeJump(String title, String subTitle) {
        // Confirm opens the deliverer chooser; cancel does nothing, and the dialog cannot be
        // dismissed any other way.
        new SDEnsureDialog(getActivity()).builder().setTitle(title).setSubTitle(subTitle, getResources().getColor(com.uuzuche.lib_zxing.R.color.black)).setPositiveButton("确定", getActivity().getResources().getColor(com.uuzuche.lib_zxing.R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToChooseDelivery();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setCancelable(false).show();
    }


    /**
     * 判断是否是圆通单号，且是否是到付 ，且是否车签号为空
     *
     * @param itemViewModel
     * @return
     */
    private boolean isContainYtoOrder(AddressItemViewViewModel itemViewModel) {
        // Three cases: in arrive-and-deliver mode a YTO row without a car sign is excluded and the
        // flag set; any other row in that mode gets the car sign copied in; outside that mode
        // nothing changes.
        if (uEntity.isArrAndDeliFlag() && "yuantong".equalsIgnoreCase(itemViewModel.expressCmpCode) && TextUtils.isEmpty(uEntity.getCarSignNum())) {
            if (!isContainYtoAndCarSignEmpty)
                isContainYtoAndCarSignEmpty = true;
            return true;
        } else if (uEntity.isArrAndDeliFlag()) {
            itemViewModel.carSignCode = uEntity.getCarSignNum();
            return false;
        } else {
            return false;
        }
    }

    /**
     * ---------------异常件通知区域-----------------------------------------------------------------
     */

    /**
     * 获取推送失败的异常件
     */
    private void getPushFailData() {
        showLoadingDialog();
        // The request body is built from "71" and two empty strings, serialised with Gson.
        CommonApi.getInstance().getPushFailData(new Gson().toJson(new PushFailListRequestEntity("71", "", "")), new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
            @Override
            public void onNext(BaseResponse<PushFailResponseEntity> data) {
                hideLoadingDialog();
                if (data.code == 200) {
                    // Missing data or a count of zero or less hides the push-failure note.
                    if (data.data == null || data.data.assignPushFail == null || data.data.assignPushFail.pushFailNum <= 0) {
                        if (uEntity != null)
                            uEntity.setErrorNoteFlag(false);
                        return;
                    }
                    // A positive count with an empty per-carrier list leaves the note as it was.
                    if (data.data.assignPushFail.expressPushFailList != null && data.data.assignPushFail.expressPushFailList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (HomeErrorCornerExpressBean bean : data.data.assignPushFail.expressPushFailList) {
                            // One entry per carrier, for example "name推送失败:3个  ".
                            sb.append(bean.expressName + "推送失败:" + bean.pushFailNum + "个  ");
                        }
                        if (uEntity != null) {
                            uEntity.setErrorNoteFlag(true);
                            uEntity.setErrorNumNote(sb.toString());
                        }

                    }
                } else {
                    // Code 4003 opens the token-expired dialog; other codes toast the message.
                    if (data.code == 4003){
                        showTokenExpiredDialog(data.message);
                        return;
                    }
                    ToastUtils.showToast(getContext(), data.message);
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                // Network errors go through handlerFaliue, which stays silent for code 4003.
                handlerFaliue(e);
            }
        });
    }

    /**
     * Hides the note only until the next visibility change, which fetches the counts again.
     */
    public void hidePushFailNumNote(View view) {
        if (uEntity != null) {
            uEntity.setErrorNoteFlag(false);
        }
    }

    /**
     * 按筛选条件和搜索内容从本地查询数据
     */
    private void getLocalDataFromFilterParameter() {
        // Clears the lists and resets the header before querying, so the counts always describe
        // the new result.
        initOrClearList();
        setInitPageParameters();
        List<ScanResultModel> list = null;
        // A carrier filter is applied in the query itself; the type and search filters are applied
        // row by row below.
        if (uEntity != null && !TextUtils.isEmpty(uEntity.expressCode)) {
            list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressCmpCode.eq(uEntity.expressCode)).orderDesc(ScanResultModelDao.Properties.Id).list();
        } else {
            list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).orderDesc(ScanResultModelDao.Properties.Id).list();

        }

        // Tracks whether this load added any number to alreadyExistList, so the activity is
        // updated only when something changed.
        boolean isExistNew = false;
        if (list != null && list.size() > 0) {
            LogUtils.logInfo(TAG, "数据个数" + list.size());
            for (ScanResultModel model : list) {
                AddressItemViewViewModel addressItemViewViewModel = null;
                // Waybill type 0 keeps all rows; 1 keeps cod, 2 vip, 3 fresh, 5 changed address; 4
                // keeps rows with none of those flags. Any other value keeps nothing.
                if (uEntity != null && uEntity.waybillType != null) {
                    if (uEntity.waybillType == 0)
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                    else if (uEntity.waybillType == 1 && model.getCodStatus() == 1)
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                    else if (uEntity.waybillType == 2 && model.getVipStatus() == 1)
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                    else if (uEntity.waybillType == 3 && model.getFreshStatus() == 1)
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                    else if (uEntity.waybillType == 5 && model.getChangeAddrStatus() == 1)
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                    else if (uEntity.waybillType == 4 && (model.getCodStatus() != 1 && model.getVipStatus() != 1 && model.getFreshStatus() != 1 && model.getChangeAddrStatus() != 1))
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                } else {
                    addressItemViewViewModel = new AddressItemViewViewModel(model);
                }
                if (addressItemViewViewModel == null)
                    continue;
                // A row matches when its scan code or phone ends with or equals the search text.
                // Example: "1234" matches scan code "98761234" and phone "13800001234".
                if (uEntity != null && !TextUtils.isEmpty(uEntity.getSearchContent())) {
                    if (addressItemViewViewModel.scanCode.endsWith(uEntity.getSearchContent()) || addressItemViewViewModel.scanCode.equals(uEntity.getSearchContent()) || (!TextUtils.isEmpty(addressItemViewViewModel.receivePhone) && (addressItemViewViewModel.receivePhone.endsWith(uEntity.getSearchContent()) || addressItemViewViewModel.receivePhone.equals(uEntity.getSearchContent())))) {
                        addressItemViewViewModel = new AddressItemViewViewModel(model);
                    } else {
                        addressItemViewViewModel = null;
                    }

                } else if (uEntity != null && TextUtils.isEmpty(uEntity.getSearchContent())) {
                    addressItemViewViewModel = new AddressItemViewViewModel(model);
                }
                if (addressItemViewViewModel == null)
                    continue;
                // Queues use the same rules as getDataFromDb, but only for rows that passed the
                // filters, so validation covers what is shown.
                if (isValidate) {
                    if (addressItemViewViewModel.orderStatus == WaybillNoValidateEnum.UN_VALIDATE.getValidateCode())
                        noValidateList.add(addressItemViewViewModel.scanCode);
                    else if (model.getOrderInforCode()==-100&&addressItemViewViewModel.orderStatus==WaybillNoValidateEnum.NORMAL.getValidateCode()){
                        noInforList.add(model);
                    }
                }
                // A filtered load can add new numbers to alreadyExistList, but it never removes
                // numbers of rows now hidden by the filters.
                if (!alreadyExistList.contains(addressItemViewViewModel.scanCode)) {
                    alreadyExistList.add(addressItemViewViewModel.scanCode);
                    isExistNew = true;
                }
                mList.add(addressItemViewViewModel);
            }

            // Rows in the database that all fail the filters lead to the empty view, not to an
            // empty list in the adapter.
            if (mList.size() > 0) {
                if (mAdapter != null)
                    mAdapter.setData(mList);
                if (uEntity != null)
                    uEntity.setPageNum(mList.size() + "");
                showContent();
            } else {
                LogUtils.logInfo(TAG, "根据运单号去查询数据为空");
                showEmptyView();
            }
            // Called on every path so the refresh spinner stops even when nothing is queued.
            requestValidateWaybillNo();
            if (isExistNew)
                setAlreadyExiteListToActivity();

        } else {
            LogUtils.logInfo(TAG, "根据运单号去查询数据为空");
            showEmptyView();
            requestValidateWaybillNo();
        }
        // Selections reset because the rows were rebuilt.
        mItemCount = 0;
        setPageShowForCount();

        // Always reports the row count after filtering, with tab index 0.
        if (activityHandlerEventEntity != null) {
            activityHandlerEventEntity.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            activityHandlerEventEntity.setCurrentTabIndex(0);//0表示起始索引
            activityHandlerEventEntity.setSearchDataNum(mList != null ? mList.size() : 0);
            sendEventToActivity();

        }

    }

    private void setPageShowForCount() {
        if (uEntity != null) {
            uEntity.setShowOrHideUploadBtn(mItemCount > 0 ? true : false);
            // Shows the checked count while any row is checked; otherwise shows the row total, or
            // "0" when mList is null after recyclePageParameters.
            uEntity.setPageNum(mItemCount > 0 ? mItemCount + "" : (mList == null ? "0" : (mList.size() + "")));
            uEntity.setPageTitle(mItemCount > 0 ? "已勾选" : "待上传");
        }

    }

}
