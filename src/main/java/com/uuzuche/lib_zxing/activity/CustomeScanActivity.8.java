package com.uuzuche.lib_zxing.activity;

import android.app.Dialog;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.sdk.utils.SPUtils;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.c_2;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.ExpressStationDirectRequetEntity;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.AppFlags;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.InputDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import org.simple.eventbus.Subscriber;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.common.BluetoothCallback;

/**
 * Scan screen that holds scan, upload and dialog state in the fields below. clearState releases
 * all of it, and most collections are null afterwards.
 */
public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements BluetoothCallback, BtDevAdapter.OnDeviceListener,
        SurfaceHolder.Callback, SlideBottomLayout.a_2, c_2,
        com.uuzuche.lib_zxing.view.c_2, com.uuzuche.lib_zxing.view.a_2 {

    private ArrayList<String> cmpCodeList;
    public CaptureActivityHandler captureHandler;
    private AudioManager audioManager;
    public Dialog bluetoothDeviceDialog;
    private RecyclerView recyclerView;
    private CreateCabinetRequestEntity cabinetRequest;
    private LinearLayout bluetoothLayout;
    private BluetoothReceiver bluetoothReceiver;
    private Dialog bluetoothDialog;
    private BtDevAdapter btDevAdapter;
    private View bluetoothView;
    private ExpressStationDirectRequetEntity stationDirectRequest;
    private InputDialog dialogA;
    private ArrayList<ScanResultModel> scanResultList;
    private ArrayList<ScanResultModel> failedModels;
    private CarSignDialog confirmDialog;
    private InputDialog dialogC;
    private ConfirmDialog alertDialog;
    private HashMap<String, AddressItemViewViewModel> addressItemMap;
    private CarSignDialog dialog;
    private ArrayList<String> pendingWaybillList;
    private AddressItemViewViewModel addressItem;
    @FieldInject(value = "IS_SCAN_ALLWAYS", valueType = Boolean.class)
    private boolean isScanAlways;
    @FieldInject(value = "CURRENT_SCAN_TAB_NAME", valueType = String.class)
    public String currentScanTabName;
    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillModel;
    @FieldInject(value = "INTENT_SERIALIZABLE_EXTRA", valueType = FastDeliveryItemViewModel.class)
    private FastDeliveryItemViewModel fastDeliveryItem;
    private ArrayList<ScanRequestEntity> scanRequests;
    private CustomeScanViewModel viewModel2;
    private ArrayList<AddressItemViewViewModel> pendingItems;
    private String lastScanCode;
    private int uploadedCount;
    private ArrayList<ExpressTypeEnum> expressTypes;
    private ArrayList<ExpressNameBean> expressNameList;
    private volatile int pendingCount;
    private volatile int failCount;
    private SoundPlayer batchHelper;
    private List<AddressItemViewViewModel> addressItems;
    private RecyclerViewAdapter adapter;
    private volatile HashMap<String, String> ocrResultMap;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private StringBuilder scanCodeBuilder;
    private ScanMessageHandler handler;
    private ConfirmDialog deliveryDialogHelper;
    private int originalVolume = 0;
    private List<String> scannedWaybills = new ArrayList<String>();
    private LongSparseArray<Integer> countById = new LongSparseArray<>();
    private ArrayList<String> autoUploadedNos = new ArrayList<>();
    private ArrayList<String> pendingWaybills = new ArrayList<>();
    private int currentPosition = -1;
    /**
     * This value also sets the minimum code length in isInvalidCode: codes of this many characters
     * or fewer are rejected.
     */
    private int batchSize = 8;
    private int maxCodeLength = 50;
    private boolean isFirstLoad = true;
    private volatile boolean isUploading = false;
    /**
     * Read once when the activity is constructed. A later change to IS_ASSIGN is not seen until
     * the activity is created again.
     */
    private boolean isAssignEnabled = SPUtils.getIntValue("IS_ASSIGN") == 1;
    private HashMap<String, String> moduleActivityMap = new HashMap<>();
    private HashMap<String, AddressItemViewViewModel> addressItemMap2 = new HashMap<>();
    private Queue<String> pendingQueue = new LinkedList<>();
    private Queue<String> pendingMessages = new LinkedList<>();
    private HashMap<String, ValidateExpressBean> validateResults = new HashMap<>();
    public View bluetoothDialogView = null;
    private ArrayList<AddressItemViewViewModel> addressItemBuffer = new ArrayList<>();
    private boolean skipFailedModels = false;
    private ArrayList<String> addedScanCodes = new ArrayList<>();
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    /**
     * 一键杀死所有资源
     */
    private void clearState() {
        // 注销广播接收器
        if (bluetoothReceiver != null) {
            // Set to null after unregistering so a second clearState call does not unregister
            // again, which would throw IllegalArgumentException.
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
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        addressItem = null;
        waybillModel = null;

        fastDeliveryItem = null;
        if (moduleActivityMap != null) {
            moduleActivityMap.clear();
            moduleActivityMap = null;
        }
        if (addressItemMap2 != null) {
            addressItemMap2.clear();
            addressItemMap2 = null;
        }
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismissDialog();
            deliveryDialogHelper = null;
        }
        // 清理队列
        if (pendingQueue != null) {
            pendingQueue.clear();
            pendingQueue = null;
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
            // Drops every queued message, including delayed restart_preview posts. The handler
            // itself is kept.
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
        if (dialogA != null) {
            dialogA.dismissDialog();
            dialogA = null;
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
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (dialogC != null) {
            dialogC.dismissDialog();
            dialogC = null;
        }


        // 清理对话框
        if (alertDialog != null) {
            alertDialog.dismissDialog();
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
        if (batchHelper != null) {
            // Sound ids are cleared before release so the map holds no ids from the released
            // player.
            if (batchHelper.soundIdMap != null) {
                batchHelper.soundIdMap.clear();
            }
            batchHelper.release();
            batchHelper = null;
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
        // audioManager is not null-checked here, so it must be set before clearState runs. If
        // originalVolume was never assigned, the music stream is set to 0.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                originalVolume, AudioManager.FLAG_PLAY_SOUND);
        ExpressUtils.clearCache();
        // 完全清除ViewModel
        if (viewModel2 != null) {
            // The UI is detached before references are cleared.
            viewModel2.detachUI();
            // 清理ViewModel的所有引用
            viewModel2.clearReferences();
            viewModel2 = null;
        }


        // Keys built from currentScanTabName must match those used at registration, so the tab
        // name must not change while the activity is alive.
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
        // Returns false only when ocrPage is null or the code is not an employee code. Every other
        // path returns true, so the caller stops handling the scan.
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
                        // Strips the prefix, so "EMP_BARCODE12345" becomes "12345".
                        String empCode = barcode.replace("EMP_BARCODE", "");
                        // 与上次扫描的员工码相同时不再重复查询
                        if (!TextUtils.isEmpty(lastScanCode) && lastScanCode.equalsIgnoreCase(empCode)) {
                            if (lastScanCode.equalsIgnoreCase(empCode)) {
                                ToastUtils.showToast(BaseApplication.getAppContext(), "已是当前指派人!");
                                showNextPending();
                            }
                        } else {
                            // Stored before the lookup, so rescanning the same code
                            // (case-insensitive) only shows the current-assignee toast.
                            lastScanCode = empCode;
                            lookupWaybill(empCode);
                        }
                    }
                    return true;
                }
                ToastUtils.showToast(BaseApplication.getAppContext(), "已是当前指派人!");
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.no_apponit_permission_note));
            }
        }
        showNextPending();
        return true;
    }

    /**
     * 重新处理已缓存的扫描结果
     */
    private void replayScanResults() {
        // Cached results are replayed before failed ones are resubmitted. isFirstLoad is cleared
        // only after both passes.
        if (scanResultList != null && scanResultList.size() > 0) {
            for (ScanResultModel model : scanResultList) {
                handleScanCode(model.getExpressScanNo(), model.stationCode, model.threeCode, model.getDate());
            }
        } else {
            refreshScanState();
        }
        if (!skipFailedModels) {
            if (failedModels != null && failedModels.size() > 0) {
                for (ScanResultModel model : failedModels) {
                    if (model != null) {
                        resubmitScan(model.getExpressScanNo(), model.getExpressCmpCode());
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

        if (TextUtils.isEmpty(waybillNo)) {
            return;
        }

        // 员工条码单独处理
        if (handleDeliveryEmpBarcode(waybillNo)) {
            return;
        }

        // A waybill is recorded at most once while addedScanCodes holds it. Blocked waybills are
        // ignored without feedback. Both lists are used without null checks, so this must not run
        // after clearState.
        if (!blockedWaybills.contains(waybillNo) && !addedScanCodes.contains(waybillNo)) {
            addedScanCodes.add(waybillNo);
            recordScan(waybillNo, true);

            if (ocrPage != null) {
                // Phone and express are cleared first so the new waybill is not shown with the
                // previous scan's details.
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
        if (captureHandler != null && isScanAlways) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请扫描手机号!");
            // All three restart helpers post the same message and differ only in delay: 1000, 500
            // or 200 ms. This one also prompts for a phone number.
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);
        }
    }

    /**
     * 是否是员工码
     */
    private boolean isEmpBarcode(String barcode) {
        return !TextUtils.isEmpty(barcode) && barcode.startsWith("EMP_BARCODE");
    }

    /**
     * 跳到下一次继续使用
     */
    private void showNextPending() {

        // A zero scanTimestamp means no timed scan is pending. Only in continuous mode does this
        // branch release the isUploading guard and restart the preview.
        if (scanTimestamp == 0) {
            if (isScanAlways) {
                isUploading = false;
                scheduleRestartPreview();
            }
            return;
        }


        long systemCurrentTime = System.currentTimeMillis();
        // diffTime is the time since scanTimestamp minus the response time stored for that
        // timestamp, with a missing entry counted as 0. For example, now 10000, scanTimestamp 9000
        // and a stored 300 give 700.
        long responseTime = countById != null && countById.get(scanTimestamp) != null ? countById.get(scanTimestamp) : 0;

        long diffTime = systemCurrentTime - scanTimestamp - responseTime;

        // scanTimestamp is reset before scheduling, so a second call before a new scan takes the
        // zero branch above instead of validating twice.
        scanTimestamp = 0;
        scheduleValidate(diffTime);
    }

    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        // ocrPage and entity.mModuleName are dereferenced here, so both must be non-null when this
        // event arrives. Events for other modules, or arriving while the page is hidden, are
        // ignored.
        if (entity != null && entity.mModuleName.equals(ocrPage.currentModuleName) && isPageVisible) {
            LogUtils.logInfo("CustomeScanActivity", "subItemCheckOrUncheck :" + entity.isCheck);
            updatePageIndex(entity.isCheck);
        }
    }

    /**
     * 校验条码字符及长度是否不合法
     */
    private boolean isInvalidCode(String scanCode) {
        // Empty input counts as valid here. With batchSize 8 and maxCodeLength 50, lengths 9 to 50
        // pass: an 8-character code is rejected, and so is a 51-character one.
        return !TextUtils.isEmpty(scanCode) && (!InputValidator.isValidCode(scanCode)
                || scanCode.length() <= batchSize
                || scanCode.length() > maxCodeLength);
    }

    /**
     * 重置扫描计数
     */
    private void resetScanFlags() {
        // Clears the app-wide debug flag as well as this screen's counters.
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
        // Deliverable items are removed before the copy, so the next screen receives only the
        // remaining rows. The copy is taken before finish() so the adapter's list is not passed on
        // directly.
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
        uploadedCount = 0;
        if (ocrPage != null) {
            ocrPage.setUploadBtnName("全部上传");
            ocrPage.setPageTitle("待上传");
            ocrPage.setPageNum("0");
            ocrPage.setShowOrHideUploadBtn(false);
        }

        updateUploadButton();
    }

    /**
     * 处理驿站直送站员工
     */
    private void configureExpressStationEmp(String empCode) {
        // When empCode is non-empty, ocrPage must be non-null. When either station flag is set,
        // stationDirectRequest must be non-null as well.
        if (!TextUtils.isEmpty(empCode) && (ocrPage.isStationInFlag || ocrPage.isStationDirectFlag)) {
            stationDirectRequest.empCode = empCode;
            ocrPage.mIsconfigureExpressStationFlag = false;
            uploadScanData(empCode);
            if (addressItems != null && addressItems.size() > 0) {
                showSwitchCourierDialog();
            }
        }
    }


    /**
     * 延迟重新开启预览
     */
    private void scheduleRestartPreview() {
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
                int position = 0;
                List<AddressItemViewViewModel> items = adapter.getItems();
                if (items != null) {
                    Iterator<AddressItemViewViewModel> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        AddressItemViewViewModel item = iterator.next();
                        // Only the first matching row is removed. position then holds its index
                        // for notifyItemRemoved. Each item's scanCode must be non-null.
                        if (item.scanCode.equals(scanNo)) {
                            iterator.remove();
                            break;
                        }
                        position++;
                    }
                }

                // addressItems becomes the adapter's own list, so later changes to either are
                // shared.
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
        // replaceAll takes a regex, but these patterns match only the literal characters. Spaces
        // are kept: "AB\r\nC" becomes "ABC".
        return scanCode.replaceAll("\n", "").replaceAll("\t", "").replaceAll("\r", "");
    }
}
