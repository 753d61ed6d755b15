package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import cn.jiguang.sdk.utils.SPUtils;

import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.ScanCallback;
import com.uuzuche.lib_zxing.databinding.ActivityCustomeScanBinding;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.OcrEntity;
import com.uuzuche.lib_zxing.view.PairConsumer;
import com.uuzuche.lib_zxing.view.ValidateCallback;
import com.uuzuche.lib_zxing.view.viewmodel.CustomeScanViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.annotation.FieldInject;
import com.talnelin.base.constants.AppFlags;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.SendToSaveEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import win.lioil.bluetooth.bt.BtDevAdapter;

/**
 * 自定义扫描<p>
 */
public class CustomeScanActivity extends MvvmActivity<ActivityCustomeScanBinding, CustomeScanViewModel> implements win.lioil.bluetooth.a.a_2, BtDevAdapter.e_2, SurfaceHolder.Callback, SlideBottomLayout.a_2, ScanCallback, PairConsumer, ValidateCallback {

    private HashMap<String, AddressItemViewViewModel> addressItemMap;
    private ArrayList<String> pendingWaybillList;

    private Camera camera;
    private ConfirmDialog alertDialog;
    private boolean isPreviewStarted;


    /**
     * At most three background tasks run at once; further submissions queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private ArrayList<String> autoUploadedNos = new ArrayList<>();
    private long lastScanTime = 0;
    private boolean isActivityActive;

    private boolean isScanning = true;
    /**
     * These fields are volatile because they are read and written from callbacks and pool threads
     * as well as the UI thread.
     */
    private volatile boolean isUploading = false;
    private HashMap<String, String> moduleActivityMap = new HashMap<>();

    private Queue<String> pendingQueue = new LinkedList<>();
    private int currentWaybillIndex = 0;
    private boolean isExitRequested = false;

    private ArrayList<ScanRequestEntity> scanRequests;
    private StringBuilder builder;
    private RecyclerViewAdapter adapter;
    private List<AddressItemViewViewModel> addressItems;

    /**
     * 提示音播放
     */
    private SoundPlayer batchHelper;

    /**
     * Injected from the "IS_SCAN_ALLWAYS" value rather than set in this class.
     */
    @FieldInject(value = "IS_SCAN_ALLWAYS", valueType = Boolean.class)
    private boolean isScanAlways;

    private StringBuilder errorBuilder;
    private boolean hasEmptyError;
    private volatile CustomeScanOcrPageEntity ocrPage;
    private CustomeScanViewModel viewModel2;
    private int scanCount;
    private int requestCount;
    private volatile int pendingCount;
    private volatile int failCount;
    private boolean hideDisabled;
    private String currentScanCode;
    private ArrayList<String> blockedWaybills = new ArrayList<>();

