package com.uuzuche.lib_zxing.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import cn.jiguang.sdk.utils.SPUtils;

import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanCallback;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.view.PairConsumer;
import com.uuzuche.lib_zxing.view.ValidateCallback;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import org.simple.eventbus.Subscriber;
import win.lioil.bluetooth.bt.BtDevAdapter;

/**
 * Scan screen that validates scanned waybills, plays alert sounds, shows result dialogs and keeps
 * per-session lists of scanned, auto-uploaded, added and blocked numbers.
 */
public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements win.lioil.bluetooth.a.a_2, BtDevAdapter.e_2, SurfaceHolder.Callback, SlideBottomLayout.a_2, ScanCallback, PairConsumer, ValidateCallback {


    @FieldInject(value = "CURRENT_SCAN_TAB_NAME", valueType = String.class)
    public String currentScanTabName;

    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillNoItem;

    private String lastScanCode;
    private int uploadedCount;
    private int requestCount;
    private boolean deliveryScan, playBeep, hasYtoArriveItem;


    private CustomeScanViewModel scanViewModel;
    private List<AddressItemViewViewModel> addressItems;
    private RecyclerViewAdapter adapter;

    /**
     * Volatile so a page swapped in on one thread is seen by the others; most methods read it
     * without a null check and need it set first.
     */
    private volatile CustomeScanOcrPageEntity ocrPage;


    private List<String> scannedWaybills = new ArrayList<>();
    private ArrayList<String> autoUploadedNos = new ArrayList<>();

    /**
     * Read once when the activity is created, so a later change of job number does not affect this
     * screen.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * The stored flag means "closed", hence the negation; the key has the job number appended, so
     * each operator keeps their own setting.
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);

    private long lastScanTime = 0L;

    private boolean isScanning = true;
    private HashMap<String, String> moduleActivityMap = new HashMap<>();
    /**
     * Both queues are offered together in showMessageDialog, so their entries stay paired by
     * position.
     */
    private Queue<String> pendingQueue = new LinkedList<>();
    private Queue<String> pendingMessages = new LinkedList<>();
    private boolean hasErrorOrder = false;

    private ArrayList<String> addedScanCodes = new ArrayList<>();
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    /**
     * DISPATCHED results are handled here without the detailed dialog; any other code goes to
     * showValidateResultDialog.
     */
    private void handleWaybillValidation(ValidateExpressBean model) {
        if (model.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
            showTipDialog(SoundPlayer.deliveryAgainSoundId);
            showNextPending();
            notifyPhone(model.waybillNo);
            // Auto-upload applies only when it is enabled and at least one of the cod, fresh,
            // prepay or yzd flags equals 1; otherwise the bean is committed directly.
            if (autoUploadEnabled && (model.codStatus == 1 || model.freshStatus == 1 || model.prePayStatus == 1 || model.yzdStatus == 1)) {
                buildScanResult(model);
                // Each number is recorded once, however often the same result arrives.
                if (autoUploadedNos != null && !autoUploadedNos.contains(model.waybillNo)) {
                    autoUploadedNos.add(model.waybillNo);
                }
                saveWaybillPair(model.waybillNo, model.expressCode);
            } else {
                commitValidatedBean(model);
            }
        } else {
            showValidateResultDialog(model);
        }
    }


    /**
     * A null model is ignored. Codes 200 and DISPATCHED go to the dispatch dialog; an unlisted
     * code only shows the server message as a toast.
     */
    private void handleValidateResult(ValidateExpressBean model, ScanResultModel result) {
        if (model != null) {
            if (model.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                showTipDialog(SoundPlayer.interceptSoundId);
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            }
            if (model.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                showTipDialog(SoundPlayer.signedSoundId);
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else if (model.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else if (model.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
                showTipDialog(SoundPlayer.notCurrentOutletWaybillSoundId);
                showMessageDialog(model.message, model.expressName + "：" + model.waybillNo, model.waybillNo);
            } else {
                if (model.code == 200
                        || model.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {

                    showDispatchDialog(model);

                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), model.message);
                }
            }
        }
    }

    /**
     * The first argument becomes the dialog title and the second its subtitle. In delivery-scan
     * mode both are queued and the clear-confirm dialog is shown instead.
     */
    private void showMessageDialog(String message, String title, String waybill) {
        if (deliveryScan) {
            pendingQueue.offer(message);
            pendingMessages.offer(title);
            showClearConfirmDialog(message, title);
            return;
        }
        LogUtils.logInfo("CustomeScanActivity", "title:" + message + " message:" + title);
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(message);
        confirmDialog.setSubTitleWithColor(title, getResources().getColor(R.color.black));
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> {
            showNextPending();
        });
        confirmDialog.setCancelButtonDefault("", v -> {
        });
        // Not cancelable, so the queue advances only through the sure button.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Confirming replays onScanSuccess with the same numbers; cancelling clears lastScanCode and
     * moves on to the next pending message.
     */
    private void showConfirmDialog(String message, String title, String waybillNo, String scanCode) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setTitle(message);
        confirmDialog.setSubTitleWithColor(title, getResources().getColor(R.color.black));
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> {
            onScanSuccess(waybillNo, scanCode);
        });

        confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), v -> {
            lastScanCode = "";
            showNextPending();
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * An empty number is ignored. The blocked list is always cleared of it, but addedScanCodes
     * only when isDelete is true. OCR page fields are blanked only if they hold this exact number.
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

    private void updateAddressList(List<AddressItemViewViewModel> list) {
        scanViewModel.setAddressList(list, uploadedCount);
    }

    // Opens the record activity registered for the current module
    private void startRecordActivity(boolean withTabIndex) {
        Intent intent = new Intent();
        // Needs registerModuleActivity to have run for the current module name and ocrPage to be
        // non-null.
        ComponentName componentName = new ComponentName(BaseApplication.application, moduleActivityMap.get(ocrPage.currentModuleName));
        // MODULE_NAME is sent only from station-in, station-out and express-station pages.
        if (ocrPage.isStationInFlag || ocrPage.isStationOutFlag || ocrPage.isExpressStationFlag) {
            intent.putExtra("MODULE_NAME", ocrPage.currentModuleName);
        }
        if (withTabIndex) {
            intent.putExtra("TAB_INDEX", 2);
        }
        intent.putExtra("SIGN_NAME", ocrPage.getSignName());
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * Returns true only on a station-in or station-direct page for an item with yzdStatus 1. It
     * also sets hasErrorOrder, which is never cleared here.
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
            // 3 is AudioManager.STREAM_MUSIC, so the volume keys adjust the stream the beep plays
            // on.
            setVolumeControlStream(3);
            scanViewModel.initBeep(playBeep);
        }
    }

    /**
     * Needs a non-empty name and a loaded page. lastScanCode is set before onScanSuccess so it
     * already holds the code when that runs.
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

    private void submitWaybillState(WaybillNoSatesEntity entity, String extra) {
        // The timestamp and request counter are updated before the upload starts, not when it
        // finishes.
        lastScanTime = System.currentTimeMillis();
        requestCount++;
        scanViewModel.uploadWaybillState(new Gson().toJson(entity), extra);
    }

    /**
     * Body lines follow a fixed order: wrong station, cod, intercept, prepay, yzd, tip, fresh. The
     * title takes the first flag set in that order. For example, cod plus fresh gives the title
     * "代收/到付" with both lines in the body and only the cod sound. Sounds are muted in
     * delivery-scan mode, and tip has no sound. With no flag set, the title is empty.
     */
    private void showValidateResultDialog(ValidateExpressBean model) {
        boolean isCod = model.codStatus == 1;
        boolean isPrePay = model.prePayStatus == 1;
        boolean isYzd = model.yzdStatus == 1;
        boolean isFresh = model.freshStatus == 1;
        boolean isTip = model.tipStatus == 1;
        boolean isIntercept = model.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode();
        boolean isWrongStation = false;
        // Wrong station is flagged only when the per-job setting is on, the page is station-direct
        // and the code is STATION_NOT_MATCH.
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
            // An empty yzdMsg falls back to a fixed label.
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
                showTipDialog(SoundPlayer.wrongSendSoundId);
            }
        } else if (isCod) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.codSoundId);
            }
            title.append("代收/到付");
        } else if (isIntercept) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.interceptSoundId);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("通缉件");
            }
        } else if (isPrePay) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.prePaySoundId);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("预付单");
            }
        } else if (isYzd) {
            if (!deliveryScan) {
                showTipDialog(SoundPlayer.yzdSoundId);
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
                showTipDialog(SoundPlayer.freshSoundId);
            }
            if (TextUtils.isEmpty(title.toString())) {
                title.append("生鲜");
            }
        }
        showValidateDialog(model, title.toString(), builder.toString());
    }

    private void saveWaybillPair(String waybillNo, String expressCode) {
        scanViewModel.requestWaybillInfo(waybillNo, expressCode);
    }

    private void submitScanData(String first, String second, String third) {
        scanViewModel.submitScanData(first, second, third);
    }

    /**
     * An empty number skips both removals; the scan record is removed before the in-memory lists.
     */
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

    /**
     * True only on arrive pages for items whose company code equals the YTO code. It also sets
     * hasYtoArriveItem, which stays true.
     */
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
        // The first match wins. A name containing both "派件" and "到派" maps to the deliver-error
        // page because "派件" is tested first. A name that matches nothing adds no entry.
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

        }
    }


    @Subscriber(tag = "callPhone")
    private void callPhone(SubItemCheckEntity event) {
        // Acts only on events from the module currently shown, and only when reservedFlag2 is set.
        if (event != null && event.mModuleName.equals(ocrPage.currentModuleName) && reservedFlag2) {
            callPhone2(event.receivePhoneNum);
        }
    }


    private void showTipDialog(int soundId) {
        playVoice(soundId);
    }

    private void onNextStationChosen(Intent intent) {
        if (intent != null) {
            String stationName = intent.getStringExtra("CHOOSE_NEXT_STATION_NAME");
            String stationCode = intent.getStringExtra("CHOOSE_NEXT_STATION_CODE");
            // An empty station name is ignored; the code is passed on as received, even if empty.
            if (!TextUtils.isEmpty(stationName)) {
                scanViewModel.setNextStation(stationName, stationCode);
            }
        }
    }


    /**
     * The branch is picked by the first flag set in the order cod, prepay, tip, fresh, yzd, and
     * each branch appends the lower flags. For example, a dispatched prepay-plus-fresh item gives
     * the title "预付单" and the body: name and number, dispatched message, prepay message, then
     * "生鲜单：" followed by freshMsg.
     */
    private void showDispatchDialog(ValidateExpressBean validateExpressBean) {
        StringBuilder builder = new StringBuilder();
        // With no express name, the generic "运单号：" prefix is used.
        builder.append(TextUtils.isEmpty(validateExpressBean.expressName) ? "运单号：" : validateExpressBean.expressName + "：").append(validateExpressBean.waybillNo);

        if (validateExpressBean.codStatus == 1) {
            // In the cod branch the prepay line comes before the dispatched message; the other
            // branches put the dispatched message first.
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
            if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                builder.append("\n" + WaybillNoValidateEnum.DISPATCHED.getValidateMessage());
                if (validateExpressBean.yzdStatus == 1) {
                    builder.append("\n").append(!TextUtils.isEmpty(validateExpressBean.yzdMsg) ? validateExpressBean.yzdMsg : "圆准达");
                }
                showValidateDialog(validateExpressBean, WaybillNoValidateEnum.DISPATCHED.getValidateMessage(), builder.toString());
            } else {
                // With no flag set and not dispatched, the bean is handled directly with no
                // dialog.
                handleValidateBean(validateExpressBean);

            }
        }
    }


    /**
     * Has no body; calling it has no effect.
     */
    private void emptyHandler(String col1, String col2) {
    }

    private void resetWaybill(String waybillNo, boolean removeScanCode) {
        removeScannedWaybill(waybillNo, removeScanCode);
        removeScanItem(waybillNo);
    }

    private void updatePageIndex(boolean isCompleted) {
        // No lower bound: a decrement from 0 gives -1.
        uploadedCount = isCompleted ? uploadedCount + 1 : uploadedCount - 1;
        // Without an adapter, the previous addressItems list is pushed again, even if null.
        if (adapter != null) {
            addressItems = adapter.getItems();
        }
        updateAddressList(addressItems);
    }

}
