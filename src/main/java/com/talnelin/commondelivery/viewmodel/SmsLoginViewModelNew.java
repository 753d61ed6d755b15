/*
 * Drives SMS login in order. It fetches a picture captcha, verifies it so the server sends an SMS
 * code, verifies that code, then logs in, with optional SMS re-checks for express accounts that
 * failed. Each request lazily creates and registers its model, except login, which uses the model
 * built in the constructor. Every reply lands in onLoadFinish or onLoadFail; these branch on the
 * model type, update the shared SmsLoginPageEntity and post to LiveDataBus keys the page observes.
 * The login reply stores the token and LoginBean that continueLogin, the re-check requests and
 * saveLoginInfo read later.
 */
package com.talnelin.commondelivery.viewmodel;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.commondelivery.databing.LoginInforPageModel;
import com.talnelin.commondelivery.model.ExpressSmsCodeModel;
import com.talnelin.commondelivery.model.GuidInforModel;
import com.talnelin.commondelivery.model.LoginModel;
import com.talnelin.commondelivery.model.PicCodeModel;
import com.talnelin.commondelivery.model.SmsLoginPageEntity;
import com.talnelin.commondelivery.model.ValidatePicCodeModel;
import com.talnelin.commondelivery.model.ValidateRegisterSmsCodeModel;
import com.talnelin.commondelivery.model.ValidateSmsCodeModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.FunctionPermissionControlBean;
import com.talnelin.network.common.api.bean.LoginBean;
import com.talnelin.network.common.api.bean.PersonGuidBean;
import com.talnelin.network.common.api.bean.PicCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信验证登录：图形验证码、短信验证码、登录、快递品牌账号二次验证，结果通过LiveDataBus通知页面
 */
public class SmsLoginViewModelNew extends MvvmBaseViewModel<Object, LoginModel> implements BaseModel.IModelListener<BaseResponse, String> {
    /**
     * Single page state object, shared with the view through getPageEntity. Replies write the
     * captcha token, SMS token, policy texts and failure notes into it.
     */
    private final SmsLoginPageEntity pageEntity = new SmsLoginPageEntity();
    private PicCodeModel picCodeModel;
    private ValidatePicCodeModel validatePicCodeModel;
    private ValidateRegisterSmsCodeModel smsCodeModel;
    private GuidInforModel guidInforModel;
    private ExpressSmsCodeModel expressSmsCodeModel;
    private ValidateSmsCodeModel validateSmsCodeModel;
    private LoginBean loginBean;
    /**
     * Null until a login reply with data arrives; only showLoginInfor sets it.
     */
    private String token;

    public SmsLoginViewModelNew() {
        model = new LoginModel();
        model.register(this);
    }

    public SmsLoginPageEntity getPageEntity() {
        return pageEntity;
    }

    public String getToken() {
        return token;
    }

    /**
     * 请求图片验证码
     */
    public void requestPicCode() {
        if (picCodeModel == null) {
            picCodeModel = new PicCodeModel();
            picCodeModel.register(this);
        }
        // Each call loads a new captcha. A rejected picture code also calls this, so the old image
        // is replaced.
        picCodeModel.load();
    }

    /**
     * 校验图片验证码，通过后服务端发送短信验证码
     */
    public void verifyPicCode(String json) {
        if (validatePicCodeModel == null) {
            validatePicCodeModel = new ValidatePicCodeModel();
            validatePicCodeModel.register(this);
        }
        // On success, onLoadFinish keeps the returned SMS token on the page entity, shows a sent
        // notice and posts the phone number to ValidatePicCodeSuccess.
        validatePicCodeModel.setJson(json);
        validatePicCodeModel.load();
    }

    /**
     * 校验短信验证码
     */
    public void validateSmsCode(String json) {
        if (smsCodeModel == null) {
            smsCodeModel = new ValidateRegisterSmsCodeModel();
            smsCodeModel.register(this);
        }
        smsCodeModel.setJson(json);
        smsCodeModel.load();
    }

    public void login(String json) {
        // On success the reply goes to showLoginInfor; on a non-200 code or a load failure, false
        // is posted to requestLogin.
        model.requestLogin(json);
    }

