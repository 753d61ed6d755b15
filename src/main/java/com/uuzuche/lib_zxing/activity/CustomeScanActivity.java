/*
 * Runs the waybill scanning screen. Codes come from camera decodes (handleDecode with a zxing
 * Result), from a device scanner or Bluetooth gun (onMessage, handlerBleScanData, handleDecode
 * with a String) and from manual entry, and each new code becomes a row at the top of the list and
 * is sent to CustomeScanViewModel for validation. Validation replies arrive through
 * onExpressValid, onExpressInvalid and onWaybillError, which pick the sounds and prompts and
 * decide whether the waybill is kept, queued or dropped. Kept rows are uploaded by the upload
 * button, by a five-minute delayed auto upload, or at the end of a chain of per-item confirmation
 * dialogs, always through uploadInBatches in groups of 40. ocrPage carries the module flags and
 * selections that every step reads, isUploading and lastScanIndex gate the next scan, and
 * ScanMessageHandler moves work onto the main thread and runs the timed messages.
 */
package com.uuzuche.lib_zxing.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;
import cn.net.talnelin.drive.MessageEvent;
import com.dalnebex.library.SlideBottomLayout;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.AppFlags;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.dialog.DialogHelper;
import com.talnelin.base.dialog.DialogParams;
import com.talnelin.base.dialog.DialogViewBinder;
import com.talnelin.base.dialog.InputDialog;
import com.talnelin.base.dialog.MultiEditDialog;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.NetworkUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.SmsStatusUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.entity.PickUpCodeModelEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.SendToSaveEntity;
import com.talnelin.common.entity.request.SmsSendStatusEntity;
import com.talnelin.common.entity.request.StationDirectScanRequestEntity;
import com.talnelin.common.entity.request.StationScanRequestEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.SwitchView;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestSubItemEntity;
import com.talnelin.network.common.api.bean.request.CreateNoCarOrderRequestEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanCallback;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.ExpressStationDirectRequetEntity;
import com.uuzuche.lib_zxing.entity.OcrEntity;
import com.uuzuche.lib_zxing.view.PairConsumer;
import com.uuzuche.lib_zxing.view.ValidateCallback;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

/**
 * 自定义扫描
 * This is the scan screen. It joins the camera preview, Bluetooth scanner pairing, the slide-up
 * bottom sheet and the upload prompts, and it reads its page settings from ocrPage. The scan,
 * upload and dialog state is held in the fields below; clearState releases all of it.
 */
