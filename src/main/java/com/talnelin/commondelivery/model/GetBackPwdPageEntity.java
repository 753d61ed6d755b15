/*
 * Observable state for the three-step password recovery page: the bound inputs, the current step
 * and the button state. Each input setter stores its value and notifies its own binding id. All of
 * them except the picture code also re-check whether the button may be pressed. setStep switches
 * which input groups are visible and renames the button. The step decides both layout visibility
 * and which fields refreshBtnClick checks, so it must change through setStep for the view to
 * follow.
 */
package com.talnelin.commondelivery.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * @Dec 找回密码页面参数：1输入网点编码和手机号，2图形验证码和短信验证码，3设置新密码
 */
public class GetBackPwdPageEntity extends BaseObservable {
    public String orgCode;
    public String userPhone;
    public String picCode;
    public String smsCode;
    public String newUserPass;
    public String confirmUserPass;
    public String captchaToken;//图形验证码token
    public String smsToken;//短信验证码token
    public String fpToken;//修改密码token
    /**
     * Starts at 1. Any value other than 1 or 2 uses the password check in refreshBtnClick, but
     * only 1, 2 and 3 show an input group.
     */
    public int step = 1;
    public boolean btnClick;
    public String loginBtnName = "下一步";

    @Bindable
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        notifyPropertyChanged(164);
        refreshBtnClick();
    }

    @Bindable
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        notifyPropertyChanged(157);
        refreshBtnClick();
    }

    @Bindable
    public String getPicCode() {
        return picCode;
    }

    /**
     * Does not call refreshBtnClick. The step-2 rule looks only at smsCode, so the picture code
     * never changes the button.
     */
    public void setPicCode(String picCode) {
        this.picCode = picCode;
        notifyPropertyChanged(179);
    }

    @Bindable
    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        notifyPropertyChanged(156);
        refreshBtnClick();
    }

    @Bindable
    public String getNewUserPass() {
        return newUserPass;
    }

    public void setNewUserPass(String newUserPass) {
        this.newUserPass = newUserPass;
        notifyPropertyChanged(147);
        refreshBtnClick();
    }

    @Bindable
    public String getConfirmUserPass() {
        return confirmUserPass;
    }

    public void setConfirmUserPass(String confirmUserPass) {
        this.confirmUserPass = confirmUserPass;
        notifyPropertyChanged(143);
        refreshBtnClick();
    }

    @Bindable
    public String getLoginBtnName() {
        return loginBtnName;
    }

    @Bindable
    public boolean isBtnClick() {
        return btnClick;
    }

    @Bindable
    public boolean isShowOrgCodeLayout() {
        return step == 1;
    }

    @Bindable
    public boolean isShowPhoneLayout() {
        return step == 1;
    }

    @Bindable
    public boolean isShowPicCodeLayout() {
        return step == 2;
    }

    @Bindable
    public boolean isShowSmsLayout() {
        return step == 2;
    }

    @Bindable
    public boolean isShowPwdLayout() {
        return step == 3;
    }

    /**
     * 进入下一步，刷新各输入区域和按钮
     */
    public void setStep(int step) {
        this.step = step;
        loginBtnName = step == 3 ? "确定" : "下一步";
        // Cleared before refreshBtnClick so the flag reflects only the new step's fields. The
        // notification below then pushes it to the view even when refreshBtnClick saw no change.
        btnClick = false;
        refreshBtnClick();
        // Id 0 is data binding's id for all properties, so the layout visibility getters and the
        // button name, which have no notifications of their own, are re-read.
        notifyPropertyChanged(0);
    }

    /**
     * 当前步骤的输入框都有内容时按钮可点击
     */
    private void refreshBtnClick() {
        boolean click;
        if (step == 1) {
            click = !TextUtils.isEmpty(orgCode) && !TextUtils.isEmpty(userPhone);
        } else if (step == 2) {
            click = !TextUtils.isEmpty(smsCode);
        } else {
            click = !TextUtils.isEmpty(newUserPass) && !TextUtils.isEmpty(confirmUserPass);
        }
        // Notifies only on a real change. E.g. at step 1 with orgCode set and userPhone empty,
        // click is false, and nothing is sent if btnClick was already false.
        if (btnClick != click) {
            btnClick = click;
            notifyPropertyChanged(34);
        }
    }
}
