/*
 * Backs the outlet maintenance screens: it loads the current settings, validates an account and
 * saves updates, each through its own model. Each model is created on first use and registers this
 * view model as its listener. onLoadFinish picks a LiveDataBus channel by model type and posts the
 * result there, so the page observes channels instead of receiving calls. Code 4003 becomes
 * INVALID_TOKEN on the shared VIEW_STATUS channel, and any other non-200 code is shown as a toast.
 */
package com.talnelin.usercenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ValidateAccountInforBean;
import com.talnelin.usercenter.model.GetSpearInforModel;
import com.talnelin.usercenter.model.SpearSettingUpdateModel;
import com.talnelin.usercenter.model.SpearSettingValidateModel;
import com.talnelin.usercenter.model.UserCenterModel;

public class SpearSettingViewModel extends MvvmBaseViewModel<UserCenterViewModel.UserCenterView, UserCenterModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse>{

    /**
     * Each model is created once and reused; later calls only overwrite its inputs and reload.
     */
    private GetSpearInforModel spearInforModel;
    private SpearSettingUpdateModel updateModel;
    private SpearSettingValidateModel validateModel;

    /**
     * Takes token before JSON, unlike the other two methods here, which take JSON first.
     */
    public void loadSpearInfor(String token, String json){
        if(spearInforModel == null){
            spearInforModel = new GetSpearInforModel();
            spearInforModel.register(this);
        }
        spearInforModel.setToken(token);
        spearInforModel.setJson(json);
        spearInforModel.load();
    }

    /**
     * Parameters are copied into the model on every call, so concurrent calls share one model and
     * its last-set inputs.
     */
    public void updateSpearSetting(String json, String token){
        if(updateModel == null){
            updateModel = new SpearSettingUpdateModel();
            updateModel.register(this);
        }
        updateModel.setJson(json);
        updateModel.setToken(token);
        updateModel.load();
    }

    public void validateAccount(String json, String token){
        if(validateModel == null){
            validateModel = new SpearSettingValidateModel();
            validateModel.register(this);
        }
        validateModel.setJson(json);
        validateModel.setToken(token);
        validateModel.load();
    }
    /**
     * Failures only produce a toast; no channel is posted, so an observer waiting on a result
     * channel gets nothing.
     */
    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse baseError) {
        ToastUtils.showToast(BaseApplication.getAppContext(), baseError.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // With no attached page the result is dropped, even though delivery itself goes through
        // LiveDataBus rather than the page.
        if (getPageView() != null) {
            if (response == null) return;
            LiveDataBus.Channel liveData = null;
            Object obj = null;
            if (response.code == 200) {
                // For example, a 200 reply to validation posts its data on validate_success.
                if(model instanceof SpearSettingValidateModel){
                    liveData = LiveDataBus.get().with("validate_success", ValidateAccountInforBean.class);
                    obj = response.data;
                }
                else if(model instanceof SpearSettingUpdateModel){
                    // The update reply's data is not used; a plain true on update_success signals
                    // that the save worked.
                    liveData = LiveDataBus.get().with("update_success", Boolean.class);
                    obj = true;
                }
                else if(model instanceof GetSpearInforModel){
                    liveData = LiveDataBus.get().with("spear_infor", SpearListItemBean.class);
                    obj = response.data;
                }
                else {
                    // A success from any other model is ignored, and the early return keeps
                    // liveData from being used while still null.
                    return;
                }
            }
            else if (response.code == 4003) {
                // The same channel and status as UserCenterViewModel, so one token-expiry handler
                // can serve both screens.
                liveData = LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class);
                obj = ViewStatus.INVALID_TOKEN;
            }else{
                ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                return;
            }
            // Every branch that reaches here has assigned liveData, so it is non-null.
            liveData.postValue(obj);
        }
    }
}
