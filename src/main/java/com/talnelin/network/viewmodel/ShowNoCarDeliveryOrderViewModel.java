/*
 * Runs the departVehicle request through ImmediatelyStartModel and reports the result as a String
 * on the LiveDataBus channel mModuleName + "immediately_start_success". Code 200 posts "true" and
 * 4101 posts "4101". Transport errors and other codes post "false" plus a toast. Code 4003 posts
 * INVALID_TOKEN on VIEW_STATUS with no post on the module channel.
 */
package com.talnelin.network.viewmodel;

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
import com.talnelin.network.model.ImmediatelyStartModel;
import com.talnelin.network.model.OpenCabinetModel;

@SuppressWarnings("unchecked")
public class ShowNoCarDeliveryOrderViewModel extends MvvmBaseViewModel<ViewStatusListener, OpenCabinetModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {


    private ImmediatelyStartModel immediatelyStartModel;
    private String mModuleName ;

    public ShowNoCarDeliveryOrderViewModel(){
        immediatelyStartModel = new ImmediatelyStartModel();
        immediatelyStartModel.register(this);
    }

    public ShowNoCarDeliveryOrderViewModel(String moduleName){
        this();
        this.mModuleName = moduleName;
    }



    /**
     * Reuses the model built in the constructor; each call sets a new json and starts a new
     * request, so replies to overlapping calls arrive on the same channel.
     */
    public void immediatelyStart(String json){

        if (immediatelyStartModel == null) {
            immediatelyStartModel = new ImmediatelyStartModel();
            immediatelyStartModel.register(this);
        }

        immediatelyStartModel.setJson(json);
        immediatelyStartModel.load();
    }



    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // With no page view the reply is dropped, so subscribers get nothing, not even "false".
        if (getPageView() == null) {
            return;
        }
        if (response == null){
            return;
        }
        if (response.code == 200) {
            if (model instanceof ImmediatelyStartModel) {
                LiveDataBus.get().with(mModuleName + "immediately_start_success", String.class).postValue("true");
            }

        }else if (response.code == 4003) { //令牌过期，重新登录
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
        }else if (response.code == 4101) {

            // 4101 is passed on as its own value with no toast, leaving the reaction to the
            // channel's subscriber.
            LiveDataBus.get().with(mModuleName + "immediately_start_success", String.class).postValue("4101");

        } else {
            dispatchFailureModel(model,response.waybillNo);
            ToastUtils.showToast(BaseApplication.getAppContext(),response.message);
        }
    }

    /**
     * 根据不同的Model派发不同失败情况
     * @param model
     */
    private void dispatchFailureModel(BaseModel model,String waybillNo){
        // This class registers only ImmediatelyStartModel, so each failure routed here posts
        // "false".
        if (model == null){
            return;
        }
        if (model instanceof ImmediatelyStartModel){
            LiveDataBus.get().with(mModuleName + "immediately_start_success", String.class).postValue("false");
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse loadParmaErrorInfo) {
        dispatchFailureModel(model,loadParmaErrorInfo.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(),loadParmaErrorInfo.message);
    }

    /**
     * Supplies the module name through ViewModelProvider; create ignores modelClass and always
     * returns this view model cast to T.
     */
    public static class ShowNoCarDeliveryOrderViewModelFactory implements ViewModelProvider.Factory{

        private String mModuleName ;
        public ShowNoCarDeliveryOrderViewModelFactory(String moduleName){
            this.mModuleName = moduleName;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ShowNoCarDeliveryOrderViewModel(mModuleName);
        }
    }
}