    /**
     * 忽略验证失败的快递品牌继续登录
     */
    public void continueLogin() {
        // Clears the failure note the same way showLoginInfor's all-success path does, then posts
        // the stored token. It therefore only makes sense after a login reply.
        pageEntity.setHasFailureExpress(false);
        pageEntity.setShowLoginNoteLayout(false);
        LiveDataBus.get().with("showUserGuidInfor", String.class).postValue(token);
    }

    /**
     * 获取隐私政策与服务协议
     */
    public void requestPrivacyPolicy() {
        if (guidInforModel == null) {
            guidInforModel = new GuidInforModel();
            guidInforModel.register(this);
        }
        guidInforModel.load();
    }

    /**
     * 快递公司账号二次验证：发送短信
     */
    public void sendDoubleValidateSms(String json) {
        if (expressSmsCodeModel == null) {
            expressSmsCodeModel = new ExpressSmsCodeModel();
            expressSmsCodeModel.register(this);
        }
        // Both re-check requests send the login token, so they follow a successful login. Before
        // any login the token is null.
        expressSmsCodeModel.setSmsToken(token);
        expressSmsCodeModel.setJson(json);
        expressSmsCodeModel.load();
    }

    /**
     * 快递公司账号二次验证：提交短信验证码
     */
    public void submitDoubleValidate(String json) {
        if (validateSmsCodeModel == null) {
            validateSmsCodeModel = new ValidateSmsCodeModel();
            validateSmsCodeModel.register(this);
        }
        validateSmsCodeModel.setSmsToken(token);
        validateSmsCodeModel.setJson(json);
        validateSmsCodeModel.load();
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo() {
        // Uses the token and LoginBean kept from the last login reply plus the page's current
        // fields, so call it only after login succeeded.
        SPUtils.saveStringValue("USER_TOKEN", token);
        SPUtils.saveStringValue("LOGIN_PHONE", pageEntity.userPhone);
        SPUtils.saveStringValue("ORG_CODE", pageEntity.orgCode);
        SPUtils.saveStringValue("LOGIN_PWD", pageEntity.userPass);
        SPUtils.saveBooleanValue("REMEBER_PWD", pageEntity.selectRemPwd);
        // Stores 0 instead of a time when remember-password is off.
        SPUtils.saveLongValue("REMEBER_PWD_TIME", pageEntity.selectRemPwd ? System.currentTimeMillis() : 0);
        if (loginBean != null) {
            SPUtils.saveStringValue("JOB_NUMBER", loginBean.empCode);
            SPUtils.saveStringValue("USER_NAME", loginBean.empName);
            SPUtils.saveStringValue("ORG_NAME", loginBean.orgName);
            SPUtils.saveStringValue("ORG_LEVEL", loginBean.orgLevel);
            SPUtils.saveStringValue("ROLE_TYPE", loginBean.roleType);
            SPUtils.saveStringValue("ROLE_NAME", loginBean.roleName);
            SPUtils.saveIntValue("IS_ASSIGN", loginBean.isAssign);
            SPUtils.saveBooleanValue("EXPRESS_CABINET", loginBean.expressCabinet);
            SPUtils.saveBooleanValue("EXPRESS_STATION", loginBean.expressStation);
            SPUtils.saveBooleanValue("EXPRESS_STATION_DIRECT", loginBean.expressStationDirect);
            SPUtils.saveBooleanValue("IS_SHOW_SMS_SEND", loginBean.showSmsSend);
            SPUtils.saveBooleanValue("IS_SHOW_DISPATCH_FEE", loginBean.showDispatchFee);
            SPUtils.saveBooleanValue("IS_SHOW_VEHICLE", loginBean.showVehicle);
            SPUtils.saveBooleanValue("IS_SHOW_PATH_PLAN", loginBean.showPathPlan);
            // The edit-spear flag and the permission object are keyed by employee code, so entries
            // for different employees on one device stay apart.
            SPUtils.saveBooleanValue("IS_CAN_EDIT_SPEAR" + loginBean.empCode, loginBean.canEditSpear);
            new PrefsCache<FunctionPermissionControlBean>().putObject(loginBean.empCode + "FUNCTION_PERMISSION_CONTROL", loginBean.functionPermissionControl);
            // Defaults are written even with no express list, so values saved for an earlier
            // account are overwritten.
            String ytoOrgCode = "";
            boolean jtExpress = false;
            boolean sfFengwang = false;
            if (loginBean.expressLoginList != null) {
                for (ExpressLoginBean express : loginBean.expressLoginList) {
                    // If several YTO entries exist, the last one's org code wins. The two booleans
                    // OR across all entries, e.g. one JT entry among three sets jtExpress to true.
                    if (ExpressTypeEnum.YTO.getExpressCode().equals(express.expressCmpCode)) {
                        ytoOrgCode = express.expressOrgCode;
                    }
                    jtExpress |= ExpressTypeEnum.JT.getExpressCode().equals(express.expressCmpCode);
                    sfFengwang |= ExpressTypeEnum.SF_FENGWANG.getExpressCode().equals(express.expressCmpCode);
                }
            }
            SPUtils.saveStringValue("EXPRESS_YTO_ORG_CODE", ytoOrgCode);
            SPUtils.saveBooleanValue("EXPRESS_JTEXPRESS", jtExpress);
            SPUtils.saveBooleanValue("EXPRESS_SF_FENGWANG", sfFengwang);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        if (response == null) {
            return;
        }
        // Any non-200 reply shows the server message and stops here. Only the picture check and
        // the SMS-check and login requests take further action.
        if (response.code != 200) {
            ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
            if (model instanceof ValidatePicCodeModel) {
                // A rejected picture code triggers a new captcha load so the user can retry.
                requestPicCode();
            } else if (model instanceof ValidateRegisterSmsCodeModel || model instanceof LoginModel) {
                // False on requestLogin tells the page the SMS check or login did not pass;
                // onLoadFail posts the same for network errors.
                LiveDataBus.get().with("requestLogin", Boolean.class).postValue(false);
            }
            return;
        }
        if (model instanceof PicCodeModel) {
            PicCodeBean bean = (PicCodeBean) response.data;
            if (bean != null) {
                pageEntity.setCaptchaToken(bean.captchaToken);
                LiveDataBus.get().with("pic_code", String.class).postValue(bean.img);
            }
        } else if (model instanceof ValidatePicCodeModel) {
            pageEntity.smsToken = (String) response.data;
            ToastUtils.showToast(BaseApplication.getAppContext(), "短信验证码已发送");
            LiveDataBus.get().with("ValidatePicCodeSuccess", String.class).postValue(pageEntity.userPhone);
        } else if (model instanceof ValidateRegisterSmsCodeModel) {
            // Posts true on the same key that failures use, so one observer handles both outcomes.
            LiveDataBus.get().with("requestLogin", Boolean.class).postValue(true);
        } else if (model instanceof LoginModel) {
            showLoginInfor((LoginBean) response.data);
        } else if (model instanceof GuidInforModel) {
            PersonGuidBean bean = (PersonGuidBean) response.data;
            if (bean != null) {
                pageEntity.privacyPolicy = bean.privacyPolicy;
                pageEntity.serviceAgreement = bean.serviceAgreement;
            }
        } else if (model instanceof ValidateSmsCodeModel) {
            // An accepted re-check code posts true on hideExpressValidateDialog. A sent re-check
            // SMS instead posts on showExpressValidateDialog.
            ToastUtils.showToast(BaseApplication.getAppContext(), "验证成功");
            LiveDataBus.get().with("hideExpressValidateDialog", boolean.class).postValue(true);
        } else if (model instanceof ExpressSmsCodeModel) {
            LiveDataBus.get().with("showExpressValidateDialog", boolean.class).postValue(true);
        }
    }

    /**
     * 登录成功：展示各快递品牌账号的验证结果，全部通过时展示隐私政策后进入首页
     */
    private void showLoginInfor(LoginBean bean) {
        // A 200 reply with no data leaves token and loginBean unchanged and posts nothing.
        if (bean == null) {
            return;
        }
        loginBean = bean;
        token = bean.token;
        pageEntity.initialPwdFlag = bean.initialPwdFlag;
        ArrayList<LoginInforPageModel> successList = new ArrayList<>();
        ArrayList<LoginInforPageModel> failureList = new ArrayList<>();
        StringBuilder failureNames = new StringBuilder();
        if (bean.expressLoginList != null) {
            for (ExpressLoginBean express : bean.expressLoginList) {
                LoginInforPageModel pageModel = new LoginInforPageModel();
                pageModel.jobNum = bean.empCode;
                pageModel.empGun = express.empGun;
                pageModel.expressCode = express.expressCmpCode;
                // Falls back to the company code when cmpInfo is empty, so a failure name is blank
                // only if both are.
                pageModel.expressName = TextUtils.isEmpty(express.cmpInfo) ? express.expressCmpCode : express.cmpInfo;
                pageModel.message = express.message;
                pageModel.successFlag = express.code == 200;
                pageModel.doubleValitePhone = express.userRegisterPlatPhone;
                // Exactly one of the three flags is true per brand: success, failure with a
                // registered phone (SMS re-check), or failure without one (the account must be
                // changed in settings). E.g. code 500 with a phone gives doubleValiteFlag true and
                // validateFlag false.
                pageModel.doubleValiteFlag = !pageModel.successFlag && !TextUtils.isEmpty(express.userRegisterPlatPhone);
                pageModel.validateFlag = !pageModel.successFlag && !pageModel.doubleValiteFlag;
                if (pageModel.successFlag) {
                    successList.add(pageModel);
                } else {
                    failureList.add(pageModel);
                    // Joins names with the Chinese enumeration comma; e.g. failures A then B give
                    // "A、B".
                    failureNames.append(failureNames.length() > 0 ? "、" : "").append(pageModel.expressName);
                }
            }
        }
        // Index 0 holds successes and index 1 failures, so the observer must read them in that
        // order. The pair is posted even when both lists are empty.
        ArrayList<ArrayList<LoginInforPageModel>> arrays = new ArrayList<>();
        arrays.add(successList);
        arrays.add(failureList);
        LiveDataBus.get().with("showLoingInfor", List.class).postValue(arrays);
        // All brands passed, or the list was empty: hide the note and post the token to
        // showUserGuidInfor right away.
        if (failureList.isEmpty()) {
            pageEntity.setHasFailureExpress(false);
            pageEntity.setShowLoginNoteLayout(false);
            LiveDataBus.get().with("showUserGuidInfor", String.class).postValue(token);
        } else {
            pageEntity.continueLoginNote = failureNames.toString();
            pageEntity.titleName = failureNames + "账号验证失败，请验证后重新登录或继续登录";
            pageEntity.setHasFailureExpress(true);
            pageEntity.setShowLoginNoteLayout(true);
            // titleName and continueLoginNote are plain fields without notifications, so notifying
            // id 0 makes the binding re-read every property.
            pageEntity.notifyPropertyChanged(0);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        // An empty error message falls back to a generic network hint.
        ToastUtils.showToast(BaseApplication.getAppContext(), TextUtils.isEmpty(message) ? "网络异常，请检查网络后重试" : message);
        if (model instanceof ValidateRegisterSmsCodeModel || model instanceof LoginModel) {
            LiveDataBus.get().with("requestLogin", Boolean.class).postValue(false);
        }
    }

    @Override
    public void detachUI() {
        super.detachUI();
        // Entries for models never requested are null and skipped. Nulling them afterwards makes
        // the next request rebuild and re-register its model.
        for (BaseModel item : new BaseModel[]{picCodeModel, validatePicCodeModel, smsCodeModel, guidInforModel, expressSmsCodeModel, validateSmsCodeModel}) {
            if (item != null) {
                item.unRegister(this);
                item.cancel();
            }
        }
        picCodeModel = null;
        validatePicCodeModel = null;
        smsCodeModel = null;
        guidInforModel = null;
        expressSmsCodeModel = null;
        validateSmsCodeModel = null;
    }
}
