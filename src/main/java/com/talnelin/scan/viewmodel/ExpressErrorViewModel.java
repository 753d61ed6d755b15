/*
 * A view model for the problem-waybill list. It fetches express companies and error records and
 * deletes error waybills, each through a model created and registered on first use. Successes post
 * on express_data, on error_list_data with the resultData list of an ErrorListDataBean, and on
 * del_error_waybill with the server message. A failed list request posts null on error_list_data
 * without a toast, and failures of the other models show the message. Code 4003 instead posts
 * INVALID_TOKEN on VIEW_STATUS.
 */
package com.talnelin.scan.viewmodel;

import androidx.annotation.NonNull;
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
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.model.GetExpressDataModel;
import com.talnelin.scan.model.DelErrorWaybillModel;
import com.talnelin.scan.model.GetErrorListModel;
import com.talnelin.scan.model.QuerySignTemplateModel;

import java.util.List;

public class ExpressErrorViewModel extends MvvmBaseViewModel<ViewStatusListener, QuerySignTemplateModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

    private GetExpressDataModel expressModel;
    private GetErrorListModel errorListModel;
    private DelErrorWaybillModel delErrorModel;

    public ExpressErrorViewModel() {
    }

    public ExpressErrorViewModel(String key) {
    }

    /**
     * A ViewModelProvider factory that ignores the requested class and returns an
     * ExpressErrorViewModel with an unchecked cast to T.
     */
    public static class ExpressErrorViewModelFactory implements ViewModelProvider.Factory {
        private String key;

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            return (T) new ExpressErrorViewModel(key);
        }
    }

    public void delErrorWaybill(String json) {
        if (delErrorModel == null) {
            delErrorModel = new DelErrorWaybillModel();
            delErrorModel.register(this);
        }
        delErrorModel.setJson(json);
        delErrorModel.load();
    }

    /**
     * This method takes optType first and expressCode second, the reverse of
     * ExpressErrorScanViewModel.getExpressData.
     */
    public void getExpressData(String optType, String expressCode) {
        if (expressModel == null) {
            expressModel = new GetExpressDataModel();
            expressModel.register(this);
        }
        expressModel.setExpressCode(expressCode);
        expressModel.setOptType(optType);
        expressModel.load();
    }

    public void getErrorList(String json) {
        if (errorListModel == null) {
            errorListModel = new GetErrorListModel();
            errorListModel.register(this);
        }
        errorListModel.setJson(json);
        errorListModel.load();
    }

    private void handleLoadFailure(BaseModel model, String waybillNo, String message) {
        // A failed list request empties the list by posting null instead of showing a toast.
        // Delete and express-data failures show the message. A null model does nothing.
        if (model != null) {
            if (model instanceof GetErrorListModel) {
                LiveDataBus.get().with("error_list_data", List.class).postValue(null);
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), message);
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse errorResponse) {
        handleLoadFailure(model, errorResponse.waybillNo, errorResponse.message);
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
            if (model instanceof GetExpressDataModel) {
                LiveDataBus.get().with("express_data", List.class).postValue(response.data);
            } else if (model instanceof GetErrorListModel) {
                // Missing data posts null, just as a failure does.
                if (response.data != null) {
                    ErrorListDataBean errorListDataBean = (ErrorListDataBean)response.data;
                    LiveDataBus.get().with("error_list_data", List.class).postValue(errorListDataBean.resultData);
                }else{
                    LiveDataBus.get().with("error_list_data", List.class).postValue(null);
                }
            } else if (model instanceof DelErrorWaybillModel) {
                LiveDataBus.get().with("del_error_waybill", String.class).postValue(response.message);
            } else {
                return;
            }
            //登录过期处理
        } else if (response.code == 4003) {
            // Unlike the failure path, a 4003 on the list request does not clear error_list_data.
            // It only switches the view status.
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            //失败处理
        } else {
            handleLoadFailure(model, response.waybillNo, response.message);
        }
    }
}
