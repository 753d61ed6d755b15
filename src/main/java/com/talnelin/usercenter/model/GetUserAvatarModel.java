/*
 * Requests the current user's profile from the express API without any caller-supplied input, and
 * routes the outcome into BaseModel's success or failure callbacks. refresh is empty, so every
 * fetch needs a new call to load.
 */
package com.talnelin.usercenter.model;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;

/**
 * 获取用户头像信息
 */
public class GetUserAvatarModel extends BaseModel<BaseResponse<UserInfoEntity>> {

    @Override
    public void refresh() {
  
    }

    @Override
    public void load() {
        ExpressApiClient.getInstance().queryUserProfile(new BaseObserver<BaseResponse<UserInfoEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<UserInfoEntity> baseResponse) {
                // The whole response, with its code and message, goes to listeners unchecked, so
                // UserCenterViewModel must look at the code itself.
                loadSuccess(baseResponse);
            }
        });
    }
}
