package com.uuzuche.lib_zxing.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.hardware.Camera;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.sdk.utils.SPUtils;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanCallback;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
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
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.dialog.DialogHelper;
import com.talnelin.base.dialog.DialogViewBinder;
import com.talnelin.base.dialog.InputDialog;
import com.talnelin.base.dialog.MultiEditDialog;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.BluetoothListener;

/**
 * This is the scan screen. It joins the camera preview, Bluetooth scanner pairing, the slide-up
 * bottom sheet and the upload prompts, and it reads its page settings from ocrPage.
 */
public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements BluetoothListener, BtDevAdapter.Listener, SurfaceHolder.Callback,
        SlideBottomLayout.a_2, ScanCallback, PairConsumer, ValidateCallback {

    private ArrayList<String> cmpCodeList;
    public CaptureActivityHandler captureHandler;
    private boolean isPreviewStarted;
    private boolean isActivityActive;
    private boolean isBatchUpdating;
    private boolean hasEmptyError;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private AudioManager audioManager;
    public Dialog bluetoothDeviceDialog;
    private RecyclerView recyclerView;
    private CreateCabinetRequestEntity cabinetRequest;
    private LinearLayout bluetoothLayout;
    private boolean isCabinetMode;
    private BluetoothReceiver bluetoothReceiver;
    private Dialog bluetoothDialog;
    private BtDevAdapter btDevAdapter;
    private View bluetoothView;
    private ExpressStationDirectRequetEntity stationDirectRequest;
    private MultiEditDialog carSignNumDialog;
    private ArrayList<ScanResultModel> scanResultList;
    private ArrayList<ScanResultModel> failedModels;
    private CarSignDialog confirmDialog;
    private MultiEditDialog multiEditDialog;
    private InputDialog inputDialog;
    private ConfirmDialog deliveryDialogHelper;
    private HashMap<String, AddressItemViewViewModel> addressItemMap;
    private CarSignDialog dialog;
    private ArrayList<String> pendingWaybillList;
    private AddressItemViewViewModel addressItem;
    @FieldInject(value = "IS_SCAN_ALLWAYS", valueType = Boolean.class)
    private boolean isScanAlways;
    @FieldInject(value = "CURRENT_SCAN_TAB_NAME", valueType = String.class)
    public String currentScanTabName;
    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillItem;
    private boolean hasSignDialogPending;
    @FieldInject(value = "INTENT_SERIALIZABLE_EXTRA", valueType = FastDeliveryItemViewModel.class)
    private FastDeliveryItemViewModel fastDeliveryItem;
    private boolean arriveNotSupported;
    @FieldInject(value = "INTENT_DATA", valueType = NoCarInfor.class)
    private NoCarInfor noCarInfor;
    private StringBuilder errorBuilder;
    private String currentCode;
    private ArrayList<ScanRequestEntity> scanRequestList;
    private CustomeScanViewModel viewModel2;
    private ArrayList<AddressItemViewViewModel> selectedItems;
    private String lastScanCode;
    private boolean deliveryScanMode;
    private int scanCount;
    private int tabIndex;
    private ArrayList<ExpressTypeEnum> expressTypes;
    private int requestCount;
    private ArrayList<ExpressNameBean> expressNameList;
    /**
     * These counters are volatile because they are read and written from more than one thread.
     */
    private volatile int pendingCount;
    private volatile int failCount;
    private boolean hideDisabled;
    private SoundPlayer batchHelper;
    private List<AddressItemViewViewModel> addressItems;
    private RecyclerViewAdapter adapter;
    /**
     * The OCR map and page are volatile for the same reason: they are replaced from more than one
     * thread.
     */
    private volatile HashMap<String, String> ocrResultMap;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private StringBuilder builder;
    @Nullable
    CaptureFragment.Callback captureCallback;
    private ScanMessageHandler handler;
    private ConfirmDialog alertDialog;
    /**
     * A fixed pool of three threads, so at most three background tasks run at once.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private int originalVolume = 0;
    private List<String> scannedWaybills = new ArrayList<>();
    private LongSparseArray<Integer> countById = new LongSparseArray<>();
    private ArrayList<String> expressScanNos = new ArrayList<>();
    private ArrayList<String> autoUploadedNos = new ArrayList<>();
    private ArrayList<String> pendingWaybills = new ArrayList<>();
    /**
     * These settings are read once, when the activity object is created, and the keys include the
     * job number so each user has their own values. A later change is seen only by a new instance.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * Auto upload is on unless the user's close flag is set.
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    private boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
    private long lastScanTime = 0L;
    /**
     * -1 means no scan index has been recorded yet.
     */
    private int lastScanIndex = -1;
    private int batchSize = 8;
    private int maxCodeLength = 50;
    private boolean isScanning = true;
    private volatile boolean isUploading = false;
    private boolean isAssignEnabled = SPUtils.getIntValue("IS_ASSIGN") == 1;
    private HashMap<String, String> moduleActivityMap = new HashMap<>();
    private HashMap<String, AddressItemViewViewModel> addressItemMap2 = new HashMap<>();
    private Queue<String> pendingQueue = new LinkedList<>();
    private Queue<String> pendingMessages = new LinkedList<>();
    private HashMap<String, ValidateExpressBean> validateResults = new HashMap<>();
    private int deliverCount = 0;
    public View bluetoothDialogView = null;
    private int currentWaybillIndex = 0;
    private boolean hasErrorOrder = false;
    private boolean codeMismatch = false;
    private ArrayList<AddressItemViewViewModel> addressItemBuffer = new ArrayList<>();
    private boolean deliverOrArriveDeliver = false;
    private boolean flashlightOn = false;
    private boolean asyncValidate = false;
    private boolean isExitRequested = false;
    private boolean isSecondScan = false;
    private ArrayList<String> addedScanCodes = new ArrayList<>();
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    private void enableAutoScan() {
        // This does nothing unless an exit was requested. It then turns the debug flag on before
        // leaving.
        if (isExitRequested) {
            if (!AppFlags.isDebug) {
                AppFlags.isDebug = true;

            }
            exitActivity();
        }
    }

    private void decrementCounters() {
        // Both counters stop at zero and never go negative.
        if (requestCount > 0) {
            requestCount--;
        }
        if (deliverCount > 0) {
            deliverCount--;
        }
    }

    private void initSurfaceHolder() {
        // surfaceHolder is set only when hideDisabled is false and stays null otherwise.
        if (!hideDisabled) {
            surfaceHolder = binding.previewView.getHolder();
        }
    }

    /**
     * The device dialog is created once and reused. The cancel and confirm buttons both only
     * dismiss it.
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
                    // The list and the progress bar are shown in turn: the list when there are
                    // devices, the progress bar when the device list is null or empty.
                    recyclerView.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
                    bluetoothLayout.setVisibility(BtDevAdapter.getDevices() == null || BtDevAdapter.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setAdapter(btDevAdapter);
                    // Discovery starts only when the dialog is first built. Later calls only show
                    // the same dialog again.
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    bluetoothDialogView = dialogView;
                }
            }, R.layout.select_pistol_layout);
            bluetoothDeviceDialog.show();
            Window dialogWindow = bluetoothDeviceDialog.getWindow();
            if (bluetoothDialogView != null) {
                // The content view is set after show(), using the view captured in setupView. If
                // setupView has not stored it yet, the window keeps its existing content.
                dialogWindow.setContentView(bluetoothDialogView);
            }
        } else {
            bluetoothDeviceDialog.show();
        }
    }

    private void showUploadFailedToast() {
        // The toast shows only when there are items in the list.
        if (addressItems != null && addressItems.size() > 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "异常件不能上传！");
        }
    }

    private void showNotMatchDialog() {
        // Like the device dialog, this one is built once and then only shown again.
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
            // Integer division runs first, e.g. a width of 1080 gives 270 * 3 = 810, and 1082 also
            // gives 810.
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

    private void showExitConfirmDialog() {
        String message;

        // In the sign module with missed deliveries, the message is built from colored parts. The
        // unuploaded count is added only when items remain. ocrPage must not be null here.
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
            exitDialog.builder();
            exitDialog.setTitle("提示");
            exitDialog.setMessages(contents, contentcolors);
            exitDialog.setPositiveButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            exitDialog.setNegativeButton("取消", getResources().getColor(com.talnelin.base.R.color.note_font_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The dialog cannot be dismissed by cancel, so the user must pick one of the two
            // buttons. Only the confirm button finishes the activity.
            exitDialog.setDialogCancelable(false);
            exitDialog.showDialog();
        } else {
            // Fast delivery and no-car waybill scans ask whether to give up the operation. Every
            // other page shows how many items are still not uploaded.
            message = new StringBuffer().append(ocrPage.isFastDeliveryFlag || ocrPage.isNoCarScanWaybillFlag ? "是否放弃该次操作?" : "还有" + adapter.getItems().size() + "件未上传完，现在是否退出？").toString();
            ConfirmDialog exitDialog = new ConfirmDialog(this);
            exitDialog.builder();
            exitDialog.setTitle(getResources().getString(com.talnelin.base.R.string.over_time_dialog_title));
            exitDialog.setMessage(message, getResources().getColor(com.talnelin.base.R.color.middle_gray));
            exitDialog.setPositiveButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            exitDialog.setNegativeButton("取消", getResources().getColor(com.talnelin.base.R.color.note_font_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            exitDialog.setDialogCancelable(false);
            exitDialog.showDialog();
        }
    }

    private void showExpressTypeDialog() {
        if (expressTypes != null && expressTypes.size() > 0) {
            BottomItemDialog dialog = new BottomItemDialog(this);
            dialog.builder();
            dialog.setDialogCancelable(false);
            dialog.setOutsideCancelable(true);
            dialog.setTitle("选择快递公司", ContextCompat.getColor(BaseApplication.getAppContext(), R.color.black), 16.0f);
            dialog.setItems(expressTypes, new BottomItemDialog.ItemSelectCallback() {
                @Override
                public void onSelect(String itemName, int selectedIndex) {
                    // selectedIndex indexes the same expressTypes list that was passed to
                    // setItems.
                    ExpressTypeEnum type = expressTypes.get(selectedIndex);
                    changeExpressCompany(type.getName(), type.getExpressCode());
                }
            }, 16);
            dialog.setListHeight(190);
            dialog.showDialog();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到用户绑定的快递公司信息!");
        }
    }

    private void refreshPageData() {
        if (!hideDisabled) {
            // The bottom sheet is taller when the car sign layout is shown
            binding.slideBottomLayout.setVisibilityHeight(binding.slideBottomLayout.getLastVisibilityHeight() * (ocrPage.isShowCarSignLayoutFlag ? 3 : 2));
        }

        if (ocrPage != null) {
            // The page count is the list size as text, e.g. 5 items give "5". addressItems must
            // not be null here.
            ocrPage.setPageNum(addressItems.size() + "");
        }
        if (adapter != null) {
            adapter.setData(addressItems);
        }
        showContent();
    }

    private void showUnsupportedOperation() {
        // builder is cleared after the toast, so each set of unsupported codes is reported once.
        // The upload-all state and hasErrorOrder are reset along with it.
        if (builder != null && builder.length() > 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), builder.toString() + "暂不支持发往操作！");
            builder = null;
            setClickUploadAll(false);
            hasErrorOrder = false;
        }
    }

    private void showSwitchCourierDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMessage("已切换派件员，已扫描待上传数据派件员不做改变", getResources().getColor(R.color.black));
        dialog.setPositiveButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setDialogCancelable(false);
        dialog.showDialog();

    }

    private void refreshUploadState() {
        {
            // Without async validation the already-scanned sound plays. With it, the success sound
            // plays.
            if (!asyncValidate) {
                showTipDialog(SoundPlayer.alreadyScannedSoundId);
            } else {
                showTipDialog(SoundPlayer.scanSuccessSoundId);
            }
        }
    }

    /**
     * The dialog is built only while the field is null and starts with the item's current phone.
     * The cancel button and a valid confirm both go through dismissPhoneDialog.
     */
    private void showEditPhoneDialog() {
        if (dialog == null) {
            dialog = new CarSignDialog(this, R.layout.dialog_edit_phone_num, new int[]{R.id.tv_cancle, R.id.tv_confirm},
                    R.id.edt_alert_dialog_content, 0, 0, new CarSignDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(CarSignDialog clickedDialog, View view) {
                    if (view.getId() == R.id.tv_confirm) {
                        String phone = CustomeScanActivity.this.dialog.getInputText();
                        // The empty and format checks return without dismissing, so the user can
                        // correct the number in the same dialog.
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "请补全电话号码!");
                            return;
                        }

                        if (!InputValidator.isPhoneNumber(phone)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入正确的电话号码！");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(CustomeScanActivity.this, CustomeScanActivity.this.dialog.getInput());
                        addressItem.receivePhone = phone;
                        // addressItem must already be in addressItems. Otherwise indexOf returns
                        // -1 and set throws.
                        addressItems.set(addressItems.indexOf(addressItem), addressItem);
                        adapter.notifyItemChanged(addressItems.indexOf(addressItem));

                        updatePhoneNum(addressItem.scanCode, phone);
                    }
                    dismissPhoneDialog();


                }
            }, false, false, false, addressItem.receivePhone);
            dialog.setCancelable(false);
            dialog.setConsumeKeyDown(false);
            dialog.show();

            if (dialog.getInput() != null) {
                KeyboardUtils.showKeyboard(this, dialog.getInput());
            }
        }
    }

    /**
     * A true result means a required field is missing and the user has been prompted. False means
     * scanning may go on. The shelf and layer checks apply only to station-in scans; the delivery
     * checks run only when auto upload is on.
     */
    private boolean handleLogout() {
        int voiceId;
        if (ocrPage.isStationInFlag && TextUtils.isEmpty(ocrPage.expressStationCode)) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择驿站！");
            voiceId = SoundPlayer.selectStationBeforeScanSoundId;
        } else {
            // Java binds && tighter than ||, so this reads: not a station-in scan, or a shelf
            // number is present and the layer is either not required or filled in. Only then does
            // scanning go on to the delivery checks.
            if (!ocrPage.isStationInFlag || !TextUtils.isEmpty(ocrPage.getShelfNumber())
                    && (!ocrPage.showLayerInputFlag || !TextUtils.isEmpty(ocrPage.getLayerInput()))) {
                if (autoUploadEnabled) {
                    return validateDeliveryInfo();
                }
                return false;
            }
            // We get here only for a station-in scan whose shelf is empty or whose required layer
            // is empty. So one of the two flags below is always true.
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
                expandBottomLayout();
                KeyboardUtils.showKeyboard(this, binding.slideShelfNumberEdit);
            }
            if (isMissingShelf) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入货架号！");
                voiceId = SoundPlayer.inputShelfNumberFirstSoundId;
            } else if (isMissingLayer) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入层数！");
                voiceId = SoundPlayer.inputLayerNumberFirstSoundId;
            } else {
                return true;
            }
        }
        // Only the station, shelf and layer prompts reach this sound. Every other path returns
        // earlier.
        forwardToHelper(voiceId, true);
        return true;
    }

    /**
     * The checks run in a fixed order and stop at the first missing field, so only one prompt
     * shows per call. Sounds play only with auto upload on, and the station check plays none.
     */
    private boolean validateDeliveryInfo() {
        if (ocrPage.isDeliverOrArriDeliver && TextUtils.isEmpty(ocrPage.getDeliveryName())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择派件人！");
            if (autoUploadEnabled) {
                forwardToHelper(SoundPlayer.selectDeliverySoundId, true);
            }
            return true;
        }
        if (ocrPage.isSignModuleFlag() && TextUtils.isEmpty(ocrPage.getSignName())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择签收人！");
            if (autoUploadEnabled) {
                showTipDialog(SoundPlayer.selectSignerSoundId);
            }
            return true;
        }
        // Only a name that starts with the placeholder text counts as not chosen. An empty
        // next-station name passes this check.
        if (ocrPage.isSendModuleFlag() && !TextUtils.isEmpty(ocrPage.getNextStationName()) &&
                ocrPage.getNextStationName().startsWith("请选择")) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择下一站！");
            if (autoUploadEnabled) {
                showTipDialog(SoundPlayer.selectNextStationSoundId);
            }
            return true;
        }
        if (ocrPage.isExpressStationFlag && TextUtils.isEmpty(ocrPage.getExpressStationName())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请选择驿站！");
            return true;
        }
        return false;
    }

    private void releaseResources() {
        String str;
        // Only checked items are marked as sending. Each new status is saved under its scan code
        // and the row is refreshed.
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel itemViewModel : addressItems) {
                if (itemViewModel.isSubCheck()) {
                    str = "发送中";
                    itemViewModel.msgStatus = str;
                    savePhoneNum(itemViewModel.scanCode, itemViewModel.msgStatus);
                    refreshAddressItem(itemViewModel);
                }
            }
        }
    }

    private void registerSmsReceiver() {
        // lastScanCode is cleared before the next pending entry is shown.
        lastScanCode = "";
        ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据!");
        showNextPending();
    }


}
