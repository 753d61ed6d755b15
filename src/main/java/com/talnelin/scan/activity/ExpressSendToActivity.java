/*
 * Collects waybill numbers for the send-to scanning operation, keeps them in a local greenDAO
 * table scoped by module name and job number, and uploads them together with the user's chosen
 * next stations. Numbers arrive from four sources: the camera scanner activity, a Bluetooth gun
 * through handlerBleScanData, bus messages in onMessage, and the manual-entry dialog. Each number
 * goes through requestValidate, whose server answer is inserted or merged into the table;
 * getDataFromDb then rebuilds mList and the adapter. Next-station choices come from
 * getLineRelatedData and are stored per express company by saveLineRelated2Local;
 * resetBottomLineInfor turns them into mBottomList and the alExistLocalExpress string that
 * collectUploadData checks before sending. Companies whose type contains "yuantong" also need a
 * line, a line frequency and a car sign, which validateYto enforces.
 */
package com.talnelin.scan.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.drive.MessageEvent;
import cn.qqtheme.framework.picker.SinglePicker;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomScanOcrActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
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
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.common.entity.request.GetLineInfoReqEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.checkbox.CheckBoxViewViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.LineFrequencyModelDao;
import com.talnelin.greendao.gen.LineRelatedModelDao;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.greendao.gen.UserLineRelatedModelDao;
import com.talnelin.mode.LineFrequencyModel;
import com.talnelin.mode.LineRelatedModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.mode.UserLineRelatedModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.LineRelatedDataEntity;
import com.talnelin.network.common.api.bean.NextOrgCodeEntity;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ExpressSendToBottomAdapter;
import com.talnelin.scan.databinding.ActivityExpressSendToBinding;
import com.talnelin.scan.requestentity.NextOrgEntity;
import com.talnelin.scan.requestentity.SendToSaveEntity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