    private void buildTipMessages(String tip, ArrayList<ScanRequestEntity> list, ArrayList<AddressItemViewViewModel> items) {
        // scanCount is the number of items in this batch and is passed on to uploadInBatches from
        // the dialog buttons.
        scanCount = items.size();
        if (pendingWaybillList != null) {
            pendingWaybillList.clear();
        } else {
            pendingWaybillList = new ArrayList();
        }

        if (addressItemMap != null) {
            addressItemMap.clear();
        } else {
            addressItemMap = new HashMap();
        }

        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            AddressItemViewViewModel itemModel = (AddressItemViewViewModel)iterator.next();
            boolean isIntercept = itemModel.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode() ? true : false;
            StringBuilder builder = new StringBuilder();
            builder.append((TextUtils.isEmpty(itemModel.expressName) ? "运单号：" : itemModel.expressName + "：") + itemModel.scanCode);
            // Only the first matching status among cod, prepay, tip, change-address/vip and yzd
            // picks the branch, and only that branch appends the later flags. For example, an item
            // with only yzdStatus set and also intercepted shows the yzd line but no intercept
            // line.
            boolean isError = itemModel.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode() ? true : false;
            if (isError) {
                builder.append("\n" + WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateMessage());
            }

            if (itemModel.codStatus == 1) {
                builder.append("\n" + (TextUtils.isEmpty(itemModel.codInfo) ? "" : itemModel.codInfo));
                if (itemModel.prePayStatus == 1) {
                    builder.append("\n" + itemModel.prePayMsg);
                }

                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.tipStatus == 1) {
                    builder.append("\n" + itemModel.tipMsg);
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.prePayStatus == 1) {
                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                builder.append("\n" + (TextUtils.isEmpty(itemModel.prePayMsg) ? "" : itemModel.prePayMsg));
                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.tipStatus == 1) {
                    builder.append("\n" + itemModel.tipMsg);
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.tipStatus == 1) {
                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                builder.append("\n" + itemModel.tipMsg);
                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.changeAddrStatus == 1 || itemModel.vipStatus == 1) {
                if (isIntercept) {
                    builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
                }

                if (itemModel.changeAddrStatus == 1) {
                    builder.append("\n改址：" + itemModel.changeAddrMsg);
                }

                if (itemModel.vipStatus == 1) {
                    builder.append("\n精准电联");
                }

                if (itemModel.yzdStatus == 1) {
                    builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
                }
            } else if (itemModel.yzdStatus == 1) {
                builder.append("\n" + (TextUtils.isEmpty(itemModel.yzdMsg) ? "圆准达" : itemModel.yzdMsg));
            } else if (isIntercept) {
                builder.append("\n" + WaybillNoValidateEnum.INTERCEPT.getValidateMessage());
            }

            // Entries are keyed by their full display text, so two items that render to identical
            // text share one map entry holding the later item, while pendingWaybillList still gets
            // both strings.
            this.addressItemMap.put(builder.toString(), itemModel);
            this.pendingWaybillList.add(builder.toString());
        }

