package com.uuzuche.lib_zxing.activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import androidx.annotation.Nullable;

import cn.jiguang.sdk.utils.SPUtils;

import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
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
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.entity.PickUpCodeModelEnum;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;
import com.talnelin.network.common.api.bean.request.CreateNoCarOrderRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.listener.BluetoothListener;

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements BluetoothListener, BtDevAdapter.Listener, SurfaceHolder.Callback, SlideBottomLayout.OnSlideListener, ScanCallback, PairConsumer, ValidateCallback {
    public CaptureActivityHandler captureHandler;
    private boolean skipRevalidate;
    private Camera camera;
    private CreateCabinetRequestEntity cabinetRequest;
    private BluetoothReceiver bluetoothReceiver;
    private ExpressStationDirectRequetEntity stationDirectRequest;
    private ArrayList<ScanResultModel> scanResultList;
    private ArrayList<ScanResultModel> failedModels;
    private HashMap<String, AddressItemViewViewModel> addressItemMap;
    private CarSignDialog dialog;
    private AddressItemViewViewModel addressItem;
    @FieldInject(value = "IS_SCAN_ALLWAYS", valueType = Boolean.class)
    private boolean isScanAlways;
    private boolean arriveNotSupported;
    private boolean hasEmptyError;
    @FieldInject(value = "INTENT_DATA", valueType = NoCarInfor.class)
    private NoCarInfor noCarInfor;
    private StringBuilder errorBuilder;
    private ArrayList<ScanRequestEntity> scanRequests;
    private CustomeScanViewModel viewModel2;
    private ArrayList<AddressItemViewViewModel> pendingItems;
    private int scannedCount;
    private int requestCount;
    private SoundPlayer batchHelper;
    private List<AddressItemViewViewModel> addressItems;
    private RecyclerViewAdapter adapter;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private StringBuilder builder;
    @Nullable
    CaptureFragment.CameraInitListener captureCallback;
    private ScanMessageHandler handler;
    private ArrayList<String> expressScanNos = new ArrayList<>();
    private ArrayList<String> pendingWaybills = new ArrayList<>();
    private ArrayList<String> autoUploadedNos = new ArrayList<>();
    /**
     * Preference keys are suffixed with the job number, so each user keeps separate settings.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    private boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
    private long lastValidateTime = 0L;
    private int lastScanIndex = -1;
    private int batchSize = 8;
    private boolean isScanning = true;
    /**
     * Volatile so that a change made on one thread is seen by the others.
     */
    private volatile boolean isProcessingScan = false;
    private boolean isAssignEnabled = SPUtils.getIntValue("IS_ASSIGN") == 1;
    private int currentWaybillIndex = 0;
    private boolean hasErrorOrder = false;
    private boolean codeMismatch = false;
    private ArrayList<AddressItemViewViewModel> addressItemBuffer = new ArrayList<>();
    private boolean deliveryScanMode = false;
    private ArrayList<String> addedScanCodes = new ArrayList<>();
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    private void startBaiduLocation() {
        if (validateDeliveryInfo()) return;
        // Upload covers all items when the button label starts with "全部". Otherwise it covers only
        // checked items.
        ocrPage.isClickUploadAll = ocrPage.getUploadBtnName().startsWith("全部");
        String cmpCode = ExpressUtils.getModuleCode(ocrPage.currentModuleName);
        builder = new StringBuilder();
        errorBuilder = new StringBuilder();
        boolean tempStationOutFlag = false;
        // This reads the setting again instead of using the field, so a change made after the
        // screen opened takes effect.
        boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);
        if (isStationDirectSetting && ocrPage.isStationDirectFlag) {
            tempStationOutFlag = true;
        }
        addressItems = adapter.getItems();
        if (addressItems != null && addressItems.size() > 0) {
            clearAllCaches();
            for (AddressItemViewViewModel model : addressItems) {
                if (!model.isSubCheck() && (ocrPage == null || !ocrPage.isClickUploadAll)) {
                    continue;
                }
                if (checkYtoArrived(model)) continue;

                if (!deliveryScanMode) {
                    // Outside delivery-scan mode, an item qualifies if its status is 200. It also
                    // qualifies if the page is in a deliver, station or sign mode and the status
                    // is DISPATCHED, INTERCEPT or STATION_NOT_MATCH.
                    if (model.orderStatus == 200 || ((ocrPage.isDeliverOrArriDeliver || ocrPage.isExpressStationFlag
                            || ocrPage.isStationInFlag || ocrPage.isSignModuleFlag()
                            || ocrPage.isStationDirectFlag) &&
                            (model.orderStatus == WaybillNoValidateEnum.DISPATCHED.getValidateCode()
                                    || model.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode()
                                    || model.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                            ))) {
                        if (checkReceivePhone(cmpCode, model)) {
                            continue;
                        }
                        if (checkYzdWaybill(model)) continue;
                        // Items with a COD, prepay, tip, VIP or changed-address flag are held in
                        // pendingItems for confirmation. So is a station mismatch while
                        // station-direct is on. All others become direct upload requests.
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
                        addUniqueWaybill(expressScanNos, model.scanCode);

                    } else {
                        // Only the first station mismatch under station-direct sets codeMismatch.
                        // A later mismatch, or any other rejected status, sets hasErrorOrder.
                        if (tempStationOutFlag && model.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                                && !codeMismatch) {
                            codeMismatch = true;
                        } else if (!hasErrorOrder) {
                            hasErrorOrder = true;
                        }
                    }
                } else {
                    // In delivery-scan mode, only unknown-express and not-supported items are
                    // rejected. Not-supported brand names are gathered once each into builder, for
                    // example "A,B".
                    if (model.orderStatus == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ||
                            model.orderStatus == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                        if (model.orderStatus == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                            if (!hasErrorOrder) {
                                hasErrorOrder = true;
                            }
                        } else if (model.orderStatus == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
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
            if (BaseApplication.ready)
                ToastUtils.showToast(BaseApplication.getAppContext(), "mNorUploadList.size():" + scanRequests.size() + ",mUploadCodList.size():" + pendingItems.size() + ",isContainErrorOrder:" + hasErrorOrder);
            // Upload goes ahead when anything was collected. If nothing was collected and no error
            // flag is set, neither branch below runs and nothing happens. When pending items
            // exist, they and the direct requests both go through buildTipMessages instead of
            // being uploaded here.
            if (scanRequests.size() > 0 || pendingItems.size() > 0 || (!hasErrorOrder && !hasEmptyError && !arriveNotSupported)) {
                if (pendingItems.size() > 0) {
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
                // The message priority is: unsupported brands, then errorBuilder text, then code
                // mismatch, then the brand-check failure.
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
     * A cabinet order needs every item to share one receiver, compared as "name#phone". A missing
     * or masked phone (containing "*") aborts the whole order before any request is sent.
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
                if (BaseApplication.ready) {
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
            // The request is sent only if at least one item was added.
            if (cabinetRequest.orderExpress != null && cabinetRequest.orderExpress.size() > 0) {
                cabinetRequest.cellType = ocrPage.fastDeliveryItem.cellType;
                cabinetRequest.deviceGroupSn = ocrPage.fastDeliveryItem.customerSn;
                cabinetRequest.deviceId = ocrPage.fastDeliveryItem.deviceId;
                // Address, mobile and name come from the last item, which the loop guarantees
                // matches all the others.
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
     * Vehicle and station data come from the injected noCarInfor. Invalid items are skipped and
     * flagged. The request is sent only when at least one valid waybill remains.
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
                viewModel.queryStation(new Gson().toJson(request));
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "快递品牌校验不成功，请下拉校验后再上传！");
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先扫描单号！");
        }
    }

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
        // This rebuilds the list from viewModel2. Every waybill goes into blockedWaybills, which
        // addItemsFromIntent uses to reject repeats.
        prepareAddressList();
        if (ocrPage == null || TextUtils.isEmpty(ocrPage.currentModuleName)) {
            return;
        }
        List<ScanResultModel> scanResults = viewModel2.getScanResults();
        if (scanResults != null && scanResults.size() > 0) {
            for (ScanResultModel item : scanResults) {
                AddressItemViewViewModel addressItem = new AddressItemViewViewModel(item);
                if (!ocrPage.isSignModuleFlag()) {
                    addressItem.msgStatus = "";
                }
                addressItems.add(addressItem);
                blockedWaybills.add(item.getExpressScanNo());
                // While scanning, items with status -100 go to scanResultList. Items with status
                // 200 but order-info code -100 go to failedModels.
                if (isScanning) {

                    if (addressItem.orderStatus == -100) {
                        scanResultList.add(item);
                    } else if (item.getOrderInforCode() == -100 && addressItem.orderStatus == 200) {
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

            // In the sign module, the full waybill list is passed on to sendSmsList.
            if (ocrPage.isSignModuleFlag()) sendSmsList(blockedWaybills);

        } else {
            hideBottomLayout();
            showEmptyView();
            if (hasAddressItems()) adapter.getItems().clear();
        }
        // Buffered items from the intent are appended only while lastScanIndex is still -1.
        if (lastScanIndex == -1 && addressItemBuffer != null && addressItemBuffer.size() > 0) {
            addressItems.addAll(addressItemBuffer);
            refreshPageData();
        }
        updateUploadCount();
    }

    /**
     * A new array is returned on each call, so callers may modify it.
     */
    private char[] lowercaseLetters() {
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
                't', 'u', 'v', 'w', 'x', 'y', 'z'};
    }

    /**
     * True when this job's pick-up code setting equals model 2.
     */
    private boolean isPickUpCodeModel2() {
        return SPUtils.getIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL" + jobNumber)
                == PickUpCodeModelEnum.PICKUP_CODE_MODEL_2.getCode();
    }

    /**
     * Station modes keep the view model's data.
     */
    private void clearDataIfNotStation() {
        if (!ocrPage.isStationInFlag && !ocrPage.isStationOutFlag && !ocrPage.isStationDirectFlag) {
            viewModel2.clearData();
        }
    }

    private char[] uppercaseLetters() {
        return new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
                'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 逐个检查待上传单号，全部检查完后上传
     */
    private void checkNextWaybill(int total, ArrayList<ScanRequestEntity> list, ArrayList<String> scanCodes) {
        // The index is incremented before use, so the caller must handle the item at index 0
        // before the first call. Every code in scanCodes up to total must have an entry in
        // addressItemMap. When the index reaches total, the collected list is uploaded, the index
        // and the upload-all flag are reset, and no dialog is shown.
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
        // Each remaining item opens one dialog. Dispatched items open the dispatched dialog in
        // deliver, express station and station-in modes. Tip, COD, prepay or station-mismatch
        // items open the upload dialog. Anything else opens the overtime dialog.
        AddressItemViewViewModel model = addressItemMap.get(scanCodes.get(currentWaybillIndex));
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

    private void tryPlayVoice(int voiceType, boolean flag) {
        if (batchHelper != null) {
            playVoice(voiceType);
        }
    }

    /**
     * 非负时直接重新开始扫描，负数时延迟该时长后再重置相机
     */
    private void scheduleCameraReset(long timeDiff) {
        // A non-negative value restarts scanning only when isScanAlways is set; otherwise the
        // camera stays stopped. A negative value such as -300 posts the reset 300 ms later.
        if (timeDiff >= 0L) {
            if (isScanAlways) {
                isProcessingScan = false;
                restartCameraScan();
            }
        } else {
            Message message = handler.obtainMessage(R.id.reset_camera_and_validate);
            handler.sendMessageDelayed(message, -timeDiff);
        }
    }

    private void addItemsFromIntent(@Nullable Intent intent) {
        // The intent must not be null. Codes already in blockedWaybills or addedScanCodes are
        // dropped. New ones are recorded and buffered for loadScanResults.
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
            // The new items end up ahead of the existing ones in the list.
            resultList.addAll(addressItems);
            addressItems = resultList;
            refreshPageData();
        }
    }

    /**
     * On failure, the callback receives the exception and no handler is created. The handler is
     * created once and reused afterwards.
     */
    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            camera = CameraManager.get().getCamera();
        } catch (Exception e) {
            if (captureCallback != null) {
                captureCallback.onCameraInit(e);
            }
            return;
        }
        if (captureCallback != null) {
            captureCallback.onCameraInit(null);
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(null, "", viewDataBinding.viewfinderView, this);
        }
    }

    private void sendPhoneUpdate(OcrEntity obj) {
        Message message = handler.obtainMessage();
        message.what = R.id.update_phone;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Records when the last validation was sent and counts each request.
     */
    private void requestValidate(WaybillNoSatesEntity entity, String code) {
        lastValidateTime = System.currentTimeMillis();
        requestCount++;
        viewModel2.validateWaybill(new Gson().toJson(entity), code);
    }

    /**
     * This removes the code from every tracking list. scannedCount never goes below zero. Unless
     * skipRevalidate is set, the removed code is validated again on its own, using "unknown" when
     * it has no brand code.
     */
    private void removeItem(AddressItemViewViewModel model) {
        if (model != null) {
            removeScanCode(model.scanCode);
            removeScannedWaybill(model.scanCode, true);
            if (addressItemBuffer != null && addressItemBuffer.contains(model)) {
                addressItemBuffer.remove(model);
            }
            if (adapter != null) {
                adapter.removeItem(model);
                if (scannedCount > 0) {
                    scannedCount--;
                }
                addressItems = adapter.getItems();
                updateBottomLayout(addressItems);
                updateAddressList(addressItems);
            }
            if (!skipRevalidate) {
                ArrayList<String> scanCodes = new ArrayList<>();
                ArrayList<String> cmpCodes = new ArrayList<>();
                scanCodes.add(model.scanCode);
                cmpCodes.add(TextUtils.isEmpty(model.expressCmpCode) ? "unknown" : model.expressCmpCode);
                validateWaybills(scanCodes, cmpCodes);
            }
        }
    }

}
