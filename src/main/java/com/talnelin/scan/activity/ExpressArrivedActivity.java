/*
 * Runs the arrival-scan screen: waybill numbers come in from the camera scanner, a Bluetooth
 * barcode gun (through MessageEvent and handlerBleScanData), or typed input, and go into a local
 * greenDAO table keyed by module name, job number and scan number. Each number is checked with the
 * server through getWaybillNoState, and the answer is written back with
 * insertOrUpdateScanDataToLocalDb. Every database change ends in getDataFromDb, which rebuilds
 * mList, alreadyExistList and the on-screen counts from the table. Checked or all rows are
 * uploaded in batches of at most 40, and rows the server accepts are deleted locally. The flags
 * asynchFlag and isValidate decide whether a scan is saved before or after validation, and whether
 * one scan may start while another is still pending.
 */
package com.talnelin.scan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.drive.MessageEvent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.gson.Gson;
import com.evbelor.m300lib.HPRTHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.DialogUtils;
import com.talnelin.base.dialog.IDialogView;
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
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityExpressArrivedBinding;
import com.talnelin.scan.entity.ExpressArrivedPageEnyiyy;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

/**
 * <pre>
 *     desc   : 到件扫描
 * </pre>
 */
public class ExpressArrivedActivity extends MvvmActivity<ActivityExpressArrivedBinding, MvvmBaseViewModel> implements ClickHelper.RightBtnListener, FoundBleListener, BtDevAdapter.BleScanResult {


    private final static String TAG = "ExpressArrivedActivity";
    public Dialog bleDevdialog;
    private BtDevAdapter mBtDevAdapter;
    private BluetoothReceiver mBtReceiver;
    private HPRTHelper mHelper;
    private RecyclerView bleRyList;
    private LinearLayout ble_list_progessbar;
    /**
     * Page binding entity; created in setPageData and set to null in recyclePageParameters, so
     * callbacks that may run later check it for null first.
     */
    private ExpressArrivedPageEnyiyy uEntity;
    /**
     * Activity returned by the "Login" component in initViews; reLoginForOverTimeToken restarts
     * its class, so it is read only after that lookup has succeeded.
     */
    private Activity mActivity;

    private LableEditDialog mSDEditDialog;
    private ScansListRecyclerViewAdapter mAdapter;
    private ArrayList<PictureTitleViewViewModel> mList; //查询的要展示的数据
    /**
     * Rebuilt on every collectUploadData call, in step with the request list, so each entry lines
     * up with one ScanRequestEntity that is sent.
     */
    private ArrayList<PictureTitleViewViewModel> mUploadList; //需要上传的数据集合(选中上传或者全部上传)
    /**
     * Numbers taken from the current typed-input batch; cleared before each dialog confirm, so
     * duplicates are dropped within one batch and alreadyExistList catches those already saved.
     */
    private ArrayList<String> scanResultList; //手动输入的集合，可以是多个单号按照分隔符分割
    /**
     * Comma-joined express names of rows that were skipped as NOT_SUPPORT; showNotSupportNote
     * shows it once and then sets it to null.
     */
    private StringBuilder notSupportBuilder; //不支持上传的运单号集合
    /**
     * Time of the last accepted camera launch, in milliseconds; openCamera ignores taps that come
     * within 1500 ms of it.
     */
    private long mFirstOpenCameraTime;
    /**
     * Mirror of every scan number saved for this module and job number, used to reject repeat
     * scans without a database query; getDataFromDb rebuilds it.
     */
    private ArrayList<String> alreadyExistList; //查询的已经存在的scan code 集合
    /**
     * Filled only while isValidate is true, with stored numbers whose order code is still the -100
     * placeholder; requestValidateWaybillNo sends each one for validation.
     */
    private ArrayList<String> noValidateList; //等待服务器验证的列表

        /**
         * Read from SPUtils in initViews; when true, handlerBleScanData and handlerInputMainNo
         * insert a placeholder row before the server answers.
         */
        private boolean asynchFlag = false; //是否采用异步扫描，如果采用异步扫描，先将数据保存到本地，后台验证；否则，先验证，成功后保存到本地

        //运单号长度范围
        private int minWaybillLength = 8;
    /**
     * Both limits are compared with <= in the scan checks, so a scan of length 8 counts as too
     * short and one of length 50 is still allowed by handlerBleScanData.
     */
    private int maxWaybillLength = 50;

        private boolean isShowScrollNote = false;
    /**
     * Set by isContainYtoOrder during collectUploadData and cleared once the car-sign toast has
     * been shown, either when nothing could be uploaded or after a successful upload.
     */
    private boolean isContainYtoAndCarSignEmpty = false; //待上传数据中有圆通单号，但是车签号是空的，这种情况需要提示


    private long lastTime = 0;
    /**
     * Used in two ways: pull-to-refresh sets it so getDataFromDb collects unvalidated rows, and in
     * synchronous mode onMessage uses it as a busy flag that blocks new gun scans until a
     * validation callback or a rejection clears it.
     */
    private boolean isValidate = false; //是否需要验证
    public View dialogView = null;
    /**
     * Tells CaptureActivity whether to keep scanning; onClickScanImg clears it for a single shot,
     * and the single-shot result sets it back to true.
     */
    private boolean isContinueScanFlag = true; //是否是连续扫描
    private boolean isGetMailNoFromCameraFlag = false; //是否是拍照获取运单单号，默认是false 即获取车签号


