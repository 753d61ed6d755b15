/*
 * Bindable state for an SMS-code login page that takes a picture code and an SMS code. The submit
 * button's enabled state, isBtnClickable, is driven two ways. setSmsCode and setPicCode recompute
 * it from both stored codes, while setClickableValue counts filled inputs through setValue in
 * etHasValueNum. Every setter that notifies first checks that the value actually changed, and the
 * string getters return trimmed text or "" for null.
 */
package com.talnelin.commondelivery.model;

import android.text.TextUtils;

import androidx.databinding.Bindable;

/**
 * @Dec 获取短信验证码页面参数
 */
public class SmsLoginPageEntity extends User {
    public String serviceAgreement;
    public String privacyPolicy;
    public boolean isClickSubmitBtnFlag;//是否点击提交按钮标识
    private boolean isPic;//图形验证码输入框是否有内容
    private boolean isSms;//短信验证码输入框是否有内容
    public boolean isBtnClickable = false;//控制登陆按钮的可点击状态
    public boolean isSmsValidateFailureFlag;//短信验证码验证失败标识
    public boolean isSmsCodeFlag;//图形验证码是否已输入
    public String smsCode;//短信验证码
    public String picCode;//图形验证码
    public String smsToken;//短信验证码token
    public String captchaToken;//图形验证码token
    public String smsTvContent = "获取短信验证码";//获取短信验证码按钮文字
    public String loginBtnName="提交";
    public boolean isShowInputSoftFlag;
    public String loginShowPhone;



    @Bindable
    public boolean isBtnClickable() {
        return isBtnClickable;
    }

    @Bindable
    public boolean isClickSubmitBtnFlag() {
        return isClickSubmitBtnFlag;
    }
    @Bindable
    public boolean isSmsCodeFlag() {
        return isSmsCodeFlag;
    }

    /**
     * 控制登陆按钮的可点击状态
     */
    @Override
      public void setClickable(boolean clickable) {
        // The guard stops a repeated call with the same state from notifying again, so the setters
        // below can call it on every change.
        if (isBtnClickable != clickable) {
            isBtnClickable = clickable;
            notifyPropertyChanged(180);
        }
    }
    public void setClickSubmitBtnFlag(boolean clickSubmitBtnFlag) {
        if (isClickSubmitBtnFlag != clickSubmitBtnFlag) {
            isClickSubmitBtnFlag = clickSubmitBtnFlag;
            notifyPropertyChanged(153);
        }
    }
    @Bindable
    public String getSmsCode() {
        return TextUtils.isEmpty(smsCode)?"":smsCode.trim();
    }
    public void setSmsCode(String smsCode) {
        // equals is called on the argument, so null throws NullPointerException, and the
        // comparison uses the untrimmed text while getSmsCode trims. With picCode "ab",
        // setSmsCode("1234") enables the button and setSmsCode("") disables it.
        if (!smsCode.equals(this.smsCode)) {
            this.smsCode = smsCode;
            notifyPropertyChanged(156);
            setClickable((TextUtils.isEmpty(smsCode)||TextUtils.isEmpty(picCode))?false:true);
        }
    }
    public void setSmsCodeFlag(boolean smsCodeFlag) {
        if (isSmsCodeFlag != smsCodeFlag) {
            isSmsCodeFlag = smsCodeFlag;
            notifyPropertyChanged(175);
        }
    }
    @Bindable
    public String getPicCode() {
        return TextUtils.isEmpty(picCode)?"":picCode.trim();
    }
    public void setPicCode(String picCode) {
        // Besides the button, isSmsCodeFlag follows whether a picture code is present: "x" sets it
        // true and "" sets it false.
        if (!picCode.equals(this.picCode)) {
            this.picCode = picCode;
            notifyPropertyChanged(179);
            setClickable((TextUtils.isEmpty(picCode)||TextUtils.isEmpty(smsCode))?false:true);
            setSmsCodeFlag(TextUtils.isEmpty(picCode)?false:true);
        }
    }

    /**
     * 根据输入框内容控制提交按钮是否可点击
     * @param etHasValueFlag 输入框内容
     * @param type 输入框类型，1代表图形验证码，2代表短信验证码
     */
    @Override
    public void setClickableValue(int type,String etHasValueFlag) {
        // Example: type 1 with "a" counts one field and leaves the button off. Type 2 with "5"
        // then brings the count to 2 and enables it. Type 1 with "" then disables it and drops the
        // count to 1.
        if (TextUtils.isEmpty(etHasValueFlag)) {
            if (isBtnClickable) {
                setClickable(false);
            }
            setValue(false,type);
        } else {
            setValue(true,type);
            if (etHasValueNum == 2 && !isBtnClickable) {
                setClickable(true);
            }
        }
    }

    @Bindable
    public String getSmsTvContent() {
        return TextUtils.isEmpty(smsTvContent)?"":smsTvContent.trim();
    }

    @Bindable
    public String getLoginBtnName() {
        return TextUtils.isEmpty(loginBtnName)?"":loginBtnName.trim();
    }

    public void setLoginBtnName(String loginBtnName) {
        if (!this.loginBtnName.equals(loginBtnName)) {
            this.loginBtnName = loginBtnName;
            notifyPropertyChanged(172);
        }
    }

    @Bindable
    public boolean isShowInputSoftFlag() {
        return isShowInputSoftFlag;
    }

    public void setShowInputSoftFlag(boolean showInputSoftFlag) {
        if (this.isShowInputSoftFlag!=showInputSoftFlag){
            this.isShowInputSoftFlag = showInputSoftFlag;
            notifyPropertyChanged(170);
        }

    }

    public void setSmsTvContent(String smsTvContent) {
        if (!this.smsTvContent.equals(smsTvContent)) {
            this.smsTvContent = smsTvContent;
            notifyPropertyChanged(169);
        }
    }

    public String getCaptchaToken(){
        return TextUtils.isEmpty(captchaToken)?"":captchaToken.trim();
    }

    /**
     * Stores without notifying, since captchaToken has no bindable getter; getCaptchaToken returns
     * it trimmed.
     */
    public void setCaptchaToken(String captchaToken){
        this.captchaToken = captchaToken;
    }
    /**
     * 记录输入框是否有内容，并更新有内容的输入框数量
     */
    @Override
    public void setValue(boolean hasValue, int type) {
        // isPic and isSms record each field's last known state, so each field adds or removes at
        // most one from etHasValueNum. Repeated calls with the same state leave the count
        // unchanged, and types other than 1 or 2 change nothing.
        if (hasValue) {
            if (type==1&&!isPic) {
                etHasValueNum++;
                isPic = true;
            }

            if (type==2&&!isSms) {
                etHasValueNum++;
                isSms = true;
            }
        } else {
            if (type==1&&isPic) {
                isPic = false;
                etHasValueNum--;
            }

            if (type==2&&isSms) {
                isSms = false;
                etHasValueNum--;
            }
        }
    }
}
