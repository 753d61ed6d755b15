package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.sdk.utils.SPUtils;

import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.DecodeCallback;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.view.OcrViewCallback;
import com.uuzuche.lib_zxing.view.ScanViewCallback;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.IntentExtra;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.SmsStatusUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.SmsSendStatusEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.listener.BluetoothListener;

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel>
        implements BluetoothListener, BtDevAdapter.Listener, SurfaceHolder.Callback, SlideBottomLayout.a_2,
        DecodeCallback, OcrViewCallback, ScanViewCallback {
    private ArrayList<String> cmpCodeList;
    private boolean hasSignDialogPending;
    private boolean isBatchUpdating;
    private RecyclerView recyclerView;
    private ArrayList<ScanResultModel> scanResultList;
    private ArrayList<ScanResultModel> failedModels;
    @IntentExtra(value = "CURRENT_SCAN_TAB_NAME", valueType = String.class)
    public String currentScanTabName;
    @IntentExtra(value = "INTENT_SERIALIZABLE_EXTRA", valueType = FastDeliveryItemViewModel.class)
    private FastDeliveryItemViewModel fastDeliveryItem;
    @IntentExtra(value = "INTENT_DATA", valueType = NoCarInfor.class)
    private NoCarInfor noCarInfo;
    private String inputText;
    private ArrayList<ScanRequestEntity> scanRequests;
    private CustomeScanViewModel viewModel2;
    private ArrayList<AddressItemViewViewModel> pendingItems;
    private String lastScanCode;
    private boolean deliveryScan;
    private volatile int failCount;
    private List<AddressItemViewViewModel> addressItems;
    private RecyclerViewAdapter adapter;
    private volatile HashMap<String, String> ocrResultMap;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private ConfirmDialog deliveryDialogHelper;
    private LongSparseArray<Integer> countById = new LongSparseArray<>();
    private ArrayList<String> pendingWaybills = new ArrayList<>();
    private ArrayList<String> removedScanCodes = new ArrayList<>();
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private long lastScanTime = 0L;
    private boolean isScanning = true;
    private volatile boolean isUploading = false;
    private HashMap<String, AddressItemViewViewModel> addressItemMap2 = new HashMap<>();
    private Queue<String> pendingQueue = new LinkedList<>();
    private Queue<String> pendingMessages = new LinkedList<>();
    private HashMap<String, ValidateExpressBean> validateResults = new HashMap<>();
    private int deliverCount = 0;
    private boolean deliveryScanMode = false;
    private boolean deliverOrArriveDeliver = false;
    private boolean asyncValidate = false;
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    private boolean isOrderValid(AddressItemViewViewModel item) {
        // Checks the item's orderCode against UN_VALIDATE but its orderStatus against
        // UNKNOWN_EXPRESS and NOT_SUPPORT. All three must differ for the item to count as valid.
        return item.orderCode != WaybillNoValidateEnum.UN_VALIDATE.getValidateCode()
                && item.orderStatus != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()
                && item.orderStatus != WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode();
    }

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

    private void handleValidatedBean(ValidateExpressBean bean) {
        // NOT_DELIVERY plays its sound, clears the waybill and shows the fixed message. Every
        // other code goes to the result dialog.
        if (bean.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode()) {
            //声音提示
            showTipDialog(SoundPlayer.notDeliverySoundId);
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

    private void showDispatchedDialog(String companyCode, String waybillNo) {

        // Only one dialog is kept in deliveryDialogHelper, so any earlier one is dismissed before
        // the new one is built.
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        deliveryDialogHelper = new ConfirmDialog(CustomeScanActivity.this);
        deliveryDialogHelper.build();
        //标题
        deliveryDialogHelper.setTitle("已做派件");
        deliveryDialogHelper.setSubTitleWithColor(waybillNo, getResources().getColor(R.color.black));
        //确定按钮
        deliveryDialogHelper.setSureButton("再次派件", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pendingMessages holds waybill numbers and pendingQueue the matching dialog
                // titles. Both are always polled together so their heads stay aligned.
                if (!pendingMessages.isEmpty()) {
                    String peek = pendingMessages.poll();
                    pendingQueue.poll();
                    // Confirming sends the head waybill's stored result on for upload. Unlike
                    // cancel, this does not call processNextPending itself.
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
                    pendingQueue.poll();
                }
                // Cancel drops the head waybill without uploading it and moves on to the next one.
                processNextPending();
            }
        });
        // The dialog cannot be cancelled from outside, so the queue advances only through its
        // buttons.
        deliveryDialogHelper.setCancelable(false);
        deliveryDialogHelper.show();

    }

    private void recordScan(String scanCode, boolean isUploaded) {
        String phone = getCachedPhone(scanCode);
        // A rescanned code is no longer marked as removed.
        if (removedScanCodes.contains(scanCode)) {
            removedScanCodes.remove(scanCode);
        }
        // Station name and code are sent only in station-in or station-direct mode; otherwise they
        // are empty strings.
        String stationName = ocrPage.isStationInFlag || ocrPage.isStationDirectFlag ? ocrPage.getExpressStationName() : "";
        String stationCode = ocrPage.isStationInFlag || ocrPage.isStationDirectFlag ? ocrPage.expressStationCode : "";
        String shelf;
        if (ocrPage.isShowLayerInputFlag()) {
            // Shelf and layer are upper-cased and joined with "-". The trailing "-" below is
            // always added: "a1" and layer "3" give "A1-3-", and without a layer input "A1-".
            shelf = ocrPage.getShelfNumber().toUpperCase() + "-" + ocrPage.getLayerInput().toUpperCase();
        } else {
            shelf = ocrPage.getShelfNumber().toUpperCase();
        }
        shelf += "-";
        // The three-digit code and end code brand apply only in station-direct mode.
        String threeDigitNumber = ocrPage.isStationDirectFlag ? ocrPage.theeCode : "";
        String endCodeBrand = ocrPage.isStationDirectFlag ? ocrPage.endCodeBrand : "";
        // The setting is stored per job number and sent as its decimal string.
        String sendCountry = "" + SPUtils.getIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL" + jobNumber);
        String deliveryEmpCode = ocrPage.deliveryEmpCode;

        ScanResultModel result = viewModel2.validateWaybillFull(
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
        // handleScanCode runs only when the caller marks the scan as uploaded.
        if (isUploaded) {
            handleScanCode(scanCode, ocrPage.expressStationCode, ocrPage.theeCode, result.getDate());
        }
    }

    //重置待提交的运单
    private void clearAllCaches() {
        // Each cache is created if null and cleared otherwise. pendingQueue and pendingMessages
        // are reset together so they stay aligned.
        if (pendingQueue == null) {
            pendingQueue = new LinkedList<>();
        } else {
            pendingQueue.clear();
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
        if (addressItemMap2 == null) {
            addressItemMap2 = new HashMap<>();
        } else {
            addressItemMap2.clear();
        }
    }

    //处理运单的校验结果 接受这个运单
    private void acceptValidatedBean(ValidateExpressBean bean) {
        // The result is saved before the phone notice and before the next pending waybill is
        // shown.
        commitValidatedBean(bean);
        notifyPhone(bean.waybillNo);
        showNextPending();
    }

    private void showUploadConfirmDialog(String companyCode, String waybillNo) {
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        deliveryDialogHelper = new ConfirmDialog(CustomeScanActivity.this);
        deliveryDialogHelper.build();
        //标题
        deliveryDialogHelper.setTitle(companyCode);
        deliveryDialogHelper.setSubTitleWithColor(waybillNo, getResources().getColor(R.color.black));
        //确定按钮
        deliveryDialogHelper.setSureButton("确定上传", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pendingMessages.isEmpty()) {
                    String peek = pendingMessages.poll();
                    pendingQueue.poll();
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
                    pendingQueue.poll();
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
    private void addBatchItems(ArrayList<AddressItemViewViewModel> items) {
        // A null or empty batch returns before isBatchUpdating is touched.
        if (items == null || items.size() <= 0) {
            return;
        }
        // isBatchUpdating stays true only while each item is removed from the local list and the
        // upload queue.
        isBatchUpdating = true;

        ArrayList<String> waybills = new ArrayList<>();
        ArrayList<String> companyCodes = new ArrayList<>();

        for (AddressItemViewViewModel item : items) {
            //移除本地的待提交的运单
            removeAddressItem(item);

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
        validateWaybills(waybills, companyCodes);
    }

    private void initRingerState() {
        hasSignDialogPending = true;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // hasSignDialogPending stays true only when the ringer mode is normal; silent or vibrate
        // turns it off.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            hasSignDialogPending = false;
        }
        applyVolumeSetting();
    }

    //处理运单的校验结果 拒绝这个运单
    private void handleRejectedBean(ValidateExpressBean bean) {
        int soundId;
        if (bean.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
            soundId = SoundPlayer.signedSoundId;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
            soundId = SoundPlayer.notCurrentOutletWaybillSoundId;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
            soundId = SoundPlayer.interceptSoundId;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.STATION_ERROR.getValidateCode()) {
            soundId = SoundPlayer.stationErrorSoundId;
            showTipDialog(soundId);
        } else if (bean.code == WaybillNoValidateEnum.UNKNOWN_MESSAGE.getValidateCode()) {
            soundId = SoundPlayer.waybillExceptionSoundId;
            showTipDialog(soundId);
        } else {
            // Codes without a dedicated sound fall through to here, REPEAT_STATION included. They
            // get a sound only when yzdStatus is 1, which also replaces the message with yzdMsg or
            // a fixed default text.
            if (bean.yzdStatus == 1) {
                showTipDialog(SoundPlayer.ytoArriveOnTimeSoundId);
                bean.message = TextUtils.isEmpty(bean.yzdMsg) ? "圆准达" : bean.yzdMsg;
            }
        }

        // The message dialog is always shown, whichever branch ran.
        showMessageDialog(bean.message, bean.expressName + "：" + bean.waybillNo, bean.waybillNo);
    }

    private void showClearConfirmDialog(String title, String scanCode) {
        if (deliveryDialogHelper != null) {
            deliveryDialogHelper.dismiss();
            deliveryDialogHelper = null;
        }
        deliveryDialogHelper = new ConfirmDialog(CustomeScanActivity.this);
        deliveryDialogHelper.build();
        //标题
        deliveryDialogHelper.setTitle(title);
        deliveryDialogHelper.setSubTitleWithColor(scanCode, getResources().getColor(R.color.black));
        //确定按钮
        deliveryDialogHelper.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming drops the head waybill without uploading it and moves on to the next
                // one.
                if (!pendingMessages.isEmpty()) {
                    pendingMessages.poll();
                    pendingQueue.poll();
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

    private void uploadScanRequests(ArrayList<ScanRequestEntity> list) {
        // Each request's waybill is removed before the passed list itself is cleared, and then the
        // results are reloaded.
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
        // False when the adapter or its item list is null, as well as when the list is empty.
        return adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0;
    }

    //处理运单的校验结果 提交时使用
    private void handleValidateBean(ValidateExpressBean bean) {

        // A null result still advances the queue, so the next pending waybill is shown.
        if (bean == null) {
            showNextPending();
            return;
        }

        //接收校验结果
        if (bean.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
            //不是支持的运单
            resetWaybill(bean.waybillNo, true);
            // 校验失败，清除待处理状态
            clearPendingState();
            //显示错误信息
            showMessageDialog(bean.message, bean.expressName + "：" + bean.waybillNo, bean.waybillNo);
        } else if (ocrPage.isArriveFlag
                && !TextUtils.isEmpty(bean.expressCode)
                && ExpressTypeEnum.YTO.getExpressCode().equals(bean.expressCode)) {
            //到件模式下运单是圆通，则阻断
            resetWaybill(bean.waybillNo, true);
            // 校验失败，清除待处理状态
            clearPendingState();
            //显示错误信息
            String message = BaseApplication.getAppContext().getResources().getString(R.string.arrive_not_support_yto_note)
                    + "\n" + bean.expressName + "：" + bean.waybillNo;
            showMessageDialog("提示", message, bean.waybillNo);
        } else {
            // These three checks run only outside delivery scan mode. In delivery scan mode every
            // bean that gets past the two blocking checks above is accepted as is.
            if (!deliveryScanMode) {
                // This branch is tested first, so with a station flag set, yzdStatus == 1 is
                // always rejected here. The yzdStatus test in the third branch can only match
                // through deliverOrArriveDeliver or the no-car flag.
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
                    clearPendingState();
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

            // Branch order decides the outcome: NOT_SUPPORT first, then the arrive-mode YTO block,
            // then the mode-specific checks, and only after those the accepted codes.
            if (deliveryScanMode) {
                acceptValidatedBean(bean);
                return;
            }
            // Outside delivery scan mode, only 200, UNKNOWN_EXPRESS and CURRENT_PLATFORM_NOT_LOGIN
            // are accepted. Any other code clears the waybill and shows the server message.
            if (bean.code == 200
                    || bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()
                    || bean.code == WaybillNoValidateEnum.CURRENT_PLATFORM_NOT_LOGIN.getValidateCode()) {
                acceptValidatedBean(bean);

            } else {
                //不是支持的运单
                resetWaybill(bean.waybillNo, true);
                // 校验失败，清除待处理状态
                clearPendingState();
                //显示错误信息
                showMessageDialog("提示", bean.message, bean.waybillNo);
            }
        }
    }

    private void onScanSuccess(String deliveryName, String empCode) {
        //保存派件员
        viewModel2.saveDeliveryPerson(deliveryName, empCode);
        //没有待提交的运单时，进行声音提示
        if (this.addressItems != null && this.addressItems.size() == 0) {
            showTipDialog(SoundPlayer.hasChangedDeliverySoundId);
        }
        //配置网点人员信息
        configureExpressStationEmp(empCode);
        //显示下一个可提交的运单
        showNextPending();
    }

    //查询短信发送状态
    private void requestSmsSendStatus(ArrayList<String> waybills) {
        // A null or empty list sends no query.
        if (waybills != null && waybills.size() > 0) {
            SmsSendStatusEntity entity = new SmsSendStatusEntity("31", waybills);
            viewModel2.querySmsSendStatus(new Gson().toJson(entity));
        }
    }

    //处理下一个可提交的运单
    private void processNextPending() {
        // The head waybill picks the dialog: DISPATCHED gets the re-dispatch dialog, any other
        // stored result gets the upload confirm, and a waybill with no stored result gets the
        // clear dialog.
        if (!pendingMessages.isEmpty()) {
            String waybillNo = pendingMessages.peek();
            if (validateResults.containsKey(waybillNo)) {
                ValidateExpressBean bean = validateResults.get(waybillNo);
                if (bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                    //已做派件的对话框
                    showDispatchedDialog(pendingQueue.peek(), pendingMessages.peek());
                } else {
                    //提示是否上传的对话框
                    showUploadConfirmDialog(pendingQueue.peek(), pendingMessages.peek());
                }
            } else {
                showClearConfirmDialog(pendingQueue.peek(), pendingMessages.peek());
            }
        } else {
            // The batch upload of scanRequests starts only once the queue is empty and
            // deliverCount is 0.
            if (deliverCount == 0) {
                deliveryScan = false;
                uploadInBatches(scanRequests);
            }
        }
    }

    private void commitValidatedBean(ValidateExpressBean bean) {
        // A null bean saves nothing.
        if (bean != null) {
            saveValidatedResult(bean, createScanResult(bean));
        }
    }

    private void removeScanCode(String scanCode) {
        // The code is taken out of pendingWaybills and recorded in removedScanCodes. recordScan
        // removes it again if the code is scanned later.
        if (pendingWaybills != null && pendingWaybills.contains(scanCode)) {
            pendingWaybills.remove(scanCode);
        }
        addIfAbsent(removedScanCodes, scanCode);
    }

    private void showClearDialog(String title, String subTitle) {
        // This dialog is not stored in deliveryDialogHelper, so showing another dialog does not
        // dismiss it.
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
        if (addressItems != null && addressItems.size() > 0 && statusList != null && statusList.size() > 0) {
            for (SmsSendStatusBean bean : statusList) {
                for (AddressItemViewViewModel item : this.addressItems) {
                    // Waybill numbers match case-insensitively, and every matching item is
                    // updated, saved and refreshed.
                    if (item.scanCode.equalsIgnoreCase(bean.waybillNo)) {
                        item.msgStatus = SmsStatusUtils.toStatusText(bean.sendStatus);
                        savePhoneNum(item.scanCode, item.msgStatus);
                        refreshAddressItem(item);
                    }
                }
            }
        }
    }

    // 扣除已记录的时长后，进入校验流程
    private void scheduleValidateFromPending() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = this.pendingStartTime;
        long elapsed;
        // A start time of 0 means nothing is pending, and validation is scheduled with no elapsed
        // time.
        if (startTime > 0L) {
            // Subtracts the duration recorded in countById under the start time from the
            // wall-clock time since that start. For example, start 10000, now 13000 and recorded
            // 500 give 2500 ms. The entry and pendingStartTime are then cleared, so the same start
            // is never counted twice.
            elapsed = currentTimeMillis - startTime - countById.get(startTime).intValue();
            countById.remove(this.pendingStartTime);
            this.pendingStartTime = 0L;
        } else {
            elapsed = 0L;
        }
        scheduleValidate(elapsed);
    }

    private ScanResultModel createScanResult(ValidateExpressBean bean) {
        if (bean != null) {
            String phone = getCachedPhone(bean.waybillNo);
            ScanResultModel result = viewModel2.buildScanResult(bean, phone, ocrPage.nextStationCode);
            if (result != null) {
                // The cached OCR entry for this waybill is dropped only when a phone number was
                // found for it.
                if (!TextUtils.isEmpty(phone)) {
                    ocrResultMap.remove(bean.waybillNo);
                }
                updateScanResult(result, false);
            }
            // Returns null when the bean is null or the view model builds no result.
            return result;
        }
        return null;
    }

    private void onValidateReceive(String scanCode) {
        // Makes sure the list exists before recordScan adds to it.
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
}
