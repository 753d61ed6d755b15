/*
 * Drives a waybill-scanning screen. Codes arrive from the camera scan view, from device scan
 * events, from a Bluetooth scanner or from manual entry. Each is checked for format and duplicates
 * and then validated with the server one code at a time. Results are kept as rows in a local table
 * scoped by module name and job number, and getDataFromDb rebuilds the on-screen list, the
 * duplicate list and the pending-validation queues from that table after every change. In
 * synchronous mode a row is written only after the server reply, sometimes after a confirmation
 * dialog; in asynchronous mode a placeholder row is written at scan time and the reply fills it
 * in. A second flow uploads chosen rows: flagged rows go through a chain of confirmation dialogs
 * walked by codIndex, then rows are sent in batches of at most 40 and deleted locally, while
 * mCurrentState decides whether the camera may deliver its next result.
 */
package com.uuzuche.lib_zxing.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.drive.MessageEvent;
import cn.net.talnelin.ocr.YtoPelrofenOcrView;

import com.google.gson.Gson;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanOrcBinding;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.DialogUtils;
import com.talnelin.base.dialog.IDialogView;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.MySDCustomDialog;
import com.talnelin.base.dialog.LableEditDialog;
import com.talnelin.base.dialog.SDEnsureDialog;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.SmsSendStatusEntity;
import com.talnelin.common.views.SwitchView;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.webview.JsBridgeActivity;

import io.vin.android.zbar.Symbology;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

import static com.talnelin.common.entity.WaybillNoValidateEnum.DISPATCHED;
import static com.talnelin.common.entity.WaybillNoValidateEnum.INTERCEPT;
import static com.talnelin.common.entity.WaybillNoValidateEnum.NOT_CURRENT_ORG;
import static com.talnelin.common.entity.WaybillNoValidateEnum.NOT_DELIVERY;
import static com.talnelin.common.entity.WaybillNoValidateEnum.NOT_SUPPORT;
import static com.talnelin.common.entity.WaybillNoValidateEnum.SIGNED;
import static com.talnelin.common.entity.WaybillNoValidateEnum.UNKNOWN_EXPRESS;

/**
 * Implements three callbacks that feed codes and devices into the screen: onScanOcrResult receives
 * camera results, handlerBleScanData receives Bluetooth scanner codes, and foundDev receives
 * devices found during discovery. Device scan events arrive through the inherited onMessage, which
 * passes them on to handlerBleScanData.
 */
public class CustomScanOcrActivity extends MvvmActivity<ActivityCustomeScanOrcBinding, MvvmBaseViewModel> implements YtoPelrofenOcrView.ScanOcrCallBack, FoundBleListener, BtDevAdapter.BleScanResult {
    private static final String TAG = "CustomScanOcrActivity";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private MyHandler myHandler;
    public Bundle bundle;
    public Intent resultIntent;
    /**
     * Codes accepted while this screen lives, added before validation is requested. Together with
     * alreadyExistList it forms the duplicate check, and a code leaves it only through
     * clearExistAndScanedWaybill, so a code whose reply ended in a warning dialog still counts as
     * scanned.
     */
    private ArrayList<String> alScanListStr;
    private ScansListRecyclerViewAdapter mAdapter;
    /**
     * Rows currently shown, rebuilt from the database by getDataFromDb in descending id order so
     * the newest scan is on top; selection, upload, courier change and delete all iterate this
     * list rather than the database.
     */
    private ArrayList<AddressItemViewViewModel> mList;
    /**
     * alreadyExistList holds the code of every stored row for duplicate checks, noValidateList the
     * stored codes still marked -100 that must be validated again, and noteList the dialog texts
     * of the upload confirmation chain in the order codIndex walks them.
     */
    private ArrayList<String> alreadyExistList, noValidateList, noVoiceSpeakList, noteList;
    /**
     * Stored rows that passed validation with 200 but whose recipient info is still marked -100;
     * requestValidateWaybillNo fetches info for each of them outside validate-only modules.
     */
    private ArrayList<ScanResultModel> noInforList;
    /**
     * Copied into every row this screen inserts. setPageParameters loads it from preferences only
     * for the arrival, send-to and arrive-plus-deliver modules, so it stays empty in the others.
     */
    private String carSign = "";
    private CustomeScanOcrPageEntity uEntity;
    /**
     * Read from the DEVICE_SCAN preference. When true the camera settings are not applied, the
     * scan view is told it needs no camera, and the list panel may not be hidden.
     */
    private boolean deviceScanFlag;
    /**
     * Read once when the activity object is created; every query, insert and delete below is
     * scoped to this job number together with the current module name.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private final String signModuleName = "签收扫描";
    private final String arrivedModuleName = "到件扫描";
    private final String deliveryModuleName = "派件扫描";
    private final String arriAndDelivModuleName = "到派合一";
    private final String sendToModuleName = "发往扫描";
    private final String errorModuleName = "问题件扫描";
    private final String appointDeliveryModuleName = "指派扫描";
    private int scanType = 0; //0-摄像头扫描，1-设备扫描，2-蓝牙枪扫描，3-手动输入

    /**
     * A code is accepted when its length is greater than 8 and at most 50: a 9-character code
     * passes, while an 8-character or a 51-character code is rejected as illegal.
     */
    private int minWaybillLength = 8, maxWaybillLength = 50;
    private ArrayList<ExpressNameBean> expressList;
    public Dialog bleDevdialog;
    public View dialogView = null;
    /**
     * Two uses share this flag. While true, getDataFromDb queues stored rows for revalidation, and
     * in synchronous device scanning onMessage uses it as a busy gate. It starts true so the first
     * load revalidates.
     */
    private boolean isValidate = true;
    // 代收/到付类
    private int codLength;
    /**
     * Position in noteList of the row whose upload dialog is showing. showCodOrderNote opens the
     * dialog for index codIndex, so it must be 0 when a chain starts; handlerCodeNote sets it back
     * to 0 when the chain ends.
     */
    private int codIndex = 0;
    /**
     * Maps each note text built in showCodOrderNote to its row, so dialog buttons can find the row
     * again from noteList.get(codIndex); the text begins with the courier name and scan code.
     */
    private HashMap<String, AddressItemViewViewModel> codArrayMap;
    /**
     * Set when a checked row, or any row in upload-all mode, cannot be uploaded. It decides
     * whether the error-row toast appears at the end of the dialog chain and after a successful
     * batch, and every upload path clears it afterwards.
     */
    private boolean isContainErrorOrder = false;
    /**
     * Courier choices for the change-courier dialog, built once by setUpdateExpressDialogData from
     * expressList; it stays null until getExpressList succeeds, and showExpressDialog refuses to
     * open until then.
     */
    private ArrayList<ExpressTypeEnum> expressTypeList;
    /**
     * Gate for camera results: onScanOcrResult acts only in PREVIEW and moves to SUCCESS at once,
     * and only MyHandler's restart message moves it back to PREVIEW.
     */
    private State mCurrentState = State.PREVIEW;
    /**
     * 是否是连扫
     */
    private boolean continuousFlag, isOnlyValidateExpress, isDeliverOrArriDeliver, asynchFlag, ocrScanPhoneFlag;
    private long lastRequestTime = 0;
    private boolean isSaveWaybillPic = false;
    private boolean isCameraLightOn = false;
    private boolean isOpenTakePicFlag = false;
    /**
     * OCR识别到的手机号，按运单号暂存，入库时写入
     */
    private HashMap<String, String> ocrPhoneMap;
    /**
     * Built on first use by editWaybillOrPhoneNum and reused afterwards, with its fields refilled
     * from the current code and phone before each show.
     */
    private MySDCustomDialog editDialog;
    /**
     * Route values taken from the launching intent and written unchanged into every inserted row.
     */
    public String lineNo, nextOrgCode, lineFrequencyNo;
    /**
     * Last fetched SMS send status per code; codes that the reply does not mention are stored as
     * 0.
     */
    private HashMap<String, Integer> waybillSmsStaMap;
    /**
     * Rows that can be uploaded without a dialog; initOrClearListBeforeSave empties it before each
     * upload pass, and confirmed dialog rows are appended to it before sending.
     */
    private ArrayList<ScanRequestEntity> mNorUploadList;
    /**
     * Rows that need a confirmation dialog before upload; its size becomes codLength, the number
     * of dialogs in the chain.
     */
    private ArrayList<AddressItemViewViewModel> mUploadCodList;
    private RecyclerView bleRyList;
    /**
     * The one dialog shown by the upload confirmation chain; each step dismisses the previous
     * instance before building the next.
     */
    private SDEnsureDialog codDialog;
    /**
     * Plays the short scan sounds; created in setPageParameters and released and set to null in
     * recyclePageParams.
     */
    private SoundPlayer mSoundPoolPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custome_scan_orc;
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Registration activates the @Subscriber methods below, which receive check toggles, item
        // clicks and item deletes by tag from the list rows.
        EventBus.getDefault().register(this);
        setPageParameters();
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
     * 设置变量
     */
    public void setPageParameters() {
        // Created before anything can call resetCameraPreview, which does nothing while myHandler
        // is null.
        myHandler = new MyHandler();
        deviceScanFlag = SPUtils.getBooleanValue("DEVICE_SCAN");
        alScanListStr = new ArrayList<String>();
        // Device-scan mode forbids hiding the list panel; camera mode allows it.
        binding.slideLayout.setCanHideFlag(!deviceScanFlag);
        mSoundPoolPlayer = new SoundPlayer(BaseApplication.getmContext());
        uEntity = new CustomeScanOcrPageEntity();
        binding.setPageEntity(uEntity);
        binding.setPresenter(this);
        // Reads deviceScanFlag, so it must follow the preference read just above.
        setScanViewParameters();
        setSymbolygy();
        binding.ytoScanOcrView.setScanAndOcrCallBack(this);
        // Fills currentModuleName from the intent. setListView and every module check below read
        // that name, so this call must come before them.
        getIntentData();
        setListView();
        // Phone capture is needed in the delivery, arrive-plus-deliver and assign modules.
        uEntity.isNeedScanPhoneFlag = arriAndDelivModuleName.equals(uEntity.currentModuleName)
                || deliveryModuleName.equals(uEntity.currentModuleName)
                || appointDeliveryModuleName.equals(uEntity.currentModuleName);
        // The inner assignment also sets isOnlyValidateExpress: the arrival and send-to modules
        // only validate the courier, and for them the OCR phone display is turned off.
        uEntity.isShowOcrPhoneFlag = !(isOnlyValidateExpress = arrivedModuleName.equals(uEntity.currentModuleName)
                || sendToModuleName.equals(uEntity.currentModuleName));
        uEntity.isDeliverOrArriDeliver = arriAndDelivModuleName.equals(uEntity.currentModuleName)
                || deliveryModuleName.equals(uEntity.currentModuleName)
                || appointDeliveryModuleName.equals(uEntity.currentModuleName);
        // Kept as a field copy because the validation branches in insertDataToLocalDbFromSynch
        // test it directly.
        isDeliverOrArriDeliver = uEntity.isDeliverOrArriDeliver;
        uEntity.setSignModuleFlag(signModuleName.equals(uEntity.currentModuleName));
        // Saving a picture of each scanned frame starts on only in the sign module;
        // handlerSignForPic and handlerSignWithoutPic change it later.
        uEntity.setSaveWaybillPic(uEntity.isSignModuleFlag());
        uEntity.setSendModuleFlag(sendToModuleName.equals(uEntity.currentModuleName));
        // isOnlyValidateExpress already covers arrival and send-to, so carSign is read for
        // arrival, send-to and arrive-plus-deliver; the preference key is CAR_SIGN followed by the
        // job number.
        if (isOnlyValidateExpress || arriAndDelivModuleName.equals(uEntity.currentModuleName)
                || arrivedModuleName.equals(uEntity.currentModuleName)) {
            carSign = SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"));
        }
        setClickListenner();
        // Runs last because it reads the module flags set above, for example the sign-module flag
        // that decides whether sign templates are fetched.
        initPageData();
    }

    /**
     * 设置扫描view参数
     */
    private void setScanViewParameters() {
        // Without a camera the scan view skips camera setup and none of the settings below are
        // applied.
        binding.ytoScanOcrView.isNeedCameraFlag =  !deviceScanFlag;
        if (!deviceScanFlag) {
            binding.ytoScanOcrView.setAutoFocus(true);
            binding.ytoScanOcrView.setMode(1);
            binding.ytoScanOcrView.setAutoFocusInterval(100L);
            binding.ytoScanOcrView.setParametersMode(2);
            // The crop view from the layout is passed as the decode area.
            binding.ytoScanOcrView.setDecodeRect(binding.captureCropView);
        }
    }

