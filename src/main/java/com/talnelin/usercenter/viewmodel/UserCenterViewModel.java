/*
 * Drives the user-center page: the constructor builds and loads the menu model, and on request it
 * checks for app updates or loads the user profile. All three models report to onLoadFinish, which
 * passes the menu straight to the page through showItems and posts update and profile results to
 * LiveDataBus channels. Code 4003 becomes INVALID_TOKEN on the VIEW_STATUS channel, and other
 * non-200 codes become toasts. detachUI unregisters, cancels and clears the two on-demand models,
 * so a later call creates new ones.
 */
package com.talnelin.usercenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.network.model.AppUpdateModel;
import com.talnelin.usercenter.model.GetUserAvatarModel;
import com.talnelin.usercenter.model.UserCenterModel;

import java.util.ArrayList;

public class UserCenterViewModel extends MvvmBaseViewModel<UserCenterViewModel.UserCenterView, UserCenterModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {
    private AppUpdateModel appUpdateModel;
    private GetUserAvatarModel userAvatarModel;


    /**
     * Page contract: showItems receives the menu rows built by UserCenterModel.
     */
    public interface UserCenterView<T> extends ViewStatusListener {
        void showItems(ArrayList<T> items);
    }

    /**
     * load is started before any page is attached; if its result arrived now, getPageView would be
     * null and the menu would be lost.
     */
    public UserCenterViewModel() {
        model = new UserCenterModel();
        model.register(this);
        model.load();
    }

    /**
     * 检测app版本信息
     */
    public void checkAppUpdate() {
        // Created on first use and kept until detachUI clears it.
        if (appUpdateModel == null) {
            appUpdateModel = new AppUpdateModel();
            appUpdateModel.register(this);
        }
        appUpdateModel.load();
    }

    /**
     * 查询用户头像信息
     */
    public void loadUserAvatar(){
        if(userAvatarModel == null){
            userAvatarModel = new GetUserAvatarModel();
            userAvatarModel.register(this);
        }
        // Each call sends a new profile request on the same model.
        userAvatarModel.load();
    }


    @Override
    public void detachUI() {
        // The base class runs first, then both on-demand models stop reporting and cancel any
        // request still in flight.
        super.detachUI();
        if (appUpdateModel != null) {
            appUpdateModel.unRegister(this);
            appUpdateModel.cancel();
            // Setting the field to null makes checkAppUpdate create and register a new model after
            // the page comes back.
            appUpdateModel = null;
        }
        if (userAvatarModel != null) {
            userAvatarModel.unRegister(this);
            userAvatarModel.cancel();
            userAvatarModel = null;
        }
    }

    @Override
    public void onLoadFail(BaseModel model, BaseErrorResponse baseError) {
        ToastUtils.showToast(BaseApplication.getAppContext(), baseError.message);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        // Results that arrive while no page is attached are dropped, including those meant for
        // LiveDataBus channels.
        if (getPageView() != null) {
            if (response == null) return;
            LiveDataBus.Channel liveData = null;
            Object obj = null;
            if (response.code == 200) {
                // The menu skips LiveDataBus, and its data is cast to a raw ArrayList because
                // UserCenterModel stores one there.
                if(model instanceof  UserCenterModel){
                    if (this.getPageView() != null && response != null) {
                        this.getPageView().showItems((ArrayList) response.data);
                    }
                    return;
                }
                else if(model instanceof AppUpdateModel){
                    liveData = LiveDataBus.get().with("app_update", UpdateBean.class);
                }
                else if(model instanceof GetUserAvatarModel){
                    liveData = LiveDataBus.get().with("getUserAvatar", UserInfoEntity.class);
                }
                else {
                    return;
                }

                // Both channels get the raw data, for example AppUpdateModel's data posted as an
                // UpdateBean.
                obj = response.data;
            }
            else if (response.code == 4003) {
                liveData = LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class);
                obj = ViewStatus.INVALID_TOKEN;
            }else{
                ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                return;
            }
            // liveData is non-null here because every branch that falls through assigned it.
            liveData.postValue(obj);
        }
    }
}
