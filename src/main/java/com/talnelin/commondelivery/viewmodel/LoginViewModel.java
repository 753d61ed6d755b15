/*
 * Links the login model to the login page. The constructor creates a LoginModel and registers this
 * view model as its listener. requestLogin passes a JSON string to the model. Results come back
 * through onLoadFinish or onLoadFail, which become onLoginSuccess or onLoginFail calls on the
 * attached page. Nothing is delivered when no page is attached.
 */
package com.talnelin.commondelivery.viewmodel;

import com.talnelin.base.activity.IBaseView;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.commondelivery.model.LoginModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.LoginBean;

public class LoginViewModel extends MvvmBaseViewModel<LoginViewModel.ILoginView, LoginModel> implements BaseModel.IModelListener<BaseResponse<LoginBean>, String> {

    public LoginViewModel() {
        model = new LoginModel();
        model.register(this);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse<LoginBean> data) {
        if (getPageView() != null && getPageView() instanceof ILoginView) {
            // The server answers every business error with 200 HTTP and its own code; 4021 is
            // passed on as "code#msg" like the model does for an error.
            if (data.code == 200) {
                (getPageView()).onLoginSuccess(data.data);
            } else {
                (getPageView()).onLoginFail(data.code == 4021 ? data.code + "#" + data.message : data.message);
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        // Failures coming from a model that is not a LoginModel are ignored.
        if (model instanceof LoginModel && getPageView() != null) {
            (getPageView()).onLoginFail(message);
        }
    }

    /**
     * The JSON string goes to the model unchanged; the outcome arrives through onLoadFinish or
     * onLoadFail.
     */
    public void requestLogin(String JsonInfo) {
        model.requestLogin(JsonInfo);
    }

    public interface ILoginView extends IBaseView {

        /**
         * 登录成功
         */
        void onLoginSuccess(LoginBean loginBean);

        /**
         * Receives the server message, or "4021#message" for code 4021, or the text the model
         * reports on failure.
         */
        void onLoginFail(String msg);

    }

}
