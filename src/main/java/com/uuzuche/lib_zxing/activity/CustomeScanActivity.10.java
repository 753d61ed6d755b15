package com.uuzuche.lib_zxing.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.sdk.utils.SPUtils;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.c_2;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.OcrEntity;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.dialog.InputDialog;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.NetworkUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.StationDirectScanRequestEntity;
import com.talnelin.common.entity.request.StationScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.BluetoothListener;

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel>
        implements BluetoothListener, BtDevAdapter.DeviceListener, SurfaceHolder.Callback,
        SlideBottomLayout.a_2,
        c_2, com.uuzuche.lib_zxing.view.c_2, com.uuzuche.lib_zxing.view.a_2 {

    /**
     * 保存已扫描的运单号
     */
    private List<String> scannedWaybills = new ArrayList<>();

    /**
     * 快递扫描单号集合
     */
    private ArrayList<String> expressScanNos = new ArrayList<>();

    /**
     * 自动已上传运单号集合
     */
    private ArrayList<String> autoUploadedNos = new ArrayList<>();

    /**
     * 是否自动上传运单
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    /**
     * 最后一次扫描的方式：-1：初始状态，2：扫码，3：单号输入
     */
    private int lastScanIndex = -1;

    private boolean isCabinetMode;

    private RecyclerView recyclerView;

    private RecyclerViewAdapter adapter;

    private List<AddressItemViewViewModel> addressItems;

    /**
     * 当前扫描页面的数据
     */
    private volatile CustomeScanOcrPageEntity ocrPage;

    private boolean isScanning = true;

    // 修改快递公司时待处理的运单,key:waybillNo,value：AddressItemViewViewModel
    private HashMap<String, AddressItemViewViewModel> addressItemMap2 = new HashMap<>();

    private CarSignDialog confirmDialog;

    public CaptureActivityHandler captureHandler;

    private Queue<String> pendingMessages = new LinkedList<>();

    private InputDialog waybillInputDialog;

    @FieldInject(value = "INTENT_DATA", valueType = NoCarInfor.class)
    private NoCarInfor noCarInfor;


    private volatile int pendingCount;


    private volatile int failCount;

    private boolean deliveryScan;

    private ArrayList<ScanRequestEntity> scanRequests;


    private boolean deliveryScanMode = false;

    /**
     * 是否在异步处理
     */
    private boolean asyncValidate = false;

    private int uploadedCount;

    private int deliverCount = 0;

    private CustomeScanViewModel viewModel2;

    /**
     * 已扫描的单号，用于重复扫描判断
     */
    private ArrayList<String> addedScanCodes = new ArrayList<>();

    private ArrayList<String> blockedWaybills = new ArrayList<>();

    private volatile boolean isUploading = false;

    /**
     * 运单扫描结果处理，开启自动上传时直接上传
     */
    public void handleScanResult(ScanResultModel scanResultModel) {
        if (scanResultModel != null) {
            if (autoUploadEnabled && autoUploadedNos != null && !autoUploadedNos.contains(scanResultModel.getExpressScanNo())) {
                String station = ExpressUtils.getModuleName(ocrPage.currentModuleName);
                AddressItemViewViewModel model = new AddressItemViewViewModel(scanResultModel);

                // On a station-in page, a waybill that needs phone verification and has no phone,
                // or a masked one containing "*", is only listed and never auto-uploaded.
                if (ocrPage.isStationInFlag && model.isNeedVerfyPhoneLegtyFlag && (TextUtils.isEmpty(model.receivePhone) || (!TextUtils.isEmpty(model.receivePhone) && model.receivePhone.contains("*")))) {
                    updateListItem(scanResultModel, false);
                    return;
                }
                // While lastScanIndex is still -1, waybills flagged as COD, fresh, prepaid, yzd or
                // station-mismatch are only listed, not uploaded.
                if (lastScanIndex == -1 && (model.codStatus == 1 || model.freshStatus == 1 || model.prePayStatus == 1 || model.yzdStatus == 1 ||
                        model.orderCode == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode())) {
                    updateListItem(scanResultModel, false);
                    return;
                }
                ArrayList<ScanRequestEntity> requests = new ArrayList<ScanRequestEntity>();
                // Exactly one request is built per scan, and the page mode decides its type:
                // station in/out, direct, or the full request with delivery and station data.
                if (ocrPage.isStationInFlag || ocrPage.isStationOutFlag) {
                    requests.add(new StationScanRequestEntity(model, station, ocrPage.getSignName()));
                } else if (!ocrPage.isStationDirectFlag) {
                    requests.add(new ScanRequestEntity(model, ocrPage.nextStationCode, station, ocrPage.getSignName(),
                            ocrPage.getDeliveryName(), ocrPage.deliveryEmpCode, ocrPage.getExpressStationName(),
                            ocrPage.expressStationCode));
                } else {
                    requests.add(new StationDirectScanRequestEntity(model));
                }
                // The scan code is recorded before the delayed upload is sent.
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
    public void a(String phone, String waybill) {
        // Results for any waybill other than the one on screen are ignored, so a late result
        // cannot overwrite the phone of a newer scan.
        if (!TextUtils.isEmpty(ocrPage.getCurrentWaybill()) && ocrPage.getCurrentWaybill().equals(waybill)) {
            // Every result for the current waybill is counted here, whether or not it carries a
            // phone.
            failCount++;
            if (!TextUtils.isEmpty(phone)) {

                ocrPage.setCurrentPhone(phone);
                sendOcrResult(new OcrEntity(phone, waybill));
                finishUpload();
            } else {
                // An empty phone ends the upload only when this is the sixth callback for the
                // current waybill and the sixth is also the pending count; for example, with
                // pendingCount 6 the sixth empty result finishes it, while with pendingCount 7
                // nothing finishes here.
                if (failCount == 6 && failCount == pendingCount) {
                    finishUpload();
                }
            }
            if (!isUploading) {
                showNextPending();
            }
        }
    }

    @Override
    public void a(boolean isExpanded) {
        if (ocrPage != null) {
            ocrPage.setListExpandFlag(isExpanded);
        }
        if (!isExpanded && addressItems != null && addressItems.size() > 0 && viewDataBinding != null && viewDataBinding.slideBottomLayout.getVisibilityHeight() == viewDataBinding.slideBottomLayout.getLastVisibilityHeight()) {
            // When the list collapses with items and the visible height equals the last one, it
            // grows three times with the car-sign layout shown and two times otherwise; for
            // example, 100 becomes 300 or 200.
            viewDataBinding.slideBottomLayout.setVisibilityHeight(viewDataBinding.slideBottomLayout.getLastVisibilityHeight() * (ocrPage.isShowCarSignLayoutFlag ? 3 : 2));
            viewDataBinding.slideBottomLayout.requestLayout();
        }
    }

    @Override
    public void b(Object object) {
        // The object must be a ScanResultModel, or the cast throws.
        handleScanResult((ScanResultModel) object);
    }

    public void changeExpressCompany(String expressName, String expressCmpCode) {
        if (!TextUtils.isEmpty(expressName) && !TextUtils.isEmpty(expressCmpCode)) {
            String station = ExpressUtils.getModuleName(ocrPage.currentModuleName);
            // With no items the call returns before clearCaches, so nothing is reset.
            if (addressItems == null || addressItems.size() <= 0) return;
            clearCaches();
            deliveryScan = true;
            deliverCount = 0;
            for (AddressItemViewViewModel m : addressItems) {
                if (m.isSubCheck()) {
                    // Intercepted and signed items are skipped one by one with a toast, and the
                    // rest of the selection is still processed.
                    if (m.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "通缉件不能修改快递公司！");
                        continue;
                    }
                    if (m.orderStatus == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "已签收不能修改快递公司！");
                        continue;
                    }

                    // On an arrival page, choosing YTO aborts at the first checked item. Items
                    // changed earlier in the loop keep their changes, and the batch upload below
                    // is not reached.
                    if (ocrPage.isArriveFlag && ExpressTypeEnum.YTO.getExpressCode().equals(expressCmpCode)) {
                        deliveryScan = false;
                        ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.arrive_not_support_yto_note));
                        return;
                    }

                    // In delivery-scan mode the company is changed locally and queued for one
                    // batch upload. Otherwise only deliver or arrive-deliver pages upload each
                    // item individually, and the item is kept by waybill in addressItemMap2.
                    if (deliveryScanMode) {
                        m.expressCmpCode = expressCmpCode;
                        m.expressName = expressName;
                        m.setDrawable(ExpressUtils.getExpressDrawable(m.expressName));

                        scanRequests.add(new ScanRequestEntity(m, ocrPage.nextStationCode, station, ocrPage.getSignName(),
                                ocrPage.getDeliveryName(), ocrPage.deliveryEmpCode, ocrPage.getExpressStationName(),
                                ocrPage.expressStationCode));
                        saveWaybillTriple(expressName, expressCmpCode, m.scanCode);
                        refreshAddressItem(m);
                        addUniqueWaybill(expressScanNos, m.scanCode);
                    } else {
                        if (ocrPage.isDeliverOrArriDeliver) {

                            deliverCount++;
                            addressItemMap2.put(m.scanCode, m);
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
    public void c(ArrayList list) {
        // The page is reset and scanning resumed before the result is handled. An empty result
        // just shows the next pending scan.
        resetPage();
        resumeScan();
        if (list == null || list.size() == 0) {
            showNextPending();
        } else {
            ValidateExpressBean bean = (ValidateExpressBean) list.get(0);
            if (ocrPage != null && !TextUtils.isEmpty(ocrPage.getCurrentWaybill())) {
                // The express from validation is shown only after a camera scan (not manual input,
                // not the initial state), and only when the waybill matches ignoring case.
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
                processValidateBean(bean);
            }
        }
    }

    public void clickDelBtn(View view) {
        if (addressItems == null || addressItems.size() <= 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据，请扫描数据后在处理！");
            return;
        }
        // The count must be nonzero before the checked items are collected.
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
        if (isValidClick(view)) {
            // The flag is set before submitting, so this submission also opens the box.
            ocrPage.isCreaeCabinetAndOpenBoxFlag = true;
            submitDeliveryOrder();
        }
    }

    /**
     * 点击提交
     *
     * @param view 按钮视图
     */
    public void clickSubmitDeliveryOrder(View view) {
        if (isValidClick(view)) {
            submitDeliveryOrder();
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
    public void d() {
        viewDataBinding.viewfinderView.drawViewfinder();
    }

    /**
     * 扫码结果处理
     */
    @Override
    public void d(String scanCode) {
        // The checks run in order: empty input, delivery employee barcode, logout, network, then
        // invalid waybill. Any one of them ends the call.
        if (TextUtils.isEmpty(scanCode)) return;

        if (handleDeliveryEmpBarcode(scanCode)) return;

        if (handleLogout()) return;

        // The network check is skipped when asyncValidate is set, so scans are then accepted
        // offline.
        if (toastIf(!asyncValidate && !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()), "网络不可用，请设置后重试！")) {
            return;
        }
        String realCode = removeBankerLine(scanCode);
        if (handleInvalidWaybill(realCode, false)) return;

        // isUploading lets one scan through at a time; codes that arrive while it is set are held
        // by addScannedWaybill instead of being processed.
        if (!isUploading) {
            isUploading = true;
            // A code is new only if it is in neither blockedWaybills nor addedScanCodes. It is
            // recorded before processing, so a second read of it takes the duplicate branch.
            if (blockedWaybills != null && !blockedWaybills.contains(realCode) && addedScanCodes != null && !addedScanCodes.contains(realCode)) {
                reservedTimestamp = System.currentTimeMillis();
                addedScanCodes.add(realCode);
                refreshUploadState();
                lastScanIndex = 2;
                // In async validation the flag is released at once, so the next scan is processed
                // rather than held.
                if (asyncValidate) isUploading = false;
                // doScan runs directly only on the main thread; from other threads the code is
                // sent as a handler message with the insert_data_with_mainthread id.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    doScan(realCode, true);
                } else {
                    sendHandlerMessage(realCode, R.id.insert_data_with_mainthread);
                }
                // 清除上次显示的手机号和快递公司
                if (ocrPage != null) {
                    // The previous phone and express are cleared so they are not shown next to the
                    // new waybill.
                    ocrPage.setCurrentPhone("");
                    ocrPage.setCurrentExpress("");
                    ocrPage.setCurrentWaybill(realCode);
                }
            } else if ((blockedWaybills != null && blockedWaybills.contains(realCode)) || (addedScanCodes != null && addedScanCodes.contains(realCode))) {
                // The same code within 1000 ms of the first scan of the current waybill counts as
                // one physical scan. It gets no tip and the upload flag stays set; for example, a
                // repeat 400 ms later is silent, but one 1500 ms later is reported.
                if (realCode.equals(ocrPage.getCurrentWaybill())
                        && System.currentTimeMillis() - reservedTimestamp < 1000L) {
                    // 同一次扫描下的重复扫描，不提示
                } else {
                    isUploading = false;
                    // 不是同次扫描的重复扫描，提示
                    if (!realCode.equals(ocrPage.mLastScanWaybill)) {
                        ocrPage.mLastScanWaybill = realCode;
                        ToastUtils.showToast(BaseApplication.getAppContext(), "重复扫描！");
                        showTipDialog(SoundPlayer.repeatScanSoundId);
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
    public void d(ArrayList list) {
        resumeScan();
        if (list != null && list.size() > 0) {
            // Every element must be a ValidateExpressBean, or the cast fails. Beans that give no
            // result model are skipped.
            for (ValidateExpressBean bean : (ArrayList<ValidateExpressBean>) list) {
                ScanResultModel scanResultModel = viewModel2.validateWaybill(bean, "", "");

                if (scanResultModel != null) {
                    addUniqueWaybill(expressScanNos, scanResultModel.getExpressScanNo());
                    //修改item
                    updateListItem(scanResultModel, true);
                    handleValidateResult(bean, scanResultModel);
                }
            }
        }
    }

    @Override
    public void e(String waybill) {
        // Removing the code from addedScanCodes lets the same waybill be scanned again after a
        // failed check.
        if (addedScanCodes != null && addedScanCodes.contains(waybill)) {
            addedScanCodes.remove(waybill);
        }
        resetPage();
        resumeScan();
        showNextPending();
        // The failure sound plays only in synchronous validation.
        if (!asyncValidate) {
            showTipDialog(SoundPlayer.verifyFailSoundId);
        }
    }

    public void showDeleteConfirm(ArrayList<AddressItemViewViewModel> items) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.init();
        confirm.setTitleWithColor("是否删除所选数据?", getResources().getColor(R.color.black));
        confirm.setSureButton("确定", getResources().getColor(R.color.main_theme_color), view -> deleteSelectedItems(items));
        confirm.setCancelButton("取消", getResources().getColor(R.color.note_font_color), view -> {
        });
        confirm.showDialog();
    }

    /**
     * 编辑运单和手机号
     *
     * @param view
     */
    public void editWaybillOrPhoneNum(View view) {

        if (!TextUtils.isEmpty(ocrPage.getCurrentWaybill())) {
            // The dialog is built once and then reused. Later opens only refresh the two inputs,
            // so whether the phone field shows depends on deliveryScanMode at the first build.
            if (confirmDialog == null) {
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
                        String waybill = confirmDialog.getInputText();

                        if (toastIf(TextUtils.isEmpty(waybill), getResources().getString(R.string.camera_dialog_waybill_et_hint))) {
                            return;
                        }
                        if (isInvalidCode(waybill)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "非法单号！");
                            return;
                        }
                        String phone = confirmDialog.getSecondInputText();
                        // Phone presence and format are checked only outside delivery-scan mode.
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
                                        // The old code is removed before the item is renamed, so
                                        // removeWaybill still receives the old waybill, and the
                                        // new one is registered as scanned.
                                        updateWaybillInfo(waybill, m.scanCode);
                                        removeWaybill(m.scanCode, true);
                                        addedScanCodes.add(waybill);
                                        m.scanCode = waybill;
                                        refreshAddressItem(m);
                                        tmp = m;
                                        break;
                                    }
                                }
                                ocrPage.setCurrentWaybill(waybill);
                                // If no listed item matches the current waybill, the current time
                                // is used as the scan time.
                                handleScanCode(waybill, ocrPage.expressStationCode, ocrPage.theeCode, tmp != null ? tmp.dateTime : DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                            }
                        }

                        if (!deliveryScanMode && !ocrPage.getCurrentPhone().equalsIgnoreCase(phone)) {
                            ocrPage.setCurrentPhone(phone);
                            updatePhoneNum(ocrPage.getCurrentWaybill(), phone);
                        }
                    } else if (view1.getId() != R.id.tv_cancle || confirmDialog == null) {
                        return;
                    }
                    confirmDialog.dismiss();
                });
                builder.setCancelOnTouchOutside(false);
                builder.setDismissOnClick(false);
                builder.setCancelable(false);
                builder.setConsumeKeyDown(false);
                confirmDialog = builder.show();
            } else {
                confirmDialog.setInputText(ocrPage.getCurrentWaybill());
                confirmDialog.setSecondInputText(ocrPage.getCurrentPhone());
                confirmDialog.show();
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
        // Resources are released after super.finish() returns.
        releaseResources();
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    public void handlerInputWaybill(View view) {
        if (handleLogout()) return;
        // The sure callback reads waybillInputDialog, so the field must point to this dialog. Any
        // earlier one is dismissed first.
        if (waybillInputDialog != null) {
            waybillInputDialog.dismissDialog();
            waybillInputDialog = null;
        }

        InputDialog inputDialog = new InputDialog(this, false, 5);
        inputDialog.init();
        inputDialog.setTitleText("输入运单号");
        inputDialog.setCancelOutside(false);
        inputDialog.setTitleVisible(false);
        inputDialog.setHint(getResources().getString(R.string.input_mail_no_note));
        inputDialog.setHintColor(this.getResources().getColor(R.color.btnNotClickOrEtHintColor));
        inputDialog.setCancelButton("取消", view1 -> {
        });
        inputDialog.setCancelTextColor(this.getResources().getColor(R.color.note_font_color));
        inputDialog.setSureButton("确定", view1 -> {
            // Chinese commas and slashes become commas, and line breaks and tabs are removed, so
            // "A，B/C" is split into three codes.
            String text = ExpressUtils.normalizeInput(waybillInputDialog.getText().replaceAll("，", ",")
                    .replaceAll("/", ",")
                    .replaceAll("\n", "")
                    .replaceAll("\t", "")
                    .replaceAll("\r", ""));
            String[] codes = text.split(",");
            if (codes.length > 0) {
                // Index 3 marks manual input. Each code is uppercased and trimmed, and the upload
                // flag is released once all codes are handled.
                lastScanIndex = 3;
                for (String code : codes) {
                    handleWaybillScan(code.toUpperCase().trim());
                }
                isUploading = false;
            }
        }, true, "请输入运单号");
        inputDialog.setSureTextColor(getResources().getColor(R.color.main_theme_color));
        waybillInputDialog = inputDialog;

        waybillInputDialog.showDialog();

    }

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
        viewDataBinding.slideBottomLayout.hide();
    }

    /**
     * 跳转到遗漏记录
     *
     * @param view
     */
    public void jumpOmissionRecord(View view) {

        // Both record buttons share lastClickTime, so any second click within one second of either
        // one is ignored.
        if (System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis();
            showOverTimeRecord(true);
        }

    }

    //今日
    public void jumpToTodayRecord(View view) {

        if (System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis();
            showOverTimeRecord(false);
        }
    }


}
