/*
 * A second password login page with its own layout. It reuses LoginActivity's static initUser,
 * checkInput, showLoginFail and startSmsLogin, so both pages validate, report failures and open
 * SMS login the same way. It differs in the button that closes the note and has no apply-account
 * dialog.
 */
package com.talnelin.commondelivery.acitivity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityLoginRpBinding;
import com.talnelin.commondelivery.entity.RequestUserEntity;
import com.talnelin.commondelivery.model.User;
import com.talnelin.commondelivery.viewmodel.LoginViewModel;
import com.talnelin.network.common.api.bean.LoginBean;

/**
 * 融配版本的账号密码登录，流程与LoginActivity相同
 */
public class LoginRpActivity extends MvvmActivity<ActivityLoginRpBinding, LoginViewModel> implements LoginViewModel.ILoginView {
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_rp;
    }

    @Override
    protected LoginViewModel createViewModel() {
        return new LoginViewModel();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        user = LoginActivity.initUser();
        binding.setUser(user);
        binding.setLoginRpActivity(this);
    }

    public void onClick(View view) {
        // helpButton plays the role of LoginActivity's actionButton: it only hides the note and
        // skips validation.
        if (view.getId() == binding.helpButton.getId()) {
            user.setShowLoginNoteLayout(false);
            return;
        }
        if (!isValidClick(view)) {
            return;
        }
        String note = LoginActivity.checkInput(user);
        if (note != null) {
            ToastUtils.showToast(BaseApplication.getAppContext(), note);
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        user.setShowLoginNoteLayout(false);
        // Sends the same request as LoginActivity, built from RequestUserEntity.
        viewModel.requestLogin(new Gson().toJson(new RequestUserEntity(user)));
    }

    public void continueLogin(View view) {
        user.setHasFailureExpress(false);
        LoginActivity.startSmsLogin(this, user);
    }

    public void getBackPwd(View view) {
        startActivity(new Intent(this, GetBackPwdActivity.class));
    }

    public void goNetworkTest(View view) {
        startActivity(new Intent(this, NetworkTestActivity.class));
    }

    public void setRemberPwd(View view) {
        user.setSelectRemPwd(!user.selectRemPwd);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        LoginActivity.startSmsLogin(this, user);
    }

    @Override
    public void onLoginFail(String msg) {
        // Uses the shared 4021 handling, then rebinds so the note text reaches the layout.
        LoginActivity.showLoginFail(user, msg);
        binding.setUser(user);
    }
}
