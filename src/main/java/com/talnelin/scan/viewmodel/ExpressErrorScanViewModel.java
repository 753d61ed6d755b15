/*
 * A view model for entering a problem waybill. It loads express companies and error types, uploads
 * a waybill photo and submits the error record. Each request has its own model, created and
 * registered on first use and set up again before each load, and all of them report to
 * onLoadFinish or onLoadFail. Each success posts to that model's own LiveDataBus key.
 * upload_error_waybill gets the message, and get_error_type_data, get_express_list_data and
 * upload_error_waybill_pic get the response data. Code 4003 posts INVALID_TOKEN, and other
 * failures show the message as a toast.
 */
package com.talnelin.scan.viewmodel;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.model.SuperBaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorTypeBean;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.network.model.GetExpressDataModel;
import com.talnelin.scan.model.GetErrorTypeDataModel;
import com.talnelin.scan.model.UploadErrorInforModel;
import com.talnelin.scan.model.UploadErrorWaybillPicModel;

import java.io.File;
import java.util.List;

public class ExpressErrorScanViewModel extends MvvmBaseViewModel<ViewStatusListener, SuperBaseModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private GetExpressDataModel expressModel;
    private GetErrorTypeDataModel errorTypeModel;
    private UploadErrorInforModel uploadErrorModel;
    private UploadErrorWaybillPicModel uploadPicModel;

    /**
     * 功能描述：派发对应的模型失败
     */
    private void dispatchFailureModel(BaseModel baseModel, String waybillNo) {
    }

    /**
     * 上传错误文件图片
     * @param waybillFile
     * @param expressCode
     * @param waybillNo
     */
    public void uploadErrorWaybillPic(File waybillFile,String expressCode,String waybillNo) {
        if (uploadPicModel == null) {
            uploadPicModel = new UploadErrorWaybillPicModel();
            uploadPicModel.register(this);
        }
        // The file, express code and waybill number are all set before the load, replacing any
        // values from an earlier upload.
        uploadPicModel.setFile(waybillFile);
        uploadPicModel.setExpressCode(expressCode);
        uploadPicModel.setWaybillNo(waybillNo);
        uploadPicModel.load();
    }


    public void getErrorType(String json) {
        if (errorTypeModel == null) {
            errorTypeModel = new GetErrorTypeDataModel();
            errorTypeModel.register(this);
        }
        errorTypeModel.setJson(json);
        errorTypeModel.load();
    }

    public void getExpressData(String expressCode, String optType) {
        if (expressModel == null) {
            expressModel = new GetExpressDataModel();
            expressModel.register(this);
        }
        // This method takes expressCode first and optType second. Both are set on the shared model
        // before each load.
        expressModel.setOptType(optType);
        expressModel.setExpressCode(expressCode);
        expressModel.load();
    }

    public void uploadErrorInfo(String json) {
        if (uploadErrorModel == null) {
            uploadErrorModel = new UploadErrorInforModel();
            uploadErrorModel.register(this);
        }
        uploadErrorModel.setJson(json);
        uploadErrorModel.load();
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        //成功状态处理
        if (response == null) {
            return;
        }
        // Unlike the other view models, this one has no page-view check, so results are posted
        // even when no page is attached.
        if (response.code == 200) {
            if (model instanceof UploadErrorInforModel) {
                LiveDataBus.get().with("upload_error_waybill", String.class).postValue(response.message);
            } else if (model instanceof GetErrorTypeDataModel) {
                // Response data is posted without a cast, so subscribers receive whatever object
                // the model produced.
                LiveDataBus.get().with("get_error_type_data", ErrorTypeBean.class).postValue(response.data);
            } else if (model instanceof GetExpressDataModel) {
                LiveDataBus.get().with("get_express_list_data", List.class).postValue(response.data);
            }else if(model instanceof UploadErrorWaybillPicModel){
                LiveDataBus.get().with("upload_error_waybill_pic", ErrorUploadPicBean.class).postValue(response.data);
            } else {
                // A 200 from a model not listed here posts nothing.
                return;
            }
            //登录过期处理
        } else if (response.code == 4003) {
            dispatchFailureModel(model, response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            //失败处理
        } else {
            dispatchFailureModel(model, response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
        }
    }
}