    private void getIntentData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // Decides whether resetCameraPreview reopens the camera gate; without the extra it is
            // off, and the screen then handles only one camera result.
            continuousFlag = intent.getBooleanExtra("IS_SCAN_ALLWAYS", false);
            nextOrgCode = intent.getStringExtra("NEXT_ORG_CODE");
            lineNo = intent.getStringExtra("LINE_CODE");
            lineFrequencyNo = intent.getStringExtra("LINE_FREQUENCY_CODE");
            isSkipCarSign = intent.getBooleanExtra("IS_SKIP_CAR_SIGN", false);
            // Module name that scopes database rows, chooses the operation type sent to the server
            // and is passed to the list adapter; when the extra is missing it is null and
            // getDataFromDb skips loading.
            uEntity.currentModuleName = intent.getStringExtra("CURRENT_SCAN_TAB_NAME");
        }
    }

    /**
     * 设置扫码格式
     */
    private void setSymbolygy() {
        List<Symbology> list = new ArrayList<Symbology>();
        // Only CODE128 is enabled for decoding.
        list.add(Symbology.CODE128);
        binding.ytoScanOcrView.setSymbology(list);
    }

    /**
     * 初始化获取列表
     */
    private void setListView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(BaseApplication.getmContext()));
        // Enables the swipe gestures of the list rows.
        binding.recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(BaseApplication.getmContext()));
        // Only pull-to-refresh is used, and it reloads from the database with revalidation.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // Hands the refresh layout to the inherited setLoadSir, whose showContent and
        // showEmptyView calls appear throughout this class.
        setLoadSir(binding.refreshLayout);
        mAdapter = new ScansListRecyclerViewAdapter(uEntity.currentModuleName, uEntity.currentModuleName);
        binding.recyclerview.setAdapter(mAdapter);
    }

    private void setClickListenner() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting isValidate first makes getDataFromDb queue every stored row still marked
                // -100 for validation and every validated row lacking recipient info for a fetch.
                isValidate = true;
                getDataFromDb();
            }
        });
        binding.qrcodeFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the flag even when no camera is open, in which case
                // setCameraLight changes nothing.
                isCameraLightOn = !isCameraLightOn;
                if (isCameraLightOn) {
                    binding.qrcodeFlashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_glim_on));
                } else {
                    binding.qrcodeFlashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_glim_off));
                }
                setCameraLight();

            }

        });
        binding.ocrSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView view) {
                ocrScanPhoneFlag = true;
                view.setState(ocrScanPhoneFlag);
                // Mode 3 is used while phone OCR is on and mode 1 while it is off; the camera gate
                // reopens only in continuous mode.
                binding.ytoScanOcrView.setMode(3);
                resetCameraPreview();
            }

            @Override
            public void onStateOff(SwitchView view) {
                ocrScanPhoneFlag = false;
                view.setState(ocrScanPhoneFlag);
                binding.ytoScanOcrView.setMode(1);
                resetCameraPreview();
            }
        });
        binding.asyncSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView view) {
                // asynchFlag is read when a validation reply arrives, not when the code was
                // scanned, so switching it between a scan and its reply changes which update path
                // handles that reply.
                asynchFlag = true;
                view.setState(asynchFlag);
            }

            @Override
            public void onStateOff(SwitchView view) {
                asynchFlag = false;
                view.setState(asynchFlag);
            }
        });
    }

    /**
     * 设置闪光灯
     */
    private void setCameraLight() {
        // Torch and off modes are applied through Camera.Parameters; with no open camera, as in
        // device-scan mode, neither branch changes anything.
        if (isCameraLightOn) {
            Camera camera = binding.ytoScanOcrView.getCamera();
            if (camera != null) {
                Camera.Parameters cameraParams = camera.getParameters();
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(cameraParams);
            }
        } else {
            Camera camera = binding.ytoScanOcrView.getCamera();
            if (camera != null) {
                Camera.Parameters cameraParams = camera.getParameters();
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(cameraParams);
            }
        }
    }

    /**
     * Blocks leaving while validations are outstanding, but only within 10 seconds of the latest
     * request start: a request sent 3 s ago and still pending blocks back; after 10 s back works
     * even if replies never came.
     */
    public boolean isValidating() {
        if(requestNum != 0 && System.currentTimeMillis() - lastRequestTime < 10000){
            Log.i(TAG, "onBackPressed: requestNum---" + requestNum);
            ToastUtils.showToast(BaseApplication.getmContext(), "正在校验中，请稍等……");
            return true;
        }
        return false;
    }

    public void initPageData() {
        // Bluetooth helpers are created once; onDestroy tears them down.
        if (mBtReceiver == null) {
            mBtReceiver = new BluetoothReceiver(this, this);
        }
        if (mBtDevAdapter == null) {
            mBtDevAdapter = new BtDevAdapter(this.getApplicationContext(), this);
        }
        // 从本地数据库获取数据展示
        getDataFromDb();
        // The courier list loads in the background; until its reply arrives the change-courier
        // dialog refuses to open.
        getExpressList();
        if (uEntity.isSignModuleFlag()) {
            // Only the sign module needs sign templates, which are used to preselect a signer.
            getSignTemplateData();
        }
    }

    @Override
    public void onScanOcrResult(String barCode, String phone, byte[] data) {
        // Results are ignored unless a preview is running and slideLayout.arriveTop() is false.
        if (mCurrentState == State.PREVIEW && !binding.slideLayout.arriveTop()) {
            LogUtils.logInfo(TAG, "运单号：" + barCode + ",电话号码：" + phone);
            // Set before any check, so every path below must lead to resetCameraPreview, directly
            // or after the validation reply or a dialog button, before another camera result is
            // accepted.
            mCurrentState = State.SUCCESS;
            if (!TextUtils.isEmpty(barCode)) {
                LogUtils.logInfo(TAG, "电话号码：" + phone + ",运单号" + barCode);
                // Rejects codes that fail InputValidator.checkIsOnlyHasNumAndChar or whose length
                // lies outside 9 to 50, for example an 8-character code.
                if (!InputValidator.checkIsOnlyHasNumAndChar(barCode) || barCode.length() <= minWaybillLength || barCode.length() > maxWaybillLength) {
                    // The alarm and toast play once per rejected code; repeats of the same code
                    // stay silent because mLastScanWaybill remembers it.
                    if (!barCode.equals(uEntity.mLastScanWaybill)) {
                        uEntity.mLastScanWaybill = barCode;
                        ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                        ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
                    }
                    resetCameraPreview();
                    return;
                }
                // A new code is one found in neither the session list nor the stored rows; both
                // lists must exist, which holds from the first getDataFromDb until
                // recyclePageParams sets them to null.
                if ((alScanListStr != null && !alScanListStr.contains(barCode)) && alreadyExistList != null && !alreadyExistList.contains(barCode)) {
                    alScanListStr.add(barCode);
                    // 0 marks a camera scan, which is what lets getWaybillNoState announce the
                    // courier for this code.
                    scanType = 0;
                    if (uEntity != null) {
                        // The display is cleared before the new code is shown, so a phone or
                        // courier from the previous code does not carry over.
                        uEntity.setCurrentPhone("");
                        uEntity.setCurrentExpress("");
                        uEntity.setCurrentWaybill(barCode);
                    }
                    // An OCR phone is used only while the OCR switch is on; it is written to the
                    // row, or held in ocrPhoneMap until the row is inserted.
                    if (uEntity != null && ocrScanPhoneFlag && !TextUtils.isEmpty(phone)) {
                        uEntity.setCurrentPhone(phone);
                        updateLocalPhoneNum(uEntity.getCurrentWaybill(), phone);
                        resetCameraPreview();
                    }
                    // Starts validation, and in asynchronous mode first writes a placeholder row.
                    collectListData(barCode);
                    // The raw frame is converted, saved and uploaded only when picture saving is
                    // on.
                    if (uEntity.isSaveWaybillPic) {
                        yuvData2Bitmap(data, barCode);
                    }
                } else if ((alreadyExistList != null && alreadyExistList.contains(barCode) || alScanListStr != null && alScanListStr.contains(barCode))) {
                    if (!barCode.equals(uEntity.mLastScanWaybill)) {
                        LogUtils.logInfo(TAG, "上次扫描单号：" + uEntity.mLastScanWaybill + ",扫描单号：" + barCode);
                        uEntity.mLastScanWaybill = barCode;
                        // The display fields are cleared only when the repeated code differs from
                        // the one on display.
                        if(!uEntity.getCurrentWaybill().equals(barCode)){
                            uEntity.setCurrentWaybill(barCode);
                            uEntity.setCurrentPhone("");
                            uEntity.setCurrentExpress("");
                        }
                        mSoundPoolPlayer.playSound(SoundPlayer.alreadyScannedSound);
                    }
                    resetCameraPreview();
                }
            } else {
                // An empty decode just schedules the restart of the preview.
                resetCameraPreview();
            }
        }
    }

    /**
     * Bound to the looper of the thread that ran setPageParameters; its one message, sent by
     * resetCameraPreview, reopens the camera gate.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.restart_preview) {
                mCurrentState = State.PREVIEW;
                // The camera is released when the surface goes (the screen stops) and is not opened
                // for a hardware scanner. A reopened camera starts its own preview.
                Camera camera = binding.ytoScanOcrView.getCamera();
                if (camera != null) {
                    camera.startPreview();
                }
            }
        }

    }

    /**
     * PREVIEW accepts a camera result and SUCCESS blocks further results until the restart message
     * arrives.
     */
    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    /**
     * 获取本地数据库的数据展示在页面
     */
    private void getDataFromDb() {
        // 重置参数
        resetPageParametersBeforeSelect();
        // Rows are read only when a module name exists, filtered by module and job number and
        // ordered newest id first.
        if (uEntity != null && !TextUtils.isEmpty(uEntity.currentModuleName)) {
            List<ScanResultModel> mDbList = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder().where(ScanResultModelDao.Properties.TabName
                            .eq(uEntity.currentModuleName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
                    .orderDesc(ScanResultModelDao.Properties.Id)
                    .list();
            if (mDbList != null && mDbList.size() > 0) {
                for (ScanResultModel scanResultModel : mDbList) {
                    AddressItemViewViewModel model = new AddressItemViewViewModel(scanResultModel);
                    // In the sign module every row starts as not sent; getSmsSand below replaces
                    // the label with the server status.
                    if (uEntity.isSignModuleFlag()) {
                        model.msgStatus = "未发送";
                    }
                    mList.add(model);
                    alreadyExistList.add(scanResultModel.getExpressScanNo());
                    // Queues are filled only while isValidate is true (first load,
                    // pull-to-refresh, or while a synchronous device scan awaits its reply); other
                    // reloads just redraw.
                    if (isValidate) {
                        // -100 is the marker this class writes for fields a server reply has not
                        // yet filled, so such rows are sent for validation again.
                        if (model.orderStatus == -100) {
                            noValidateList.add(scanResultModel.getExpressScanNo());
                        } else if (scanResultModel.getOrderInforCode() == -100 && model.orderStatus == 200) {
                            noInforList.add(scanResultModel);
                        }
                    }
                }

                if (mList.size() > 0) {
                    if (!deviceScanFlag) {
                        // With rows present the panel height becomes double the last recorded
                        // visible height; without rows it falls back to that height.
                        binding.slideLayout.setVisibilityHeight(binding.slideLayout.getLastVisibilityHeight() * 2);
                    }
                    if (uEntity != null) {
                        uEntity.setPageNum("" + mList.size());
                    }
                    if (mAdapter != null) {
                        mAdapter.setData(mList);
                    }
                    showContent();

                } else {
                    if (!deviceScanFlag) {
                        binding.slideLayout.setVisibilityHeight(binding.slideLayout.getLastVisibilityHeight());
                    }
                    showEmptyView();
                }
                // Sign-module rows get their SMS status fetched on every reload that finds rows.
                if (uEntity.isSignModuleFlag()) {
                    getSmsSand(alreadyExistList);
                }
            } else {
                // With no stored rows the camera-mode panel is reset to its last height and
                // hidden.
                if (!deviceScanFlag) {
                    binding.slideLayout.setVisibilityHeight(binding.slideLayout.getLastVisibilityHeight());
                    binding.slideLayout.hide();
                }
                showEmptyView();
            }
            // Runs after every load with a module name, so isValidate ends false and the refresh
            // spinner stops at once when nothing is queued.
            requestValidateWaybillNo();
        }
    }


    /**
     * Existing lists are cleared in place instead of being replaced.
     */
    private void initOrClearData() {
        if (mList == null) {
            mList = new ArrayList<AddressItemViewViewModel>();
        } else {
            mList.clear();
        }
        if (alreadyExistList == null) {
            alreadyExistList = new ArrayList<String>();
        } else {
            alreadyExistList.clear();
        }
        if (noValidateList == null) {
            noValidateList = new ArrayList<String>();
        } else {
            noValidateList.clear();
        }
        if (noInforList == null) {
            noInforList = new ArrayList<ScanResultModel>();
        } else {
            noInforList.clear();
        }
    }

    /**
     * 请求校验运单号
     */
    private void requestValidateWaybillNo() {
        // Sends one validation request per queued code and one info request per queued row; each
        // reply stops the refresh spinner.
        if ((noValidateList != null && noValidateList.size() > 0) || (noInforList != null && noInforList.size() > 0)) {
            if (noVoiceSpeakList == null) {
                noVoiceSpeakList = new ArrayList<String>();
            }
            for (String singleNo : noValidateList) {
                requestValidate(singleNo);
            }
            // Validate-only modules never fetch recipient info.
            if (!isOnlyValidateExpress) {
                for (ScanResultModel scanResultModel : noInforList) {
                    getWaybillInfor(scanResultModel.getExpressScanNo(), scanResultModel.getExpressCmpCode());
                }
            }
            // Cleared right after sending, so later reloads redraw without requeuing until the
            // next pull-to-refresh.
            isValidate = false;
        } else {
            finishListReFreshLoadMore();
            isValidate = false;
        }
    }


    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        if (entity != null && entity.mModuleName.equals(uEntity.currentModuleName)) {
            LogUtils.logInfo(TAG, "subItemCheckOrUncheck :" + entity.isCheck);
            setCheckBoxCheckedOrUnCheck(entity.isCheck);
        }
    }

    private int mItemCount;

    /**
     * 设置item选中Or不选中
     */
    private void setCheckBoxCheckedOrUnCheck(boolean isCheck) {
        // The count follows check and uncheck events rather than being recomputed from the rows,
        // and resetPageParametersBeforeSelect sets it back to 0 on every reload.
        if (isCheck) {
            mItemCount++;
        } else {
            mItemCount--;
        }
        setPageShowForCount();
    }

    /**
     * 设置item点击后的页面显示
     */
    private void setPageShowForCount() {
        if (uEntity != null) {
            // With 3 rows checked the button reads upload, the title reads checked and the count
            // is 3; with none checked it switches to upload-all and shows the total row count.
            uEntity.setShowOrHideUploadBtn(mItemCount > 0);
            uEntity.isClickUploadAll = mItemCount <= 0;
            uEntity.setUploadBtnName(mItemCount > 0 ? "上传" : "全部上传");
            uEntity.setPageNum(mItemCount > 0 ? mItemCount + "" : mList == null ? "0" : mList.size() + "");
            uEntity.setPageTitle(mItemCount > 0 ? "已勾选" : "待上传");
        }
    }

    /**
     * 清除列表的选择和数据
     */
    private void resetPageParametersBeforeSelect() {
        // Clears the selection state and empties every list before a reload refills them.
        mItemCount = 0;
        if (uEntity != null) {
            uEntity.setUploadBtnName("全部上传");
            uEntity.isClickUploadAll = true;
            uEntity.setPageTitle("待上传");
            uEntity.setPageNum("0");
            uEntity.setShowOrHideUploadBtn(false);
        }
        initOrClearData();
    }


    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity entity) {
        // Clicks within 1000 ms of the last accepted one are dropped, so a double tap opens the
        // detail page only once.
        if (entity != null && uEntity.currentModuleName.equals(entity.mModuleName) && (System.currentTimeMillis()
                - lastWebClickTimeStamp > 1000)) {
            lastWebClickTimeStamp = System.currentTimeMillis();
            ArrayList<ItemViewWithLeftDelViewModel> mDataList = new ArrayList<>();
            // Only the first row with the clicked code is passed on, as a one-item list.
            for (AddressItemViewViewModel model : mList) {
                if (model.scanCode.equals(entity.code)) {
                    mDataList.add(new ItemViewWithLeftDelViewModel(model.expressName, model.expressCmpCode, model.scanCode,
                            model.receiveName, model.receivePhone, model.msgStatus, model.channelOrderType));
                    break;
                }
            }
            WrapAddressItemEntity wrapEntity = new WrapAddressItemEntity<ItemViewWithLeftDelViewModel>();
            wrapEntity.mList = mDataList;
            Intent intent = new Intent(BaseApplication.getmContext(), JsBridgeActivity.class);
            // The page address joins the base web URL with a detail path built from the courier
            // code and the scan code.
            String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail", entity.mExpressCode, entity.code, 0, -1);
            intent.putExtra("AddressItemEntity", wrapEntity);
            intent.putExtra("title", "物流轨迹");
            intent.putExtra("url", url);
            // The detail page shows its bottom button only in delivery-type and sign modules.
            intent.putExtra("IS_SHOW_BOTTOM_BTN", uEntity.isDeliverOrArriDeliver || uEntity.isSignModuleFlag());
            intent.putExtra("INTENT_TAG_SET_TITLE", true);
            startActivity(intent);
        }
    }

    /**
     * Turns one NV21 preview frame into an upright bitmap and hands it to saveBitmap; any failure,
     * such as no open camera or an empty JPEG, is caught and printed, and no picture is saved.
     */
    public void yuvData2Bitmap(byte[] data, String barcode) {
        try {
            Camera camera = binding.ytoScanOcrView.getCamera();
            // The preview size is read from the current camera parameters and must match the frame
            // for YuvImage to read it.
            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21,
                    camera.getParameters().getPreviewSize().width,
                    camera.getParameters().getPreviewSize().height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The whole frame is compressed to JPEG at quality 100 in memory and decoded back into
            // a bitmap.
            yuvImage.compressToJpeg(new Rect(0,
                    0,
                    camera.getParameters().getPreviewSize().width,
                    camera.getParameters().getPreviewSize().height), 100, stream);
            Bitmap bmp = bytes2Bimap(stream.toByteArray());
            Matrix matrix = new Matrix();
            // Rotating 90 degrees about the centre swaps width and height, so a 1920x1080 frame
            // becomes 1080x1920.
            matrix.setRotate(90.0F, bmp.getWidth() / 2.0F, bmp.getHeight() / 2.0F);
            Bitmap bm = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), matrix, true);
            Log.i(TAG, "onNext: " + bm);
            saveBitmap(bm, barcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap to a new file and passes it on to compression and upload; I/O failures are
     * printed and end the chain for this frame.
     */
    public void saveBitmap(Bitmap bitmap, String barcode) {
        Log.e(TAG, "保存图片");
        try {
            File file = createOriImageFile();
            // createTempFile has already created an empty file, so it is deleted here and
            // recreated by the stream.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.i(TAG, "已经保存");
            compressPicture(file, barcode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses with Luban; files under its 100 KB threshold are not compressed, and GIF or empty
     * paths are filtered out. Both success and failure end in uploadErrorPicture.
     */
    private void compressPicture(File sourcefile, String barcode) {
        Luban.with(this).load(sourcefile).ignoreBy(100).
                filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(TAG, "compressPicture ->onSuccess: file的大小：" + file.length() / 1024 + "KB");
                        // The uncompressed original is deleted once compression succeeds, and only
                        // the compressed file is uploaded. If compression fails, the original is
                        // uploaded instead.
                        if (sourcefile.exists()) {
                            sourcefile.delete();
                        }
                        uploadErrorPicture(file, barcode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadErrorPicture(sourcefile, barcode);
                    }
                }).launch();  //启动压缩
    }

    /**
     * 上传异常件图片
     *
     * @param file     图片文件
     * @param barcode  运单号
     */
    private void uploadErrorPicture(File file, String barcode) {
        // Uploads the picture together with its code; a 200 reply needs no further action, code
        // 4003 opens the token-expired dialog and any other error shows a toast.
        CommonApi.getInstance().uploadSignFile(new BaseObserver<BaseResponse<ErrorUploadPicBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ErrorUploadPicBean> basebean) {
                if (basebean.code == 200) {
                    ErrorUploadPicBean bean = basebean.data;
                    if (bean != null && !TextUtils.isEmpty(bean.yjtFilePath)) {
                        bean.yjtFilePath.startsWith("http");
                    }
                } else if (basebean.code == 4003) {
                    showTokenExpiredDialog(basebean.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), basebean.message);
                }
            }

        }, file, barcode);
    }
    /**
     * Creates an empty file under the app's external Pictures/OriPicture folder; when external
     * storage is unavailable getExternalFilesDir returns null, and the resulting exception ends
     * the caller's attempt.
     */
    private File createOriImageFile()  throws IOException {
        // 创建一个图像文件名
         String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
         String imageFileName = "HomePic_" + timeStamp;
        // 应用图片目录下的OriPicture文件夹
         File storageDir = new File(BaseApplication.getmContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
         // createTempFile appends a random part to the prefix, so two frames in the same second
         // still get distinct names.
         File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        Log.i(TAG, "createOriImageFile: imgPathOri-->" + imageFile.getAbsolutePath());
        return imageFile;
    }

    /**
     * Returns null for an empty array; the caller then fails on the null bitmap and its catch ends
     * the attempt.
     */
    public Bitmap bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    /**
     * 更新手机号到本地数据库
     *
     * @param waybillNo
     * @param receivePhone
     */
    private void updateLocalPhoneNum(String waybillNo, String receivePhone) {
        // Both arguments must be non-empty. An existing row gets the phone at once; otherwise the
        // phone waits in ocrPhoneMap, and insertDatoToDb or updateDataFromAsynch copies it when
        // the row is written.
        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(receivePhone)) {
            ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo))
                    .build()
                    .unique();
            if (scanResultModel != null) {
                scanResultModel.setReceivePhone(receivePhone);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
            } else {
                if (ocrPhoneMap == null) {
                    ocrPhoneMap = new HashMap<>();
                }
                // The first phone held for a code wins; later calls for a code that still has no
                // row do not replace it.
                if (!ocrPhoneMap.containsKey(waybillNo)) {
                    ocrPhoneMap.put(waybillNo, receivePhone);
                }

            }
        }
    }

    /**
     * In asynchronous mode the code is stored and returned as the activity result before
     * validation; in both modes a validation request follows.
     */
    private void collectListData(String currentValues) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The success beep is skipped while OCR phone mode is on.
        if(asynchFlag && !ocrScanPhoneFlag) {
            mSoundPoolPlayer.playSound(SoundPlayer.scanSuccessSound);
        }
        if (asynchFlag) {
            // The placeholder row is written first so the list shows the code at once; the
            // validation reply later fills it in through updateDbDataFromAsynch.
            insertAsynchScanDataToLocalDb(currentValues);
            setIntentResult(currentValues);
            resetCameraPreview();
        }
        requestValidate(currentValues);
    }


    /**
     * 如果是异步运单号要插入本地数据库
     *
     * @param barcode
     */
    private void insertAsynchScanDataToLocalDb(String barcode) {
        // Stores a placeholder for a code not yet validated: -100 in the numeric slots a reply
        // will fill and empty strings in the text slots.
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        Log.i(TAG, "collectListData: " + currentDate);
        ScanResultModel model = new ScanResultModel(null, uEntity.currentModuleName, carSign,
                jobNumber, "", -100, "",
                barcode, currentDate, "", uEntity.nextStationCode, lineNo, lineFrequencyNo, -100, "",
                "", "", "", "", -100, 0, "", 0, 0, "", 0, "", "");
        DbHelper.getInstance().getuScanManager().insertOrReplace(model);
        // The reload puts the new row at the top of the list and into the duplicate list.
        getDataFromDb();
    }

    /**
     * Prepends one row to the list, pushes the list to the adapter and updates the count.
     */
    private void addDataToListView(ScanResultModel scanResultModel) {
        if (mList != null && scanResultModel != null) {
            mList.add(0, new AddressItemViewViewModel(scanResultModel));
            if (mAdapter != null) {
                mAdapter.setData(mList);
            }
        }
        if (uEntity != null) {
            uEntity.setPageNum("" + mList.size());
        }
    }


    /**
     * 设置返回结果
     */
    private void setIntentResult(String barCode) {
        // Records the latest accepted code as the activity result; each call replaces the previous
        // extras, so the caller receives only the last code.
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.clear();
        bundle.putInt(CodeUtils.RESULT_TYPE, 1);
        bundle.putString(CodeUtils.RESULT_STRING, barCode);
        resultIntent.replaceExtras(bundle);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void finish() {
        // Resources are freed as soon as the screen closes; onDestroy calls the same method again
        // and finds most fields already null.
        super.finish();
        recyclePageParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending restart messages are dropped so no delayed message reaches a destroyed screen.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mBtReceiver != null) {
            unregisterReceiver(mBtReceiver);
        }
        // The Bluetooth device adapter is released and emptied.
        if (mBtDevAdapter != null) {
            mBtDevAdapter.release();
            mBtDevAdapter.clear();
        }
        // This pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
        recyclePageParams();
    }

    /**
     * 回收参数
     */
    private void recyclePageParams() {
        // Each step checks for null first, so the second run from onDestroy skips what finish
        // already freed.
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }
        if (alScanListStr != null) {
            alScanListStr.clear();
            alScanListStr = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (mAdapter != null) {
            if (mAdapter.getmItems() != null) {
                mAdapter.getmItems().clear();
            }
            mAdapter = null;
        }
        if (expressList != null) {
            expressList.clear();
            expressList = null;
        }
        if (mSoundPoolPlayer != null) {
            mSoundPoolPlayer.release();
            mSoundPoolPlayer = null;
        }
        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }
        // Also releases the shared media player used for raw-file alerts.
        ExpressUtils.releaseMediaPlayer();
    }

    /**
     * 校验运单号
     */
    private void requestValidate(String currentValues) {
        // Validation always sends a one-code list; the operation type comes from the module name.
        ArrayList<String> scanList = new ArrayList<>();
        scanList.add(currentValues);
        String otpType = ExpressUtils.getOptType(uEntity.currentModuleName);
        // Any module whose name contains the assign keyword uses type 21 instead.
        if (uEntity.currentModuleName.contains("指派")) {
            otpType = "21";
        }
        // Without an operation type no request is made and only a toast is shown, while the code
        // stays in alScanListStr.
        if (!TextUtils.isEmpty(otpType)) {
            WaybillNoSatesEntity entity = new WaybillNoSatesEntity(otpType, scanList);
            getWaybillNoState(entity);
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "otpType不能为空！");
        }
    }

    private int requestNum = 0;

    /**
     * 请求运单号校验结果
     */
    private void getWaybillNoState(WaybillNoSatesEntity entity) {
        // requestNum counts requests still in flight and is decreased in both onNext and onError.
        // lastRequestTime starts the 10-second window used by isValidating.
        lastRequestTime = System.currentTimeMillis();
        requestNum++;
        // The reply handler reads only the first entry, matching the single code sent by
        // requestValidate.
        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> basebean) {
                finishListReFreshLoadMore();
                requestNum--;
                if (basebean != null && basebean.code == 200) {
                    if (basebean.data != null && basebean.data.size() > 0) {
                        ValidateExpressBean expressValidateBean = basebean.data.get(0);
                        if (uEntity != null && !TextUtils.isEmpty(uEntity.getCurrentWaybill())) {
                            // The courier is shown and announced only for camera scans and only
                            // when the reply is for the code on display, compared without case, so
                            // a late reply for an earlier code leaves the display alone.
                            if (scanType == 0 && uEntity.getCurrentWaybill().equalsIgnoreCase(expressValidateBean.waybillNo)) {
                                uEntity.setCurrentExpress(expressValidateBean.expressName);
                                showVoiceNote(expressValidateBean.expressName);
                            }
                        }
                        // Asynchronous mode updates the placeholder row; synchronous mode updates
                        // an existing row or decides whether to insert one.
                        if (asynchFlag) {
                            updateDbDataFromAsynch(expressValidateBean);
                        } else {
                            updateOrderStatusOrInsert(expressValidateBean);
                        }
                    } else {
                        // An empty reply stores nothing and only schedules the preview restart.
                        resetCameraPreview();
                    }
                } else if (basebean.code == 4003) {
                    // The token-expired path does not restart the preview.
                    showTokenExpiredDialog(basebean.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), basebean.message);
                    resetCameraPreview();
                }
                // Clearing isValidate here releases onMessage's busy gate; it runs after the
                // update, so a reload inside insertDatoToDb or updateDataFromAsynch still sees the
                // value onMessage set.
                isValidate = false;
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                finishListReFreshLoadMore();
                // Failures schedule the preview restart and release the device gate but store
                // nothing; in asynchronous mode the placeholder row stays as written.
                resetCameraPreview();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                }
                requestNum--;
                isValidate = false;
            }


        }, new Gson().toJson(entity));
    }

    /**
     * Looks up the stored row for the code; unique() expects at most one row for this module, job
     * number and code.
     */
    private void updateOrderStatusOrInsert(ValidateExpressBean expressValidateBean) {
        if (expressValidateBean != null) {
            ScanResultModel model = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName)
                            , ScanResultModelDao.Properties.JobNumber.eq(jobNumber)
                            , ScanResultModelDao.Properties.ExpressScanNo.eq(expressValidateBean.waybillNo)).build().unique();
            if (model != null) {
                // Courier name and code are always taken from the reply; message, status, cod and
                // tip fields only when the reply code is positive.
                model.setExpressName(expressValidateBean.expressName);
                model.setExpressCmpCode(expressValidateBean.expressCode);
                if (expressValidateBean.code > 0) {
                    model.setOrderMessage(expressValidateBean.message);
                    model.setOrderCode(expressValidateBean.code);
                    model.setCodCharge(expressValidateBean.codCharge);
                    model.setCodInfo(expressValidateBean.codInfo);
                    model.setCodStatus(expressValidateBean.codStatus);
                    model.setTipMsg(expressValidateBean.tipMsg);
                    model.setTipStatus(expressValidateBean.tipStatus);
                }
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
                // Recipient info is fetched only for code 200 outside validate-only modules.
                if (expressValidateBean.code == 200 && !isOnlyValidateExpress) {
                    getWaybillInfor(expressValidateBean.waybillNo, expressValidateBean.expressCode);
                }
                // isValidate is cleared before the reload so it redraws without requeuing.
                isValidate = false;
                getDataFromDb();
            } else {
                // No row yet: this is the first synchronous reply for the code, which chooses
                // between inserting and warning.
                insertDataToLocalDbFromSynch(expressValidateBean);
            }
        }
    }

    private void insertDataToLocalDbFromSynch(ValidateExpressBean expressValidateBean) {
        if (expressValidateBean != null) {
            // Checks run in order and the first match wins. NOT_SUPPORT always ends in a dialog
            // without inserting; in validate-only modules every other reply goes straight to
            // insertion, error codes included.
            if (expressValidateBean.code == NOT_SUPPORT.getValidateCode()) {
                showValidateDialog(expressValidateBean.message, expressValidateBean.expressName + "：" + expressValidateBean.waybillNo);
            } else if (!isOnlyValidateExpress && ((expressValidateBean.code == NOT_CURRENT_ORG.getValidateCode() || expressValidateBean.code == SIGNED.getValidateCode()
                    || expressValidateBean.code == INTERCEPT.getValidateCode() || expressValidateBean.code == NOT_SUPPORT.getValidateCode()))) {
                // Signed, intercepted and other-outlet codes show a warning dialog and are not
                // stored.
                showCommonNote(expressValidateBean);
            } else if (!isOnlyValidateExpress && (uEntity.currentModuleName.equals(signModuleName)
                    && (expressValidateBean.code == NOT_DELIVERY.getValidateCode() || expressValidateBean.codStatus == 1 || expressValidateBean.freshStatus == 1))) {
                // Sign module: a not-delivered code is refused, and a cod or fresh code waits for
                // a confirming dialog before insertion.
                handlerSignModule(expressValidateBean);
            } else if (!isOnlyValidateExpress && (isDeliverOrArriDeliver && (expressValidateBean.code == DISPATCHED.getValidateCode()
                    || (expressValidateBean.codStatus == 1 || expressValidateBean.freshStatus == 1)))) {
                // Delivery-type modules: an already dispatched, cod or fresh code waits for a
                // confirming dialog before insertion.
                handlerDelivery(expressValidateBean);
            } else if (!isOnlyValidateExpress && (expressValidateBean.code != 200 && expressValidateBean.code != UNKNOWN_EXPRESS.getValidateCode())) {
                // Any other reply that is neither 200 nor unknown-courier is shown as a toast and
                // not stored.
                ToastUtils.showToast(BaseApplication.getmContext(), expressValidateBean.message);
                resetCameraPreview();
            } else {
                // 200 and unknown-courier replies are stored straight away.
                insertDataAndRefreshCamera(expressValidateBean);
            }
        } else {
            resetCameraPreview();
        }
    }

    private void insertDataAndRefreshCamera(ValidateExpressBean expressValidateBean) {
        // Stores the row, records it as the result, then schedules the preview restart.
        insertDatoToDb(expressValidateBean);
        // 成功，尝试关闭预览以重新触发拍摄。
        setIntentResult(expressValidateBean.waybillNo);
        resetCameraPreview();
    }

    /**
     * 处理派件模块
     *
     * @param expressValidateBean
     */
    private void handlerDelivery(ValidateExpressBean expressValidateBean) {
        // Already dispatched takes priority over cod and fresh; the subtitle then lists the cod
        // info and a fresh label as extra lines.
        if (expressValidateBean.code == DISPATCHED.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.dispatched);
            StringBuilder builder = new StringBuilder(expressValidateBean.expressName + "：" + expressValidateBean.waybillNo);
            if (expressValidateBean.codStatus == 1) {
                builder.append("\n" + expressValidateBean.codInfo);
            }
            if (expressValidateBean.freshStatus == 1) {
                builder.append("\n" + "生鲜");
            }
            showDialogForDelivery(expressValidateBean, DISPATCHED.getValidateMessage(), builder.toString());
        } else if (expressValidateBean.codStatus == 1 || expressValidateBean.freshStatus == 1) {
            // For cod the note is the cod info, plus the fresh message on a new line when the
            // parcel is also fresh; a fresh-only parcel shows just the fresh message.
            final boolean isCod = expressValidateBean.codStatus == 1;
            boolean isFresh = expressValidateBean.freshStatus == 1;
            String note = isCod ? expressValidateBean.codInfo + (isFresh ? "\n" + expressValidateBean.freshMsg : "") : expressValidateBean.freshMsg;
            // When both flags apply, the cod sound is played.
            if (isCod) {
                ExpressUtils.playFromRawFile(R.raw.cod);
            } else {
                ExpressUtils.playFromRawFile(R.raw.refresh);
            }
            showCodeDialog(expressValidateBean, isCod ? "代收/到付" : "生鲜", expressValidateBean.expressName + "：" + expressValidateBean.waybillNo + "\n" + note);
        }
    }

    /**
     * 显示派件提醒Dialog
     *
     * @param expressValidateBean
     */
    private void showDialogForDelivery(ValidateExpressBean expressValidateBean, String title, String subtitle) {
        new SDEnsureDialog(this).builder().setTitle("已做派件").setSubTitle(subtitle
                , getResources().getColor(R.color.black))
                .setPositiveButton("再次派件", getResources().getColor(R.color.color_5242FF), new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Confirming re-dispatch stores the row with its code forced to 200, so it
                        // counts as uploadable later and its recipient info is fetched.
                        resetCameraPreview();
                        setIntentResult(expressValidateBean.waybillNo);
                        expressValidateBean.code = 200;
                        insertDatoToDb(expressValidateBean);
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Cancelling stores nothing and only schedules the preview restart.
                resetCameraPreview();
            }
        }).setCancelable(false).show();
    }

    /**
     * 显示派件提醒Dialog
     *
     * @param uploadList
     */
    private void showDialogForDelivery(ArrayList<ScanRequestEntity> uploadList) {
        // Upload-chain variant for a dispatched row: confirming adds the row to the upload list,
        // cancelling leaves it out, and both move the chain on through handlerCodeNote.
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        // The text is the note at codIndex built by showCodOrderNote.
        codDialog = new SDEnsureDialog(this).builder().setTitle("已做派件").setSubTitle(noteList.get(codIndex))
                .setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        codDialog.setPositiveButton("再次派件", getResources().getColor(R.color.blue), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String currentOtpType = ExpressUtils.getOptType(uEntity.currentModuleName);
                // The row is found again through its note text.
                AddressItemViewViewModel model = codArrayMap.get(noteList.get(codIndex));
                if (model != null) {
                    uploadList.add(new ScanRequestEntity(model, uEntity.nextStationCode, currentOtpType,
                            uEntity.getSignName(), uEntity.getDeliveryName(), uEntity.deliveryEmpCode));
                    // 处理代收或者到付
                    handlerCodeNote(codLength, uploadList, noteList);
                }
            }
        }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerCodeNote(codLength, uploadList, noteList);
            }
        });
        codDialog.setCancelable(false);
        codDialog.show();
    }

    private void insertDatoToDb(ValidateExpressBean expressValidateBean) {
        // The OCR phone held for this code, if any, goes into the new row; otherwise the phone
        // stays empty until recipient info fills it.
        StringBuilder receivePhone = new StringBuilder();
        if (ocrPhoneMap != null && ocrPhoneMap.containsKey(expressValidateBean.waybillNo)) {
            receivePhone.append(ocrPhoneMap.get(expressValidateBean.waybillNo));
        }
        ScanResultModel model;
        Log.i(TAG, "insertDatoToDb: carSign-->" + carSign);
        // For unknown-courier replies the status slots get -100 and the message and cod texts stay
        // empty, the same marks a placeholder row carries.
        model = new ScanResultModel(null, uEntity.currentModuleName, carSign,
                jobNumber, expressValidateBean.expressName, expressValidateBean.code == UNKNOWN_EXPRESS
                .getValidateCode() ? -100 : expressValidateBean.code,
                expressValidateBean.code == UNKNOWN_EXPRESS.getValidateCode() ? "" : expressValidateBean.message,
                expressValidateBean.waybillNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                expressValidateBean.expressCode, uEntity.nextStationCode, lineNo, lineFrequencyNo,
                expressValidateBean.code == UNKNOWN_EXPRESS.getValidateCode() ? -100 : expressValidateBean.codStatus,
                expressValidateBean.code == UNKNOWN_EXPRESS.getValidateCode() ? "" : expressValidateBean.codCharge,
                expressValidateBean.code == UNKNOWN_EXPRESS.getValidateCode() ? "" : expressValidateBean.codInfo,
                "", "", TextUtils.isEmpty(receivePhone.toString()) ? "" : receivePhone.toString(), -100, 0, "", 0,
                expressValidateBean.tipStatus, TextUtils.isEmpty(expressValidateBean.tipMsg) ? "" : expressValidateBean.tipMsg,
                expressValidateBean.freshStatus, TextUtils.isEmpty(expressValidateBean.freshMsg) ? "" : expressValidateBean.freshMsg, "");
        // The reload after the insert refreshes the list and the duplicate list.
        DbHelper.getInstance().getuScanManager().insertOrReplace(model);
        getDataFromDb();

        // Recipient info is fetched for every known courier outside validate-only modules.
        if (expressValidateBean.code != UNKNOWN_EXPRESS.getValidateCode() && !isOnlyValidateExpress) {
            getWaybillInfor(expressValidateBean.waybillNo, expressValidateBean.expressCode);
        }
    }

    private void resetCameraPreview() {
        // Only continuous mode reopens the camera gate, 800 ms later; otherwise the screen accepts
        // no further camera result after the first.
        if (myHandler != null && continuousFlag) {
            myHandler.sendEmptyMessageDelayed(R.id.restart_preview, 800L);
        }
    }

    /**
     * 签收模块
     *
     * @param expressValidateBean
     */
    private void handlerSignModule(ValidateExpressBean expressValidateBean) {
        // A not-delivered code is refused with a dialog and never stored.
        if (expressValidateBean.code == NOT_DELIVERY.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.not_delivery);
            showValidateDialog(NOT_DELIVERY.getValidateMessage(), expressValidateBean.expressName + "：" + expressValidateBean.waybillNo);
        } else if (expressValidateBean.codStatus == 1 || expressValidateBean.freshStatus == 1) {
            // Same note rule as handlerDelivery: the cod info, plus the fresh message when both
            // flags apply.
            final boolean isCod = expressValidateBean.codStatus == 1;
            boolean isFresh = expressValidateBean.freshStatus == 1;
            String note = isCod ? expressValidateBean.codInfo + (isFresh ? "\n" + expressValidateBean.freshMsg : "") : expressValidateBean.freshMsg;
            if (isCod) {
                ExpressUtils.playFromRawFile(R.raw.cod);
            } else {
                ExpressUtils.playFromRawFile(R.raw.refresh);
            }
            showCodeDialog(expressValidateBean, isCod ? "代收/到付" : "生鲜", expressValidateBean.expressName + "：" + expressValidateBean.waybillNo + "\n" + note);
        }
    }

    /**
     * 展示不同的提示
     *
     * @param expressValidateBean
     */
    private void showCommonNote(ValidateExpressBean expressValidateBean) {
        // Each warning plays its own sound and shows the server message with courier and code; no
        // row is stored.
        if (expressValidateBean.code == SIGNED.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.signed);
            showValidateDialog(expressValidateBean.message
                    , expressValidateBean.expressName + "：" + expressValidateBean.waybillNo);
        } else if (expressValidateBean.code == NOT_CURRENT_ORG.getValidateCode()) {
            mSoundPoolPlayer.playSound(SoundPlayer.notCurrentOutletWaybillSound);
            showValidateDialog(expressValidateBean.message
                    , expressValidateBean.expressName + "：" + expressValidateBean.waybillNo);
        } else if (expressValidateBean.code == INTERCEPT.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.intercept);
            showValidateDialog(expressValidateBean.message
                    , expressValidateBean.expressName + "：" + expressValidateBean.waybillNo);
        }
    }

    /**
     * 显示校验的Dialog
     *
     * @param title
     * @param message
     */
    private void showValidateDialog(String title, String message) {
        LogUtils.logInfo(TAG, "title:" + title + " message:" + message);
        // The positive button only schedules the preview restart; the negative handler does
        // nothing.
        new SDEnsureDialog(this).builder().setTitle(title).setSubTitle(message
                , getResources().getColor(R.color.black))
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        resetCameraPreview();
                    }
                }).setNegativeButton("", new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                    }
                }).setCancelable(false).show();
    }

    /**
     * 查找对应的列表项并播放提示音
     *
     * @param expressValidateBean
     */
    private void showVoiceNoteAndUpdateList(ValidateExpressBean expressValidateBean) {
        // Finds the row for the reply's code so showVoiceNote can set its logo; with no match or
        // no rows only the sound is played.
        if (mList != null && mList.size() > 0) {
            AddressItemViewViewModel listModel = null;
            for (AddressItemViewViewModel model : mList) {
                if (model.scanCode.equals(expressValidateBean.waybillNo)) {
                    listModel = model;
                    break;
                }
            }
            showVoiceNote(expressValidateBean, listModel);
        } else {
            showVoiceNote(expressValidateBean, null);
        }
    }

    /**
     * 设置不同的声音
     *
     * @param expressValidateBean : 时效件校验结果Bean
     * @param model               ：item实体
     */
    private void showVoiceNote(ValidateExpressBean expressValidateBean, AddressItemViewViewModel model) {
        // Courier name fragments are tested in a fixed order and the first match picks the sound
        // and the row logo; sounds need code 200, synchronous mode and a non-manual scan, while
        // the unknown sound skips the 200 check.
        if (!TextUtils.isEmpty(expressValidateBean.expressName)) {
            if (expressValidateBean.expressName.contains("圆通")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.ownBrandSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_yto;
                }
            } else if (expressValidateBean.expressName.contains("中通")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.ztoSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_zto;
                }
            } else if (expressValidateBean.expressName.contains("韵达")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.yundaSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_yd;
                }
            } else if (expressValidateBean.expressName.contains("申通")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.stoSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_sto;
                }
            } else if (expressValidateBean.expressName.contains("百世")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.baishiSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_best;
                }
            } else if (expressValidateBean.expressName.contains("天天")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.tiantianSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_other;
                }
            } else if (expressValidateBean.expressName.contains("德邦")) {
                if (expressValidateBean.code == 200 && !asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.debangSound);
                }
                if (model != null) {
                    model.drawable_2 = R.drawable.img_other;
                }
            } else if (expressValidateBean.expressName.contains("未知")) {
                if (!asynchFlag && scanType != 3) {
                    mSoundPoolPlayer.playSound(SoundPlayer.unknownTypeSound);
                }
            }
            // The adapter is refreshed only when a row was passed and may have a new logo.
            if (mAdapter != null && model != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showVoiceNote(String expressName) {
        // Variant used for live camera replies: the same order of name fragments, but no 200 check
        // and no row update.
        if (!TextUtils.isEmpty(expressName) && !asynchFlag && scanType != 3) {
            if (expressName.contains("圆通")) {
                mSoundPoolPlayer.playSound(SoundPlayer.ownBrandSound);
            } else if (expressName.contains("中通")) {
                mSoundPoolPlayer.playSound(SoundPlayer.ztoSound);
            } else if (expressName.contains("韵达")) {
                mSoundPoolPlayer.playSound(SoundPlayer.yundaSound);
            } else if (expressName.contains("申通")) {
                mSoundPoolPlayer.playSound(SoundPlayer.stoSound);
            } else if (expressName.contains("百世")) {
                mSoundPoolPlayer.playSound(SoundPlayer.baishiSound);
            } else if (expressName.contains("天天")) {
                mSoundPoolPlayer.playSound(SoundPlayer.tiantianSound);
            } else if (expressName.contains("德邦")) {
                mSoundPoolPlayer.playSound(SoundPlayer.debangSound);
            } else if (expressName.contains("未知")) {
                mSoundPoolPlayer.playSound(SoundPlayer.unknownTypeSound);
            }
        }
    }

    private void updateDbDataFromAsynch(ValidateExpressBean expressValidateBean) {
        if (expressValidateBean != null) {
            // Collapses duplicates for the code: the first matching row is updated from the reply
            // and any further rows are deleted, so two placeholder rows for one code end as one.
            List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(expressValidateBean.waybillNo)).build().list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ScanResultModel model = list.get(i);
                    if (i == 0 && model != null) {
                        updateDataFromAsynch(expressValidateBean, model);
                    } else {
                        DbHelper.getInstance().getDaoSession().getScanResultModelDao().delete(model);
                    }
                }
            }
        }
    }

    /**
     * Like updateOrderStatusOrInsert for existing rows, but with a positive code it also copies
     * the fresh fields and the held OCR phone, and outside validate-only modules it fetches
     * recipient info whatever the code.
     */
    private void updateDataFromAsynch(ValidateExpressBean expressValidateBean, ScanResultModel model) {
        model.setExpressName(expressValidateBean.expressName);
        model.setExpressCmpCode(expressValidateBean.expressCode);
        if (expressValidateBean.code > 0) {
            model.setOrderMessage(expressValidateBean.message);
            model.setOrderCode(expressValidateBean.code);
            model.setCodCharge(expressValidateBean.codCharge);
            model.setCodInfo(expressValidateBean.codInfo);
            model.setCodStatus(expressValidateBean.codStatus);
            model.setTipMsg(expressValidateBean.tipMsg);
            model.setTipStatus(expressValidateBean.tipStatus);
            model.setFreshStatus(expressValidateBean.freshStatus);
            model.setFreshMsg(expressValidateBean.freshMsg);
            if (ocrPhoneMap != null && ocrPhoneMap.containsKey(expressValidateBean.waybillNo)) {
                model.setReceivePhone(ocrPhoneMap.get(expressValidateBean.waybillNo));
            }
        }
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
        if (!isOnlyValidateExpress) {
            getWaybillInfor(expressValidateBean.waybillNo, expressValidateBean.expressCode);
        }
        getDataFromDb();
    }

    /**
     * 获取运单的客户信息
     *
     * @param waybillNo
     * @param receiveExpressCode
     */
    private void getWaybillInfor(String waybillNo, String receiveExpressCode) {
        // Requests recipient details; only a 200 reply with data updates the row, other codes are
        // dropped quietly and failures show a toast.
        CommonApi.getInstance().getWaybillInfor(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {
            @Override
            public void onNext(BaseResponse<WaybillInforResponse> basebean) {
                finishListReFreshLoadMore();
                if (basebean != null && basebean.code == 200) {
                    if (basebean.data != null) {
                        WaybillInforResponse resultbean = basebean.data;
                        updateLocalDataInfor(resultbean, waybillNo);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                finishListReFreshLoadMore();
                ToastUtils.showToast(BaseApplication.getmContext(), e.message);
            }

        }, new Gson().toJson(new WaybillInforRequestEntity(waybillNo, receiveExpressCode)));
    }

    private void updateLocalDataInfor(WaybillInforResponse resultbean, String waybillNo) {
        if (resultbean != null) {
            // A row deleted before the reply arrives is skipped.
            ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo))
                    .build()
                    .unique();
            if (scanResultModel != null) {
                // 200 here keeps the row out of the info queue on later reloads.
                scanResultModel.setOrderInforCode(200);
                scanResultModel.setReceiveAddress(resultbean.recipientAddress);
                scanResultModel.setReceiveName(resultbean.recipientMan);
                // A phone already on the row, from OCR or editing, is kept instead of the
                // server's.
                if (TextUtils.isEmpty(scanResultModel.getReceivePhone())) {
                    scanResultModel.setReceivePhone(resultbean.recipientMobile);
                }
                scanResultModel.setVipStatus(resultbean.vipStatus);
                scanResultModel.setChangeAddrStatus(resultbean.changeAddrStatus);
                scanResultModel.setChangeAddrMsg(resultbean.changeAddrMsg);
                // The list is not reloaded here; the new info shows after the next getDataFromDb.
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
            }
        }
    }

    /**
     * 展示代收/到付或生鲜的提示Dialog
     *
     * @param expressValidateBean
     * @param title
     * @param subtitle
     */
    private void showCodeDialog(ValidateExpressBean expressValidateBean, String title, String subtitle) {
        // Confirming schedules the preview restart, records the result and stores the row; the
        // negative handler does nothing.
        new SDEnsureDialog(this).builder().setTitle(title).setSubTitle(subtitle
                , getResources().getColor(R.color.black))
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetCameraPreview();
                        setIntentResult(expressValidateBean.waybillNo);
                        insertDatoToDb(expressValidateBean);
                    }
                }).setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setCancelable(false).show();
    }

    private void delLocalDataFromWaybill(String currentValues) {
        if (!TextUtils.isEmpty(currentValues)) {
            // Deletes every row for the code under this module and job number, then reloads.
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(currentValues),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            getDataFromDb();
        }
    }

    private boolean isSkipCarSign = false;

    private void getExpressList() {
        // Fetches the couriers linked to this job number for the module's operation type.
        CommonApi.getInstance().getExpressListFromUserCode(jobNumber, "EMPTY",
                ExpressUtils.getOptType(uEntity.currentModuleName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<ExpressNameBean>> basebean) {
                        hideLoadingDialog();
                        if (basebean.code == 200) {
                            if (basebean.data != null && basebean.data.size() > 0) {
                                expressList = basebean.data;
                                // An all-couriers entry with an empty code is put first;
                                // setUpdateExpressDialogData then maps the known codes to courier
                                // choices and skips codes that match none.
                                expressList.add(0, new ExpressNameBean("全部", ""));
                                setUpdateExpressDialogData();
                            } else {
                                ToastUtils.showToast(BaseApplication.getmContext(), "未获取到该账号关联的快递公司！");
                            }
                        } else if (basebean.code == 4003) {
                            showTokenExpiredDialog(basebean.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), basebean.message);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideLoadingDialog();
                        showEmptyView();
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                        }
                    }
                });
    }


    /**
     * Asks before switching the assignee only when one is already chosen and rows exist; otherwise
     * opens the picker at once.
     */
    public void showDeliveryDialog(View view) {
        // 点击选择指派人
        if (uEntity == null || TextUtils.isEmpty(uEntity.getDeliveryName()) || mList == null || mList.size() <= 0) {
            jumpToChooseDelivery();
        } else {
            showDialogNoteBeforeJump(BaseApplication.getmContext().getResources().getString(R.string.title_dialog),
                    BaseApplication.getmContext().getResources().getString(R.string.dialog_note_before_jump));
        }
    }

    /**
     * Asks before switching the next station only when one is already chosen and rows exist;
     * otherwise opens the picker at once.
     */
    public void selectNextStation(View view) {
        // 点击选择下一站
        if (uEntity == null || TextUtils.isEmpty(uEntity.getNextStationName()) || mList == null || mList.size() <= 0) {
            jumpToNextStation();
        } else {
            showNoteBeforeJumpNextStation(BaseApplication.getmContext().getResources().getString(R.string.title_dialog),
                    BaseApplication.getmContext().getResources().getString(R.string.dialog_note_before_jump_nextstation));
        }
    }

    private void showDialogNoteBeforeJump(String title, String message) {
        new SDEnsureDialog(this).builder().setTitle(title).setSubTitle(message
                , getResources().getColor(R.color.black))
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToChooseDelivery();
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setCancelable(false).show();
    }

    /**
     * 显示在跳到选择下一站提示
     */
    private void showNoteBeforeJumpNextStation(String title, String message) {
        new SDEnsureDialog(this).builder().setTitle(title).setSubTitle(message
                , getResources().getColor(R.color.black))
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToNextStation();
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setCancelable(false).show();
    }

    /**
     * Opens the next-station picker by class name inside the host app; its result returns with
     * request code 109.
     */
    private void jumpToNextStation() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressSelectNextStationActivity"));
        startActivityForResult(intent, 109);
    }


    /**
     * Opens the person picker by class name; its result returns with request code 107.
     */
    private void jumpToChooseDelivery() {
        // 跳转到选择人员
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ChooseDeliveryPersonActivity"));
        startActivityForResult(intent, 107);
    }


    /**
     * Asks before changing the signer only when one is set and rows exist; otherwise opens the
     * picker at once.
     */
    public void showSignDialog(View view) {
        // 点击选择签收人
        if (uEntity != null && !TextUtils.isEmpty(uEntity.getSignName())&&mList != null && mList.size() > 0) {
            showDialogNoteBeforeChangeSigner(BaseApplication.getmContext().getResources().getString(R.string.title_dialog),
                    BaseApplication.getmContext().getResources().getString(R.string.dialog_note_before_change_signer));
        } else {
            jumpToCustomSignActivity();
        }
    }

    @Subscriber(tag = "delSubItem")
    private void delSubItem(AddressItemViewViewModel model) {
        if (mList != null && mList.size() > 0) {
            if (mList.contains(model)) {
                mList.remove(model);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            clearExistAndScanedWaybill(model.scanCode);
            delLocalDataFromWaybill(model.scanCode);
        }
    }

    private void showDialogNoteBeforeChangeSigner(String title, String message) {
        new SDEnsureDialog(this).builder().setTitle(title).setSubTitle(message
                , getResources().getColor(R.color.black))
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToCustomSignActivity();
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setCancelable(false).show();
    }

    /**
     * 更换快递公司
     *
     * @param view
     */
    public void uploadExpressClick(View view) {
        // Needs at least one row before offering a courier change.
        if (mList != null && mList.size() > 0) {
            showExpressDialog();
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "暂无数据，请扫描数据后在处理！");
        }
    }


    private boolean isListHasData() {
        return mList != null && mList.size() > 0;
    }

    /**
     * * 点击弹出Dialog
     */
    private void showExpressDialog() {

        // Opens only after getExpressList has produced courier choices.
        if (expressTypeList == null || expressTypeList.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), "未获取到用户绑定的快递公司信息!");
            return;
        }
        new BottomItemDialog<ExpressTypeEnum>(this).build()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setTitle("选择快递公司", ContextCompat.getColor(BaseApplication.getmContext(), R.color.black), 16)
                .addItems(expressTypeList, new BottomItemDialog.ItemSelectCallback() {
                    @Override
                    public void onSelect(String which, int pos) {
                        // The chosen position indexes expressTypeList directly, so the list and
                        // the dialog items must keep the same order.
                        ExpressTypeEnum ete = expressTypeList.get(pos);
                        userSelectExpress(ete.getName(), ete.getExpressCode());
                    }
                }, 16).setItemHeight(190).show();
    }

    /**
     * 用户选择修改快递公司
     *
     * @param expressNameAfter
     * @param expressCodeAfter
     */
    public void userSelectExpress(String expressNameAfter, String expressCodeAfter) {
        // Reassigns the courier of each uploadable row that is checked, or of all rows in
        // upload-all mode, stores the change and then uploads: cod rows through the confirmation
        // chain and the rest directly. Empty name or code changes nothing.
        if (TextUtils.isEmpty(expressNameAfter) || TextUtils.isEmpty(expressCodeAfter)) {
            return;
        }
        String currentOtpType = ExpressUtils.getOptType(uEntity.currentModuleName);
        if (mList != null && mList.size() > 0) {
            initOrClearListBeforeSave();
            for (AddressItemViewViewModel model : mList) {
                // Only rows with status 200 can change courier; a checked row with any other
                // status marks the selection as holding an error row.
                if (model.orderStatus == 200) {
                    // 是否进入非勾选上传
                    if (model.isSubCheck() || (uEntity != null && uEntity.isClickUploadAll)) {
                        model.expressCmpCode = expressCodeAfter;
                        model.expressName = expressNameAfter;
                        model.setDrawable(ExpressUtils.getExpressLogo(model.expressName));
                        // Here only cod rows need confirmation; tip, VIP and changed-address rows
                        // are uploaded directly, unlike in collectUploadData.
                        if (model.codStatus == 1) {
                            mUploadCodList.add(model);
                        } else {
                            mNorUploadList.add(new ScanRequestEntity(model, uEntity.nextStationCode, currentOtpType,
                                    uEntity.getSignName(), uEntity.getDeliveryName(), uEntity.deliveryEmpCode));
                        }
                        // 更新数据到本地
                        updateLocalDataForUpdateExpressName(model);
                    }
                } else {
                    if (model.isSubCheck()) {
                        if (!isContainErrorOrder) {
                            isContainErrorOrder = true;
                        }
                    }
                }
            }

            // Nothing eligible: nothing is uploaded and the error flag is cleared.
            if (mNorUploadList.size() == 0 && mUploadCodList.size() == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), "异常件不能修改快递公司");
                isContainErrorOrder = false;
                return;
            }
            // The flag is cleared before the upload starts, so this path never shows the error-row
            // toast afterwards.
            isContainErrorOrder = false;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mUploadCodList.size() > 0) {
                showCodOrderNote(currentOtpType, mNorUploadList, mUploadCodList);
            } else {
                if (mNorUploadList.size() > 0) {
                    uploadData(mNorUploadList);
                }
            }
        }
    }

    private void updateLocalDataForUpdateExpressName(AddressItemViewViewModel model) {
        ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                        ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(model.scanCode))
                .build()
                .unique();
        if (scanResultModel != null) {
            scanResultModel.setExpressName(model.expressName);
            scanResultModel.setExpressCmpCode(model.expressCmpCode);
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
        }
    }

    private void setUpdateExpressDialogData() {
        // Runs once: a list built earlier is kept even if the courier list is fetched again.
        if (expressTypeList != null) {
            return;
        }
        if (expressList != null && expressList.size() > 0) {
            if (expressTypeList == null) {
                expressTypeList = new ArrayList<>();
            }
            for (ExpressNameBean bean : expressList) {
                // Codes are compared without case; codes that match no known courier are left out.
                if (ExpressTypeEnum.YTO.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.YTO);
                } else if (ExpressTypeEnum.ZTO.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.ZTO);
                } else if (ExpressTypeEnum.BAISHITONG.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.BAISHITONG);
                } else if (ExpressTypeEnum.SF.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.SF);
                } else if (ExpressTypeEnum.STO.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.STO);
                } else if (ExpressTypeEnum.EMS.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.EMS);
                } else if (ExpressTypeEnum.TIANTIAN.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.TIANTIAN);
                } else if (ExpressTypeEnum.YUNDA.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.YUNDA);
                } else if (ExpressTypeEnum.DANNIAO.getExpressCode().equalsIgnoreCase(bean.expressCode)) {
                    expressTypeList.add(ExpressTypeEnum.DANNIAO);
                }
            }

        }
    }

    private void initOrClearListBeforeSave() {
        // Both upload lists are emptied before each pass so rows from a previous pass do not leak
        // in.
        if (mNorUploadList == null) {
            mNorUploadList = new ArrayList<>();
        } else {
            mNorUploadList.clear();
        }
        if (mUploadCodList == null) {
            mUploadCodList = new ArrayList<>();
        } else {
            mUploadCodList.clear();
        }
    }

    /**
     * 短信通知
     *
     * @param view
     */
    public void signNoticeClick(View view) {

        // Needs rows and at least one checked row; checked rows with a courier code are passed to
        // the notice page, whose result comes back as 108.
        if (mList != null && mList.size() > 0) {
            if (mItemCount == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), "请勾选数据!");
                return;
            }
            boolean isErrorOrder = false;
            ArrayList<ItemViewWithLeftDelViewModel> mDataList = new ArrayList<>();
            for (AddressItemViewViewModel model : mList) {
                if (model.isSubCheck() && !TextUtils.isEmpty(model.expressCmpCode)) {
                    mDataList.add(new ItemViewWithLeftDelViewModel(model.expressName, model.expressCmpCode, model.scanCode,
                            model.receiveName, model.receivePhone, model.msgStatus, model.channelOrderType));
                } else {
                    if (!isErrorOrder) {
                        isErrorOrder = true;
                    }
                }
            }
            // Refuses when no checked row has a courier code.
            if (isErrorOrder && mDataList.size() == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.sign_notice_not_support_send_message_note));
                return;
            }
            WrapAddressItemEntity wrapItemEntity = new WrapAddressItemEntity<ItemViewWithLeftDelViewModel>();
            wrapItemEntity.mList = mDataList;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.DispatchNoticeActivity"));
            intent.putExtra("AddressItemEntity", wrapItemEntity);
            intent.putExtra("MODULE_NAME", uEntity.currentModuleName);
            startActivityForResult(intent, 108);
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "暂无数据，请扫描数据后在处理！");
        }
    }

    /**
     * 上传扫描数据
     *
     * @param view
     */
    public void uploadBtnClick(View view) {
        if (mList != null && mList.size() > 0) {
            collectUploadData();
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "暂无数据，请扫描数据后在处理！");
        }
    }


    /**
     * 组装上传所需数据
     */
    private void collectUploadData() {
        // Upload-all is decided from the button label, which setPageShowForCount switches to
        // upload-all whenever no row is checked.
        uEntity.isClickUploadAll = uEntity.getUploadBtnName().startsWith("全部");
        // The sign module needs a signer and the send-to module a next station before anything is
        // sent.
        if (uEntity.isSignModuleFlag() && TextUtils.isEmpty(uEntity.getSignName())) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请选择签收人！");
            return;
        }

        if (uEntity.isSendModuleFlag() && TextUtils.isEmpty(uEntity.getNextStationName())) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请选择下一站！");
            return;
        }
        final String currentOtpType = ExpressUtils.getOptType(uEntity.currentModuleName);
        if (mList != null && mList.size() > 0) {
            initOrClearListBeforeSave();
            for (AddressItemViewViewModel model : mList) {
                // Uploadable rows are those with status 200, plus dispatched rows in delivery-type
                // modules; the others only mark the selection as holding error rows.
                if (model.orderStatus == 200 || (uEntity.isDeliverOrArriDeliver && (model.orderStatus == DISPATCHED.getValidateCode()))) {
                    // 是否进入非勾选上传
                    if (model.isSubCheck() || (uEntity != null && uEntity.isClickUploadAll)) {
                        // Rows with cod, tip, VIP or changed-address flags, and dispatched rows,
                        // need a confirmation dialog; the rest are sent directly. For 5 eligible
                        // rows of which 2 are cod, 3 go direct and 2 get a dialog.
                        if (model.codStatus == 1 || model.tipStatus == 1 || model.vipStatus == 1 || model.changeAddrStatus == 1 || (uEntity.isDeliverOrArriDeliver && (model.orderStatus == DISPATCHED.getValidateCode()))) {
                            mUploadCodList.add(model);
                        } else {
                            mNorUploadList.add(new ScanRequestEntity(model, uEntity.nextStationCode, currentOtpType,
                                    uEntity.getSignName(), uEntity.getDeliveryName(), uEntity.deliveryEmpCode));
                        }
                    }
                } else {
                    if (model.isSubCheck() || (uEntity != null && uEntity.isClickUploadAll)) {
                        if (!isContainErrorOrder) {
                            isContainErrorOrder = true;
                        }
                    }
                }
            }
            // Nothing eligible: a toast, and both flags are reset.
            if (mNorUploadList.size() == 0 && mUploadCodList.size() == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), "存在异常件不能上传,请下滑界面校验！");
                resetUploadAllFlag(false);
                isContainErrorOrder = false;
                return;
            }
            // With dialog rows the direct rows wait in the same list and are sent together once
            // the chain ends: 3 direct rows plus 2 confirmed cod rows go up as 5.
            if (mUploadCodList.size() > 0) {
                showCodOrderNote(currentOtpType, mNorUploadList, mUploadCodList);
            } else {
                if (mNorUploadList.size() > 0) {
                    uploadData(mNorUploadList);
                }
            }
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "没有数据不能上传！");
            resetUploadAllFlag(false);
        }
    }

    /**
     * 显示代收或者到付的数据同时上传，提示Dialog
     *
     * @param currentOtpType 业务类型
     * @param uploadList     普通未代收到付单列表
     * @param mUploadCodList 代收或者到付列表
     */
    private void showCodOrderNote(String currentOtpType, ArrayList<ScanRequestEntity> uploadList, ArrayList<AddressItemViewViewModel> mUploadCodList) {
        // Builds one note text per dialog row, then opens the dialog for the row at codIndex.
        codLength = mUploadCodList.size();
        if (noteList != null) {
            noteList.clear();
        } else {
            noteList = new ArrayList<>();
        }
        if (codArrayMap != null) {
            codArrayMap.clear();
        } else {
            codArrayMap = new HashMap<>();
        }
        for (AddressItemViewViewModel model : mUploadCodList) {
            StringBuilder builder = new StringBuilder();
            // Each text starts with the courier name, or a waybill label when the name is empty,
            // followed by the code.
            builder.append((TextUtils.isEmpty(model.expressName) ? "运单号：" : model.expressName + "：") + model.scanCode);
            // Extra lines follow a fixed order: cod info, then changed address, VIP and tip; a tip
            // row without cod lists the tip first; rows with only address or VIP flags get just
            // those lines; a plain dispatched row gets none.
            if (model.codStatus == 1) {
                builder.append("\n" + (TextUtils.isEmpty(model.codInfo) ? "" : model.codInfo));
                if (model.changeAddrStatus == 1) {
                    builder.append("\n改址：" + model.changeAddrMsg);
                }
                if (model.vipStatus == 1) {
                    builder.append("\n精准电联");
                }
                if (model.tipStatus == 1) {
                    builder.append("\n" + model.tipMsg);
                }
            } else if (model.tipStatus == 1) {
                builder.append("\n" + model.tipMsg);
                if (model.changeAddrStatus == 1) {
                    builder.append("\n改址：" + model.changeAddrMsg);
                }
                if (model.vipStatus == 1) {
                    builder.append("\n精准电联");
                }
            } else if (model.changeAddrStatus == 1 || model.vipStatus == 1) {
                if (model.changeAddrStatus == 1) {
                    builder.append("\n改址：" + model.changeAddrMsg);
                }
                if (model.vipStatus == 1) {
                    builder.append("\n精准电联");
                }
            }
            // Map and list are filled in the same order, so noteList.get(i) is the key of the i-th
            // dialog row.
            codArrayMap.put(builder.toString(), model);
            noteList.add(builder.toString());
        }
        if (noteList.size() > 0) {
            // A dispatched row in a delivery-type module gets the re-dispatch dialog, a cod or tip
            // row the cod dialog, and any other row the VIP and address dialog.
            AddressItemViewViewModel model = codArrayMap.get(noteList.get(codIndex));
            if (codDialog == null) {
                if (uEntity.isDeliverOrArriDeliver && model.orderStatus == DISPATCHED.getValidateCode()) {
                    showDialogForDelivery(uploadList);
                } else {
                    if (model.tipStatus == 1 || model.codStatus == 1) {
                        showCodNoteDialog(uploadList, model.codStatus == 1);
                    } else {
                        showVipAndChangeAddressDialog(uploadList);
                    }
                }
                // The helper just called has assigned codDialog, which these lines configure and
                // show.
                codDialog.setCancelable(false);
                codDialog.show();
            } else if (uEntity.isDeliverOrArriDeliver && model.orderStatus == DISPATCHED.getValidateCode()) {
                showDialogForDelivery(uploadList);
            } else {
                if (model.tipStatus == 1 || model.codStatus == 1) {
                    showCodNoteDialog(uploadList, model.codStatus == 1);
                } else {
                    showVipAndChangeAddressDialog(uploadList);
                }
            }
        }
    }

    /**
     * 显示代收或者到付的提示信息
     *
     * @param uploadList
     * @param isCod
     */
    private void showCodNoteDialog(ArrayList<ScanRequestEntity> uploadList, boolean isCod) {
        // The previous chain dialog is dismissed before a new one replaces it.
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        // The title is cod for cod rows and the over_time_dialog_title string otherwise; the
        // buttons are worded for signing in the sign module.
        codDialog = new SDEnsureDialog(this).builder().setTitle(isCod ? "代收/到付" : getResources().getString(R.string.over_time_dialog_title))
                .setSubTitle(noteList.get(codIndex), getResources().getColor(R.color.black))
                .setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        codDialog.setPositiveButton(uEntity.isSignModuleFlag() ? "确定签收" : "确定上传", BaseApplication.getmContext().getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentOtpType = ExpressUtils.getOptType(uEntity.currentModuleName);
                // Confirming adds the row at codIndex to the upload list; cancelling leaves it
                // out; both advance the chain.
                AddressItemViewViewModel model = codArrayMap.get(noteList.get(codIndex));
                if (model != null) {
                    uploadList.add(new ScanRequestEntity(model, uEntity.nextStationCode, currentOtpType,
                            uEntity.getSignName(), uEntity.getDeliveryName(), uEntity.deliveryEmpCode));
                    // 处理代收或者到付
                    handlerCodeNote(codLength, uploadList, noteList);
                }
            }
        }).setNegativeButton(uEntity.isSignModuleFlag() ? "取消签收" : "取消上传", BaseApplication.getmContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerCodeNote(codLength, uploadList, noteList);
            }
        });
        codDialog.setCancelable(false);
        codDialog.show();
    }

    /**
     * 处理代收或者到付的数据同时上传Dialog确定或者取消
     *
     * @param uploadList 列表
     */
    private void handlerCodeNote(int codLength, ArrayList<ScanRequestEntity> uploadList, ArrayList<String> noteList) {
        // Advances the chain; once codIndex reaches codLength, say 2 of 2, the collected list is
        // uploaded and the chain state is reset.
        codIndex++;
        if (codIndex == codLength) {
            if (uploadList != null && uploadList.size() > 0) {
                uploadData(uploadList);
            }
            // The error-row toast appears here at the end of the chain, after any upload has
            // started.
            if (isContainErrorOrder) {
                ToastUtils.showToast(BaseApplication.getmContext(), "存在异常件不能上传,请下滑界面校验！");
            }
            isContainErrorOrder = false;
            resetUploadAllFlag(false);
            codIndex = 0;
        } else {
            // Otherwise the next row's dialog is chosen by the same rule as in showCodOrderNote.
            AddressItemViewViewModel model = codArrayMap.get(noteList.get(codIndex));
            if (uEntity.isDeliverOrArriDeliver && model.orderStatus == DISPATCHED.getValidateCode()) {
                showDialogForDelivery(uploadList);
            } else {
                if (model.tipStatus == 1 || model.codStatus == 1) {
                    showCodNoteDialog(uploadList, model.codStatus == 1);
                } else {
                    showVipAndChangeAddressDialog(uploadList);
                }
            }
        }
    }

    /**
     * 显示改址和精准电联的Dailog
     */
    private void showVipAndChangeAddressDialog(ArrayList<ScanRequestEntity> uploadList) {
        // Dialog for rows flagged only for VIP or changed address: the positive button adds the
        // row and advances, while the negative handler does nothing, so each such row must be
        // confirmed.
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        codDialog = new SDEnsureDialog(this).builder().setTitle(getResources().getString(R.string.over_time_dialog_title))
                .setSubTitle(noteList.get(codIndex), getResources().getColor(R.color.black)).setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        codDialog.setPositiveButton("确定", BaseApplication.getmContext().getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentOtpType = ExpressUtils.getOptType(uEntity.currentModuleName);
                AddressItemViewViewModel model = codArrayMap.get(noteList.get(codIndex));
                if (model != null) {
                    uploadList.add(new ScanRequestEntity(model, uEntity.nextStationCode, currentOtpType,
                            uEntity.getSignName(), uEntity.getDeliveryName(), uEntity.deliveryEmpCode));
                    handlerCodeNote(codLength, uploadList, noteList);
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
     * 上传数据
     *
     * @param uploadList
     */
    private void uploadData(final ArrayList<ScanRequestEntity> uploadList) {
        // Sends at most 40 rows per request, and only the batch holding the last row shows the
        // success toast: 95 rows go as 40, 40 and 15, the last with the toast.
        if(uploadList == null ||uploadList.size() <= 0 ){
            return;
        }
        if (uploadList.size() <= 40) {
            RealUploadData(uploadList, true);
        }else{
            ArrayList<ScanRequestEntity> tempUploadList = new ArrayList<>();
            int size = uploadList.size();
            for(int i = 0; i < size; i++){
                tempUploadList.add(uploadList.get(i));
                // Every 40th row and the last row close a batch.
                if((i + 1) % 40 == 0 || i == size - 1){
                    RealUploadData(tempUploadList, (i == size - 1));
                    // A new list is started for each batch because the reply handling clears the
                    // list it was given.
                    tempUploadList = new ArrayList<>();
                }
            }
        }
    }

    /**
     * 真正执行上传操作
     *
     * @param uploadList
     */
    private void RealUploadData(final ArrayList<ScanRequestEntity> uploadList, final boolean needNote) {
        // uploadData starts every batch without waiting for replies; each reply hides the loading
        // dialog and resets the upload flags.
        showLoadingDialog();
        CommonApi.getInstance().uploadScanData(SPUtils.getStringValue("USER_TOKEN"), new Gson().toJson(uploadList),
                new BaseObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse basebean) {
                        showContent();
                        hideLoadingDialog();
                        if (basebean.code == 200) {
                            SPUtils.saveBooleanValue("EXPRESS_HANDLER_UPLOAD", true);
                            SPUtils.saveBooleanValue("EXPRESS_SIGN_HANDLER_UPLOAD", true);
                            if(needNote) {
                                ToastUtils.showToast(BaseApplication.getmContext(), "数据上传成功!");
                            }
                            // Read before the rows are deleted: in upload-all mode, or when the
                            // selection held error rows, the remaining list is then checked for
                            // rows that could not be uploaded.
                            boolean showExcepNote = (uEntity != null && uEntity.isClickUploadAll) || isContainErrorOrder;
                            // Deletes this batch's rows locally and reloads the list.
                            deleteLocalDataForUpload(uploadList);//从界面删除上传的数据
                            if (showExcepNote) {
                                showCodAndExcepOrderNote();
                            }
                        } else if (basebean.code == 4003) {
                            showTokenExpiredDialog(basebean.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), basebean.message);
                        }
                        // Flags are reset on every reply, whether or not the upload succeeded.
                        resetUploadAllFlag(false);
                        isContainErrorOrder = false;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        resetUploadAllFlag(false);
                        isContainErrorOrder = false;
                        showContent();
                        hideLoadingDialog();
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                        }
                    }
                });
    }

    /**
     * Removes each uploaded code from the database and the duplicate lists so it can be scanned
     * again, empties the batch list and reloads once.
     */
    private void deleteLocalDataForUpload(ArrayList<ScanRequestEntity> uploadList) {
        for (ScanRequestEntity entity : uploadList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(entity.waybillNo),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            clearExistAndScanedWaybill(entity.waybillNo);
        }
        uploadList.clear();
        getDataFromDb();
    }

    /**
     * Same removal as deleteLocalDataForUpload, applied to a list of request entities.
     */
    private void deleteLocalDataForDel(ArrayList<ScanRequestEntity> uploadList) {
        for (ScanRequestEntity entity : uploadList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(entity.waybillNo),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            clearExistAndScanedWaybill(entity.waybillNo);
        }
        uploadList.clear();
        getDataFromDb();
    }

    /**
     * 显示异常件不能上传的提示
     */
    private void showCodAndExcepOrderNote() {
        // Shows at most one toast, for the first row left in the list that could not be uploaded.
        if (mList != null && mList.size() > 0) {
            // Rows of other batches still on their way are listed too: only a row that could not
            // be uploaded (see collectUploadData) counts.
            for (AddressItemViewViewModel model : mList) {
                if (model.orderStatus != 200 && !(uEntity.isDeliverOrArriDeliver && model.orderStatus == DISPATCHED.getValidateCode())) {
                    ToastUtils.showToast(BaseApplication.getmContext(), "异常件不能上传！");
                    return;
                }
            }
        }
    }

    private void resetUploadAllFlag(boolean isClick) {
        if (uEntity != null) {
            uEntity.isClickUploadAll = isClick;
        }
    }

    /**
     * Collects the checked rows and asks before deleting them.
     */
    public void clickDelBtn(View view) {
        if (mList != null && mList.size() > 0) {
            ArrayList<AddressItemViewViewModel> delList = new ArrayList<>();
            for (AddressItemViewViewModel model : mList) {
                if (model.isSubCheck()) {
                    delList.add(model);
                }
            }
            if (delList.size() == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), "请勾选需要删除的数据");
            } else {
                showNoteBeforeDel(delList);
            }
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "暂无数据，请扫描数据后在处理！");
        }
    }

    /**
     * 显示删除Dialog
     */
    public void showNoteBeforeDel(final ArrayList<AddressItemViewViewModel> delList) {
        new SDEnsureDialog(this).builder()
                .setTitle("是否删除所选数据?", getResources().getColor(R.color.black))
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
     * Deletes each row from the database and the duplicate lists, then reloads once, which also
     * resets the count and selection state.
     */
    private void uploadSuccessOrDel(ArrayList<AddressItemViewViewModel> delList) {
        if (delList != null && delList.size() > 0) {
            for (AddressItemViewViewModel model : delList) {
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                        .where(ScanResultModelDao.Properties.TabName.eq(uEntity.currentModuleName),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(model.scanCode),
                                ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                clearExistAndScanedWaybill(model.scanCode);
            }
            // 从本地数据库获取数据展示
            getDataFromDb();
        }
    }

    /**
     * Forgets a code in every place the duplicate checks and the display look, so the same code
     * can be scanned and announced again.
     */
    private void clearExistAndScanedWaybill(String scanCode) {
        if (!TextUtils.isEmpty(scanCode)) {
            if (alreadyExistList != null && alreadyExistList.size() > 0 && alreadyExistList.contains(scanCode)) {
                alreadyExistList.remove(scanCode);
            }
            if (alScanListStr != null && alScanListStr.size() > 0 && alScanListStr.contains(scanCode)) {
                alScanListStr.remove(scanCode);
            }
           if(uEntity != null){
               if (scanCode.equals(uEntity.getCurrentWaybill())) {
                   uEntity.setCurrentWaybill("");
                   uEntity.setCurrentExpress("");
                   uEntity.setCurrentPhone("");
               }
               // Clearing mLastScanWaybill lets the illegal-code and already-scanned alerts play
               // again for this code.
               if(scanCode.equals(uEntity.mLastScanWaybill)){
                   uEntity.mLastScanWaybill = "";
               }
           }

        }
    }

    /**
     * Handles the picker results: 107 assignee, 104 signer, 108 notice sent, 109 next station;
     * results other than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 107:
                    // 跳转到选择指派人界面
                    handlerIntentData(intent);
                    break;
                case 104:
                    if (intent != null) {
                        // The chosen signer is also saved as LAST_SELECT_SIGNER in preferences.
                        String signName = intent.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                        if (!TextUtils.isEmpty(signName)) {
                            if (uEntity != null) {
                                uEntity.setSignName(signName);
                                SPUtils.saveStringValue("LAST_SELECT_SIGNER", signName);
                            }
                        }
                    }
                    break;
                case 108:
                    // Returning from the notice page marks rows as sending without asking the
                    // server.
                    changeListItemMsgStatus();
                    break;
                case 109:
                    handlerNextStationIntentData(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies to checked rows, or to all rows in upload-all mode.
     */
    private void changeListItemMsgStatus() {
        if (mList != null && mList.size() > 0) {
            for (AddressItemViewViewModel model : mList) {
                if ((uEntity != null && uEntity.isClickUploadAll) || (model.isSubCheck())) {
                    model.msgStatus = "发送中";
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty name leaves the current assignee unchanged; with a name, the code is taken as it
     * comes.
     */
    private void handlerIntentData(Intent data) {
        if (data != null) {
            String deliveryName = data.getStringExtra("CHOOSE_PERSON_NAME");
            String deliveryCode = data.getStringExtra("CHOOSE_PERSON_CODE");
            if (!TextUtils.isEmpty(deliveryName)) {
                if (uEntity != null) {
                    uEntity.setDeliveryName(deliveryName);
                    uEntity.setDeliveryPageShowName(deliveryName);
                    uEntity.deliveryEmpCode = deliveryCode;
                }
            }
        }
    }

    /**
     * An empty name leaves the next station unchanged; with a name, the code is taken as it comes.
     */
    private void handlerNextStationIntentData(Intent data) {
        if (data != null) {
            String nextStationName = data.getStringExtra("CHOOSE_NEXT_STATION_NAME");
            String nextStationCode = data.getStringExtra("CHOOSE_NEXT_STATION_CODE");
            if (!TextUtils.isEmpty(nextStationName)) {
                if (uEntity != null) {
                    uEntity.setNextStationName(nextStationName);
                    uEntity.nextStationCode = nextStationCode;
                }
            }
        }
    }


    private void jumpToCustomSignActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressSelectSignActivity"));
        startActivityForResult(intent, 104);
    }

    /**
     * 获取签收模板
     */
    private void getSignTemplateData() {
        // Fetches sign templates and preselects the first one, but only when no signer is set yet.
        showLoadingDialog();
        CommonApi.getInstance().getSignTemplateData(new BaseObserver<BaseResponse<ArrayList<SignTemplateBean>>>(null) {
            @Override
            public void onNext(BaseResponse<ArrayList<SignTemplateBean>> basebean) {
                hideLoadingDialog();
                if (basebean.code == 200) {
                    if (basebean.data != null && basebean.data.size() > 0) {
                        String lastSelectSignName = uEntity != null ? uEntity.getSignName() : "";
                        if (uEntity != null && TextUtils.isEmpty(lastSelectSignName)) {
                            uEntity.setSignName(basebean.data.get(0).templateName);
                        }
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), "未获取到签收模板数据！");
                    }
                } else if (basebean.code == 4003) {
                    showTokenExpiredDialog(basebean.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), basebean.message);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                showEmptyView();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                }
            }
        });
    }


    /**
     * 修改运单号或者移动号码
     *
     * @param view
     */
    public void editWaybillOrPhoneNum(View view) {
        // Works only while a code is on display; the dialog is built once, and later calls refill
        // its fields with the current code and phone.
        if (!TextUtils.isEmpty(uEntity.getCurrentWaybill())) {
            if (editDialog == null) {
                // The code before editing is recorded only when the dialog is first built.
                uEntity.waybillBeforeUpdate = uEntity.getCurrentWaybill();
                editDialog = new MySDCustomDialog.Builder(this, R.layout.dialog_edit_waybill_phone)
                        .setmIds(new int[]{R.id.tv_cancle, R.id.tv_confirm}).setEtId(R.id.edit_waybill)
                        .setEtContent(uEntity.getCurrentWaybill())
                        .setShowSecEtFlag(!isOnlyValidateExpress)
                        .setSecEtId(R.id.edit_phone).setSecDividerId(R.id.sec_divider)
                        .setSecEtContent(uEntity.getCurrentPhone())
                        .setListener(new MySDCustomDialog.OnCustomDialogItemClickListener() {
                            @Override
                            public void OnCustomDialogItemClick(MySDCustomDialog dialog, View view) {
                                if (!isValidClick(view)) {
                                    return;
                                }
                                if (view.getId() == R.id.tv_confirm) {
                                    String waybill = editDialog.getEtText();
                                    if (TextUtils.isEmpty(waybill)) {
                                        ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.camera_dialog_waybill_et_hint));
                                        return;
                                    }
                                    // The edited code must pass the same check as scanned ones, so
                                    // an 8-character code is refused and the dialog stays open.
                                    if (!InputValidator.checkIsOnlyHasNumAndChar(waybill) || waybill.length() <= minWaybillLength || waybill.length() > maxWaybillLength) {
                                        ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
                                        return;
                                    }
                                    String phone = editDialog.getSecEtContent();
                                    // Outside validate-only modules a phone is required and must
                                    // pass InputValidator.isPhoneNumber.
                                    if (!isOnlyValidateExpress && TextUtils.isEmpty(phone)) {
                                        ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.camera_dialog_phone_et_hint));
                                        return;
                                    }
                                    if (!isOnlyValidateExpress && !InputValidator.isPhoneNumber(phone)) {
                                        ToastUtils.showToast(BaseApplication.getmContext(), "请输入正确的手机号");
                                        return;
                                    }
                                    // A changed code, compared without case, replaces the
                                    // displayed one and is validated, with a placeholder row first
                                    // in asynchronous mode.
                                    if (!uEntity.getCurrentWaybill().equalsIgnoreCase(waybill)) {
                                        uEntity.setCurrentWaybill(waybill);
                                        if (asynchFlag) {
                                            insertAsynchScanDataToLocalDb(waybill);
                                        }
                                        requestValidate(waybill);
                                    }
                                    // A changed phone is stored on the row of the possibly new
                                    // code, or held until that row is inserted.
                                    if (!isOnlyValidateExpress && !uEntity.getCurrentPhone().equalsIgnoreCase(phone)) {
                                        uEntity.setCurrentPhone(phone);
                                        updateLocalPhoneNum(uEntity.getCurrentWaybill(), phone);
                                    }
                                    // The dialog closes only after every check has passed, since
                                    // buttons alone are set not to dismiss it.
                                    editDialog.dismiss();
                                } else if (view.getId() == R.id.tv_cancle) {
                                    if (editDialog != null) {
                                        editDialog.dismiss();
                                    }
                                }
                            }
                        })
                        .setmIsDismissTouchOut(false)
                        .setmIsDismissForClickAnyBtn(false)
                        .setCancelable(false).setKeyDownForbid(false).showDilaog();
            } else {
                editDialog.setEtText(uEntity.getCurrentWaybill());
                editDialog.setSecEtContent(uEntity.getCurrentPhone());
                editDialog.show();
            }
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "未显示单号暂不能修改！");
        }
    }

    /**
     * 显示何时发送信息标识
     *
     * @param currentList
     */
    private void getSmsSand(ArrayList<String> currentList) {
        // Requests SMS send status for all stored codes with type 31; the reply only changes list
        // labels.
        if (currentList != null && currentList.size() > 0) {
            SmsSendStatusEntity entity = new SmsSendStatusEntity("31", currentList);
            CommonApi.getInstance().getSmsSand(new Gson().toJson(entity), new BaseObserver<BaseResponse<ArrayList<SmsSendStatusBean>>>(null) {
                @Override
                public void onNext(BaseResponse<ArrayList<SmsSendStatusBean>> basebean) {
                    hideLoadingDialog();
                    if (basebean.code == 200) {
                        handlerSmsSendStatus(basebean);
                    } else if (basebean.code == 4003) {
                        showTokenExpiredDialog(basebean.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), basebean.message);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    hideLoadingDialog();
                    showEmptyView();
                    if (e.code == 4003) {
                        showTokenExpiredDialog(e.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                    }
                }
            });
        }
    }

    private void handlerSmsSendStatus(BaseResponse<ArrayList<SmsSendStatusBean>> basebean) {
        if (basebean != null && basebean.data != null && basebean.data.size() > 0) {
            if (mList != null && mList.size() > 0) {
                if (waybillSmsStaMap == null) {
                    waybillSmsStaMap = new HashMap<>();
                } else {
                    waybillSmsStaMap.clear();
                }
                // Each reply entry is compared with every row: matches take the status label, and
                // rows not yet in the map get 0, so 3 entries and 10 rows mean 30 comparisons.
                for (SmsSendStatusBean bean : basebean.data) {
                    for (AddressItemViewViewModel viewModel : mList) {
                        if (viewModel.scanCode.equalsIgnoreCase(bean.waybillNo)) {
                            viewModel.msgStatus = getSmsStatusMsg(bean.sendStatus);
                            waybillSmsStaMap.put(bean.waybillNo, bean.sendStatus);
                        } else {
                            if (!waybillSmsStaMap.containsKey(viewModel.scanCode)) {
                                // 未发送
                                waybillSmsStaMap.put(viewModel.scanCode, 0);
                            }
                        }
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Status 1, 2 and 3 map to sending, sent and failed; any other value, 0 included, means not
     * sent.
     */
    private String getSmsStatusMsg(int sendStatus) {
        switch (sendStatus) {
            case 1:
                return "发送中"; // 发送中
            case 2:
                return "发送成功"; // 发送成功
            case 3:
                return "发送失败"; // 发送失败
            default:
                return "未发送"; // 未发送
        }
    }

    public void handlerBottomListShowOrHide(View view) {

    }

    /**
     * Turns on saving a picture of each later camera scan.
     */
    public void handlerSignForPic(View view) {
        if (uEntity != null) {
            uEntity.setSaveWaybillPic(true);
        }
    }

    public void handlerSignWithoutPic(View view) {
        if (uEntity != null) {
            uEntity.setSaveWaybillPic(false);
        }
    }

    /**
     * Builds a new manual-entry dialog each time, dismissing any earlier one.
     */
    public void handlerInputWaybill(View view) {
        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }
        mSDEditDialog = new LableEditDialog(this, false, 5).builder()
                .setTitle("输入运单号").setCancelable(false)
                .setEtHintNote(getResources().getString(R.string.input_mail_no_note)).setEtHintNoteColor(getResources().getColor(R.color.btnNotClickOrEtHintColor))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeButtonTextColor(getResources().getColor(R.color.note_font_color)).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Full-width commas and slashes become ASCII commas before splitting, so
                        // a，b/c yields a, b and c; each part is then upper-cased and trimmed.
                        String reWritewaybills = ExpressUtils.replaceSpecialChar(mSDEditDialog.getMsg().replaceAll("，", ",").replaceAll("/", ","));
                        String[] array = reWritewaybills.split(",");
                        // An empty input gives one empty part, which handlerInputMainNo ignores;
                        // input made only of commas gives no parts and skips the reload.
                        if (array.length > 0) {
                            // 3 marks manual input, which keeps courier announcements silent.
                            scanType = 3;
                            for (String s : array) {
                                handlerInputMainNo(s.toUpperCase().trim());
                            }
                            // The reload only redraws; validation replies arrive later.
                            isValidate = false;
                            getDataFromDb();
                        }
                    }
                }, true, "请输入运单号").setPositiveButtonTextColor(getResources().getColor(R.color.blue));
        mSDEditDialog.show();
    }

    private LableEditDialog mSDEditDialog;

    /**
     * Manual codes are filtered only for empty and duplicate values before validation.
     */
    private void handlerInputMainNo(String waybillNo) {
        if (!TextUtils.isEmpty(waybillNo)) {
            if (!alreadyExistList.contains(waybillNo) && !alScanListStr.contains(waybillNo)) {
                alScanListStr.add(waybillNo);
                if (asynchFlag) {
                    insertAsynchScanDataToLocalDb(waybillNo);
                }
                requestValidate(waybillNo);
            }
        }
    }

    /**
     * Back is refused while validations are outstanding within the 10-second window of
     * isValidating.
     */
    public void onBackBtnClick(View view) {
        if (isValidating()) {
            return;
        }
        finish();
    }

    /**
     * Stops the pull-to-refresh spinner; every validation and info reply calls it.
     */
    private void finishListReFreshLoadMore() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Entry point for Bluetooth scanner codes, also used by onMessage for device scans: the same
     * format rule as camera scans, duplicates refused with a toast and sound, then validation.
     */
    @Override
    public void handlerBleScanData(String barCode) {
        if(!TextUtils.isEmpty(barCode)){
            if (!InputValidator.checkIsOnlyHasNumAndChar(barCode) || barCode.length() <= minWaybillLength || barCode.length() > maxWaybillLength) {
                if (!barCode.equals(uEntity.mLastScanWaybill)) {
                    uEntity.mLastScanWaybill = barCode;
                    ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                    ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
                }
                // Rejections clear isValidate, which releases onMessage's busy gate.
                isValidate = false;
                return;
            }
            if (alreadyExistList.contains(barCode) || alScanListStr.contains(barCode)) {
                if(!barCode.equals(uEntity.mLastScanWaybill)){
                    uEntity.mLastScanWaybill = barCode;
                    ToastUtils.showToast(BaseApplication.getmContext(), "已扫描！");
                    ExpressUtils.playFromRawFile(R.raw.already_scaned);
                }
                isValidate = false;
                return;
            }
            // The code is recorded before validation, so a second scan while validation runs
            // counts as a duplicate.
            alScanListStr.add(barCode);
            if(asynchFlag) {
                ExpressUtils.playFromRawFile(R.raw.scan_success);
            }
            // Sets 2 even when called from onMessage, which set 1 just before, so device scans
            // also end up as 2.
            scanType = 2;
            if (asynchFlag) {
                insertAsynchScanDataToLocalDb(barCode);
            }
            requestValidate(barCode);
        }
    }

    /**
     * Adds each discovered device to the list and swaps the progress view for the list.
     */
    @Override
    public void foundDev(BluetoothDevice dev) {
        mBtDevAdapter.addDevice(dev);
        if (bleRyList != null) {
            bleRyList.setVisibility(View.VISIBLE);
        }
        if (ble_list_progessbar != null) {
            ble_list_progessbar.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for coarse location before turning Bluetooth on and starting discovery; a refusal only
     * shows a toast.
     */
    public void showBleDeviceList(final View v) {

        requestPermissions(new PermissionCallback(){
            @Override
            public void onGranted() {
                judgementBleAndOpen();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(BaseApplication.getmContext(), "没有授权定位权限，暂时不能使用蓝牙！");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void judgementBleAndOpen(){
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtils.showToast(BaseApplication.getmContext(), "本机没有找到蓝牙硬件或驱动！");
        } else {
            // 打开蓝牙
            if (!adapter.isEnabled()) {
                // Bluetooth is switched on without a prompt when it is off.
                adapter.enable();
            }
            showBlueToothDeviceList();
        }
    }

    private BluetoothReceiver mBtReceiver;
    private LinearLayout ble_list_progessbar;
    private BtDevAdapter mBtDevAdapter;

    private void showBlueToothDeviceList() {
        // Built once: the list and progress views are found in initDiaViewAndEvent, and later
        // calls only show the dialog again and restart discovery.
        if (bleDevdialog == null) {
            bleDevdialog = DialogUtils.showDialog(CustomScanOcrActivity.this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View dialogView, AlertDialog.Builder alertDiaBuilder) {
                    bleRyList = (RecyclerView) dialogView.findViewById(R.id.select_pistol_recycle_list);
                    ble_list_progessbar = (LinearLayout) dialogView.findViewById(R.id.ble_list_progessbar);
                    bleRyList.setLayoutManager(new LinearLayoutManager(BaseApplication.getmContext()));
                    TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
                    setClickListener(tv_cancel, tv_confirm);
                    // List and progress visibility follow whether the shared device list already
                    // has entries.
                    bleRyList.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
                    ble_list_progessbar.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() != 0 ? View.GONE : View.VISIBLE);
                    bleRyList.setAdapter(mBtDevAdapter);
                    // 搜索蓝牙
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    // The dialog's view is kept so it can be set as the window content right after
                    // show.
                    CustomScanOcrActivity.this.dialogView = dialogView;
                }

                private void setClickListener(TextView tv_cancel, TextView tv_confirm) {
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                }
            }, R.layout.select_pistol_layout);

            bleDevdialog.show();
            Window bleDevWindow = bleDevdialog.getWindow();
            if (dialogView != null) {
                bleDevWindow.setContentView(dialogView);
            }
        }else{
            bleDevdialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }


    /**
     * Receives device scan events; synchronized, so two events cannot run the checks at the same
     * time.
     */
    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        //扫码Api得到扫码数据后在此接收
        String barCode = (String)event.getObject();
        // Same format rule as the other sources: accepted codes pass checkIsOnlyHasNumAndChar with
        // 9 to 50 characters, and a rejected code alerts once per distinct code.
        if (!InputValidator.checkIsOnlyHasNumAndChar(barCode) || barCode.length() <= minWaybillLength || barCode.length() > maxWaybillLength) {
            if (!barCode.equals(uEntity.mLastScanWaybill)) {
                uEntity.mLastScanWaybill = barCode;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
            }
        } else {
            LogUtils.logInfo(TAG, DeviceUtils2.getBuildBrandModel() + " 扫描得到的数据:" + event.getObject());
            // 1 marks a device scan, though handlerBleScanData replaces it with 2.
            scanType = 1;
            // In asynchronous mode every device scan is passed on at once, because the row is
            // stored before validation. In synchronous mode the isValidate flag works as a busy
            // gate. A new scan is accepted only while it is false. It is set to true here and goes
            // back to false when the validation reply or failure arrives, or when
            // handlerBleScanData rejects the code.
            if (asynchFlag) {
                handlerBleScanData((String) event.getObject());
            } else {
                if (!isValidate) {
                    isValidate = true;
                    handlerBleScanData((String) event.getObject());
                }
            }
        }
    }
}
