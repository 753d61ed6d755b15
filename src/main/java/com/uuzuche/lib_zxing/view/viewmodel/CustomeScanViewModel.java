/*
 * Backs a barcode and OCR scan page whose behaviour is chosen by a module name. initScanPageEntity
 * builds a page state entity from that name and from values saved in SPUtils, and it starts the
 * first network loads. Each request method creates its model on first use, registers this object
 * as the listener, then loads. onLoadFinish and onLoadFail route each result by model type to the
 * ValidateCallback, a LiveDataBus channel, a toast, the page entity or the scan result store.
 * Camera frames go through PictureSaver, which calls back onFileReady with a file to upload.
 * Methods that dereference scanPageEntity need initScanPageEntity to have run first. detachUI
 * cancels the models and clearReferences drops the view-side objects.
 */
package com.uuzuche.lib_zxing.view.viewmodel;

import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.entity.CustomeScanOcrPageEntity;
import com.uuzuche.lib_zxing.entity.PushFailListRequestEntity;
import com.uuzuche.lib_zxing.view.ScanResultStore;
import com.uuzuche.lib_zxing.view.PairConsumer;
import com.uuzuche.lib_zxing.view.BytesWriter;
import com.uuzuche.lib_zxing.view.FileReadyCallback;
import com.uuzuche.lib_zxing.view.CameraFrameCallback;
import com.uuzuche.lib_zxing.view.ValidateCallback;
import com.uuzuche.lib_zxing.view.scanrecord.PreviewDecoder;
import com.uuzuche.lib_zxing.view.scanrecord.PictureSaver;
import com.uuzuche.lib_zxing.view.h.StationQueryModel;
import com.uuzuche.lib_zxing.view.h.SignImageUploadModel;
import com.uuzuche.lib_zxing.view.h.SignTemplateModel;
import com.uuzuche.lib_zxing.view.h.SmsSendStatusModel;
import com.uuzuche.lib_zxing.view.h.ValidateWaybillModel;
import com.uuzuche.lib_zxing.view.h.ValidateExpressModel;
import com.uuzuche.lib_zxing.view.h.DeliveryPersonModel;
import com.uuzuche.lib_zxing.view.h.ExpressCheckModel;
import com.uuzuche.lib_zxing.view.h.ErrorPicUploadModel;
import com.uuzuche.lib_zxing.view.h.ValidateParcelModel;
import com.uuzuche.lib_zxing.view.h.WaybillInfoModel;
import com.uuzuche.lib_zxing.view.h.ExpressNextStationModel;
import com.uuzuche.lib_zxing.view.h.ExpressStationListModel;
import com.uuzuche.lib_zxing.view.h.WaybillQueryModel;
import com.uuzuche.lib_zxing.view.h.EmptyResultModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.network.common.api.bean.ExpressNextStationEntity;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.model.CreateCabinetOrderModel;
import com.talnelin.network.model.GetExpressDataModel;
import com.talnelin.network.model.PushFailDataModel;
import com.talnelin.network.model.QueryStationInforWithStationIn;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the listener for every model it registers, so the two listener callbacks must
 * tell results apart by the model's runtime class. It also implements FileReadyCallback, so the
 * PictureSaver built in decodeFrame hands its saved files back to onFileReady.
 */
public class CustomeScanViewModel extends MvvmBaseViewModel<Object, GetExpressDataModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse>, FileReadyCallback {
    /**
     * Each model field stays null until its request method first runs. detachUI sets it back to
     * null, so the next request creates and registers a new model.
     */
    private SignImageUploadModel ocrUploadModel;
    private CreateCabinetOrderModel cabinetOrderModel;
    private PairConsumer ocrCallback;
    /**
     * Set once by the constructor. A non-empty value turns on the logistics-track flag in
     * initScanPageEntity, which makes the page behave like the sign module for uploads and signer
     * loading.
     */
    private String logisticsTrackNo;
    // When not assigned, the previously chosen delivery person is cleared on page init
    private boolean isAssign = SPUtils.getIntValue("IS_ASSIGN") == 1;
    private WaybillQueryModel waybillDeleteModel;
    private StationQueryModel noCarOrderModel;
    private CameraFrameCallback cameraFrameDecoder;
    private BytesWriter imageDecoder;
    private ScanResultStore scanResultProvider;
    private String moduleName;
    private ValidateCallback scanView;
    private GetExpressDataModel expressDataModel;
    private DeliveryPersonModel employeeModel;
    private WaybillInfoModel waybillInfoModel;
    private CustomeScanOcrPageEntity scanPageEntity;
    /**
     * Read once when the object is built. It is appended to every preference key this class
     * writes, so saved stations and people are kept apart per job number.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private EmptyResultModel extraQueryModel;
    private PushFailDataModel pushFailModel;
    private ErrorPicUploadModel picUploadModel;
    private SmsSendStatusModel smsSendModel;
    /**
     * Declared as BaseModel, so only register, load, unRegister and cancel are called on it;
     * onLoadFinish still recognises it as a SignTemplateModel by its runtime class.
     */
    private BaseModel signTemplateModel;
    private ExpressStationListModel expressStationModel;
    private QueryStationInforWithStationIn stationInfoModel;
    private ExpressCheckModel validateExpressModel;
    private ValidateParcelModel pickupQueryModel;
    private ValidateExpressModel waybillQueryModel;
    private ValidateWaybillModel courierQueryModel;
    /**
     * Created only by setSoundEnabled(true) and released by clearReferences; playBeep does nothing
     * while it is null.
     */
    private MediaPlayer beepPlayer;
    private boolean soundEnabled;
    /**
     * Read from a string resource at construction. initScanPageEntity tests
     * lockerModuleName.contains(moduleName), so the flag is set when the module name equals this
     * text or is a substring of it.
     */
    private final String lockerModuleName = BaseApplication.getAppContext().getResources().getString(R.string.locker_fast_delivery_module_name);
    /**
     * Used the same way as lockerModuleName, to set the no-car waybill flag in initScanPageEntity.
     */
    private  final String noCarModuleName = BaseApplication.getAppContext().getResources().getString( R.string.nocar_use_car_module_name);