        if (this.pendingWaybillList.size() > 0) {
            // currentWaybillIndex is not reset here, so it must already be within
            // pendingWaybillList; the looked-up item is dereferenced without a null check.
            AddressItemViewViewModel itemModel = (AddressItemViewViewModel)this.addressItemMap.get(this.pendingWaybillList.get(this.currentWaybillIndex));
            // The plain overtime dialog is used unless tip, cod, prepay, yzd or station mismatch
            // applies to the current item, so intercept, change-address or vip alone still get the
            // overtime dialog.
            if (itemModel.tipStatus != 1 && itemModel.codStatus != 1 && itemModel.prePayStatus != 1 && itemModel.yzdStatus != 1 && itemModel.orderStatus != WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode()) {
                this.showOverTimeDialog(list);
            } else {
                this.showUploadDialog(list, itemModel.codStatus == 1, itemModel.prePayStatus == 1, itemModel.orderStatus == WaybillNoValidateEnum.STATION_NOT_MATCH.getValidateCode());
            }
        }

    }

    private void addUniqueWaybill(ArrayList<String> list, String waybillNo) {
        // A null list, an empty number or a duplicate is skipped; the lookup is linear in the list
        // size.
        if (list != null && !TextUtils.isEmpty(waybillNo) && !list.contains(waybillNo)) {
            list.add(waybillNo);
        }

    }

    private void validateWaybills(ArrayList<String> waybillNos, ArrayList<String> expressCompCodes) {
        // The sub code is derived from the current module name, so ocrPage must be set before
        // validating.
        this.viewModel.queryExpressInfo(
                (new Gson()).toJson((new WaybillNoSatesEntity.Bulider())
                        .setOptSubCode(ExpressUtils.toModuleCode(this.ocrPage.currentModuleName))
                        .setExpressCompCodes(expressCompCodes)
                        .setWaybillNos(waybillNos)
                        .create()));
    }


    private void uploadScanData(ArrayList<ScanRequestEntity> requests, boolean uploadFlag) {
        StringBuilder builder = new StringBuilder();
        // Station in or out uploads a station record, station direct uploads a position, and
        // everything else is sent with location. The body is a fresh JSON string, wrapped in
        // SendToSaveEntity only for the send module.
        if (!this.ocrPage.isStationInFlag && !this.ocrPage.isStationOutFlag) {
            if (this.ocrPage.isStationDirectFlag) {
                ExpressApiClient.getInstance().uploadPosition(new BaseObserver<BaseResponse<String>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        handleUploadFailure(throwable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleUploadResponse(response, uploadFlag, requests);
                    }
                }, builder.append(this.ocrPage.isSendModuleFlag() ? new Gson().toJson(new SendToSaveEntity(requests)) : new Gson().toJson(requests)).toString());
            } else {
                ExpressApiClient.getInstance().sendWithLocation(builder.append(this.ocrPage.isSendModuleFlag() ? new Gson().toJson(new SendToSaveEntity(requests)) : new Gson().toJson(requests)).toString(), new BaseObserver<BaseResponse>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        handleUploadFailure(throwable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleUploadResponse(response, uploadFlag, requests);
                    }
                }, this.ocrPage.isSendModuleFlag());
            }
        } else {
            ExpressApiClient.getInstance().uploadStationRecord(new BaseObserver<BaseResponse<String>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    handleUploadFailure(throwable);
                }

                @Override
                public void onNext(BaseResponse response) {
                    handleUploadResponse(response, uploadFlag, requests);
                }
            }, builder.append(this.ocrPage.isSendModuleFlag() ? new Gson().toJson(new SendToSaveEntity(requests)) : new Gson().toJson(requests)).toString());
        }
    }

    private void showUploadDialog(final ArrayList<ScanRequestEntity> list, boolean isCod, boolean isPrePay, boolean isError) {
        // Only one upload dialog is kept at a time; any earlier one is dismissed before the next
        // waybill is shown.
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        String tip;
        // Title priority is station mismatch, then cod, then prepay, then the default overtime
        // title.
        if (isError) {
            tip = "错发";
        } else if (isCod) {
            tip = "代收/到付";
        } else {
            tip = isPrePay ? "预付单" : this.getResources().getString(R.string.over_time_dialog_title);
        }

        dialog.setTitle(tip);
        dialog.setSubTitleWithColor((String)this.pendingWaybillList.get(this.currentWaybillIndex), this.getResources().getColor(R.color.black));
        dialog.setSubTitleSize(this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        this.alertDialog = dialog;
        this.alertDialog.setSureButton(this.ocrPage.isSignModuleFlag() ? "确定签收" : "确定上传", this.getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String moduleCode = ExpressUtils.toModuleCode(CustomeScanActivity.this.ocrPage.currentModuleName);
                // If the current text no longer maps to an item, the sure button neither adds a
                // request nor moves on to the next batch.
                AddressItemViewViewModel itemModel = (AddressItemViewViewModel)CustomeScanActivity.this.addressItemMap.get(CustomeScanActivity.this.pendingWaybillList.get(CustomeScanActivity.this.currentWaybillIndex));
                if (itemModel != null) {
                    CustomeScanActivity.this.addScanRequest(moduleCode, itemModel, CustomeScanActivity.this.ocrPage.isStationOutFlag || CustomeScanActivity.this.ocrPage.isStationInFlag, list, moduleCode);
                    // Both buttons continue with uploadInBatches; only the sure button adds a
                    // request for the current item first.
                    CustomeScanActivity.this.uploadInBatches(CustomeScanActivity.this.scanCount, list, CustomeScanActivity.this.pendingWaybillList);
                }

            }
        });
        this.alertDialog.setCancelButton(this.ocrPage.isSignModuleFlag() ? "取消签收" : "取消上传", this.getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomeScanActivity.this.uploadInBatches(CustomeScanActivity.this.scanCount, list, CustomeScanActivity.this.pendingWaybillList);
            }
        });
        // The dialog is not cancelable, so the user must pick one of the two buttons to continue.
        this.alertDialog.setCancelable(false);
        this.alertDialog.show();
    }

    private void updateBottomLayout(List<AddressItemViewViewModel> list) {
        if (list != null && list.size() > 0) {
            // The height is scaled from the last visible height. For example, 100 becomes 300 with
            // the car sign layout and 200 without it, whereas hiding uses factors 2 and 1.
            if (!hideDisabled && !((ActivityCustomeScanBinding)binding).slideBottomLayout.arriveTop()) {
                ((ActivityCustomeScanBinding)binding).slideBottomLayout.setVisibilityHeight(((ActivityCustomeScanBinding)binding).slideBottomLayout.getLastVisibilityHeight() * (this.ocrPage.isShowCarSignLayoutFlag ? 3 : 2));
            }

            this.showContent();
        } else {
            this.hideBottomLayout();
            this.showEmptyView();
        }

    }

    private void saveWaybillPic(byte[] data, String waybillNo) {
        if (this.ocrPage != null && this.ocrPage.isSaveWaybillPic()) {
            // Decoding runs on the three-thread pool, so data and camera are read after this
            // method returns.
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    viewModel2.decodeFrame(data, waybillNo, camera);
                }
            });
        }

    }

    private void handleOcrResult(byte[] data, String phone, String content) {
        if (!TextUtils.isEmpty(phone)) {
            failCount = 0;
            pendingCount = 0;
            this.ocrPage.setCurrentPhone(phone);
            this.sendOcrResult(new OcrEntity(phone, content));
        } else if (this.isExitRequested) {
            failCount = 0;
            pendingCount = 0;
            ExpressUtils.clearPrefix("YTO_OCR_");
            this.viewModel2.decodeImage(this.ocrPage.getCurrentWaybill(), data, true);
            this.finishOcrRecognition();
        }

    }

    private boolean checkReceivePhone(String scanCode, AddressItemViewViewModel addressItemViewViewModel) {
        // The check applies only to station-in when phone verification is required. It rejects an
        // empty phone or one containing "*", which is the same as "empty or contains *".
        if (this.ocrPage.isStationInFlag && addressItemViewViewModel.isNeedVerfyPhoneLegtyFlag && (TextUtils.isEmpty(addressItemViewViewModel.receivePhone) || !TextUtils.isEmpty(addressItemViewViewModel.receivePhone) && addressItemViewViewModel.receivePhone.contains("*"))) {
            // hasEmptyError ensures the message is appended to errorBuilder once, however many
            // items fail this check.
            if (!this.hasEmptyError) {
                this.errorBuilder.append("收件人电话号码为空或不合规的不能上传！");
                this.hasEmptyError = true;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean handleInvalidWaybill(String mLastScanWaybill, boolean flag) {
        if (this.isInvalidCode(mLastScanWaybill)) {
            // The sound and toast fire only when this invalid code differs from the last one
            // remembered, so repeated frames of the same bad code stay quiet. The method still
            // returns true for every invalid code.
            if (!mLastScanWaybill.equals(this.ocrPage.mLastScanWaybill)) {
                this.ocrPage.mLastScanWaybill = mLastScanWaybill;
                this.showTipDialog(SoundPlayer.illegalWaybillNoSoundId);
                ToastUtils.showToast(BaseApplication.getAppContext(), "非法单号！");
            }

            if (flag) {
                this.showNextPending();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false only when there is no current scan code. True means this call has handled the
     * code: by a toast, by an upload or picture save, or by the mismatch dialog.
     */
    private boolean confirmWaybill(final String waybillNo, byte[] data) {
        if (TextUtils.isEmpty(this.currentScanCode)) {
            return false;
        } else if (this.currentScanCode.equals(waybillNo)) {
            if (TextUtils.isEmpty(this.ocrPage.getSignName())) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请选择签收人！");
                return true;
            } else {
                this.scanRequests = new ArrayList();
                if (this.ocrPage.currentModuleName.equals("签收")) {
                    this.uploadSignRecord(waybillNo, "");
                } else {
                    this.saveWaybillPic(data, waybillNo);
                }

                return true;
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.build();
            dialog.setTitle("提示");
            dialog.setSubTitleWithColor("单号不匹配是否重新扫描？", this.getResources().getColor(R.color.black));
            dialog.setSureButton("确定", this.getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isScanAlways is forced on only for the duration of restartScanning and is
                    // then left false, not restored to its previous value.
                    CustomeScanActivity.this.isScanAlways = true;
                    CustomeScanActivity.this.restartScanning();
                    CustomeScanActivity.this.isScanAlways = false;
                }
            });
            dialog.setCancelButtonDefault("", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            return true;
        }
    }

    private boolean toastIf(boolean condition, String msg) {
        if (condition) {
            ToastUtils.showToast(BaseApplication.getAppContext(), msg);
            return true;
        }
        return false;
    }

    private boolean recognizePhoneOcr(byte[] data) {
        // Debug builds allow six decode attempts: pendingCount goes 1 through 6 on the retry path,
        // and the next call with 6 resets the state and restarts scanning. Non-debug builds return
        // false and do nothing.
        if (AppFlags.isDebug && this.pendingCount > 5) {
            this.resetUploadState();
            this.restartScanning();
            return true;
        } else if (AppFlags.isDebug) {
            ++this.pendingCount;
            LogUtils.logInfo("CustomeScanActivity", "ocrPhoneNo ocrNum1:" + this.pendingCount);
            this.viewModel2.decodeImage(this.ocrPage.getCurrentWaybill(), data, false);
            this.retryRecognition();
            return true;
        } else {
            return false;
        }
    }

    private void hideBottomLayout() {
        if (!this.hideDisabled) {
            ((ActivityCustomeScanBinding)this.binding).slideBottomLayout.setVisibilityHeight(((ActivityCustomeScanBinding)this.binding).slideBottomLayout.getLastVisibilityHeight() * (this.ocrPage.isShowCarSignLayoutFlag ? 2 : 1));
            ((ActivityCustomeScanBinding)this.binding).slideBottomLayout.hide();
        }
    }

    private void playVoice(int soundId) {
        if (this.batchHelper != null) {
            // The mute setting is stored per job number under "CLOSE_VOICE_SPEAK" followed by the
            // job number. When it is set, records are cleared instead of a sound being played.
            boolean voiceClosed = SPUtils.getBooleanValue("CLOSE_VOICE_SPEAK" + SPUtils.getStringValue("JOB_NUMBER"));
            if (voiceClosed) {
                this.clearRecords();
            } else {
                this.batchHelper.playSound(soundId);
            }

        }
    }

    private void handleStationResult(Intent intent) {
        if (intent != null) {
            String stationName = intent.getStringExtra("EXPRESS_STATION_NAME");
            String stationCode = intent.getStringExtra("EXPRESS_STATION_CODE");
            // The three-code and brand code are taken only for station direct, and the station is
            // saved only when a name came back.
            if (this.ocrPage.isStationDirectFlag) {
                this.ocrPage.theeCode = intent.getStringExtra("EXPRESS_STATION_THREE_CODE");
                this.ocrPage.endCodeBrand = intent.getStringExtra("EXPRESS_STATION_BRAND_CODE");
            }

            if (!TextUtils.isEmpty(stationName)) {
                this.viewModel2.saveExpressStation(stationName, stationCode, this.ocrPage.currentModuleName);
            }
        }

    }

    private void onSurfaceReady(SurfaceHolder holder) {
        // isPreviewStarted is set before initCamera so that repeated surface callbacks start the
        // camera only once.
        if (!hideDisabled && !isPreviewStarted) {
            isPreviewStarted = true;
            initCamera(holder);
        }
    }

    private void checkWaybillState(WaybillNoSatesEntity entity, String waybill) {
        // The time and request count are updated before the query is sent, so they reflect
        // requests sent rather than answered.
        this.lastScanTime = System.currentTimeMillis();
        ++this.requestCount;
        this.viewModel2.queryPickup(new Gson().toJson(entity), waybill);
    }

    private void addScanResult(ScanResultModel resultModel) {
        if (resultModel != null && this.adapter != null) {
            // Each scan number is recorded once in blockedWaybills, whatever the adapter does.
            if (this.blockedWaybills != null && !this.blockedWaybills.contains(resultModel.getExpressScanNo())) {
                this.blockedWaybills.add(resultModel.getExpressScanNo());
            }

            AddressItemViewViewModel viewModel = new AddressItemViewViewModel(resultModel);
            viewModel.msgStatus = this.ocrPage.isSignModuleFlag() ? "未发送" : "";
            // When the tracked list is empty but hasAddressItems() reports items, the adapter's
            // items are cleared before the first real result is added.
            if (this.addressItems != null && this.addressItems.size() == 0 && this.hasAddressItems()) {
                this.adapter.getItems().clear();
            }

            // The newest result goes to the top and the list scrolls to it. addressItems then
            // refers to the adapter's own list.
            this.adapter.getItems().add(0, viewModel);
            this.adapter.notifyItemInserted(0);
            ((ActivityCustomeScanBinding)this.binding).recyclerView.scrollToPosition(0);
            this.addressItems = this.adapter.getItems();
            this.updateAddressList(this.addressItems);
            this.updateBottomLayout(this.addressItems);
        }
    }
}
