/*
 * Drives an SMS login screen. It fills a shared page entity from the launch intent, then reacts to
 * LiveDataBus events posted by the view model. The flow runs from a picture-code check to a
 * 60-second countdown, then to the SMS code check and the login request. A failed check instead
 * resets the code fields. Per-brand second verification arrives as an EventBus
 * "sms_double_validate" event and opens a dialog that sends and submits a code; the
 * "hideExpressValidateDialog" event then triggers login. The flag counting, pageEntity and the
 * dialog and timer fields are shared by the timer, the observers and the click handlers, and
 * releaseReferences clears them.
 */
package com.talnelin.commondelivery.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.ClickableTextSpan;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.NetworkUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.adapter.SmsLoginInforAdapter;
import com.talnelin.commondelivery.databinding.ActivitySmsLoginNewBinding;
import com.talnelin.commondelivery.databing.LoginInforPageModel;
import com.talnelin.commondelivery.entity.DoubleValidateRequestEntity;
import com.talnelin.commondelivery.entity.RequestPicSmsEntity;
import com.talnelin.commondelivery.entity.RequestUserEntity;
import com.talnelin.commondelivery.model.SmsLoginPageEntity;
import com.talnelin.commondelivery.viewmodel.SmsLoginViewModelNew;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SmsLoginActivityNew extends MvvmActivity<ActivitySmsLoginNewBinding, SmsLoginViewModelNew> implements ClickHelper.RightBtnListener {
    /**
     * True from the timer's first tick until onFinish; while true, picture-code checks and the
     * reset after a failed SMS check are skipped.
     */
    private boolean counting = false;
    private SmsLoginViewModelNew smsLoginViewModel;
    /**
     * Created once; later countdowns call start() on the same instance, so its onTick and onFinish
     * logic is built only once.
     */
    private CountDownTimer countDownTimer;
    /**
     * Page entity owned by the view model and bound to the layout; assigned in initViews, so
     * methods that read it assume initViews has run and releaseReferences has not.
     */
    public SmsLoginPageEntity pageEntity;
    /**
     * Null means no second-verification dialog exists; observers and click handlers test this
     * before reusing or dismissing it.
     */
    private CarSignDialog expressDialog;
    /**
     * Rebuilt for each accepted double-validate event and then reused by the resend and submit
     * paths, which serialize it with Gson.
     */
    private DoubleValidateRequestEntity validateRequest;
    /**
     * Time in ms of the last accepted double-validate SMS request; one field for all brands, so
     * the 60 s limit is shared across them.
     */
    private long lastValidateTime;
    /**
     * Instance returned by the UserCenter component route; only its class is used, to build the
     * Intent for the password page.
     */
    private Activity updatePwdActivity;
    private SmsLoginInforAdapter gridAdapter;
    private SmsLoginInforAdapter listAdapter;
    private Activity spearSettingActivity;
    /**
     * Together with lastViewId, remembers the previous click for isValidClick.
     */
    private long lastViewClickTime;
    private int lastViewId;

    /**
     * 请求图片验证码
     */
    private void loadPicCode() {
        smsLoginViewModel.requestPicCode();
    }

    /**
     * 发送二次验证短信
     */
    private void requestDoubleValidateSms() {
        // Without a token the request is silently skipped, as submitExpressValidate also does.
        if (TextUtils.isEmpty(smsLoginViewModel.getToken()))
            return;
        smsLoginViewModel.sendDoubleValidateSms(new Gson().toJson(validateRequest));
    }

    /**
     * 展示隐私政策与服务协议弹框
     */
    private void showPrivacyPolicyDialog() {
        // Clears the flag that initViews set to true just before requesting the policy text.
        SPUtils.saveBooleanValue("SHOW_PRIVACY_POLICY", false);
        ConfirmDialog privacyDialog = new ConfirmDialog(this);
        privacyDialog.build();
        privacyDialog.setTitle(getResources().getString(R.string.privacy_and_service_agreements));
        String privacyPolicyTitle = "隐私政策";
        String serviceAgreementTitle = "服务协议";
        String markMessage = getResources().getString(R.string.privacy_and_service_agreements_hint);
        // The first listener opens the privacy policy and the second opens the service agreement;
        // each passes its HTML converted by htmlToText, or shows a toast when that text has not
        // been loaded.
        privacyDialog.setPrivacyText(markMessage, getResources().getColor(R.color.red), new ClickableTextSpan.OnSpanClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(pageEntity.privacyPolicy)) {
                            Intent intent = new Intent(SmsLoginActivityNew.this, PrivacyPolicyActivity.class);
                            intent.putExtra("MODULE_NAME", privacyPolicyTitle);
                            intent.putExtra("PRIVACY_POLICY_SERVICE_AGREEMENT", htmlToText(pageEntity.privacyPolicy));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "获取隐私政策内容失败，暂时不能查看！");
                        }
                    }
                }, new ClickableTextSpan.OnSpanClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(pageEntity.serviceAgreement)) {
                            Intent intent = new Intent(SmsLoginActivityNew.this, PrivacyPolicyActivity.class);
                            intent.putExtra("MODULE_NAME", serviceAgreementTitle);
                            intent.putExtra("PRIVACY_POLICY_SERVICE_AGREEMENT", htmlToText(pageEntity.serviceAgreement));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "获取服务协议内容失败，暂时不能查看！");
                        }
                    }
                }
        );
        // Confirming runs navigateAfterLogin, which finishes this screen on every branch.
        privacyDialog.setSureButton("我知道了", getResources().getColor(R.color.color_3B98F7), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateAfterLogin();
            }
        });
        privacyDialog.setSubTitleGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        privacyDialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    /**
     * 登录完成后跳转
     */
    private void navigateAfterLogin() {
        // When the initial-password flag is set, org code, phone and token go into SPUtils for the
        // password page. If the route returned no page, nothing starts here and only the finish
        // below runs.
        if (pageEntity != null && pageEntity.initialPwdFlag) {
            if (updatePwdActivity != null) {
                SPUtils.saveStringValue("ORG_CODE", pageEntity.orgCode);
                SPUtils.saveStringValue("LOGIN_PHONE", pageEntity.userPhone);
                SPUtils.saveStringValue("USER_TOKEN", smsLoginViewModel.getToken());
                startActivity(new Intent(this, updatePwdActivity.getClass()));
                finish();
            }
        } else {
            // Plays a raw sound resource, given by its literal id, before the login info is saved.
            ExpressUtils.playFromRawFile(2131689500);

            smsLoginViewModel.saveLoginInfo();
            //根据应用类型选择跳转的界面
            startActivity(AppTypeEnum.RONGPEI.getEnvTypeCode().equals(BaseApplication.model)
                    ? new Intent(this, MainForRyActivity.class) : new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * 释放资源
     */
    private void releaseReferences() {
        if (gridAdapter != null)
            gridAdapter = null;
        if (expressDialog != null) {
            expressDialog.dismiss();
            expressDialog = null;
        }
        if (updatePwdActivity != null)
            updatePwdActivity = null;

        // The timer is cancelled before binding is nulled, so a pending onTick cannot write
        // tipText through a null binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // onClick checks binding for null, so clicks that arrive after release are ignored.
        if (binding != null)
            binding = null;
        if (pageEntity != null)
            pageEntity = null;
    }

    /**
     * 恢复重置
     */
    private void resetSmsState() {
        // Clears both codes and restores the send label, then fetches a new picture code so the
        // user restarts from the picture-code step.
        pageEntity.setSmsCode("");
        pageEntity.setPicCode("");
        pageEntity.setSmsTvContent("获取短信验证码");
        smsLoginViewModel.requestPicCode();

    }

    @Override
    public boolean needSmsReceiver() {
        return true;
    }


    /**
     * 注册LiveData事件监听
     */
    private void observeLiveData() {
        // Payload is the Base64 picture-code image; empty values are ignored.
        LiveDataBus.get().with("pic_code", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pic) {
                if (!TextUtils.isEmpty(pic)) {
                    showPicCode(pic);
                }
            }
        });

        // Outer list index 0 feeds the grid section and index 1 feeds the list section.
        LiveDataBus.get().with("showLoingInfor", List.class).observe(this, new Observer<ArrayList<ArrayList<LoginInforPageModel>>>() {
            @Override
            public void onChanged(ArrayList<ArrayList<LoginInforPageModel>> arrays) {
                showLoginInfor(arrays);
            }
        });
        LiveDataBus.get().with("showExpressValidateDialog", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // The condition reduces to flag || expressDialog != null: true creates or re-shows
                // the dialog, while false only re-shows one that already exists.
                if (flag || !flag && SmsLoginActivityNew.this.expressDialog != null)
                    showExpressValidateDialog();
            }
        });

        // The payload is ignored; any post closes the dialog if open and then submits login.
        LiveDataBus.get().with("hideExpressValidateDialog", boolean.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (SmsLoginActivityNew.this.expressDialog != null) {
                    SmsLoginActivityNew.this.expressDialog.dismiss();
                    SmsLoginActivityNew.this.expressDialog = null;
                }
                submitLogin();
            }
        });


        // The account payload is unused; success only starts the countdown, which does nothing if
        // one is already running.
        LiveDataBus.get().with("ValidatePicCodeSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String account) {
                startCountDown();
            }
        });

        LiveDataBus.get().with("requestLogin", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Stores the inverse of the result so the timer's onFinish knows a failed check
                // needs a reset.
                pageEntity.isSmsValidateFailureFlag = !flag;
                if (flag) {
                    submitLogin();
                } else {
                    // While counting, a failed check leaves the reset to the timer's onFinish.
                    if (!counting)
                        resetSmsState();
                }
            }
        });

        // Payload ignored; each post shows the policy dialog again.
        LiveDataBus.get().with("showUserGuidInfor", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                showPrivacyPolicyDialog();
            }
        });
    }

    /**
     * 弹出快递公司二次验证输入框
     */
    private void showExpressValidateDialog() {
        if (expressDialog == null) {
            // The ids name the three clickable views, the input field and the title; the final
            // argument reads validateRequest.phoneNum, so doubleValidate must have built
            // validateRequest first.
            expressDialog = new CarSignDialog(this, R.layout.dialog_input_text_err, new int[]{R.id.no_auth, R.id.cancel_btn, R.id.confirm_btn},
                    R.id.input_edit, R.id.no_auth, R.id.title_tv, new CarSignDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(CarSignDialog dialog, View view) {
                    switch (view.getId()) {
                        case R.id.confirm_btn:
                            // Empty input only shows a toast; non-empty input still passes
                            // isValidClick, so a second confirm within 500 ms is dropped.
                            if (TextUtils.isEmpty(expressDialog.getInputText())) {
                                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入验证码!");
                            } else {
                                if (!isValidClick(view)) {
                                    return;
                                }
                                submitExpressValidate(expressDialog.getInputText());
                            }
                            break;
                        case R.id.cancel_btn:
                            if (expressDialog != null) {
                                expressDialog.dismiss();
                                expressDialog = null;
                            }
                            break;
                        case R.id.no_auth:
                            // Taps are ignored unless the view's text equals the resend label; a
                            // resend reuses validateRequest and restarts the dialog countdown.
                            if ("重新获取".equals((((TextView) view).getText().toString()))) {
                                requestDoubleValidateSms();
                                expressDialog.startCountdown();
                            }
                            break;
                        default:
                            break;
                    }

                }
            }, false, true, false, validateRequest.phoneNum);
            expressDialog.setCancelable(false);
            expressDialog.setConsumeKeyDown(false);
            expressDialog.show();
            //开始倒计时
            expressDialog.startCountdown();

        } else {
            // Reuse path: clears the old input and shows the dialog again without restarting its
            // countdown.
            if (expressDialog != null) {
                expressDialog.setInputText("");
                expressDialog.show();
            }
        }
    }

    private void resetValidateState() {

    }

    /**
     * 跳转到巴枪设置界面
     */
    private void navigateToEmployee(LoginInforPageModel pageModel) {
        //跳转到员工使用设备页面
        Intent mIntent = new Intent(this, spearSettingActivity.getClass());
        // Passes the job number, the token and the gun bean, as a Serializable extra, to the
        // screen class returned by the route.
        mIntent.putExtra("JOB_NUMBER", pageModel.jobNum);
        mIntent.putExtra("USER_TOKEN", smsLoginViewModel.getToken());
        Bundle bundle = new Bundle();
        bundle.putSerializable("GUN_BEAN", pageModel.empGun);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }

    /**
     * 展示登录信息列表
     */
    private void showLoginInfor(ArrayList<ArrayList<LoginInforPageModel>> dataModels) {
        if (dataModels != null) {
            int dataSize = dataModels.size();
            // A non-empty first sublist shows picCodeLayout and switchButton, which is used here
            // as a RecyclerView with a 4-column grid.
            if (dataModels.get(0) != null && dataModels.get(0).size() > 0) {
                binding.picCodeLayout.setVisibility(View.VISIBLE);
                binding.switchButton.setVisibility(View.VISIBLE);
                //首次创建
                if (gridAdapter == null) {
                    binding.switchButton.setHasFixedSize(true);
                    binding.switchButton.setLayoutManager(new GridLayoutManager(this, 4));
                    gridAdapter = new SmsLoginInforAdapter();
                    binding.switchButton.setAdapter(gridAdapter);
                }
                gridAdapter.setPages(dataModels.get(0));
            } else {
                binding.picCodeLayout.setVisibility(View.GONE);
                binding.switchButton.setVisibility(View.GONE);
            }

            // The size check means a one-element outer list hides the second section. For example,
            // [[a, b]] shows a and b in the grid and hides pwdLayout and smsLayout.
            if (dataSize > 1 && dataModels.get(1) != null && dataModels.get(1).size() > 0) {
                binding.pwdLayout.setVisibility(View.VISIBLE);
                binding.smsLayout.setVisibility(View.VISIBLE);
                //首次创建
                if (listAdapter == null) {
                    binding.smsLayout.setHasFixedSize(true);
                    binding.smsLayout.setLayoutManager(new LinearLayoutManager(this));
                    listAdapter = new SmsLoginInforAdapter();
                    binding.smsLayout.setAdapter(listAdapter);
                }
                listAdapter.setPages(dataModels.get(1));
            } else {
                binding.pwdLayout.setVisibility(View.GONE);
                binding.smsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns "" for null or empty input. API 24 and above uses FROM_HTML_MODE_LEGACY; older APIs
     * use the one-argument form.
     */
    private String htmlToText(String str) {
        String tem = "";
        if (!TextUtils.isEmpty(str)) {
            Spanned spanned;
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                spanned = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(str);
            }
            // Replacement is non-overlapping: "A\n\nB" becomes "A\nB", but "A\n\n\nB" becomes
            // "A\n\nB".
            tem = spanned.toString().replace("\n\n", "\n");
        }
        return tem;
    }

    private void showPicCode(String pic) {
        //展示图片
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(pic))
            builder.append(pic);
        // Decodes with DEFAULT flags; decodeByteArray returns null when the bytes are not an
        // image, which leaves the view with no bitmap.
        byte[] decodedString = Base64.decode(builder.toString(), Base64.DEFAULT);
        Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        binding.backImage.setImageBitmap(bm);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().addActivity(this);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Resets the bar settings, then applies the blue color, dark font and no system-window
        // fitting; init() makes them take effect.
        immersionBar.reset();
        immersionBar.statusBarColor(R.color.color_3B98F7);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    /**
     * 请求登录
     */
    public void submitLogin() {
        resetValidateState();
        // Called after a successful SMS check and after the second-verification dialog is hidden;
        // the body is the Gson form of a RequestUserEntity built from pageEntity.
        smsLoginViewModel.login(new Gson().toJson(new RequestUserEntity(pageEntity)));
    }

    /**
     * 开始短信验证码倒计时
     */

    public void startCountDown() {
        // While counting, repeated calls do nothing; counting itself is set by the first tick, not
        // here.
        if (!counting) {
            if (countDownTimer != null) {
                countDownTimer.start();
            } else {
                // 60,000 ms total with 1,000 ms ticks. For example, 59,400 ms left shows "59 秒后失效"
                // through integer division.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!counting)
                            counting = true;
                        binding.tipText.setText((millisUntilFinished / 1000) + " 秒后失效");
                    }

                    @Override
                    public void onFinish() {
                        counting = false;
                        // Resets only if the SMS check failed or the send button was never
                        // pressed. If send was pressed and the check passed, the entered codes are
                        // kept.
                        if (pageEntity.isSmsValidateFailureFlag || !pageEntity.isClickSubmitBtnFlag) {
                            resetSmsState();
                            pageEntity.isSmsValidateFailureFlag = false;
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 短信验证码
     */
    public void smsClick(View view) {
        startCountDown();
    }


    /**
     * 请求短信验证码
     */
    public void sendSmsCodeRequest() {
        // The outcome does not return here; this class reacts only through the LiveDataBus
        // observers.
        smsLoginViewModel.validateSmsCode(new Gson().toJson(new RequestPicSmsEntity(pageEntity)));
    }

    /**
     * 防止快速重复点击
     */
    @Override
    public boolean isValidClick(View view) {
        // Same view at t=1000 and t=1400: 400 ≤ 500, so blocked; at t=1600 it is allowed. A
        // blocked click still updates the stored time, so taps every 400 ms stay blocked. A
        // different view is always allowed.
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (view.getId() == lastViewId) {
            if (currentTime - lastViewClickTime > 500) {
                isAllowClick = true;
            } else {
                isAllowClick = false;
            }
        } else {
            isAllowClick = true;
        }
        lastViewId = view.getId();
        lastViewClickTime = currentTime;
        return isAllowClick;
    }

    /**
     * 继续登录
     */
    public void continueLogin(View view) {
        if (!isValidClick(view)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle(getResources().getString(R.string.confirm_title_hint));
        // The note comes straight before the fixed warning text; Java string concatenation renders
        // a null note as "null".
        String markMessage = pageEntity.continueLoginNote + "账号验证失败,继续登录失败的快递品牌将不可用\n继续登录后可以在<我的-巴枪管理>里面进行修改";
        dialog.setSubTitleWithColor(markMessage, getResources().getColor(R.color.text_red_color));
        dialog.setSureButton("确定", getResources().getColor(R.color.color_3B98F7), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button proceeds; cancel does nothing beyond closing.
                smsLoginViewModel.continueLogin();
            }
        });
        dialog.setCancelButton("取消", getResources().getColor(R.color.color_666666), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * 快递公司校验
     */
    @Subscriber(tag = "sms_double_validate")
    public void doubleValidate(LoginInforPageModel pageModel) {
        //表示情况是双重验证
        if (pageModel.isDoubleValiteFlag()) {
            String markMessage = "";
            if (!TextUtils.isEmpty(pageModel.expressCode)) {
                // 60 s throttle. For example, an event at t=0 is accepted, one at t=30 s gets the
                // toast, and one at t=61 s is accepted.
                if (System.currentTimeMillis() - lastValidateTime > (60 * 1000)) {
                    //赋值
                    lastValidateTime = System.currentTimeMillis();
                    // Built for every event, so the SMS and the submit use this brand's express
                    // code and phone number.
                    validateRequest = new DoubleValidateRequestEntity(pageModel.expressCode, pageModel.doubleValitePhone);
                    requestDoubleValidateSms();
                } else {
                    markMessage = "请一分钟后再试！";
                    ToastUtils.showToast(BaseApplication.getAppContext(), markMessage);
                }
            } else {
                markMessage = "快递公司编码为空！";
                ToastUtils.showToast(BaseApplication.getAppContext(), markMessage);
            }
        } else {  //表示到达员工使用设备的页面
            // Without the double-validate flag, the employee-device page opens only when the
            // validate flag is set; otherwise the event does nothing.
            if (pageModel.isValidateFlag()) {
                navigateToEmployee(pageModel);
            }
        }
    }


    /**
     * 接收短信验证码
     */
    @Override
    public void onStringEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            // Fills the SMS code field from the received text; empty events leave the current code
            // unchanged.
            pageEntity.setSmsCode(event);
        }
    }

    /**
     * finish can run more than once, for example from onBackPressed and navigateAfterLogin.
     * onDestroy also repeats the release, so every field below is null-checked.
     */
    @Override
    public void finish() {
        super.finish();
        releaseReferences();
    }

    /**
     * 提交接口完成登录流程
     */

    public void submitExpressValidate(String signCode) {
        if (TextUtils.isEmpty(smsLoginViewModel.getToken()))
            return;
        // If validateRequest is null, the submit still goes out with the Gson form of null.
        if (validateRequest != null)
            validateRequest.smsVerifier = signCode;
        smsLoginViewModel.submitDoubleValidate(new Gson().toJson(validateRequest));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLoadingDialog();
    }

    @Override
    protected SmsLoginViewModelNew createViewModel() {
        // Keeps its own reference to the view model for use throughout this class.
        smsLoginViewModel = new ViewModelProvider(this).get(SmsLoginViewModelNew.class);
        return smsLoginViewModel;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login_new;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The entity comes from the view model so that both sides edit the same object bound to
        // the layout.
        pageEntity = smsLoginViewModel.getPageEntity();
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        binding.setPresenter(new ClickHelper(this));
        CommonTitleModel model = new CommonTitleModel("快递公司登录", "", false);
        binding.setTitleModel(model);
        //获取修改初始密码页面
        CC.Builder builder = CC.obtainBuilder("UserCenter");
        builder.setActionName("getUpdatePwdActivity");
        // call() returns its CCResult directly, so updatePwdActivity is set before initViews
        // continues.
        CCResult result = builder.build().call();
        // When the route returns no data, updatePwdActivity stays null and navigateAfterLogin
        // skips the password page.
        if (result != null && result.getDataMap() != null) {
            updatePwdActivity = (Activity) result.getDataMap().get("Activity");
        }
        //获取巴枪设置页面
        CC.Builder builderSpear = CC.obtainBuilder("UserCenter");
        builderSpear.setActionName("getSpearSettingActivity");
        CCResult resultSpear = builderSpear.build().call();
        if (resultSpear != null && resultSpear.getDataMap() != null) {
            spearSettingActivity = (Activity) resultSpear.getDataMap().get("Activity");
        }
        //接受Intent数据
        if (getIntent() != null) {
            // Missing string extras stay null; maskPhone builds the displayed phone from
            // userPhone.
            pageEntity.selectRemPwd = getIntent().getBooleanExtra("REMEBER_PWD", false);
            pageEntity.userPhone = getIntent().getStringExtra("LOGIN_PHONE");
            pageEntity.orgCode = getIntent().getStringExtra("ORG_CODE");
            pageEntity.loginShowPhone = ExpressUtils.maskPhone(pageEntity.userPhone);
            pageEntity.userPass = getIntent().getStringExtra("LOGIN_PWD");
        }

        // Observers are registered before the first picture-code and policy requests go out.
        observeLiveData();
        loadPicCode();
        // Set true before the policy request; showPrivacyPolicyDialog sets it back to false.
        SPUtils.saveBooleanValue("SHOW_PRIVACY_POLICY", true);
        smsLoginViewModel.requestPrivacyPolicy();

    }

    @Override
    public void rightBtnCallBack(View view) {
        // The title's right button only hides the login note layout.
        pageEntity.setShowLoginNoteLayout(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void picClick(View view) {
        loadPicCode();
    }

    public void verivyPicCode(View view) {
        // Skipped while a countdown runs; a successful check posts "ValidatePicCodeSuccess", which
        // starts the countdown.
        if (!counting)
            smsLoginViewModel.verifyPicCode(new Gson().toJson(new RequestPicSmsEntity(pageEntity)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sms_double_validate subscriber from receiving further events.
        EventBus.getDefault().unregister(this);
        releaseReferences();
    }

    public void onClick(View view) {
        if (binding != null) {
            if (view.getId() == binding.sendSmsButton.getId()) {
                // Hides the keyboard before the network check, so it closes even when the request
                // is not sent.
                KeyboardUtils.hideKeyboard(this);
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (!isValidClick(view)) {
                        return;
                    }
                    // Marks the send press, which stops the timer's onFinish from resetting codes
                    // after a successful check.
                    pageEntity.setClickSubmitBtnFlag(true);
                    sendSmsCodeRequest();

                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "网络不可用，请设置后重试！");
                }

            } else if (view.getId() == binding.agreementButton.getId()) {
                // The agreement button closes this screen without logging in.
                finish();
            }
        }
    }
}
