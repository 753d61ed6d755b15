package com.uuzuche.lib_zxing.activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanResultCallback;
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
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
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
import java.util.Queue;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.BluetoothListener;

public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel>
        implements BluetoothListener, BtDevAdapter.OnDeviceClickListener, SurfaceHolder.Callback, SlideBottomLayout.a_2,
        ScanResultCallback, PairConsumer, ValidateCallback {

    @FieldInject(value = "IS_SCAN_ALLWAYS", valueType = Boolean.class)
    private boolean isScanAlways;
    @FieldInject(value = "WAYBILL_NO", valueType = AddressItemViewViewModel.class)
    private AddressItemViewViewModel waybillModel;
    private ArrayList<ScanRequestEntity> scanRequests;
    private RecyclerViewAdapter adapter;
    private CustomeScanViewModel viewModel2;

    private int scanCount;
    private int totalCount;

    private SoundPlayer batchHelper;
    private long lastScanTime = 0L;
    private int lastScanIndex = -1;

    private boolean isScanning = true;
    public CaptureActivityHandler captureHandler;
    private volatile boolean isUploading = false;
    private volatile int requestCount;
    private volatile int pendingCount;
    private boolean hideDisabled;
    private Queue<String> pendingQueue = new LinkedList<>();
    private HashMap<String, ValidateExpressBean> validateResults = new HashMap<>();
    private int currentWaybillIndex = 0;
    private boolean deliveryScanMode = false;
    private boolean isExitRequested = false;

    private ArrayList<String> addedScanCodes = new ArrayList<>();
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    private HashMap<String, AddressItemViewViewModel> addressItemMap;

    private ArrayList<String> pendingWaybillList;

    private ExpressStationDirectRequetEntity stationDirectRequest;
    private ConfirmDialog alertDialog;
    // waybill number -> phone number, kept until the waybill appears in the list
    private volatile HashMap<String, String> ocrResultMap;

    private volatile CustomeScanOcrPageEntity ocrPage;


    private void showDispatchedDialog(ArrayList<ScanRequestEntity> signList) {
        // Any earlier alertDialog is dismissed first, so at most one of these dialogs is tracked
        // at a time.
        ConfirmDialog oldDialog = alertDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
            alertDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.builder();
        confirmDialog.setTitle("\u5df2\u505a\u6d3e\u4ef6");
        // currentWaybillIndex must be a valid index into pendingWaybillList both here and when a
        // button is pressed.
        confirmDialog.setMessage(pendingWaybillList.get(currentWaybillIndex), this.getResources().getColor(R.color.black));
        confirmDialog.setMessageTextSize(this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        alertDialog = confirmDialog;

        ConfirmDialog dialog = alertDialog;
        dialog.setPositiveButton("\u518d\u6b21\u6d3e\u4ef6", BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currenteModuleCode = ExpressUtils.getModuleCode(ocrPage.currentModuleName);
                AddressItemViewViewModel waybillModel = addressItemMap.get(pendingWaybillList.get(currentWaybillIndex));
                // The scan request is added and the queue advanced only when the pending waybill
                // has an entry in addressItemMap.
                if (waybillModel != null) {
                    addScanRequest(currenteModuleCode,
                            waybillModel,
                            ocrPage.isStationOutFlag || ocrPage.isStationInFlag,
                            signList,
                            currenteModuleCode);
                    handleNextWaybill(scanCount, signList, pendingWaybillList);
                }
            }
        });

        dialog.setNegativeButton("\u53d6\u6d88", BaseApplication.getAppContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling skips this waybill without adding a request, but still moves on to
                // the next one.
                handleNextWaybill(scanCount, signList, pendingWaybillList);
            }
        });
        // The dialog cannot be dismissed by back or outside touch, so one of the two buttons
        // decides each waybill.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void enableBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth.
        if (mBluetoothAdapter == null) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "\u672c\u673a\u6ca1\u6709\u627e\u5230\u84dd\u7259\u786c\u4ef6\u6216\u9a71\u52a8\uff01");
            return;
        }
        // BluetoothAdapter.enable() only starts switching the radio on, so the device dialog below
        // may open before Bluetooth is fully on.
        if (!mBluetoothAdapter.isEnabled())
            mBluetoothAdapter.enable();

        showBluetoothDeviceDialog();
    }


    private void handleValidateResult(ValidateExpressBean bean) {
        if (bean != null) {
            String phoneNo = getCachedPhone(bean.waybillNo);
            ScanResultModel waybillModel = viewModel2.validateWaybill(bean, phoneNo, ocrPage.nextStationCode);
            if (waybillModel != null) {
                // Once the cached OCR phone number has been applied to a validated waybill, it is
                // dropped from the cache.
                if (!TextUtils.isEmpty(phoneNo)) {
                    ocrResultMap.remove(bean.waybillNo);
                }
                // The waybill–express pair is saved only outside delivery scan mode, and only for
                // NORMAL or DISPATCHED validation codes.
                if (!deliveryScanMode && (bean.code == WaybillNoValidateEnum.NORMAL.getValidateCode()
                        || bean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode())) {
                    saveWaybillPair(bean.waybillNo, bean.expressCode);
                }
                updateListItem(waybillModel, false);
            }

        }
    }


    private void removeScanRecord(String phoneNo) {
        if (!TextUtils.isEmpty(phoneNo)) {
            viewModel2.startScan(phoneNo);
        }

    }


    private void showDeliveryPersonDialog(String title, String deliveryPersonStr) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.builder();
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(deliveryPersonStr, this.getResources().getColor(R.color.black));
        confirmDialog.setPositiveButton("\u786e\u5b9a", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectDeliveryPersonActivity();
            }
        });

        confirmDialog.setNegativeButton("\u53d6\u6d88", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void showOverTimeDialog(ArrayList<ScanRequestEntity> signList) {
        ConfirmDialog oldDialog = alertDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
            alertDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.builder();
        confirmDialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
        confirmDialog.setMessage(pendingWaybillList.get(currentWaybillIndex), this.getResources().getColor(R.color.black));
        confirmDialog.setMessageTextSize(this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        alertDialog = confirmDialog;
        ConfirmDialog dialog = alertDialog;
        dialog.setPositiveButton("\u786e\u5b9a", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currenteModuleCode = ExpressUtils.getModuleCode(ocrPage.currentModuleName);
                AddressItemViewViewModel waybill = addressItemMap.get(pendingWaybillList.get(currentWaybillIndex));
                if (waybill != null) {
                    addScanRequest(currenteModuleCode,
                            waybill,
                            ocrPage.isStationOutFlag || ocrPage.isStationInFlag,
                            signList,
                            currenteModuleCode);
                    handleNextWaybill(scanCount, signList, pendingWaybillList);
                }
            }
        });

        // The negative button does nothing, so confirming is the only action that advances past an
        // overtime waybill.
        dialog.setDefaultNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void startSelectDeliveryPersonActivity() {
        Intent intent = new Intent();
        // The target is named by class name inside the application package BaseApplication.appId.
        // It is resolved only at run time, so a renamed activity fails at launch, not at compile
        // time.
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectDeliveryPersonActivity"));
        // Request codes 104, 107, 109 and 110 identify which selection screen returned a result,
        // so they must stay distinct.
        startActivityForResult(intent, 107);
    }

    private void handleValidateBean2(ValidateExpressBean bean) {
        if (bean != null) {
            // A lastScanIndex of -1 is the "no previous scan" value set at construction. Any other
            // value routes the result to processValidateResult.
            if (lastScanIndex != -1) {
                processValidateResult(bean);
            } else {
                String phoneNo = getCachedPhone(bean.waybillNo);
                ScanResultModel waybillModel = viewModel2.validateWaybill(bean, phoneNo, ocrPage.nextStationCode);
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

    private void lookupWaybill(String waybillNo) {
        viewModel2.queryEmployee(waybillNo);
    }


    private void showNextStationDialog(String title, String deliveryPersonStr) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.builder();
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(deliveryPersonStr, this.getResources().getColor(R.color.black));
        confirmDialog.setPositiveButton("\u786e\u5b9a", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectNextStationActivity();
            }
        });

        confirmDialog.setNegativeButton("\u53d6\u6d88", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();

    }

    private void startSelectSignerActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectExpressSignerActivity"));
        startActivityForResult(intent, 104);
    }

    /**
     * This returns an empty string, never null, when there is no map or no entry, so callers test
     * the result with TextUtils.isEmpty.
     */
    private String getCachedPhone(String waybillNo) {
        StringBuilder builder = new StringBuilder();
        if (ocrResultMap != null && ocrResultMap.containsKey(waybillNo)) {
            builder.append(ocrResultMap.get(waybillNo));
        }
        return builder.toString();
    }

    private void savePhoneNum(String wayBillNo, String phoneNum) {
        if (!TextUtils.isEmpty(wayBillNo) && !TextUtils.isEmpty(phoneNum)) {
            viewModel2.confirmWaybill(wayBillNo, phoneNum);
        }
    }

    private void startSelectNextStationActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectExpressNextStationActivity"));
        startActivityForResult(intent, 109);
    }

    private void queryStationData(String phoneNo) {
        // Both queries can run in one call when the station-direct flag is set together with
        // either of the other two flags.
        if (ocrPage.isExpressStationFlag || ocrPage.isStationInFlag) {
            Gson gson = new Gson();
            String request = gson.toJson(stationDirectRequest);
            viewModel.queryStationInfo(request, phoneNo);
        }

        if (ocrPage.isStationDirectFlag) {
            Gson gson = new Gson();
            String request = gson.toJson(stationDirectRequest);
            viewModel.queryNextStationList(request);
        }

    }

    private void updatePhoneNum(String phoneNo, String waybillNo) {
        LogUtils.logInfo("CustomeScanActivity", "updatePhone:updateLocalPhoneNum()");
        if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(waybillNo)) {
            ScanResultModel waybillModel = viewModel2.scanWaybillByStation(phoneNo, waybillNo);
            if (waybillModel != null) {
                updateListItem(waybillModel, false);
            } else {
                // The cache is created lazily. An existing entry for the same key is never
                // overwritten, so the first value stored wins.
                if (ocrResultMap == null) {
                    ocrResultMap = new HashMap<>();
                }
                if (!ocrResultMap.containsKey(phoneNo)) {
                    ocrResultMap.put(phoneNo, waybillNo);
                }
            }
        }
    }

    private void startSelectStationActivity() {
        // Without configured express stations, the selection screen is not opened and only a toast
        // is shown.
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

    private void addScannedWaybill(String waybillNo) {
        // A code is recorded only if it is neither blocked nor already added, so each waybill is
        // recorded at most once.
        if (blockedWaybills != null && !blockedWaybills.contains(waybillNo)) {
            if (addedScanCodes != null && !addedScanCodes.contains(waybillNo)) {
                addedScanCodes.add(waybillNo);
                recordScan(waybillNo, false);
            }
        }
    }

    private void updateWaybillInfo(String wayBillNo, String inputStr) {
        viewModel2.cancelWaybill(wayBillNo, inputStr);
    }

    // Uploads the requests in chunks of 40; only the last chunk reports completion
    private void uploadInBatches(ArrayList<ScanRequestEntity> scanCodeList) {
        // Requests go up in chunks of 40, and only the final call passes true. For 95 requests the
        // chunks are 40, 40 and 15. With exactly 80, the last index closes the second chunk, so no
        // empty trailing call is made.
        if (scanCodeList != null && scanCodeList.size() > 0) {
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
                        // The success flag is true only for the chunk that holds the last element.
                        // Earlier chunks upload without reporting completion.
                        boolean sendSuccessState = index == totalCount - 1;
                        uploadScanData(uploadList, sendSuccessState);
                        // Each chunk gets a fresh list rather than clearing the old one, because
                        // the list already handed to uploadScanData may still be in use.
                        uploadList = new ArrayList<>();
                    }
                }
            }
        }
    }

    private void clearRecords() {
        viewModel2.playBeep();
    }

    private void handleScanResult(String scanWaybill) {
        // An empty scan result means no new code, so the next pending item is shown.
        if (TextUtils.isEmpty(scanWaybill)) {
            showNextPending();
            return;
        }

        isUploading = false;

        // A new waybill discards the phone and express code captured for the previous one, so they
        // are not carried over to it.
        if (!scanWaybill.equals(ocrPage.getCurrentWaybill())) {
            ocrPage.setCurrentWaybill(scanWaybill);
            ocrPage.setCurrentPhone("");
            ocrPage.setCurrentExpress("");
        }

        // This branch handles the first read of a waybill. A repeated read of the same code falls
        // to the else branch below.
        if (!scanWaybill.equals(ocrPage.mLastScanWaybill)) {
            ocrPage.mLastScanWaybill = scanWaybill;
            // Without a capture handler or continuous scanning, the waybill is only remembered and
            // nothing is restarted.
            if (captureHandler == null || !isScanAlways) {
                return;
            }
            if (scanWaybill.equals(ocrPage.getCurrentWaybill()) && System.currentTimeMillis() - lastRecordTime > 1000L) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "\u91cd\u590d\u626b\u63cf\uff01");
                playSound(SoundPlayer.repeatScanSoundId);
            }
            // The preview is re-armed unless an exit was requested with no phone captured. Only
            // that case reaches enableAutoScan at the end.
            if (!isExitRequested || !TextUtils.isEmpty(ocrPage.getCurrentPhone())) {
                // restart the preview once the repeat-scan sound has finished
                captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
                        batchHelper.soundDurations.get(SoundPlayer.repeatScanSoundId).intValue());
                return;
            }
        } else if (!isExitRequested || !TextUtils.isEmpty(ocrPage.getCurrentPhone())) {
            showNextPending();
            return;
        }
        enableAutoScan();
    }

    private void addPhotoScanRequest(String waybillNo, String fileUrl) {
        // All requests built below share one timestamp in "yyyy-MM-dd HH:mm:ss" form.
        String scanTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        if (waybillModel != null) {
            waybillModel.dateTime = scanTime;
            waybillModel.fileUrl = fileUrl;
            addScanRequest(ExpressUtils.getModuleCode(ocrPage.currentModuleName),
                    waybillModel,
                    ocrPage.isStationOutFlag || ocrPage.isStationInFlag,
                    scanRequests,
                    "31");

        } else {
            // This local waybillModel shadows the field. Uses of this.waybillModel below refer to
            // the injected field.
            ScanResultModel waybillModel = viewModel2.scanWaybill(waybillNo);

            if (waybillModel != null) {
                AddressItemViewViewModel itemViewModel = new AddressItemViewViewModel(waybillModel);
                itemViewModel.dateTime = scanTime;
                itemViewModel.fileUrl = fileUrl;
                if (ocrPage.isStationOutFlag || ocrPage.isStationInFlag) {
                    scanRequests.add(new StationScanRequestEntity(this.waybillModel, ExpressUtils.getModuleCode(ocrPage.currentModuleName), ocrPage.getSignName()));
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
                    scanRequests.add(new StationScanRequestEntity(this.waybillModel, ExpressUtils.getModuleCode(ocrPage.currentModuleName), ocrPage.getSignName()));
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

        // The whole scanRequests list is uploaded, not only the request added in this call.
        uploadInBatches(scanRequests);
    }

}
