package com.uuzuche.lib_zxing.activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import cn.jiguang.sdk.utils.SPUtils;

import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.c_2;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.StationDirectScanRequestEntity;
import com.talnelin.common.entity.request.StationScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestSubItemEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import win.lioil.bluetooth.bt.BtDevAdapter;

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements win.lioil.bluetooth.a.a_2, BtDevAdapter.e_2, SurfaceHolder.Callback, SlideBottomLayout.a_2, c_2, com.uuzuche.lib_zxing.view.c_2, com.uuzuche.lib_zxing.view.a_2 {

    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillModel;
    private SurfaceHolder surfaceHolder;
    private RecyclerViewAdapter adapter;
    private List<AddressItemViewViewModel> addressItems;

    /**
     * 标记错误数据
     */
    private boolean hasEmptyError;
    /**
     * 验单结果不支持到车
     */
    private boolean arriveNotSupported;

    private StringBuilder errorBuilder;
    private ArrayList<String> expressScanNos = new ArrayList<>();
    private ArrayList<String> autoUploadedNos = new ArrayList<>();
    private ArrayList<ScanRequestEntity> scanRequests;

    /**
     * This is volatile because it is read both on the scan path and in handler callbacks.
     */
    private volatile CustomeScanOcrPageEntity ocrPage;

    private boolean deliveryScan;
    private int requestCount;
    private String lastScanCode;

    private ScanMessageHandler handler;

    private CustomeScanViewModel viewModel2;
    private boolean isActivityActive;

    /**
     * These settings are read once, when the activity is created, and keyed by job number so each
     * user keeps their own values.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * Auto upload is on unless CLOSE_AUTO_UPLOAD is set for this job number.
     */
    private boolean autoUploadEnabled = !SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);
    private boolean isStationDirectSetting = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber);

    private long lastScanTime = 0;
    private boolean isScanning = true;

    private HashMap<String, AddressItemViewViewModel> addressItemMap2 = new HashMap<>();

    private Queue<String> pendingQueue = new LinkedList<>();
    private Queue<String> pendingMessages = new LinkedList<>();

    /**
     * This is keyed by dialog message text, and each entry is added together with an entry in the
     * pending queues.
     */
    private HashMap<String, ValidateExpressBean> validateResults = new HashMap<>();

    /**
     * 延迟5分钟自动上传
     *
     * @param result   客户端解析结果
     * @param requests 上传数据
     */
    private void sendDelayedUpload(ScanResultModel result, ArrayList<ScanRequestEntity> requests) {
        updateListItem(result, false);
        Message message = handler.obtainMessage();
        message.obj = requests;
        message.what = R.id.auto_upload_delay_time;
        // The delay is 5 * 60 * 1000L = 300000 ms, which is five minutes. The handler gets the
        // request list as message.obj under auto_upload_delay_time, so that case has to cast obj
        // back to ArrayList<ScanRequestEntity>.
        handler.sendMessageDelayed(message, 5 * 60 * 1000L);
    }

    private void updateListItem(ScanResultModel result, boolean checked) {
        if (result == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        AddressItemViewViewModel model = new AddressItemViewViewModel(result);
        // Outside the sign module the status text is blanked so that it is not displayed.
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
                AddressItemViewViewModel model1 = items.get(i);
                // Codes are matched ignoring case, and only the first matching row is replaced.
                if (model.scanCode.equalsIgnoreCase(model1.scanCode)) {
                    position = i;
                    // A matching row keeps its existing checked state, which overrides the checked
                    // argument. A scan code with no row in the adapter changes nothing, because
                    // this method only replaces rows and never inserts them.
                    model.setSubCheck(model1.subCheck);
                    break;
                }
            }
        }
        if (position != -1) {
            items.set(position, model);
            adapter.notifyItemChanged(position);
        }
    }


    private void handleUploadResponse(BaseResponse baseResponse, boolean immediate, ArrayList<ScanRequestEntity> requests) {
        showContent();
        deliveryScan = false;
        hideLoading();
        switch (baseResponse.code) {
            case 200:
                uploadScanRequests(requests);
                if (immediate) {
                    if (handler != null) {
                        // The failed-push data is fetched 1.5 s after an immediate upload
                        // succeeds.
                        handler.sendEmptyMessageDelayed(R.id.get_push_fail_data, 1500);
                    }

                    // Any of the four error flags replaces the success toast with the failure
                    // messages. Each flag is cleared right after its message is shown, so the next
                    // upload starts clean.
                    if (hasErrorOrder || hasEmptyError || codeMismatch || arriveNotSupported) {
                        showUploadFailedToast();

                        if (ocrPage.isSendModuleFlag()) {
                            showUnsupportedOperation();
                        }
                        if (codeMismatch) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "运单三段码与驿站三段码不一致,不能上传！");
                            codeMismatch = false;
                        }
                        // hasEmptyError is cleared only for station-in. In other modules it stays
                        // set and keeps later uploads reporting failure.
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
                    if (BaseApplication.ready) {
                        ToastUtils.showToast(this, "签收数据上传成功！");
                    }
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
        // The upload-all state and hasErrorOrder are cleared for every response code, not only for
        // 200.
        hasErrorOrder = false;
    }


    private boolean codeMismatch = false;


    private void handleDeliveryPerson(DeliveryPersonBean bean) {
        if (null == bean) {
            return;
        }
        // Ask before switching couriers only when one is already chosen, rows have been scanned,
        // and the module is neither station in nor station direct. Every other case switches
        // immediately.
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

    private int deliverCount = 0;
    /**
     * 记录上传的时候，是否存在错误单号
     */
    private boolean hasErrorOrder = false;
    private boolean deliveryScanMode = false;
    private boolean deliverOrArriveDeliver = false;

    private void handleValidateBean(ValidateExpressBean bean) {
        if (bean != null) {
            String code = ExpressUtils.getOptCode(ocrPage.currentModuleName);
            AddressItemViewViewModel model =
                    addressItemMap2.get(bean.waybillNo);
            if (null != model) {
                model.expressName = bean.expressName;
                model.expressCmpCode = bean.expressCode;
                // The operation code is passed as both cmpCode and code. Station in and out use
                // StationScanRequestEntity; every other module goes through the non-station branch
                // of addScanRequest.
                addScanRequest(code, model, ocrPage.isStationOutFlag || ocrPage.isStationInFlag, scanRequests, code);
            }

            // Upload only when no deliveries are outstanding and no queued dialog messages remain.
            // Otherwise the next queued message is handled first, so one batch upload follows the
            // last confirmation.
            if (deliverCount == 0 && pendingMessages.isEmpty()) {
                uploadInBatches(scanRequests);
            } else if (!pendingMessages.isEmpty()) {
                processNextPending();
            }
        }
    }

    private void handleScanValidation(ValidateExpressBean bean, ScanResultModel result) {

        if (autoUploadEnabled) {

            if (deliveryScanMode) {

                String code = ExpressUtils.getOptCode(ocrPage.currentModuleName);
                AddressItemViewViewModel item = new AddressItemViewViewModel(result);
                // When checkYtoArrived returns true, the scan is dropped with nothing scheduled.
                if (checkYtoArrived(item)) return;

                // Unknown-express and not-supported waybills are never auto-uploaded in delivery
                // scan mode. Every other status is uploaded alone after the five-minute delay.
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
            // saveWaybillPair.
            if (bean.code != WaybillNoValidateEnum.NORMAL.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                return;
            }

        } else {
            // With auto upload off, delivery scan mode never saves a pair here, whatever the code.
            if ((bean.code != WaybillNoValidateEnum.NORMAL.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()
                    && bean.code != WaybillNoValidateEnum.DISPATCHED.getValidateCode())
                    || deliveryScanMode) {
                return;
            }
        }

        saveWaybillPair(bean.waybillNo, bean.expressCode);

    }


    private void showValidateDialog(final ValidateExpressBean bean, String title, String message) {
        if (deliveryScan) {
            // The message and title queues are offered together so they stay in the same order.
            // validateResults is keyed by message text, so two beans with an identical message
            // keep only the later one.
            pendingMessages.offer(message);
            pendingQueue.offer(title);

            validateResults.put(message, bean);

            if (bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                showDispatchedDialog(title, message);
            } else {
                showUploadConfirmDialog(title, message);
            }
        } else {
            boolean isInterceptCode = bean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode();

            boolean isSignModule = (autoUploadEnabled || isInterceptCode) && ocrPage.isSignModuleFlag();

            boolean isDeliverOrArrive = (autoUploadEnabled || isInterceptCode) && deliverOrArriveDeliver;

            boolean isStationIn = (autoUploadEnabled || isInterceptCode) && (ocrPage.isStationInFlag || ocrPage.isStationDirectFlag);

            // This reads the station-direct setting from SPUtils again on every dialog instead of
            // using isStationDirectSetting. A change saved while this screen is open therefore
            // affects the dialog but not the request built in handleScanCode.
            boolean isStationDirect = SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber) && ocrPage.isStationDirectFlag && bean.code == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode();

            String title2 = "确定";

            // A station-direct mismatch always shows the plain "确定" label. Otherwise the label is
            // chosen in priority order: sign first, then station in or direct, then deliver.
            if (!isStationDirect) {
                if (isSignModule) {
                    title2 = "确定签收";
                } else if (isStationIn) {
                    title2 = "确定" + (ocrPage.isStationDirectFlag ? "上传" : "入库");
                } else if (isDeliverOrArrive) {
                    title2 = "确定派件";
                }
            }

            ConfirmDialog dialog = new ConfirmDialog(CustomeScanActivity.this);
            dialog.build();
            dialog.setTitle(title);
            dialog.setSubTitleWithColor(message, getResources().getColor(R.color.black));
            dialog.setSureButton(title2, getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showNextPending();

                    commitValidatedBean(bean);
                }
            });

            String title3 = "";
            if (isInterceptCode || autoUploadEnabled || isStationDirect) {
                title3 = "取消";
            }

            final boolean finalStationDirect = isStationDirect;
            dialog.setCancelButtonDefault(title3, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Advance the queue before acting on this bean, the same as the confirm button
                    // does.
                    showNextPending();

                    if (autoUploadEnabled) {

                        // When auto upload is on, cancelling a station-direct mismatch drops the
                        // waybill instead of keeping it for upload.
                        if (finalStationDirect) {
                            resetWaybill(bean.waybillNo, true);
                            return;
                        }

                        buildScanResult(bean);

                        boolean isNormalOrDispatched = bean.code == WaybillNoValidateEnum.NORMAL.getValidateCode() || bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode();

                        // Only NORMAL and DISPATCHED results are kept for upload after a cancel.
                        // Other codes still get a scan result built but no waybill pair saved.
                        if (isNormalOrDispatched) {
                            // This records each waybill only once, even if its dialog is cancelled
                            // repeatedly.
                            if (autoUploadedNos != null && !autoUploadedNos.contains(bean.waybillNo)) {
                                autoUploadedNos.add(bean.waybillNo);
                            }

                            saveWaybillPair(bean.waybillNo, bean.expressCode);
                        }
                    } else {
                        resetWaybill(bean.waybillNo, true);
                    }
                }
            });

            // The dialog cannot be dismissed with back or outside taps, so one of the two buttons
            // always runs and advances the pending queue.
            dialog.setCancelable(false);
            dialog.show();
        }
    }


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
        showContent();
        // The same flags as the success path are reset, so a failed upload does not leave the
        // screen stuck in delivery-scan or upload-all state.
        deliveryScan = false;
        setClickUploadAll(false);
        hasErrorOrder = false;
        hideLoading();
        if (throwable.code == 4003) {
            showTokenExpiredDialog(throwable.message);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), throwable.message);
        }
    }


    private void sendHandlerMessage(Object data, int what) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = what;
        handler.sendMessage(message);
    }

    private void addScanRequest(String cmpCode, AddressItemViewViewModel expressScan, boolean isEnterWarehouse, ArrayList<ScanRequestEntity> uploadRequests, String code) {
        if (uploadRequests != null) {
            // A null list is ignored. isEnterWarehouse selects the station entity; otherwise
            // station direct uses its own entity and every other module gets the full courier and
            // station fields.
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
        lastScanTime = System.currentTimeMillis();
        // requestCount counts validation calls. lastScanTime records the time the request is sent,
        // not the time of the scan.
        requestCount++;
        ArrayList<String> waybillNos = new ArrayList<>();
        waybillNos.add(waybillNo);
        String waybillListJson = new Gson().toJson(new WaybillNoSatesEntity.Bulider().setOptSubCode(ExpressUtils.getOptCode(ocrPage.currentModuleName))
                .setWaybillNos(waybillNos).setExpressCode(expressCode).setScanTime(scanTime).create());
        // The waybill number is passed separately so the response can be matched to its row.
        viewModel2.validateWaybillNo(waybillListJson, waybillNo);
    }

    private void handleScanCode(String waybillNo, String expressCode, String partThreeCode, String scanTime) {
        // The branch order matters. Station in and out are checked first, then station direct, and
        // only the remaining modules use the generic check.
        if (ocrPage.isStationInFlag || ocrPage.isStationOutFlag) {
            //驿站出库、入库
            WaybillNoSatesEntity noSatesEntity = new WaybillNoSatesEntity.Bulider().setStationCode(expressCode).setWaybillNo(waybillNo)
                    .setOptType(ExpressUtils.getOptCode(ocrPage.currentModuleName)).
                            setEmpCode(ocrPage.deliveryEmpCode).setEmpName(ocrPage.getDeliveryName()).create();
            queryWaybill(noSatesEntity, waybillNo);
            return;
        }

        if (ocrPage.isStationDirectFlag) {
            //分拣检查
            WaybillNoSatesEntity noSatesEntity = new WaybillNoSatesEntity.Bulider().setWaybillNo(waybillNo).setCourierCode(expressCode)
                    .setPartThreeCode(partThreeCode)
                    .setStationBrandCode(TextUtils.isEmpty(ocrPage.endCodeBrand) ? "" : ocrPage.endCodeBrand)
                    .setEmpCode(ocrPage.deliveryEmpCode)
                    .setEmpName(ocrPage.getDeliveryName()).setErrorSendFlag(isStationDirectSetting).create();
            submitWaybill(noSatesEntity, waybillNo);
            return;
        }
        ArrayList<String> waybillNos = new ArrayList<>();
        waybillNos.add(waybillNo);

        String code = ExpressUtils.getOptCode(ocrPage.currentModuleName);

        // Any module whose name contains "指派" overrides the code derived from the module name with
        // "21".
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
            ToastUtils.showToast(BaseApplication.getAppContext(), "otpType不能为空！");
        }
    }
}
