/*
 * Uploads a photo file together with a waybill number and an express code through
 * uploadErrorPhoto, reporting the ErrorUploadPicBean response. All three values come from setters
 * and are read when load sends, so they must be set beforehand. They stay set, so a second load
 * sends the same file again.
 */
package com.talnelin.scan.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.io.File;

public class UploadErrorWaybillPicModel extends BaseModel<BaseResponse<ErrorUploadPicBean>> {
    /**
     * File handed to the upload as is; this class neither checks that it exists nor reads it.
     */
    private File file;
    private String waybillNo;
    private String expressCode;

    public String getExpressCode() {
        return expressCode;
    }

    public File getFile() {
        return file;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().uploadErrorPhoto(new BaseObserver<BaseResponse<ErrorUploadPicBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The failure keeps only the exception's message.
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ErrorUploadPicBean> errorUploadPicBeanBaseResponse) {
                loadSuccess(errorUploadPicBeanBaseResponse);
            }
        }, getFile(), getWaybillNo(), getExpressCode());
    }

    @Override
    public void refresh() {

    }
}
