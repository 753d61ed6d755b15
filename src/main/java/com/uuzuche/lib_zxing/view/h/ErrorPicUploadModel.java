/*
 * Uploads one file through ExpressApiClient.uploadOptPhoto, together with an object key and an
 * operation type. The three setters only store values, and load reads them at the moment it runs.
 * Set all three before calling load, because any that is unset is sent as null. A success goes
 * unchanged to loadSuccess, a failure's message goes to loadFail, and refresh does nothing.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.io.File;

public class ErrorPicUploadModel extends BaseModel<BaseResponse<ErrorUploadPicBean>> {

    private File file;
    private String optType;
    private String objectKey;

    public void setFile(File file) {
        this.file = file;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setObjectKey(String key) {
        this.objectKey = key;
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().uploadOptPhoto(new BaseObserver<BaseResponse<ErrorUploadPicBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ErrorUploadPicBean> value) {
                loadSuccess(value);
            }
        }, file, objectKey, optType);

    }

    @Override
    public void refresh() {
    }
}
