/*
 * Observable login form: org code, phone and password with change-guarded setters, plus flags for
 * remember-password, the login button and the failure note. Each text setter returns early when
 * the value is unchanged; otherwise it notifies its binding id and calls setClickableValue. That
 * method recounts the filled inputs and enables the button only when all three are non-empty.
 * titleName, continueLoginNote and initialPwdFlag have no setters and are written as plain fields.
 */
package com.talnelin.commondelivery.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * @Dec 登录页面参数：网点编码、手机号、密码及页面状态
 */
public class User extends BaseObservable {
    public String orgCode;
    public String userPhone;
    public String userPass;
    public String titleName;//提示信息
    public String continueLoginNote;//验证失败的快递品牌
    public boolean initialPwdFlag;//是否为初始密码
    public boolean selectRemPwd;//是否记住密码
    public boolean isClickable;//登录按钮是否可点击
    public boolean isShowLoginNoteLayout;//是否展示提示信息
    public boolean isHasFailureExpress;//是否有验证失败的快递
    /**
     * Count of non-empty inputs, from 0 to 3. Only setValue writes it, and no notification is sent
     * for it.
     */
    public int etHasValueNum = 0;//有内容的输入框数量

    @Bindable
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        // TextUtils.equals treats two nulls as equal, so setting null again or the same text sends
        // no notification and leaves the counters alone.
        if (!TextUtils.equals(this.orgCode, orgCode)) {
            this.orgCode = orgCode;
            notifyPropertyChanged(164);
            setClickableValue(1, orgCode);
        }
    }

    @Bindable
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        if (!TextUtils.equals(this.userPhone, userPhone)) {
            this.userPhone = userPhone;
            notifyPropertyChanged(157);
            setClickableValue(2, userPhone);
        }
    }

    @Bindable
    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        if (!TextUtils.equals(this.userPass, userPass)) {
            this.userPass = userPass;
            notifyPropertyChanged(176);
            setClickableValue(3, userPass);
        }
    }

    @Bindable
    public boolean isClickable() {
        return isClickable;
    }

    /**
     * 控制登录按钮的可点击状态
     */
    public void setClickable(boolean clickable) {
        // Guarded like the text setters. E.g. typing another password character while all three
        // fields are filled computes true again and sends nothing.
        if (isClickable != clickable) {
            isClickable = clickable;
            notifyPropertyChanged(158);
        }
    }

    /**
     * 根据输入框内容控制登录按钮是否可点击：三个输入框都有内容时可点击
     *
     * @param type           输入框类型，1网点编码，2手机号，3密码
     * @param etHasValueFlag 输入框内容
     */
    public void setClickableValue(int type, String etHasValueFlag) {
        setValue(!TextUtils.isEmpty(etHasValueFlag), type);
        // The button is computed from the fields themselves, not from etHasValueNum. An empty
        // string counts as no content, just like null.
        setClickable(!TextUtils.isEmpty(orgCode) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userPass));
    }

    /**
     * 记录输入框是否有内容，并更新有内容的输入框数量
     */
    public void setValue(boolean hasValue, int type) {
        // Recounts all three fields from scratch, so the total stays within 0 to 3 whatever order
        // the inputs change in. E.g. org code and phone set with the password empty gives 2.
        int count = 0;
        for (String value : new String[]{orgCode, userPhone, userPass}) {
            count += TextUtils.isEmpty(value) ? 0 : 1;
        }
        etHasValueNum = count;
    }

    @Bindable
    public boolean isSelectRemPwd() {
        return selectRemPwd;
    }

    public void setSelectRemPwd(boolean selectRemPwd) {
        if (this.selectRemPwd != selectRemPwd) {
            this.selectRemPwd = selectRemPwd;
            notifyPropertyChanged(155);
        }
    }

    @Bindable
    public boolean isShowLoginNoteLayout() {
        return isShowLoginNoteLayout;
    }

    public void setShowLoginNoteLayout(boolean showLoginNoteLayout) {
        if (isShowLoginNoteLayout != showLoginNoteLayout) {
            isShowLoginNoteLayout = showLoginNoteLayout;
            notifyPropertyChanged(167);
        }
    }

    @Bindable
    public boolean isHasFailureExpress() {
        return isHasFailureExpress;
    }

    public void setHasFailureExpress(boolean hasFailureExpress) {
        if (isHasFailureExpress != hasFailureExpress) {
            isHasFailureExpress = hasFailureExpress;
            notifyPropertyChanged(160);
        }
    }
}