    private MySDCustomDialog carSignDialog; //车签号输入提示弹窗
    private String mModuleName = "到件扫描";
    boolean mobileScanSwithIsClosed;
    boolean barGunScanSwitchIsClosed;
    private boolean scrollFlag = false;
    /**
     * Read once when the activity instance is created; every query and insert in this class
     * filters by it, so rows stored under another job number never show here.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        @Override
    public int getLayoutId() {
        return R.layout.activity_express_arrived;
    }

    @Override
    protected void initViews() {

        super.initViews();
        // Read before setPageData, because the first getDataFromDb call and any later scan depend
        // on this mode.
        asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS");

        LogUtils.logInfo(TAG, "initParameters()");

        // The returned Activity is kept only for reLoginForOverTimeToken; if the call fails,
        // mActivity stays null.
        CCResult result = CC.obtainBuilder("Login").setActionName("getLoginActivity").build().call();
        if (result != null && result.getDataMap() != null) {
            mActivity = (Activity) result.getDataMap().get("Activity");
        }
        alreadyExistList = new ArrayList<>();
        // Registration is needed for the subItemCheckOrUncheck subscriber; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // setPageData creates uEntity before it calls initPageData, and initPageData runs
        // getDataFromDb, which returns at once while uEntity is null.
        setPageData();
        mobileScanSwithIsClosed = SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH");
        barGunScanSwitchIsClosed = SPUtils.getBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH");
    }

    /**
     * Binds the title model, page entity and click handlers, sets up the RecyclerView with
     * ScansListRecyclerViewAdapter under the module name, and enables pull-to-refresh but not
     * load-more. It then attaches listeners and loads the first data.
     */
    public void setPageData() {
        uEntity = new ExpressArrivedPageEnyiyy();
        ClickHelper commonHandler = new ClickHelper(this);
        binding.setMyClickHandler(commonHandler);
        binding.setEntity(new CommonTitleModel(mModuleName, true));
        binding.setPageEntity(uEntity);
        binding.setPresenter(this);
        binding.listview.setHasFixedSize(true);

        binding.listview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScansListRecyclerViewAdapter(mModuleName);
        binding.listview.setAdapter(mAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // The refresh layout is handed to setLoadSir, which supplies the showContent and
        // showEmptyView states that getDataFromDb switches between.
        setLoadSir(binding.refreshLayout);

        int widthPixels = ScreenUtils.getScreenWidth();
        int baseWidthPixels = ScreenUtils.dp2px(375);
        setListener();
        initPageData();
    }


    /**
     * The Bluetooth receiver and device adapter are created only once, so calling this again just
     * reloads rows from the database.
     */
    private void initPageData() {
        if (mBtReceiver == null) {
            mBtReceiver = new BluetoothReceiver(this, this);
        }
        if (mBtDevAdapter == null) {
            mBtDevAdapter = new BtDevAdapter(getApplicationContext(), this);
        }
        getDataFromDb();
    }

    private void setListener() {
        // Pull-to-refresh goes through validateWaybill, which sets isValidate so the reload also
        // re-checks rows that still carry the -100 placeholder; the refresh spinner is stopped by
        // finishRefresh in the validation callbacks or when nothing is pending.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                validateWaybill();
            }
        });

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box brings back the full list; typing on its own never
                // filters, which is left to onClickSearchBtn.
                if (TextUtils.isEmpty(s.toString())) {
                    getDataFromDb();
                }
            }
        });

        binding.listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // scrollFlag makes sure uEntity.setScrollFlag(true) runs once per scroll gesture
                // and not on every drag-to-settling change; the idle state resets both flags.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollFlag = false;
                    uEntity.setScrollFlag(false);
                } else {
                    if (!scrollFlag) {
                        scrollFlag = true;
                        if (uEntity != null) {
                            uEntity.setScrollFlag(true);
                        }
                    }
                }
            }
        });

        binding.carSignEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempStr = s.toString();
                // More than 20 characters clears the car sign and shows a toast. For example, a
                // 21-character paste is dropped in full, not cut back to 20.
                if (!TextUtils.isEmpty(tempStr) && tempStr.length() > 20) {
                    if (uEntity != null) {
                        uEntity.setCarSignNum("");
                    }
                    ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.car_sign_error_note));
                }
            }
        });

    }

    /**
     * 上传全部
     *
     * @param view
     */
    public void uploadAllData(View view) {
        // Setting isClickUploadAll makes collectUploadData treat every row as checked; every exit
        // path of the upload resets it to false.
        if (mList != null && mList.size() > 0) { //上传全部即是全部checked
            uEntity.isClickUploadAll = true;
            collectUploadData();
        } else {
            ToastUtils.showToast(this, "没有数据不能上传！");
        }
    }

    /**
     * 删除所选数据
     *
     * @param view
     */
    public void clickDelBtn(View view) {
        // Gathers the checked rows; showNoteBeforeDel asks for confirmation and then deletes them
        // by scanCode.
        ArrayList<PictureTitleViewViewModel> list = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (PictureTitleViewViewModel model : mList) {
                if (model.isSubCheck()) {
                    list.add(model);
                }
            }
            if (list.size() == 0) {
                ToastUtils.showToast(this, "请勾选需要删除的数据");
            } else {
                showNoteBeforeDel(list);
            }

        } else {
            ToastUtils.showToast(this, "没有数据不能删除！");
        }
    }

    /**
     * <p>上传选中数据，上传成功后，会更新显示列表，并删除本地数据库</p>
     */
    public void uploadBtnClick(View view) {
        collectUploadData();
    }

    /**
     * 收集需要上传的数据
     */
    private void collectUploadData() {
        // The opt type comes from the module name and is added to every request entity in this
        // batch.
        String otpTypeFromTabName = ExpressUtils.getOptType(mModuleName);
        if (mList != null && mList.size() > 0) {
            ArrayList<ScanRequestEntity> results = new ArrayList<>();
            // The field list is reused, so it is cleared here, and it is filled alongside results
            // for the rows that pass the checks below.
            if (mUploadList != null) {
                clearList(mUploadList);
            } else {
                mUploadList = new ArrayList<>();
            }
            notSupportBuilder = new StringBuilder();
            for (PictureTitleViewViewModel viewModel : mList) {
                // A row counts when it is checked or when upload-all is active. It is skipped when
                // its orderStatus is NOT_SUPPORT, or when it is a yuantong row and no car sign is
                // set.
                if (viewModel.isSubCheck() || uEntity.isClickUploadAll) { //被选中的才上传
                    if (viewModel.orderStatus == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                        // Each express name is added only once: for rows named A, B, A the builder
                        // ends as "A,B". The check is a substring test on the joined text.
                        if (!notSupportBuilder.toString().contains(viewModel.expressName)) {
                            if (TextUtils.isEmpty(notSupportBuilder.toString())) {
                                notSupportBuilder.append(viewModel.expressName);
                            } else {
                                notSupportBuilder.append("," + viewModel.expressName);
                            }
                        }
                        continue;
                    }
                    boolean isContainYuntong = isContainYtoOrder(viewModel);
                    if (isContainYuntong) {
                        continue;
                    }
                    results.add(new ScanRequestEntity(viewModel, otpTypeFromTabName));
                    mUploadList.add(viewModel);
                }
            }
            // When every candidate was filtered out, only one note is shown, in this order: first
            // the car-sign warning, then the not-supported names, and otherwise a prompt to check
            // rows.
            if (results.size() == 0) { //没有符合条件的待上传数据
                if (isContainYtoAndCarSignEmpty) {
                    ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.car_sign_note));
                    isContainYtoAndCarSignEmpty = false;
                    uEntity.isClickUploadAll = false;
                    return;
                }
                if (notSupportBuilder.length() > 0) {
                    showNotSupportNote();
                } else {
                    ToastUtils.showToast(this, "请勾选需要上传的数据");
                    uEntity.isClickUploadAll = false;
                }
                return;
            }
            // uploadData splits the list into batches and uploads each batch through
            // RealUploadData.
            uploadData(results);
        } else {
            ToastUtils.showToast(this, "没有数据不能上传！");
            uEntity.isClickUploadAll = false;
        }

    }

    /**
     * Shows the joined names once and then sets the builder to null, so a second call does nothing
     * until collectUploadData builds a new one.
     */
    private void showNotSupportNote() {
        if (notSupportBuilder != null && notSupportBuilder.length() > 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), notSupportBuilder.toString() + "暂不支持到件操作！");
            notSupportBuilder = null;
            if (uEntity != null) {
                uEntity.isClickUploadAll = false;
            }
        }
    }

    /**
     * 点击扫描：使用摄像头扫描或蓝牙扫描枪
     *
     * @param view
     */
    public void scanBtnClick(View view) {
        // Camera scanning comes first; the Bluetooth gun is used only when the mobile-scan switch
        // is closed, and a settings note appears when both switches are closed.
        if (!mobileScanSwithIsClosed) {
            isContinueScanFlag = true;
            openCamera();
        } else {
            if (!barGunScanSwitchIsClosed) {
                // Loads the stored numbers before the gun starts sending, so handlerBleScanData
                // can reject repeat scans.
                getExistScanCodeFromDb();
                showBleDeviceList();
            } else {
                if (mobileScanSwithIsClosed && barGunScanSwitchIsClosed) {
                    ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
                }
            }
        }
    }

    /**
     * 显示蓝牙设备列表，扫描枪选择
     */
    private void showBleDeviceList() {

        // Asks for coarse location before Bluetooth discovery; only when it is granted does the
        // adapter check and device list follow.
        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                judgementBleAndOpen();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(ExpressArrivedActivity.this, "没有授权定位权限，暂时不能使用蓝牙！");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    /**
     * 判断蓝牙是否可用
     */
    private void judgementBleAndOpen() {
        // getDefaultAdapter returns null on devices without Bluetooth; when the adapter exists but
        // is off, enable() is called and the dialog opens straight after.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) { // 判断本机硬件蓝牙是否可用。
            ToastUtils.showToast(this, "本机没有找到蓝牙硬件或驱动！");
            return;
        }
        if (!defaultAdapter.isEnabled()) {//判断蓝牙是否打开。
            defaultAdapter.enable();
        }
        showBlueToothDeviceList();
    }

    /**
     * 显示蓝牙设备列表
     */
    private void showBlueToothDeviceList() {
        // The dialog is built once and kept in bleDevdialog; later calls only show it again, so
        // its views and mBtDevAdapter keep the devices found so far.
        if (bleDevdialog == null) {
            bleDevdialog = DialogUtils.showDialog(this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View view, AlertDialog.Builder dialog) {
                    bleRyList = view.findViewById(R.id.select_pistol_recycle_list);
                    ble_list_progessbar = view.findViewById(R.id.ble_list_progessbar);
                    bleRyList.setLayoutManager(new LinearLayoutManager(ExpressArrivedActivity.this));
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                    setClickListener(tvCancel, tvConfirm);
                    // These two visibility lines show the opposite views: with known devices the
                    // list is shown and the progress bar hidden, and with none the progress bar
                    // shows until foundDev adds one.
                    bleRyList.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
                    ble_list_progessbar.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() != 0 ? View.GONE : View.VISIBLE);
                    bleRyList.setAdapter(mBtDevAdapter);
                    // Discovery starts when the dialog is built, and again each time it is shown.
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    dialogView = view;
                }

                private void setClickListener(TextView tvCancel, TextView tvConfirm) {
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });

                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });

                }
            }, R.layout.select_pistol_layout);
            bleDevdialog.show();
            // dialogView is set inside initDiaViewAndEvent, and when it is non-null it becomes the
            // window content after show().
            Window window = bleDevdialog.getWindow();
            if (dialogView != null) {
                window.setContentView(dialogView);
            }

        } else {
            bleDevdialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    @Override
    public void foundDev(BluetoothDevice bluetoothDevice) {
        LogUtils.logInfo(TAG, "foundDev()--->" + bluetoothDevice.getName());

        mBtDevAdapter.addDevice(bluetoothDevice);

        if (bleRyList != null) {
            bleRyList.setVisibility(View.VISIBLE);
        }
        if (ble_list_progessbar != null) {
            ble_list_progessbar.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds alreadyExistList from the database, but only when the base class's viewModel is
     * non-null.
     */
    private void getExistScanCodeFromDb() {
        if (viewModel != null) {
            initOrClearAlExistList();
            alreadyExistList = getScanCodeFromDb();
        }
    }


    /**
     * Returns the stored scan numbers for this module and job number, newest first by Id; the
     * result is empty, never null, when no rows match.
     */
    public ArrayList<String> getScanCodeFromDb() {
        ArrayList<String> scanList = new ArrayList<>();
        List<ScanResultModel> userAccountModels =
                DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder()
                        .where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
                        .orderDesc(ScanResultModelDao.Properties.Id).list();
        if (userAccountModels != null && userAccountModels.size() > 0) {
            for (ScanResultModel model : userAccountModels) {
                scanList.add(model.getExpressScanNo());
            }
        }
        return scanList;
    }

    /**
     * Sends one batch as a JSON array with the stored user token. When showLoadingDialog() returns
     * false the batch is not sent. On code 200 the batch's local rows are deleted and the list
     * reloaded; code 4003 opens the token-expired dialog.
     */
    private void RealUploadData(ArrayList<ScanRequestEntity> datas, boolean isShowSuccessNote) {
        if (!showLoadingDialog()) return;
        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        }
        String json = new Gson().toJson(datas);
        CommonApi.getInstance().uploadScanData(SPUtils.getStringValue("USER_TOKEN"), json,
                new BaseObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (uEntity != null) {
                            uEntity.isClickUploadAll = false;
                        }
                        showContent();
                        hideLoadingDialog();
                        if (baseResponse.code == 200) {
                            // Only the last batch shows the success toast and the pending
                            // not-supported and car-sign notes, so a multi-batch upload reports
                            // them once.
                            if (isShowSuccessNote) {
                                ToastUtils.showToast(BaseApplication.getmContext(), "数据上传成功!");
                                showNotSupportNote();
                                if (isContainYtoAndCarSignEmpty) {
                                    ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.car_sign_note));
                                    isContainYtoAndCarSignEmpty = false;
                                }
                            }
                            delLocalDadaForUploadSuccess(datas);
                        } else if (baseResponse.code == 4003) {
                            showTokenExpiredDialog(baseResponse.message);
                        } else {
                            ToastUtils.showToast(ExpressArrivedActivity.this, baseResponse.message);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (uEntity != null) {
                            uEntity.isClickUploadAll = false;
                        }
                        showContent();
                        hideLoadingDialog();
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(ExpressArrivedActivity.this, e.message);
                        }

                    }
                });

    }

    /**
     * 每次最多上传40条数据，超过时分批上传
     *
     * @param scanRequests
     */
    private void uploadData(ArrayList<ScanRequestEntity> scanRequests) {
        // Batches hold at most 40 entries. For example, 95 requests are sent as 40, 40 and 15,
        // when i is 39, 79 and 94, and only the last one, where i == size - 1, shows the success
        // note.
        if (scanRequests.size() <= 40) {
            RealUploadData(scanRequests, true);
        } else {
            int size = scanRequests.size();
            ArrayList<ScanRequestEntity> entities = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                entities.add(scanRequests.get(i));
                if ((i + 1) % 40 == 0 || i == size - 1) {
                    boolean isShowNote = i == size - 1;
                    RealUploadData(entities, isShowNote);
                    entities = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Closes every activity tracked by SessionManager and starts the class of the activity
     * returned by the Login component.
     */
    private void reLoginForOverTimeToken() {
        SessionManager.getInstance().finishAllActivities();
        startActivity(new Intent(this, mActivity.getClass()));
    }

    /**
     * Code 4003 is left out, so that its token-expired handling is not paired with a second toast.
     */
    private void handlerFaliue(ExceptionHandle.ResponeThrowable e) {
        if (e.code != 4003) {
            ToastUtils.showToast(ExpressArrivedActivity.this, e.message);
        }
    }

    /**
     * 删除前提示
     *
     * @param list
     */
    public void showNoteBeforeDel(ArrayList<PictureTitleViewViewModel> list) {
        // Only the positive button deletes; the negative listener is empty and just closes the
        // dialog.
        new SDEnsureDialog(this).builder()
                .setTitle("是否删除所选数据?")
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadSuccessOrDel(list);
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    /**
     * <p> 删除所选数据对应的本地记录</p>
     */
    private void uploadSuccessOrDel(ArrayList<PictureTitleViewViewModel> list) {
        // Deletes one row for each scanCode, matched on module name and job number as well, and
        // reloads afterwards so the list and counts reflect the table.
        for (PictureTitleViewViewModel model : list) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.ExpressScanNo.eq(model.scanCode), ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        getDataFromDb();
    }

    /**
     * 上传成功删除本地数据
     *
     * @param list
     */
    private void delLocalDadaForUploadSuccess(ArrayList<ScanRequestEntity> list) {
        // Matches rows by each request's waybillNo within this module and job number; a row that
        // was removed some other way matches nothing and is skipped.
        for (ScanRequestEntity tempmodel : list) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.ExpressScanNo.eq(tempmodel.waybillNo), ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        getDataFromDb();
    }

    /**
     * 打开摄像头扫描
     */
    private void openCamera() {
        // Debounces launches: a second tap within 1500 ms of the last accepted one is ignored,
        // including when the permission prompt is still open.
        if ((System.currentTimeMillis() - mFirstOpenCameraTime) > 1500L) {
            mFirstOpenCameraTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ExpressArrivedActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", isContinueScanFlag);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
                    // Tells the scanner to skip the car-sign step when the page has no car sign
                    // yet.
                    intent.putExtra("IS_SKIP_CAR_SIGN", TextUtils.isEmpty(uEntity.getCarSignNum()));

                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressArrivedActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);

        }
    }

    @Override
    public void rightBtnCallBack(View view) {
        // Opens the manual-entry dialog; on confirm, several numbers may be entered in one string.
        mSDEditDialog = new LableEditDialog(this, false, 5).builder().setTitle("输入运单号")
                .setCancelable(false)
                .setEtHintNote(getResources().getString(R.string.input_mail_no_note))
                .setEtHintNoteColor(getResources().getColor(R.color.btnNotClickOrEtHintColor))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButtonTextColor(getResources().getColor(R.color.note_font_color)).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = mSDEditDialog.getMsg();
                        // Full-width commas and slashes are turned into ASCII commas before
                        // splitting. For example, "A123，B456/C789" becomes three numbers, and
                        // empty pieces are dropped after trimming.
                        str = str.replaceAll("，", ",").replaceAll("/", ",");
                        str = ExpressUtils.replaceSpecialChar(str);
                        String[] splits = str.split(",");
                        if (splits.length > 0) {
                            clearList(scanResultList);
                            for (String tempStr : splits) {
                                if (!TextUtils.isEmpty(tempStr.trim())) {
                                    handlerInputMainNo(tempStr.trim());
                                }
                            }
                            // Runs once after the whole batch, so rows inserted in async mode
                            // appear together.
                            getDataFromDb();
                        }
                    }
                }, true, "请输入运单号").setPositiveButtonTextColor(getResources().getColor(R.color.blue));
        mSDEditDialog.show();
    }

    /**
     * Numbers already in this batch or already stored return early. Otherwise the number is
     * recorded, a placeholder row is saved when asynchFlag is set, and validation is requested
     * either way.
     */
    private void handlerInputMainNo(String mainNo) {
        if (!TextUtils.isEmpty(mainNo)) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            if (!scanResultList.contains(mainNo) && !alreadyExistList.contains(mainNo)) {
                scanResultList.add(mainNo);
            } else {
                return;
            }

            if (asynchFlag) {
                insertAsynchScanDataToLocalDb(mainNo);
            }
            requestValidate(mainNo);
        }
    }

    /**
     * The placeholder row has the module name, the car sign stored for this job number, the scan
     * number and the time; its order and status codes are -100, which marks it for later
     * validation by pull-to-refresh.
     */
    private void insertAsynchScanDataToLocalDb(String mainNo) {
        String carSign = SPUtils.getStringValue("CAR_SIGN" + jobNumber);
        // 时间格式--》不包含秒数
        String scanTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm");
        ScanResultModel model = new ScanResultModel(null, mModuleName, carSign, jobNumber, "", -100, "", mainNo, scanTime, "", "", "", "", -100, "", "", "", "", "", -100, 0, "", 0, 0, "", 0, "", "");
        DbHelper.getInstance().getuScanManager().insertOrReplace(model);
    }

    /**
     * 监听子标题选上或者某一个被取消选中
     *
     * @param entity
     */
    @Subscriber(tag = "subItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        // Handles check-box events posted under the tag "subItemCheckOrUncheck"; events with
        // another mTabName are ignored, so only this module's rows are counted.
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        if (entity != null && entity.mTabName.equals(mModuleName)) {
            LogUtils.logInfo(TAG, "subItemCheckOrUncheck :" + entity.isCheck);
            setCheckBoxCheckedOrUnCheck(entity.isCheck);
        }
    }

    /**
     * Number of rows checked on this page; setInitPageParameters resets it to 0 on every reload.
     */
    public int mItemCount;

    /**
     * @param isCheck
     */
    private void setCheckBoxCheckedOrUnCheck(boolean isCheck) {
        // Moves the checked count by one. With 3 rows checked the page shows "3" and the
        // checked-title text; back at 0 it shows mList.size() and the pending title, and the
        // upload button is hidden.
        if (isCheck) {
            mItemCount++;
        } else {
            mItemCount--;
        }
        uEntity.setShowOrHideUploadBtn(mItemCount > 0);
        uEntity.setPageNum(mItemCount > 0 ? mItemCount + "" : mList.size() + "");
        uEntity.setPageTitle(mItemCount > 0 ? "已勾选" : "待上传");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the camera scanner and 102 the search page started by jumpSearchActivity.
        if (requestCode == 101) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // RESULT_TYPE 1 carries a decoded string; 2 brings up the parse-failure toast.
                if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                    String resultStr = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                    LogUtils.logInfo(TAG, "解析结果:" + resultStr);
                    // In continuous mode the decoded string is only logged; the list is reloaded
                    // from the database and isValidate is cleared.
                    if (isContinueScanFlag) { //连拍模式
                        isValidate = false; //重置验证标志位
                        getDataFromDb();
                    } else { //不是连拍模块
                        isContinueScanFlag = true;
                        // isGetMailNoFromCameraFlag is set by onClickScanImg when the search-box
                        // scan icon was tapped; any other icon sends the result to the car sign.
                        if (isGetMailNoFromCameraFlag) { //如果是拍照扫描，扫描的结果则在搜索栏
                            uEntity.setSearchContent(resultStr);
                            isGetMailNoFromCameraFlag = false;
                            LogUtils.logInfo(TAG, "扫描拿到运单号去查询数据");
                            handlerDelay();
                        } else {//扫描结果是车签号
                            LogUtils.logInfo(TAG, "扫描拿到车签号");
                            uEntity.setCarSignNum(resultStr);
                        }
                    }
                } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    LogUtils.logInfo(TAG, "二维码解析失败:");
                }
            }
        } else if (requestCode == 102 && data != null) {
            // The search page returns the numbers it handled; matching rows are removed from the
            // list on screen only, without a change to the database.
            ArrayList<String> arr = data.getStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA");
            if (arr == null || arr.size() == 0) {
                return;
            }
            if (mList != null && mList.size() > 0) {
                ArrayList<PictureTitleViewViewModel> tempArr = new ArrayList<>();
                for (String string : arr) {
                    // The inner break takes only the first row with that scanCode for each
                    // returned number.
                    for (PictureTitleViewViewModel pictureTitleViewViewModel : mList) {
                        if (pictureTitleViewViewModel.scanCode.equals(string)) {
                            tempArr.add(pictureTitleViewViewModel);
                            break;
                        }
                    }
                }
                if (tempArr.size() > 0) {
                    for (PictureTitleViewViewModel pictureTitleViewViewModel : tempArr) {
                        mList.remove(pictureTitleViewViewModel);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    private void handlerDelay() {
        // Handler() here is bound to the main looper, because it is created in onActivityResult;
        // the query runs 300 ms after the search text is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLocalDataFromScanStr();
            }
        }, 300);
    }


    /**
     * 跳转到搜索界面
     */
    private void jumpSearchActivity() {
        Intent intent = new Intent(this, ScanSearchActivity.class);
        intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
        startActivityForResult(intent, 102);
    }

    private void recycle() {
        //Unregister BroadcastReceiver
        if (mBtReceiver != null) {
            // The receiver is unregistered only when one was created in initPageData().
            unregisterReceiver(mBtReceiver);
        }
        // The adapter is released and set to null so that a later recycle call skips it.
        if (mBtDevAdapter != null) {
            mBtDevAdapter.release();
            mBtDevAdapter = null;
        }
    }

    /**
     * Central reload: it resets the title and checked count, reads every row for this module and
     * job number newest first, and rebuilds mList, alreadyExistList and, during a refresh,
     * noValidateList. It then starts validation of pending rows. It returns at once after
     * recyclePageParameters has set uEntity to null.
     */
    private void getDataFromDb() {
        if (uEntity == null) {
            return;
        }
        setInitPageParameters();
        List<ScanResultModel> userAccountModels =
                DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder()
                        .where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
                        .orderDesc(ScanResultModelDao.Properties.Id).list();
        if (userAccountModels != null && userAccountModels.size() > 0) {
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                clearList(mList);
            }
            initOrClearAlExistList();

            if (noValidateList == null) {
                noValidateList = new ArrayList<>();
            }
            clearList(noValidateList);
            for (ScanResultModel model : userAccountModels) {
                PictureTitleViewViewModel viewModel = new PictureTitleViewViewModel(model);
                mList.add(viewModel);
                alreadyExistList.add(model.getExpressScanNo());
                // Only a refresh collects -100 rows. Validation callbacks clear isValidate before
                // they insert and reload, so their reloads do not send the same numbers again.
                if (isValidate && model.getOrderCode() == -100) {//刷新和保存数据，默认是-100
                    noValidateList.add(model.getExpressScanNo());
                }

            }
            if (mAdapter != null) {
                mAdapter.setData(mList);
            }
            if (uEntity != null) {
                uEntity.setPageNum(mList.size() + ""); //页面统计的数据显示
            }
            showContent();

            // Also stops the refresh spinner when nothing needs validating.
            requestValidateWaybillNo();
        } else {
            clearList(mList);
            initOrClearAlExistList();
            uEntity.setPageNum("0");
            showEmptyView();
            // With no rows, the refresh ends here, because no validation will run to call
            // finishRefresh.
            isValidate = false;
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Accepts null, so fields that are not created yet or already released can be passed directly.
     */
    private void clearList(ArrayList list) {
        if (list != null) {
            list.clear();
        }
    }

    //设置页面初始显示
    private void setInitPageParameters() {
        uEntity.setPageTitle("待上传");
        mItemCount = 0;
        uEntity.setShowOrHideUploadBtn(false);
    }

    /**
     * 根据搜索框里面的单号去查询数据
     */
    private void getLocalDataFromScanStr() {
        // Exact-match lookup of the trimmed search text within this module and job number. Empty
        // search text is matched as "", and rows not found lead to the empty view. Unlike
        // getDataFromDb, it does not touch alreadyExistList.
        LogUtils.logInfo(TAG, "getLocalDataFromScanStr：根据运单号去查询数据");
        List<ScanResultModel> userAccountModels =
                DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder()
                        .where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(uEntity != null && !TextUtils.isEmpty(uEntity.getSearchContent()) && !TextUtils.isEmpty(uEntity.getSearchContent()) ? uEntity.getSearchContent().trim() : "")).list();
        LogUtils.logInfo(TAG, "根据运单号去查询数据" + userAccountModels);
        if (userAccountModels != null && userAccountModels.size() > 0) {
            LogUtils.logInfo(TAG, "数据个数" + userAccountModels.size());
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                clearList(mList);
            }
            for (ScanResultModel model : userAccountModels) {
                PictureTitleViewViewModel viewModel = new PictureTitleViewViewModel(model);
                mList.add(viewModel);
            }

            mAdapter.setData(mList);
            uEntity.setPageNum(mList.size() + ""); //页面统计的数据显示

            showContent();
        } else {
            clearList(mList);
            uEntity.setPageNum("0");
            LogUtils.logInfo(TAG, "根据运单号去查询数据为空");
            showEmptyView();
        }
    }

    private void initOrClearAlExistList() {
        if (alreadyExistList == null) {
            alreadyExistList = new ArrayList<>();
        } else {
            clearList(alreadyExistList);
        }
    }

    /**
     * 跳转页面搜索
     *
     * @param view
     */
    public void jumpSearchActivity(View view) {
        jumpSearchActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public String mLastScanRes;


    /**
     * Checks one scanned code in this order: an all-digit code of 8 characters or fewer is
     * illegal; a letters-and-digits code up to 50 characters that is already stored is a repeat;
     * any other letters-and-digits code up to 50 is accepted; everything else is an incorrect
     * barcode. Each rejection clears isValidate.
     */
    @Override
    public void handlerBleScanData(String s) {
        if (!TextUtils.isEmpty(s)) {
            //非法单号判断，长度在8以下
            if (InputValidator.checkDigit(s) && s.length() <= minWaybillLength) {
                // mLastScanRes stops the same bad or repeated code from replaying the sound and
                // toast on every read; a different code shows them again.
                if (!s.equals(mLastScanRes)) {
                    mLastScanRes = s;
                    ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                    ToastUtils.showToast(this, "非法单号！");
                }
                isValidate = false;
                return;
            }

            if (InputValidator.checkIsOnlyHasNumAndChar(s) && s.length() <= maxWaybillLength) {
                if (alreadyExistList.contains(s)) {
                    if (!s.equals(mLastScanRes)) {
                        mLastScanRes = s;
                        ToastUtils.showToast(this, "已扫描！");
                        ExpressUtils.playFromRawFile(R.raw.already_scaned);
                    }
                    isValidate = false;
                    return;
                }
                ExpressUtils.playFromRawFile(R.raw.scan_success);
                // In async mode the number is added to alreadyExistList straight away, so a second
                // read before the reload is caught as a repeat.
                if (asynchFlag) {
                    insertAsynchScanDataToLocalDb(s);
                    alreadyExistList.add(s);
                }
                requestValidate(s);
            } else {
                if (!s.equals(mLastScanRes)) {
                    mLastScanRes = s;
                    ExpressUtils.playFromRawFile(R.raw.incorrect_barcode);
                    ToastUtils.showToast(this, "条码信息不正确！");
                }
                isValidate = false;
            }
        }
    }

    /**
     * 点击扫描图标，打开摄像头扫描运单号或车签号
     *
     * @param view
     */
    public void onClickScanImg(View view) {
        isContinueScanFlag = false;
        // The search-box scan icon gets a waybill number; any other view gets a car sign. Clearing
        // isContinueScanFlag asks for a single-shot scan.
        isGetMailNoFromCameraFlag = view.getId() == R.id.icon_scan;
        openCamera();
    }

    public void onClidkDelImg(View view) {
        // The car-sign delete icon clears only the car sign; any other view clears the search text
        // and reloads the full list.
        if (view.getId() == R.id.icon_scan_del_car_sign) {
            uEntity.setCarSignNum("");
        } else {
            uEntity.setSearchContent("");
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
            getDataFromDb();
        }
    }

    /**
     * 点击查询按钮
     *
     * @param view
     */
    public void onClickSearchBtn(View view) {
        // Trims the stored search text so the exact-match query compares the same value the field
        // shows.
        uEntity.setSearchContent(uEntity.getSearchContent().trim());
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        uEntity.setShowOrHideUploadBtn(false);
        getLocalDataFromScanStr();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus before recycle and recyclePageParameters drop the fields that
        // subscribers use.
        EventBus.getDefault().unregister(this);
        recycle();
        recyclePageParameters();
    }

    @Override
    public void finish() {
        LogUtils.logInfo(TAG, "finish()");
        super.finish();
        // finish() and onDestroy() both call recyclePageParameters; each field is nulled after it
        // is released, so the second pass finds nothing left to do.
        recyclePageParameters();
    }

    /**
     * 页面销毁，缓存和引用需要置空
     */
    private void recyclePageParameters() {
        if (scanResultList != null) {
            scanResultList.clear();
            scanResultList = null;
        }
        if (bleDevdialog != null) {
            bleDevdialog.dismiss();
            bleDevdialog = null;
        }
        if (carSignDialog != null) {
            carSignDialog.dismiss();
            carSignDialog = null;
        }
        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }
        if (mUploadList != null) {
            mUploadList.clear();
            mUploadList = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        mAdapter = null;
        uEntity = null;
        dialogView = null;
        if (noValidateList != null) {
            noValidateList.clear();
            noValidateList = null;
        }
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
     * 可能本地缓存会有一部分数据，这部分数据为-100，因此需要验证，确定验证结果
     */
    private void requestValidateWaybillNo() {
        // Sends one request per pending number; each answer updates its row and reloads the list.
        if (noValidateList != null && noValidateList.size() > 0) {
            for (String mainNo : noValidateList) {
                requestValidate(mainNo);
            }
            isValidate = false;
        } else {
            binding.refreshLayout.finishRefresh();

        }
        isValidate = false;

    }

    /**
     * Wraps a single number in a list with the module's opt type; when showLoadingDialog() returns
     * false, no request is sent.
     */
    private void requestValidate(String mainNo) {
        if (!showLoadingDialog()) return;
        ArrayList<String> waybillNoList = new ArrayList<>();
        waybillNoList.add(mainNo);
        WaybillNoSatesEntity entity = new WaybillNoSatesEntity(ExpressUtils.getOptType(mModuleName), waybillNoList);
        getWaybillNoState(entity);
    }

    /**
     * 验证运单号状态
     */
    private void getWaybillNoState(WaybillNoSatesEntity entity) {
        if (!showLoadingDialog()) return;
        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                // Both callbacks clear isValidate and stop the refresh. This releases the
                // synchronous-mode gate in onMessage whether the request succeeds or fails.
                isValidate = false;
                binding.refreshLayout.finishRefresh();
                ToastUtils.showToast(ExpressArrivedActivity.this, e.message);
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> arrayListBaseResponse) {
                hideLoadingDialog();
                isValidate = false;
                binding.refreshLayout.finishRefresh();
                // A null response fails the first test and then reaches arrayListBaseResponse.code
                // in the else branch.
                if (arrayListBaseResponse != null && arrayListBaseResponse.code == 200) {
                    if (arrayListBaseResponse.data != null && arrayListBaseResponse.data.size() > 0) {
                        insertOrUpdateScanDataToLocalDb(arrayListBaseResponse.data);
                    }
                } else if (arrayListBaseResponse.code == 4003) {
                    showTokenExpiredDialog(arrayListBaseResponse.message);
                } else {
                    ToastUtils.showToast(ExpressArrivedActivity.this, arrayListBaseResponse.message);
                }
            }
        }, new Gson().toJson(entity));
    }

    /**
     * For each result it looks up the unique row for this module, job number and waybill number,
     * updates it if found, and otherwise inserts it.
     */
    private void insertOrUpdateScanDataToLocalDb(ArrayList<ValidateExpressBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            ScanResultModel model;
            for (ValidateExpressBean bean : dataList) {
                model = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().
                        where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(bean.waybillNo)).build().unique();
                if (model != null) {  //数据库已经存在更新数据
                    updateLocalDbData(bean, model);
                } else { //新数据插入
                    insertDataToLocalDb(bean);
                }
            }
        }
    }

    /**
     * 新数据插入
     *
     * @param bean
     */
    private void insertDataToLocalDb(ValidateExpressBean bean) {
        // NOT_SUPPORT numbers that have no local row are not stored; a dialog names the express
        // company and number.
        if (bean != null) {
            if (bean.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                showValidateDialog(bean.message, bean.expressName + "：" + bean.waybillNo);
            } else {
                insertDataToDb(bean);
            }
        }

    }

    private void insertDataToDb(ValidateExpressBean bean) {
        // 时间格式--》不包含秒数
        String scanTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm");
        // For UNKNOWN_EXPRESS results the order and COD status become -100 and the message and COD
        // text are blank, so the row counts as unvalidated and pull-to-refresh validates it again.
        ScanResultModel model = new ScanResultModel(null, mModuleName, SPUtils.getStringValue("CAR_SIGN" + jobNumber), jobNumber, bean.expressName, bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : bean.code, bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : bean.message, bean.waybillNo, scanTime, bean.expressCode, "", "", "", bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : bean.codStatus, bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : bean.codCharge, bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : bean.codInfo, "", "", "", -100, 0, "", 0, bean.tipStatus, TextUtils.isEmpty(bean.tipMsg) ? "" : bean.tipMsg, bean.freshStatus, TextUtils.isEmpty(bean.freshMsg) ? "" : bean.freshMsg, "");
        DbHelper.getInstance().getuScanManager().insertOrReplace(model);
        if (bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
            //未知快递暂不做额外处理
        }
        getDataFromDb();
    }

    /**
     * Only the confirm button is set, and the dialog cannot be cancelled, so the user has to
     * confirm the notice.
     */
    private void showValidateDialog(String message, String waybillNo) {
        new SDEnsureDialog(this).builder()
                .setTitle(message)
                .setSubTitle(waybillNo)
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setCancelable(false).show();
    }

    /**
     * Express name and company code are always overwritten. The status, message and COD fields
     * change only when bean.code > 0, so a code of 0 or less leaves the earlier result, including
     * a -100 placeholder, in place. The list reloads after each row.
     */
    private void updateLocalDbData(ValidateExpressBean bean, ScanResultModel model) {
        model.setExpressName(bean.expressName);
        model.setExpressCmpCode(bean.expressCode);
        if (bean.code > 0) {//只有校验码大于0，才需要更新数据库
            model.setOrderMessage(bean.message);
            model.setOrderCode(bean.code);
            model.setCodCharge(bean.codCharge);
            model.setCodInfo(bean.codInfo);
            model.setCodStatus(bean.codStatus);
        }
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);

        getDataFromDb();
    }

    /**
     * Applies the same field rules as updateLocalDbData to each known row, skips numbers with no
     * local row, and does not reload the list.
     */
    private void updateOrderStatus(ArrayList<ValidateExpressBean> list) {
        if (list != null && list.size() > 0) {
            ScanResultModel model;
            for (ValidateExpressBean bean : list) {
                model = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().
                        where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(bean.waybillNo)).build().unique();

                if (model != null) { //更新相应item数据
                    model.setExpressName(bean.expressName);
                    model.setExpressCmpCode(bean.expressCode);
                    if (bean.code > 0) {//只有校验码大于0，才需要更新数据库
                        model.setOrderMessage(bean.message);
                        model.setOrderCode(bean.code);
                        model.setCodCharge(bean.codCharge);
                        model.setCodInfo(bean.codInfo);
                        model.setCodStatus(bean.codStatus);
                    }
                    DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
                }
            }
        }
    }

    /**
     * 下拉刷新时重新验证未验证的运单号
     */
    private void validateWaybill() {
        // Setting the flag before the reload makes getDataFromDb gather the -100 rows into
        // noValidateList.
        isValidate = true;//标记需要验证
        getDataFromDb();
    }

    @Override
    public synchronized void onMessage(MessageEvent message) {
        // Barcode-gun input comes in as a MessageEvent holding a String.
        super.onMessage(message);
        String result = (String) message.getObject();

        //非法单号判断：只能包含数字和字母，长度在8到50之间
        if (!InputValidator.checkIsOnlyHasNumAndChar(result) || result.length() <= minWaybillLength || result.length() > maxWaybillLength) {
            // lastScanResult stops the same invalid code from repeating its sound and toast.
            if (!result.equals(lastScanResult)) {
                lastScanResult = result;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
            }
            return;
        } else {
            binding.searchEt.clearFocus();
            LogUtils.logInfo(TAG, DeviceUtils2.getBuildBrandModel() + " 扫描得到的数据:" + message.getObject());
            // In async mode every valid scan is processed at once; in sync mode a scan that
            // arrives while isValidate is true is dropped until the pending validation finishes.
            if (asynchFlag) {
                handlerBleScanData((String) message.getObject());
            } else {
                if (!isValidate) {
                    isValidate = true;
                    handlerBleScanData((String) message.getObject());
                }
            }
        }
    }

    /**
     * 判断是否是圆通单号，并且车签号是否为空
     *
     * @param model
     */
    private boolean isContainYtoOrder(PictureTitleViewViewModel model) {
        // A yuantong row with no car sign is refused and raises the one-time warning flag. Any
        // other row gets the current car sign written into carSignCode before it goes into the
        // request.
        if ("yuantong".equalsIgnoreCase(model.expressCmpCode)) {
            String carSignNum = uEntity.getCarSignNum();
            if (TextUtils.isEmpty(carSignNum)) {
                if (!isContainYtoAndCarSignEmpty) {
                    isContainYtoAndCarSignEmpty = true;
                }
                return true;
            }
        }
        model.carSignCode = uEntity.getCarSignNum();
        return false;
    }
}
