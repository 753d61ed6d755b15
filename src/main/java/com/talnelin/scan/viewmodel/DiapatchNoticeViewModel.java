/*
 * A view model that fetches message templates and sends SMS. Each request has its own model,
 * created and registered with this listener on first use, with new JSON set before every load. A
 * successful template fetch posts the response data on getTemplate_data. A successful send posts
 * the server message on send_sms. Code 4003 posts INVALID_TOKEN on VIEW_STATUS, and every other
 * failure shows the message as a toast.
 */
package com.talnelin.scan.viewmodel;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.scan.model.GetTemplateDataModel;
import com.talnelin.scan.model.SendSmsModel;

import java.util.ArrayList;

public class DiapatchNoticeViewModel extends MvvmBaseViewModel<ViewStatusListener, GetTemplateDataModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {
    private GetTemplateDataModel templateModel;

    private SendSmsModel smsModel;

    /**
     * Repeated calls reuse the same model and overwrite its JSON before each load.
     */
    public void getTemplateData(String json) {
        if (templateModel == null) {
            templateModel = new GetTemplateDataModel();
            templateModel.register(this);
        }
        templateModel.setJson(json);
        templateModel.load();
    }

    public void sendSms(String json) {
        if (smsModel == null) {
            smsModel = new SendSmsModel();
            smsModel.register(this);
        }
        smsModel.setJson(json);
        smsModel.load();
    }

    /**
     * 功能描述：派发对应的模型失败
     */
    private void dispatchFailureModel(BaseModel baseModel, String waybillNo) {
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        dispatchFailureModel(model, errorResponse.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // Results are dropped when no page view is attached.
        if (getPageView() == null) return;
        //成功状态处理
        if (response == null) {
            return;
        }
        if (response.code == 200) {
            if (model instanceof GetTemplateDataModel) {
                // The template data is passed on as it is, with no conversion, under an ArrayList
                // key type.
                LiveDataBus.get().with("getTemplate_data", ArrayList.class).postValue(response.data);
            } else if (model instanceof SendSmsModel) {
                LiveDataBus.get().with("send_sms", String.class).postValue(response.message);
            } else {
                // A 200 from any other model posts nothing.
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
