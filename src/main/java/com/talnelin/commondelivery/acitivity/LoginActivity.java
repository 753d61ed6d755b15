/*
 * A password login page. initUser prefills the inputs from saved values, onClick validates them
 * with checkInput, and the view model receives a JSON RequestUserEntity. LoginViewModel reports
 * back through the ILoginView callbacks. Both a successful login and a continued 4021 failure open
 * SmsLoginActivityNew, carrying the phone, org code, password and remember flag. The static
 * helpers are public so LoginRpActivity can reuse the same rules.
 */
package com.talnelin.commondelivery.acitivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityLoginBinding;
import com.talnelin.commondelivery.entity.RequestUserEntity;
import com.talnelin.commondelivery.model.User;
import com.talnelin.commondelivery.viewmodel.LoginViewModel;
import com.talnelin.network.common.api.bean.LoginBean;

/**
 * 账号密码登录：校验账号密码后进入短信验证登录页面
 */
public class LoginActivity extends MvvmActivity<ActivityLoginBinding, LoginViewModel> implements LoginViewModel.ILoginView {
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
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
        user = initUser();
        binding.setUser(user);
        binding.setLoginActivity(this);
    }

    /**
     * 上次登录的网点编码和手机号，记住密码时带出密码
     */
    public static User initUser() {
        // Reads the "ORG_CODE" and "LOGIN_PHONE" values. The password and the remember flag are
        // filled only when "REMEBER_PWD" is true.
        User user = new User();
        user.orgCode = SPUtils.getStringValue("ORG_CODE");
        user.userPhone = SPUtils.getStringValue("LOGIN_PHONE");
        if (SPUtils.getBooleanValue("REMEBER_PWD")) {
            user.userPass = SPUtils.getStringValue("LOGIN_PWD");
            user.selectRemPwd = true;
        }
        user.setClickableValue(0, null);
        return user;
    }

    /**
     * 校验输入内容，通过时返回null
     */
    public static String checkInput(User user) {
        // Checks fields in order and returns only the first problem. For example, an empty org
        // code with a bad phone number reports just "请输入网点编码！".
        if (TextUtils.isEmpty(user.orgCode)) {
            return "请输入网点编码！";
        } else if (TextUtils.isEmpty(user.userPhone)) {
            return "请输入手机号！";
        } else if (!InputValidator.isPhoneNumber(user.userPhone)) {
            return "手机号码有误！";
        } else if (TextUtils.isEmpty(user.userPass)) {
            return "请输入密码！";
        }
        return null;
    }

    /**
     * 登录按钮请求登录，提示信息的按钮关闭提示
     */
    public void onClick(View view) {
        // The note layout's action button only hides the note; it skips the click guard and input
        // validation.
        if (view.getId() == binding.actionButton.getId()) {
            user.setShowLoginNoteLayout(false);
            return;
        }
        if (!isValidClick(view)) {
            return;
        }
        String note = checkInput(user);
        if (note != null) {
            ToastUtils.showToast(BaseApplication.getAppContext(), note);
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        // Hides any earlier note before the new request, so an old 4021 message does not stay on
        // screen.
        user.setShowLoginNoteLayout(false);
        viewModel.requestLogin(new Gson().toJson(new RequestUserEntity(user)));
    }

    /**
     * 快递品牌验证失败时继续登录
     */
    public void continueLogin(View view) {
        // Clears the failure mark, then goes on to SMS login with the same entered credentials.
        user.setHasFailureExpress(false);
        startSmsLogin(this, user);
    }

    public void getBackPwd(View view) {
        startActivity(new Intent(this, GetBackPwdActivity.class));
    }

    public void applyAccount(View view) {
        new ConfirmDialog(this).build()
                .setTitle("申请账号")
                .setSubTitle("请联系所在网点的管理员开通账号，开通后使用网点编码、手机号和密码登录。")
                .setSureButton("我知道了", getResources().getColor(R.color.main_theme_color), v -> {
                })
                .setCancelButton("取消", getResources().getColor(R.color.gray), v -> {
                })
                .show();
    }

    public void goNetworkTest(View view) {
        startActivity(new Intent(this, NetworkTestActivity.class));
    }

    public void setRemberPwd(View view) {
        // Flips the remember choice; the value goes to the next page as REMEBER_PWD.
        user.setSelectRemPwd(!user.selectRemPwd);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        startSmsLogin(this, user);
    }

    @Override
    public void onLoginFail(String msg) {
        showLoginFail(user, msg);
        // titleName is assigned as a plain field in showLoginFail, so the user is set on the
        // binding again.
        binding.setUser(user);
    }

    /**
     * 4021的错误信息（"code#msg"）展示在提示信息中，其他错误直接提示
     */
    public static void showLoginFail(User user, String msg) {
        // The prefix "4021#" is five characters long, so substring(5) keeps only the text:
        // "4021#abc" gives titleName "abc". A null or empty msg falls through to the generic
        // "登录失败！".
        if (msg != null && msg.startsWith("4021#")) {
            user.titleName = msg.substring(5);
            user.setHasFailureExpress(true);
            user.setShowLoginNoteLayout(true);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), TextUtils.isEmpty(msg) ? "登录失败！" : msg);
        }
    }

    /**
     * 进入短信验证登录
     */
    public static void startSmsLogin(android.app.Activity activity, User user) {
        // The extras use the same keys that initUser reads. The password is passed even when
        // remember is off.
        Intent intent = new Intent(activity, SmsLoginActivityNew.class);
        intent.putExtra("LOGIN_PHONE", user.userPhone);
        intent.putExtra("ORG_CODE", user.orgCode);
        intent.putExtra("LOGIN_PWD", user.userPass);
        intent.putExtra("REMEBER_PWD", user.selectRemPwd);
        activity.startActivity(intent);
    }
}