public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements FoundBleListener, BtDevAdapter.BleScanResult, SurfaceHolder.Callback,
        SlideBottomLayout.OnSlideListener, ScanCallback, PairConsumer, ValidateCallback {

    private ArrayList<String> cmpCodeList;
    /**
     * Decoder message handler. initCamera creates it when it is null, and onPause quits and nulls
     * it. Every restart_preview message that re-arms scanning is sent to it, so none is scheduled
     * while it is null.
     */
    public CaptureActivityHandler captureHandler;
    /**
     * onSurfaceReady sets this true just before it opens the camera, and surfaceDestroyed sets it
     * false. onResume reopens the camera directly when it is true and otherwise waits for
     * surfaceCreated.
     */
    private boolean isPreviewStarted;
    /**
     * True from onCreate until onPause. While it is true on API 23 and later, surfaceCreated
     * defers opening the camera to an idle callback on the main queue.
     */
    private boolean isActivityActive;
    /**
     * True only while deleteItems loops over its rows. removeItem then skips its one-waybill
     * server delete, and deleteItems sends one combined delete at the end.
     */
    private boolean isBatchUpdating;
    /**
     * 标记错误数据
     */
    private boolean hasEmptyError;
    /**
     * Camera taken from CameraManager after openDriver succeeds. surfaceDestroyed stops its
     * preview, and saveWaybillPic hands it to decodeFrame.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Set in onCreate, which saves the music stream volume into originalVolume and raises the
     * stream to its maximum. clearState writes the saved volume back through it, so it must be set
     * before clearState runs.
     */
    private AudioManager audioManager;
    /**
     * Bluetooth device picker. showBluetoothDeviceDialog builds it once and reshows it on later
     * opens, and clearState dismisses and nulls it.
     */
    public Dialog bluetoothDeviceDialog;
    private RecyclerView recyclerView;
    /**
     * Cabinet order built by submitCabinetOrder. It is kept after the request so the success
     * observer can hand the same object to OpenCabinetBoxActivity.
     */
    private CreateCabinetRequestEntity cabinetRequest;
    private LinearLayout bluetoothLayout;
    /**
     * Touch state of the list header. ACTION_DOWN clears it and ACTION_MOVE sets it. An ACTION_UP
     * that follows a move opens the bottom sheet and consumes the event.
     */
    private boolean isCabinetMode;
    /**
     * Created in initBluetoothAndLoadData with this activity as both listener arguments;
     * clearState unregisters it.
     */
    private BluetoothReceiver bluetoothReceiver;
    /**
     * Station-mismatch notice. showNotMatchDialog builds it once and reshows it on later opens.
     */
    private Dialog bluetoothDialog;
    /**
     * Adapter of the picker's device list; foundDev adds each device as it is discovered.
     */
    private BtDevAdapter btDevAdapter;
    private View bluetoothView;
    /**
     * Request body for station lookups. setPageParameters creates it only on station-in and
     * station-direct pages, and configureExpressStationEmp and queryStationData depend on it
     * having been created there.
     */
    private ExpressStationDirectRequetEntity stationDirectRequest;
    /**
     * Car sign input dialog, built on the first open by showCarSignNumInputDialog and kept for
     * later opens.
     */
    private MultiEditDialog carSignNumDialog;
    /**
     * Stored results whose orderStatus is -100, gathered by loadScanResults while isScanning is
     * true. replayScanResults sends each of them back through handleScanCode.
     */
    private ArrayList<ScanResultModel> scanResultList;
    /**
     * Stored results whose order info code is -100 while their status is NORMAL. replayScanResults
     * queries their waybill info again unless skipFailedModels is set.
     */
    private ArrayList<ScanResultModel> failedModels;
    /**
     * Waybill and phone edit dialog. editWaybillOrPhoneNum builds it once and fills it with the
     * current values on later opens.
     */
    private CarSignDialog editWaybillDialog;
    private MultiEditDialog multiEditDialog;
    private InputDialog inputDialog;
    /**
     * Single slot for the dialogs of the queued change-company flow. Each show method dismisses
     * the dialog already there first, so only the dialog for the queue head is on screen.
     */
    private ConfirmDialog deliveryDialogHelper;
    /**
     * Keyed by the prompt text that buildTipMessages builds, not by waybill number.
     * showUploadDialog and the other chain dialogs find the row through
     * pendingWaybillList.get(currentWaybillIndex).
     */
    private HashMap<String, AddressItemViewViewModel> addressItemMap = new HashMap<>();
    private CarSignDialog editPhoneDialog;
    /**
     * Ordered prompt texts for the items that need confirming before upload; currentWaybillIndex
     * walks it from 0 up to scanCount.
     */
    private ArrayList<String> pendingWaybillList;
    /**
     * Row whose phone is being edited. The _EditPhone observer sets it before showEditPhoneDialog
     * reads it.
     */
    private AddressItemViewViewModel addressItem;
    /**
     * When false, none of the restart_preview schedulers here post anything, so this class does
     * not re-arm the camera.
     */
    @FieldInject(value = "IS_SCAN_ALLWAYS", valueType = Boolean.class)
    private boolean isScanAlways;
    /**
     * Also the prefix of the page-specific LiveData keys that observeLiveData observes and
     * clearState unregisters, and the text setPageParameters searches to set deliveryScanMode.
     */
    @FieldInject(value = "CURRENT_SCAN_TAB_NAME", valueType = String.class)
    public String currentScanTabName; //当前扫描的tab名
    /**
     * When injected, initData copies its scanCode into currentScanCode, and confirmWaybill then
     * accepts only that code. A successful upload response ends the page with RESULT_OK.
     */
    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillModel;
    private boolean hasSignDialogPending;
    /**
     * setPageParameters copies it into ocrPage.fastDeliveryItem, where submitCabinetOrder reads
     * the cabinet fields.
     */
    @FieldInject(value = "INTENT_SERIALIZABLE_EXTRA", valueType = FastDeliveryItemViewModel.class)
    private FastDeliveryItemViewModel fastDeliveryItem;
    /**
     * 验单结果不支持到车
     */
    private boolean arriveNotSupported;
    /**
     * setPageParameters copies it into ocrPage on fast delivery and no-car pages. submitNoCarOrder
     * reads its address, station and vehicle fields from this field directly.
     */
    @FieldInject(value = "INTENT_DATA", valueType = NoCarInfor.class)
    private NoCarInfor noCarInfor;
    /**
     * Recreated by each uploadSelectedItems call. checkReceivePhone appends at most one message
     * per upload because it checks hasEmptyError first.
     */
    private StringBuilder errorBuilder;
    /**
     * Waybill the page was opened for, taken from waybillModel in initData. While it is empty,
     * confirmWaybill returns false and normal scanning runs.
     */
    private String currentScanCode;
    /**
     * Requests waiting for upload. clearAllCaches empties it at the start of each upload or
     * company change, and uploadScanRequests clears the list it is given after a 200 response.
     */
    private ArrayList<ScanRequestEntity> scanRequests;
    /**
     * The instance that createViewModel returns to the base class, kept here under its concrete
     * type. clearState detaches it and then nulls it.
     */
    private CustomeScanViewModel scanViewModel;
    /**
     * Rows that passed the checks in uploadSelectedItems but carry a cod, prepay, tip, vip or
     * changed-address flag, or a station mismatch under the station-direct setting.
     * buildTipMessages confirms them one dialog at a time.
     */
    private ArrayList<AddressItemViewViewModel> pendingItems;
    /**
     * Employee code last sent to queryDeliveryPerson. A second scan of the same code is answered
     * locally with a toast. A cancel or an empty lookup result clears it, so the next scan queries
     * again.
     */
    private String lastScanCode;
    /**
     * True when the tab name contains the arrive-scan or the send-scan label. In this mode
     * validation replies are accepted with few prompts, and uploads build plain ScanRequestEntity
     * rows without confirmation dialogs.
     */
    private boolean deliveryScanMode;
    /**
     * Number of dialogs in the current confirmation chain, set from pendingItems.size() in
     * buildTipMessages. checkNextWaybill uploads once currentWaybillIndex reaches it. removeItem
     * also lowers it, never below zero.
     */
    private int scanCount;
    /**
     * Counts checked rows. updatePageIndex adds one per check event and subtracts one per uncheck,
     * and resetUploadButton sets it to 0. The delete, notice and change-company buttons refuse to
     * act while it is 0.
     */
    private int uploadedCount;
    /**
     * Brands the user may switch rows to, posted on the expressList key. showExpressTypeDialog
     * indexes it with the position that was picked.
     */
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Validation requests sent and not yet answered. Each request method adds one, and
     * decrementCounters takes one off per reply. isValidating treats any non-zero value within 10
     * seconds of lastScanTime as busy.
     */
    private int requestCount;
    private ArrayList<ExpressNameBean> expressNameList;
    /**
     * Phone OCR attempts since the last reset. recognizePhoneOcr stops trying once it exceeds 5,
     * and accept compares it with failCount.
     */
    private volatile int pendingCount;
    /**
     * OCR replies received for the current waybill. accept resets both counters when six replies
     * without a phone have come back for six attempts.
     */
    private volatile int failCount;
    /**
     * Read from a per-job preference in initViews. When true the camera preview is not used: there
     * is no surface holder and no camera init, the bottom sheet is never hidden, and onResume sets
     * up the ringer instead.
     */
    private boolean hideDisabled;
    /**
     * 提示音播放
     */
    private SoundPlayer soundPlayer;
    /**
     * Rows on screen. Most edits reassign it from adapter.getItems() afterwards, and
     * loadScanResults rebuilds it from the stored results.
     */
    private List<AddressItemViewViewModel> addressItems;
    /**
     * List adapter created in initRecyclerView; clearState empties and nulls it.
     */
    private RecyclerViewAdapter adapter;
    /**
     * The OCR map and page are volatile for the same reason: they are replaced from more than one
     * thread.
     */
    // waybill number -> phone number, kept until the waybill appears in the list
    private volatile HashMap<String, String> ocrResultMap;
    /**
     * 当前扫描页面的数据
     */
    private volatile CustomeScanOcrPageEntity ocrPage;
    /**
     * Comma-separated names of the brands that the send module refused, collected by
     * uploadSelectedItems. showUnsupportedOperation reports it once and then nulls it.
     */
    private StringBuilder builder;
    @Nullable
    CaptureFragment.CameraInitCallBack captureCallback;
    /**
     * Main-thread handler created in initViews before setPageParameters runs, because the LiveData
     * observers set up there post to it. clearState removes its messages and nulls it.
     */
    private ScanMessageHandler handler;
    /**
     * Single slot for the confirmation dialogs that walk pendingWaybillList. Each show method
     * dismisses and replaces the dialog already there.
     */
    private ConfirmDialog alertDialog;
    /**
     * Three worker threads for the frame decoding in saveWaybillPic; clearState shuts it down.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * clearState restores this level with FLAG_PLAY_SOUND.
     */
    private int originalVolume = 0; // 初始音量
    /**
     * 保存已扫描的运单号
     */
    private List<String> scannedWaybills = new ArrayList<>();
    /**
     * Response times keyed by scan start time. showNextPending subtracts the entry for
     * scanTimestamp from the time elapsed since that start.
     */
    private LongSparseArray<Integer> countById = new LongSparseArray<>();
    /**
     * 快递扫描单号集合
     */
    private ArrayList<String> expressScanNos = new ArrayList<>();
    /**
     * 自动已上传运单号集合
     */
    private ArrayList<String> autoUploadedNos = new ArrayList<>();
    private ArrayList<String> pendingWaybills = new ArrayList<>();
    /**
     * Read once when the activity is constructed. Every per-user preference key here appends it,
     * such as the station-direct and pick-up code settings.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * Declared after jobNumber so the preference key carries the job number; Java runs field
     * initializers in order, so moving this above jobNumber would read a key ending in "null".
     * 是否自动上传运单
     * Auto upload is on unless the user's close flag is set.
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    /**
     * Read at construction and again in each onResume. handleScanCode sends it as the error-send
     * flag of station-direct checks.
     */
    private boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
    /**
     * Time of the latest validation request. isValidating refuses back presses for 10 seconds
     * after it while requests are outstanding.
     */
    private long lastScanTime = 0L;
    /**
     * 最后一次扫描的方式：-1：初始状态，2：扫码，3：单号输入
     * -1 means no scan index has been recorded yet.
     */
    private int lastScanIndex = -1; // 保存上一次扫描的下标
    private int minCodeLength = 8;
    private int maxCodeLength = 50;
    /**
     * loadScanResults fills the replay lists only while this is true. The refresh listener sets it
     * true before it reloads.
     */
    private boolean isScanning = true;
    /**
     * Busy flag of the scan pipeline. While it is set, handleDecode(String) lists a new code
     * without validating it, and the camera path ignores codes. showNextPending, handleScanResult
     * and several dialog paths clear it.
     */
    private volatile boolean isUploading = false;
    /**
     * True when the IS_ASSIGN preference is 1. Employee barcodes and the delivery person picker
     * are refused when it is false.
     */
    private boolean isAssignEnabled = SPUtils.getIntValue("IS_ASSIGN") == 1;
    /**
     * Maps the module name to the class name of its record activity. registerModuleActivity fills
     * it and startRecordActivity reads it.
     */
    private HashMap<String, String> moduleActivityMap = new HashMap<>();
    // 修改快递公司时待处理的运单,key:waybillNo,value：AddressItemViewViewModel
    private HashMap<String, AddressItemViewViewModel> expressChangeItemMap = new HashMap<>();
    /**
     * Titles of the queued prompts in the change-company flow, polled together with
     * pendingMessages.
     */
    private Queue<String> pendingTitles = new LinkedList<>();
    /**
     * Prompt texts of the same flow. Each text is also the key of its bean in validateResults.
     */
    private Queue<String> pendingMessages = new LinkedList<>();
    /**
     * Bean for each queued prompt text. processNextPending uses an entry's presence to choose the
     * upload or dispatched dialog instead of the plain notice.
     */
    private HashMap<String, ValidateExpressBean> validateResults = new HashMap<>();
    /**
     * Per-row company-change validations sent and not yet answered. processNextPending and
     * uploadValidatedBean upload scanRequests only after it is back to 0.
     */
    private int deliverCount = 0;
    public View bluetoothDialogView = null;
    /**
     * Position in pendingWaybillList of the dialog on screen. checkNextWaybill advances it and
     * sets it back to 0 after the last item.
     */
    private int currentWaybillIndex = 0;
    /**
     * 记录上传的时候，是否存在错误单号
     */
    private boolean hasErrorOrder = false;
    /**
     * Set when a station-direct page with the direct setting on leaves out a STATION_NOT_MATCH
     * row. It gets its own toast and is then cleared.
     */
    private boolean codeMismatch = false;
    /**
     * Rows chosen on the delivered-list screen (request 101) that were not listed yet.
     * loadScanResults appends them again after each rebuild while lastScanIndex is -1.
     */
    private ArrayList<AddressItemViewViewModel> addressItemBuffer = new ArrayList<>();
    /**
     * Copy of ocrPage.isDeliverOrArriDeliver taken in setPageParameters, read when choosing button
     * labels and validation routes.
     */
    private boolean deliverOrArriveDeliver = false;
    /**
     * Toggled by the flashlight button, which swaps the icon and passes the new state to
     * CodeUtils.isLightEnable.
     */
    private boolean flashlightOn = false;
    /**
     * 是否在异步处理
     */
    private boolean asyncValidate = false;
    /**
     * State of the OCR switch. While it is on and no phone is known for the current waybill, scans
     * move into phone capture through enableAutoScan.
     */
    private boolean ocrSwitchOn = false;
    private boolean isSecondScan = false;
    /**
     * 已扫描的单号，用于重复扫描判断
     */
    private ArrayList<String> addedScanCodes = new ArrayList<>();
    /**
     * Waybills already stored in this page's results. loadScanResults and addScanResult fill it,
     * and a code found here is treated as a repeat.
     */
    private ArrayList<String> blockedWaybills = new ArrayList<>();
    /**
     * True while the queued prompts of changeExpressCompany are being worked through.
     * showValidateDialog and showMessageDialog then queue their text instead of showing their
     * normal dialog.
     */
    private boolean deliveryScan;
    /**
     * playBeep is true only while the ringer mode is normal. hasYtoArriveItem is set once
     * isYtoArriveItem blocks a row.
     */
    private boolean playBeep, hasYtoArriveItem;
    private String inputText;
    /**
     * Codes removed from the list. recordScan takes a code off again when it is scanned anew.
     */
    private ArrayList<String> removedScanCodes = new ArrayList<>();
    private int totalCount;
    /**
     * Manual entry dialog. Each open of handlerInputWaybill dismisses the previous one and builds
     * a new one.
     */
    private InputDialog waybillInputDialog;
    private int currentPosition = -1;
    private boolean isFirstLoad = true;
    /**
     * When true, replayScanResults does not query failedModels again.
     */
    private boolean skipFailedModels = false;
    private boolean surfaceReady;
    private Queue<String> scanTasks = new LinkedList<>();
    // When the scan being validated started (0: none); its response time is kept in countById
    private long scanTimestamp;
    // Between onResume and onPause
    private boolean isPageVisible;

    /**
     * Called when a waybill has no phone yet and OCR is on. Setting AppFlags.isDebug makes
     * recognizePhoneOcr take the next frames, so the camera keeps reading the label for a phone
     * instead of treating each frame as a new waybill.
     */
    private void enableAutoScan() {
        // This does nothing unless the OCR switch is on. It then turns the debug flag on and
        // restarts the phone scan.
        if (ocrSwitchOn) {
            if (!AppFlags.isDebug) {
                AppFlags.isDebug = true;

            }
            restartPhoneScan();
        }
    }

    /**
     * Called by every validation reply path: valid, invalid, error and complete. Both counters
     * stop at zero, so an extra reply cannot push them negative, where isValidating would see
     * requests pending forever and processNextPending would never upload.
     */
    private void decrementCounters() {
        if (requestCount > 0) {
            requestCount--;
        }
        if (deliverCount > 0) {
            deliverCount--;
        }
    }

    /**
     * surfaceHolder stays null when the device scanner replaces the camera; onResume touches it
     * only when hideDisabled is false.
     */
    private void initSurfaceHolder() {
        if (!hideDisabled) {
            surfaceHolder = binding.previewView.getHolder();
        }
    }

    /**
     * The first call builds the picker and shows it, and setupView starts discovery. Later calls
     * only reshow it and restart discovery. Devices found afterwards arrive through foundDev,
     * which swaps the progress bar for the list.
     */
    private void showBluetoothDeviceDialog() {
        if (bluetoothDeviceDialog == null) {
            //添加蓝牙搜索刷新条
            bluetoothDeviceDialog = DialogHelper.create(CustomeScanActivity.this, new DialogViewBinder() {
                @Override
                public void setupView(View dialogView, AlertDialog.Builder builder) {
                    recyclerView = dialogView.findViewById(R.id.select_pistol_recycle_list);
                    bluetoothLayout = dialogView.findViewById(R.id.ble_list_progessbar);
                    recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
                    final TextView btnCancel = dialogView.findViewById(R.id.tv_cancel);
                    final TextView btnSure = dialogView.findViewById(R.id.tv_confirm);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bluetoothDeviceDialog.dismiss();
                        }
                    });
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bluetoothDeviceDialog.dismiss();
                        }
                    });
                    // The list and the progress bar exclude each other: with known devices the
                    // list shows, otherwise the searching indicator does.
                    recyclerView.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
                    bluetoothLayout.setVisibility(BtDevAdapter.getDevices() == null || BtDevAdapter.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setAdapter(btDevAdapter);
                    // Discovery starts when the dialog is built, and again each time it is shown.
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    bluetoothDialogView = dialogView;
                }
            }, R.layout.select_pistol_layout);
            // setupView stored the inflated layout in bluetoothDialogView; once the dialog is
            // shown, that view is set as the window content.
            bluetoothDeviceDialog.show();
            Window dialogWindow = bluetoothDeviceDialog.getWindow();
            if (bluetoothDialogView != null) {
                dialogWindow.setContentView(bluetoothDialogView);
            }
        } else {
            bluetoothDeviceDialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    private void showUploadFailedToast() {
        // Reports only while rows remain. After a successful reload those are the rows that were
        // left out of the upload.
        if (addressItems != null && addressItems.size() > 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "异常件不能上传！");
        }
    }

    /**
     * Built once and reshown later; its sure button only dismisses it.
     */
    private void showNotMatchDialog() {
        if (bluetoothDialog == null) {
            bluetoothDialog = DialogHelper.create(CustomeScanActivity.this, new DialogViewBinder() {
                @Override
                public void setupView(View dialogView, AlertDialog.Builder builder) {
                    View sureBtn = dialogView.findViewById(R.id.tv_sure);
                    sureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bluetoothDialog.dismiss();
                        }
                    });
                    bluetoothView = dialogView;
                }
            }, R.layout.dialog_not_match_three_code);
            bluetoothDialog.show();
            Window dialogWindow = bluetoothDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Three quarters of the screen width, divided first in integer math: a 1080 px screen
            // gives 270 * 3 = 810 px.
            lp.width = ScreenUtils.screenWidth / 4 * 3;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            if (bluetoothView != null) {
                dialogWindow.setContentView(bluetoothView);
            }
        } else {
            bluetoothDialog.show();
        }
    }

    /**
     * Exit prompt. On a sign page with missed deliveries it shows coloured spans and adds the
     * not-uploaded count only while rows remain. Otherwise it shows one message, generic on fast
     * delivery and no-car pages and counting the rows elsewhere. Only the sure button leaves the
     * page.
     */
    private void showExitConfirmDialog() {
        String message;

        // ocrPage is dereferenced here, so this may run only after setPageParameters has created
        // it.
        if (ocrPage.isSignModuleFlag && ocrPage.leakDeliveryCount > 0) {
            ArrayList<String> contents = new ArrayList<>();
            ArrayList<Integer> contentcolors = new ArrayList<>();
            contents.add(String.format(BaseApplication.getAppContext().getResources().getString(R.string.sign_note), ocrPage.leakDeliveryCount));
            contentcolors.add(BaseApplication.getAppContext().getResources().getColor(R.color.color_ff8040));
            if (hasAddressItems()) {
                contents.add(",未上传" + adapter.getItems().size() + "件\n是否退出？");
                contentcolors.add(BaseApplication.getAppContext().getResources().getColor(R.color.black));
            }
            ConfirmDialog exitDialog = new ConfirmDialog(this);
            exitDialog.build();
            exitDialog.setTitle("提示");
            exitDialog.setSubTitleSpans(contents, contentcolors);
            exitDialog.setSureButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            exitDialog.setCancelButton("取消", getResources().getColor(com.talnelin.base.R.color.note_font_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            exitDialog.setCancelable(false);
            exitDialog.show();
        } else {
            message = new StringBuffer().append(ocrPage.isFastDeliveryFlag || ocrPage.isNoCarScanWaybillFlag ? "是否放弃该次操作?" : "还有" + adapter.getItems().size() + "件未上传完，现在是否退出？").toString();
            ConfirmDialog exitDialog = new ConfirmDialog(this);
            exitDialog.build();
            exitDialog.setTitle(getResources().getString(com.talnelin.base.R.string.over_time_dialog_title));
            exitDialog.setSubTitleWithColor(message, getResources().getColor(com.talnelin.base.R.color.middle_gray));
            exitDialog.setSureButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            exitDialog.setCancelButton("取消", getResources().getColor(com.talnelin.base.R.color.note_font_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            exitDialog.setCancelable(false);
            exitDialog.show();
        }
    }

    /**
     * Offers the brands received on the expressList key. Without them the user gets a toast and no
     * row changes.
     */
    private void showExpressTypeDialog() {
        if (expressTypes != null && expressTypes.size() > 0) {
            BottomItemDialog dialog = new BottomItemDialog(this);
            dialog.build();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle("选择快递公司", ContextCompat.getColor(BaseApplication.getAppContext(), R.color.black), 16.0f);
            dialog.addItems(expressTypes, new BottomItemDialog.ItemSelectCallback() {
                @Override
                public void onSelect(String itemName, int selectedIndex) {
                    // selectedIndex indexes the same expressTypes list that was passed to
                    // addItems.
                    ExpressTypeEnum type = expressTypes.get(selectedIndex);
                    changeExpressCompany(type.getName(), type.getExpressCode());
                }
            }, 16);
            dialog.setItemHeight(190);
            dialog.show();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到用户绑定的快递公司信息!");
        }
    }

    /**
     * Called from onResume and whenever the rows are rebuilt. It sizes the sheet, updates the page
     * count and pushes the rows into the adapter before the content is shown.
     */
    private void refreshPageData() {
        if (!hideDisabled) {
            // The bottom sheet is taller when the car sign layout is shown
            binding.slideLayout.setVisibilityHeight(binding.slideLayout.getLastVisibilityHeight() * (ocrPage.isShowCarSignLayoutFlag ? 3 : 2));
        }

        if (ocrPage != null) {
            // The page count is the row count as text: 7 rows give "7".
            ocrPage.setPageNum(addressItems.size() + "");
        }
        if (adapter != null) {
            adapter.setData(addressItems);
        }
        showContent();
    }

    /**
     * Reports the collected brand names once. builder is nulled afterwards, so a second call does
     * nothing.
     */
    private void showUnsupportedOperation() {
        if (builder != null && builder.length() > 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), builder.toString() + "暂不支持发往操作！");
            builder = null;
            setClickUploadAll(false);
            hasErrorOrder = false;
        }
    }

    /**
     * Shown when the courier changes on a station page while rows are listed. Both buttons only
     * close it, and listed rows keep their previous courier.
     */
    private void showSwitchCourierDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle("提示");
        dialog.setSubTitleWithColor("已切换派件员，已扫描待上传数据派件员不做改变", getResources().getColor(R.color.black));
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Plays alreadyScannedSound under synchronous validation and scanSuccessSound under
     * asynchronous validation; it changes no upload state.
     */
    private void refreshUploadState() {
        {
            if (!asyncValidate) {
                showTipDialog(SoundPlayer.alreadyScannedSound);
            } else {
                showTipDialog(SoundPlayer.scanSuccessSound);
            }
        }
    }

    /**
     * The dialog is built only while the field is null and starts with the item's current phone.
     * The cancel button and a valid confirm both go through dismissDialog.
     */
    private void showEditPhoneDialog() {
        if (editPhoneDialog == null) {
            editPhoneDialog = new CarSignDialog(this, R.layout.dialog_edit_phone_num, new int[]{R.id.tv_cancle, R.id.tv_confirm},
                    R.id.edt_alert_dialog_content, 0, 0, new CarSignDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(CarSignDialog clickedDialog, View view) {
                    if (view.getId() == R.id.tv_confirm) {
                        String phone = CustomeScanActivity.this.editPhoneDialog.getInputText();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "请补全电话号码!");
                            return;
                        }

                        if (!InputValidator.isPhoneNumber(phone)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入正确的电话号码！");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(CustomeScanActivity.this, CustomeScanActivity.this.editPhoneDialog.getInput());
                        addressItem.receivePhone = phone;
                        // Writes the edited row back at its own index and redraws that row.
                        addressItems.set(addressItems.indexOf(addressItem), addressItem);
                        adapter.notifyItemChanged(addressItems.indexOf(addressItem));

                        // updatePhoneNum stores the phone on the saved result when one exists, and
                        // otherwise keeps it in ocrResultMap for the next result of this waybill.
                        updatePhoneNum(addressItem.scanCode, phone);
                    }
                    // Reached for cancel and for a valid confirm. Invalid input returns early and
                    // leaves the dialog open.
                    dismissDialog();


                }
            }, false, false, false, addressItem.receivePhone);
            editPhoneDialog.setCancelable(false);
            editPhoneDialog.setConsumeKeyDown(false);
            editPhoneDialog.show();

            // The keyboard opens only when the dialog exposes its input field.
            if (editPhoneDialog.getInput() != null) {
                KeyboardUtils.showKeyboard(this, editPhoneDialog.getInput());
            }
        }
    }

    /**
     * Returns true when scanning must pause because the page lacks a required choice or input.
     * Station-in pages need a station, then a shelf number and, when the layer input is shown, a
     * layer. Other pages pass here and, with auto upload on, go on to validateDeliveryInfo.
     */
    private boolean isScanInfoMissing() {
        int voiceId;
        if (ocrPage.isStationInFlag && TextUtils.isEmpty(ocrPage.expressStationCode)) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择驿站！");
            voiceId = SoundPlayer.selectStationBeforeScanSound;
        } else {
            // && binds tighter than ||, so this passes when the page is not station-in, or when
            // the shelf is filled and the layer is either not shown or filled. Example:
            // station-in, shelf "A1", layer shown but empty fails here and falls through.
            if (!ocrPage.isStationInFlag || !TextUtils.isEmpty(ocrPage.getShelfNumber())
                    && (!ocrPage.showLayerInputFlag || !TextUtils.isEmpty(ocrPage.getLayerInput()))) {
                if (autoUploadEnabled) {
                    return validateDeliveryInfo();
                }
                return false;
            }
            boolean isMissingShelf = TextUtils.isEmpty(ocrPage.getShelfNumber());
            boolean isMissingLayer = ocrPage.showLayerInputFlag && TextUtils.isEmpty(ocrPage.getLayerInput());
            // Put the keyboard on the input that still needs a value
            if (hideDisabled) {
                if (isMissingShelf) {
                    KeyboardUtils.showKeyboard(this, binding.shelfNumberEdit);
                } else if (isMissingLayer) {
                    KeyboardUtils.showKeyboard(this, binding.layerInputEdit);
                }
            } else {
                binding.slideLayout.show();
                KeyboardUtils.showKeyboard(this, binding.slideShelfNumberEdit);
            }
            if (isMissingShelf) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入货架号！");
                voiceId = SoundPlayer.inputShelfNumberFirstSound;
            } else if (isMissingLayer) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入层数！");
                voiceId = SoundPlayer.inputLayerNumberFirstSound;
            } else {
                return true;
            }
        }
        // Plays the prompt chosen above and reports the scan as blocked.
        tryPlayVoice(voiceId, true);
        return true;
    }

    /**
     * Returns true and shows a toast for the first missing choice, checked in this order: delivery
     * person on deliver pages, signer on sign pages, a next station still showing its placeholder
     * on send pages, express station on express-station pages. Voice prompts play only with auto
     * upload on, and the station check plays none.
     */
    private boolean validateDeliveryInfo() {
        if (ocrPage.isDeliverOrArriDeliver && TextUtils.isEmpty(ocrPage.getDeliveryName())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择派件人！");
            if (autoUploadEnabled) {
                tryPlayVoice(SoundPlayer.selectDeliverySound, true);
            }
            return true;
        }
        if (ocrPage.isSignModuleFlag() && TextUtils.isEmpty(ocrPage.getSignName())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择签收人！");
            if (autoUploadEnabled) {
                showTipDialog(SoundPlayer.selectSignerSound);
            }
            return true;
        }
        // A next-station name starting with the placeholder prefix means no station was chosen; an
        // empty name passes this check.
        if (ocrPage.isSendModuleFlag() && !TextUtils.isEmpty(ocrPage.getNextStationName()) &&
                ocrPage.getNextStationName().startsWith("请选择")) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择下一站！");
            if (autoUploadEnabled) {
                showTipDialog(SoundPlayer.selectNextStationSound);
            }
            return true;
        }
        if (ocrPage.isExpressStationFlag && (TextUtils.isEmpty(ocrPage.getExpressStationName()) || ocrPage.getExpressStationName().startsWith("请选择"))) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择驿站！");
            return true;
        }
        return false;
    }

    /**
     * Runs after the notice screen (request 108) returns OK. Every checked row is shown as
     * sending, and its status is saved and redrawn.
     */
    private void markCheckedItemsSending() {
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel itemViewModel : addressItems) {
                if (itemViewModel.isSubCheck()) {
                    itemViewModel.msgStatus = "发送中";
                    saveSmsStatus(itemViewModel.scanCode, itemViewModel.msgStatus);
                    refreshAddressItem(itemViewModel);
                }
            }
        }
    }

    /**
     * Used when the delivery person lookup posts null. It forgets the employee code so a rescan
     * queries again, then re-arms scanning.
     */
    private void showNoDataAndNextPending() {
        lastScanCode = "";
        ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据!");
        showNextPending();
    }

    /**
     * Upload button path. Each row is sorted into scanRequests (uploaded directly), into
     * pendingItems (confirmed one dialog at a time first), or into an error flag. Then the dialogs
     * run, the upload runs, or one toast explains why nothing was sent.
     */
    private void uploadSelectedItems() {
        if (validateDeliveryInfo()) return;
        // An upload button label starting with the upload-all prefix means every row is taken,
        // checked or not.
        ocrPage.isClickUploadAll = ocrPage.getUploadBtnName().startsWith("全部");
        String cmpCode = ExpressUtils.getOptType(ocrPage.currentModuleName);
        builder = new StringBuilder();
        errorBuilder = new StringBuilder();
        boolean tempStationOutFlag = false;
        // Read from preferences at upload time. With the setting on and a station-direct page,
        // STATION_NOT_MATCH rows are sent for confirmation instead of being rejected.
        boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
        if (isStationDirectSetting && ocrPage.isStationDirectFlag) {
            tempStationOutFlag = true;
        }
        addressItems = adapter.getItems();
        if (addressItems != null && addressItems.size() > 0) {
            // Empties the request lists and queues before sorting, so leftovers from an earlier
            // upload or company change are not sent again.
            clearAllCaches();
            for (AddressItemViewViewModel model : addressItems) {
                if (!model.isSubCheck() && (ocrPage == null || !ocrPage.isClickUploadAll)) {
                    continue;
                }
                // Rows of the brand blocked on arrive pages are left out silently; isYtoArriveItem
                // records that this happened.
                if (isYtoArriveItem(model)) continue;

                if (!deliveryScanMode) {
                    // NORMAL rows always qualify. DISPATCHED, INTERCEPT and STATION_NOT_MATCH rows
                    // qualify only on deliver, express-station, station-in, sign and
                    // station-direct pages.
                    if (model.orderStatus == WaybillNoValidateEnum.NORMAL.getValidateCode() || ((ocrPage.isDeliverOrArriDeliver || ocrPage.isExpressStationFlag
                            || ocrPage.isStationInFlag || ocrPage.isSignModuleFlag()
                            || ocrPage.isStationDirectFlag) &&
                            (model.orderStatus == WaybillNoValidateEnum.DISPATCHED.getValidateCode()
                                    || model.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode()
                                    || model.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                            ))) {
                        // Station-in rows that need a phone check but have an empty or masked
                        // phone are left out, with one message for the whole upload.
                        if (checkReceivePhone(cmpCode, model)) {
                            continue;
                        }
                        if (isStationYzdItem(model)) continue;
                        // Any of these flags sends the row through a confirmation dialog instead
                        // of uploading it directly.
                        if (model.codStatus == 1 || model.prePayStatus == 1 ||
                                model.tipStatus == 1 || model.vipStatus == 1 ||
                                model.changeAddrStatus == 1 ||
                                (tempStationOutFlag && model.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode())) {
                            pendingItems.add(model);
                        } else {
                            addScanRequest(cmpCode, model,
                                    ocrPage.isStationInFlag || ocrPage.isStationOutFlag,
                                    scanRequests, cmpCode);
                        }
                        // expressScanNos marks waybills taken by a manual upload, so a delayed
                        // auto upload of the same waybill is dropped when it fires.
                        addUniqueWaybill(expressScanNos, model.scanCode);

                    } else {
                        // A rejected row raises one flag: a station mismatch under the
                        // station-direct setting raises codeMismatch, and any other row raises
                        // hasErrorOrder.
                        if (tempStationOutFlag && model.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                                && !codeMismatch) {
                            codeMismatch = true;
                        } else if (!hasErrorOrder) {
                            hasErrorOrder = true;
                        }
                    }
                } else {
                    // Delivery scan mode keeps every row except unknown-brand and unsupported
                    // ones, and uses no confirmation dialogs.
                    if (model.orderStatus == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ||
                            model.orderStatus == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                        if (model.orderStatus == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                            if (!hasErrorOrder) {
                                hasErrorOrder = true;
                            }
                        } else if (model.orderStatus == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                            // Each unsupported brand is listed once, comma separated: brands "A",
                            // "B", "A" give "A,B". The check is a substring match against the text
                            // built so far.
                            if (!builder.toString().contains(model.expressName)) {
                                hasErrorOrder = true;
                                builder.append(TextUtils.isEmpty(builder.toString()) ? model.expressName : "," + model.expressName);
                            }
                        }
                    } else {
                        addUniqueWaybill(expressScanNos, model.scanCode);
                        scanRequests.add(new ScanRequestEntity(model, ocrPage.nextStationCode, cmpCode,
                                ocrPage.getSignName(), ocrPage.getDeliveryName(), ocrPage.deliveryEmpCode,
                                ocrPage.getExpressStationName(), ocrPage.expressStationCode));
                    }
                }
            }
            if (BaseApplication.testMode)
                ToastUtils.showToast(BaseApplication.getAppContext(), "mNorUploadList.size():" + scanRequests.size() + ",mUploadCodList.size():" + pendingItems.size() + ",isContainErrorOrder:" + hasErrorOrder);
            // Goes ahead when there is something to send or when no flag was raised; otherwise one
            // of the toasts below explains the stop.
            if (scanRequests.size() > 0 || pendingItems.size() > 0 || (!hasErrorOrder && !hasEmptyError && !arriveNotSupported)) {
                if (pendingItems.size() > 0) {
                    // With items to confirm, the dialog chain runs first, and its end uploads
                    // scanRequests together with the confirmed items.
                    buildTipMessages(cmpCode, scanRequests, pendingItems);
                } else if (scanRequests.size() > 0) {
                    uploadInBatches(scanRequests);
                }
            } else if (arriveNotSupported) {
                ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.arrive_not_support_yto_note));
                arriveNotSupported = false;
                setClickUploadAll(false);
                hasErrorOrder = false;
                codeMismatch = false;
                hasEmptyError = false;
            } else {
                // Toast priority: unsupported brands first, then the missing-phone message, then
                // the station mismatch, then the generic brand-check failure.
                if (builder != null && builder.length() > 0) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), builder.toString() + "暂不支持" + ocrPage.currentModuleName + "操作！");
                } else if (hasEmptyError && !TextUtils.isEmpty(errorBuilder.toString())) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), errorBuilder.toString());
                } else {
                    if (codeMismatch) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "运单三段码与驿站三段码不一致,不能上传！");
                    } else if (hasErrorOrder) {
                        ToastUtils.showToast(BaseApplication.getAppContext(),
                                "快递品牌校验不成功，请下拉校验后再上传！");
                    }
                }
                setClickUploadAll(false);
                hasErrorOrder = false;
                codeMismatch = false;
                hasEmptyError = false;
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "没有数据不能上传！");
            setClickUploadAll(false);
        }

    }

    /**
     * Builds one cabinet order from every listed row. Each row needs a full phone without '*', and
     * all rows must share the same name and phone; the first row that breaks either rule stops the
     * order with a toast. The request goes to viewModel.createCabinetOrder as JSON.
     */
    private void submitCabinetOrder() {
        if (hasAddressItems()) {
            List<AddressItemViewViewModel> arrayList = adapter.getItems();
            StringBuilder userInfoBuilder = new StringBuilder();
            cabinetRequest = new CreateCabinetRequestEntity();
            String detailAddress = "";
            String outMobile = "";
            String outName = "";
            for (AddressItemViewViewModel entity : arrayList) {
                // Test mode overwrites every row with fixed sample receiver data before the checks
                // run.
                if (BaseApplication.testMode) {
                    entity.receiveName = "张三";
                    entity.receivePhone = "13800000000";
                }
                if (TextUtils.isEmpty(entity.receivePhone)
                        || entity.receivePhone.contains("*")) {
                    ToastUtils.showToast(BaseApplication.getAppContext(),
                            BaseApplication.getAppContext().getResources().getString(R.string.create_cabinet_order_note));
                    return;
                } else {
                    detailAddress = entity.receiveAddress;
                    outMobile = entity.receivePhone;
                    outName = entity.receiveName;
                }
                // The receiver key is the name and phone joined with '#'. The first row sets it,
                // and every later row must match it exactly.
                StringBuilder currentUserInfo = new StringBuilder(entity.receiveName + "#" + entity.receivePhone);
                if (TextUtils.isEmpty(userInfoBuilder.toString())) {
                    userInfoBuilder = currentUserInfo;
                    addCabinetItem(cabinetRequest, entity);
                } else if (!TextUtils.isEmpty(userInfoBuilder.toString()) && userInfoBuilder.toString().equals(currentUserInfo.toString())) {
                    addCabinetItem(cabinetRequest, entity);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "收件人信息不一致！");
                    return;
                }
            }
            // Phone and name equal the first row's once the loop has passed; the address is taken
            // from the last row read.
            if (cabinetRequest.orderExpress != null && cabinetRequest.orderExpress.size() > 0) {
                cabinetRequest.cellType = ocrPage.fastDeliveryItem.cellType;
                cabinetRequest.deviceGroupSn = ocrPage.fastDeliveryItem.customerSn;
                cabinetRequest.deviceId = ocrPage.fastDeliveryItem.deviceId;
                cabinetRequest.outAddress = detailAddress;
                cabinetRequest.outMobile = outMobile;
                cabinetRequest.outName = outName;
                cabinetRequest.isOnkey = ocrPage.isCreaeCabinetAndOpenBoxFlag;
                cabinetRequest.detailAddress = ocrPage.fastDeliveryItem.addressAndSn;
                viewModel.createCabinetOrder(new Gson().toJson(cabinetRequest));
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先扫描/选择单号！");
        }
    }

    /**
     * Builds one no-car order from the listed rows that pass isOrderValid. Each invalid row sets
     * hasErrorOrder and is left out. With no valid rows the brand-check toast shows and nothing is
     * sent.
     */
    private void submitNoCarOrder() {
        if (hasAddressItems()) {
            hasErrorOrder = false;
            List<AddressItemViewViewModel> arrayList = adapter.getItems();
            CreateNoCarOrderRequestEntity request = new CreateNoCarOrderRequestEntity();
            request.address = noCarInfor.address;
            request.stationId = noCarInfor.stationId;
            request.stationName = noCarInfor.stationName;
            request.vehicleName = noCarInfor.vehicleName;
            request.vin = noCarInfor.vin;
            request.waybills = new ArrayList<>();
            for (AddressItemViewViewModel entity : arrayList) {
                if (isOrderValid(entity)) {
                    CreateNoCarOrderRequestEntity.SubItem orders = request.new SubItem();
                    orders.destAddr = entity.receiveAddress;
                    orders.destName = entity.receiveName;
                    orders.destPhone = entity.receivePhone;
                    orders.expressCode = entity.expressCmpCode;
                    orders.opTime = entity.dateTime;
                    orders.waybillNo = entity.scanCode;
                    request.waybills.add(orders);
                } else {
                    if (!hasErrorOrder) {
                        hasErrorOrder = true;
                    }
                }
            }
            if (request.waybills != null && request.waybills.size() > 0) {
                viewModel.createNoCarOrder(new Gson().toJson(request));
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "快递品牌校验不成功，请下拉校验后再上传！");
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先扫描单号！");
        }
    }

    /**
     * For each valid row, drops the stored result and its tracking entries. The rows stay in the
     * adapter, which openNoCarDeliveryOrder copies next.
     */
    private void removeDeliverableItems() {
        List<AddressItemViewViewModel> arrayList = adapter.getItems();
        for (AddressItemViewViewModel entity : arrayList) {
            if (isOrderValid(entity)) {
                removeScannedWaybill(entity.scanCode, true);
                showEmptyView();
            }
        }
    }

    /**
     * 填充数据
     */
    private void loadScanResults() {
        // This rebuilds the list from scanViewModel. Every waybill goes into blockedWaybills, which
        // addItemsFromIntent uses to reject repeats.
        resetLists();
        // Without a module name there is nothing to load; the lists were already emptied above.
        if (ocrPage == null || TextUtils.isEmpty(ocrPage.currentModuleName)) {
            return;
        }
        List<ScanResultModel> scanResults = scanViewModel.getScanResults();
        if (scanResults != null && scanResults.size() > 0) {
            for (ScanResultModel item : scanResults) {
                AddressItemViewViewModel addressItem = new AddressItemViewViewModel(item);
                if (!ocrPage.isSignModuleFlag()) {
                    addressItem.msgStatus = "";
                }
                addressItems.add(addressItem);
                blockedWaybills.add(item.getExpressScanNo());
                // Rows with orderStatus -100 go to scanResultList to be validated again; rows
                // whose order info code is -100 while their status is NORMAL go to failedModels
                // for another info query.
                if (isScanning) {

                    if (addressItem.orderStatus == -100) {
                        scanResultList.add(item);
                    } else if (item.getOrderInforCode() == -100 && addressItem.orderStatus == WaybillNoValidateEnum.NORMAL.getValidateCode()) {
                        failedModels.add(item);
                    }
                }

            }
            if (addressItems != null && addressItems.size() > 0) {
                refreshPageData();
            } else {
                hideBottomLayout();
                showEmptyView();
                if (hasAddressItems()) adapter.getItems().clear();
            }

            // In the sign module, the full waybill list is passed on to requestSmsSendStatus.
            if (ocrPage.isSignModuleFlag()) requestSmsSendStatus(blockedWaybills);

        } else {
            hideBottomLayout();
            showEmptyView();
            if (hasAddressItems()) adapter.getItems().clear();
        }
        // Rows picked on the delivered-list screen are kept outside the stored results, so they
        // are added back after every rebuild started from a refresh or the first load.
        if (lastScanIndex == -1 && addressItemBuffer != null && addressItemBuffer.size() > 0) {
            addressItems.addAll(addressItemBuffer);
            refreshPageData();
        }
        // Resets the checked count and the upload button text after the rebuild.
        resetUploadButton();
    }

    /**
     * Pairs with uppercaseLetters by index, a with A and b with B, so the shelf and layer edits
     * show typed lower-case letters in upper case.
     */
    private char[] lowercaseLetters() {
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
                't', 'u', 'v', 'w', 'x', 'y', 'z'};
    }

    /**
     * True when the per-job pick-up code model is model 2; onResume then shows the layer input on
     * station pages.
     */
    private boolean isPickUpCodeModel2() {
        return SPUtils.getIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL" + jobNumber)
                == PickUpCodeModelEnum.PICKUP_CODE_MODEL_2.getCode();
    }

    private void clearDataIfNotStation() {
        if (!ocrPage.isStationInFlag && !ocrPage.isStationOutFlag && !ocrPage.isStationDirectFlag) {
            scanViewModel.clearReferences();
        }
    }

    private char[] uppercaseLetters() {
        return new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
                'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }

    /**
     * Nulling the field makes the next showEditPhoneDialog build a fresh dialog filled with that
     * row's phone.
     */
    private void dismissDialog() {
        if (editPhoneDialog != null) {
            editPhoneDialog.dismiss();
            editPhoneDialog = null;
        }
    }

    /**
     * 逐个检查待上传单号，全部检查完后上传
     */
    private void checkNextWaybill(int total, ArrayList<ScanRequestEntity> list, ArrayList<String> scanCodes) {
        // Advances first, so the check below compares the number of answered dialogs with total.
        // Example with total 3: the third answer makes the index 3, the list uploads and the index
        // returns to 0.
        currentWaybillIndex++;
        if (currentWaybillIndex == total) {
            if (list != null && list.size() > 0) {
                uploadInBatches(list);
            }
            if (hasErrorOrder) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "快递品牌校验不成功，请下拉校验后再上传！");
            }
            hasErrorOrder = false;
            setClickUploadAll(false);
            currentWaybillIndex = 0;
            return;
        }
        // scanCodes holds prompt texts, which are the keys of addressItemMap.
        AddressItemViewViewModel model = addressItemMap.get(scanCodes.get(currentWaybillIndex));
        // Dispatched items on deliver, express-station and station-in pages get the dispatched
        // prompt, flagged items get the upload prompt, and the rest get the plain confirm.
        if ((ocrPage.isDeliverOrArriDeliver || ocrPage.isExpressStationFlag || ocrPage.isStationInFlag)
                && model.orderStatus == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
            showDispatchedDialog(list);
        } else if (model.tipStatus == 1 || model.codStatus == 1 || model.prePayStatus == 1
                || model.orderCode == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()) {
            showUploadDialog(list, model.codStatus == 1, model.prePayStatus == 1,
                    model.orderCode == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode());
        } else {
            showOverTimeDialog(list);
        }
    }

    /**
     * Does nothing before setPageParameters creates soundPlayer or after clearState releases it.
     */
    private void tryPlayVoice(int voiceType, boolean flag) {
        if (soundPlayer != null) {
            playVoice(voiceType);
        }
    }

    /**
     * 非负时直接重新开始扫描，负数时延迟该时长后再重置相机
     */
    private void scheduleCameraReset(long timeDiff) {
        if (timeDiff >= 0L) {
            // Re-arms the camera only when continuous scanning is on; isUploading stays set
            // otherwise.
            if (isScanAlways) {
                isUploading = false;
                scheduleRestartPreviewFast();
            }
        } else {
            // A negative value is the response time left over after subtracting the elapsed time,
            // so this waits that long before re-arming: -300 waits 300 ms, then the handler calls
            // scheduleCameraReset(0) and the first branch runs.
            Message message = handler.obtainMessage(R.id.reset_camera_and_validate);
            handler.sendMessageDelayed(message, -timeDiff);
        }
    }

    /**
     * Handles rows returned from the delivered-list screen. Codes already stored or already
     * scanned are dropped. New ones are tracked in addedScanCodes and addressItemBuffer so later
     * reloads keep them. The returned rows go in front of the current ones: current [X] with
     * returned [A, X] gives [A, X].
     */
    private void addItemsFromIntent(@Nullable Intent intent) {
        ArrayList<AddressItemViewViewModel> resultList = (ArrayList<AddressItemViewViewModel>) intent.getSerializableExtra("RESULT_LIST");
        if (resultList != null && resultList.size() > 0) {
            Iterator<AddressItemViewViewModel> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                AddressItemViewViewModel model = iterator.next();
                if (blockedWaybills == null || blockedWaybills.size() <= 0 || !blockedWaybills.contains(model.scanCode)) {
                    if (addedScanCodes == null || addedScanCodes.size() <= 0 || !addedScanCodes.contains(model.scanCode)) {
                        addedScanCodes.add(model.scanCode);
                        addressItemBuffer.add(model);
                        continue;
                    }
                }
                // 已存在的单号不重复添加
                iterator.remove();
            }
            resultList.addAll(addressItems);
            addressItems = resultList;
            refreshPageData();
        }
    }

    private void initCamera(SurfaceHolder holder) {
        // CameraManager is initialised on every open, including reopens from onResume.
        CameraManager.init(getApplication());
        try {
            CameraManager.get().openDriver(holder);
            camera = CameraManager.get().getCamera();
        } catch (Exception e) {
            // On failure the callback gets the exception and no decode handler is created, so
            // scanning cannot start until the camera is opened again.
            if (captureCallback != null) {
                captureCallback.callBack(e);
            }
            return;
        }
        if (captureCallback != null) {
            captureCallback.callBack(null);
        }
        // onPause nulls the handler, so each resume after a pause builds a new one bound to the
        // viewfinder.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(null, "", binding.viewfinderView, this);
        }
    }

    /**
     * Routes an OCR phone through ScanMessageHandler. Its update_phone branch calls updatePhoneNum
     * on the thread that created the handler in initViews.
     */
    private void sendPhoneUpdate(OcrEntity obj) {
        Message message = handler.obtainMessage();
        message.what = R.id.update_phone;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Station-in and station-out validation. It stamps lastScanTime and counts the request, so
     * isValidating sees it until a reply arrives.
     */
    private void requestValidate(WaybillNoSatesEntity entity, String code) {
        lastScanTime = System.currentTimeMillis();
        requestCount++;
        scanViewModel.queryWaybill(new Gson().toJson(entity), code);
    }

    /**
     * This removes the code from every tracking list. scanCount never goes below zero. Unless
     * isBatchUpdating is set, the removed code is deleted on the server on its own, using "unknown" when
     * it has no brand code.
     */
    private void removeItem(AddressItemViewViewModel model) {
        if (model != null) {
            // removeScanCode records the code in removedScanCodes; removeScannedWaybill drops the
            // stored result and the blocked, scanned and current-waybill entries.
            removeScanCode(model.scanCode);
            removeScannedWaybill(model.scanCode, true);
            if (addressItemBuffer != null && addressItemBuffer.contains(model)) {
                addressItemBuffer.remove(model);
            }
            if (adapter != null) {
                adapter.removeItem(model);
                if (scanCount > 0) {
                    scanCount--;
                }
                addressItems = adapter.getItems();
                updateBottomLayout(addressItems);
                updateAddressList(addressItems);
            }
            // Skipped during deleteItems, which sends one combined delete at the end.
            if (!isBatchUpdating) {
                ArrayList<String> scanCodes = new ArrayList<>();
                ArrayList<String> cmpCodes = new ArrayList<>();
                scanCodes.add(model.scanCode);
                cmpCodes.add(TextUtils.isEmpty(model.expressCmpCode) ? "unknown" : model.expressCmpCode);
                deleteWaybills(scanCodes, cmpCodes);
            }
        }
    }

    /**
     * 延迟5分钟自动上传
     *
     * @param result   客户端解析结果
     * @param requests 上传数据
     */
    private void sendDelayedUpload(ScanResultModel result, ArrayList<ScanRequestEntity> requests) {
        // The row is refreshed now. After 300000 ms the auto_upload_delay_time branch uploads only
        // if the waybill is still listed and was not uploaded by hand in the meantime.
        updateListItem(result, false);
        Message message = handler.obtainMessage();
        message.obj = requests;
        message.what = R.id.auto_upload_delay_time;
        handler.sendMessageDelayed(message, 5 * 60 * 1000L);
    }

    /**
     * Replaces the matching row with a fresh view model built from result, matched
     * case-insensitively. The row keeps its current check state, and a result whose waybill is not
     * listed changes nothing.
     */
    private void updateListItem(ScanResultModel result, boolean checked) {
        if (result == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        AddressItemViewViewModel model = new AddressItemViewViewModel(result);
        if (null != ocrPage && !ocrPage.isSignModuleFlag()) {
            //不是签收直接更改为空不显示
            model.msgStatus = "";
        }
        model.setSubCheck(checked);
        int position = -1;
        List<AddressItemViewViewModel> items = adapter.getItems();
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                AddressItemViewViewModel existingItem = items.get(i);
                if (model.scanCode.equalsIgnoreCase(existingItem.scanCode)) {
                    position = i;
                    model.setSubCheck(existingItem.subCheck);
                    break;
                }
            }
        }
        if (position != -1) {
            items.set(position, model);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Handles the reply of one upload batch. On 200 the uploaded waybills leave storage and the
     * list reloads; only the last batch (immediate) also schedules the push-failure query, shows
     * the outcome toasts and clears expressScanNos. 4003 opens the token-expired dialog, and any
     * other code shows its message. Upload-all and hasErrorOrder are reset in every case.
     */
    private void handleUploadResponse(BaseResponse baseResponse, boolean immediate, ArrayList<ScanRequestEntity> requests) {
        showContent();
        deliveryScan = false;
        hideLoadingDialog();
        switch (baseResponse.code) {
            case 200:
                uploadScanRequests(requests);
                if (immediate) {
                    if (handler != null) {
                        // 1500 ms later the handler's get_push_fail_data branch calls
                        // queryPushFail.
                        handler.sendEmptyMessageDelayed(R.id.get_push_fail_data, 1500);
                    }

                    // Any flag raised while sorting rows means some rows stayed behind. Each flag
                    // gets its own toast and is cleared.
                    if (hasErrorOrder || hasEmptyError || codeMismatch || arriveNotSupported) {
                        showUploadFailedToast();

                        if (ocrPage.isSendModuleFlag()) {
                            showUnsupportedOperation();
                        }
                        if (codeMismatch) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "运单三段码与驿站三段码不一致,不能上传！");
                            codeMismatch = false;
                        }
                        if (ocrPage.isStationInFlag) {
                            if (!TextUtils.isEmpty(errorBuilder.toString())) {
                                ToastUtils.showToast(BaseApplication.getAppContext(), errorBuilder.toString());
                            }
                            //重置错误数据标记
                            hasEmptyError = false;
                        }
                        //提示运单不支持到车操作
                        if (arriveNotSupported) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.arrive_not_support_yto_note));
                            arriveNotSupported = false;
                        }
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "数据上传成功!");
                    }
                    if (expressScanNos.size() > 0) {
                        expressScanNos.clear();
                    }
                }
                //手机签收数据上传回调
                if (waybillModel != null) {
                    if (BaseApplication.testMode) {
                        ToastUtils.showToast(this, "签收数据上传成功！");
                    }
                    // A page opened for a single waybill closes with RESULT_OK once that waybill
                    // is uploaded.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 4003:
                showTokenExpiredDialog(baseResponse.message);
                break;
            default:
                ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
        }
        setClickUploadAll(false);
        hasErrorOrder = false;
    }

    private void handleDeliveryPerson(DeliveryPersonBean bean) {
        if (null == bean) {
            return;
        }
        if (null != ocrPage && !TextUtils.isEmpty(ocrPage.getDeliveryName())
                && null != addressItems && addressItems.size() > 0 && !ocrPage.isStationInFlag && !ocrPage.isStationDirectFlag) {
            //切换快递员弹出提示(非驿站入库和直营分拣)
            showConfirmDialog(
                    getResources().getString(R.string.title_dialog),
                    getResources().getString(R.string.dialog_note_before_jump),
                    bean.empName,
                    bean.empCode
            );
            return;
        }
        //非切换快递员  和 切换快递员但是扫描数据为0  和驿站入库和直营分拣都直接跳转处理
        onScanSuccess(bean.empName, bean.empCode);
    }

    /**
     * Reply to one per-row company change. It applies the new brand to the row kept in
     * expressChangeItemMap and queues the row's request. The batch uploads when no counted
     * validations and no queued prompts are left; otherwise the next prompt shows.
     */
    private void uploadValidatedBean(ValidateExpressBean bean) {
        if (bean != null) {
            String code = ExpressUtils.getOptType(ocrPage.currentModuleName);
            AddressItemViewViewModel model =
                    expressChangeItemMap.get(bean.waybillNo);
            if (null != model) {
                model.expressName = bean.expressName;
                model.expressCmpCode = bean.expressCode;
                addScanRequest(code, model, ocrPage.isStationOutFlag || ocrPage.isStationInFlag, scanRequests, code);
            }

            if (deliverCount == 0 && pendingMessages.isEmpty()) {
                uploadInBatches(scanRequests);
            } else if (!pendingMessages.isEmpty()) {
                processNextPending();
            }
        }
    }

    /**
     * Decides what happens to a waybill once its validation is accepted. With auto upload on in
     * delivery scan mode, a five-minute delayed upload is scheduled right away. Outside that case,
     * NORMAL, STATION_NOT_MATCH and DISPATCHED results go on to queryWaybillInfo.
     */
    private void handleScanValidation(ValidateExpressBean bean, ScanResultModel result) {

        if (autoUploadEnabled) {

            if (deliveryScanMode) {

                String code = ExpressUtils.getOptType(ocrPage.currentModuleName);
                AddressItemViewViewModel item = new AddressItemViewViewModel(result);
                // When isYtoArriveItem returns true, the scan is dropped with nothing scheduled.
                if (isYtoArriveItem(item)) return;

                // Unknown-brand and unsupported results get no upload; the method returns without
                // a query in either case.
                if (item.orderStatus != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() && item.orderStatus != WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                    ArrayList<ScanRequestEntity> uploadRequests = new ArrayList<ScanRequestEntity>();

                    uploadRequests.add(new ScanRequestEntity(
                            item,
                            ocrPage.nextStationCode,
                            code,
                            ocrPage.getSignName(),
                            ocrPage.getDeliveryName(),
                            ocrPage.deliveryEmpCode,
                            ocrPage.getExpressStationName(),
                            ocrPage.expressStationCode
                    ));
                    sendDelayedUpload(result, uploadRequests);
                }
                return;
            }

            // With auto upload on, only NORMAL, STATION_NOT_MATCH and DISPATCHED results reach
            // queryWaybillInfo.
            if (bean.code != WaybillNoValidateEnum.NORMAL.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                return;
            }

        } else {
            // With auto upload off, delivery scan mode never queries the waybill info here, whatever the code.
            if ((bean.code != WaybillNoValidateEnum.NORMAL.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.DISPATCHED.getValidateCode())
                    || deliveryScanMode) {
                return;
            }
        }

        queryWaybillInfo(bean.waybillNo, bean.expressCode);

    }

    /**
     * Shows the prompt for a validation result that needs the user's answer. During a
     * company-change batch the text, title and bean are queued and the queue head's dialog is
     * shown. Otherwise a ConfirmDialog opens with a label for the page: sign, station upload or
     * intake, or dispatch. Confirm re-arms scanning and commits the bean. Cancel drops the
     * waybill, or with auto upload on still records its result.
     */
    private void showValidateDialog(final ValidateExpressBean bean, String title, String message) {
        if (deliveryScan) {
            pendingMessages.offer(message);
            pendingTitles.offer(title);

            // The message text is the key that processNextPending later uses to find this bean.
            validateResults.put(message, bean);

            if (bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                showDispatchedDialog(title, message);
            } else {
                showUploadConfirmDialog(title, message);
            }
        } else {
            boolean isInterceptCode = bean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode();

            // These labels apply only with auto upload on or for intercepted items; otherwise the
            // plain label stays. Example: a sign page with auto upload on gets the sign label.
            boolean isSignModule = (autoUploadEnabled || isInterceptCode) && ocrPage.isSignModuleFlag();

            boolean isDeliverOrArrive = (autoUploadEnabled || isInterceptCode) && deliverOrArriveDeliver;

            boolean isStationIn = (autoUploadEnabled || isInterceptCode) && (ocrPage.isStationInFlag || ocrPage.isStationDirectFlag);

            // A station mismatch on a station-direct page with the direct setting on keeps the
            // plain label and always gets a cancel button.
            boolean isStationDirect = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber) && ocrPage.isStationDirectFlag && bean.code == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode();

            String sureButtonText = "确定";

            if (!isStationDirect) {
                if (isSignModule) {
                    sureButtonText = "确定签收";
                } else if (isStationIn) {
                    sureButtonText = "确定" + (ocrPage.isStationDirectFlag ? "上传" : "入库");
                } else if (isDeliverOrArrive) {
                    sureButtonText = "确定派件";
                }
            }

            ConfirmDialog dialog = new ConfirmDialog(CustomeScanActivity.this);
            dialog.build();
            dialog.setTitle(title);
            dialog.setSubTitleWithColor(message, getResources().getColor(R.color.black));
            dialog.setSureButton(sureButtonText, getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showNextPending();

                    commitValidatedBean(bean);
                }
            });

            String cancelButtonText = "";
            // A cancel label is given only to intercepted items, with auto upload on, or for a
            // station-direct mismatch; otherwise it stays empty.
            if (isInterceptCode || autoUploadEnabled || isStationDirect) {
                cancelButtonText = "取消";
            }

            final boolean finalStationDirect = isStationDirect;
            dialog.setCancelButtonDefault(cancelButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showNextPending();

                    if (autoUploadEnabled) {

                        if (finalStationDirect) {
                            // A cancelled station mismatch drops the waybill from storage,
                            // tracking and the list.
                            resetWaybill(bean.waybillNo, true);
                            return;
                        }

                        createScanResult(bean);

                        boolean isNormalOrDispatched = bean.code == WaybillNoValidateEnum.NORMAL.getValidateCode() || bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode();

                        // Only NORMAL and DISPATCHED results are kept for upload after a cancel.
                        // Other codes still get a scan result built but no waybill info queried.
                        if (isNormalOrDispatched) {
                            if (autoUploadedNos != null && !autoUploadedNos.contains(bean.waybillNo)) {
                                autoUploadedNos.add(bean.waybillNo);
                            }

                            queryWaybillInfo(bean.waybillNo, bean.expressCode);
                        }
                    } else {
                        // With auto upload off, cancel drops the waybill completely.
                        resetWaybill(bean.waybillNo, true);
                    }
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Appends one order line with the row's brand code and waybill number.
     */
    private void addCabinetItem(CreateCabinetRequestEntity entity, AddressItemViewViewModel result) {
        CreateCabinetRequestEntity temp = entity == null ? new CreateCabinetRequestEntity() : entity;

        CreateCabinetRequestSubItemEntity itemEntity = new CreateCabinetRequestSubItemEntity();

        itemEntity.expressCode = result.expressCmpCode;
        itemEntity.expressNumber = result.scanCode;
        temp.orderExpress.add(itemEntity);
    }

    /**
     * 上传失败处理
     *
     * @param throwable 异常错误
     */
    private void handleUploadFailure(ExceptionHandle.ResponeThrowable throwable) {
        // Resets the same state as handleUploadResponse and reports the failure; 4003 opens the
        // token-expired dialog instead of a toast.
        showContent();
        deliveryScan = false;
        setClickUploadAll(false);
        hasErrorOrder = false;
        hideLoadingDialog();
        if (throwable.code == 4003) {
            showTokenExpiredDialog(throwable.message);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), throwable.message);
        }
    }

    /**
     * Posts data to ScanMessageHandler under the given what; used to move scanner input onto the
     * handler's thread.
     */
    private void sendHandlerMessage(Object data, int what) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * Adds one upload request for a row, typed by page: station in or out, station direct, or the
     * general request with next station, signer, courier and station. Nothing is added to a null
     * list. The general request takes code as its operation code; addPhotoScanRequest passes a
     * fixed value there instead of cmpCode.
     */
    private void addScanRequest(String cmpCode, AddressItemViewViewModel expressScan, boolean isEnterWarehouse, ArrayList<ScanRequestEntity> uploadRequests, String code) {
        if (uploadRequests != null) {
            if (isEnterWarehouse) {
                uploadRequests.add(new StationScanRequestEntity(expressScan, cmpCode, ocrPage.getSignName()));
            } else {
                uploadRequests.add(ocrPage.isStationDirectFlag ? new StationDirectScanRequestEntity(expressScan) : new ScanRequestEntity(expressScan, ocrPage.nextStationCode, code, ocrPage.getSignName(),
                        ocrPage.getDeliveryName(), ocrPage.deliveryEmpCode, ocrPage.getExpressStationName(), ocrPage.expressStationCode));
            }
        }
    }

    /**
     * 执行验单
     */
    private void uploadWaybillScan(String waybillNo, String expressCode, String scanTime) {
        // Validates one waybill against a brand the user chose. changeExpressCompany calls it per
        // row, and it counts in requestCount like a scan.
        lastScanTime = System.currentTimeMillis();
        requestCount++;
        ArrayList<String> waybillNos = new ArrayList<>();
        waybillNos.add(waybillNo);
        String waybillListJson = new Gson().toJson(new WaybillNoSatesEntity.Bulider().setOptSubCode(ExpressUtils.getOptType(ocrPage.currentModuleName))
                .setWaybillNos(waybillNos).setExpressCode(expressCode).setScanTime(scanTime).create());
        scanViewModel.validateWaybillNo(waybillListJson, waybillNo);
    }

    /**
     * Sends a new scan for validation by the route its page needs: station in and out through
     * queryWaybill, station direct through queryCourier with the three-part code and station
     * brand, and every other page through queryPickup with the module's operation code.
     */
    private void handleScanCode(String waybillNo, String expressCode, String partThreeCode, String scanTime) {
        if (ocrPage.isStationInFlag || ocrPage.isStationOutFlag) {
            //驿站出库、入库
            WaybillNoSatesEntity noSatesEntity = new WaybillNoSatesEntity.Bulider().setStationCode(expressCode).setWaybillNo(waybillNo)
                    .setOptType(ExpressUtils.getOptType(ocrPage.currentModuleName)).
                            setEmpCode(ocrPage.deliveryEmpCode).setEmpName(ocrPage.getDeliveryName()).create();
            requestValidate(noSatesEntity, waybillNo);
            return;
        }

        if (ocrPage.isStationDirectFlag) {
            //分拣检查
            WaybillNoSatesEntity noSatesEntity = new WaybillNoSatesEntity.Bulider().setWaybillNo(waybillNo).setCourierCode(expressCode)
                    .setPartThreeCode(partThreeCode)
                    .setStationBrandCode(TextUtils.isEmpty(ocrPage.endCodeBrand) ? "" : ocrPage.endCodeBrand)
                    .setEmpCode(ocrPage.deliveryEmpCode)
                    .setEmpName(ocrPage.getDeliveryName()).setErrorSendFlag(isStationDirectSetting).create();
            submitWaybillState(noSatesEntity, waybillNo);
            return;
        }
        ArrayList<String> waybillNos = new ArrayList<>();
        waybillNos.add(waybillNo);

        String code = ExpressUtils.getOptType(ocrPage.currentModuleName);

        // Module names containing the assign label validate with the fixed operation code "21".
        if (ocrPage.currentModuleName.contains("指派")) {
            code = "21";
        }

        //通过后台check
        if (!TextUtils.isEmpty(code)) {
            WaybillNoSatesEntity entity = new WaybillNoSatesEntity.Bulider().setOptSubCode(code)
                    .setWaybillNos(waybillNos).setPushEmpCode(ocrPage.deliveryEmpCode)
                    .setPushEmpName(ocrPage.getDeliveryName()).setScanTime(scanTime).create();
            //客户端验证通过 执行后台的check方法
            checkWaybillState(entity, waybillNo);
        } else {
            // With no operation code the scan is not validated, and only a toast shows.
            ToastUtils.showToast(BaseApplication.getAppContext(), "otpType不能为空！");
        }
    }

    /**
     * Builds one prompt text per pending item and starts the confirmation chain. The lines follow
     * the first flag set, in the order cod, prepay, tip, changed address or vip, yzd; each branch
     * repeats the lines of the later flags and, except the yzd-only one, the intercept line.
     * Example: cod plus tip gives the cod info line, then the tip line. Each text keys
     * addressItemMap and is appended to pendingWaybillList.
     */
    private void buildTipMessages(String tip, ArrayList<ScanRequestEntity> list, ArrayList<AddressItemViewViewModel> items) {
        scanCount = items.size();
        if (pendingWaybillList != null) {
            pendingWaybillList.clear();
        } else {
            pendingWaybillList = new ArrayList();
        }

        if (addressItemMap != null) {
            addressItemMap.clear();
        } else {
            addressItemMap = new HashMap();
        }

        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            AddressItemViewViewModel itemModel = (AddressItemViewViewModel)iterator.next();
            boolean isIntercept = itemModel.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode() ? true : false;
            StringBuilder builder = new StringBuilder();
            // First line: the brand name, or a generic waybill label when the brand is empty, then
            // the waybill number.
            builder.append((TextUtils.isEmpty(itemModel.expressName) ? "运单号：" : itemModel.expressName + "：") + itemModel.scanCode);
            // A station mismatch adds its standard message right after the first line.
            boolean isError = itemModel.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode() ? true : false;
            if (isError) {
                builder.append("\n" + WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateMessage());
            }

            if (itemModel.codStatus == 1) {
                builder.append("\n" + (TextUtils.isEmpty(itemModel.codInfo) ? "" : itemModel.codInfo));
                if (itemModel.prePayStatus == 1) {
                    builder.append("\n" + itemModel.prePayMsg);
                }

                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.tipStatus == 1) {
                    builder.append("\n" + itemModel.tipMsg);
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.prePayStatus == 1) {
                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                builder.append("\n" + (TextUtils.isEmpty(itemModel.prePayMsg) ? "" : itemModel.prePayMsg));
                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.tipStatus == 1) {
                    builder.append("\n" + itemModel.tipMsg);
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.tipStatus == 1) {
                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                builder.append("\n" + itemModel.tipMsg);
                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.changeAddrStatus == 1 || itemModel.vipStatus == 1) {
                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.yzdStatus == 1) {
                builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
            } else if (isIntercept) {
                builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
            }

            this.addressItemMap.put(builder.toString(), itemModel);
            this.pendingWaybillList.add(builder.toString());
        }

        if (this.pendingWaybillList.size() > 0) {
            // Expects currentWaybillIndex to be 0 here; checkNextWaybill sets it back to 0 when a
            // chain ends.
            AddressItemViewViewModel itemModel = this.addressItemMap.get(this.pendingWaybillList.get(this.currentWaybillIndex));
            // An item with none of these flags gets the plain confirm; any flag gets the upload
            // dialog, titled by the first of mismatch, cod and prepay.
            if (itemModel.tipStatus != 1 && itemModel.codStatus != 1 && itemModel.prePayStatus != 1 && itemModel.yzdStatus != 1 && itemModel.orderStatus != WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()) {
                this.showOverTimeDialog(list);
            } else {
                this.showUploadDialog(list, itemModel.codStatus == 1, itemModel.prePayStatus == 1, itemModel.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode());
            }
        }

    }

    /**
     * Empty codes and codes already in the list are ignored.
     */
    private void addUniqueWaybill(ArrayList<String> list, String waybillNo) {
        if (list != null && !TextUtils.isEmpty(waybillNo) && !list.contains(waybillNo)) {
            list.add(waybillNo);
        }

    }

    /**
     * One request covers all waybills; expressCompCodes must hold one code per waybill, in the
     * same order.
     */
    private void deleteWaybills(ArrayList<String> waybillNos, ArrayList<String> expressCompCodes) {
        // The sub code is derived from the current module name, so ocrPage must be set before
        // deleting.
        this.viewModel.deleteWaybills(
                (new Gson()).toJson((new WaybillNoSatesEntity.Bulider())
                        .setOptSubCode(ExpressUtils.getOptType(this.ocrPage.currentModuleName))
                        .setExpressCompCodes(expressCompCodes)
                        .setWaybillNos(waybillNos)
                        .create()));
    }

    /**
     * Sends one batch to the endpoint its page needs: station in and out to uploadStationRecord,
     * station direct to scanUploadStraight, every other page to sendWithLocation. Send-module
     * pages wrap the requests in SendToSaveEntity before serialising them. uploadFlag marks the
     * last batch and is passed on to handleUploadResponse.
     */
    private void uploadScanData(ArrayList<ScanRequestEntity> requests, boolean uploadFlag) {
        StringBuilder builder = new StringBuilder();
        if (!this.ocrPage.isStationInFlag && !this.ocrPage.isStationOutFlag) {
            if (this.ocrPage.isStationDirectFlag) {
                ExpressApiClient.getInstance().scanUploadStraight(new BaseObserver<BaseResponse<ArrayList<com.talnelin.common.entity.response.ExpressStationBean>>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        handleUploadFailure(throwable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleUploadResponse(response, uploadFlag, requests);
                    }
                }, builder.append(this.ocrPage.isSendModuleFlag() ? new Gson().toJson(new SendToSaveEntity(requests)) : new Gson().toJson(requests)).toString());
            } else {
                ExpressApiClient.getInstance().sendWithLocation(builder.append(this.ocrPage.isSendModuleFlag() ? new Gson().toJson(new SendToSaveEntity(requests)) : new Gson().toJson(requests)).toString(), new BaseObserver<BaseResponse>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        handleUploadFailure(throwable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleUploadResponse(response, uploadFlag, requests);
                    }
                }, this.ocrPage.isSendModuleFlag());
            }
        } else {
            ExpressApiClient.getInstance().uploadStationRecord(new BaseObserver<BaseResponse<String>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    handleUploadFailure(throwable);
                }

                @Override
                public void onNext(BaseResponse response) {
                    handleUploadResponse(response, uploadFlag, requests);
                }
            }, builder.append(this.ocrPage.isSendModuleFlag() ? new Gson().toJson(new SendToSaveEntity(requests)) : new Gson().toJson(requests)).toString());
        }
    }

    /**
     * Dialog for the item at currentWaybillIndex. Confirm queues that item's request and moves on;
     * cancel moves on without it. In both cases checkNextWaybill shows the next dialog or, after
     * the last one, uploads list.
     */
    private void showUploadDialog(final ArrayList<ScanRequestEntity> list, boolean isCod, boolean isPrePay, boolean isError) {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        String tip;
        // Title priority: station mismatch, then cod, then prepay, then the default title.
        if (isError) {
            tip = "错发";
        } else if (isCod) {
            tip = "代收/到付";
        } else {
            tip = isPrePay ? "预付单" : this.getResources().getString(R.string.over_time_dialog_title);
        }

        dialog.setTitle(tip);
        dialog.setSubTitleWithColor(this.pendingWaybillList.get(this.currentWaybillIndex), this.getResources().getColor(R.color.black));
        dialog.setSubTitleSize(this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        this.alertDialog = dialog;
        this.alertDialog.setSureButton(this.ocrPage.isSignModuleFlag() ? "确定签收" : "确定上传", this.getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String moduleCode = ExpressUtils.getOptType(CustomeScanActivity.this.ocrPage.currentModuleName);
                AddressItemViewViewModel itemModel = CustomeScanActivity.this.addressItemMap.get(CustomeScanActivity.this.pendingWaybillList.get(CustomeScanActivity.this.currentWaybillIndex));
                if (itemModel != null) {
                    CustomeScanActivity.this.addScanRequest(moduleCode, itemModel, CustomeScanActivity.this.ocrPage.isStationOutFlag || CustomeScanActivity.this.ocrPage.isStationInFlag, list, moduleCode);
                    CustomeScanActivity.this.checkNextWaybill(CustomeScanActivity.this.scanCount, list, CustomeScanActivity.this.pendingWaybillList);
                }

            }
        });
        this.alertDialog.setCancelButton(this.ocrPage.isSignModuleFlag() ? "取消签收" : "取消上传", this.getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomeScanActivity.this.checkNextWaybill(CustomeScanActivity.this.scanCount, list, CustomeScanActivity.this.pendingWaybillList);
            }
        });
        this.alertDialog.setCancelable(false);
        this.alertDialog.show();
    }

    /**
     * With rows, grows the sheet to its shown height unless it is already open at the top. With
     * none, it hides the sheet and shows the empty view.
     */
    private void updateBottomLayout(List<AddressItemViewViewModel> list) {
        if (list != null && list.size() > 0) {
            if (!hideDisabled && !binding.slideLayout.arriveTop()) {
                binding.slideLayout.setVisibilityHeight(binding.slideLayout.getLastVisibilityHeight() * (this.ocrPage.isShowCarSignLayoutFlag ? 3 : 2));
            }

            this.showContent();
        } else {
            this.hideBottomLayout();
            this.showEmptyView();
        }

    }

    /**
     * Only pages set to save waybill pictures decode the frame, and the decode runs on the
     * executor, off the calling thread.
     */
    private void saveWaybillPic(byte[] data, String waybillNo) {
        if (this.ocrPage != null && this.ocrPage.isSaveWaybillPic()) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    scanViewModel.decodeFrame(data, waybillNo, camera);
                }
            });
        }

    }

    /**
     * Handles the phone part of a camera decode. With a phone, the OCR counters reset and the
     * phone is shown and saved through the handler. Without one and with OCR on, cached entries
     * under a fixed key prefix are cleared, the whole frame goes to decodeImage, and the next
     * frames are routed to phone OCR.
     */
    private void handleOcrResult(byte[] data, String phone, String content) {
        if (!TextUtils.isEmpty(phone)) {
            failCount = 0;
            pendingCount = 0;
            this.ocrPage.setCurrentPhone(phone);
            this.sendPhoneUpdate(new OcrEntity(phone, content));
        } else if (this.ocrSwitchOn) {
            failCount = 0;
            pendingCount = 0;
            ExpressUtils.removeByPrefix("YTO_OCR_");
            this.scanViewModel.decodeImage(this.ocrPage.getCurrentWaybill(), data, true);
            this.enableAutoScan();
        }

    }

    /**
     * True when a station-in row flagged for phone checking has no phone or a masked one
     * containing '*'. The first such row in an upload adds the shared message.
     */
    private boolean checkReceivePhone(String scanCode, AddressItemViewViewModel addressItemViewViewModel) {
        if (this.ocrPage.isStationInFlag && addressItemViewViewModel.isNeedVerfyPhoneLegtyFlag && (TextUtils.isEmpty(addressItemViewViewModel.receivePhone) || !TextUtils.isEmpty(addressItemViewViewModel.receivePhone) && addressItemViewViewModel.receivePhone.contains("*"))) {
            if (!this.hasEmptyError) {
                this.errorBuilder.append("收件人电话号码为空或不合规的不能上传！");
                this.hasEmptyError = true;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * True for a code containing anything other than letters and digits, or with a length outside
     * the allowed range. The toast and sound play once per distinct code through mLastScanWaybill,
     * so the same bad code held under the camera stays quiet. flag re-arms scanning.
     */
    private boolean handleInvalidWaybill(String mLastScanWaybill, boolean flag) {
        if (this.isInvalidCode(mLastScanWaybill)) {
            if (!mLastScanWaybill.equals(this.ocrPage.mLastScanWaybill)) {
                this.ocrPage.mLastScanWaybill = mLastScanWaybill;
                this.showTipDialog(SoundPlayer.illegalWaybillNoSound);
                ToastUtils.showToast(BaseApplication.getAppContext(), "非法单号！");
            }

            if (flag) {
                this.showNextPending();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Active only on pages opened for a single waybill. The matching code needs a signer; the sign
     * module then queues and uploads a request without a picture, and other modules decode the
     * frame for a picture first. A different code offers a rescan. Returns false only when no
     * waybill was given, so normal scanning continues.
     */
    private boolean confirmWaybill(final String waybillNo, byte[] data) {
        if (TextUtils.isEmpty(this.currentScanCode)) {
            return false;
        } else if (this.currentScanCode.equals(waybillNo)) {
            if (TextUtils.isEmpty(this.ocrPage.getSignName())) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请选择签收人！");
                return true;
            } else {
                this.scanRequests = new ArrayList();
                if (this.ocrPage.currentModuleName.equals("签收")) {
                    this.addPhotoScanRequest(waybillNo, "");
                } else {
                    // The uploadPicSuccess observer is what queues this waybill's request with a
                    // picture URL.
                    this.saveWaybillPic(data, waybillNo);
                }

                return true;
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.build();
            dialog.setTitle("提示");
            dialog.setSubTitleWithColor("单号不匹配是否重新扫描？", this.getResources().getColor(R.color.black));
            dialog.setSureButton("确定", this.getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isScanAlways is forced on only for the duration of scheduleRestartPreview and is
                    // then left false, not restored to its previous value.
                    CustomeScanActivity.this.isScanAlways = true;
                    CustomeScanActivity.this.scheduleRestartPreview();
                    CustomeScanActivity.this.isScanAlways = false;
                }
            });
            dialog.setCancelButtonDefault("", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            return true;
        }
    }

    /**
     * Shows msg when condition holds and returns condition, so a caller can toast and return in
     * one line.
     */
    private boolean toastIf(boolean condition, String msg) {
        if (condition) {
            ToastUtils.showToast(BaseApplication.getAppContext(), msg);
            return true;
        }
        return false;
    }

    /**
     * While AppFlags.isDebug is on, each frame goes to phone OCR instead of waybill handling. Six
     * attempts are made: with pendingCount 5 the frame is still decoded and the count becomes 6,
     * and the next frame finds 6 > 5, ends the mode and re-arms plain scanning.
     */
    private boolean recognizePhoneOcr(byte[] data) {
        if (AppFlags.isDebug && this.pendingCount > 5) {
            this.resetScanFlags();
            this.scheduleRestartPreview();
            return true;
        } else if (AppFlags.isDebug) {
            ++this.pendingCount;
            LogUtils.logInfo("CustomeScanActivity", "ocrPhoneNo ocrNum1:" + this.pendingCount);
            this.scanViewModel.decodeImage(this.ocrPage.getCurrentWaybill(), data, false);
            this.scheduleRestartPreviewFast();
            return true;
        } else {
            return false;
        }
    }

    private void hideBottomLayout() {
        if (!this.hideDisabled) {
            // Sets the resting height one step below the shown height before hiding: 2× instead of
            // 3× with the car sign layout, 1× instead of 2× without it.
            this.binding.slideLayout.setVisibilityHeight(this.binding.slideLayout.getLastVisibilityHeight() * (this.ocrPage.isShowCarSignLayoutFlag ? 2 : 1));
            this.binding.slideLayout.hide();
        }
    }

    private void playVoice(int soundId) {
        if (this.soundPlayer != null) {
            // The mute setting is stored per job number under "CLOSE_VOICE_SPEAK" followed by the
            // job number. When it is set, the beep plays instead of the sound.
            boolean voiceClosed = SPUtils.getBooleanValue("CLOSE_VOICE_SPEAK" + SPUtils.getStringValue("JOB_NUMBER"));
            if (voiceClosed) {
                this.playBeepSound();
            } else {
                this.soundPlayer.playSound(soundId);
            }

        }
    }

    /**
     * Result of the station picker (request 110). Station-direct pages also take the three-part
     * code and the station brand. The station is saved only when a name came back.
     */
    private void handleStationResult(Intent intent) {
        if (intent != null) {
            String stationName = intent.getStringExtra("EXPRESS_STATION_NAME");
            String stationCode = intent.getStringExtra("EXPRESS_STATION_CODE");
            if (this.ocrPage.isStationDirectFlag) {
                this.ocrPage.theeCode = intent.getStringExtra("EXPRESS_STATION_THREE_CODE");
                this.ocrPage.endCodeBrand = intent.getStringExtra("EXPRESS_STATION_BRAND_CODE");
            }

            if (!TextUtils.isEmpty(stationName)) {
                this.scanViewModel.saveExpressStation(stationName, stationCode, this.ocrPage.currentModuleName);
            }
        }

    }

    /**
     * Opens the camera once per surface; surfaceDestroyed clears isPreviewStarted so the next
     * surface opens it again.
     */
    private void onSurfaceReady(SurfaceHolder holder) {
        if (!hideDisabled && !isPreviewStarted) {
            isPreviewStarted = true;
            initCamera(holder);
        }
    }

    /**
     * General-page validation through queryPickup, counted like the other validation requests.
     */
    private void checkWaybillState(WaybillNoSatesEntity entity, String waybill) {
        this.lastScanTime = System.currentTimeMillis();
        ++this.requestCount;
        this.scanViewModel.queryPickup(new Gson().toJson(entity), waybill);
    }

    /**
     * Inserts a newly scanned row at the top and scrolls to it. The waybill joins blockedWaybills,
     * so a later scan of it counts as a repeat. On sign pages the row starts with the not-sent
     * text.
     */
    private void addScanResult(ScanResultModel resultModel) {
        if (resultModel != null && this.adapter != null) {
            if (this.blockedWaybills != null && !this.blockedWaybills.contains(resultModel.getExpressScanNo())) {
                this.blockedWaybills.add(resultModel.getExpressScanNo());
            }

            AddressItemViewViewModel viewModel = new AddressItemViewViewModel(resultModel);
            viewModel.msgStatus = this.ocrPage.isSignModuleFlag() ? "未发送" : "";
            // If the page list is empty while the adapter still holds rows, the adapter is emptied
            // first so the two agree.
            if (this.addressItems != null && this.addressItems.size() == 0 && this.hasAddressItems()) {
                this.adapter.getItems().clear();
            }

            this.adapter.getItems().add(0, viewModel);
            this.adapter.notifyItemInserted(0);
            this.binding.recyclerview.scrollToPosition(0);
            this.addressItems = this.adapter.getItems();
            this.updateAddressList(this.addressItems);
            this.updateBottomLayout(this.addressItems);
        }
    }

    /**
     * DISPATCHED results play the re-delivery sound and re-arm scanning. With auto upload on and a
     * cod, fresh, prepay or yzd flag, the result is stored and its info queried straight away
     * without a confirm; otherwise it is committed. Other codes go to the full validation prompt.
     */
    private void handleWaybillValidation(ValidateExpressBean model) {
        if (model.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
            showTipDialog(SoundPlayer.deliveryAgainSound);
            showNextPending();
            notifyPhone(model.waybillNo);
            if (autoUploadEnabled && (model.codStatus == 1 || model.freshStatus == 1 || model.prePayStatus == 1 || model.yzdStatus == 1)) {
                createScanResult(model);
                if (autoUploadedNos != null && !autoUploadedNos.contains(model.waybillNo)) {
                    autoUploadedNos.add(model.waybillNo);
                }
                queryWaybillInfo(model.waybillNo, model.expressCode);
            } else {
                commitValidatedBean(model);
            }
        } else {
            showValidateResultDialog(model);
        }
    }

    /**
     * Handles invalid validation results. Intercepted, signed, unsupported and other-outlet
     * waybills get a message dialog, with a sound for all but unsupported. NORMAL and DISPATCHED
     * go to showDispatchDialog, and any other code only toasts the server message.
     */
    private void handleValidateResult(ValidateExpressBean model, ScanResultModel result) {
        if (model != null) {
            if (model.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                showTipDialog(SoundPlayer.interceptSound);
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else if (model.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                showTipDialog(SoundPlayer.signedSound);
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else if (model.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else if (model.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
                showTipDialog(SoundPlayer.notCurrentOutletWaybillSound);
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else {
                if (model.code == WaybillNoValidateEnum.NORMAL.getValidateCode()
                        || model.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {

                    showDispatchDialog(model);

                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), model.message);
                }
            }
        }
    }

    /**
     * During a company-change batch the text is queued without a bean, so processNextPending shows
     * it as a plain notice. Otherwise a one-button dialog re-arms scanning when it is closed.
     */
    private void showMessageDialog(String title, String message, String waybill) {
        if (deliveryScan) {
            pendingTitles.offer(title);
            pendingMessages.offer(message);
            showClearConfirmDialog(title, message);
            return;
        }
        LogUtils.logInfo("CustomeScanActivity", "title:" + title + " message:" + message);
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(title);
        confirmDialog.setSubTitleWithColor(message, getResources().getColor(R.color.black));
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> {
            showNextPending();
        });
        confirmDialog.setCancelButtonDefault("", v -> {
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Confirming replays onScanSuccess with the same name and code; cancelling clears lastScanCode and
     * moves on to the next pending message.
     */
    private void showConfirmDialog(String title, String message, String deliveryName, String empCode) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(title);
        confirmDialog.setSubTitleWithColor(message, getResources().getColor(R.color.black));
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> {
            onScanSuccess(deliveryName, empCode);
        });

        confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), v -> {
            lastScanCode = "";
            showNextPending();
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Forgets a waybill in the local tracking lists and the current page fields. isDelete false,
     * used after an upload, keeps it in addedScanCodes, so scanning it again in this session still
     * counts as a repeat.
     */
    private void removeWaybill(String waybillNo, boolean isDelete) {
        if (TextUtils.isEmpty(waybillNo)) {
            return;
        }
        if (blockedWaybills != null && blockedWaybills.size() > 0 && blockedWaybills.contains(waybillNo)) {
            blockedWaybills.remove(waybillNo);
        }
        if (isDelete) {
            if (addedScanCodes != null && addedScanCodes.size() > 0 && addedScanCodes.contains(waybillNo)) {
                addedScanCodes.remove(waybillNo);
            }
        }

        if (ocrPage != null) {
            if (waybillNo.equals(ocrPage.getCurrentWaybill())) {
                ocrPage.setCurrentWaybill("");
                ocrPage.setCurrentExpress("");
                ocrPage.setCurrentPhone("");
            }
            if (waybillNo.equals(ocrPage.mLastScanWaybill)) {
                ocrPage.mLastScanWaybill = "";
            }
        }

        if (scannedWaybills != null && scannedWaybills.contains(waybillNo)) {
            scannedWaybills.remove(waybillNo);
        }

    }

    /**
     * The view model recomputes the upload button from the rows and the checked count.
     */
    private void updateAddressList(List<AddressItemViewViewModel> list) {
        scanViewModel.updateUploadButton(list, uploadedCount);
    }

    // Opens the record activity registered for the current module
    private void startRecordActivity(boolean withTabIndex) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(BaseApplication.appId, moduleActivityMap.get(ocrPage.currentModuleName));
        if (ocrPage.isStationInFlag || ocrPage.isStationOutFlag || ocrPage.isExpressStationFlag) {
            intent.putExtra("MODULE_NAME", ocrPage.currentModuleName);
        }
        // The omission record button sends TAB_INDEX 2; the today record button sends none.
        if (withTabIndex) {
            intent.putExtra("TAB_INDEX", 2);
        }
        intent.putExtra("SIGN_NAME", ocrPage.getSignName());
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * True, with hasErrorOrder set, for a yzd row on a station-in or station-direct page; other
     * pages and rows without yzd return false.
     */
    private boolean isStationYzdItem(AddressItemViewViewModel model) {
        if (!ocrPage.isStationInFlag && !ocrPage.isStationDirectFlag || model.yzdStatus != 1) {
            return false;
        }
        hasErrorOrder = true;
        return true;
    }

    private void initBeepSound() {
        if (playBeep) {
            // 3 is the value of AudioManager.STREAM_MUSIC, so the volume keys adjust the music
            // stream while this page is in front.
            setVolumeControlStream(3);
            scanViewModel.setSoundEnabled(playBeep);
        }
    }

    /**
     * Result of the delivery person picker (request 107). The chosen code becomes lastScanCode, so
     * scanning that employee's barcode next reports them as already assigned.
     */
    private void onPersonChosen(Intent intent) {
        if (intent != null) {
            String personName = intent.getStringExtra("CHOOSE_PERSON_NAME");
            String personCode = intent.getStringExtra("CHOOSE_PERSON_CODE");
            if (!TextUtils.isEmpty(personName) && ocrPage != null) {
                lastScanCode = personCode;
                onScanSuccess(personName, personCode);
            }
        }
    }

    private void submitWaybillState(WaybillNoSatesEntity entity, String waybillNo) {
        lastScanTime = System.currentTimeMillis();
        requestCount++;
        scanViewModel.queryCourier(new Gson().toJson(entity), waybillNo);
    }

    private void showValidateResultDialog(ValidateExpressBean model) {
        boolean isCod = model.codStatus == 1;
        boolean isPrePay = model.prePayStatus == 1;
        boolean isYzd = model.yzdStatus == 1;
        boolean isFresh = model.freshStatus == 1;
        boolean isTip = model.tipStatus == 1;
        boolean isIntercept = model.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode();
        boolean isWrongStation = false;
        if (SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber) && ocrPage.isStationDirectFlag
                && model.code == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()) {
            isWrongStation = true;
        }
        StringBuilder builder = new StringBuilder(model.expressName + "：" + model.waybillNo);
        if (isWrongStation) {
            builder.append("\n" + WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateMessage());
        }
        if (isCod) {
            builder.append("\n" + model.codInfo);
        }
        if (isIntercept) {
            builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
        }
        if (isPrePay) {
            builder.append("\n" + model.prePayMsg);
        }
        if (isYzd) {
            builder.append("\n").append(TextUtils.isEmpty(model.yzdMsg) ? "圆准达" : model.yzdMsg);
        }
        if (isTip) {
            builder.append("\n" + model.tipMsg);
        }
        if (isFresh) {
            builder.append("\n" + model.freshMsg);
        }
        StringBuilder title = new StringBuilder();
        if (isWrongStation) {
            title.append("错发");
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.stationNotMatchSound);
            }
        } else if (isCod) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.codSound);
            }
            title.append("代收/到付");
        } else if (isIntercept) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.interceptSound);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("通缉件");
            }
        } else if (isPrePay) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.prepaySound);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("预付单");
            }
        } else if (isYzd) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.arriveOnTimeSound);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("提示");
            }
        } else if (isTip) {
            if (TextUtils.isEmpty(title.toString())) {
                title.append("提示");
            }
        } else if (isFresh) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.refreshSound);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("生鲜");
            }
        }
        showValidateDialog(model, title.toString(), builder.toString());
    }

    private void queryWaybillInfo(String waybillNo, String expressCode) {
        scanViewModel.queryWaybillInfo(waybillNo, expressCode);
    }

    private void saveExpressCompany(String expressName, String expressCmpCode, String waybillNo) {
        scanViewModel.saveExpressCompany(expressName, expressCmpCode, waybillNo);
    }

    private void removeScannedWaybill(String waybillNo, boolean isDelete) {
        if (!TextUtils.isEmpty(waybillNo)) {
            removeScanRecord(waybillNo);
            removeWaybill(waybillNo, isDelete);
        }
    }

    private void setClickUploadAll(boolean isClickUploadAll) {
        if (ocrPage != null) {
            ocrPage.isClickUploadAll = isClickUploadAll;
        }
    }

    private boolean isYtoArriveItem(AddressItemViewViewModel model) {
        if (ocrPage.isArriveFlag && !TextUtils.isEmpty(model.expressCmpCode)
                && ExpressTypeEnum.YTO.getExpressCode().equals(model.expressCmpCode)) {
            if (!hasYtoArriveItem) {
                hasYtoArriveItem = true;
            }
            return true;
        }
        return false;
    }

    // Maps the current module name to the activity that shows its records
    private void registerModuleActivity() {
        if (ocrPage.currentModuleName.contains("到件")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressArrivedErrorActivity");
        } else if (ocrPage.currentModuleName.contains("派件")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressDeliverErrorActivity");
        } else if (ocrPage.currentModuleName.contains("到派")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressMergeArriveDeliverActivity");
        } else if (ocrPage.currentModuleName.contains("签收")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressSignErrorActivity");
        } else if (ocrPage.currentModuleName.contains("发往")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressSendToErrorActivity");
        } else if (ocrPage.currentModuleName.contains("入库") || ocrPage.currentModuleName.contains("出库")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressStationErrorActivity");
        } else if (ocrPage.currentModuleName.contains("驿站直送")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.StationDirectDeliveryRecordActivity");
        } else if (ocrPage.currentModuleName.contains(BaseApplication.getAppContext().getResources().getString(R.string.locker_fast_delivery_module_name))) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.locker.activity.DeliveryRecordActivity");

        } else if (ocrPage.currentModuleName.contains("指派")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity");
        } else if (ocrPage.currentModuleName.contains("无人车")) {
            moduleActivityMap.put(ocrPage.currentModuleName, "com.talnelin.scan.activity.nocar.OrderManagerActivity");
        }
    }

    /**
     * EventBus subscriber; only events for this page's module lead to a call of the receiver's
     * number.
     */
    @Subscriber(tag = "callPhone")
    private void callPhone(SubItemCheckEntity event) {
        if (event != null && event.mModuleName.equals(ocrPage.currentModuleName) && reservedFlag2) {
            dialPhone(event.receivePhoneNum);
        }
    }

    /**
     * Despite its name it shows nothing; it only plays the sound through playVoice.
     */
    private void showTipDialog(int soundId) {
        playVoice(soundId);
    }

    /**
     * Result of the next-station picker (request 109); the station is saved only when a name came
     * back.
     */
    private void onNextStationChosen(Intent intent) {
        if (intent != null) {
            String stationName = intent.getStringExtra("CHOOSE_NEXT_STATION_NAME");
            String stationCode = intent.getStringExtra("CHOOSE_NEXT_STATION_CODE");
            if (!TextUtils.isEmpty(stationName)) {
                scanViewModel.saveNextStation(stationName, stationCode);
            }
        }
    }

    /**
     * Builds the prompt for a NORMAL or DISPATCHED result from the first flag set, in the order
     * cod, prepay, tip, fresh, yzd. A dispatched result with none of these gets the dispatched
     * title, and a NORMAL one with none needs no prompt and goes to handleValidateBean.
     */
    private void showDispatchDialog(ValidateExpressBean validateExpressBean) {
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(validateExpressBean.expressName) ? "运单号：" : validateExpressBean.expressName + "：").append(validateExpressBean.waybillNo);

        if (validateExpressBean.codStatus == 1) {
            builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.codInfo) ? validateExpressBean.codInfo : "");
            if (validateExpressBean.prePayStatus == 1) {
                builder.append("\n" + validateExpressBean.prePayMsg);
            }
            if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                builder.append("\n" + WaybillNoValidateEnum.DISPATCHED.getValidateMessage());
            }
            if (validateExpressBean.tipStatus == 1) {
                builder.append("\n" + validateExpressBean.tipMsg);
            }
            if (validateExpressBean.freshStatus == 1) {
                builder.append("\n生鲜单：" + validateExpressBean.freshMsg);
            }
            if (validateExpressBean.yzdStatus == 1) {
                builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
            }
            // Cod title; this branch also lists the prepay, dispatched, tip, fresh and yzd lines
            // that apply.
            showValidateDialog(validateExpressBean, "代收/到付", builder.toString());
        } else if (validateExpressBean.prePayStatus == 1) {
            if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                builder.append("\n" + WaybillNoValidateEnum.DISPATCHED.getValidateMessage());
            }
            builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.prePayMsg) ? validateExpressBean.prePayMsg : "");
            if (validateExpressBean.tipStatus == 1) {
                builder.append("\n" + validateExpressBean.tipMsg);
            }
            if (validateExpressBean.freshStatus == 1) {
                builder.append("\n生鲜单：" + validateExpressBean.freshMsg);
            }
            if (validateExpressBean.yzdStatus == 1) {
                builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
            }
            showValidateDialog(validateExpressBean, "预付单", builder.toString());
        } else if (validateExpressBean.tipStatus == 1) {

            if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                builder.append("\n" + WaybillNoValidateEnum.DISPATCHED.getValidateMessage());
            }
            builder.append("\n" + validateExpressBean.tipMsg);
            if (validateExpressBean.freshStatus == 1) {
                builder.append("\n生鲜单：" + validateExpressBean.freshMsg);
            }
            if (validateExpressBean.yzdStatus == 1) {
                builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
            }
            showValidateDialog(validateExpressBean, "提示", builder.toString());
        } else if (validateExpressBean.freshStatus == 1) {
            if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                builder.append("\n" + WaybillNoValidateEnum.DISPATCHED.getValidateMessage());
            }
            builder.append("\n生鲜单：" + validateExpressBean.freshMsg);

            if (validateExpressBean.yzdStatus == 1) {
                builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
            }
            showValidateDialog(validateExpressBean, "生鲜单", builder.toString());
        } else if (validateExpressBean.yzdStatus == 1
                && validateExpressBean.code != WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
            if (validateExpressBean.yzdStatus == 1) {
                builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
            }
            showValidateDialog(validateExpressBean, "提示", builder.toString());
        } else {
            // A dispatched yzd result reaches this branch, which lists both the dispatched line
            // and the yzd line.
            if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                builder.append("\n" + WaybillNoValidateEnum.DISPATCHED.getValidateMessage());
                if (validateExpressBean.yzdStatus == 1) {
                    builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
                }
                showValidateDialog(validateExpressBean, WaybillNoValidateEnum.DISPATCHED.getValidateMessage(), builder.toString());
            } else {
                handleValidateBean(validateExpressBean);

            }
        }
    }

    private void emptyHandler(String col1, String col2) {
    }

    /**
     * Drops the stored result, the tracking entries and the list row of one waybill.
     */
    private void resetWaybill(String waybillNo, boolean removeScanCode) {
        removeScannedWaybill(waybillNo, removeScanCode);
        removeScanItem(waybillNo);
    }

    private void updatePageIndex(boolean isCompleted) {
        // Keeps a running count of checked rows: two checked rows followed by an uncheck give 1.
        uploadedCount = isCompleted ? uploadedCount + 1 : uploadedCount - 1;
        if (adapter != null) {
            addressItems = adapter.getItems();
        }
        updateAddressList(addressItems);
    }

    /**
     * Valid means validated and of a known, supported brand; the first test reads orderCode, the
     * other two read orderStatus.
     */
    private boolean isOrderValid(AddressItemViewViewModel item) {
        return item.orderCode != WaybillNoValidateEnum.UN_VALIDATE.getValidateCode()
                && item.orderStatus != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()
                && item.orderStatus != WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode();
    }

    /**
     * Creates or empties the four lists that loadScanResults fills. addressItems is cleared before
     * it is replaced, so any other holder of the old list sees it empty.
     */
    private void resetLists() {
        if (addressItems == null) {
            addressItems = new ArrayList<>();
        } else {
            addressItems.clear();
            addressItems = new ArrayList<>();
        }
        if (blockedWaybills == null) {
            blockedWaybills = new ArrayList<>();
        } else {
            blockedWaybills.clear();
        }
        if (scanResultList == null) {
            scanResultList = new ArrayList<>();
        } else {
            scanResultList.clear();
        }
        if (failedModels == null) {
            failedModels = new ArrayList<>();
        } else {
            failedModels.clear();
        }
    }

    private void refreshAddressItem(AddressItemViewViewModel item) {
        if (this.adapter != null) {
            this.adapter.refreshItem(item);
        }
    }

    /**
     * NOT_DELIVERY results are dropped with a sound and a message; any other result gets the
     * flagged-result prompt.
     */
    private void handleValidatedBean(ValidateExpressBean bean) {
        if (bean.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode()) {
            //声音提示
            showTipDialog(SoundPlayer.notDeliverySound);
            //清空运单号
            resetWaybill(bean.waybillNo, true);
            //显示错误信息
            showMessageDialog(
                    WaybillNoValidateEnum.NOT_DELIVERY.getValidateMessage(),
                    bean.expressName + "：" + bean.waybillNo, bean.waybillNo);
        } else {
            showValidateResultDialog(bean);
        }
    }

    /***********************************************
     * 消息提示处理
     ************************************************/

    private void showDispatchedDialog(String title, String message) {

        // Dispatched prompt for the queue head. Confirm polls the head and uploads it through
        // uploadValidatedBean; cancel polls it and shows the next prompt.
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        deliveryDialogHelper = new ConfirmDialog(CustomeScanActivity.this);
        deliveryDialogHelper.build();
        //标题
        deliveryDialogHelper.setTitle("已做派件");
        deliveryDialogHelper.setSubTitleWithColor(message, getResources().getColor(R.color.black));
        //确定按钮
        deliveryDialogHelper.setSureButton("再次派件", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pendingMessages holds the dialog messages and pendingTitles the matching dialog
                // titles. Both are always polled together so their heads stay aligned.
                if (!pendingMessages.isEmpty()) {
                    String peek = pendingMessages.poll();
                    pendingTitles.poll();
                    uploadValidatedBean(validateResults.get(peek));
                }
            }
        });
        //取消按钮
        deliveryDialogHelper.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pendingMessages.isEmpty()) {
                    pendingMessages.poll();
                    pendingTitles.poll();
                }
                processNextPending();
            }
        });
        deliveryDialogHelper.setCancelable(false);
        deliveryDialogHelper.show();

    }

    /**
     * Creates and stores the result for a new scan and adds its row; with isUploaded true it also
     * sends the code for validation. Scans deferred through addScannedWaybill pass false and are
     * only listed.
     */
    private void recordScan(String scanCode, boolean isUploaded) {
        String phone = getCachedPhone(scanCode);
        if (removedScanCodes.contains(scanCode)) {
            removedScanCodes.remove(scanCode);
        }
        String stationName = ocrPage.isStationInFlag || ocrPage.isStationDirectFlag ? ocrPage.getExpressStationName() : "";
        String stationCode = ocrPage.isStationInFlag || ocrPage.isStationDirectFlag ? ocrPage.expressStationCode : "";
        // getShelfNumber, and getLayerInput when the layer input is shown, must be non-null
        // because both are upper-cased.
        String shelf;
        if (ocrPage.isShowLayerInputFlag()) {
            // The shelf text is the upper-cased shelf, a dash and the layer when the layer input
            // is shown, then always a trailing dash: shelf "a1" with layer "2" gives "A1-2-", and
            // without the layer "A1-".
            shelf = ocrPage.getShelfNumber().toUpperCase() + "-" + ocrPage.getLayerInput().toUpperCase();
        } else {
            shelf = ocrPage.getShelfNumber().toUpperCase();
        }
        shelf += "-";
        String threeDigitNumber = ocrPage.isStationDirectFlag ? ocrPage.theeCode : "";
        String endCodeBrand = ocrPage.isStationDirectFlag ? ocrPage.endCodeBrand : "";
        // The pick-up code model number is sent as text: 2 becomes "2".
        String sendCountry = "" + SPUtils.getIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL" + jobNumber);
        String deliveryEmpCode = ocrPage.deliveryEmpCode;

        ScanResultModel result = scanViewModel.createDetailedResult(
                null,
                scanCode,
                phone,
                ocrPage.nextStationCode,
                stationName,
                stationCode,
                shelf,
                threeDigitNumber,
                endCodeBrand,
                sendCountry,
                deliveryEmpCode,
                ocrPage.getDeliveryName()
        );
        addScanResult(result);
        if (isUploaded) {
            // Validation uses the page's station code and three-part code with the new result's
            // own timestamp.
            handleScanCode(scanCode, ocrPage.expressStationCode, ocrPage.theeCode, result.getDate());
        }
    }

    //重置待提交的运单
    private void clearAllCaches() {
        // Each cache is created if null and cleared otherwise. pendingTitles and pendingMessages
        // are reset together so they stay aligned.
        if (pendingTitles == null) {
            pendingTitles = new LinkedList<>();
        } else {
            pendingTitles.clear();
        }
        if (pendingMessages == null) {
            pendingMessages = new LinkedList<>();
        } else {
            pendingMessages.clear();
        }
        if (validateResults == null) {
            validateResults = new HashMap<>();
        } else {
            validateResults.clear();
        }
        if (scanRequests == null) {
            scanRequests = new ArrayList<>();
        } else {
            scanRequests.clear();
        }
        if (pendingItems == null) {
            pendingItems = new ArrayList<>();
        } else {
            pendingItems.clear();
        }
        if (failedModels == null) {
            failedModels = new ArrayList<>();
        } else {
            failedModels.clear();
        }
        if (cmpCodeList == null) {
            cmpCodeList = new ArrayList<>();
        } else {
            cmpCodeList.clear();
        }
        if (expressChangeItemMap == null) {
            expressChangeItemMap = new HashMap<>();
        } else {
            expressChangeItemMap.clear();
        }
    }

    //处理运单的校验结果 接受这个运单
    private void acceptValidatedBean(ValidateExpressBean bean) {
        commitValidatedBean(bean);
        notifyPhone(bean.waybillNo);
        showNextPending();
    }

    /**
     * Upload prompt for the queue head. Confirm polls it and uploads it through
     * uploadValidatedBean; cancel polls it and moves on.
     */
    private void showUploadConfirmDialog(String title, String message) {
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        deliveryDialogHelper = new ConfirmDialog(CustomeScanActivity.this);
        deliveryDialogHelper.build();
        //标题
        deliveryDialogHelper.setTitle(title);
        deliveryDialogHelper.setSubTitleWithColor(message, getResources().getColor(R.color.black));
        //确定按钮
        deliveryDialogHelper.setSureButton("确定上传", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pendingMessages.isEmpty()) {
                    String peek = pendingMessages.poll();
                    pendingTitles.poll();
                    uploadValidatedBean(validateResults.get(peek));
                }

            }
        });
        //取消按钮
        deliveryDialogHelper.setCancelButton("取消上传", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pendingMessages.isEmpty()) {
                    pendingMessages.poll();
                    pendingTitles.poll();
                }
                processNextPending();
            }
        });

        deliveryDialogHelper.setCancelable(false);
        deliveryDialogHelper.show();
    }

    /**
     * 添加批量运单
     *
     * @param items
     */
    private void deleteItems(ArrayList<AddressItemViewViewModel> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        // Each row is removed locally with its per-row server delete suppressed, then one request
        // deletes every waybill, with "unknown" as the brand code for rows that have none.
        isBatchUpdating = true;

        ArrayList<String> waybills = new ArrayList<>();
        ArrayList<String> companyCodes = new ArrayList<>();

        for (AddressItemViewViewModel item : items) {
            //移除本地的待提交的运单
            removeItem(item);

            // 添加运单号到列表
            waybills.add(item.scanCode);

            // 添加快递公司编码到列表
            String companyCode = TextUtils.isEmpty(item.expressCmpCode) ? "unknown" : item.expressCmpCode;
            companyCodes.add(companyCode);

            //移除网络上传队列的待提交的运单
            removeScanCode(item.scanCode);
        }
        isBatchUpdating = false;

        // 一次性验证所有运单
        deleteWaybills(waybills, companyCodes);
    }

    private void initRingerState() {
        playBeep = true;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // playBeep stays true only when the ringer mode is normal; silent or vibrate
        // turns it off.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
    }

    //处理运单的校验结果 拒绝这个运单
    private void handleRejectedBean(ValidateExpressBean bean) {
        // Plays the sound that matches the rejection code. A result matching none of them but
        // carrying yzd plays the yzd sound and replaces its message with the yzd text or a
        // default. The server message becomes the dialog title.
        int soundId;
        if (bean.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
            soundId = SoundPlayer.signedSound;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
            soundId = SoundPlayer.notCurrentOutletWaybillSound;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
            soundId = SoundPlayer.interceptSound;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.STATION_ERROR.getValidateCode()) {
            soundId = SoundPlayer.stationErrorSound;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.UNKNOWN_MESSAGE.getValidateCode()) {
            soundId = SoundPlayer.waybillExceptionSound;
            showTipDialog(soundId);
        } else {
            if (bean.yzdStatus == 1) {
                showTipDialog(SoundPlayer.arriveOnTimeSound);
                bean.message = TextUtils.isEmpty(bean.yzdMsg) ? "圆准达" : bean.yzdMsg;
            }
        }

        showMessageDialog(bean.message, bean.expressName + "：" + bean.waybillNo, bean.waybillNo);
    }

    /**
     * Notice for a queued message that has no bean. Confirm polls the head and moves on, and
     * cancel does nothing.
     */
    private void showClearConfirmDialog(String title, String message) {
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        deliveryDialogHelper = new ConfirmDialog(CustomeScanActivity.this);
        deliveryDialogHelper.build();
        //标题
        deliveryDialogHelper.setTitle(title);
        deliveryDialogHelper.setSubTitleWithColor(message, getResources().getColor(R.color.black));
        //确定按钮
        deliveryDialogHelper.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pendingMessages.isEmpty()) {
                    pendingMessages.poll();
                    pendingTitles.poll();
                }
                processNextPending();
            }
        });
        //取消按钮
        deliveryDialogHelper.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        deliveryDialogHelper.setCancelable(false);
        deliveryDialogHelper.show();
    }

    /**
     * After a 200 reply each uploaded waybill leaves storage and local tracking but stays in
     * addedScanCodes. The given list is then cleared and the page reloads from storage.
     */
    private void uploadScanRequests(ArrayList<ScanRequestEntity> list) {
        for (ScanRequestEntity entity : list) {
            removeScannedWaybill(entity.waybillNo, false);
        }
        list.clear();
        loadScanResults();
    }

    /***********************************************
     * 公共处理方法
     ************************************************/
    //是否存在可提交的运单
    private boolean hasAddressItems() {
        return adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0;
    }

    //处理运单的校验结果 提交时使用
    private void handleValidateBean(ValidateExpressBean bean) {

        // Synchronous handling of one validation result, tried in order. Unsupported and
        // arrive-blocked brands are dropped. Outside delivery scan mode, rejected codes (and yzd
        // items on station pages) are dropped with their sound, flagged sign and fast delivery
        // results go to handleValidatedBean, and flagged deliver and station results to
        // handleWaybillValidation. Delivery scan mode accepts anything left; other modes accept
        // NORMAL, UNKNOWN_EXPRESS and CURRENT_PLATFORM_NOT_LOGIN. Example: a NORMAL sign-page
        // result with codStatus 1 ends in showValidateResultDialog.
        if (bean == null) {
            showNextPending();
            return;
        }

        //接收校验结果
        if (bean.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
            //不是支持的运单
            resetWaybill(bean.waybillNo, true);
            // 校验失败，清除待处理状态
            resetScanFlags();
            //显示错误信息
            showMessageDialog(bean.message, bean.expressName + "：" + bean.waybillNo, bean.waybillNo);
        } else if (ocrPage.isArriveFlag
                && !TextUtils.isEmpty(bean.expressCode)
                && ExpressTypeEnum.YTO.getExpressCode().equals(bean.expressCode)) {
            //到件模式下运单是圆通，则阻断
            resetWaybill(bean.waybillNo, true);
            // 校验失败，清除待处理状态
            resetScanFlags();
            //显示错误信息
            String message = BaseApplication.getAppContext().getResources().getString(R.string.arrive_not_support_yto_note)
                    + "\n" + bean.expressName + "：" + bean.waybillNo;
            showMessageDialog("提示", message, bean.waybillNo);
        } else {
            if (!deliveryScanMode) {
                if (bean.code == WaybillNoValidateEnum.SIGNED.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.UNKNOWN_MESSAGE.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.REPEAT_STATION.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.STATION_ERROR.getValidateCode()
                        || (bean.yzdStatus == 1
                        && (ocrPage.isExpressStationFlag || ocrPage.isStationInFlag
                        || ocrPage.isStationDirectFlag))) {
                    resetWaybill(bean.waybillNo, true);
                    // 校验失败，清除待处理状态
                    resetScanFlags();
                    //处理运单的校验结果 拒绝这个运单
                    handleRejectedBean(bean);
                    return;
                } else if ((ocrPage.isSignModuleFlag() || ocrPage.isFastDeliveryFlag)
                        && (bean.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode()
                        || bean.codStatus == 1
                        || bean.freshStatus == 1
                        || bean.prePayStatus == 1
                        || bean.tipStatus == 1)) {
                    handleValidatedBean(bean);
                    return;
                } else if ((deliverOrArriveDeliver
                        || ocrPage.isExpressStationFlag
                        || ocrPage.isStationInFlag
                        || ocrPage.isStationDirectFlag
                        || ocrPage.isNoCarScanWaybillFlag)
                        && (bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                        || bean.codStatus == 1
                        || bean.freshStatus == 1
                        || bean.prePayStatus == 1
                        || bean.tipStatus == 1
                        || bean.yzdStatus == 1)) {
                    handleWaybillValidation(bean);
                    return;
                }
            }

            if (deliveryScanMode) {
                acceptValidatedBean(bean);
                return;
            }
            if (bean.code == WaybillNoValidateEnum.NORMAL.getValidateCode()
                    || bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()
                    || bean.code == WaybillNoValidateEnum.CURRENT_PLATFORM_NOT_LOGIN.getValidateCode()) {
                acceptValidatedBean(bean);

            } else {
                //不是支持的运单
                resetWaybill(bean.waybillNo, true);
                // 校验失败，清除待处理状态
                resetScanFlags();
                //显示错误信息
                showMessageDialog("提示", bean.message, bean.waybillNo);
            }
        }
    }

    /**
     * Saves the chosen delivery person, plays a notice while no rows are listed, updates station
     * data on station pages, and re-arms scanning.
     */
    private void onScanSuccess(String deliveryName, String empCode) {
        //保存派件员
        scanViewModel.saveDeliveryPerson(deliveryName, empCode);
        //没有待提交的运单时，进行声音提示
        if (this.addressItems != null && this.addressItems.size() == 0) {
            showTipDialog(SoundPlayer.changedDeliverySound);
        }
        //配置网点人员信息
        configureExpressStationEmp(empCode);
        //显示下一个可提交的运单
        showNextPending();
    }

    //查询短信发送状态
    private void requestSmsSendStatus(ArrayList<String> waybills) {
        // Skipped for a null or empty list; otherwise all waybills go in one query.
        if (waybills != null && waybills.size() > 0) {
            SmsSendStatusEntity entity = new SmsSendStatusEntity("31", waybills);
            scanViewModel.querySmsStatus(new Gson().toJson(entity));
        }
    }

    //处理下一个可提交的运单
    private void processNextPending() {
        // Shows the dialog for the queue head without removing it; the dialog's buttons poll it. A
        // head with a bean gets the dispatched or the upload prompt, and one without a bean the
        // plain notice. An empty queue with no per-row validations outstanding ends the batch and
        // uploads scanRequests.
        if (!pendingMessages.isEmpty()) {
            String message = pendingMessages.peek();
            if (validateResults.containsKey(message)) {
                ValidateExpressBean bean = validateResults.get(message);
                if (bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                    //已做派件的对话框
                    showDispatchedDialog(pendingTitles.peek(), pendingMessages.peek());
                } else {
                    //提示是否上传的对话框
                    showUploadConfirmDialog(pendingTitles.peek(), pendingMessages.peek());
                }
            } else {
                showClearConfirmDialog(pendingTitles.peek(), pendingMessages.peek());
            }
        } else {
            if (deliverCount == 0) {
                deliveryScan = false;
                uploadInBatches(scanRequests);
            }
        }
    }

    /**
     * Builds the stored result and the row for the bean, then decides its upload in
     * handleScanValidation.
     */
    private void commitValidatedBean(ValidateExpressBean bean) {
        if (bean != null) {
            handleScanValidation(bean, createScanResult(bean));
        }
    }

    /**
     * Marks a code as removed and takes it out of pendingWaybills.
     */
    private void removeScanCode(String scanCode) {
        if (pendingWaybills != null && pendingWaybills.contains(scanCode)) {
            pendingWaybills.remove(scanCode);
        }
        addUniqueWaybill(removedScanCodes, scanCode);
    }

    /**
     * Warns before the station changes while rows are listed; confirm opens the station picker.
     */
    private void showClearDialog(String title, String subTitle) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(CustomeScanActivity.this);
        mConfirmDialog.build();
        //标题
        mConfirmDialog.setTitle(title);
        mConfirmDialog.setSubTitleWithColor(subTitle, getResources().getColor(R.color.black));
        //确定按钮
        mConfirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectStationActivity();
            }
        });
        //取消按钮
        mConfirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();
    }

    //根据短信发送状态刷新列表
    private void updateSmsSendStatus(ArrayList<SmsSendStatusBean> statusList) {
        // Matches each status to its row case-insensitively, then saves the status text and
        // redraws the row.
        if (addressItems != null && addressItems.size() > 0 && statusList != null && statusList.size() > 0) {
            for (SmsSendStatusBean bean : statusList) {
                for (AddressItemViewViewModel item : this.addressItems) {
                    if (item.scanCode.equalsIgnoreCase(bean.waybillNo)) {
                        item.msgStatus = SmsStatusUtils.toStatusText(bean.sendStatus);
                        saveSmsStatus(item.scanCode, item.msgStatus);
                        refreshAddressItem(item);
                    }
                }
            }
        }
    }

    // 扣除已记录的时长后，进入校验流程
    private void scheduleValidateFromPending() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = this.scanTimestamp;
        long elapsed;
        if (startTime > 0L) {
            // Subtracts the duration recorded in countById under the start time from the
            // wall-clock time since that start. For example, start 10000, now 13000 and recorded
            // 500 give 2500 ms. The entry and scanTimestamp are then cleared, so the same start
            // is never counted twice.
            elapsed = currentTimeMillis - startTime - countById.get(startTime).intValue();
            countById.remove(this.scanTimestamp);
            this.scanTimestamp = 0L;
        } else {
            elapsed = 0L;
        }
        scheduleCameraReset(elapsed);
    }

    /**
     * Updates the stored result with the bean and any phone waiting in ocrResultMap, which is
     * removed once used, then refreshes the row. Returns the result, or null for a null bean or a
     * failed update.
     */
    private ScanResultModel createScanResult(ValidateExpressBean bean) {
        if (bean != null) {
            String phone = getCachedPhone(bean.waybillNo);
            ScanResultModel result = scanViewModel.updateExpressInfo(bean, phone, ocrPage.nextStationCode);
            if (result != null) {
                if (!TextUtils.isEmpty(phone)) {
                    ocrResultMap.remove(bean.waybillNo);
                }
                updateListItem(result, false);
            }
            return result;
        }
        return null;
    }

    /**
     * First step after a new scan is accepted: sound, row and validation request. With
     * asynchronous validation, scanning re-arms right away instead of after the reply.
     */
    private void onValidateReceive(String scanCode) {
        if (addressItems == null) {
            addressItems = new ArrayList<>();
        }
        //重置上传状态，触发上传按钮文案刷新
        refreshUploadState();

        //记录运单的扫描记录
        recordScan(scanCode, true);

        // 如果有异步验证，显示下一个待提交
        if (asyncValidate) {
            showNextPending();
        }
    }

    /**
     * Warns before the signer changes while rows are listed; confirm opens the signer picker.
     */
    private void showResetDialog(String title, String subTitle) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(CustomeScanActivity.this);
        mConfirmDialog.build();
        //标题
        mConfirmDialog.setTitle(title);
        mConfirmDialog.setSubTitleWithColor(subTitle, getResources().getColor(R.color.black));
        //确定按钮
        mConfirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectSignerActivity();
            }
        });
        //取消按钮
        mConfirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();

    }

    /**
     * Dispatched prompt in the upload confirmation chain. Its confirm button queues the current
     * item's request and moves on; its cancel button moves on without it.
     */
    private void showDispatchedDialog(ArrayList<ScanRequestEntity> signList) {
        ConfirmDialog oldDialog = alertDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
            alertDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle("\u5df2\u505a\u6d3e\u4ef6");
        confirmDialog.setSubTitleWithColor(pendingWaybillList.get(currentWaybillIndex), this.getResources().getColor(R.color.black));
        confirmDialog.setSubTitleSize(this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        alertDialog = confirmDialog;

        ConfirmDialog dialog = alertDialog;
        dialog.setSureButton("\u518d\u6b21\u6d3e\u4ef6", BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currenteModuleCode = ExpressUtils.getOptType(ocrPage.currentModuleName);
                AddressItemViewViewModel waybillModel = addressItemMap.get(pendingWaybillList.get(currentWaybillIndex));
                if (waybillModel != null) {
                    addScanRequest(currenteModuleCode,
                            waybillModel,
                            ocrPage.isStationOutFlag || ocrPage.isStationInFlag,
                            signList,
                            currenteModuleCode);
                    checkNextWaybill(scanCount, signList, pendingWaybillList);
                }
            }
        });

        dialog.setCancelButton("\u53d6\u6d88", BaseApplication.getAppContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNextWaybill(scanCount, signList, pendingWaybillList);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Turns Bluetooth on without asking when it is off, then opens the device picker. A device
     * without a Bluetooth adapter only gets a toast.
     */
    private void enableBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "\u672c\u673a\u6ca1\u6709\u627e\u5230\u84dd\u7259\u786c\u4ef6\u6216\u9a71\u52a8\uff01");
            return;
        }
        if (!mBluetoothAdapter.isEnabled())
            mBluetoothAdapter.enable();

        showBluetoothDeviceDialog();
    }

    /**
     * Asynchronous path for a valid result: storage and the row are updated with no prompt.
     */
    private void handleValidateResult(ValidateExpressBean bean) {
        if (bean != null) {
            String phoneNo = getCachedPhone(bean.waybillNo);
            ScanResultModel waybillModel = scanViewModel.updateExpressInfo(bean, phoneNo, ocrPage.nextStationCode);
            if (waybillModel != null) {
                if (!TextUtils.isEmpty(phoneNo)) {
                    ocrResultMap.remove(bean.waybillNo);
                }
                // The waybill info is queried only outside delivery scan mode, and only for
                // NORMAL or DISPATCHED validation codes.
                if (!deliveryScanMode && (bean.code == WaybillNoValidateEnum.NORMAL.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode())) {
                    queryWaybillInfo(bean.waybillNo, bean.expressCode);
                }
                updateListItem(waybillModel, false);
            }

        }
    }

    private void removeScanRecord(String waybillNo) {
        if (!TextUtils.isEmpty(waybillNo)) {
            scanViewModel.removeScanResult(waybillNo);
        }

    }

    /**
     * Warns before the delivery person changes while rows are listed; confirm opens the picker.
     */
    private void showDeliveryPersonDialog(String title, String deliveryPersonStr) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(title);
        confirmDialog.setSubTitleWithColor(deliveryPersonStr, this.getResources().getColor(R.color.black));
        confirmDialog.setSureButton("\u786e\u5b9a", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectDeliveryPersonActivity();
            }
        });

        confirmDialog.setCancelButton("\u53d6\u6d88", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Plain confirm in the upload chain. Confirm queues the current item and moves on; the cancel
     * listener does nothing.
     */
    private void showOverTimeDialog(ArrayList<ScanRequestEntity> signList) {
        ConfirmDialog oldDialog = alertDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
            alertDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
        confirmDialog.setSubTitleWithColor(pendingWaybillList.get(currentWaybillIndex), this.getResources().getColor(R.color.black));
        confirmDialog.setSubTitleSize(this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        alertDialog = confirmDialog;
        ConfirmDialog dialog = alertDialog;
        dialog.setSureButton("\u786e\u5b9a", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currenteModuleCode = ExpressUtils.getOptType(ocrPage.currentModuleName);
                AddressItemViewViewModel waybill = addressItemMap.get(pendingWaybillList.get(currentWaybillIndex));
                if (waybill != null) {
                    addScanRequest(currenteModuleCode,
                            waybill,
                            ocrPage.isStationOutFlag || ocrPage.isStationInFlag,
                            signList,
                            currenteModuleCode);
                    checkNextWaybill(scanCount, signList, pendingWaybillList);
                }
            }
        });

        dialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Opens the delivery person picker; onActivityResult handles its reply as request 107.
     */
    private void startSelectDeliveryPersonActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectDeliveryPersonActivity"));
        startActivityForResult(intent, 107);
    }

    private void applyValidateBean(ValidateExpressBean bean) {
        if (bean != null) {
            // A lastScanIndex of -1 is the "no previous scan" value set at construction. Any other
            // value routes the result to handleValidateResult.
            if (lastScanIndex != -1) {
                handleValidateResult(bean);
            } else {
                String phoneNo = getCachedPhone(bean.waybillNo);
                ScanResultModel waybillModel = scanViewModel.updateExpressInfo(bean, phoneNo, ocrPage.nextStationCode);
                if (waybillModel != null) {
                    if (!TextUtils.isEmpty(phoneNo)) {
                        ocrResultMap.remove(bean.waybillNo);
                    }
                    updateListItem(waybillModel, false);
                    handleScanValidation(bean, waybillModel);
                }
            }

        }
    }

    private void queryDeliveryPerson(String empCode) {
        scanViewModel.queryEmployee(empCode);
    }

    private void showNextStationDialog(String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(title);
        confirmDialog.setSubTitleWithColor(message, this.getResources().getColor(R.color.black));
        confirmDialog.setSureButton("\u786e\u5b9a", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectNextStationActivity();
            }
        });

        confirmDialog.setCancelButton("\u53d6\u6d88", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();

    }

    /**
     * Opens the signer picker; its reply (request 104) sets the signer and saves it as the last
     * one chosen.
     */
    private void startSelectSignerActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectExpressSignerActivity"));
        startActivityForResult(intent, 104);
    }

    /**
     * Returns the phone kept for this waybill, or an empty string when none is kept.
     */
    private String getCachedPhone(String waybillNo) {
        StringBuilder builder = new StringBuilder();
        if (ocrResultMap != null && ocrResultMap.containsKey(waybillNo)) {
            builder.append(ocrResultMap.get(waybillNo));
        }
        return builder.toString();
    }

    /**
     * An empty waybill or status is not saved.
     */
    private void saveSmsStatus(String wayBillNo, String smsStatus) {
        if (!TextUtils.isEmpty(wayBillNo) && !TextUtils.isEmpty(smsStatus)) {
            scanViewModel.saveSmsStatus(wayBillNo, smsStatus);
        }
    }

    /**
     * Opens the next-station picker; its reply is request 109.
     */
    private void startSelectNextStationActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectExpressNextStationActivity"));
        startActivityForResult(intent, 109);
    }

    /**
     * Express-station and station-in pages query station info for the employee, and station-direct
     * pages query the station list. Both serialise stationDirectRequest.
     */
    private void queryStationData(String empCode) {
        if (ocrPage.isExpressStationFlag || ocrPage.isStationInFlag) {
            Gson gson = new Gson();
            String request = gson.toJson(stationDirectRequest);
            viewModel.queryStationInfo(request, empCode);
        }

        if (ocrPage.isStationDirectFlag) {
            Gson gson = new Gson();
            String request = gson.toJson(stationDirectRequest);
            viewModel.queryExpressStations(request);
        }

    }

    /**
     * Saves a phone for a waybill. If a stored result exists it is updated and its row redrawn;
     * otherwise the phone is kept in ocrResultMap until the result is created. A phone already
     * kept for that waybill is not replaced.
     */
    private void updatePhoneNum(String waybillNo, String phoneNo) {
        LogUtils.logInfo("CustomeScanActivity", "updatePhone:updateLocalPhoneNum()");
        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(phoneNo)) {
            ScanResultModel waybillModel = scanViewModel.saveReceivePhone(waybillNo, phoneNo);
            if (waybillModel != null) {
                updateListItem(waybillModel, false);
            } else {
                if (ocrResultMap == null) {
                    ocrResultMap = new HashMap<>();
                }
                if (!ocrResultMap.containsKey(waybillNo)) {
                    ocrResultMap.put(waybillNo, phoneNo);
                }
            }
        }
    }

    /**
     * Opens the station picker only when the page has station data configured; its reply is
     * request 110.
     */
    private void startSelectStationActivity() {
        if (ocrPage.mIsconfigureExpressStationFlag) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectExpressStationActivity"));
            intent.putExtra("MODULE_NAME", ocrPage.currentModuleName);
            intent.putExtra("JOB_NUMBER", ocrPage.deliveryEmpCode);
            startActivityForResult(intent, 110);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "\u6682\u65e0\u9a7f\u7ad9\u6570\u636e\uff0c\u8bf7\u5728\u7ba1\u7406\u540e\u53f0\u914d\u7f6e\u540e\u91cd\u8bd5!");
        }
    }

    /**
     * Used while a scan is busy: a code not seen before is tracked and listed but not validated.
     */
    private void addScannedWaybill(String waybillNo) {
        if (blockedWaybills != null && !blockedWaybills.contains(waybillNo)) {
            if (addedScanCodes != null && !addedScanCodes.contains(waybillNo)) {
                addedScanCodes.add(waybillNo);
                recordScan(waybillNo, false);
            }
        }
    }

    private void updateWaybillNo(String newWaybillNo, String oldWaybillNo) {
        scanViewModel.updateWaybillNo(newWaybillNo, oldWaybillNo);
    }

    // Uploads the requests in chunks of 40; only the last chunk reports completion
    private void uploadInBatches(ArrayList<ScanRequestEntity> scanCodeList) {
        if (scanCodeList != null && scanCodeList.size() > 0) {
            // Example: 95 requests go as 40, 40 and 15, and only the third is flagged as last. 40
            // or fewer go as one last batch.
            if (scanCodeList.size() <= 40) {
                uploadScanData(scanCodeList, true);
            } else {
                ArrayList<ScanRequestEntity> uploadList = new ArrayList<>();
                int totalCount = scanCodeList.size();
                for (int index = 0; index < totalCount; index++) {
                    uploadList.add(scanCodeList.get(index));
                    int curIndex = index + 1;

                    if ((curIndex) % 40 == 0
                            || index == totalCount - 1) {
                        boolean sendSuccessState = index == totalCount - 1;
                        uploadScanData(uploadList, sendSuccessState);
                        uploadList = new ArrayList<>();
                    }
                }
            }
        }
    }

    private void playBeepSound() {
        scanViewModel.playBeep();
    }

    /**
     * Handles a camera repeat of a known code. A code other than the current waybill becomes
     * current with its phone and brand cleared. The first read of a code after a different one
     * re-arms scanning after the repeat sound's length; the same code read twice in a row goes
     * through showNextPending. With OCR on and no phone yet, both paths fall through to phone
     * capture.
     */
    private void handleScanResult(String scanWaybill) {
        if (TextUtils.isEmpty(scanWaybill)) {
            showNextPending();
            return;
        }

        isUploading = false;

        if (!scanWaybill.equals(ocrPage.getCurrentWaybill())) {
            ocrPage.setCurrentWaybill(scanWaybill);
            ocrPage.setCurrentPhone("");
            ocrPage.setCurrentExpress("");
        }

        if (!scanWaybill.equals(ocrPage.mLastScanWaybill)) {
            ocrPage.mLastScanWaybill = scanWaybill;
            if (captureHandler == null || !isScanAlways) {
                return;
            }
            // The repeat toast plays only when over a second has passed since the code's first
            // read, so one physical scan seen twice stays quiet.
            if (scanWaybill.equals(ocrPage.getCurrentWaybill()) && System.currentTimeMillis() - reservedTimestamp > 1000L) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "\u91cd\u590d\u626b\u63cf\uff01");
                playVoice(SoundPlayer.repeatScanSound);
            }
            // The preview is re-armed unless the OCR switch is on with no phone captured. Only
            // that case reaches enableAutoScan at the end.
            if (!ocrSwitchOn || !TextUtils.isEmpty(ocrPage.getCurrentPhone())) {
                // restart the preview once the repeat-scan sound has finished
                captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
                        soundPlayer.soundDurations.get(SoundPlayer.repeatScanSound).intValue());
                return;
            }
        } else if (!ocrSwitchOn || !TextUtils.isEmpty(ocrPage.getCurrentPhone())) {
            showNextPending();
            return;
        }
        enableAutoScan();
    }

    /**
     * Queues and uploads one request for a photo-signed waybill, stamped with the current time. It
     * uses the injected waybillModel when present, else the stored result, else a bare request
     * with only the waybill, file URL and time.
     */
    private void addPhotoScanRequest(String waybillNo, String fileUrl) {
        String scanTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        if (waybillModel != null) {
            waybillModel.dateTime = scanTime;
            waybillModel.fileUrl = fileUrl;
            addScanRequest(ExpressUtils.getOptType(ocrPage.currentModuleName),
                    waybillModel,
                    ocrPage.isStationOutFlag || ocrPage.isStationInFlag,
                    scanRequests,
                    "31");

        } else {
            ScanResultModel waybillModel = scanViewModel.findScanResult(waybillNo);

            if (waybillModel != null) {
                AddressItemViewViewModel itemViewModel = new AddressItemViewViewModel(waybillModel);
                itemViewModel.dateTime = scanTime;
                itemViewModel.fileUrl = fileUrl;
                if (ocrPage.isStationOutFlag || ocrPage.isStationInFlag) {
                    scanRequests.add(new StationScanRequestEntity(this.waybillModel, ExpressUtils.getOptType(ocrPage.currentModuleName), ocrPage.getSignName()));
                } else if (ocrPage.isStationDirectFlag) {
                    scanRequests.add(new StationDirectScanRequestEntity(this.waybillModel));
                } else {
                    scanRequests.add(new ScanRequestEntity(itemViewModel,
                            ocrPage.nextStationCode,
                            "31",
                            ocrPage.getSignName(),
                            ocrPage.getDeliveryName(),
                            ocrPage.deliveryEmpCode,
                            ocrPage.getExpressStationName(),
                            ocrPage.expressStationCode));
                }
            } else {
                if (ocrPage.isStationOutFlag || ocrPage.isStationInFlag) {
                    scanRequests.add(new StationScanRequestEntity(this.waybillModel, ExpressUtils.getOptType(ocrPage.currentModuleName), ocrPage.getSignName()));
                } else if (ocrPage.isStationDirectFlag) {
                    scanRequests.add(new StationDirectScanRequestEntity(this.waybillModel));
                } else {
                    scanRequests.add(new ScanRequestEntity(waybillNo,
                            "",
                            fileUrl,
                            scanTime,
                            "",
                            ocrPage.nextStationCode,
                            "31",
                            ocrPage.getSignName(),
                            ocrPage.getDeliveryName(),
                            ocrPage.deliveryEmpCode,
                            ocrPage.getExpressStationName(),
                            ocrPage.expressStationCode));
                }
            }
        }

        // Uploads all of scanRequests, so requests queued earlier go with it.
        uploadInBatches(scanRequests);
    }

    /**
     * 一键杀死所有资源
     */
    private void clearState() {
        // 注销广播接收器
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }

        // 清理蓝牙适配器
        if (btDevAdapter != null) {
            btDevAdapter.release();
            btDevAdapter.clear();
        }

        // 清理其他资源...
        cabinetRequest = null;
        if (ocrResultMap != null) {
            ocrResultMap.clear();
            ocrResultMap = null;
        }

        // 关闭对话框
        if (bluetoothDialog != null) {
            bluetoothDialog.dismiss();
            bluetoothDialog = null;
        }
        bluetoothView = null;
        // 清理其他资源...
        stationDirectRequest = null;
        if (countById != null) {
            countById.clear();
            countById = null;
        }
        if (scannedWaybills != null) {
            scannedWaybills.clear();
            scannedWaybills = null;
        }
        if (autoUploadedNos != null) {
            autoUploadedNos.clear();
            autoUploadedNos = null;
        }
        if (pendingWaybills != null) {
            pendingWaybills.clear();
            pendingWaybills = null;
        }
        if (editPhoneDialog != null) {
            editPhoneDialog.dismiss();
            editPhoneDialog = null;
        }

        addressItem = null;
        waybillModel = null;

        fastDeliveryItem = null;
        if (moduleActivityMap != null) {
            moduleActivityMap.clear();
            moduleActivityMap = null;
        }
        if (expressChangeItemMap != null) {
            expressChangeItemMap.clear();
            expressChangeItemMap = null;
        }
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        // 清理队列
        if (pendingTitles != null) {
            pendingTitles.clear();
            pendingTitles = null;
        }
        if (pendingMessages != null) {
            pendingMessages.clear();
            pendingMessages = null;
        }

        if (cmpCodeList != null) {
            cmpCodeList.clear();
            cmpCodeList = null;
        }
        if (validateResults != null) {
            validateResults.clear();
            validateResults = null;
        }
        // 清理Handler
        if (captureHandler != null) {
            captureHandler.removeCallbacksAndMessages(null);
        }
        // 清理视图引用
        if (bluetoothDeviceDialog != null) {
            bluetoothDeviceDialog.dismiss();
            bluetoothDeviceDialog = null;
        }
        recyclerView = null;
        bluetoothLayout = null;
        bluetoothDialogView = null;

        // 清理对话框
        if (waybillInputDialog != null) {
            waybillInputDialog.dismiss();
            waybillInputDialog = null;
        }

        // 清理扫描结果列表
        if (scanResultList != null) {
            scanResultList.clear();
            scanResultList = null;
        }

        if (failedModels != null) {
            failedModels.clear();
            failedModels = null;
        }

        // 清理对话框
        if (editWaybillDialog != null) {
            editWaybillDialog.dismiss();
            editWaybillDialog = null;
        }

        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }


        // 清理对话框
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        // 清理地址项目映射
        if (addressItemMap != null) {
            addressItemMap.clear();
            addressItemMap = null;
        }

        // 清理列表
        if (pendingWaybillList != null) {
            pendingWaybillList.clear();
            pendingWaybillList = null;
        }

        if (scanRequests != null) {
            scanRequests.clear();
            scanRequests = null;
        }

        if (pendingItems != null) {
            pendingItems.clear();
            pendingItems = null;
        }

        if (addressItemBuffer != null) {
            addressItemBuffer.clear();
            addressItemBuffer = null;
        }

        if (expressTypes != null) {
            expressTypes.clear();
            expressTypes = null;
        }

        if (expressNameList != null) {
            expressNameList.clear();
            expressNameList = null;
        }

        // 释放音频资源
        if (soundPlayer != null) {
            if (soundPlayer.soundDurations != null) {
                soundPlayer.soundDurations.clear();
            }
            soundPlayer.release();
            soundPlayer = null;
        }

        // 清理当前地址列表
        if (addressItems != null) {
            addressItems.clear();
            addressItems = null;
        }

        // 清理适配器
        if (adapter != null) {
            if (adapter.getItems() != null) {
                adapter.getItems().clear();
            }
            adapter = null;
        }

        if (blockedWaybills != null) {
            blockedWaybills.clear();
            blockedWaybills = null;
        }
        if (addedScanCodes != null) {
            addedScanCodes.clear();
            addedScanCodes = null;
        }


        // 移除所有待处理的消息
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (executor != null) {
            executor.shutdown();
        }
        // Puts back the music volume that onCreate saved.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                originalVolume, AudioManager.FLAG_PLAY_SOUND);
        ExpressUtils.releaseMediaPlayer();
        // 完全清除ViewModel
        if (scanViewModel != null) {
            scanViewModel.detachUI();
            // 清理ViewModel的所有引用
            scanViewModel.clearReferences();
            scanViewModel = null;
        }


        // Each key matches one observed in observeLiveData, including the tab-prefixed ones, so
        // currentScanTabName must still hold the same value here.
        LiveDataBus.get().
                unregister("expressList", this);

        LiveDataBus.get().
                unregister("deliveryPerson", this);

        LiveDataBus.get().
                unregister("SmsSendStatus", this);

        LiveDataBus.get().
                unregister(currentScanTabName + "uploadPicSuccess", this);

        LiveDataBus.get().
                unregister(currentScanTabName + "_EditPhone", this);

        LiveDataBus.get().
                unregister("oss_upload_pic_token", this);


        LiveDataBus.get().
                unregister(currentScanTabName + "createCabinetOrderSuccess", this);

        LiveDataBus.get().
                unregister(currentScanTabName + "_createNoCarOrderSuccess", this);

        LiveDataBus.get().
                unregister(currentScanTabName + "delSubItem", this);
    }

    /**
     * 处理派件员条码
     * @param barcode  扫描的条码
     * @return true表示已处理，false表示未处理
     */
    private boolean handleDeliveryEmpBarcode(String barcode) {
        if (ocrPage == null || !isEmpBarcode(barcode)) {
            return false;
        }
        if (!ocrPage.isDeliverOrArriDeliver && !ocrPage.isStationInFlag && !ocrPage.isStationDirectFlag) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请在派件/到派合一/驿站直送/入库扫描模块扫描业务员条码!");
        } else {
            if (isAssignEnabled) {
                // 判断扫描的员工编码,与传过来的是否一致,如果是则提示已经是当前指派人
                if (TextUtils.isEmpty(ocrPage.deliveryEmpCode) || !barcode.contains(ocrPage.deliveryEmpCode)) {
                    // 防止重复调用接口
                    if (!isUploading) {
                        isUploading = true;
                        // Strips the prefix: "EMP_BARCODE1024" gives "1024".
                        String empCode = barcode.replace("EMP_BARCODE", "");
                        // 与上次扫描的员工码相同时不再重复查询
                        if (!TextUtils.isEmpty(lastScanCode) && lastScanCode.equalsIgnoreCase(empCode)) {
                            if (lastScanCode.equalsIgnoreCase(empCode)) {
                                ToastUtils.showToast(BaseApplication.getAppContext(), "已是当前指派人!");
                                showNextPending();
                            }
                        } else {
                            lastScanCode = empCode;
                            queryDeliveryPerson(empCode);
                        }
                    }
                    // Returns true once the lookup has started or the repeat was reported, so the
                    // caller does not treat the code as a waybill.
                    return true;
                }
                ToastUtils.showToast(BaseApplication.getAppContext(), "已是当前指派人!");
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.no_apponit_permission_note));
            }
        }
        // Every refusal re-arms scanning and still consumes the code.
        showNextPending();
        return true;
    }

    /**
     * 重新处理已缓存的扫描结果
     */
    private void replayScanResults() {
        // Validates again the stored results that loadScanResults marked, then queries info for
        // the failed ones; with nothing to validate it only plays the accepted sound.
        if (scanResultList != null && scanResultList.size() > 0) {
            for (ScanResultModel model : scanResultList) {
                handleScanCode(model.getExpressScanNo(), model.stationCode, model.threeCode, model.getDate());
            }
        } else {
            refreshUploadState();
        }
        if (!skipFailedModels) {
            if (failedModels != null && failedModels.size() > 0) {
                for (ScanResultModel model : failedModels) {
                    if (model != null) {
                        queryWaybillInfo(model.getExpressScanNo(), model.getExpressCmpCode());
                    }
                }
            }
        }
        isFirstLoad = false;
    }

    /**
     * 统一处理扫码逻辑
     * @param waybillNo 运单号
     */
    private void handleWaybillScan(String waybillNo) {

        // Manual entry path for one code. Employee codes are handled separately, known codes are
        // skipped silently, and new ones are listed, validated and made current.
        if (TextUtils.isEmpty(waybillNo)) {
            return;
        }

        // 员工条码单独处理
        if (handleDeliveryEmpBarcode(waybillNo)) {
            return;
        }

        if (!blockedWaybills.contains(waybillNo) && !addedScanCodes.contains(waybillNo)) {
            addedScanCodes.add(waybillNo);
            recordScan(waybillNo, true);

            if (ocrPage != null) {
                ocrPage.setCurrentPhone("");
                ocrPage.setCurrentExpress("");
                ocrPage.setCurrentWaybill(waybillNo);
            }
        }
    }

    /**
     * 开启下一次扫码
     */
    private void restartPhoneScan() {
        // Prompts for the phone and re-arms the camera after 1000 ms, longer than the 500 and 200
        // ms restarts used elsewhere.
        if (captureHandler != null && isScanAlways) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请扫描手机号!");
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);
        }
    }

    /**
     * 是否是员工码
     */
    private boolean isEmpBarcode(String barcode) {
        // Employee badges are codes that start with the EMP_BARCODE prefix.
        return !TextUtils.isEmpty(barcode) && barcode.startsWith("EMP_BARCODE");
    }

    /**
     * 跳到下一次继续使用
     */
    private void showNextPending() {

        // With no scan being timed, this re-arms after 500 ms and clears the busy flag when
        // continuous scanning is on.
        if (scanTimestamp == 0) {
            if (isScanAlways) {
                isUploading = false;
                scheduleRestartPreview();
            }
            return;
        }


        // Time since the scan minus its recorded response time: start 10000, now 12000 and
        // response 800 give 1200, which is not negative, so scheduleCameraReset re-arms after 200
        // ms.
        long systemCurrentTime = System.currentTimeMillis();
        long responseTime = countById != null && countById.get(scanTimestamp) != null ? countById.get(scanTimestamp) : 0;

        long diffTime = systemCurrentTime - scanTimestamp - responseTime;

        scanTimestamp = 0;
        scheduleCameraReset(diffTime);
    }

    /**
     * EventBus subscriber for row checks; only this module's events count, and only while the page
     * is in front.
     */
    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        if (entity != null && entity.mModuleName.equals(ocrPage.currentModuleName) && isPageVisible) {
            LogUtils.logInfo("CustomeScanActivity", "subItemCheckOrUncheck :" + entity.isCheck);
            updatePageIndex(entity.isCheck);
        }
    }

    /**
     * 校验条码字符及长度是否不合法
     */
    private boolean isInvalidCode(String scanCode) {
        // Empty input counts as valid here. With minCodeLength 8 and maxCodeLength 50, lengths 9 to 50
        // pass: an 8-character code is rejected, and so is a 51-character one.
        return !TextUtils.isEmpty(scanCode) && (!InputValidator.checkIsOnlyHasNumAndChar(scanCode)
                || scanCode.length() <= minCodeLength
                || scanCode.length() > maxCodeLength);
    }

    /**
     * 重置扫描计数
     */
    private void resetScanFlags() {
        // Leaves phone OCR mode and zeroes both OCR counters.
        if (AppFlags.isDebug) {
            AppFlags.isDebug = false;
        }
        failCount = 0;
        pendingCount = 0;
    }

    /**
     * 打开无车派送订单页面
     *
     * @param waybillNo
     */
    private void openNoCarDeliveryOrder(String waybillNo) {
        // Drops the valid rows from storage, opens the order screen with a copy of the current
        // rows and the new order id, then closes this page.
        removeDeliverableItems();

        ArrayList<AddressItemViewViewModel> data = new ArrayList<>();
        data.addAll(adapter.getItems());
        ShowNoCarDeliveryOrderActivity.start(this, data, true, waybillNo);
        finish();
    }

    /**
     * 重置运单上传按钮
     */
    private void resetUploadButton() {
        // Resets the checked count and the upload button labels after a reload.
        uploadedCount = 0;
        if (ocrPage != null) {
            ocrPage.setUploadBtnName("全部上传");
            ocrPage.setPageTitle("待上传");
            ocrPage.setPageNum("0");
            ocrPage.setShowOrHideUploadBtn(false);
        }

        updateAddressList(addressItems);
    }

    /**
     * 处理驿站直送站员工
     */
    private void configureExpressStationEmp(String empCode) {
        // Station-in and station-direct pages only: the new employee code goes into
        // stationDirectRequest, station data is reloaded for it, and a notice shows while rows are
        // listed.
        if (!TextUtils.isEmpty(empCode) && (ocrPage.isStationInFlag || ocrPage.isStationDirectFlag)) {
            stationDirectRequest.empCode = empCode;
            ocrPage.mIsconfigureExpressStationFlag = false;
            queryStationData(empCode);
            if (addressItems != null && addressItems.size() > 0) {
                showSwitchCourierDialog();
            }
        }
    }

    /**
     * 延迟重新开启预览
     */
    private void scheduleRestartPreview() {
        // Does nothing without a decode handler or with continuous scanning off.
        if (captureHandler != null && isScanAlways) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 500);
        }
    }

    /**
     * 根据单号移除列表中的数据
     *
     * @param scanNo
     */
    private void removeScanItem(String scanNo) {
        if (!TextUtils.isEmpty(scanNo)) {
            if (adapter != null) {
                // position counts the rows before the match and is passed to notifyItemRemoved. A
                // removal that leaves rows hides the sheet, and updateBottomLayout then sizes it
                // again.
                int position = 0;
                List<AddressItemViewViewModel> items = adapter.getItems();
                if (items != null) {
                    Iterator<AddressItemViewViewModel> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        AddressItemViewViewModel item = iterator.next();
                        if (item.scanCode.equals(scanNo)) {
                            iterator.remove();
                            break;
                        }
                        position++;
                    }
                }

                addressItems = adapter.getItems();
                if (addressItems != null && addressItems.size() == 0) {
                    showEmptyView();
                } else {
                    hideBottomLayout();
                    adapter.notifyItemRemoved(position);
                }


                updateAddressList(addressItems);
                updateBottomLayout(addressItems);

            }
        }
    }

    /**
     * 短延迟重新开启预览
     */
    private void scheduleRestartPreviewFast() {
        if (captureHandler != null && isScanAlways) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 200);
        }
    }

    /**
     * 去除换行符和制表符
     */
    private String removeLineBreaks(@NonNull String scanCode) {
        // Example: "AB123\r\n" becomes "AB123".
        return scanCode.replaceAll("\n", "").replaceAll("\t", "").replaceAll("\r", "");
    }

    private void initListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            // A pull-to-refresh reloads from storage with lastScanIndex -1, so the buffered
            // delivered-list rows are appended again.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                lastScanIndex = -1;
                isScanning = true;
                loadScanResults();
            }
        });

        binding.qrcodeFlashlight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                flashlightOn = !flashlightOn;

                if(flashlightOn) {
                    binding.qrcodeFlashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_glim_on));
                } else {
                    binding.qrcodeFlashlight.setImageDrawable(getResources().getDrawable(R.drawable.icon_glim_off));
                }

                CodeUtils.isLightEnable(flashlightOn);
            }
        });


        binding.ocrSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView v) {
                // ocrPage is read here, so setPageParameters must create it before initListeners
                // registers this listener.
                ocrSwitchOn = true;
                v.setState(ocrSwitchOn);
                if (!TextUtils.isEmpty(ocrPage.getCurrentWaybill())) {
                    AppFlags.isDebug = true;
                    restartPhoneScan();
                } else {
                    resetScanFlags();
                }
                AppFlags.isTest = true;
            }

            @Override
            public void onStateOff(SwitchView v) {
                ocrSwitchOn = false;
                v.setState(ocrSwitchOn);
                resetScanFlags();
                scheduleRestartPreview();
                ExpressUtils.removeByPrefix("YTO_OCR_");
            }
        });

        // Display-only mapping: typed lower-case letters show as upper case, and recordScan
        // upper-cases the stored text on its own.
        binding.shelfNumberEdit.setTransformationMethod(new ReplacementTransformationMethod() {

            @Override
            protected char[] getOriginal() {
                return lowercaseLetters();
            }

            @Override
            protected char[] getReplacement() {
                return uppercaseLetters();
            }
        });

        binding.layerInputEdit.setTransformationMethod(new ReplacementTransformationMethod() {

            @Override
            protected char[] getOriginal() {
                return lowercaseLetters();
            }

            @Override
            protected char[] getReplacement() {
                return uppercaseLetters();
            }
        });

        // A tap passes through to the list; a drag followed by a release opens the bottom sheet
        // and consumes the release.
        @SuppressLint("ClickableViewAccessibility") View.OnTouchListener touchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isCabinetMode = false;
                    binding.slideLayout.touchActionDown(event.getY());
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isCabinetMode = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && isCabinetMode) {
                    binding.slideLayout.show();
                    return isCabinetMode;
                }
                return false;
            }
        };
        binding.topListLayout.setOnTouchListener(touchListener);

        // A short slide toggles the sheet between shown and hidden.
        binding.slideLayout.setShortSlideListener(new com.dalnebex.library.OnShortSlideListener() {
            @Override
            public void onShortSlide(float v) {
                binding.slideLayout.switchVisible();
            }
        });

    }

    private void notifyPhone(String phone) {
    }

    /**
     * Second stage of setup, after initViews: reads preferences, creates ocrPage and applies the
     * page-type settings, then builds the views and starts loading.
     */
    public void setPageParameters() {
        LogUtils.logInfo("点击", "setPageParameters：" + System.currentTimeMillis());
        asyncValidate = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber);
        soundPlayer = new SoundPlayer(BaseApplication.getAppContext());

        binding.slideLayout.setCanHideFlag(!hideDisabled);
        binding.slideLayout.setCallback(this);

        ocrPage = scanViewModel.initScanPageEntity();
        // Fast delivery and no-car pages receive their injected data and never auto-upload.
        if (ocrPage.isFastDeliveryFlag || ocrPage.isNoCarScanWaybillFlag) {
            //1.快件送出
            //2.没车扫运单
            if (null != fastDeliveryItem) {
                ocrPage.fastDeliveryItem = fastDeliveryItem;
            }
            if (noCarInfor != null) {
                ocrPage.noCarInfor = noCarInfor;
            }
            autoUploadEnabled = false;
        }

        //驿站接件扫描
        if (ocrPage.isStationInFlag || ocrPage.isStationDirectFlag) {
            stationDirectRequest = new ExpressStationDirectRequetEntity();
            stationDirectRequest.empCode = ocrPage.deliveryEmpCode;
        }
        if (ocrPage.isStationDirectFlag) {
            binding.recyclerview.setPadding(0, 0, 0, 0);
        }
        // The car sign layout shows only when a global preference flag is on and the page is an
        // arrive or arrive-and-sign page; that layout needs a taller sheet.
        ocrPage.isShowCarSignLayoutFlag
                = SPUtils.getBooleanValue("EXPRESS_JTEXPRESS")
                && (ocrPage.isArriveFlag || ocrPage.isArriveAndSignFlag);

        if (ocrPage.isShowCarSignLayoutFlag) {
            binding.slideLayout.setVisibilityHeight(BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_120));
        }

        // Tab names with the arrive-scan or send-scan label switch delivery scan mode on.
        deliveryScanMode = currentScanTabName.contains("到件扫描") || currentScanTabName.contains("发往扫描");

        deliverOrArriveDeliver = ocrPage.isDeliverOrArriDeliver;

        binding.setPageEntity(ocrPage);
        binding.setPresenter(this);

        // Order matters: the recycler and listeners read ocrPage, and initBluetoothAndLoadData loads
        // results and uploads with ocrPage.deliveryEmpCode.
        initSurfaceHolder();
        initRecyclerView();
        initListeners();
        observeLiveData();
        initBluetoothAndLoadData();
        LogUtils.logInfo("点击", "setPageParameters1：" + System.currentTimeMillis());
    }

    /*
     * 判断是否处于校验中，10秒内不允许重复提交
     * */
    public boolean isValidating() {
        boolean validating = false;
        // Example: a request sent at 1000 ms with no reply at 8000 ms is 7000 ms old, under 10000,
        // so the action is refused; asynchronous validation never refuses.
        if (!asyncValidate && requestCount != 0 && System.currentTimeMillis() - lastScanTime < 10000) {
            validating = true;
            ToastUtils.showToast(BaseApplication.getAppContext(), "正在校验中，请稍等……");
        }
        return validating;
    }

    /**
     * Watches layout changes of the camera list layout. A gap over 200 px below the visible frame
     * counts as an open keyboard; otherwise, on station-in pages, the shelf number is saved under
     * its per-job key. The save runs on every layout pass while the keyboard is closed.
     */
    public void saveShelfNumberOnKeyboardClose() {
        View rootView = binding != null ? binding.cameraListLayout : null;

        if (rootView != null) {
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null && binding.cameraListLayout != null) {
                        Rect r = new Rect();
                        binding.cameraListLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = binding.cameraListLayout.getRootView().getHeight();
                        int softKeyboardHeight = screenHeight - r.bottom;

                        if (softKeyboardHeight > 200) {
                            // The keyboard is open
                        } else {
                            // The keyboard is closed
                            if (null != ocrPage && ocrPage.isStationInFlag) {
                                SPUtils.saveStringValue("SHELF_NUMBER" + jobNumber, ocrPage.getShelfNumber());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates the Bluetooth receiver and adapter once, then loads rows, maps the module's record
     * screen and queries station data. loadScanResults needs the adapter from initRecyclerView,
     * which runs before this.
     */
    public void initBluetoothAndLoadData() {
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BluetoothReceiver(this, this);
        }
        if (btDevAdapter == null) {
            btDevAdapter = new BtDevAdapter(BaseApplication.getAppContext(), this);
        }
        loadScanResults();
        registerModuleActivity();
        queryStationData(ocrPage.deliveryEmpCode);
    }

    private void initRecyclerView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        binding.recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(BaseApplication.getAppContext()));
        binding.refreshLayout.setEnableLoadMore(false);

        // With no item animator, inserts and replacements take effect without animation.
        binding.recyclerview.setItemAnimator(null);

        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        //运单显示框
        adapter = new RecyclerViewAdapter<>("",
                ocrPage.currentModuleName,
                !ocrPage.isFastDeliveryFlag && !ocrPage.isNoCarScanWaybillFlag,
                true,
                true,
                false
        );
        binding.recyclerview.setAdapter(adapter);
    }

    /**
     * Plays the sound for the shown brand, chosen by the first brand substring found in the name.
     * Unmatched names play nothing, and under asynchronous validation no brand sound plays.
     */
    private void selectExpressType(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (asyncValidate) {
            return;
        }
        int sound;
        if (code.contains("圆通")) {
            sound = SoundPlayer.ownBrandSound;
        } else if (code.contains("中通")) {
            sound = SoundPlayer.ztoSound;
        } else if (code.contains("韵达")) {
            sound = SoundPlayer.yundaSound;
        } else if (code.contains("申通")) {
            sound = SoundPlayer.stoSound;
        } else if (code.contains("百世")) {
            sound = SoundPlayer.baishiSound;
        } else if (code.contains("天天")) {
            sound = SoundPlayer.tiantianSound;
        } else if (code.contains("德邦")) {
            sound = SoundPlayer.debangSound;
        } else if (code.contains("顺丰") || code.contains("丰网")) {
            sound = SoundPlayer.sfSound;
        } else if (code.contains("极兔")) {
            sound = SoundPlayer.jituSound;
        } else if (code.contains("未知")) {
            sound = SoundPlayer.unknownTypeSound;
        } else {
            //找不到快递公司就不要播放
            return;
        }
        tryPlayVoice(sound, true);
    }

    /**
     * Registers the page's LiveData observers, bound to this activity's lifecycle; the
     * page-specific keys are prefixed with currentScanTabName.
     */
    private void observeLiveData() {
        LiveDataBus.get().with("expressList", ArrayList.class).observe(this, new Observer<ArrayList<ExpressTypeEnum>>() {
            @Override
            public void onChanged(ArrayList<ExpressTypeEnum> expressTypeEnums) {
                expressTypes = expressTypeEnums;
            }
        });
        LiveDataBus.get().with("deliveryPerson", DeliveryPersonBean.class)
                .observe(this, new Observer<DeliveryPersonBean>() {
                    @Override
                    public void onChanged(@Nullable DeliveryPersonBean deliveryPerson) {
                        if (null != deliveryPerson) {
                            handleDeliveryPerson(deliveryPerson);
                        } else {
                            showNoDataAndNextPending();
                        }
                    }
                });

        LiveDataBus.get().with("SmsSendStatus", ArrayList.class)
                .observe(this, new Observer<ArrayList<SmsSendStatusBean>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<SmsSendStatusBean> smsStatusList) {
                        updateSmsSendStatus(smsStatusList);
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "uploadPicSuccess", ScanResultModel.class)
                .observe(this, new Observer<ScanResultModel>() {
                    @Override
                    public void onChanged(@Nullable ScanResultModel resultModel) {
                        // A picture URL arriving for the page's own waybill queues and uploads its
                        // request.
                        if (null != resultModel && !TextUtils.isEmpty(currentScanCode)) {
                            addPhotoScanRequest(currentScanCode, resultModel.getFileUrl());
                        }
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "_EditPhone", AddressItemViewViewModel.class)
                .observe(this, new Observer<AddressItemViewViewModel>() {
                    @Override
                    public void onChanged(@Nullable AddressItemViewViewModel addressItemViewViewModel) {
                        if (null != addressItemViewViewModel) {
                            addressItem = addressItemViewViewModel;
                            addressItems = adapter.getItems();
                            showEditPhoneDialog();
                        }
                    }
                });

        LiveDataBus.get().with("oss_upload_pic_token", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String token) {
                        //28分钟后发送图片上传TOKEN到期消息
                        if (!TextUtils.isEmpty(token)) {
                            // 28 × 60 × 1000 = 1,680,000 ms later the handler calls
                            // viewModel.initOcrUpload again.
                            handler.sendEmptyMessageDelayed(R.id.oss_pic_token_effective_time, 28 * 1000 * 60);
                        }
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "createCabinetOrderSuccess", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isSuccess) {
                        // Every listed row leaves storage. With the open-box flag set, the cabinet
                        // screen gets the rows and the cabinet request before this page closes.
                        if (isSuccess) {
                            for (AddressItemViewViewModel addressItemViewViewModel : (List<AddressItemViewViewModel>) adapter.getItems()) {
                                addressItemViewViewModel.isShowEditPhoneLayout = false;
                                addressItemViewViewModel.isShowEditPhoneImg = false;
                                removeScannedWaybill(addressItemViewViewModel.scanCode, true);
                                showContent();
                            }
                            //创建成功，并且打开开柜页面
                            if (ocrPage.isCreaeCabinetAndOpenBoxFlag) {
                                List<AddressItemViewViewModel> items = new ArrayList<>();
                                items.addAll(adapter.getItems());
                                OpenCabinetBoxActivity.start(CustomeScanActivity.this,
                                        ocrPage.fastDeliveryItem, items, isSuccess, cabinetRequest);
                            }
                            finish();
                        }
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "_createNoCarOrderSuccess", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String orderId) {
                        if (!TextUtils.isEmpty(orderId)) {
                            openNoCarDeliveryOrder(orderId);
                        }
                    }
                });

        // A deleted row goes through removeItem, which also deletes it on the server.
        LiveDataBus.get().with(currentScanTabName + "delSubItem", AddressItemViewViewModel.class)
                .observe(this, new Observer<AddressItemViewViewModel>() {
                    @Override
                    public void onChanged(@Nullable AddressItemViewViewModel addressItemViewViewModel) {
                        if (null != addressItemViewViewModel) {
                            removeItem(addressItemViewViewModel);
                        }
                    }
                });

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void foundDev(BluetoothDevice device) {
        // Adds the device and swaps the searching indicator for the list.
        btDevAdapter.addDevice(device);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (bluetoothLayout != null) {
            bluetoothLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public synchronized void onMessage(MessageEvent event) {
        // Device scanner input, marked with lastScanIndex 1. Off the main thread the code is
        // posted to the handler, whose branch calls handleDecode on the handler's thread.
        lastScanIndex = 1;
        resetScanFlags();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            handleDecode((String) event.getObject());
        } else {
            //切换到主线程处理扫描数据
            sendHandlerMessage(event.getObject(), R.id.handle_scan_data_mainthread);
        }
    }

    @Override
    public void handlerBleScanData(String barcode) {
        // A code read by the Bluetooth scanner gun takes the same way as one from the device scanner
        onMessage(new MessageEvent(barcode));
    }

    /**
     * Camera decode path, checked in order: network (skipped under asynchronous validation),
     * employee barcode, missing page input, phone OCR mode, then the waybill. Codes are ignored
     * while the list sheet is fully open. A new code is listed, validated, its frame saved when
     * pictures are on, and checked for a phone; a known code goes to handleScanResult. While busy,
     * codes are dropped.
     */
    @Override
    public void handleDecode(Result result, Bitmap bitmap, byte[] imageData, String phone) {
        LogUtils.logInfo("CustomeScanActivity", "handleDecode ->waybill:" + (result == null ? "" : result.getText())
                + "-----phone:" + phone);
        if (toastIf(!asyncValidate && !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()),
                "网络不可用，请设置后重试！")) {
            scheduleRestartPreview();
            return;
        }
        if (result != null && !TextUtils.isEmpty(result.getText()) && handleDeliveryEmpBarcode(result.getText())) {
            return;
        }
        if (isScanInfoMissing()) {
            scheduleRestartPreview();
            return;
        }
        if (recognizePhoneOcr(imageData)) {
            return;
        }
        if (!binding.slideLayout.arriveTop() && result != null && !TextUtils.isEmpty(result.getText())) {
            String waybill = removeLineBreaks(result.getText());
            if (!TextUtils.isEmpty(waybill)) {
                if (handleInvalidWaybill(waybill, true)) {
                    return;
                }
                if (confirmWaybill(waybill, imageData)) {
                    return;
                }
                if (!isUploading) {
                    isUploading = true;
                    if (addedScanCodes != null && !addedScanCodes.contains(waybill)
                            && blockedWaybills != null && !blockedWaybills.contains(waybill)) {
                        // Time of this code's first read; repeats within a second count as the
                        // same scan.
                        reservedTimestamp = System.currentTimeMillis();
                        lastScanIndex = 0;
                        addedScanCodes.add(waybill);
                        if (ocrPage != null) {
                            ocrPage.setCurrentPhone("");
                            ocrPage.setCurrentExpress("");
                            ocrPage.setCurrentWaybill(waybill);
                        }
                        onValidateReceive(waybill);
                        saveWaybillPic(imageData, waybill);
                        LogUtils.logInfo("CustomeScanActivity",
                                "OCR-PHONE：扫描主界面：运单号" + waybill + "，电话：" + phone);
                        handleOcrResult(imageData, phone, waybill);
                        return;
                    }
                    //已扫描过的运单
                    if ((blockedWaybills != null && blockedWaybills.contains(waybill))
                            || (addedScanCodes != null && addedScanCodes.contains(waybill))) {
                        handleScanResult(waybill);
                    }
                }
            }
            return;
        }
        scheduleRestartPreview();
    }

    /**
     * 运单扫描结果处理，开启自动上传时直接上传
     */
    public void handleScanResult(ScanResultModel scanResultModel) {
        // With auto upload on and the waybill not yet auto-uploaded, builds its request and
        // schedules a five-minute upload. Station-in rows missing a phone, and flagged rows while
        // lastScanIndex is -1, are only refreshed, as is every other case.
        if (scanResultModel != null) {
            if (autoUploadEnabled && autoUploadedNos != null && !autoUploadedNos.contains(scanResultModel.getExpressScanNo())) {
                String station = ExpressUtils.getOptType(ocrPage.currentModuleName);
                AddressItemViewViewModel model = new AddressItemViewViewModel(scanResultModel);

                if (ocrPage.isStationInFlag && model.isNeedVerfyPhoneLegtyFlag && (TextUtils.isEmpty(model.receivePhone) || (!TextUtils.isEmpty(model.receivePhone) && model.receivePhone.contains("*")))) {
                    updateListItem(scanResultModel, false);
                    return;
                }
                // lastScanIndex -1 (initial or after a refresh) means the result came from a
                // reload, so flagged rows wait for a manual upload.
                if (lastScanIndex == -1 && (model.codStatus == 1 || model.freshStatus == 1 || model.prePayStatus == 1 || model.yzdStatus == 1 ||
                        model.orderCode == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode())) {
                    updateListItem(scanResultModel, false);
                    return;
                }
                ArrayList<ScanRequestEntity> requests = new ArrayList<ScanRequestEntity>();
                if (ocrPage.isStationInFlag || ocrPage.isStationOutFlag) {
                    requests.add(new StationScanRequestEntity(model, station, ocrPage.getSignName()));
                } else if (!ocrPage.isStationDirectFlag) {
                    requests.add(new ScanRequestEntity(model, ocrPage.nextStationCode, station, ocrPage.getSignName(),
                            ocrPage.getDeliveryName(), ocrPage.deliveryEmpCode, ocrPage.getExpressStationName(),
                            ocrPage.expressStationCode));
                } else {
                    requests.add(new StationDirectScanRequestEntity(model));
                }
                // Tracked so the delayed upload can take it out of scannedWaybills when it runs.
                scannedWaybills.add(model.scanCode);
                sendDelayedUpload(scanResultModel, requests);
            } else {
                updateListItem(scanResultModel, false);
            }
        }
    }

    /**
     * OCR 识别出手机号后的回调
     */
    @Override
    public void accept(String phone, String waybill) {
        // Results for any waybill other than the current one are ignored. Each reply counts in
        // failCount. A phone ends OCR mode, and so do six empty replies to six attempts.
        if (!TextUtils.isEmpty(ocrPage.getCurrentWaybill()) && ocrPage.getCurrentWaybill().equals(waybill)) {
            failCount++;
            if (!TextUtils.isEmpty(phone)) {

                ocrPage.setCurrentPhone(phone);
                sendPhoneUpdate(new OcrEntity(phone, waybill));
                resetScanFlags();
            } else {
                // Example: recognizePhoneOcr made 6 attempts and the sixth reply is empty, so
                // failCount 6 equals pendingCount 6 and OCR mode ends.
                if (failCount == 6 && failCount == pendingCount) {
                    resetScanFlags();
                }
            }
            if (!isUploading) {
                showNextPending();
            }
        }
    }

    /**
     * Collapsing restores the shown height when the sheet sits at its base height and rows are
     * listed.
     */
    @Override
    public void onExpandChanged(boolean isExpanded) {
        if (ocrPage != null) {
            ocrPage.setListExpandFlag(isExpanded);
        }
        if (!isExpanded && addressItems != null && addressItems.size() > 0 && binding != null && binding.slideLayout.getVisibilityHeight() == binding.slideLayout.getLastVisibilityHeight()) {
            binding.slideLayout.setVisibilityHeight(binding.slideLayout.getLastVisibilityHeight() * (ocrPage.isShowCarSignLayoutFlag ? 3 : 2));
            binding.slideLayout.requestLayout();
        }
    }

    @Override
    public void onSuccess(Object object) {
        handleScanResult((ScanResultModel) object);
    }

    /**
     * Changes the brand of every checked row. Intercepted and signed rows are skipped with a
     * toast, and choosing the blocked brand on an arrive page stops the whole change. Delivery
     * scan mode edits rows locally and uploads them as one batch; deliver pages validate each row
     * against the new brand and finish in uploadValidatedBean.
     */
    public void changeExpressCompany(String expressName, String expressCmpCode) {
        if (!TextUtils.isEmpty(expressName) && !TextUtils.isEmpty(expressCmpCode)) {
            String station = ExpressUtils.getOptType(ocrPage.currentModuleName);
            // With no items the call returns before clearAllCaches, so nothing is reset.
            if (addressItems == null || addressItems.size() <= 0) return;
            clearAllCaches();
            deliveryScan = true;
            // deliveryScan routes this change's prompts through the queue, and deliverCount counts
            // the per-row validations.
            deliverCount = 0;
            for (AddressItemViewViewModel m : addressItems) {
                if (m.isSubCheck()) {
                    if (m.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "通缉件不能修改快递公司！");
                        continue;
                    }
                    if (m.orderStatus == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "已签收不能修改快递公司！");
                        continue;
                    }

                    if (ocrPage.isArriveFlag && ExpressTypeEnum.YTO.getExpressCode().equals(expressCmpCode)) {
                        deliveryScan = false;
                        ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.arrive_not_support_yto_note));
                        return;
                    }

                    // In delivery-scan mode the company is changed locally and queued for one
                    // batch upload. Otherwise only deliver or arrive-deliver pages upload each
                    // item individually, and the item is kept by waybill in expressChangeItemMap.
                    if (deliveryScanMode) {
                        m.expressCmpCode = expressCmpCode;
                        m.expressName = expressName;
                        m.setDrawable(ExpressUtils.getExpressLogo(m.expressName));

                        scanRequests.add(new ScanRequestEntity(m, ocrPage.nextStationCode, station, ocrPage.getSignName(),
                                ocrPage.getDeliveryName(), ocrPage.deliveryEmpCode, ocrPage.getExpressStationName(),
                                ocrPage.expressStationCode));
                        saveExpressCompany(expressName, expressCmpCode, m.scanCode);
                        refreshAddressItem(m);
                        addUniqueWaybill(expressScanNos, m.scanCode);
                    } else {
                        if (ocrPage.isDeliverOrArriDeliver) {

                            deliverCount++;
                            expressChangeItemMap.put(m.scanCode, m);
                            uploadWaybillScan(m.scanCode, expressCmpCode, m.dateTime);
                        }
                    }
                }
            }
            if (scanRequests != null && scanRequests.size() > 0) {
                uploadInBatches(scanRequests);
            }
        }
    }

    /**
     * 快递公司校验成功
     */
    @Override
    public void onExpressValid(ArrayList list) {
        // Validation reply; only the first bean is used. The brand is shown and voiced only when
        // the bean is for the current waybill and the scan came from the camera or a scanner, not
        // from manual entry or a reload.
        onRefreshFinished();
        decrementCounters();
        if (list == null || list.size() == 0) {
            showNextPending();
        } else {
            ValidateExpressBean bean = (ValidateExpressBean) list.get(0);
            if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getCurrentWaybill())) {
                if (lastScanIndex != 3 && lastScanIndex != -1 && ocrPage.getCurrentWaybill().equalsIgnoreCase(bean.waybillNo)) {
                    if (!TextUtils.isEmpty(bean.expressName)) {
                        ocrPage.setCurrentExpress(bean.expressName);
                        selectExpressType(bean.expressName);
                    }
                }
            }
            if (asyncValidate) {
                handleValidateResult(bean);
            } else {
                handleValidateBean(bean);
            }
        }
    }

    /**
     * Needs listed rows and at least one checked row, then asks before deleting the checked ones.
     */
    public void clickDelBtn(View view) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        if (toastIf(uploadedCount == 0, "请勾选数据!")) return;

        ArrayList<AddressItemViewViewModel> checked = new ArrayList<>();
        for (AddressItemViewViewModel m : addressItems) {
            if (m.isSubCheck()) {
                checked.add(m);
            }
        }
        if (checked.size() == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请勾选需要删除的数据!");
        } else {
            showDeleteConfirm(checked);
        }
    }

    /**
     * 提交并打开格口
     *
     * @param view 按钮视图
     */
    public void clickOpenBox(View view) {
        // Sets the open-box flag, so a successful order opens the cabinet screen.
        if (isValidClick(view)) {
            ocrPage.isCreaeCabinetAndOpenBoxFlag = true;
            submitCabinetOrder();
        }
    }

    /**
     * 点击提交
     *
     * @param view 按钮视图
     */
    public void clickSubmitDeliveryOrder(View view) {
        if (isValidClick(view)) {
            submitCabinetOrder();
        }
    }

    /**
     * 建单
     *
     * @param view 按钮视图
     */
    public void createUserCarOrder(View view) {
        if (isValidClick(view)) {
            submitNoCarOrder();
        }
    }

    @Override
    public void drawViewfinder() {
        binding.viewfinderView.drawViewfinder();
    }

    /**
     * 扫码结果处理
     */
    @Override
    public void handleDecode(String scanCode) {
        // Scanner and main-thread string path, checked in order: employee barcode, missing page
        // input, network, invalid code. A new code is listed and validated, directly on the main
        // thread or through the handler otherwise. A repeat of the current code within a second is
        // silent; other repeats toast once per distinct code. While busy, a new code is only
        // listed.
        if (TextUtils.isEmpty(scanCode)) return;

        if (handleDeliveryEmpBarcode(scanCode)) return;

        if (isScanInfoMissing()) return;

        if (toastIf(!asyncValidate && !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()), "网络不可用，请设置后重试！")) {
            return;
        }
        String realCode = removeLineBreaks(scanCode);
        if (handleInvalidWaybill(realCode, false)) return;

        if (!isUploading) {
            isUploading = true;
            if (blockedWaybills != null && !blockedWaybills.contains(realCode) && addedScanCodes != null && !addedScanCodes.contains(realCode)) {
                reservedTimestamp = System.currentTimeMillis();
                addedScanCodes.add(realCode);
                refreshUploadState();
                lastScanIndex = 2;
                // Asynchronous validation frees the scanner right away instead of waiting for the
                // reply.
                if (asyncValidate) isUploading = false;
                // recordScan runs directly only on the main thread; from other threads the code is
                // sent as a handler message with the insert_data_with_mainthread id.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    recordScan(realCode, true);
                } else {
                    sendHandlerMessage(realCode, R.id.insert_data_with_mainthread);
                }
                // 清除上次显示的手机号和快递公司
                if (ocrPage != null) {
                    ocrPage.setCurrentPhone("");
                    ocrPage.setCurrentExpress("");
                    ocrPage.setCurrentWaybill(realCode);
                }
            } else if ((blockedWaybills != null && blockedWaybills.contains(realCode)) || (addedScanCodes != null && addedScanCodes.contains(realCode))) {
                if (realCode.equals(ocrPage.getCurrentWaybill())
                        && System.currentTimeMillis() - reservedTimestamp < 1000L) {
                    // 同一次扫描下的重复扫描，不提示
                } else {
                    isUploading = false;
                    // 不是同次扫描的重复扫描，提示
                    if (!realCode.equals(ocrPage.mLastScanWaybill)) {
                        ocrPage.mLastScanWaybill = realCode;
                        ToastUtils.showToast(BaseApplication.getAppContext(), "重复扫描！");
                        showTipDialog(SoundPlayer.repeatScanSound);
                    }
                }
            }
        } else {
            // 当前有上传任务，暂存起来
            addScannedWaybill(realCode);
        }
    }

    /**
     * 校验失败
     */
    @Override
    public void onExpressInvalid(ArrayList list) {
        // Invalid replies: each bean updates storage, its waybill is marked in expressScanNos so a
        // pending delayed auto upload of it is dropped, and handleValidateResult picks the prompt.
        decrementCounters();
        if (list != null && list.size() > 0) {
            for (ValidateExpressBean bean : (ArrayList<ValidateExpressBean>) list) {
                ScanResultModel scanResultModel = scanViewModel.updateExpressInfo(bean, "", "");

                if (scanResultModel != null) {
                    addUniqueWaybill(expressScanNos, scanResultModel.getExpressScanNo());
                    //修改item
                    updateListItem(scanResultModel, true);
                    handleValidateResult(bean, scanResultModel);
                }
            }
        }
    }

    /**
     * The code leaves addedScanCodes so it can be scanned again; scanning re-arms, and under
     * synchronous validation the failure sound plays.
     */
    @Override
    public void onWaybillError(String waybill) {
        if (addedScanCodes != null && addedScanCodes.contains(waybill)) {
            addedScanCodes.remove(waybill);
        }
        onRefreshFinished();
        decrementCounters();
        showNextPending();
        if (!asyncValidate) {
            showTipDialog(SoundPlayer.verifyFailSound);
        }
    }

    /**
     * Confirm deletes the rows through deleteItems; cancel does nothing.
     */
    public void showDeleteConfirm(ArrayList<AddressItemViewViewModel> items) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.build();
        confirm.setTitleWithColor("是否删除所选数据?", getResources().getColor(R.color.black));
        confirm.setSureButton("确定", getResources().getColor(R.color.main_theme_color), view -> deleteItems(items));
        confirm.setCancelButton("取消", getResources().getColor(R.color.note_font_color), view -> {
        });
        confirm.show();
    }

    /**
     * 编辑运单和手机号
     *
     * @param view
     */
    public void editWaybillOrPhoneNum(View view) {

        // Edits the current waybill and, outside delivery scan mode, its phone. A changed waybill
        // renames its row and stored result and is validated again, and a changed phone is saved
        // through updatePhoneNum. The dialog stays open on invalid input.
        if (!TextUtils.isEmpty(ocrPage.getCurrentWaybill())) {
            if (editWaybillDialog == null) {
                // Only the first open records the waybill as it was before editing.
                ocrPage.waybillBeforeUpdate = ocrPage.getCurrentWaybill();
                CarSignDialog.Builder builder = new CarSignDialog.Builder(this, R.layout.dialog_edit_waybill_phone);
                builder.setClickViewIds(new int[]{R.id.tv_cancle, R.id.tv_confirm});
                builder.setInputId(R.id.edit_waybill);
                builder.setInputText(ocrPage.getCurrentWaybill());
                builder.setShowSecondInput(!deliveryScanMode);
                builder.setSecondInputId(R.id.edit_phone);
                builder.setHideViewId(R.id.sec_divider);
                builder.setSecondInputText(ocrPage.getCurrentPhone());
                builder.setCallback((dialog, view1) -> {
                    if (!isValidClick(view1)) {
                        return;
                    }
                    if (view1.getId() == R.id.tv_confirm) { // 确认
                        String waybill = editWaybillDialog.getInputText();

                        if (toastIf(TextUtils.isEmpty(waybill), getResources().getString(R.string.camera_dialog_waybill_et_hint))) {
                            return;
                        }
                        if (isInvalidCode(waybill)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "非法单号！");
                            return;
                        }
                        String phone = editWaybillDialog.getSecondInputText();
                        if (toastIf(!deliveryScanMode && TextUtils.isEmpty(phone), getResources().getString(R.string.camera_dialog_phone_et_hint))) {
                            return;
                        }
                        if (toastIf(!deliveryScanMode && !InputValidator.isPhoneNumber(phone), "请输入正确的手机号")) {
                            return;
                        }

                        if (!ocrPage.getCurrentWaybill().equalsIgnoreCase(waybill)) {
                            // 修改后的运单号不等于当前界面显示的运单号
                            AddressItemViewViewModel tmp = null;
                            if (addressItems != null && addressItems.size() > 0) {
                                for (AddressItemViewViewModel m : addressItems) {
                                    if (m.scanCode.equalsIgnoreCase(ocrPage.getCurrentWaybill())) {
                                        updateWaybillNo(waybill, m.scanCode);
                                        removeWaybill(m.scanCode, true);
                                        addedScanCodes.add(waybill);
                                        m.scanCode = waybill;
                                        refreshAddressItem(m);
                                        tmp = m;
                                        break;
                                    }
                                }
                                ocrPage.setCurrentWaybill(waybill);
                                handleScanCode(waybill, ocrPage.expressStationCode, ocrPage.theeCode, tmp != null ? tmp.dateTime : DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                            }
                        }

                        if (!deliveryScanMode && !ocrPage.getCurrentPhone().equalsIgnoreCase(phone)) {
                            ocrPage.setCurrentPhone(phone);
                            updatePhoneNum(ocrPage.getCurrentWaybill(), phone);
                        }
                    } else if (view1.getId() != R.id.tv_cancle || editWaybillDialog == null) {
                        return;
                    }
                    editWaybillDialog.dismiss();
                });
                builder.setCancelOnTouchOutside(false);
                builder.setDismissOnClick(false);
                builder.setCancelable(false);
                builder.setConsumeKeyDown(false);
                editWaybillDialog = builder.show();
            } else {
                editWaybillDialog.setInputText(ocrPage.getCurrentWaybill());
                editWaybillDialog.setSecondInputText(ocrPage.getCurrentPhone());
                editWaybillDialog.show();
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "未显示单号暂不能修改！");
        }


    }

    /**
     * 关闭当前界面
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Decode handler of the camera pipeline; null from onPause until the camera is opened again.
     */
    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Manual entry of one or more waybills, separated by commas, full-width commas or slashes.
     */
    public void handlerInputWaybill(View view) {
        if (isScanInfoMissing()) return;
        if (waybillInputDialog != null) {
            waybillInputDialog.dismiss();
            waybillInputDialog = null;
        }

        InputDialog inputDialog = new InputDialog(this, false, 5);
        inputDialog.build();
        inputDialog.setTitle("输入运单号");
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.setTitleVisible(false);
        inputDialog.setHint(getResources().getString(R.string.input_mail_no_note));
        inputDialog.setHintColor(this.getResources().getColor(R.color.btnNotClickOrEtHintColor));
        inputDialog.setCancelButton("取消", view1 -> {
        });
        inputDialog.setCancelTextColor(this.getResources().getColor(R.color.note_font_color));
        inputDialog.setSureButton("确定", view1 -> {
            // Separators become commas and line breaks are removed before replaceSpecialChar runs:
            // "ab1/cd2" becomes "ab1,cd2".
            String text = ExpressUtils.replaceSpecialChar(waybillInputDialog.getText().replaceAll("，", ",")
                    .replaceAll("/", ",")
                    .replaceAll("\n", "")
                    .replaceAll("\t", "")
                    .replaceAll("\r", ""));
            // Text made only of commas splits into an empty array, so nothing is scanned; each
            // piece is upper-cased and trimmed before it is handled.
            String[] codes = text.split(",");
            if (codes.length > 0) {
                lastScanIndex = 3;
                for (String code : codes) {
                    handleWaybillScan(code.toUpperCase().trim());
                }
                // Frees the scanner once every entry has been handled.
                isUploading = false;
            }
        }, true, "请输入运单号");
        inputDialog.setSureTextColor(getResources().getColor(R.color.main_theme_color));
        waybillInputDialog = inputDialog;

        waybillInputDialog.show();

    }

    /**
     * Turns picture saving on, which makes saveWaybillPic decode frames.
     */
    public void handlerSignForPic(View view) {
        if (ocrPage != null) {
            ocrPage.setSaveWaybillPic(true);
        }
    }

    public void handlerSignWithoutPic(View view) {
        if (ocrPage != null) {
            ocrPage.setSaveWaybillPic(false);
        }
    }

    public void hideList(View view) {
        if (ocrPage != null) {
            ocrPage.setListExpandFlag(false);
        }
        binding.slideLayout.hide();
    }

    /**
     * 跳转到遗漏记录
     *
     * @param view
     */
    public void jumpOmissionRecord(View view) {

        // At most one opening per second, sharing lastClickTime with the today record button.
        if (System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis();
            startRecordActivity(true);
        }

    }

    //今日
    public void jumpToTodayRecord(View view) {

        if (System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis();
            startRecordActivity(false);
        }
    }

    public void jumpToWaitDelivery(View view) {
        if (!isValidClick(view)) {
            return;
        }

        // A cabinet order holds at most 5 waybills: 3 listed rows let the picker select 2 more,
        // and 5 or more refuse.
        int count = addressItems == null ? 0 : addressItems.size();
        if (count >= 5) {
            ToastUtils.showToast(BaseApplication.getAppContext(), view.getContext().getResources().getString(R.string.locker_cabinet_max_limit_note));
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressDeliveriedActivity"));
        String moduleName = BaseApplication.getAppContext().getResources().getString(R.string.locker_fast_delivery_module_name);
        intent.putExtra("TAB_NAME", moduleName);

        intent.putExtra("CAN_SELECT_WAYBILL_FOR_CABINET", 5 - count);
        StringBuilder recipientPhones = new StringBuilder();
        if (addressItems != null && addressItems.size() > 0) {
            AddressItemViewViewModel model = addressItems.get(0);
            // Sends the first row's phone twice, joined with '#'.
            recipientPhones.append(model.receivePhone + "#" + model.receivePhone);
        }
        intent.putExtra("EXIST_RECIPIENT_INFOR", recipientPhones.toString());
        startActivityForResult(intent, 101);
    }

    @Override
    public void onComplete() {
        decrementCounters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; each request code matches the screen that was opened
        // for it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                addItemsFromIntent(data);
            } else if (requestCode == 104) {//选择签收人
                if (data != null) {
                    String name = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                    if (!TextUtils.isEmpty(name) && ocrPage != null) {
                        ocrPage.setSignName(name);
                        SPUtils.saveStringValue("LAST_SELECT_SIGNER", name);
                    }
                }
            } else if (requestCode == 107) {
                onPersonChosen(data);
            } else if (requestCode == 108) {
                markCheckedItemsSending();
            } else if (requestCode == 109) {
                onNextStationChosen(data);
            } else if (requestCode == 110) {
                handleStationResult(data);
            }
        }
    }

    public void onBackBtnClick(View view) {
        if (isValidating()) return;
        // Leaves without asking when no rows are listed and the sign page has no missed
        // deliveries.
        if (!this.hasAddressItems() && (ocrPage == null || !ocrPage.isSignModuleFlag || ocrPage.leakDeliveryCount <= 0)) {
            this.finish();
            return;
        }
        showExitConfirmDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenUtils.adapt(this);
        // The @FieldInject fields must hold their extras before the base builds the view model.
        injectIntentExtras();
        super.onCreate(savedInstanceState);
        isActivityActive = true;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 保存初始音量
        // The music stream is raised to its maximum for the page's lifetime; clearState restores
        // the saved level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND); // 调到最大音量
        // The keyboard watcher is attached once, here.
        saveShelfNumberOnKeyboardClose();
    }

    /**
     * Copies each Intent extra named by a @FieldInject annotation into its field; absent extras leave
     * the field as it is.
     */
    private void injectIntentExtras() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Only fields declared in this class are scanned. A value of the wrong type throws
        // IllegalArgumentException, which is logged and leaves that field unchanged.
        for (java.lang.reflect.Field field : CustomeScanActivity.class.getDeclaredFields()) {
            FieldInject inject = field.getAnnotation(FieldInject.class);
            if (inject != null && extras.containsKey(inject.value()) && extras.get(inject.value()) != null) {
                try {
                    field.setAccessible(true);
                    field.set(this, extras.get(inject.value()));
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    LogUtils.logError("CustomeScanActivity", e);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initViews, so the subscription ends with the
        // page.
        AppFlags.isDebug = false;
        EventBus.getDefault().unregister(this);
        clearState();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.logInfo("CustomeScanActivity", "onKeyDown" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a validation is in progress the back key is refused, and the page stays.
            if (isValidating()) return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && (hasAddressItems() || ocrPage != null && ocrPage.isSignModuleFlag && ocrPage.leakDeliveryCount > 0)) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the page stops decoding and releases the camera; row check events are ignored until
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPageVisible = false;
        isActivityActive = false;
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
        isPageVisible = true;
        if (!hideDisabled) {
            // When the surface already exists the camera reopens directly; otherwise
            // surfaceCreated opens it.
            if (isPreviewStarted) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
        if (hideDisabled) {
            initRingerState();
        }
        if (!hideDisabled) {
            viewModel.initOcrUpload();
        }
        refreshPageData();
        // Station pages show the layer input only under pick-up code model 2.
        if (ocrPage.isExpressStationFlag || ocrPage.isStationInFlag) { //取件码取货模式
            ocrPage.setShowLayerInputFlag(isPickUpCodeModel2());
        }
        // Fast delivery pages skip the push-failure query.
        if (!ocrPage.isFastDeliveryFlag) {
            scanViewModel.queryPushFail();
        }
        LogUtils.logInfo("点击", "setPageParameters2：" + System.currentTimeMillis());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onRefreshFinished() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * 驿站再次校验
     * 弹出选择驿站的dialog
     */
    public void selectExpessStation(View view) {
        // With station data configured, changing the station while rows are listed asks first.
        // Without data, station-direct pages show the mismatch notice and other pages a toast.
        if (ocrPage.mIsconfigureExpressStationFlag) {
            if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getExpressStationName()) && !ocrPage.getExpressStationName().startsWith("请选择")) {
                if (addressItems != null && addressItems.size() > 0) {
                    showClearDialog(getResources().getString(R.string.title_dialog),
                            getResources().getString(R.string.dialog_note_before_change_station));
                    return;
                }
            }
            startSelectStationActivity();
        } else {
            if (ocrPage.isStationDirectFlag) {
                showNotMatchDialog();
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "暂无驿站数据，请在管理后台配置后重试!");
            }
        }
    }

    /**
     * 点击 选择下级站， 在此方法中进行判断，若有数据则点击后先弹出提示，若无则直接进入选择下级站的窗口
     *
     * @param view
     */
    public void selectNextStation(View view) {
        // Asks before changing the next station when a delivery name and a next station are set
        // and rows are listed; otherwise opens the picker.
        if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getDeliveryName()) && !ocrPage.getNextStationName().startsWith("请选择")) {
            if (addressItems != null && addressItems.size() > 0) {
                showNextStationDialog(getResources().getString(R.string.title_dialog),
                        getResources().getString(R.string.dialog_note_before_jump_nextstation));
                return;
            }
        }
        startSelectNextStationActivity();
    }

    /**
     * 点击展开蓝牙列表dialog尾部按扭 蓝牙列表
     *
     * @param view
     */
    public void showBleDeviceList(View view) {
        // Location permission is requested first, because Bluetooth discovery results need it on
        // Android.
        requestPermissions(new MvvmActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                enableBluetooth();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(BaseApplication.getAppContext(), "没有授权定位权限，暂时不能使用蓝牙！");
            }
        }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * 点击输入车签号
     *
     * @param v
     */
    public void showCarSignNumInputDialog(View v) {
        // Built once, with one input for each car sign field the page shows; each field is
        // prefilled from, and keyed to, a per-job preference.
        if (carSignNumDialog == null) {
            List<DialogParams> params = new ArrayList<>();
            if (ocrPage.isShowJtExpressCarSignImg) {
                DialogParams param = new DialogParams();
                param.text = SPUtils.getStringValue("CAR_SIGN_JTEXPRESS" + jobNumber);
                param.maxLength = 18;
                param.hint = "请输入极兔车签号";
                param.spKey = "CAR_SIGN_JTEXPRESS" + jobNumber;
                param.label = "极兔";
                params.add(param);
            }

            if (ocrPage.isShowSfFengwangCarSignImg) {
                DialogParams param = new DialogParams();
                param.text = SPUtils.getStringValue("CAR_SIGN_SF_FENGWANG_EXPRESS" + jobNumber);
                param.maxLength = 15;
                param.hint = "请输入丰网车签号";
                param.spKey = "CAR_SIGN_SF_FENGWANG_EXPRESS" + jobNumber;
                param.inputType = 2;
                param.label = "丰网";
                params.add(param);
            }
            MultiEditDialog parmasDialog = new MultiEditDialog<>(this);
            parmasDialog.build(params);
            parmasDialog.setTitle("车签号");
            parmasDialog.setCancelable(false);
            parmasDialog.setCancelButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击取消不做任何处理
                }
            });
            parmasDialog.setCancelTextColor(getResources().getColor(R.color.note_font_color));
            parmasDialog.setSureButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    carSignNumDialog.dismiss();
                }
            });
            parmasDialog.setSureTextColor(getResources().getColor(R.color.main_theme_color));
            carSignNumDialog = parmasDialog;
        }
        carSignNumDialog.show();
    }

    /**
     * 派件人dialog；检验数据后选择派件人或点击选择派件人时展开
     *
     * @param view
     */
    public void showDeliveryDialog(View view) {
        // Needs assign permission. With a delivery person set and rows listed on a non-station
        // page, it asks first.
        if (isAssignEnabled) {
            if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getDeliveryName())) {
                if (addressItems != null && addressItems.size() > 0 && !ocrPage.isStationDirectFlag && !ocrPage.isStationInFlag) {
                    showDeliveryPersonDialog(getResources().getString(R.string.title_dialog),
                            getResources().getString(R.string.dialog_note_before_jump));
                    return;
                }
            }
            startSelectDeliveryPersonActivity();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.no_apponit_permission_note));
        }

    }

    /**
     * 点击选择签收人
     *
     * @param view
     */
    public void showSignDialog(View view) {
        // Asks before changing the signer while rows are listed.
        if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getSignName())) {
            if (addressItems != null && addressItems.size() > 0) {
                showResetDialog(getResources().getString(R.string.title_dialog),
                        getResources().getString(R.string.dialog_note_before_change_signer));
                return;
            }
        }
        startSelectSignerActivity();
    }

    /**
     * Station-in pages open their station settings; every other page opens the station-direct
     * settings.
     */
    public void showStationSetting(View v) {
        if (!isValidClick(v)) {
            return;
        }
        Intent intent = new Intent();
        if (ocrPage.isStationInFlag) {
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.station.activity.StationSettingActivity"));
        } else {
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.StationDirectSettingActivity"));
        }
        startActivity(intent);
    }

    /**
     * Opens the notice screen with each checked row that has a brand code. Every unchecked or
     * brandless row raises the flag, so the not-supported toast shows only when no row qualifies.
     */
    public void signNoticeClick(View v) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        boolean isContainNoSupportCbmCompany = false;
        if (toastIf(uploadedCount == 0, "请勾选数据!")) {
            return;
        }

        ArrayList<ItemViewWithLeftDelViewModel> resultList = new ArrayList<>();
        for (AddressItemViewViewModel model : addressItems) {
            if (model.isSubCheck() && !TextUtils.isEmpty(model.expressCmpCode)) {
                ItemViewWithLeftDelViewModel viewModel = new ItemViewWithLeftDelViewModel(model.expressName, model.expressCmpCode, model.scanCode, model.receiveName, model.receivePhone, model.msgStatus, model.channelOrderType);
                resultList.add(viewModel);
            } else {
                isContainNoSupportCbmCompany = true;
            }
        }
        if (isContainNoSupportCbmCompany && resultList.size() == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), getResources().getString(R.string.sign_notice_not_support_send_message_note));
        } else {
            WrapAddressItemEntity<ItemViewWithLeftDelViewModel> addressEntity = new WrapAddressItemEntity();
            addressEntity.mList = resultList;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.DispatchNoticeActivity"));
            intent.putExtra("AddressItemEntity", addressEntity);
            intent.putExtra("MODULE_NAME", ocrPage.currentModuleName);
            startActivityForResult(intent, 108);
        }
    }

    /**
     * 屏幕方向改变或屏幕大小发生改变
     *
     * @param surfaceHolder
     * @param format
     * @param width
     * @param height
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * 初始化相机
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // On API 23 and later while the page is active, opening the camera waits until the main
        // queue is idle, and the idle handler returns false so it runs once. Looper.getQueue
        // exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isActivityActive) {
            MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    onSurfaceReady(holder);
                    return false;
                }
            };
            Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
        } else {
            onSurfaceReady(holder);
        }
    }

    /**
     * 清除camera
     *
     * @param holder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview and detaches its callbacks only while the camera is previewing;
        // isPreviewStarted is cleared so the next surface opens the camera again.
        if (!hideDisabled) {
            isPreviewStarted = false;
            if (camera != null) {
                if (camera != null && CameraManager.get().isPreviewing()) {
                    if (!CameraManager.get().isUseOneShotPreviewCallback()) {
                        camera.setPreviewCallback(null);
                    }
                    camera.stopPreview();
                    CameraManager.get().getPreviewCallback().setHandler(null, 0);
                    CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
                    CameraManager.get().setPreviewing(false);
                }
            }
        }
    }

    @Override
    public void initData() {
        // A page opened for a single waybill starts with that waybill as currentScanCode.
        if (getIntent() != null && waybillModel != null) {
            currentScanCode = waybillModel.scanCode;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custome_scan;
    }

    /**
     * Needs listed rows and at least one checked row before offering brands.
     */
    public void updateExpressClick(View v) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        if (uploadedCount > 0) {
            showExpressTypeDialog();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先勾选数据！");
        }
    }

    public void uploadBtnClick(View v) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        uploadSelectedItems();
    }

    @Override
    protected CustomeScanViewModel createViewModel() {
        // The factory receives the tab name, currentScanCode, and this activity as both callbacks.
        scanViewModel = new ViewModelProvider(this, new CustomeScanViewModel.ScanViewModelFactory(currentScanTabName,
                currentScanCode, this, this)).get(CustomeScanViewModel.class);
        return scanViewModel;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // hideDisabled and the handler must be set before setPageParameters runs: it reads the
        // first, and its observers post to the second.
        hideDisabled = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
        EventBus.getDefault().register(this);
        handler = new ScanMessageHandler();
        setPageParameters();
    }

    /**
     * 在子线程中对数据进行了接收后，使用handler.sendmessage方法将数据处理放到主线程中执行
     */
    private class ScanMessageHandler extends Handler {
        /**
         * Dispatches by what: OCR phones, push-failure queries, sounds, scans moved to the main
         * thread, camera re-arming, delayed auto uploads and the picture token refresh.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == R.id.update_phone) { //更新单号对应的手机号
                String waybillNo = ((OcrEntity) msg.obj).getWaybillNo();
                String phoneNumber = ((OcrEntity) msg.obj).getPhoneNum();
                emptyHandler(waybillNo, phoneNumber);
                updatePhoneNum(waybillNo, phoneNumber);
            } else if (msg.what == R.id.get_push_fail_data) {
                scanViewModel.queryPushFail();
            } else if (msg.what == R.id.play_sound_pool_voice) {
                playVoice(msg.arg1);
            } else if (msg.what == R.id.insert_data_with_mainthread) {
                recordScan((String) msg.obj, true);
            } else if (msg.what == R.id.handle_scan_data_mainthread) {
                handleDecode((String) msg.obj);
            } else if (msg.what == R.id.reset_camera_and_validate) {
                scheduleCameraReset(0L);
            } else if (msg.what == R.id.auto_upload_delay_time) {
                // Delayed auto upload; it runs only if rows remain and the first request's waybill
                // is still listed.
                if (msg.obj != null && addressItems != null && addressItems.size() > 0) {
                    ArrayList<ScanRequestEntity> requestList = (ArrayList<ScanRequestEntity>) msg.obj;
                    boolean isNeedUpload = false;
                    ScanRequestEntity scanRequest = requestList.get(0);
                    for (AddressItemViewViewModel model : addressItems) {
                        if (model.scanCode.equals(scanRequest.waybillNo)) {
                            isNeedUpload = true;
                            break;
                        }
                    }
                    if (isNeedUpload) { //当前数据未被删除，则自动上传；
                        // Already taken by a manual upload, so the delayed copy is discarded.
                        if (expressScanNos.size() > 0 && expressScanNos.contains(scanRequest.waybillNo)) {
                            requestList.clear();
                            return;
                        }
                        if (requestList != null && requestList.size() > 0) {
                            // The waybill stops being tracked as waiting before its upload is
                            // sent.
                            if (scannedWaybills.size() > 0 && scannedWaybills.contains(scanRequest.waybillNo)) {
                                scannedWaybills.remove(scanRequest.waybillNo);
                            }
                            uploadInBatches(requestList);
                        }
                    }
                }
            } else if (msg.what == R.id.oss_pic_token_effective_time) {
                viewModel.initOcrUpload();
            } else if (msg.what == R.id.next_play_voice_time) {
                playVoice((int) msg.obj);
            }
        }
    }
}