    /**
     * Shared by the single beep player.
     */
    private final MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinds to the start after each playback, so the next start() in playBeep
                    // plays the whole sound again without another prepare.
                    mediaPlayer.seekTo(0);
                }
            };


    /**
     * Stores the four values the factory passes in, then may start one load at once and always
     * creates the result store.
     */
    public CustomeScanViewModel(String moduleName, String logisticsTrackNo, PairConsumer ocrCallback, ValidateCallback scanView) {
        this.ocrCallback = ocrCallback;
        this.logisticsTrackNo = logisticsTrackNo;
        this.moduleName = moduleName;
        this.scanView = scanView;
        // Only for this one module name are the next stations fetched at construction. The reply
        // is checked in the ExpressNextStationModel branch of onLoadFinish against the next
        // station saved in preferences.
        if ("\u53d1\u5f80\u626b\u63cf".equals(this.moduleName)) {
            ExpressNextStationModel nextStationModel = new ExpressNextStationModel(jobNumber, moduleName);
            nextStationModel.register(this);
            nextStationModel.load();
        }
        // The store is named after the module. The one exception is any module whose name contains
        // the given literal: it is mapped to a single fixed store name, so all such modules share
        // one store.
        scanResultProvider = new com.uuzuche.lib_zxing.view.scanrecord.ScanResultStore(this.moduleName.contains("\u7b7e\u6536") ? "\u7b7e\u6536\u626b\u63cf" : this.moduleName);
    }

    /**
     * Turns the company list from GetExpressDataModel into ExpressTypeEnum values and posts them
     * on the "expressList" channel. A null or empty input posts nothing, so observers keep their
     * previous value. Codes that map to OTHER are dropped, so if every code maps to OTHER an empty
     * list is posted. Example: three beans where the second maps to OTHER gives a list of two.
     */
    private void publishExpressList(ArrayList<ExpressNameBean> expressNameBeans) {
        if (expressNameBeans != null && expressNameBeans.size() > 0) {
            ArrayList<ExpressTypeEnum> list = new ArrayList();
            for (ExpressNameBean expressNameBean : expressNameBeans) {
                if (ExpressUtils.getExpressType(expressNameBean.expressCode) != ExpressTypeEnum.OTHER) {
                    list.add(ExpressUtils.getExpressType(expressNameBean.expressCode));
                }
            }
            LiveDataBus.get().with("expressList", ArrayList.class).postValue(list);
        }
    }

    /**
     * Shared by every failure path. An ExpressCheckModel failure counts as finished, so onComplete
     * runs. A ValidateParcelModel or ValidateExpressModel failure reports the waybill number
     * through onWaybillError. Any other model type, ValidateWaybillModel included, triggers no
     * callback here. Nothing is called when scanView has been cleared.
     */
    private void dispatchFailureModel(BaseModel model, String waybillNumber) {
        if (model != null && scanView != null) {
            if (model instanceof ExpressCheckModel) {
                scanView.onComplete();
            } else if (model instanceof ValidateParcelModel || model instanceof ValidateExpressModel) {
                scanView.onWaybillError(waybillNumber);
            }
        }
    }

    /**
     * The name and code keys are scoped by module and job number, the same keys initScanPageEntity
     * reads back. The show-name key receives the same name as the plain name key.
     */
    private void savePersonChoice(String name, String empCode) {
        SPUtils.saveStringValue("CHOOSE_PERSON_NAME" + moduleName + jobNumber, name);
        SPUtils.saveStringValue("CHOOSE_PERSON_CODE" + moduleName + jobNumber, empCode);
        SPUtils.saveStringValue("CHOOSE_PERSON_SHOW_NAME" + moduleName + jobNumber, name);
    }

    public ScanResultModel updateExpressInfo(ValidateExpressBean validateData, String receivePhone, String nextOrgCode) {
        // Returns null once clearReferences has dropped the store, as do the other delegating
        // getters below.
        return scanResultProvider != null ? scanResultProvider.updateExpressInfo(validateData, receivePhone, nextOrgCode) : null;
    }

    public ScanResultModel createDetailedResult(ValidateExpressBean validateData, String expressScanNo, String nextOrgCode, String receivePhone, String sendName, String sendPhone, String waybillTaskCode, String spotCheckReason, String spotCheckCheckPhoto, String spotCheckCopyPhoto, String spotCheckRightPhoto, String spotCheckAbovePhoto) {
        return scanResultProvider != null ? scanResultProvider.createDetailedResult(validateData, expressScanNo, nextOrgCode, receivePhone, sendName, sendPhone, waybillTaskCode, spotCheckReason, spotCheckCheckPhoto, spotCheckCopyPhoto, spotCheckRightPhoto, spotCheckAbovePhoto) : null;
    }

    /**
     * The model is created only once, but load runs on every call. onFileReady calls uploadImage
     * on this model on every path that does not return early, so this method must have run before
     * any frame is saved.
     */
    public void initOcrUpload() {
        if (ocrUploadModel == null) {
            ocrUploadModel = new SignImageUploadModel();
            ocrUploadModel.register(this);
        }
        ocrUploadModel.load();
    }

    @Override
    public void onFileReady(File imageFile, String fileId) {
        String type;
        if (!scanPageEntity.isArriveFlag) {
            if (picUploadModel == null) {
                picUploadModel = new ErrorPicUploadModel();
                picUploadModel.register(this);
            }
            picUploadModel.setObjectKey(fileId);
            picUploadModel.setOptType(scanPageEntity.isSignModuleFlag() || scanPageEntity.isLogisticsTtrackFlag() ? "1" : ExpressUtils.getOptType(scanPageEntity.currentModuleName));
            picUploadModel.setFile(imageFile);
            picUploadModel.load();
            // The toasts here only appear in test mode and do not affect the upload.
            if (BaseApplication.testMode) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "uploadPic");
            }
            if (scanPageEntity.isSignModuleFlag() || scanPageEntity.isLogisticsTtrackFlag()) {
                if (BaseApplication.testMode) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "签收oss");
                }
                type = "745";
            } else if (!scanPageEntity.isDeliverOrArriDeliver && !scanPageEntity.isStationInFlag) {
                // On these pages only the error-picture upload runs; no OCR upload follows.
                return;
            } else {
                type = "710";
            }
        } else {
            type = "741";
        }
        ocrUploadModel.uploadImage(imageFile, fileId, type);
    }

    /**
     * A successful reply with data is posted as a string on the module name plus
     * "_createNoCarOrderSuccess" channel.
     */
    public void createNoCarOrder(String json) {
        if (noCarOrderModel == null) {
            noCarOrderModel = new StationQueryModel();
            noCarOrderModel.register(this);
        }
        noCarOrderModel.setJson(json);
        noCarOrderModel.load();
    }

    /**
     * Checks the waybill through ValidateExpressModel. A non-empty reply goes to onExpressValid,
     * and an empty reply or a failure goes to onWaybillError.
     */
    public void queryWaybill(String json, String waybillNo) {
        if (waybillQueryModel == null) {
            waybillQueryModel = new ValidateExpressModel();
            waybillQueryModel.register(this);
        }
        waybillQueryModel.validate(json, waybillNo);
    }

    /**
     * Updates the page entity and saves the station under keys prefixed by the moduleName
     * argument. initScanPageEntity reads these keys with the entity's currentModuleName, so
     * passing another name stores values that page will not restore.
     */
    public void saveExpressStation(String stationName, String stationCode, String moduleName) {
        scanPageEntity.setExpressStationName(stationName);
        scanPageEntity.expressStationCode = stationCode;
        SPUtils.saveStringValue(moduleName + "EXPRESS_STATION_NAME" + jobNumber, stationName);
        SPUtils.saveStringValue(moduleName + "EXPRESS_STATION_CODE" + jobNumber, stationCode);
    }

    /**
     * The PreviewDecoder is built on the first call with the current ocrCallback, and all later
     * writes go to that same decoder.
     */
    public void decodeImage(String waybillNo, byte[] imageData, boolean flag) {
        if (imageDecoder == null) {
            imageDecoder = new PreviewDecoder(ocrCallback);
        }
        imageDecoder.write(waybillNo, imageData, flag);
    }

    /**
     * With a selection, the button is shown, the count is the number selected and one label pair
     * is used. With no selection, the button is hidden and the count is the full list size, or "0"
     * for a null list. Example: 3 of 10 ticked gives "3"; none ticked gives "10".
     */
    public void updateUploadButton(List<AddressItemViewViewModel> uploadItems, int selectedCount) {
        scanPageEntity.setShowOrHideUploadBtn(selectedCount > 0);
        scanPageEntity.setUploadBtnName(selectedCount > 0 ? "\u4e0a\u4f20" : "\u5168\u90e8\u4e0a\u4f20");
        scanPageEntity.setPageNum(selectedCount > 0 ? (selectedCount + "") : (uploadItems == null ? "0" : uploadItems.size() + ""));
        scanPageEntity.setPageTitle(selectedCount > 0 ? "\u5df2\u52fe\u9009" : "\u5f85\u4e0a\u4f20");
    }

    /**
     * The player is built only when sound is turned on and no player exists yet. Turning sound off
     * keeps the player, and playBeep checks the flag instead.
     */
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        if (soundEnabled && beepPlayer == null) {
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            // Opens the bundled raw beep sound.
            AssetFileDescriptor fileDescriptor = BaseApplication.getAppContext().getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                // Sets a low fixed volume on both channels before prepare.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, the player is dropped, so playBeep stays silent and a later
                // setSoundEnabled(true) tries again.
                beepPlayer = null;
            }
        }
    }

    /**
     * PictureSaver receives this object as its FileReadyCallback, so each saved frame returns
     * through onFileReady together with its file id.
     */
    public void decodeFrame(byte[] frameData, String waybillNo, Camera camera) {
        if (cameraFrameDecoder == null) {
            cameraFrameDecoder = new PictureSaver(this);
        }
        cameraFrameDecoder.onFrame(frameData, waybillNo, camera);
    }

    /**
     * Asks for the failed-push counts for this module's opt type; the two empty strings fill the
     * other request fields. The reply sets the page entity's error number in onLoadFinish.
     */
    public void queryPushFail() {
        if (pushFailModel == null) {
            pushFailModel = new PushFailDataModel();
            pushFailModel.register(this);
        }
        // Uses the constructor's moduleName, not the entity's module name, to choose the opt type.
        PushFailListRequestEntity requestEntity = new PushFailListRequestEntity(ExpressUtils.getOptType(moduleName), "", "");
        pushFailModel.setJson(new Gson().toJson(requestEntity));
        pushFailModel.load();
    }

    public void removeScanResult(String waybillNo) {
        if (scanResultProvider != null) {
            scanResultProvider.removeResult(waybillNo);
        }
    }

    /**
     * A non-empty reply marks the express station as configured. The saved station name is kept
     * only if it appears in the reply's text form; otherwise the station is reset to the
     * placeholder.
     */
    public void queryStationInfo(String json, String empCode) {
        if (stationInfoModel == null) {
            stationInfoModel = new QueryStationInforWithStationIn();
            stationInfoModel.register(this);
        }
        stationInfoModel.setJson(json);
        stationInfoModel.setEmpCode(empCode);
        stationInfoModel.load();
    }

    /**
     * Does nothing once clearReferences has run, like the other store delegates.
     */
    public void saveExpressCompany(String expressName, String expressCmpCode, String waybillNo) {
        if (scanResultProvider != null) {
            scanResultProvider.saveResult(expressName, expressCmpCode, waybillNo);
        }
    }

    /**
     * Called from initScanPageEntity on sign and logistics-track pages. The first template name in
     * the reply replaces the signer that was restored from LAST_SELECT_SIGNER.
     */
    public void querySignTemplate() {
        if (signTemplateModel == null) {
            signTemplateModel = new SignTemplateModel();
            signTemplateModel.register(this);
        }
        signTemplateModel.load();
    }

    /**
     * Only a non-empty reply list is posted on the "SmsSendStatus" channel; an empty reply posts
     * nothing.
     */
    public void querySmsStatus(String json) {
        if (smsSendModel == null) {
            smsSendModel = new SmsSendStatusModel();
            smsSendModel.register(this);
        }
        smsSendModel.setJson(json);
        smsSendModel.load();
    }

    /**
     * The reply updates the result store, and the updated result is passed to scanView.onSuccess.
     */
    public void queryWaybillInfo(String waybillNo, String expressCode) {
        if (waybillInfoModel == null) {
            waybillInfoModel = new WaybillInfoModel();
            waybillInfoModel.register(this);
        }
        // The JSON request goes through setJson, while queryInfo gets the plain number.
        WaybillInforRequestEntity requestEntity = new WaybillInforRequestEntity(waybillNo, expressCode);
        waybillInfoModel.setJson(new Gson().toJson(requestEntity));
        waybillInfoModel.queryInfo(waybillNo);
    }

    /**
     * Any reply with data posts true on the module name plus "createCabinetOrderSuccess" channel.
     */
    public void createCabinetOrder(String json) {
        if (cabinetOrderModel == null) {
            cabinetOrderModel = new CreateCabinetOrderModel();
            cabinetOrderModel.register(this);
        }
        cabinetOrderModel.setJson(json);
        cabinetOrderModel.load();
    }

    /**
     * Replaces any earlier entity with a new one on every call. It derives each page flag from the
     * module name, restores saved choices from preferences, and starts the sign template and
     * express company loads where they apply. It returns the new entity for the page to bind.
     */
    public CustomeScanOcrPageEntity initScanPageEntity() {
        scanPageEntity = new CustomeScanOcrPageEntity();
        scanPageEntity.currentModuleName = moduleName;
        // The same three module names also set isDeliverOrArriDeliver two lines below.
        scanPageEntity.isNeedScanPhoneFlag = "\u5230\u6d3e\u5408\u4e00".equals(scanPageEntity.currentModuleName) || "\u6d3e\u4ef6\u626b\u63cf".equals(scanPageEntity.currentModuleName) || "\u6307\u6d3e\u626b\u63cf".equals(scanPageEntity.currentModuleName);
        // Shown only when the app model equals the SHARE environment code and the module is none
        // of the four listed names.
        scanPageEntity.isShowOcrPhoneFlag = AppTypeEnum.SHARE.getEnvTypeCode().equals(BaseApplication.model) && !"\u5230\u4ef6\u626b\u63cf".equals(scanPageEntity.currentModuleName) && !"\u53d1\u5f80\u626b\u63cf".equals(scanPageEntity.currentModuleName) && !"\u51fa\u5e93\u626b\u63cf".equals(scanPageEntity.currentModuleName) && !"\u9a7f\u7ad9\u76f4\u9001".equals(scanPageEntity.currentModuleName);
        scanPageEntity.isDeliverOrArriDeliver = "\u5230\u6d3e\u5408\u4e00".equals(scanPageEntity.currentModuleName) || "\u6d3e\u4ef6\u626b\u63cf".equals(scanPageEntity.currentModuleName) || "\u6307\u6d3e\u626b\u63cf".equals(scanPageEntity.currentModuleName);
        scanPageEntity.isExpressStationFlag = "\u4ee3\u6536\u5165\u5e93".equals(scanPageEntity.currentModuleName);
        scanPageEntity.isStationInFlag = "\u5165\u5e93\u626b\u63cf".equals(scanPageEntity.currentModuleName);
        scanPageEntity.isStationOutFlag = "\u51fa\u5e93\u626b\u63cf".equals(scanPageEntity.currentModuleName);
        // These four flags test literal.contains(moduleName), so they are true when the module
        // name equals the text or is a substring of it.
        scanPageEntity.isStationDirectFlag = "\u9a7f\u7ad9\u76f4\u9001".contains(moduleName);
        scanPageEntity.isFastDeliveryFlag = lockerModuleName.contains(moduleName);
        scanPageEntity.isArriveFlag = "\u5230\u4ef6\u626b\u63cf".contains(moduleName);
        scanPageEntity.isNoCarScanWaybillFlag = noCarModuleName.contains(moduleName);
        scanPageEntity.setSignModuleFlag("\u7b7e\u6536\u626b\u63cf".equals(scanPageEntity.currentModuleName));
        // Any non-empty track number marks the page as a logistics-track page, whatever the module
        // name is.
        scanPageEntity.setLogisticsTtrackFlag(!TextUtils.isEmpty(logisticsTrackNo));
        scanPageEntity.setSaveWaybillPic("\u5230\u4ef6\u626b\u63cf".equals(scanPageEntity.currentModuleName) || scanPageEntity.isDeliverOrArriDeliver || "\u7b7e\u6536\u626b\u63cf".equals(scanPageEntity.currentModuleName) || scanPageEntity.isStationInFlag || "\u62cd\u7167\u7b7e\u6536".equals(scanPageEntity.currentModuleName));
        scanPageEntity.isArriveAndSignFlag = "\u5230\u6d3e\u5408\u4e00".equals(scanPageEntity.currentModuleName);
        // Needs both the combined arrive-and-deliver module and debug mode.
        scanPageEntity.isShowLimitYtoFlag = scanPageEntity.isArriveAndSignFlag && BaseApplication.debugMode;
        // The entity was just created, so this reads whatever default the entity sets for
        // deviceScanFlag.
        if (scanPageEntity.deviceScanFlag) {
            scanPageEntity.setSaveWaybillPic(false);
        }
        scanPageEntity.setSendModuleFlag("\u53d1\u5f80\u626b\u63cf".equals(scanPageEntity.currentModuleName));
        // Restores the saved station, or shows the placeholder name when none was saved; the code
        // may then be empty.
        if (scanPageEntity.isExpressStationFlag) {
            String expressStationName = SPUtils.getStringValue(scanPageEntity.currentModuleName + "EXPRESS_STATION_NAME" + jobNumber);
            String expressStationCode = SPUtils.getStringValue(scanPageEntity.currentModuleName + "EXPRESS_STATION_CODE" + jobNumber);
            if (TextUtils.isEmpty(expressStationName)) {
                expressStationName = "\u8bf7\u9009\u62e9\u9a7f\u7ad9";
            }
            scanPageEntity.setExpressStationName(expressStationName);
            scanPageEntity.expressStationCode = expressStationCode;
        }
        // The next-station keys carry only the job number, so every module that reaches this
        // branch shares one saved choice.
        if (scanPageEntity.isSendModuleFlag()) {
            String nextStationName = SPUtils.getStringValue("CHOOSE_NEXT_STATION_NAME" + jobNumber);
            String nextStationCode = SPUtils.getStringValue("CHOOSE_NEXT_STATION_CODE" + jobNumber);
            if (TextUtils.isEmpty(nextStationName)) {
                nextStationName = "\u8bf7\u9009\u62e9\u4e0b\u4e00\u7ad9";
            }
            scanPageEntity.setNextStationName(nextStationName);
            scanPageEntity.nextStationCode = nextStationCode;
        }
        // Restores the delivery person for deliver, station-in and station-direct pages. If
        // assignment is off, the saved choice is first erased. A saved code equal to the job
        // number, ignoring case, or an empty name falls back to USER_NAME, and an empty code falls
        // back to the job number. Example: with assignment off both values are erased, so the page
        // shows USER_NAME with code jobNumber.
        if (scanPageEntity.isDeliverOrArriDeliver || scanPageEntity.isStationInFlag || scanPageEntity.isStationDirectFlag) {
            String followEmployeeName = SPUtils.getStringValue("CHOOSE_PERSON_NAME" + moduleName + jobNumber);
            String followEmployeeCode = SPUtils.getStringValue("CHOOSE_PERSON_CODE" + moduleName + jobNumber);
            String showEmployeeName = SPUtils.getStringValue("CHOOSE_PERSON_SHOW_NAME" + jobNumber);
            if (!this.isAssign) {
                SPUtils.saveStringValue("CHOOSE_PERSON_NAME" + moduleName + jobNumber, "");
                SPUtils.saveStringValue("CHOOSE_PERSON_CODE" + moduleName + jobNumber, "");
                SPUtils.saveStringValue("CHOOSE_PERSON_SHOW_NAME" + moduleName + jobNumber, "");
                followEmployeeName = "";
                followEmployeeCode = "";
            }
            if (!TextUtils.isEmpty(followEmployeeCode) && followEmployeeCode.equalsIgnoreCase(jobNumber)) {
                followEmployeeName = SPUtils.getStringValue("USER_NAME");
            }
            if (TextUtils.isEmpty(followEmployeeName)) {
                followEmployeeName = SPUtils.getStringValue("USER_NAME");
            }
            scanPageEntity.setDeliveryName(followEmployeeName);
            CustomeScanOcrPageEntity customeScanOcrPageEntity = scanPageEntity;
            if (TextUtils.isEmpty(followEmployeeCode)) {
                followEmployeeCode = jobNumber;
            }
            customeScanOcrPageEntity.deliveryEmpCode = followEmployeeCode;
            scanPageEntity.setDeliveryPageShowName(followEmployeeName);
        }

        if (scanPageEntity.isSignModuleFlag() || scanPageEntity.isLogisticsTtrackFlag()) {
            scanPageEntity.setSignName(SPUtils.getStringValue("LAST_SELECT_SIGNER"));
            querySignTemplate();
        }
        // The shelf number is saved per job number, not per module.
        if (scanPageEntity.isStationInFlag) {
            scanPageEntity.setShelfNumber(SPUtils.getStringValue("SHELF_NUMBER" + jobNumber));
        }
        // The express company list is loaded on every page except sign, station in, station out,
        // express station and fast delivery pages. A model left from an earlier call is
        // unregistered and cancelled first, so a repeated init keeps only one listener on one
        // load.
        if (!(scanPageEntity.isSignModuleFlag() || scanPageEntity.isStationInFlag || scanPageEntity.isStationOutFlag || scanPageEntity.isExpressStationFlag || scanPageEntity.isFastDeliveryFlag)) {
            if (expressDataModel != null) {
                expressDataModel.unRegister(this);
                expressDataModel.cancel();
            }
            expressDataModel = new GetExpressDataModel();
            expressDataModel.setOptType(ExpressUtils.getOptType(moduleName));
            expressDataModel.register(this);
            expressDataModel.load();
        }
        return scanPageEntity;
    }

    /**
     * Looks up a stored result by waybill number.
     */
    public ScanResultModel findScanResult(String waybillNo) {
        return scanResultProvider != null ? scanResultProvider.findResult(waybillNo) : null;
    }

    /**
     * Runs ExpressCheckModel, where the meaning is reversed from the other checks. A non-empty
     * reply goes to onExpressInvalid, while an empty reply or any failure goes to onComplete.
     */
    public void validateWaybillNo(String json, String waybillNo) {
        if (validateExpressModel == null) {
            validateExpressModel = new ExpressCheckModel();
            validateExpressModel.register(this);
        }
        validateExpressModel.validate(json, waybillNo);
    }

    @Override
    public void detachUI() {
        super.detachUI();
        if (cabinetOrderModel != null) {
            cabinetOrderModel.unRegister(this);
            cabinetOrderModel.cancel();
            cabinetOrderModel = null;
        }
        if (ocrUploadModel != null) {
            ocrUploadModel.unRegister(this);
            ocrUploadModel.cancel();
            ocrUploadModel = null;
        }
        if (employeeModel != null) {
            employeeModel.unRegister(this);
            employeeModel.cancel();
            employeeModel = null;
        }
        if (expressDataModel != null) {
            expressDataModel.unRegister(this);
            expressDataModel.cancel();
            expressDataModel = null;
        }
        if (waybillInfoModel != null) {
            waybillInfoModel.unRegister(this);
            waybillInfoModel.cancel();
            waybillInfoModel = null;
        }
        if (extraQueryModel != null) {
            extraQueryModel.unRegister(this);
            extraQueryModel.cancel();
            extraQueryModel = null;
        }
        if (pushFailModel != null) {
            pushFailModel.unRegister(this);
            pushFailModel.cancel();
            pushFailModel = null;
        }
        if (picUploadModel != null) {
            picUploadModel.unRegister(this);
            picUploadModel.cancel();
            picUploadModel = null;
        }
        if (smsSendModel != null) {
            smsSendModel.unRegister(this);
            smsSendModel.cancel();
            smsSendModel = null;
        }
        if (signTemplateModel != null) {
            signTemplateModel.unRegister(this);
            signTemplateModel.cancel();
            signTemplateModel = null;
        }
        if (expressStationModel != null) {
            expressStationModel.unRegister(this);
            expressStationModel.cancel();
            expressStationModel = null;
        }
        if (stationInfoModel != null) {
            stationInfoModel.unRegister(this);
            stationInfoModel.cancel();
            stationInfoModel = null;
        }
        if (validateExpressModel != null) {
            validateExpressModel.unRegister(this);
            validateExpressModel.cancel();
            validateExpressModel = null;
        }
        if (pickupQueryModel != null) {
            pickupQueryModel.unRegister(this);
            pickupQueryModel.cancel();
            pickupQueryModel = null;
        }
        if (waybillQueryModel != null) {
            waybillQueryModel.unRegister(this);
            waybillQueryModel.cancel();
            waybillQueryModel = null;
        }
        if (courierQueryModel != null) {
            courierQueryModel.unRegister(this);
            courierQueryModel.cancel();
            courierQueryModel = null;
        }
        if (waybillDeleteModel != null) {
            waybillDeleteModel.unRegister(this);
            waybillDeleteModel.cancel();
            waybillDeleteModel = null;
        }
        if (noCarOrderModel != null) {
            noCarOrderModel.unRegister(this);
            noCarOrderModel.cancel();
            noCarOrderModel = null;
        }
    }

    /**
     * Needs both the flag and a prepared player; if either is missing, nothing plays.
     */
    public void playBeep() {
        if (soundEnabled && beepPlayer != null) {
            beepPlayer.start();
        }
    }

    /**
     * A non-empty station list marks the express station as configured; an empty list leaves the
     * flag as it was.
     */
    public void queryExpressStations(String json) {
        if (expressStationModel == null) {
            expressStationModel = new ExpressStationListModel();
            expressStationModel.register(this);
        }
        expressStationModel.setJson(json);
        expressStationModel.load();
    }

    /**
     * Writes the same keys that initScanPageEntity and the next-station check in onLoadFinish
     * read.
     */
    public void saveNextStation(String stationName, String stationCode) {
        scanPageEntity.setNextStationName(stationName);
        scanPageEntity.nextStationCode = stationCode;
        SPUtils.saveStringValue("CHOOSE_NEXT_STATION_NAME" + jobNumber, stationName);
        SPUtils.saveStringValue("CHOOSE_NEXT_STATION_CODE" + jobNumber, stationCode);
    }

    /**
     * Returns null after clearReferences, not an empty list.
     */
    public List<ScanResultModel> getScanResults() {
        return scanResultProvider != null ? scanResultProvider.getAllResults() : null;
    }

    /**
     * onLoadFinish has no branch for WaybillQueryModel, so a successful reply has no visible
     * effect. A non-200 code still shows the response message.
     */
    public void deleteWaybills(String json) {
        if (waybillDeleteModel == null) {
            waybillDeleteModel = new WaybillQueryModel();
            waybillDeleteModel.register(this);
        }
        waybillDeleteModel.setJson(json);
        waybillDeleteModel.load();
    }

    /**
     * Saves the chosen person on the entity and in preferences. On station-in and station-direct
     * pages it also clears the chosen express station, on the entity only; the saved station keys
     * are left unchanged.
     */
    public void saveDeliveryPerson(String name, String empCode) {
        scanPageEntity.setDeliveryName(name);
        scanPageEntity.deliveryEmpCode = empCode;
        scanPageEntity.setDeliveryPageShowName(name);
        savePersonChoice(name, empCode);
        if (scanPageEntity.isStationInFlag || scanPageEntity.isStationDirectFlag) {
            scanPageEntity.expressStationCode = "";
            scanPageEntity.setExpressStationName("");
        }
    }

    /**
     * Returns the updated result from the store, or null once the store is gone.
     */
    public ScanResultModel saveReceivePhone(String waybillNo, String receivePhone) {
        return scanResultProvider != null ? scanResultProvider.updateReceivePhone(waybillNo, receivePhone) : null;
    }

    /**
     * Drops every view-side object. After this call, the store delegates do nothing or return
     * null, and methods that use scanPageEntity need initScanPageEntity again. The beep player is
     * released and nulled, so setSoundEnabled(true) would build a new one.
     */
    public void clearReferences() {
        scanView = null;
        ocrCallback = null;
        cameraFrameDecoder = null;
        if (imageDecoder instanceof PreviewDecoder) {
            ((PreviewDecoder) imageDecoder).release();
        }
        imageDecoder = null;
        scanResultProvider = null;
        scanPageEntity = null;
        if (beepPlayer != null) {
            beepPlayer.release();
        }
        beepPlayer = null;
    }

    /**
     * The first person in a non-empty reply is posted on the "deliveryPerson" channel, and null is
     * posted for an empty reply so observers can clear their display.
     */
    public void queryEmployee(String empCode) {
        if (employeeModel == null) {
            employeeModel = new DeliveryPersonModel();
            employeeModel.register(this);
        }
        employeeModel.setEmpCode(empCode);
        employeeModel.load();
    }

    public void saveSmsStatus(String waybillNo, String smsStatus) {
        if (scanResultProvider != null) {
            scanResultProvider.updateSmsStatus(waybillNo, smsStatus);
        }
    }

    /**
     * The new waybill number comes first and the old one second, the same order the store method
     * takes.
     */
    public void updateWaybillNo(String newWaybillNo, String oldWaybillNo) {
        if (scanResultProvider != null) {
            scanResultProvider.updateResult(newWaybillNo, oldWaybillNo);
        }
    }

    /**
     * Runs ValidateParcelModel. It uses the same success path as queryWaybill, and a failure goes
     * to onWaybillError.
     */
    public void queryPickup(String json, String waybillNo) {
        if (pickupQueryModel == null) {
            pickupQueryModel = new ValidateParcelModel();
            pickupQueryModel.register(this);
        }
        pickupQueryModel.validate(json, waybillNo);
    }

    /**
     * Runs ValidateWaybillModel. A success goes to onExpressValid or onWaybillError, but
     * dispatchFailureModel has no branch for it, so a failure shows only the toast.
     */
    public void queryCourier(String json, String waybillNo) {
        if (courierQueryModel == null) {
            courierQueryModel = new ValidateWaybillModel();
            courierQueryModel.register(this);
        }
        courierQueryModel.validate(json, waybillNo);
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse != null ? errorResponse.waybillNo : null);
        if (errorResponse != null) {
            ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        if (getPageView() != null && response != null) {
            if (response.code == 200) {
                // The three plain validation models share one path: a non-empty list means the
                // waybill is valid.
                if (model instanceof ValidateParcelModel || model instanceof ValidateExpressModel || model instanceof ValidateWaybillModel) {
                    if (scanView != null && response.data != null && ((ArrayList) response.data).size() > 0) {
                        // If the first item has no waybill number, the response's number is copied
                        // into it, so the callback always receives the number that was checked.
                        if (TextUtils.isEmpty(((ValidateExpressBean) ((ArrayList) response.data).get(0)).waybillNo)) {
                            ((ValidateExpressBean) ((ArrayList) response.data).get(0)).waybillNo = response.waybillNo;
                        }
                        scanView.onExpressValid((ArrayList<ValidateExpressBean>) response.data);
                        return;
                    }
                    if (scanView != null) {
                        scanView.onWaybillError(response.waybillNo);
                    }
                } else if (model instanceof ExpressCheckModel) {
                    // For ExpressCheckModel, a non-empty list is reported as invalid and an empty
                    // one as complete.
                    if (scanView != null && response.data != null && ((ArrayList) response.data).size() > 0) {
                        if (TextUtils.isEmpty(((ValidateExpressBean) ((ArrayList) response.data).get(0)).waybillNo)) {
                            ((ValidateExpressBean) ((ArrayList) response.data).get(0)).waybillNo = response.waybillNo;
                        }
                        scanView.onExpressInvalid((ArrayList<ValidateExpressBean>) response.data);
                        return;
                    }
                    if (scanView != null) {
                        scanView.onComplete();
                    }
                } else if (model instanceof GetExpressDataModel) {
                    // An empty company list gives a toast and posts nothing.
                    if (response.data == null || ((ArrayList) response.data).size() <= 0) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
                        return;
                    }
                    publishExpressList((ArrayList) response.data);
                } else if (model instanceof ExpressNextStationModel) {
                    // Keeps the saved next station only if the text form of resultData contains
                    // the saved code, a "+" and the saved name. Example: code "A1" and name "N"
                    // need "A1+N". A null or empty result, or no match, resets the station to the
                    // placeholder.
                    if (response.data != null && ((ExpressNextStationEntity) response.data).resultData != null && ((ExpressNextStationEntity) response.data).resultData.size() > 0) {
                        String stationName = SPUtils.getStringValue("CHOOSE_NEXT_STATION_NAME" + jobNumber);
                        String stationCode = SPUtils.getStringValue("CHOOSE_NEXT_STATION_CODE" + jobNumber);
                        if (((ExpressNextStationEntity) response.data).resultData.toString().contains(stationCode + "+" + stationName)) {
                            return;
                        }
                    }
                    saveNextStation("\u8bf7\u9009\u62e9\u4e0b\u4e00\u7ad9", "");
                } else if (model instanceof QueryStationInforWithStationIn) {
                    // Reads scanPageEntity directly, so a reply that arrives after clearReferences
                    // would reach a null entity here.
                    if (response.data != null && ((ArrayList) response.data).size() > 0) {
                        scanPageEntity.mIsconfigureExpressStationFlag = true;
                        String stationName = SPUtils.getStringValue(scanPageEntity.currentModuleName + "EXPRESS_STATION_NAME" + jobNumber);
                        // The saved station name is kept only if it appears anywhere in the
                        // reply's text form; otherwise the station is reset to the placeholder.
                        if (((ArrayList) response.data).toString().contains(stationName)) {
                            return;
                        }
                    }
                    saveExpressStation("\u8bf7\u9009\u62e9\u9a7f\u7ad9", "", scanPageEntity.currentModuleName);
                } else if (model instanceof DeliveryPersonModel) {
                    LiveDataBus.Channel deliveryPersonData = LiveDataBus.get().with("deliveryPerson", DeliveryPersonBean.class);
                    if (response.data == null || ((ArrayList) response.data).size() <= 0) {
                        deliveryPersonData.postValue(null);
                        return;
                    }
                    deliveryPersonData.postValue(((ArrayList) response.data).get(0));
                } else if (model instanceof ExpressStationListModel) {
                    if (response.data != null && ((ArrayList) response.data).size() > 0) {
                        scanPageEntity.mIsconfigureExpressStationFlag = true;
                    }
                } else if (model instanceof PushFailDataModel) {
                    // Builds the error number text from the counts that match the module name.
                    // Counts of zero or less add nothing, and appending "" changes nothing. A null
                    // reply clears the error number.
                    if (response.data != null) {
                        int pushFailCount = 0;
                        StringBuilder errorBuilder = new StringBuilder();
                        if (moduleName.contains("\u5230\u4ef6\u626b\u63cf") && ((PushFailResponseEntity) response.data).arrivePushFail != null && ((PushFailResponseEntity) response.data).arrivePushFail.pushFailNum > 0) {
                            errorBuilder.append("" + ((PushFailResponseEntity) response.data).arrivePushFail.pushFailNum);
                        } else if (moduleName.contains("\u5230\u4ef6\u626b\u63cf") && ((PushFailResponseEntity) response.data).arrivePushFail != null) {
                            errorBuilder.append("");
                        }
                        if (moduleName.contains("\u6d3e\u4ef6\u626b\u63cf") && ((PushFailResponseEntity) response.data).deliveryPushFail != null && ((PushFailResponseEntity) response.data).deliveryPushFail.pushFailNum > 0) {
                            errorBuilder.append("" + ((PushFailResponseEntity) response.data).deliveryPushFail.pushFailNum);
                        } else if (moduleName.contains("\u6d3e\u4ef6\u626b\u63cf") && ((PushFailResponseEntity) response.data).deliveryPushFail != null) {
                            errorBuilder.append("");
                        }
                        // On the sign module, the sign count and the omission count are added
                        // together, and the omission count is also stored as the leak count with a
                        // note. Example: sign 2 and omission 3 give errorNum "5" and a leak count
                        // of 3.
                        if (moduleName.contains("\u7b7e\u6536\u626b\u63cf")) {
                            if (((PushFailResponseEntity) response.data).signPushFail != null && ((PushFailResponseEntity) response.data).signPushFail.pushFailNum > 0) {
                                pushFailCount = ((PushFailResponseEntity) response.data).signPushFail.pushFailNum;
                            }
                            if (((PushFailResponseEntity) response.data).omissionFail != null) {
                                pushFailCount = pushFailCount + ((PushFailResponseEntity) response.data).omissionFail.pushFailNum;
                                scanPageEntity.setLeakDeliveryCount(((PushFailResponseEntity) response.data).omissionFail.pushFailNum);
                                scanPageEntity.setLeakDeliveryCountNote("疑似漏派" + scanPageEntity.getLeakDeliveryCount() + "票");
                            }
                            errorBuilder.append(pushFailCount > 0 ? "" + pushFailCount : "");
                        }
                        if (moduleName.contains("\u5230\u6d3e\u5408\u4e00") && ((PushFailResponseEntity) response.data).arriveDeliveryPushFail != null && ((PushFailResponseEntity) response.data).arriveDeliveryPushFail.pushFailNum > 0) {
                            errorBuilder.append("" + ((PushFailResponseEntity) response.data).arriveDeliveryPushFail.pushFailNum);
                        } else if (moduleName.contains("\u5230\u6d3e\u5408\u4e00") && ((PushFailResponseEntity) response.data).arriveDeliveryPushFail != null) {
                            errorBuilder.append("");
                        }
                        // A positive count for this module sets the error number and returns at
                        // once, with the same result as falling through to the assignment below.
                        if (moduleName.contains("\u4ee3\u6536\u5165\u5e93")) {
                            if (((PushFailResponseEntity) response.data).courierinPushFail != null && ((PushFailResponseEntity) response.data).courierinPushFail.pushFailNum > 0) {
                                errorBuilder.append("" + ((PushFailResponseEntity) response.data).courierinPushFail.pushFailNum);
                                scanPageEntity.setErrorNum(errorBuilder.toString());
                                return;
                            } else if (((PushFailResponseEntity) response.data).courierinPushFail != null) {
                                errorBuilder.append("");
                            }
                        }
                        scanPageEntity.setErrorNum(errorBuilder.toString());
                    } else {
                        scanPageEntity.setErrorNum("");
                    }
                } else if (model instanceof SmsSendStatusModel) {
                    if (response.data != null && ((ArrayList) response.data).size() > 0) {
                        LiveDataBus.Channel smsStatusData = LiveDataBus.get().with("SmsSendStatus", ArrayList.class);
                        smsStatusData.postValue(response.data);
                    }
                } else if (model instanceof SignTemplateModel) {
                    // The first template's name becomes the signer, with null or empty turned into
                    // "".
                    if (response.data != null && ((ArrayList) response.data).size() > 0) {
                        String signerName = ((SignTemplateBean) ((ArrayList) response.data).get(0)).templateName;
                        if (TextUtils.isEmpty(signerName)) {
                            signerName = "";
                        }
                        scanPageEntity.setSignName(signerName);
                    }
                } else if (model instanceof WaybillInfoModel) {
                    // Skipped once the store is gone. Otherwise the store merges the waybill
                    // details and the updated result goes to onSuccess.
                    if (response.data != null && scanResultProvider != null) {
                        ScanResultModel scanResultModel = scanResultProvider.updateWaybillInfo((WaybillInforResponse) response.data);
                        if (scanView != null) {
                            scanView.onSuccess(scanResultModel);
                        }
                    }
                } else if (model instanceof ErrorPicUploadModel) {
                    if (response.data != null) {
                        // Attaches the uploaded file's address to the stored result for that
                        // waybill.
                        ScanResultModel scanResultModel = scanResultProvider != null ? scanResultProvider.updateFileUrl(((ErrorUploadPicBean) response.data).wayBillNo, ((ErrorUploadPicBean) response.data).fileUrl) : null;
                        // If the store is gone or has no entry, a new result holding only the
                        // waybill number and file address is built, so the channel always receives
                        // a value.
                        if (scanResultModel == null) {
                            scanResultModel = new ScanResultModel();
                            scanResultModel.setExpressScanNo(((ErrorUploadPicBean) response.data).wayBillNo);
                            scanResultModel.setFileUrl(((ErrorUploadPicBean) response.data).fileUrl);
                        }
                        LiveDataBus.get().with(moduleName + "uploadPicSuccess", ScanResultModel.class).postValue(scanResultModel);
                    }
                } else if (model instanceof CreateCabinetOrderModel) {
                    if (response.data != null) {
                        LiveDataBus.get().with(moduleName + "createCabinetOrderSuccess", Boolean.class).postValue(true);
                    }
                } else if ((model instanceof StationQueryModel) && response.data != null) {
                    LiveDataBus.Channel noCarOrderData = LiveDataBus.get().with(moduleName + "_createNoCarOrderSuccess", String.class);
                    noCarOrderData.postValue(response.data);
                }
            } else if (response.code == 4003) {
                dispatchFailureModel(model, response.waybillNo);
                LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            } else {
                dispatchFailureModel(model, response.waybillNo);
                ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
            }
        }
    }

    /**
     * Keeps the constructor arguments so ViewModelProvider can build the view model. create
     * ignores modelClass and always returns a new CustomeScanViewModel cast to T.
     */
    public static class ScanViewModelFactory implements ViewModelProvider.Factory {
        private String moduleName;
        private ValidateCallback scanView;
        private PairConsumer ocrCallback;
        private String logisticsTrackNo;

        public ScanViewModelFactory(String moduleName, String logisticsTrackNo, PairConsumer ocrCallback, ValidateCallback scanView) {
            this.moduleName = moduleName;
            this.scanView = scanView;
            this.ocrCallback = ocrCallback;
            this.logisticsTrackNo = logisticsTrackNo;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CustomeScanViewModel(moduleName, logisticsTrackNo, ocrCallback, scanView);
        }
    }
}