public class ExpressSendToActivity extends MvvmActivity<ActivityExpressSendToBinding, MvvmBaseViewModel>
        implements ClickHelper.RightBtnListener, FoundBleListener, BtDevAdapter.BleScanResult {
    private static final String TAG = "ExpressSendToActivity";
    /**
     * Built in onResume with this activity as its listener, and unregistered and nulled in
     * recyclePageParameters.
     */
    private BluetoothReceiver mBtReceiver;
    private BtDevAdapter mBtDevAdapter;
    /**
     * Holds the page's bound state: next-station text, route, frequency, car sign, search text,
     * counters and the upload-all flag. recyclePageParameters nulls it, so the network callbacks
     * check it before touching it.
     */
    private ExpressSendToPageEntity uEntity;
    /**
     * Used as the TabName filter in every ScanResultModel query and passed to
     * ExpressUtils.getOptType, so rows written by other scan modules never show up here.
     */
    private String mModuleName = "发往扫描";
    /**
     * The last rejected or repeated Bluetooth scan string; a toast and sound play again only when
     * a different string arrives, so a gun that keeps sending the same bad code beeps once.
     */
    public String mLastScanRes;
    /**
     * Scan numbers already stored for this module and job, rebuilt by getDataFromDb;
     * handlerBleScanData and handlerInputMainNo use it to drop duplicates before validation.
     */
    private ArrayList<String> alreadyExistList;
    private ArrayList<PictureTitleViewViewModel> mList;
    /**
     * Rows placed into the current upload request. uploadData's success branch deletes exactly
     * these from the database, and the YTO checks clear the list when they abort an upload.
     */
    private ArrayList<PictureTitleViewViewModel> mUploadList;
    private ScansListRecyclerViewAdapter mAdapter;
    public Dialog bleDevdialog;
    public View dialogView = null;

    /**
     * Time of the last accepted camera launch; openCamera ignores calls made within 1500 ms of it.
     */
    private long mFirstOpenCameraTime;


    /**
     * Tag handed to the adapter of the next-station dialog, as opposed to the untagged adapter of
     * the bottom dialog.
     */
    private String nextStation = "nextStation";

    private ExpressSendToBottomAdapter mNextStationAdapter;
    private CheckBox mBottomChb;
    private LinearLayout ble_list_progessbar;
    private RecyclerView bleRyList;
    /**
     * Number of checked list rows, kept in step by subItemCheckOrUncheck events and reset to 0
     * whenever the list is rebuilt.
     */
    public int mItemCount;
    private Runnable delayRunnable;
    private Handler delayHandler;
    /**
     * One entry per next station stored in the user-line table for this job, with the yuantong
     * entry placed first; uploadData sends every entry as a next org.
     */
    private ArrayList<CheckBoxViewViewModel> mBottomList;
    /**
     * Numbers entered in the current manual-input batch, used to skip repeats within that batch.
     */
    private ArrayList<String> scanResultList;
    /**
     * Lines from the current org to the selected yuantong next org, loaded by getLineItem and
     * offered by showRouteDialog.
     */
    private ArrayList<LineRelatedModel> lineRelatedModels;
    private ArrayList<LineFrequencyModel> lineFrequencyModels;
    private ExpressSendToBottomAdapter mBottomAdapter;
    /**
     * Express company types of the stored next stations, each followed by "#"; with two stored
     * rows of types A and B it reads "A#B#". Upload checks use substring contains on it, so a null
     * or empty value means no next station is stored.
     */
    private StringBuilder alExistLocalExpress;
    /**
     * Comma-joined express names of rows skipped during upload because their status is
     * NOT_SUPPORT; showNotSupportNote shows it once and then nulls it.
     */
    private StringBuilder notSupportBuilder;
    /**
     * Count of checked rows in the bottom next-station dialog, driven by sendToBottomItem events
     * and the select-all toggle.
     */
    private int mBottomCheckedNum = 0;
    boolean mobileScanSwithIsClosed;
    boolean barGunScanSwitchIsClosed;
    /**
     * True when the last confirmed next-station selection contained a yuantong entry. It gates
     * validateYto before manual input and decides whether onStop saves the car sign.
     */
    private boolean isNeedLineFlag = false;
    private boolean isContainNoValidate = false;
    private Dialog uNextStationDialog;
    private Dialog uBottomLineInforDialog;
    private LableEditDialog mSDEditDialog;
    /**
     * Numbers whose stored status is -100, collected only during a validating reload and re-sent
     * by requestValidateWaybillNo.
     */
    private ArrayList<String> noValidateList;

    /**
     * When true, getDataFromDb collects unvalidated rows for another server check. onMessage also
     * uses it as a busy gate in synchronous mode, and the validation callbacks clear it.
     */
    private boolean isValidate = false;
    /**
     * Read once when the activity is constructed. When set, a scan is written locally as a -100
     * placeholder row before its server validation returns, and onMessage stops gating scans on
     * isValidate.
     */
    private boolean asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS");
    /**
     * Set only by onClickScanImg, so the next single-shot camera result fills the search box
     * instead of the car sign.
     */
    private boolean isGetMailNoFromCameraFlag = false;
    /**
     * Sent to the scanner as IS_SCAN_ALLWAYS. When true, onActivityResult ignores the returned
     * string and reloads from the database with validation; when false, the result is a one-off
     * value.
     */
    private boolean isContinueScanFlag = true;
    /**
     * Read once at construction; every database query and preference key in this class is scoped
     * by it.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * handlerBleScanData rejects all-digit strings of this length or shorter; strings that mix
     * letters and digits have no minimum there.
     */
    private int minWaybillLength = 8;
    private int maxWaybillLength = 50;
    /**
     * Express company types currently ticked in the next-station dialog, used to allow only one
     * next station per company.
     */
    private ArrayList<String> selectNextStationList;
    /**
     * Next-station options from the server, one per next org, built by setNextStationData.
     */
    private ArrayList<CheckBoxViewViewModel> nextStaSeleList;
    /**
     * Activity obtained from the "Login" component; reLoginForOverTimeToken starts its class after
     * clearing all activities.
     */
    private Activity mActivity;
    private long lastTime = 0;

    /**
     * Gets the login activity through a CC component call, registers for bus events, builds the
     * page and reads the two scan switches from preferences.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        super.initViews();
        CCResult result = CC.obtainBuilder("Login")
                .setActionName("getLoginActivity")
                .build()
                .call();
        if (result != null && result.getDataMap() != null) {
            mActivity = (Activity) result.getDataMap().get("Activity");
        }
        alreadyExistList = new ArrayList<>();
        // Registration must come before any @Subscriber event can reach subItemCheckOrUncheck,
        // sendToNextStation or sendToBottomItem; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // alreadyExistList must exist before this call, because setPageData's getDataFromDb fills
        // it.
        setPageData();

        mobileScanSwithIsClosed = SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH");
        barGunScanSwitchIsClosed = SPUtils.getBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_send_to;
    }


    /**
     * Binds the click helper, title, page entity and presenter, sets up the scan list, and then
     * loads data. setListener runs before initPageData so that the watchers and the refresh
     * listener are in place when the first load runs.
     */
    public void setPageData() {
        uEntity = new ExpressSendToPageEntity();
        binding.setMyClickHandler(new ClickHelper(this));
        binding.setEntity(new CommonTitleModel(mModuleName, true));
        binding.setPageEntity(uEntity);
        binding.setPresenter(this);

        binding.listview.setHasFixedSize(true);
        binding.listview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScansListRecyclerViewAdapter<>(mModuleName);
        binding.listview.setAdapter(mAdapter);

        // Pull-to-refresh and load-more are both switched off. The refresh layout still receives
        // finishRefresh calls from getDataFromDb and requestValidateWaybillNo.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        setListener();
        initPageData();
    }

    /**
     * Runs three steps in order: first the local scan list, then an asynchronous request for
     * next-station options, then the bottom summary rebuilt from the stored user-line rows.
     */
    private void initPageData() {
        getDataFromDb();
        getLineRelatedData();
        resetBottomLineInfor();
    }

    private void setListener() {

        // A refresh reloads the list with isValidate set, so rows still marked -100 are sent for
        // validation again.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                validateWaybill();
            }
        });


        binding.listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll flag becomes true once when a drag or fling starts and false when the
                // list settles, and it is mirrored into uEntity for the layout.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        if (uEntity != null) {
                            uEntity.setScrollFlag(false);
                        }
                        break;
                    default:
                        if (!scrollFlag) {
                            scrollFlag = true;
                            if (uEntity != null) {
                                uEntity.setScrollFlag(true);
                            }
                        }

                        break;
                }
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
                // Clearing the search text brings back the full list, replacing the results of an
                // exact-match search.
                if (TextUtils.isEmpty(s.toString())) {
                    getDataFromDb();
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
                String str = s.toString();
                // A car sign longer than 20 characters is wiped: 21 characters clears the field
                // and shows the error toast, and 20 characters is kept.
                if (!TextUtils.isEmpty(str) && str.length() > 20) {
                    if (uEntity != null) {
                        uEntity.setCarSignNum("");
                    }
                    ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.car_sign_error_note));
                }
            }
        });
    }

    /**
     * Sets the flag first, because getDataFromDb reads isValidate while it builds noValidateList.
     */
    private void validateWaybill() {
        isValidate = true;
        getDataFromDb();
    }

    private boolean scrollFlag = false;

    /**
     * Sets isClickUploadAll so that collectUploadData takes every row whether it is checked or
     * not. Every exit path of that method resets the flag.
     */
    public void uploadAllData(View view) {
        if (mList != null && mList.size() > 0) {
            uEntity.isClickUploadAll = true;
            collectUploadData();
        } else {
            ToastUtils.showToast(this, "没有数据不能上传！");
        }
    }

    /**
     * Gathers the checked rows and asks for confirmation before removing them from the database;
     * with no rows or nothing checked it only shows a toast.
     */
    public void clickDelBtn(View view) {
        ArrayList<PictureTitleViewViewModel> delList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (PictureTitleViewViewModel model : mList) {
                if (model.isSubCheck()) {
                    delList.add(model);
                }
            }

            if (delList.size() == 0) {
                ToastUtils.showToast(this, "请勾选需要删除的数据");
            } else {

                showNoteBeforeDel(delList);
            }
        } else {
            ToastUtils.showToast(this, "没有数据不能删除！");
        }
    }

    public void uploadBtnClick(View view) {
        collectUploadData();
    }

    /**
     * Builds the upload request from the checked rows, or from all rows after uploadAllData. At
     * least one stored next station is required. Rows of unsupported express companies are skipped
     * and named later. Rows that belong to a company without a stored next station, or YTO rows
     * missing line details, abort the whole upload.
     */
    private void collectUploadData() {

        if (alExistLocalExpress != null && !TextUtils.isEmpty(alExistLocalExpress.toString())) {


            // Operation type derived from the module name; every ScanRequestEntity in this batch
            // carries it.
            String scanOtpType = ExpressUtils.getOptType(mModuleName);
            if (mList != null && mList.size() > 0) {
                ArrayList<ScanRequestEntity> requestEntityArrayList = new ArrayList<>();
                // mUploadList is reused, so clearing it keeps rows from an earlier aborted or
                // failed attempt out of this batch.
                if (mUploadList != null) {
                    mUploadList.clear();
                } else {
                    mUploadList = new ArrayList<>();
                }

                notSupportBuilder = new StringBuilder();
                for (PictureTitleViewViewModel model : mList) {
                    if (model.isSubCheck() || uEntity.isClickUploadAll) {

                        // NOT_SUPPORT rows never enter the request. Their express names are
                        // gathered once each: NOT_SUPPORT rows named X, Y and X give "X,Y".
                        // Because the check is a substring contains, a name that already appears
                        // inside an earlier name is also skipped.
                        if (model.orderStatus != WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                            // Rows without a company code from validation are classified from the
                            // scan code by validateNoAppoint, and the others by their code in
                            // validateAppoint. A true result from either stops the upload with
                            // nothing sent.
                            if (TextUtils.isEmpty(model.expressCmpCode)) {
                                if (validateNoAppoint(model)) {
                                    uEntity.isClickUploadAll = false;
                                    return;
                                }
                            } else {
                                if (validateAppoint(model)) {
                                    uEntity.isClickUploadAll = false;
                                    return;
                                }
                            }
                            requestEntityArrayList.add(new ScanRequestEntity(model, scanOtpType, uEntity));
                            mUploadList.add(model);
                        } else {
                            if (!notSupportBuilder.toString().contains(model.expressName)) {
                                if (TextUtils.isEmpty(notSupportBuilder.toString())) {
                                    notSupportBuilder.append(model.expressName);
                                } else {
                                    notSupportBuilder.append("," + model.expressName);
                                }
                            }
                        }


                    }
                }

                // Nothing to send: the not-supported message takes priority over the generic
                // "check the rows" toast.
                if (requestEntityArrayList.size() == 0) {
                    if (notSupportBuilder != null && notSupportBuilder.length() > 0) {
                        showNotSupportNote();
                    } else {
                        if (isContainNoValidate) {
                            ToastUtils.showToast(this, "未校验的数据不能上传！");
                        } else {
                            ToastUtils.showToast(this, "请勾选需要上传的数据");
                        }
                    }
                    uEntity.isClickUploadAll = false;
                    isContainNoValidate = false;
                    return;
                }
                uploadData(requestEntityArrayList);
            } else {
                ToastUtils.showToast(this, "没有数据不能上传！");
                uEntity.isClickUploadAll = false;
            }
        } else {
            ToastUtils.showToast(this, "未勾选下一站信息不能上传数据！");
            uEntity.isClickUploadAll = false;
        }
    }

    /**
     * Shows the gathered company names once and then drops the builder, so the later call in the
     * upload success path stays silent after this has run.
     */
    private void showNotSupportNote() {
        if (notSupportBuilder != null && notSupportBuilder.length() > 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), notSupportBuilder.toString() + "暂不支持发往操作！");
            notSupportBuilder = null;
            uEntity.isClickUploadAll = false;
        }
    }

    /**
     * Returns true to block the upload. It blocks when the row's company code is not among the
     * stored next-station types, and for a YTO row it blocks when validateYto(true) finds the
     * route, frequency or car sign empty. It passes true there, so line details are required no
     * matter what isNeedLineFlag says.
     */
    private boolean validateAppoint(PictureTitleViewViewModel model) {
        ExpressTypeEnum expressTypeEnum = ExpressUtils.getExpressType(model.expressCmpCode);
        if (!TextUtils.isEmpty(model.expressCmpCode) && alExistLocalExpress != null && !alExistLocalExpress.toString().contains(model.expressCmpCode)) {

            mUploadList.clear();
            ToastUtils.showToast(this, expressTypeEnum.getName() + "未选择下一站信息不能上传");
            return true;
        }

        if (alExistLocalExpress != null && alExistLocalExpress.toString().contains(model.expressCmpCode) && expressTypeEnum == ExpressTypeEnum.YTO) {
            if (validateYto(true)) {
                mUploadList.clear();
                return true;
            }
        }

        return false;
    }

    /**
     * Handles rows without a company code by guessing the company from the scan code. Only rows
     * detected as YTO are checked: the YTO express code must be among the stored next-station
     * types, and validateYto(true) must pass. Rows detected as other companies pass.
     */
    private boolean validateNoAppoint(PictureTitleViewViewModel model) {

        ExpressTypeEnum expressTypeEnum = ExpressUtils.judgeExpressFromScanCode(model.scanCode);
        if (expressTypeEnum == ExpressTypeEnum.YTO) {

            if (alExistLocalExpress != null && !alExistLocalExpress.toString().contains(expressTypeEnum.getExpressCode())) {
                mUploadList.clear();
                ToastUtils.showToast(this, expressTypeEnum.getName() + "未选择下一站信息不能上传");
                return true;
            } else {
                if (alExistLocalExpress != null && alExistLocalExpress.toString().contains(expressTypeEnum.getExpressCode())) {
                    if (validateYto(true)) {
                        mUploadList.clear();
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Uses the camera in continuous mode unless the mobile-scan switch is closed, then falls back
     * to the Bluetooth gun unless that switch is closed too; with both closed it only shows the
     * settings note.
     */
    public void scanBtnClick(View view) {

        if (!mobileScanSwithIsClosed) {
            isContinueScanFlag = true;
            openCamera();
        } else {
            if (!barGunScanSwitchIsClosed) {
                // Refreshes the duplicate list before the gun starts sending, since
                // handlerBleScanData checks new codes against it.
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
     * Opens the camera for a single scan. isGetMailNoFromCameraFlag is left unchanged, so unless
     * onClickScanImg set it, the result becomes the car sign.
     */
    public void scanImgClick(View view) {
        isContinueScanFlag = false;
        openCamera();
    }

    /**
     * Offers the same two paths as scanBtnClick, phone camera or Bluetooth gun, as a chooser
     * dialog; cancelling does nothing.
     */
    private void showScanTypeDialog() {
        MySDCustomDialog dialog = new MySDCustomDialog(this, R.layout.scan_select_layout, new int[]{R.id.scan_phone_layout, R.id.scan_pistol_layout, R.id.scan_select_cancle_btn}, new MySDCustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(MySDCustomDialog dialog, View view) {
                if (view.getId() == R.id.scan_phone_layout) {
                    isContinueScanFlag = true;
                    openCamera();
                } else if (view.getId() == R.id.scan_pistol_layout) {
                    getExistScanCodeFromDb();
                    showBleDeviceList();
                } else if (view.getId() == R.id.scan_select_cancle_btn) {
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.show();
    }


    /**
     * Asks for coarse location before any Bluetooth work; if it is denied, only a toast is shown
     * and discovery never starts.
     */
    private void showBleDeviceList() {

        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                judgementBleAndOpen();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(ExpressSendToActivity.this, "没有授权定位权限，暂时不能使用蓝牙！");
            }
        }, "android.permission.ACCESS_COARSE_LOCATION");
    }


    /**
     * Stops with a toast when the device has no Bluetooth adapter, and asks the adapter to switch
     * on when it is off, before opening the device list.
     */
    private void judgementBleAndOpen() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showToast(this, "本机没有找到蓝牙硬件或驱动！");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        showBlueToothDeviceList();
    }

    /**
     * Builds the device dialog once and caches it in bleDevdialog; later calls only re-show it and
     * restart discovery. While the adapter has no devices the progress bar shows in place of the
     * list, and foundDev swaps them when the first device arrives.
     */
    private void showBlueToothDeviceList() {
        if (bleDevdialog == null) {
            bleDevdialog = DialogUtils.showDialog(ExpressSendToActivity.this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View dialogView, AlertDialog.Builder builder) {
                    bleRyList = dialogView.findViewById(R.id.select_pistol_recycle_list);
                    ble_list_progessbar = dialogView.findViewById(R.id.ble_list_progessbar);
                    bleRyList.setLayoutManager(new LinearLayoutManager(ExpressSendToActivity.this));
                    TextView text_cancelBtn = dialogView.findViewById(R.id.tv_cancel);
                    TextView text_submitBtn = dialogView.findViewById(R.id.tv_confirm);
                    setClickListener(text_cancelBtn, text_submitBtn);
                    bleRyList.setVisibility(BtDevAdapter.getDevices() == null || BtDevAdapter.getDevices().size() <= 0 ? View.GONE : View.VISIBLE);
                    ble_list_progessbar.setVisibility(BtDevAdapter.getDevices() == null || BtDevAdapter.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
                    bleRyList.setAdapter(mBtDevAdapter);
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                            .getDefaultAdapter();
                    // Discovery starts inside the view setup, so the first show already searches;
                    // the cached path restarts it in the else branch.
                    mBluetoothAdapter.startDiscovery();
                    ExpressSendToActivity.this.dialogView = dialogView;

                }

                private void setClickListener(TextView text_cancelBtn, TextView text_submitBtn) {
                    text_cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                    text_submitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });

                }
            }, R.layout.select_pistol_layout);
            bleDevdialog.show();
            Window dialogWindow = bleDevdialog.getWindow();
            // Puts the view captured in initDiaViewAndEvent into the dialog window after show.
            if (dialogView != null) {

                dialogWindow.setContentView(dialogView);
            }

        } else {
            bleDevdialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }

    }

    /**
     * Callback for each device found during discovery. It adds the device to the adapter that
     * onResume created and shows the list in place of the progress bar.
     */
    @Override
    public void foundDev(BluetoothDevice device) {
        LogUtils.logInfo(TAG, "foundDev()--->" + device.getName());
        mBtDevAdapter.addDevice(device);
        if (bleRyList != null) {
            bleRyList.setVisibility(View.VISIBLE);
        }
        if (ble_list_progessbar != null) {
            ble_list_progessbar.setVisibility(View.GONE);
        }

    }

    /**
     * Guarded by viewModel; when that is null, alreadyExistList keeps whatever the last
     * getDataFromDb left in it.
     */
    private void getExistScanCodeFromDb() {
        if (viewModel != null) {
            initOrClearAlExistList();
            alreadyExistList = getScanCodeFromDb();
        }
    }

    /**
     * Returns the scan numbers of all rows for this module and job in query order, or an empty
     * list when there are none.
     */
    public ArrayList<String> getScanCodeFromDb() {
        ArrayList<String> scanCodes = new ArrayList<>();
        List<ScanResultModel> models = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).list();
        if (models != null && models.size() > 0) {
            for (ScanResultModel model : models) {
                scanCodes.add(model.getExpressScanNo());
            }
        }
        return scanCodes;
    }


    /**
     * Posts the rows with every stored next org as one JSON body. On code 200 it deletes the
     * uploaded rows locally and reloads; code 4003, from either callback, leads to the
     * token-expired dialog; any other code only shows the server message. When the base class's
     * showLoadingDialog returns false, nothing is sent.
     */
    @SuppressLint("CheckResult")
    private void uploadData(ArrayList<ScanRequestEntity> datas) {
        if (!super.showLoadingDialog()) {
            return;
        }
        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        }
        if (datas != null && datas.size() > 0) {

            ArrayList<NextOrgEntity> nextOrgEntities = getUserSelectNextItem();
            String token = SPUtils.getStringValue("USER_TOKEN");
            CommonApi.getInstance().uploadSendToScanData(token, new Gson().toJson(new SendToSaveEntity(datas, nextOrgEntities)), new BaseObserver<BaseResponse>(null) {
                @Override
                public void onNext(BaseResponse response) {
                    // uEntity is null once recyclePageParameters has run, so a late response only
                    // hides the loading dialog.
                    if (uEntity == null) {
                        hideLoadingDialog();
                        return;
                    }
                    uEntity.isClickUploadAll = false;
                    showContent();
                    hideLoadingDialog();
                    if (response.code == 200) {
                        ToastUtils.showToast(ExpressSendToActivity.this, "数据上传成功!");
                        showNotSupportNote();
                        if (isContainNoValidate) {
                            isContainNoValidate = false;
                            ToastUtils.showToast(ExpressSendToActivity.this, "未校验的数据不能上传!");
                        }
                        uploadSuccessOrDel(mUploadList);
                        // Cleared after the delete so a later validation abort cannot reuse these
                        // rows.
                        mUploadList.clear();
                    } else if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                    } else {
                        ToastUtils.showToast(ExpressSendToActivity.this, response.message);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    if (uEntity == null) {
                        hideLoadingDialog();
                        return;
                    }
                    uEntity.isClickUploadAll = false;
                    showContent();
                    hideLoadingDialog();
                    if (responeThrowable.code == 4003) {
                        showTokenExpiredDialog(responeThrowable.message);
                    } else {
                        ToastUtils.showToast(ExpressSendToActivity.this, responeThrowable.message);
                    }
                }
            });
        }
    }

    /**
     * Converts every entry of mBottomList, checked or not, into a company type and next-org code
     * pair; with no stored stations it returns an empty list.
     */
    private ArrayList<NextOrgEntity> getUserSelectNextItem() {
        ArrayList<NextOrgEntity> entities = new ArrayList<>();
        if (mBottomList != null && mBottomList.size() > 0) {
            for (CheckBoxViewViewModel model : mBottomList) {
                entities.add(new NextOrgEntity(model.expressCompanyType, model.nextOrgCode));
            }

        }

        return entities;
    }


    /**
     * Removes the given rows from the database only after the user confirms; cancelling leaves
     * everything as it is.
     */
    public void showNoteBeforeDel(ArrayList<PictureTitleViewViewModel> delList) {
        new SDEnsureDialog(this).builder().setTitle("是否删除所选数据?")
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadSuccessOrDel(delList);
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * After confirmation, deletes the checked stored next stations and rebuilds the bottom summary
     * and alExistLocalExpress from what remains.
     */
    public void showNoteBeforeDelRoute() {
        new SDEnsureDialog(this).builder().setTitle("是否删除所选数据?")
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delUserSelectLine();
                        resetBottomLineInfor();
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Shared by upload success and manual delete. It deletes every row matching module, job and
     * scan number for each model, then reloads the list, which also rebuilds alreadyExistList.
     */
    private void uploadSuccessOrDel(ArrayList<PictureTitleViewViewModel> delList) {

        for (PictureTitleViewViewModel model : delList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.ExpressScanNo.eq(model.scanCode), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        getDataFromDb();

    }


    /**
     * Debounced launch of the scanner activity: a second tap 800 ms after the first is ignored,
     * and one 1600 ms after it goes through. The timestamp is set before the permission prompt, so
     * a denied request also blocks the next 1.5 s. The current next org, line and frequency codes
     * travel with the intent, and the result comes back as request 101.
     */
    private void openCamera() {

        if (System.currentTimeMillis() - mFirstOpenCameraTime > 1500) {
            mFirstOpenCameraTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(ExpressSendToActivity.this, CustomScanOcrActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", isContinueScanFlag);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
                    intent.putExtra("NEXT_ORG_CODE", uEntity.getNextStationCode());
                    intent.putExtra("LINE_CODE", uEntity.getSelectRouteStrCode());
                    intent.putExtra("LINE_FREQUENCY_CODE", uEntity.getLineFrequencyCode());
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressSendToActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }


    /**
     * Opens the manual waybill dialog from the title's right button. When the selected next
     * stations include yuantong, validateYto must pass first.
     */
    @Override
    public void rightBtnCallBack(View view) {
        if (validateYto(isNeedLineFlag)) return;
        mSDEditDialog = new LableEditDialog(this, false, 5).builder()
                .setTitle("输入运单号")
                .setCancelable(false)
                .setEtHintNote(this.getResources().getString(R.string.input_mail_no_note))
                .setEtHintNoteColor(this.getResources().getColor(R.color.btnNotClickOrEtHintColor))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeButtonTextColor(this.getResources().getColor(R.color.note_font_color))
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // Full-width commas and slashes become ASCII commas before the split:
                        // "A1，B2/C3" becomes "A1,B2,C3" and yields three numbers.
                        String inputMailNos = mSDEditDialog.getMsg().replaceAll("，", ",").replaceAll("/", ",");
                        inputMailNos = ExpressUtils.replaceSpecialChar(inputMailNos);
                        String[] temp = inputMailNos.split(",");
                        if (temp.length > 0) {
                            // The batch list is reset, so repeats are detected within this entry
                            // and against alreadyExistList, not against earlier entries.
                            if (scanResultList != null) {
                                scanResultList.clear();
                            }
                            for (String mailNo : temp) {
                                handlerInputMainNo(mailNo.trim());
                            }
                            // Reloads right away so that async placeholder rows appear; each
                            // validation response triggers another reload when it arrives.
                            getDataFromDb();
                        }
                    }
                }, true, "请输入运单号")
                .setPositiveButtonTextColor(this.getResources().getColor(R.color.blue));
        mSDEditDialog.show();
    }

    /**
     * Returns true, meaning blocked, when needLine is set and the route, the line frequency or the
     * car sign is empty. They are checked in that order, so only the first missing one is
     * reported. With needLine false it always returns false.
     */
    private boolean validateYto(boolean needLine) {
        if (needLine && TextUtils.isEmpty(uEntity.getSelectRouteStr())) {
            ToastUtils.showToast(this, "圆通快递需要选择线路");
            return true;
        }
        if (needLine && TextUtils.isEmpty(uEntity.getLineFrequency())) {
            ToastUtils.showToast(this, "圆通快递需要选择线路频次");
            return true;
        }
        if (needLine && TextUtils.isEmpty(uEntity.getCarSignNum())) {
            ToastUtils.showToast(this, "圆通快递需要输入车签号");
            return true;
        }
        return false;
    }

    /**
     * Ignores blanks and numbers already in this batch or already stored. In async mode it writes
     * a placeholder row before the validation request; otherwise the row appears only after the
     * server answers.
     */
    private void handlerInputMainNo(String inputMainNo) {
        if (!TextUtils.isEmpty(inputMainNo)) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            if (!scanResultList.contains(inputMainNo) && !alreadyExistList.contains(inputMainNo)) {
                scanResultList.add(inputMainNo);
                if (asynchFlag) {
                    insertAsynchScanDataToLocalDb(inputMainNo);
                }

                requestValidate(inputMainNo);
            }
        }
    }

    /**
     * List rows post check changes on this tag; events for other modules are ignored by comparing
     * the tab name with mModuleName.
     */
    @Subscriber(tag = "subItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity selectExpressEvent) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        if (selectExpressEvent != null && selectExpressEvent.mTabName.equals(mModuleName)) {
            LogUtils.logInfo(TAG, "subItemCheckOrUncheck :" + selectExpressEvent.isCheck);
            setCheckBoxCheckedOrUnCheck(selectExpressEvent.isCheck);
        }
    }

    /**
     * Tracks checked rows and switches the header: with 5 rows and 2 checked it shows "2" and the
     * checked title; unchecking both shows "5" and the pending title again and hides the upload
     * button.
     */
    private void setCheckBoxCheckedOrUnCheck(boolean flag) {

        if (flag) {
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
        // Request 101 is the camera. Result type 1 carries a decoded string and type 2 a failure.
        // In continuous mode the string is only logged and the page reloads with validation. A
        // single shot restores continuous mode and puts the string into the search box, followed
        // by a delayed search, or into the car sign.
        if (requestCode == 101) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                    String scanResult = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                    LogUtils.logInfo(TAG, "解析结果:" + scanResult);

                    LogUtils.logInfo(TAG, "解析结果:" + scanResult);
                    if (isContinueScanFlag) {
                        isValidate = true;
                        getDataFromDb();
                    } else {
                        isContinueScanFlag = true;
                        if (isGetMailNoFromCameraFlag) {
                            uEntity.setSearchContent(scanResult);
                            isGetMailNoFromCameraFlag = false;
                            handlerDelay();
                        } else {
                            uEntity.setCarSignNum(scanResult);
                        }
                    }
                } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    LogUtils.logInfo(TAG, "二维码解析失败:");
                }
            }

        } else if (requestCode == 102) {
            if (data != null) {
                ArrayList<String> deletedScans = data.getStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA");
                if (deletedScans != null && deletedScans.size() != 0) {
                    if (mList != null && mList.size() > 0) {
                        ArrayList<PictureTitleViewViewModel> delModels = new ArrayList<>();
                        for (String itemScan : deletedScans) {
                            for (PictureTitleViewViewModel itemModel : mList) {
                                if (itemModel.scanCode.equals(itemScan)) {
                                    delModels.add(itemModel);
                                    break;
                                }
                            }
                        }

                        if (delModels.size() > 0) {
                            for (PictureTitleViewViewModel delitem : delModels) {
                                mList.remove(delitem);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    public void jumpSearchActivity(View view) {
        jumpSearchActivity();
    }

    /**
     * Opens the search page for this module; its result is handled as request 102 in
     * onActivityResult.
     */
    private void jumpSearchActivity() {
        Intent intent = new Intent(ExpressSendToActivity.this, ScanSearchActivity.class);
        intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
        startActivityForResult(intent, 102);
    }


    /**
     * The list is about to be rebuilt from fresh row models, so the checked counter and the
     * checked header go back to their initial state.
     */
    private void setInitPageParameters() {
        LogUtils.logInfo(TAG, "setInitPageParameters()--->uEntity" + uEntity);
        uEntity.setPageTitle("待上传");
        uEntity.setShowOrHideUploadBtn(false);
        mItemCount = 0;
    }

    /**
     * Rebuilds the list from all rows of this module and job, newest id first, and refreshes
     * alreadyExistList to match. When isValidate is set, numbers still marked -100 go to
     * noValidateList, and requestValidateWaybillNo re-sends them and calls back here once with the
     * flag cleared. That second pass collects nothing and finishes the refresh. An empty table
     * shows the empty view and clears the flag.
     */
    private void getDataFromDb() {
        if (uEntity == null) {
            return;
        }
        setInitPageParameters();
        List<ScanResultModel> models = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                        ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).orderDesc(ScanResultModelDao.Properties.Id).list();

        if (models != null && models.size() > 0) {

            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }

            initOrClearAlExistList();

            if (noValidateList == null) {
                noValidateList = new ArrayList<>();
            }

            clearList(noValidateList);
            for (ScanResultModel model : models) {
                // This local deliberately shadows the activity's viewModel field; it is only the
                // row model built from the database record.
                PictureTitleViewViewModel viewModel = new PictureTitleViewViewModel(model);
                mList.add(viewModel);
                alreadyExistList.add(model.getExpressScanNo());

                // -100 is the status that placeholder rows and unknown-express answers are stored
                // with, so only those rows are re-sent.
                if (isValidate && viewModel.orderStatus == -100) {
                    noValidateList.add(model.getExpressScanNo());
                }
            }
            if (mAdapter != null) {
                mAdapter.setData(mList);
            }

            if (uEntity != null) {
                uEntity.setPageNum(mList.size() + "");
            }

            requestValidateWaybillNo();

            showContent();
        } else {
            initOrClearAlExistList();
            uEntity.setPageNum("0");
            showEmptyView();
            clearList(mList);
            isValidate = false;
            binding.refreshLayout.finishRefresh();
        }

    }

    /**
     * Accepts null so callers can clear lists that have not been created yet.
     */
    private void clearList(ArrayList list) {
        if (list != null) {
            list.clear();
        }
    }

    private void initOrClearAlExistList() {
        if (alreadyExistList == null) {
            alreadyExistList = new ArrayList<>();
        } else {
            alreadyExistList.clear();
        }
    }


    /**
     * Creates the Bluetooth receiver and device adapter once; onResume leaves them alone when they
     * already exist, and recyclePageParameters releases them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBtReceiver == null) {
            mBtReceiver = new BluetoothReceiver(this, this);
        }
        if (mBtDevAdapter == null) {
            mBtDevAdapter = new BtDevAdapter(getApplicationContext(), this);
        }

    }


    /**
     * Screens a scanned string before validation. An all-digit string of 8 or fewer characters is
     * rejected: "12345678" fails and "123456789" passes. Strings that mix letters and digits only
     * need to be 50 characters or shorter, so "AB12345" passes here. Repeats and bad codes sound
     * and toast only when they differ from mLastScanRes. Every rejection clears isValidate, which
     * releases onMessage's synchronous gate.
     */
    @Override
    public void handlerBleScanData(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (InputValidator.checkDigit(data)) {
                if (data.length() <= minWaybillLength) {
                    if (!data.equals(mLastScanRes)) {
                        mLastScanRes = data;
                        ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                        ToastUtils.showToast(this, "非法单号！");

                    }
                    isValidate = false;
                    return;
                }
            }

            if (InputValidator.checkIsOnlyHasNumAndChar(data) && data.length() <= maxWaybillLength) {
                if (!alreadyExistList.contains(data)) {
                    ExpressUtils.playFromRawFile(R.raw.scan_success);
                    // Only the async path marks the number as existing right away; in synchronous
                    // mode alreadyExistList catches up when the post-validation reload runs.
                    if (asynchFlag) {
                        insertAsynchScanDataToLocalDb(data);
                        alreadyExistList.add(data);
                    }
                    requestValidate(data);
                } else {
                    if (!data.equals(mLastScanRes)) {
                        mLastScanRes = data;
                        ToastUtils.showToast(this, "已扫描！");
                        ExpressUtils.playFromRawFile(R.raw.already_scaned);
                    }
                    isValidate = false;
                }
            } else {
                if (!data.equals(mLastScanRes)) {
                    mLastScanRes = data;
                    ExpressUtils.playFromRawFile(R.raw.incorrect_barcode);
                    ToastUtils.showToast(this, "条码信息不正确！");

                }
                isValidate = false;
            }
        }

    }

    /**
     * Writes a placeholder row using -100 for its status fields, the car sign saved under
     * "CAR_SIGN" plus the job number, and a minute-precision time. The -100 lets a later
     * validating reload pick the row up again.
     */
    private void insertAsynchScanDataToLocalDb(String data) {

        DbHelper.getInstance().getuScanManager().insertOrReplace(
                new ScanResultModel(null, mModuleName, SPUtils.getStringValue("CAR_SIGN" + jobNumber), jobNumber, "",
                        -100, "", data, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"), "","",
                        "",
                        "", -100, "", "", "", "", "", -100, 0, "", 0, 0, "",0, "", ""));

    }

    /**
     * Needs a next station first and offers the lines loaded by getLineItem. Picking a line clears
     * any chosen frequency and loads the frequency options for that line's number.
     */
    public void showRouteDialog(View view) {
        if (!TextUtils.isEmpty(uEntity.getNextStation())) {
            if (lineRelatedModels != null && lineRelatedModels.size() > 0) {
                SinglePicker<LineRelatedModel> picker = new SinglePicker<>(this, lineRelatedModels);
                picker.setCanceledOnTouchOutside(false);
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
                picker.setTitleText("选择线路");
                picker.setSubmitTextColor(getResources().getColor(R.color.blue));
                picker.setLineColor(getResources().getColor(R.color.blue));
                picker.setTextColor(getResources().getColor(R.color.black));

                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<LineRelatedModel>() {
                    @Override
                    public void onItemPicked(int index, LineRelatedModel item) {
                        uEntity.setLineFrequencyCode("");
                        uEntity.setLineFrequency("");
                        uEntity.setSelectRouteStr(item.getLineName());
                        uEntity.setSelectRouteStrCode(item.getLineNo());
                        getLineFrenquencyItem(item.getLineNo());

                    }
                });
                picker.show();
            } else {
                ToastUtils.showToast(this, "暂无线路相关数据！");
            }
        } else {
            ToastUtils.showToast(this, "请先选择下一站信息！");
        }


    }

    /**
     * Offers frequencies only after a line code is set, since the frequency list is loaded when a
     * line is picked.
     */
    public void showLineFrequencyDialog(View view) {
        if (!TextUtils.isEmpty(uEntity.getSelectRouteStrCode())) {
            if (lineFrequencyModels != null && lineFrequencyModels.size() > 0) {
                SinglePicker<LineFrequencyModel> picker = new SinglePicker<>(this, lineFrequencyModels);
                picker.setCanceledOnTouchOutside(false);
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
                picker.setTitleText("选择线路频次");
                picker.setSubmitTextColor(getResources().getColor(R.color.blue));
                picker.setLineColor(getResources().getColor(R.color.blue));
                picker.setTextColor(getResources().getColor(R.color.black));

                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<LineFrequencyModel>() {
                    @Override
                    public void onItemPicked(int index, LineFrequencyModel item) {
                        uEntity.setLineFrequency(item.getLineFrequencyName());
                        uEntity.setLineFrequencyCode(item.getLineFrequencyNo());
                    }
                });
                picker.show();
            } else {
                ToastUtils.showToast(this, "暂无线路频次相关数据！");
            }
        } else {
            ToastUtils.showToast(this, "请先选择线路！");
        }


    }

    /**
     * Single-shot camera scan whose result goes into the search box and then runs the exact-match
     * search after 300 ms.
     */
    public void onClickScanImg(View view) {
        isContinueScanFlag = false;
        isGetMailNoFromCameraFlag = true;
        openCamera();
    }

    /**
     * Clears the search text and shows the full list again.
     */
    public void onClidkDelImg(View view) {
        uEntity.setSearchContent("");
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        getDataFromDb();
    }

    /**
     * Trims the search text before querying, because the lookup matches the scan number exactly.
     */
    public void onClickSearchBtn(View view) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        uEntity.setSearchContent(uEntity.getSearchContent().trim());
        getLocalDataFromScanStr();
    }

    /**
     * Shows only rows whose scan number equals the search text exactly; an empty search matches
     * only rows whose number is "". alreadyExistList and the checked counter are not changed here.
     */
    private void getLocalDataFromScanStr() {

        List<ScanResultModel> models = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(TextUtils.isEmpty(uEntity.getSearchContent()) ? "" : uEntity.getSearchContent().trim())).list();

        if (models != null && models.size() > 0) {

            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }

            for (ScanResultModel model : models) {
                PictureTitleViewViewModel viewModel = new PictureTitleViewViewModel(model);
                mList.add(viewModel);
            }
            mAdapter.setData(mList);

            uEntity.setPageNum(mList.size() + "");
            showContent();
        } else {
            clearList(mList);
            uEntity.setPageNum("0");
            showEmptyView();

        }
    }

    public void bottomInfoClick(View view) {
        showBottomLineDialog(view);
    }

    /**
     * Builds a fresh bottom dialog on every call, unlike the cached next-station dialog. It lists
     * the stored next stations with delete and select-all controls and spans the full display
     * width at the bottom of the screen. The select-all row flips its checkbox, applies that state
     * to every entry and sets the count to the list size or to 0.
     */
    public void showBottomLineDialog(View view) {
        if (mBottomList != null && mBottomList.size() > 0) {
            uBottomLineInforDialog = new Dialog(view.getContext(), R.style.ActionSheetDialogStyle);
            View localDialog = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.express_sendto_bottom_layout, null);
            TextView sendTodelTv = localDialog.findViewById(R.id.sendto_bottom_del);
            ImageView sendToCancleTv = localDialog.findViewById(R.id.select_address_cancle_tv);
            LinearLayout sendToCheckAllLayout = localDialog.findViewById(R.id.sendto_checkall_layout);
            mBottomChb = localDialog.findViewById(R.id.item_check);
            RecyclerView addressRecyclerView = localDialog.findViewById(R.id.address_recycleview);
            addressRecyclerView.setLayoutManager(new LinearLayoutManager(ExpressSendToActivity.this));
            addressRecyclerView.setAdapter(mBottomAdapter);
            mBottomAdapter.setData(mBottomList);
            sendTodelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete action requires at least one checked entry, as counted by
                    // sendToBottomItem or the select-all toggle.
                    if (mBottomCheckedNum == 0) {
                        ToastUtils.showToast(ExpressSendToActivity.this, "请选择要删除的数据！");
                    } else {
                        showNoteBeforeDelRoute();
                    }

                }
            });

            sendToCheckAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomChb.setChecked(!mBottomChb.isChecked());
                    for (CheckBoxViewViewModel model : mBottomList) {
                        model.setSubCheck(mBottomChb.isChecked());
                    }
                    mBottomCheckedNum = mBottomChb.isChecked() ? mBottomList.size() : 0;
                    mBottomAdapter.setData(mBottomList);
                }
            });

            sendToCancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uBottomLineInforDialog.dismiss();
                }
            });

            uBottomLineInforDialog.setContentView(localDialog);
            Window dialogWindow = uBottomLineInforDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
            uBottomLineInforDialog.show();
        } else {
            ToastUtils.showToast(ExpressSendToActivity.this, "获取网点信息有误！暂时不能选择！");
        }

    }

    /**
     * Shows the server's next-station options in a non-cancelable dialog that is built once and
     * re-bound to nextStaSeleList on later calls. Confirm rebuilds the selection from the checked
     * options. Cancel resets the checks to match the current next-station text.
     */
    public void showNextStationDialog(View view) {
        if (nextStaSeleList != null && nextStaSeleList.size() > 0) {
            if (uNextStationDialog == null) {
                uNextStationDialog = new Dialog(view.getContext(), R.style.ActionSheetDialogStyle);
                View localDialog = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.express_sendto_next_station_dialog_layout, null);

                TextView sendToCancleTv = localDialog.findViewById(R.id.cancle_tv);
                TextView sendToConfirmTv = localDialog.findViewById(R.id.confirm_tv);

                RecyclerView addressRecyclerView = localDialog.findViewById(R.id.address_recycleview);
                addressRecyclerView.setLayoutManager(new LinearLayoutManager(ExpressSendToActivity.this));

                mNextStationAdapter = new ExpressSendToBottomAdapter(nextStation);
                addressRecyclerView.setAdapter(mNextStationAdapter);
                mNextStationAdapter.setData(nextStaSeleList);

                sendToConfirmTv.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {

                        // Confirm starts from an empty station text and appends the content of
                        // each checked option with no separator: "A+1+X" and "B+2+Y" give
                        // "A+1+XB+2+Y". Later code tests membership with contains on this text.
                        uEntity.setNextStation("");
                        boolean hasYtoFlag = false;
                        boolean validateFlag = false;
                        for (CheckBoxViewViewModel model : nextStaSeleList) {
                            if (model.isSubCheck()) {
                                // Any new selection clears the chosen route and frequency, because
                                // the lines depend on the yuantong next org that is selected.
                                uEntity.setSelectRouteStrCode("");
                                uEntity.setSelectRouteStr("");
                                uEntity.setLineFrequencyCode("");
                                uEntity.setLineFrequency("");
                                validateFlag = true;
                                uEntity.setNextStation(uEntity.getNextStation() + model.mContent);
                                // Stores the choice per express company type, so confirming a new
                                // station for a company replaces its stored row instead of adding
                                // another.
                                saveLineRelated2Local(model.nextOrgCode, model.mContent, model.expressCompanyType);
                                if (!TextUtils.isEmpty(model.expressCompanyType) && model.expressCompanyType.contains("yuantong")) {
                                    hasYtoFlag = true;
                                    getLineItem(model.nextOrgCode);
                                }
                            }
                        }
                        // Rebuilds the bottom summary and alExistLocalExpress from the table that
                        // the loop just wrote.
                        resetBottomLineInfor();
                        isNeedLineFlag = hasYtoFlag;
                        // Without a yuantong station, the car sign and the loaded line and
                        // frequency lists are dropped, since only that company uses them.
                        if (!isNeedLineFlag) {
                            uEntity.setCarSignNum("");
                            clearList(lineRelatedModels);
                            clearList(lineFrequencyModels);
                        }
                        // With nothing checked the dialog stays open and the station text stays
                        // empty.
                        if (!validateFlag) {
                            ToastUtils.showToast(ExpressSendToActivity.this, "请选择下一站信息！");
                        } else {
                            uNextStationDialog.dismiss();
                        }
                    }
                });

                sendToCancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancel undoes unconfirmed ticks: an option that is checked but not in
                        // the station text is unticked and its company released, and an option in
                        // the station text but unticked is re-ticked and its company taken again.
                        for (CheckBoxViewViewModel model : nextStaSeleList) {
                            if (model.isSubCheck()) {
                                if (TextUtils.isEmpty(uEntity.getNextStation()) || (!TextUtils.isEmpty(uEntity.getNextStation()) && !uEntity.getNextStation().contains(model.mContent))) {
                                    model.setSubCheck(false);
                                    if (selectNextStationList != null && selectNextStationList.size() > 0 && selectNextStationList.contains(model.expressCompanyType)) {
                                        selectNextStationList.remove(model.expressCompanyType);
                                    }
                                }

                            } else {
                                if (!TextUtils.isEmpty(uEntity.getNextStation()) && uEntity.getNextStation().contains(model.mContent)) {
                                    model.setSubCheck(true);
                                    if (selectNextStationList != null && !selectNextStationList.contains(model.expressCompanyType)) {
                                        selectNextStationList.add(model.expressCompanyType);
                                    }
                                }
                            }

                        }

                        uNextStationDialog.dismiss();
                    }
                });

                uNextStationDialog.setContentView(localDialog);
                uNextStationDialog.setCancelable(false);
                Window dialogWindow = uNextStationDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = getWindowManager().getDefaultDisplay().getWidth();
                dialogWindow.setAttributes(lp);
                uNextStationDialog.show();
            } else {
                mNextStationAdapter.setData(nextStaSeleList);
                uNextStationDialog.show();
            }
        } else {
            ToastUtils.showToast(this, "暂无下一站信息！");
        }
    }

    /**
     * Deletes the checked stored next stations. With select-all it wipes every user-line row of
     * this job and all company selections. Otherwise it deletes the checked rows one by one,
     * walking backwards so that removing an entry does not shift the indexes still to be visited.
     * Deleting a yuantong row also clears the car sign saved under the job number plus "CarSign"
     * and the line requirement.
     */
    private void delUserSelectLine() {

        if (mBottomChb.isChecked()) {
            mBottomList.clear();
            DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().queryBuilder().where(UserLineRelatedModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete().executeDeleteWithoutDetachingEntities();
            mBottomAdapter.setData(mBottomList);
            mBottomChb.setChecked(false);
            mBottomCheckedNum = 0;
            uEntity.setNextStation("");
            clearList(selectNextStationList);
            setUserSelectNextForDel();
        } else {
            for (int index = mBottomList.size() - 1; index >= 0; index--) {
                CheckBoxViewViewModel model = mBottomList.get(index);
                if (model.isSubCheck()) {
                    if (!TextUtils.isEmpty(model.expressCompanyType) && model.expressCompanyType.contains("yuantong")) {
                        SPUtils.saveStringValue(jobNumber + "CarSign", "");
                        isNeedLineFlag = false;
                    }
                    setRouteAndNextStation(model);
                    mBottomCheckedNum--;
                    // Matches the row by job, content text and company type, with null values
                    // replaced by "" in the query.
                    DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().queryBuilder().where(UserLineRelatedModelDao.Properties.JobNumber.eq(jobNumber), UserLineRelatedModelDao.Properties.SelectLineStr.eq(TextUtils.isEmpty(model.mContent) ? "" : model.mContent), UserLineRelatedModelDao.Properties.ExpressCompanyType.eq(TextUtils.isEmpty(model.expressCompanyType) ? "" : model.expressCompanyType)).buildDelete().executeDeleteWithoutDetachingEntities();
                    mBottomList.remove(model);
                }
            }
            setUserSelectNextForDel();
            mBottomAdapter.setData(mBottomList);
        }
    }

    /**
     * Re-ticks exactly the options whose content still appears in the station text, so the
     * next-station dialog agrees with what remains stored.
     */
    private void setUserSelectNextForDel() {

        for (CheckBoxViewViewModel model : nextStaSeleList) {
            if (uEntity.getNextStation().contains(model.mContent)) {
                model.setSubCheck(true);
            } else {
                model.setSubCheck(false);
            }
        }
    }

    /**
     * Releases the entry's company so another station of that company can be chosen, and cuts its
     * content out of the concatenated station text.
     */
    private void setRouteAndNextStation(CheckBoxViewViewModel model) {
        if (selectNextStationList != null && selectNextStationList.contains(model.expressCompanyType)) {
            selectNextStationList.remove(model.expressCompanyType);
        }
        if (uEntity.getNextStation().contains(model.mContent)) {
            uEntity.setNextStation(uEntity.getNextStation().replace(model.mContent, ""));
        }

    }


    /**
     * Enforces one next station per express company: ticking a second option of a company already
     * taken is undone with a toast, and unticking releases the company.
     */
    @Subscriber(tag = "sendToBottomItemnextStation")
    private void sendToNextStation(CheckBoxViewViewModel model) {
        if (selectNextStationList == null) {
            selectNextStationList = new ArrayList<>();
        }

        if (model.isSubCheck()) {
            if (!selectNextStationList.contains(model.expressCompanyType)) {
                selectNextStationList.add(model.expressCompanyType);
            } else {
                ToastUtils.showToast(this, "同一快递公司只能选择一个下一站");
                model.setSubCheck(false);
            }
        } else {
            if (selectNextStationList.contains(model.expressCompanyType)) {
                selectNextStationList.remove(model.expressCompanyType);
            }
        }
    }

    /**
     * Keeps the bottom dialog's checked count in step and checks the header box only when every
     * entry is checked: with 3 entries, the third tick checks it and any untick clears it.
     */
    @Subscriber(tag = "sendToBottomItem")
    private void sendToBottomItem(boolean isChecked) {
        if (isChecked) {
            mBottomCheckedNum++;
        } else {
            mBottomCheckedNum--;
        }
        if (mBottomCheckedNum == mBottomList.size()) {
            mBottomChb.setChecked(true);
        } else {
            mBottomChb.setChecked(false);
        }
    }

    /**
     * Requests the next-station options with an empty request entity; on code 200 the options are
     * rebuilt, otherwise the server message is shown.
     */
    private void getLineRelatedData() {

        CommonApi.getInstance().getLineRelatedData(new BaseObserver<BaseResponse<LineRelatedDataEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                hideLoadingDialog();
            }

            @Override
            public void onNext(BaseResponse<LineRelatedDataEntity> response) {
                hideLoadingDialog();
                if (response.code == 200) {
                    saveDataToLocal(response);
                } else {
                    ToastUtils.showToast(ExpressSendToActivity.this, response.message);
                }
            }
        }, new Gson().toJson(new GetLineInfoReqEntity()), false);
    }


    private void saveDataToLocal(BaseResponse<LineRelatedDataEntity> response) {
        setNextStationData(response);


    }

    /**
     * Replaces the options only when the response has at least one entry; an empty answer keeps
     * the previous options. Each option's content is the express name, next-org code and next-org
     * name joined by "+", and later matching uses that content.
     */
    private void setNextStationData(BaseResponse<LineRelatedDataEntity> response) {
        if (response.data.nextOrgCodeRspList != null && response.data.nextOrgCodeRspList.size() > 0) {
            if (nextStaSeleList == null) {
                nextStaSeleList = new ArrayList<>();
            } else {
                nextStaSeleList.clear();
            }

            for (NextOrgCodeEntity entity : response.data.nextOrgCodeRspList) {
                String expressName = ExpressUtils.getExpressType(entity.expressCompanyType).getName();
                String content = expressName + "+" + entity.nextOrgCode + "+" + entity.nextOrgName;

                CheckBoxViewViewModel viewModel = new CheckBoxViewViewModel(content, entity.nextOrgCode, entity.nextOrgName, entity.expressCompanyType, false);
                nextStaSeleList.add(viewModel);
            }
        }
    }

    /**
     * Loads lines from the org saved under ORG_CODE to the given end org. An empty code leaves the
     * previously loaded list in place.
     */
    public void getLineItem(String endOrgCode) {
        if (!TextUtils.isEmpty(endOrgCode)) {
            lineRelatedModels = (ArrayList<LineRelatedModel>) DbHelper
                    .getInstance()
                    .getDaoSession()
                    .getLineRelatedModelDao()
                    .queryBuilder().where(LineRelatedModelDao.Properties
                            .OrgCode.eq(SPUtils.getStringValue("ORG_CODE")), LineRelatedModelDao.Properties
                            .EndOrgCode.eq(endOrgCode)).list();
        }
    }

    /**
     * Same lookup as getLineItem but for frequencies; showRouteDialog passes the picked line's
     * number as the end org value.
     */
    public void getLineFrenquencyItem(String endOrgCode) {
        if (!TextUtils.isEmpty(endOrgCode)) {
            lineFrequencyModels = (ArrayList<LineFrequencyModel>) DbHelper.getInstance().getDaoSession().getLineFrequencyModelDao().queryBuilder().where(LineFrequencyModelDao.Properties.OrgCode.eq(SPUtils.getStringValue("ORG_CODE")),
                    LineFrequencyModelDao.Properties.EndOrgCode.eq(endOrgCode)).list();
        }
    }


    /**
     * Creates one Handler and one Runnable on first use and posts the exact-match search 300 ms
     * later on every call. recyclePageParameters removes a pending post.
     */
    private void handlerDelay() {

        if (delayHandler == null) {
            delayHandler = new Handler();
            delayRunnable = new Runnable() {
                @Override
                public void run() {
                    getLocalDataFromScanStr();
                }
            };
            delayHandler.postDelayed(delayRunnable, 300);
        } else {
            if (delayHandler != null && delayRunnable != null) {
                delayHandler.postDelayed(delayRunnable, 300);
            }
        }

    }

    /**
     * Upserts the job's stored next station for one express company type, updating the row when
     * one exists and inserting one otherwise.
     */
    private void saveLineRelated2Local(String nexTOrgCode, String selectLineStr, String expressCompanyType) {
        UserLineRelatedModel related = DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().queryBuilder().where(UserLineRelatedModelDao.Properties.JobNumber.eq(jobNumber), UserLineRelatedModelDao.Properties.ExpressCompanyType.eq(expressCompanyType)).build().unique();
        if (related != null) {
            related.setSelectLineStr(selectLineStr);
            related.setNextOrgCode(nexTOrgCode);
            related.setExpressCompanyType(expressCompanyType);
            DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().update(related);
        } else {
            DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().insert(new UserLineRelatedModel(null, jobNumber, selectLineStr, expressCompanyType, nexTOrgCode));
        }
    }

    /**
     * Deletes the job's stored next stations whose next-org code is not in the given list, then
     * rebuilds the bottom summary.
     */
    private void deleteLocalLineData(ArrayList<String> nextOrgCodes) {
        DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().queryBuilder().where(UserLineRelatedModelDao.Properties.JobNumber.eq(jobNumber), UserLineRelatedModelDao.Properties.NextOrgCode.notIn(nextOrgCodes)).buildDelete().executeDeleteWithoutDetachingEntities();
        resetBottomLineInfor();
    }

    /**
     * Rebuilds mBottomList and alExistLocalExpress from the user-line table of this job. A
     * yuantong row is moved to index 0, so the one-line summary, which is taken from the first
     * entry, shows it when present. With no stored rows the builder is emptied, and
     * collectUploadData then refuses to upload.
     */
    private void resetBottomLineInfor() {
        if (mBottomList == null) {
            mBottomList = new ArrayList<>();

        }
        List<UserLineRelatedModel> models = DbHelper.getInstance().getDaoSession().getUserLineRelatedModelDao().queryBuilder().where(UserLineRelatedModelDao.Properties.JobNumber.eq(jobNumber)).list();

        if (models != null && models.size() > 0) {
            if (mBottomList != null) {
                mBottomList.clear();
            }
            clearLocalExistExpress();
            CheckBoxViewViewModel ytoModel = null;
            for (UserLineRelatedModel model : models) {
                alExistLocalExpress.append(model.getExpressCompanyType() + "#");
                if (model.getExpressCompanyType().contains("yuantong")) {
                    ytoModel = new CheckBoxViewViewModel(model.getId(), model.getSelectLineStr(), model.getNextOrgCode(), "", model.getExpressCompanyType(), false);
                } else {
                    CheckBoxViewViewModel viewModel = new CheckBoxViewViewModel(model.getId(), model.getSelectLineStr(), model.getNextOrgCode(), "", model.getExpressCompanyType(), false);
                    mBottomList.add(viewModel);
                }

            }

            if (ytoModel != null) {
                mBottomList.add(0, ytoModel);
            }
        } else {
            if (alExistLocalExpress != null) {
                alExistLocalExpress.delete(0, alExistLocalExpress.length());
            }
        }

        // The bottom bar is shown only when stations are stored; the adapter is created lazily for
        // showBottomLineDialog.
        uEntity.setShowBottomInfor(mBottomList.size() > 0);
        if (mBottomList != null && mBottomList.size() > 0) {
            if (mBottomAdapter == null) {
                mBottomAdapter = new ExpressSendToBottomAdapter();
            }
            mBottomAdapter.setData(mBottomList);
            uEntity.setNextStaInfor(mBottomList.get(0).mContent);
        }

    }

    /**
     * Creates the builder on first use so resetBottomLineInfor can append to it.
     */
    private void clearLocalExistExpress() {
        if (alExistLocalExpress == null) {
            alExistLocalExpress = new StringBuilder();
        } else {
            alExistLocalExpress.delete(0, alExistLocalExpress.length());
        }
    }

    /**
     * Closes every activity tracked by the session manager and starts a new instance of the login
     * activity's class.
     */
    private void reLoginForOverTimeToken() {
        SessionManager.getInstance().finishAllActivities();
        startActivity(new Intent(this, mActivity.getClass()));
    }

    /**
     * Saves the car sign under the job number plus "CarSign" only while a yuantong station needs
     * one, storing "" when the field is empty or the page state is gone.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (isNeedLineFlag) {
            SPUtils.saveStringValue(jobNumber + "CarSign", uEntity != null && !TextUtils.isEmpty(uEntity.getCarSignNum()) ? uEntity.getCarSignNum() : "");
        }

    }

    /**
     * Handles scans delivered as bus messages, accepting only letter-and-digit strings of 9 to 50
     * characters; unlike handlerBleScanData, the minimum here also applies to mixed strings, so
     * "AB12345" is rejected. In synchronous mode a scan that arrives while isValidate is set is
     * dropped without notice, so only one validation runs at a time. Rejections sound and toast
     * once per distinct string.
     */
    @SuppressLint("NewApi")
    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        String scanResult = (String) event.getObject();
        if (InputValidator.checkIsOnlyHasNumAndChar(scanResult) && scanResult.length() > 8 && scanResult.length() <= 50) {

            binding.searchEt.clearFocus();
            LogUtils.logInfo(TAG, DeviceUtils2.getBuildBrandModel() + " 扫描得到的数据:" + event.getObject());
            if (asynchFlag) {
                handlerBleScanData((String) event.getObject());
            } else {
                if (!isValidate) {
                    isValidate = true;
                    handlerBleScanData((String) event.getObject());
                }
            }
        } else {
            if (!scanResult.equals(lastScanResult)) {
                lastScanResult = scanResult;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
            }
        }
    }

    /**
     * Unregisters from the bus before releasing page state; finish also runs
     * recyclePageParameters, whose null checks let it run twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo(TAG, "onDestroy()");
        EventBus.getDefault().unregister(this);

        recyclePageParameters();

    }

    @Override
    public void finish() {
        super.finish();
        recyclePageParameters();
    }

    /**
     * Releases the Bluetooth receiver and adapter, dismisses dialogs, and clears and nulls lists
     * and views. Each step checks for null first, so a second call does nothing. The pending
     * delayed search is removed, because its runnable reads uEntity, which is nulled here.
     */
    private void recyclePageParameters() {
        if (mBtReceiver != null) {
            unregisterReceiver(mBtReceiver);
            mBtReceiver = null;
        }
        if (mBtDevAdapter != null) {
            mBtDevAdapter.release();
            mBtDevAdapter = null;
        }


        if (nextStation != null) {
            nextStation = null;
        }

        if (mBottomAdapter != null) {
            mBottomAdapter = null;
        }

        if (mNextStationAdapter != null) {
            mNextStationAdapter = null;
        }

        if (scanResultList != null) {
            scanResultList.clear();
            scanResultList = null;
        }

        if (mAdapter != null) {
            mAdapter = null;
        }

        if (bleDevdialog != null) {
            bleDevdialog.dismiss();
            bleDevdialog = null;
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

        if (mBottomList != null) {
            mBottomList.clear();
            mBottomList = null;
        }

        if (nextStaSeleList != null) {
            nextStaSeleList.clear();
            nextStaSeleList = null;
        }

        if (lineRelatedModels != null) {
            lineRelatedModels.clear();
            lineRelatedModels = null;
        }

        if (lineFrequencyModels != null) {
            lineFrequencyModels.clear();
            lineFrequencyModels = null;
        }

        if (selectNextStationList != null) {
            selectNextStationList.clear();
            selectNextStationList = null;
        }

        if (alExistLocalExpress != null) {
            alExistLocalExpress.delete(0, alExistLocalExpress.length());
            alExistLocalExpress = null;
        }

        if (uBottomLineInforDialog != null) {
            uBottomLineInforDialog.dismiss();
            uBottomLineInforDialog = null;
        }

        if (uNextStationDialog != null) {
            uNextStationDialog.dismiss();
            uNextStationDialog = null;
        }

        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }

        if (uEntity != null) {
            uEntity = null;
        }
        if (dialogView != null) {
            dialogView = null;
        }
        if (binding != null) {
            binding = null;
        }

        if (noValidateList != null) {
            noValidateList.clear();
            noValidateList = null;
        }

        if (delayHandler != null) {
            delayHandler.removeCallbacks(delayRunnable);
            delayHandler = null;
        }

        if (delayRunnable != null) {
            delayRunnable = null;
        }

    }

    private void setUserSelectRouter() {
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }


    /**
     * Re-sends each collected -100 number as its own validation request, then clears the flag and
     * reloads once. That reload collects nothing, so it ends up finishing the refresh. With
     * nothing to re-send it finishes the refresh directly.
     */
    private void requestValidateWaybillNo() {

        if (noValidateList != null && noValidateList.size() > 0) {
            for (String waybillNo : noValidateList) {
                requestValidate(waybillNo);
            }

            isValidate = false;

            getDataFromDb();

        } else {
            binding.refreshLayout.finishRefresh();
        }

        isValidate = false;

    }


    /**
     * Wraps a single number in a list with the module's operation type, so each number is
     * validated by its own request.
     */
    private void requestValidate(String waybillNo) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(waybillNo);
        getWaybillNoState(new WaybillNoSatesEntity(ExpressUtils.getOptType(mModuleName), strings));
    }


    /**
     * Asks the server for waybill states. Both callbacks clear isValidate, which releases
     * onMessage's synchronous gate. A code 200 answer with data is merged into the table, a
     * non-200 answer is dropped without notice, and an error shows its message. Nothing is sent
     * when showLoadingDialog returns false.
     */
    @SuppressLint("CheckResult")
    private void getWaybillNoState(WaybillNoSatesEntity entity) {

        if (!super.showLoadingDialog()) {
            return;
        }

        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                hideLoadingDialog();
                isValidate = false;
                ToastUtils.showToast(ExpressSendToActivity.this, throwable.message);


            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> response) {
                hideLoadingDialog();
                isValidate = false;
                if (response != null && response.code == 200) {
                    if (response != null && response.code == 200) {
                        if (response.data != null && response.data.size() > 0) {
                            insertOrUpdateScanDataToLocalDb(response.data);
                        }
                    }

                }

            }
        }, new Gson().toJson(entity));
    }


    /**
     * For each answer it looks up the row by module, job and number and updates it when found;
     * otherwise it inserts a new row. Each path reloads the list, so a response with n entries
     * reloads n times.
     */
    private void insertOrUpdateScanDataToLocalDb(ArrayList<ValidateExpressBean> datas) {

        if (datas != null && datas.size() > 0) {

            for (ValidateExpressBean bean : datas) {
                ScanResultModel model = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                                ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(bean.waybillNo)).build().unique();

                if (model != null) {
                    updateLocalDbData(bean, model);

                } else {
                    insertDataToLocalDb(bean);
                }
            }
        }
    }

    /**
     * Answers marked NOT_SUPPORT for numbers that are not yet stored are only shown in a dialog
     * and never stored; all other answers become new rows.
     */
    private void insertDataToLocalDb(ValidateExpressBean data) {
        if (data != null) {
            if (data.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                showValidateDialog(data.message, data.expressName + "：" + data.waybillNo);
            } else {
                insertDataToDb(data);
            }
        }
    }

    /**
     * Stores a validated row. An UNKNOWN_EXPRESS answer is saved with -100 status and COD status
     * and empty message and COD fields, so the next validating reload sends it again.
     */
    private void insertDataToDb(ValidateExpressBean data) {

        DbHelper.getInstance().getuScanManager().insertOrReplace(
                new ScanResultModel(null, mModuleName, SPUtils.getStringValue("CAR_SIGN" + jobNumber), jobNumber, data.expressName,
                        data.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : data.code, data.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : data.message, data.waybillNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"), data.expressCode,
                        "",
                        "",
                        "", data.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : data.codStatus, data.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : data.codCharge, data.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : data.codInfo, "", "", "", -100, 0, "", 0, data.tipStatus, TextUtils.isEmpty(data.tipMsg) ? "" : data.tipMsg, data.freshStatus, TextUtils.isEmpty(data.freshMsg) ? "" : data.freshMsg, ""));

        if (data.code != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {

        }

        getDataFromDb();
    }

    /**
     * Blocking notice with only a confirm action; the negative button gets empty text.
     */
    private void showValidateDialog(String title, String subTitle) {

        new SDEnsureDialog(this).builder()
                .setTitle(title)
                .setSubTitle(subTitle)
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setCancelable(false).show();
    }

    /**
     * Always overwrites the express name and code. Status, message and COD fields change only when
     * the answer's code is positive, so a zero or negative code leaves, for example, a -100
     * placeholder status in place. It then reloads the list.
     */
    private void updateLocalDbData(ValidateExpressBean data, ScanResultModel model) {
        model.setExpressName(data.expressName);
        model.setExpressCmpCode(data.expressCode);
        if (data.code > 0) {
            model.setOrderMessage(data.message);
            model.setOrderCode(data.code);
            model.setCodCharge(data.codCharge);
            model.setCodInfo(data.codInfo);
            model.setCodStatus(data.codStatus);

        }
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);

        if (data.code != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {

        }

        getDataFromDb();


    }


    /**
     * Applies the same merge rule as updateLocalDbData to a batch of answers, but skips numbers
     * that are not stored and does not reload the list.
     */
    private void updateOrderStatus(ArrayList<ValidateExpressBean> datas) {
        if (datas != null && datas.size() > 0) {
            for (ValidateExpressBean data : datas) {
                ScanResultModel model = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(data.waybillNo)).build().unique();
                if (model != null) {
                    model.setExpressName(data.expressName);
                    model.setExpressCmpCode(data.expressCode);
                    if (data.code > 0) {
                        model.setOrderMessage(data.message);
                        model.setOrderCode(data.code);
                        model.setCodCharge(data.codCharge);
                        model.setCodInfo(data.codInfo);
                        model.setCodStatus(data.codStatus);

                    }

                    DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
                }
            }
        }
    }

}
