/*
 * Drives three cabinet requests (opening a box, creating an order and cancelling a delivery
 * record), each through its own model with this view model registered as the listener.
 * onLoadFinish tells the models apart with instanceof and turns code 200 into Boolean posts on
 * LiveDataBus channels named mModuleName plus a suffix. Code 4003 posts INVALID_TOKEN on the
 * shared VIEW_STATUS channel. Other codes and transport failures go through dispatchFailureModel
 * and a toast.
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
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.model.CancleDeliveryRecordModel;
import com.talnelin.network.model.CreateCabinetOrderModel;
import com.talnelin.network.model.OpenCabinetModel;

@SuppressWarnings("unchecked")
public class OpenCabinetBoxViewModel extends MvvmBaseViewModel<ViewStatusListener, OpenCabinetModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {


    /**
     * Built eagerly in the constructor; the other two models are created on first use and then
     * reused.
     */
    private OpenCabinetModel openCabinetModel;
    private CreateCabinetOrderModel createCabinetOrderModel;
    private CancleDeliveryRecordModel cancleDeliveryRecordModel;
    /**
     * Prefix for every LiveDataBus key this class posts to except VIEW_STATUS; it is set only by
     * the one-argument constructor.
     */
    private String mModuleName ;

    public OpenCabinetBoxViewModel(){
        openCabinetModel = new OpenCabinetModel();
        openCabinetModel.register(this);
    }

    public OpenCabinetBoxViewModel(String moduleName){
        this();
        this.mModuleName = moduleName;
    }

    /**
     * The null check matters only if the field is cleared, because the constructor has already
     * built and registered this model. Each call replaces the json and starts a new request.
     */
    public void openCabinet(String json){

        if (openCabinetModel == null) {
            openCabinetModel = new OpenCabinetModel();
            openCabinetModel.register(this);
        }

        openCabinetModel.setJson(json);
        openCabinetModel.load();
    }

    public void createCabinetOrder(String json){

        if (createCabinetOrderModel == null) {
            createCabinetOrderModel = new CreateCabinetOrderModel();
            createCabinetOrderModel.register(this);
        }

        createCabinetOrderModel.setJson(json);
        createCabinetOrderModel.load();
    }

    public void cancleDeliveryRecord(String json){

        if (cancleDeliveryRecordModel == null) {
            cancleDeliveryRecordModel = new CancleDeliveryRecordModel();
            cancleDeliveryRecordModel.register(this);
        }

        cancleDeliveryRecordModel.setJson(json);
        cancleDeliveryRecordModel.load();
    }



    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // When getPageView returns null the reply is ignored, failure codes included, so no
        // channel receives false.
        if (getPageView() == null) {
            return;
        }
        if (response == null){
            return;
        }
        // response.data is cast to OpenCabinetBean only for OpenCabinetModel; the other two models
        // carry String data and post a fixed true.
        if (response.code == 200) {
            if (model instanceof OpenCabinetModel) {
                // Success is posted for every 200 reply to an open request, so a subscriber can
                // get false even with code 200; in that case Msg is also toasted.
                LiveDataBus.get().with(mModuleName + "open_cabinet_success", Boolean.class).postValue(((OpenCabinetBean) response.data).Success);
                if (!((OpenCabinetBean) response.data).Success){
                    ToastUtils.showToast(BaseApplication.getAppContext(),((OpenCabinetBean) response.data).Msg);
                }

            }else if(model instanceof CancleDeliveryRecordModel) {
                // Cancellation always reports true; a 200 for createCabinetOrder (created with
                // isOnkey) means the box was opened.
                LiveDataBus.get().with(mModuleName + "cancle_delivery_record_success", Boolean.class).postValue(true);
            }else if(model instanceof CreateCabinetOrderModel) {
                LiveDataBus.get().with(mModuleName + "open_cabinet_success", Boolean.class).postValue(true);
            }

        }else if (response.code == 4003) { //令牌过期，重新登录
            // For OpenCabinetModel the open channel receives false before the token status is
            // posted; the other two models post nothing on their own channels.
            dispatchFailureModel(model,response.waybillNo);
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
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
        if (model == null){
            return;
        }
        if (model instanceof OpenCabinetModel){
            LiveDataBus.get().with(mModuleName + "open_cabinet_success", Boolean.class).postValue(false);
        }
    }

    /**
     * Reached through loadFail on transport errors; it reuses the same dispatch, so an open
     * attempt reports false, and then it toasts the error text.
     */
    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse loadParmaErrorInfo) {
        dispatchFailureModel(model,loadParmaErrorInfo.waybillNo);
        ToastUtils.showToast(BaseApplication.getAppContext(),loadParmaErrorInfo.message);
    }

    /**
     * Lets ViewModelProvider build this view model with a module name; create ignores modelClass
     * and always returns an OpenCabinetBoxViewModel cast to T.
     */
    public static class OpenCabinetBoxViewModelFactory implements ViewModelProvider.Factory{

        private String mModuleName ;
        public OpenCabinetBoxViewModelFactory(String moduleName){
            this.mModuleName = moduleName;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new OpenCabinetBoxViewModel(mModuleName);
        }
    }
}
