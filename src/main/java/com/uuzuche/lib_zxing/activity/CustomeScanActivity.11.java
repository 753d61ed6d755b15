package com.uuzuche.lib_zxing.activity;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.sdk.utils.SPUtils;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.c_2;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.ExpressStationDirectRequetEntity;
import com.uuzuche.lib_zxing.entity.OcrEntity;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.AppFlags;
import com.talnelin.base.dialog.DialogParams;
import com.talnelin.base.dialog.MultiEditDialog;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.simple.eventbus.EventBus;
import win.lioil.bluetooth.bt.BtDevAdapter;

/**
 * @Desc:        扫描
 */

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements win.lioil.bluetooth.a.a_2, BtDevAdapter.e_2, SurfaceHolder.Callback, SlideBottomLayout.a_2, c_2, com.uuzuche.lib_zxing.view.c_2, com.uuzuche.lib_zxing.view.a_2 {


    private int scanCount;
    private CreateCabinetRequestEntity cabinetRequest;
    private boolean isPreviewStarted;
    /**
     * The job number is read once per instance. The per-user settings below use it as a key
     * suffix.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
    /**
     * Auto upload is on unless CLOSE_AUTO_UPLOAD is set for this job number.
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    private boolean isAssignEnabled = SPUtils.getIntValue("IS_ASSIGN") == 1;
    private boolean deviceScanMode;
    private SoundPlayer soundPlayer;
    private MultiEditDialog carSignNumDialog;
    @FieldInject(value = "CURRENT_SCAN_TAB_NAME", valueType = String.class)
    public String currentScanTabName;//当前扫描的tab名
    private Dialog bluetoothDialog;
    private boolean hasSignDialogPending;
    private Camera camera;
    private boolean isActivityActive;
    private int requestCount;
    private volatile int pendingCount;
    private volatile int failCount;
    private int checkedCount;
    private SurfaceHolder surfaceHolder;
    private String currentScanCode;
    private CustomeScanViewModel viewModel2;
    private AudioManager audioManager;
    private long lastScanTime = 0L;
    private ArrayList<String> expressScanNos = new ArrayList<>();
    private Queue<String> scanTasks = new LinkedList<>();
    private boolean isScanning = true;
    private ExpressStationDirectRequetEntity directRequest;
    private int originalVolume = 0; // 初始音量
    private List<String> scannedWaybills = new ArrayList<>();
    /**
     * -1 means no scan has been indexed yet.
     */
    private int lastScanIndex = -1; // 保存上一次扫描的下标
    private List<AddressItemViewViewModel> addressItems;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private ScanMessageHandler scanHandler;


    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillModel;

    public void jumpToWaitDelivery(View view) {
        if (!isValidClick(view)) {
            return;
        }

        // A cabinet takes at most 5 items. With 3 already scanned, the delivered page may add 2
        // more. At 5 or above it is not opened.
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
            recipientPhones.append(model.receivePhone + "#" + model.receivePhone);
        }
        intent.putExtra("EXIST_RECIPIENT_INFOR", recipientPhones.toString());
        // The result comes back under request code 101 and is merged in onActivityResult.
        startActivityForResult(intent, 101);
    }



    @Override
    public void onComplete() {
        decrementCounters();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each request code matches one startActivityForResult
        // call of this page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                mergeResultList(data);
            } else if (requestCode == 104) {//选择签收人
                if (data != null) {
                    String name = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                    // An empty signer name is ignored. A non-empty one is set on the page and
                    // saved as the last chosen signer.
                    if (!TextUtils.isEmpty(name) && ocrPage != null) {
                        ocrPage.setSignName(name);
                        SPUtils.saveStringValue("LAST_SELECT_SIGNER", name);
                    }
                }
            } else if (requestCode == 107) {
                handleStationResult(data);
            } else if (requestCode == 108) {
                onNoticeSent();
            } else if (requestCode == 109) {
                handlePersonPicked(data);
            } else if (requestCode == 110) {
                handleNextStationPicked(data);
            }
        }
    }


    public void onBackBtnClick(View view) {
        if (dismissUpdateDialog()) return;
        // No exit confirmation is needed only when nothing is scanned and no sign-module page has
        // leaked deliveries above zero. onKeyDown checks the same condition and must stay in sync
        // with this one.
        if (!this.hasAddressItems() && (ocrPage == null || !ocrPage.isSignModuleFlag || ocrPage.leakDeliveryCount <= 0)) {
            this.finish();
            return;
        }
        showExitConfirmDialog();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenUtils.adapt(this);
        super.onCreate(savedInstanceState);
        isActivityActive = true;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 保存初始音量
        // The music stream is raised to its maximum so scan sounds can be heard. The earlier level
        // is kept in originalVolume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND); // 调到最大音量
        startLocationUpdates();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initView, so the subscription ends with the
        // page.
        AppFlags.isDebug = false;
        EventBus.getDefault().unregister(this);
        cleanUp();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.logInfo("CustomeScanActivity", "onKeyDown" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open update dialog takes the back key first. It is dismissed, and the page stays.
            if (dismissUpdateDialog()) return true;
        }
        // Same exit condition as onBackBtnClick, seen from the key side.
        if (keyCode == KeyEvent.KEYCODE_BACK && (hasAddressItems() || ocrPage != null && ocrPage.isSignModuleFlag && ocrPage.leakDeliveryCount > 0)) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        isPageVisible = false;
        isActivityActive = false;
        // The capture handler is stopped synchronously before the camera driver closes. The
        // reference is dropped so no stopped handler is kept across the pause.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
    }

    public CaptureActivityHandler captureHandler;

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, because the setting page opened from showStationSetting can
        // change it.
        isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
        isPageVisible = true;
        if (!deviceScanMode) {
            // A surface that already exists goes straight to initCamera. Otherwise the camera
            // starts from surfaceCreated once the callback fires. PUSH_BUFFERS only matters on
            // very old Android releases and is ignored on newer ones.
            if (isPreviewStarted) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
        if (deviceScanMode) {
            initRingerState();
        }
        if (!deviceScanMode) {
            viewModel.a();
        }
        refreshPageParameters();
        if (ocrPage.isExpressStationFlag || ocrPage.isStationInFlag) { //取件码取货模式
            ocrPage.setShowLayerInputFlag(isPickUpCodeModel2());
        }
        // Fast-delivery pages do not reload scan data on resume.
        if (!ocrPage.isFastDeliveryFlag) {
            refreshScanData();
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
        if (ocrPage.mIsconfigureExpressStationFlag) {
            // A station is already chosen when its name is set and is not a "请选择" placeholder.
            // Changing it while items exist needs confirmation first.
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
        // Confirmation is shown only when items exist, a delivery name is set and the next-station
        // name is not a placeholder. Otherwise the picker opens directly.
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
        // Bluetooth device discovery needs coarse location permission on Android, so the list is
        // opened only after it is granted.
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
        // The dialog is built once and then reused. Its fields follow the carrier flags at first
        // open, and later flag changes do not rebuild it. Each field's value is stored under the
        // carrier key plus the job number.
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
                    // carSignNumDialog is assigned below, before the dialog can be shown or
                    // clicked.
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
        // Picking a delivery person needs IS_ASSIGN == 1. The confirmation is skipped in
        // station-direct and station-in modes.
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
        if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getSignName())) {
            if (addressItems != null && addressItems.size() > 0) {
                showResetDialog(getResources().getString(R.string.title_dialog),
                        getResources().getString(R.string.dialog_note_before_change_signer));
                return;
            }
        }
        startSelectSignerActivity();
    }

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

    public void signNoticeClick(View v) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        boolean isContainNoSupportCbmCompany = false;
        if (toastIf(checkedCount == 0, "请勾选数据!")) {
            return;
        }

        ArrayList<ItemViewWithLeftDelViewModel> resultList = new ArrayList<>();
        // An item that is not both checked and given a carrier code sets the flag. So the "not
        // supported" toast appears only when no item qualifies.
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
        // Looper.getQueue() exists only from API 23 (M), so older devices start the camera at
        // once. Otherwise start is put off until the main queue is idle. Returning false from
        // queueIdle removes the idle handler, so onSurfaceReady runs once per surface creation.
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
        if (!deviceScanMode) {
            // Reset so the next onResume registers the surface callback and waits for
            // surfaceCreated instead of opening the camera on a destroyed surface.
            isPreviewStarted = false;
            if (camera != null) {
                // Stops only a preview that CameraManager reports as running. The per-frame
                // callback is cleared only when one-shot callbacks are not used. Both decode
                // callbacks are then detached from any handler, so no frame or focus result
                // reaches a handler after the surface is gone.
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
        if (getIntent() != null && waybillModel != null) {
            // The scan code comes from the injected WAYBILL_NO model. It stays null when nothing
            // was injected.
            currentScanCode = waybillModel.scanCode;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custome_scan;
    }

    public void updateExpressClick(View v) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        if (checkedCount > 0) {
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
        startBaiduLocation();
    }


    @Override
    protected CustomeScanViewModel createViewModel() {
        // The factory receives currentScanTabName and currentScanCode as they stand now, so only
        // values set before the view model is created reach it.
        viewModel2 = new ViewModelProvider(this, new CustomeScanViewModel.ScanViewModelFactory(currentScanTabName,
                currentScanCode, this, this)).get(CustomeScanViewModel.class);
        return viewModel2;
    }

    @Override
    protected void initView() {
        super.initView();
        deviceScanMode = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
        // Registered once per instance and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        scanHandler = new ScanMessageHandler();
        initScanPage();
    }

    /**
     * 在子线程中对数据进行了接收后，使用handler.sendmessage方法将数据处理放到主线程中执行
     */
    private class ScanMessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == R.id.update_phone) { //更新单号对应的手机号
                String waybillNo = ((OcrEntity) msg.obj).getWaybillNo();
                String phoneNumber = ((OcrEntity) msg.obj).getPhoneNum();
                refreshItemPhone(waybillNo, phoneNumber);
                updatePhoneNum(waybillNo, phoneNumber);
            } else if (msg.what == R.id.get_push_fail_data) {
                refreshScanData();
            } else if (msg.what == R.id.play_sound_pool_voice) {
                playSoundPoolVoice(msg.arg1);
            } else if (msg.what == R.id.insert_data_with_mainthread) {
                recordScan((String) msg.obj, true);
            } else if (msg.what == R.id.handle_scan_data_mainthread) {
                handleScannedCode((String) msg.obj);
            } else if (msg.what == R.id.reset_camera_and_validate) {
                resetCameraAndValidate();
            } else if (msg.what == R.id.auto_upload_delay_time) {
                // Delayed auto-upload. It only goes ahead if the first request's waybill is still
                // in the list, so deleting an item before the delay ends cancels its upload.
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
                        // A waybill listed in expressScanNos is not uploaded here. Its pending
                        // request list is emptied and dropped.
                        if (expressScanNos.size() > 0 && expressScanNos.contains(scanRequest.waybillNo)) {
                            requestList.clear();
                            return;
                        }
                        if (requestList != null && requestList.size() > 0) {
                            // The waybill is taken out of scannedWaybills before its batch upload
                            // starts.
                            if (scannedWaybills.size() > 0 && scannedWaybills.contains(scanRequest.waybillNo)) {
                                scannedWaybills.remove(scanRequest.waybillNo);
                            }
                            uploadInBatches(requestList);
                        }
                    }
                }
            } else if (msg.what == R.id.oss_pic_token_effective_time) {
                // When the picture token time is up, the same call that onResume makes outside
                // device-scan mode runs again.
                viewModel.a();
            } else if (msg.what == R.id.next_play_voice_time) {
                playVoice((int) msg.obj);
            }
        }
    }
}
