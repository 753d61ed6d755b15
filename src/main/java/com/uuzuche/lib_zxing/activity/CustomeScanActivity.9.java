package com.uuzuche.lib_zxing.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.sdk.utils.SPUtils;
import cn.net.talnelin.drive.DriveEvent;
import com.google.zxing.Result;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.dalnebex.library.SlideBottomLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanDataCallback;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.ExpressStationDirectRequetEntity;
import com.uuzuche.lib_zxing.view.PairConsumer;
import com.uuzuche.lib_zxing.view.ValidateCallback;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.AppFlags;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.NetworkUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.views.SwitchView;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.DeviceFoundListener;

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements DeviceFoundListener, BtDevAdapter.DeviceClickListener, SurfaceHolder.Callback, SlideBottomLayout.a_2, ScanDataCallback, PairConsumer, ValidateCallback {
    private long lastScanTime = 0L;
    private int lastScanIndex = -1;
    private int maxCodeLength = 50;
    private boolean isScanning = true;
    /**
     * Set before a decode is processed and read across threads, so the write must be visible to
     * other threads at once.
     */
    private volatile boolean isUploading = false;
    private boolean isExitRequested = false;
    private boolean flashlightOn = false;
    private AudioManager audioManager;
    private int originalVolume = 0;
    private CreateCabinetRequestEntity cabinetRequest;
    private boolean isCabinetMode;
    private ConfirmDialog deliveryDialogHelper;
    @FieldInject(valueType = String.class, value = "CURRENT_SCAN_TAB_NAME")
    public String currentScanTabName;
    @FieldInject(valueType = AddressItemViewViewModel.class, value = "WAYBILL_NO")
    private AddressItemViewViewModel waybillModel;
    @FieldInject(valueType = FastDeliveryItemViewModel.class, value = "INTENT_SERIALIZABLE_EXTRA")
    private FastDeliveryItemViewModel fastDeliveryItem;
    @FieldInject(valueType = NoCarInfor.class, value = "INTENT_DATA")
    private NoCarInfor noCarInfor;
    private String currentScanCode;
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    @Nullable
    CaptureFragment.DecodeCallback  captureCallback;
    private CustomeScanViewModel viewModel2;
    private boolean deliveryScan;
    private ArrayList<ExpressTypeEnum> expressTypes;
    private BluetoothReceiver  bluetoothReceiver;
    private BtDevAdapter  btDevAdapter;
    private int requestCount;
    private boolean hideDisabled;
    private SoundPlayer batchHelper;
    private List<String> scannedWaybills = new ArrayList<>();
    private List<AddressItemViewViewModel> addressItems;
    private ArrayList<String> pendingWaybills = new ArrayList<>();
    private ArrayList<String> waybillList;
    private CarSignDialog dialog;
    private RecyclerViewAdapter adapter;
    private AddressItemViewViewModel addressItem;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private StringBuilder builder;
    /**
     * Declared after jobNumber so the preference key carries the job number; Java runs field
     * initializers in order, so moving this above jobNumber would read a key ending in "null".
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    private ExpressStationDirectRequetEntity stationDirectRequest;
    private HashMap<String, AddressItemViewViewModel> addressItemMap = new HashMap<>();
    private ScanMessageHandler handler;
    private boolean deliveryScanMode = false;
    private boolean deliverOrArriDeliver = false;
    private boolean asyncValidate = false;
    private boolean surfaceReady;
    private View bluetoothView;
    private ArrayList<String> addedScanCodes = new ArrayList<>();
    private ArrayList<String> blockedWaybills = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayout bluetoothLayout;

    private void initListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh resets the scan source to -1; camera decodes set it to 0 and scanner
                // events set it to 1.
                lastScanIndex = -1;
                isScanning = true;
                loadScanResults();
            }
        });

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The state is flipped first so the icon and the camera light both follow the new
                // value.
                flashlightOn = !flashlightOn;

                if(flashlightOn) {
                    binding.closeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_glim_on));
                } else {
                    binding.closeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_glim_off));
                }

                CodeUtils.isLightEnable(flashlightOn);
            }
        });


        binding.modeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView v) {
                // ocrPage is read here, so initBinding must create it before initListeners
                // registers this listener.
                isExitRequested = true;
                v.setState(isExitRequested);
                if (!TextUtils.isEmpty(ocrPage.getCurrentWaybill())) {
                    // The debug flag is raised only when a waybill is already present, while the
                    // test flag is raised on every switch-on.
                    AppFlags.isDebug = true;
                    startOcrForCurrentWaybill();
                } else {
                    resetOcrState();
                }
                AppFlags.isTest = true;
            }

            @Override
            public void onStateOff(SwitchView v) {
                isExitRequested = false;
                v.setState(isExitRequested);
                resetOcrState();
                stopOcr();
                // Switching off clears every stored value whose key starts with "YTO_OCR_", as
                // well as resetting and stopping OCR.
                ExpressUtils.removeByPrefix("YTO_OCR_");
            }
        });

        // This changes only the displayed characters: each lowercase letter maps to the uppercase
        // letter at the same index, and the stored text keeps the case that was typed.
        binding.remarkEdit.setTransformationMethod(new ReplacementTransformationMethod() {

            @Override
            protected char[] getOriginal() {
                return getLowercaseLetters();
            }

            @Override
            protected char[] getReplacement() {
                return getUppercaseLetters();
            }
        });

        binding.codeEdit.setTransformationMethod(new ReplacementTransformationMethod() {

            @Override
            protected char[] getOriginal() {
                return getLowercaseLetters();
            }

            @Override
            protected char[] getReplacement() {
                return getUppercaseLetters();
            }
        });

        @SuppressLint("ClickableViewAccessibility") View.OnTouchListener touchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press starts tracking from its Y position; the bottom layout is shown on
                // release only once a move has been seen.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.slideBottomLayout.touchActionDown(event.getY());
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isCabinetMode = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && isCabinetMode) {
                    binding.slideBottomLayout.show();
                    // Returning true here consumes the release, so the OCR layout gets no click
                    // for it.
                    return isCabinetMode;
                }
                return false;
            }
        };
        binding.ocrLayout.setOnTouchListener(touchListener);

        binding.slideBottomLayout.setShortSlideListener(new com.dalnebex.library.a_2() {
            @Override
            public void a(float v) {
                binding.slideBottomLayout.switchVisible();
            }
        });

    }

    private void notifyPhone(String phone) {
    }

    public void initBinding() {
        LogUtils.logInfo("点击", "setPageParameters：" + System.currentTimeMillis());
        asyncValidate = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber);
        batchHelper = new SoundPlayer(BaseApplication.getAppContext());

        binding.slideBottomLayout.setCanHideFlag(!hideDisabled);
        binding.slideBottomLayout.setCallback(this);

        // Every flag read below comes from this entity, so it has to be created first.
        ocrPage = viewModel2.initScanPageEntity();
        if (ocrPage.isFastDeliveryFlag || ocrPage.isNoCarScanWaybillFlag) {
            //1.快件送出
            //2.没车扫运单
            if (null != fastDeliveryItem) {
                ocrPage.fastDeliveryItem = fastDeliveryItem;
            }
            if (noCarInfor != null) {
                ocrPage.noCarInfor = noCarInfor;
            }
            // Auto upload is always turned off in fast-delivery and no-car modes, whatever the
            // stored preference says.
            autoUploadEnabled = false;
        }

        //驿站接件扫描
        if (ocrPage.isStationInFlag || ocrPage.isStationDirectFlag) {
            // Both station modes share one request, stamped with the delivery employee code.
            stationDirectRequest = new ExpressStationDirectRequetEntity();
            stationDirectRequest.empCode = ocrPage.deliveryEmpCode;
        }
        if (ocrPage.isStationDirectFlag) {
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }
        // The car-sign layout needs both the stored flag and an arrive or arrive-and-sign page;
        // only then is the bottom layout given the extra height.
        ocrPage.isShowCarSignLayoutFlag
                = SPUtils.getBooleanValue("EXPRESS_JTEXPRESS")
                && (ocrPage.isArriveFlag || ocrPage.isArriveAndSignFlag);

        if (ocrPage.isShowCarSignLayoutFlag) {
            binding.slideBottomLayout.setVisibilityHeight(BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_120));
        }

        // Delivery scan mode comes from the tab title, so a renamed tab turns it off.
        deliveryScanMode = currentScanTabName.contains("到件扫描") || currentScanTabName.contains("发往扫描");

        deliverOrArriDeliver = ocrPage.isDeliverOrArriDeliver;

        binding.setOcrPageEntity(ocrPage);
        binding.setActivity(this);

        // Order matters: the recycler and listeners read ocrPage, and ensureGpsEnabled loads
        // results and uploads with ocrPage.deliveryEmpCode.
        initSurfaceHolder();
        initRecyclerView();
        initListeners();
        observeLiveData();
        ensureGpsEnabled();
        LogUtils.logInfo("点击", "setPageParameters1：" + System.currentTimeMillis());
    }

    /*
     * 判断是否处于校验中，10秒内不允许重复提交
     * */
    public boolean dismissUpdateDialog() {
        boolean isUpdate = false;
        // A repeat submit is refused only when validation is synchronous, a request has been
        // counted, and the last scan was under 10,000 ms ago; for example, a scan 4 s ago blocks
        // and one 11 s ago does not.
        if (!asyncValidate && requestCount != 0 && System.currentTimeMillis() - lastScanTime < 10000) {
            isUpdate = true;
            ToastUtils.showToast(BaseApplication.getAppContext(), "正在校验中，请稍等……");
        }
        return isUpdate;
    }

    public void startLocationUpdates() {
        View rootView = binding != null ? binding.cameraLayout : null;

        if (rootView != null) {
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null && binding.cameraLayout != null) {
                        Rect r = new Rect();
                        binding.cameraLayout.getWindowVisibleDisplayFrame(r);
                        // The gap between the root height and the bottom of the visible frame is
                        // taken as the keyboard height; with a root of 2340 px and a bottom of
                        // 1500 px the gap is 840, above 200, so the keyboard counts as open.
                        int screenHeight = binding.cameraLayout.getRootView().getHeight();
                        int softKeyboardHeight = screenHeight - r.bottom;

                        if (softKeyboardHeight > 200) {
                            // The keyboard is open
                        } else {
                            // The keyboard is closed
                            if (null != ocrPage && ocrPage.isStationInFlag) {
                                // The shelf number is saved under a job-number key only once the
                                // keyboard closes, so values typed part-way are not stored.
                                SPUtils.saveStringValue("SHELF_NUMBER" + jobNumber, ocrPage.getShelfNumber());
                            }
                        }
                    }
                }
            });
        }
    }

    public void ensureGpsEnabled() {
        // The receiver and adapter are created only once, so calling this again reuses them.
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BluetoothReceiver(this, this);
        }
        if (btDevAdapter == null) {
            btDevAdapter = new BtDevAdapter(BaseApplication.getAppContext(), this);
        }
        loadScanResults();
        registerModuleActivity();
        uploadScanData(ocrPage.deliveryEmpCode);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(BaseApplication.getAppContext()));
        binding.refreshLayout.setEnableLoadMore(false);

        // With no item animator, adding or removing waybills redraws at once with no animation.
        binding.recyclerView.setItemAnimator(null);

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
        binding.recyclerView.setAdapter(adapter);
    }

    private void selectExpressType(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // No carrier sound is played while validation runs asynchronously.
        if (asyncValidate) {
            return;
        }
        int sound;
        if (code.contains("圆通")) {
            sound = SoundPlayer.ytoSoundId;
        } else if (code.contains("中通")) {
            sound = SoundPlayer.ztoSoundId;
        } else if (code.contains("韵达")) {
            sound = SoundPlayer.yundaSoundId;
        } else if (code.contains("申通")) {
            sound = SoundPlayer.stoSoundId;
        } else if (code.contains("百世")) {
            sound = SoundPlayer.baishiSoundId;
        } else if (code.contains("天天")) {
            sound = SoundPlayer.tiantianSoundId;
        } else if (code.contains("德邦")) {
            sound = SoundPlayer.debangSoundId;
        } else if (code.contains("顺丰") || code.contains("丰网")) {
            sound = SoundPlayer.sfFwSoundId;
        } else if (code.contains("极兔")) {
            sound = SoundPlayer.jituSoundId;
        } else if (code.contains("未知")) {
            sound = SoundPlayer.unknownSoundId;
        } else {
            //找不到快递公司就不要播放
            return;
        }
        forwardToHelper(sound, true);
    }

    private void observeLiveData() {
        // Keys beginning with currentScanTabName are scoped to this tab; the others are shared by
        // every listener on the bus.
        LiveDataBus.get().with("expressList", ArrayList.class).observe(this, new Observer<ArrayList<ExpressTypeEnum>>() {
            @Override
            public void onChanged(ArrayList<ExpressTypeEnum> expressTypeEnums) {
                expressTypes = expressTypeEnums;
            }
        });
        LiveDataBus.get().with("deliveryPerson", ArrayList.class)
                .observe(this, new Observer<DeliveryPersonBean>() {
                    @Override
                    public void onChanged(@Nullable DeliveryPersonBean deliveryPerson) {
                        if (null != deliveryPerson) {
                            handleDeliveryPerson(deliveryPerson);
                        } else {
                            registerSmsReceiver();
                        }
                    }
                });

        LiveDataBus.get().with("SmsSendStatus", ArrayList.class)
                .observe(this, new Observer<ArrayList<SmsSendStatusBean>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<SmsSendStatusBean> smsStatusList) {
                        updateSmsStatus(smsStatusList);
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "uploadPicSuccess", ScanResultModel.class)
                .observe(this, new Observer<ScanResultModel>() {
                    @Override
                    public void onChanged(@Nullable ScanResultModel resultModel) {
                        // The picture URL is attached only when a waybill code is current;
                        // otherwise the event is dropped.
                        if (null != resultModel && !TextUtils.isEmpty(currentScanCode)) {
                            addScanRequest(currentScanCode, resultModel.getFileUrl());
                        }
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "_EditPhone", AddressItemViewViewModel.class)
                .observe(this, new Observer<AddressItemViewViewModel>() {
                    @Override
                    public void onChanged(@Nullable AddressItemViewViewModel addressItemViewViewModel) {
                        if (null != addressItemViewViewModel) {
                            addressItem = addressItemViewViewModel;
                            // The adapter items are kept together with the chosen item so the
                            // phone dialog can work on the list as it was at that moment.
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
                            // 28 × 1000 × 60 = 1,680,000 ms; the expiry message is queued 28
                            // minutes after each non-empty token.
                            handler.sendEmptyMessageDelayed(R.id.oss_pic_token_effective_time, 28 * 1000 * 60);
                        }
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "createCabinetOrderSuccess", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean isSuccess) {
                        if (isSuccess) {
                            for (AddressItemViewViewModel addressItemViewViewModel : (List<AddressItemViewViewModel>) adapter.getItems()) {
                                addressItemViewViewModel.isShowEditPhoneLayout = false;
                                addressItemViewViewModel.isShowEditPhoneImg = false;
                                removeScannedWaybill(addressItemViewViewModel.scanCode, true);
                                showContent();
                            }
                            //创建成功，并且打开开柜页面
                            if (ocrPage.isCreaeCabinetAndOpenBoxFlag) {
                                // The items are copied into a new list before the box-opening page
                                // is started, and this page then finishes.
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
                            // An empty or null order id is ignored.
                            openNoCarDeliveryOrder(orderId);
                        }
                    }
                });

        LiveDataBus.get().with(currentScanTabName + "delSubItem", AddressItemViewViewModel.class)
                .observe(this, new Observer<AddressItemViewViewModel>() {
                    @Override
                    public void onChanged(@Nullable AddressItemViewViewModel addressItemViewViewModel) {
                        if (null != addressItemViewViewModel) {
                            removeAddressItem(addressItemViewViewModel);
                        }
                    }
                });

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        btDevAdapter.addDevice(device);
        // The list and the placeholder may not have been inflated, so both are null-checked before
        // their visibility is changed.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (bluetoothLayout != null) {
            bluetoothLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized because scanner events can arrive on any thread; UI work is done directly on
     * the main thread and otherwise posted to the handler.
     */
    @Override
    public synchronized void onScanData(DriveEvent event) {
        // Marks a hardware-scanner source before the shared pre-handling runs.
        lastScanIndex = 1;
        beforeHandleScanData();
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            handleScanCode((String) event.getData());
        } else {
            //切换到主线程处理扫描数据
            sendHandlerMessage(event.getData(), R.id.handle_scan_data_mainthread);
        }
    }

    @Override
    public void handleDecode(Result result, Bitmap bitmap, byte[] imageData, String phone) {
        LogUtils.logInfo("CustomeScanActivity", "handleDecode ->waybill:" + (result == null ? "" : result.getText())
                + "-----phone:" + phone);
        // The network check applies only to synchronous validation; the preview is restarted so
        // the camera keeps decoding after the toast.
        if (checkAndToast(!asyncValidate && !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()),
                "网络不可用，请设置后重试！")) {
            restartPreview();
            return;
        }
        // Special codes are handled before any skip or image check and end the decode.
        if (result != null && !TextUtils.isEmpty(result.getText()) && handleSpecialCode(result.getText())) {
            return;
        }
        if (shouldSkipDecode()) {
            handleSkippedDecode();
            return;
        }
        if (checkImageData(imageData)) {
            return;
        }
        // Decodes are handled only while the bottom layout is not at the top; otherwise the
        // preview is restarted and the result is ignored.
        if (!binding.slideBottomLayout.arriveTop() && result != null && !TextUtils.isEmpty(result.getText())) {
            String waybill = normalizeWaybill(result.getText());
            if (!TextUtils.isEmpty(waybill)) {
                if (isInvalidWaybill(waybill, true)) {
                    return;
                }
                if (interceptWaybill(waybill, imageData)) {
                    return;
                }
                // While an upload is marked in progress, further decodes are dropped without
                // restarting the preview.
                if (!isUploading) {
                    isUploading = true;
                    // A waybill is new only when it is in neither the added list nor the blocked
                    // list; it is added to the added list at once so a later decode of it counts
                    // as a repeat.
                    if (addedScanCodes != null && !addedScanCodes.contains(waybill)
                            && blockedWaybills != null && !blockedWaybills.contains(waybill)) {
                        scanStartTime = System.currentTimeMillis();
                        lastScanIndex = 0;
                        addedScanCodes.add(waybill);
                        if (ocrPage != null) {
                            // Phone and carrier are cleared before the new waybill is set, so
                            // values from the previous waybill are not shown with it.
                            ocrPage.setCurrentPhone("");
                            ocrPage.setCurrentExpress("");
                            ocrPage.setCurrentWaybill(waybill);
                        }
                        handleScanResult(waybill);
                        saveWaybillPic(imageData, waybill);
                        LogUtils.logInfo("CustomeScanActivity",
                                "OCR-PHONE：扫描主界面：运单号" + waybill + "，电话：" + phone);
                        handleOcrResult(imageData, phone, waybill);
                        return;
                    }
                    //已扫描过的运单
                    if ((blockedWaybills != null && blockedWaybills.contains(waybill))
                            || (addedScanCodes != null && addedScanCodes.contains(waybill))) {
                        handleRepeatedWaybill(waybill);
                    }
                }
            }
            // After any waybill branch the method returns without restarting the preview; that is
            // left to the steps above.
            return;
        }
        restartPreview();
    }

}
