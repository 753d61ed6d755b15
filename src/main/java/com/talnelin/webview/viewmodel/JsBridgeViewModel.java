/*
 * Connects a JsBridgeModel to the page. It feeds JSON to the model and receives the load result as
 * the model's listener. It then reports the outcome through LiveDataBus events or toasts. The
 * factory carries json and eventPrefix so that a ViewModelProvider can build the view model with
 * the two-argument constructor. That constructor stores them without starting a load; only
 * loadJson calls model.load.
 */
package com.talnelin.webview.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.webview.model.JsBridgeModel;

public class JsBridgeViewModel extends MvvmBaseViewModel<ViewStatusListener, JsBridgeModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {


    /**
     * Prefix for the success event key; for example, prefix "order" gives the key
     * "order_reSendTakeCodeSuccesss".
     */
    private String eventPrefix;


    public JsBridgeViewModel(String json, String eventPrefix) {
        // Delegating to this() first runs the field initializer that creates model and then
        // registers this as its listener, so model is non-null on the lines below.
        this();
        this.eventPrefix = eventPrefix;
        model.setJson(json);
    }

    private JsBridgeModel model = new JsBridgeModel();

    public void loadJson(String json) {
        // Creates and registers a new model only if the field has become null; otherwise the
        // registration made in the constructor is reused.
        if (model == null) {
            model = new JsBridgeModel();
            model.register(this);
        }
        model.setJson(json);
        model.load();
    }

    public JsBridgeViewModel() {
        model.register(this);
    }


    @Override
    public void onLoadFinish(BaseModel model, BaseResponse baseResponse) {
        //页面已不存在时不再处理结果
        if (getPageView() == null || baseResponse == null) {
            return;
        }

        // Branches on the response code: 200 posts the success event, 4003 posts INVALID_TOKEN on
        // the shared VIEW_STATUS key, and any other code shows the server message as a toast.
        if (baseResponse.code == 200) {
            // model here is the parameter, not the field, so the event is posted only when the
            // model that finished is a JsBridgeModel.
            if (model instanceof JsBridgeModel) {
                LiveDataBus.get().with(eventPrefix + "_reSendTakeCodeSuccesss", String.class).
                        postValue(("success"));
            }
        } else if (baseResponse.code == 4003) {
            dispatchFailureModel(model, baseResponse.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class)
                    .postValue(ViewStatus.INVALID_TOKEN);
        } else {
            dispatchFailureModel(model, baseResponse.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(), baseResponse.message);
        }

    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        // Unlike onLoadFinish, this method does not check the page view, so the toast is shown
        // even when the page is gone.
        dispatchFailureModel(model, errorResponse.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(), errorResponse.message);
    }

    private void dispatchFailureModel(BaseModel model, String waybillNo) {

    }

    public static class JsBridgeViewModelFactory implements ViewModelProvider.Factory {

        private String json;
        private String eventPrefix;

        public JsBridgeViewModelFactory(String json, String eventPrefix) {
            this.json = json;
            this.eventPrefix = eventPrefix;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Builds a JsBridgeViewModel from the stored json and eventPrefix; the cast to T is
            // unchecked.
            return (T) new JsBridgeViewModel(json, eventPrefix);
        }
    }

}
