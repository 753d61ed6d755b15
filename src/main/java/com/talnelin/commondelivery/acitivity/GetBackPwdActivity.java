/*
 * Runs password recovery as steps tracked by pageEntity.step. In step 1, the phone number is
 * checked and picClick fetches a captcha image and token, which moves the flow to step 2.
 * getSmsCode sends the captcha answer, stores the returned smsToken and starts a 60-second
 * countdown. Confirming in step 2 trades the SMS code for fpToken and moves to step 3. Step 3
 * checks the new password and submits it with fpToken. Each token comes from the previous request,
 * so the steps must run in this order.
 */
package com.talnelin.commondelivery.acitivity;

import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityGetBackPwdBinding;
import com.talnelin.commondelivery.entity.FindBackPwdEntity;
import com.talnelin.commondelivery.model.GetBackPwdPageEntity;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.PicCodeBean;
import com.talnelin.network.errorhandler.ExceptionHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码：网点编码和手机号 -> 图形验证码 -> 短信验证码 -> 设置新密码
 */
public class GetBackPwdActivity extends MvvmActivity<ActivityGetBackPwdBinding, MvvmBaseViewModel> {
    /**
     * Created in initViews and bound to the layout. It holds the user's inputs, the three tokens
     * and the current step.
     */
    public GetBackPwdPageEntity pageEntity;
    /**
     * Non-null only while a countdown runs. getSmsCode treats it as a lock.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_back_pwd;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // This page has no view model; its own methods call CommonApi directly.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        pageEntity = new GetBackPwdPageEntity();
        binding.setTitle(new CommonTitleModel("找回密码", "", false));
        binding.setPresenter(new ClickHelper());
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
    }

    /**
     * 刷新图形验证码
     */
    public void picClick(View view) {
        // Sends the phone number and org code. The reply carries the captcha token and a Base64
        // image. Later steps call this again to refresh the image.
        CommonApi.getInstance().validatePhoneNumAndOrgcode(pageEntity.userPhone, pageEntity.orgCode, new BaseObserver<BaseResponse<PicCodeBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse<PicCodeBean> response) {
                // On a non-200 code or missing data, the server message is shown and the step,
                // token and image stay unchanged.
                if (response.code != 200 || response.data == null) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                    return;
                }
                pageEntity.captchaToken = response.data.captchaToken;
                // A null or empty img is decoded from an empty string rather than passed on as
                // null.
                byte[] bytes = Base64.decode(TextUtils.isEmpty(response.data.img) ? "" : response.data.img, Base64.DEFAULT);
                binding.returnImg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                // Only step 1 advances. A refresh in step 2 or 3 keeps the current step.
                if (pageEntity.step == 1) {
                    pageEntity.setStep(2);
                }
            }
        });
    }

    /**
     * 校验图形验证码，通过后发送短信验证码
     */
    public void getSmsCode(View view) {
        // While the countdown runs, taps are ignored, so no second SMS can be requested within 60
        // seconds of a successful send.
        if (countDownTimer != null) {
            return;
        }
        if (TextUtils.isEmpty(pageEntity.picCode)) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入图形验证码！");
            return;
        }
        CommonApi.getInstance().validatePicCode(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // A rejected captcha clears the typed answer and fetches a new image, which also
                // replaces captchaToken.
                if (response.code != 200) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                    pageEntity.setPicCode("");
                    picClick(view);
                    return;
                }
                // This token is what step 2 must send with the SMS code.
                pageEntity.smsToken = response.data;
                ToastUtils.showToast(BaseApplication.getAppContext(), "短信验证码已发送");
                startCountDown();
            }
        }, request("picCode", pageEntity.picCode, "captchaToken", pageEntity.captchaToken));
    }

    public void btnConfirmClick(View view) {
        // Returns early when isValidClick rejects the click.
        if (!isValidClick(view)) {
            return;
        }
        // Only the phone format is checked here; orgCode goes to the server unchecked.
        if (pageEntity.step == 1) {
            if (!InputValidator.isPhoneNumber(pageEntity.userPhone)) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "手机号码有误！");
                return;
            }
            picClick(view);
        } else if (pageEntity.step == 2) {
            // Sends smsCode with smsToken. The reply's data becomes fpToken, which step 3 needs.
            CommonApi.getInstance().validateSMSFPCode(new BaseObserver<BaseResponse<String>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                }

                @Override
                public void onNext(BaseResponse<String> response) {
                    if (response.code != 200) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                        return;
                    }
                    pageEntity.fpToken = response.data;
                    // Also resets the SMS button text to "获取验证码".
                    stopCountDown();
                    pageEntity.setStep(3);
                }
            }, request("smsCode", pageEntity.smsCode, "smsToken", pageEntity.smsToken));
        } else {
            // Any step other than 1 or 2 is the new-password step. Matching is checked before
            // length: "abc123" against "abc124" fails the match, and a matching "12345" fails
            // because 5 is less than 6.
            if (!TextUtils.equals(pageEntity.newUserPass, pageEntity.confirmUserPass)) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "两次输入的密码不一致！");
                return;
            }
            if (pageEntity.newUserPass.length() < 6) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "密码不能少于6位！");
                return;
            }
            // After the equality check both passwords are the same, so their order in
            // FindBackPwdEntity does not change the content sent.
            String json = new Gson().toJson(new FindBackPwdEntity(pageEntity.confirmUserPass, pageEntity.newUserPass, pageEntity.fpToken));
            CommonApi.getInstance().updateUserPwd("", json, new BaseObserver<BaseResponse>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                }

                @Override
                public void onNext(BaseResponse response) {
                    if (response.code != 200) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                        return;
                    }
                    // On success, shows the message and closes this page.
                    ToastUtils.showToast(BaseApplication.getAppContext(), "密码修改成功，请重新登录");
                    finish();
                }
            });
        }
    }

    /**
     * 请求参数：手机号、网点编码及当前步骤的验证码
     */
    private String request(String codeKey, String code, String tokenKey, String token) {
        // Always sends mobile and orgCode, plus the step's own code and token pair. For example,
        // request("picCode", answer, "captchaToken", token) produces a JSON object with four keys.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", pageEntity.userPhone);
        map.put("orgCode", pageEntity.orgCode);
        map.put(codeKey, code);
        map.put(tokenKey, token);
        return new Gson().toJson(map);
    }

    private void startCountDown() {
        // Runs 60,000 ms with a tick every 1,000 ms. The label uses integer division, so 59,850 ms
        // left shows "59秒后重新获取".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.phoneText.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Ending through stopCountDown nulls the timer, which lets getSmsCode send again.
                stopCountDown();
            }
        }.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Resets the label only when binding is set.
        if (binding != null) {
            binding.phoneText.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so onTick cannot write to the view after destruction. The label is not
        // reset here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
