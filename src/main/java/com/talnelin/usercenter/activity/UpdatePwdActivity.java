/*
 * Lets the user change their password. Tapping the title bar's right button checks the new,
 * confirm and old values held in the bound UpdatePwdModel. If they pass, they are serialized to
 * JSON and sent with the stored token through ExpressApiClient.queryByPair. On success the stored
 * credentials are cleared and the login screen is opened, using the class of an Activity fetched
 * from the "Login" component through a synchronous CC call in initViews. The boolean extra
 * "INTENT_DATA" decides whether the root layout is shown.
 */
package com.talnelin.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.UpdateUserEntity;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.bindingmodel.UpdatePwdModel;
import com.talnelin.usercenter.databinding.ActivityUpdatePwdBinding;

/**
 * 修改密码页面
 */
public class UpdatePwdActivity extends MvvmActivity<ActivityUpdatePwdBinding, MvvmBaseViewModel> {

    /**
     * Created in initViews after the click handler is registered; the handler reads it only when
     * clicked.
     */
    private UpdatePwdModel updatePwdModel;
    public CommonTitleModel commonTitleModel;
    /**
     * Stays false unless the launching intent carries INTENT_DATA=true, which keeps the root
     * layout GONE.
     */
    private boolean intentFlag = false;
    /**
     * Only its runtime class is used, as the target of the intent in goToLogin.
     */
    private Activity loginActivity;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // Returns no view model; the page's models are set directly on the binding.
        return null;
    }

    @Override
    public void initData() {
        if(getIntent() != null) {
            // A missing extra falls back to false.
            intentFlag = getIntent().getBooleanExtra("INTENT_DATA", false);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initViews() {
        super.initViews();
        commonTitleModel = new CommonTitleModel("修改密码", "完成", true);
        binding.rootLayout.setVisibility(intentFlag ? View.VISIBLE : View.GONE);
        binding.setTitleModel(commonTitleModel);
        binding.setTitleHandler(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View view) {
                // 完成，
                // 所有数据校验
                if (updatePwdModel.getNewUserPass().length() < 8 || updatePwdModel.getNewUserPass().length() > 20) {
                    ToastUtils.showToast(UpdatePwdActivity.this, "新密码不符合要求，需" + BaseApplication.getAppContext().getResources().getString(R.string.pwd_note));
                    return;
                }
                boolean pwdMatched = InputValidator.isValidPassword(updatePwdModel.getNewUserPass());
                if (!pwdMatched){
                    ToastUtils.showToast(UpdatePwdActivity.this, "新密码必须是" + BaseApplication.getAppContext().getResources().getString(R.string.pwd_note));
                    return;
                }

                // The confirm field gets the same two checks, so a bad confirm value is reported
                // before the mismatch message.
                if (updatePwdModel.getConfirmUserPass().length() < 8 || updatePwdModel.getConfirmUserPass().length() > 20) {
                    ToastUtils.showToast(UpdatePwdActivity.this, "新密码不符合要求，需" + BaseApplication.getAppContext().getResources().getString(R.string.pwd_note));
                    return;
                }
                pwdMatched = InputValidator.isValidPassword(updatePwdModel.getConfirmUserPass());
                if (!pwdMatched){
                    ToastUtils.showToast(UpdatePwdActivity.this, "新密码必须是" + BaseApplication.getAppContext().getResources().getString(R.string.pwd_note));
                    return;
                }

                // Exact, case-sensitive comparison: "Abcd1234" and "abcd1234" count as different.
                if (!updatePwdModel.getNewUserPass().equals(updatePwdModel.getConfirmUserPass())) {
                    ToastUtils.showToast(UpdatePwdActivity.this, "两次密码输入不一致，请确认!");
                    return;
                }

                if (updatePwdModel.getOldUserPass().equals(updatePwdModel.getNewUserPass())) {
                    ToastUtils.showToast(UpdatePwdActivity.this, "新密码与旧密码相同，请确认!");
                    return;
                }
                // The keyboard is hidden before the request is sent.
                KeyboardUtils.hideKeyboard(UpdatePwdActivity.this);
                submitPasswordUpdate();
            }
        }));

        updatePwdModel = new UpdatePwdModel(commonTitleModel);
        binding.setUpdatePwdModel(updatePwdModel);
        // If the result or its data map is null, loginActivity stays null.
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult result = builder.build().call();
        if (result != null && result.getDataMap() != null) {
            loginActivity = (Activity) result.getDataMap().get("Activity");
        }

    }

    private void submitPasswordUpdate() {
        //修改之后的密码封装成String类型
        String stringParam = new Gson().toJson(new UpdateUserEntity(updatePwdModel.getNewUserPass(), updatePwdModel.getConfirmUserPass(), updatePwdModel.getOldUserPass(), ""));
        // The token is read from SPUtils at call time.
        ExpressApiClient.getInstance().queryByPair(SPUtils.getStringValue("USER_TOKEN"), stringParam, new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On error only a toast is shown.
                ToastUtils.showToast(UpdatePwdActivity.this, responeThrowable.message);
            }

            @Override
            public void onNext(BaseResponse object) {
                // A code of 200 means success and 4003 opens the token-expired dialog. Any other
                // code shows the server message.
                hideLoadingDialog();
                if (object.code == 200) {
                    ToastUtils.showToast(UpdatePwdActivity.this, "密码修改成功!");
                    //退出重新登录
                    goToLogin();
                } else if (object.code == 4003) {
                    showTokenExpiredDialog(object.message);
                } else {
                    ToastUtils.showToast(UpdatePwdActivity.this, object.message);
                }
            }
        });
    }

    private void goToLogin() {
        //用户退出登录
        SessionManager.getInstance().finishAllActivities();
        SPUtils.saveStringValue("LOGIN_PWD", "");
        SPUtils.saveBooleanValue("REMEBER_PWD", false);
        SPUtils.saveLongValue("REMEBER_PWD_TIME", 0);
        SPUtils.saveStringValue("USER_TOKEN", "");
        Intent intent = new Intent(UpdatePwdActivity.this, loginActivity.getClass());
        startActivity(intent);
    }
}
