/*
 * Holds the data-bound state of the SMS and captcha login form. The bound setters update their
 * field and call notifyPropertyChanged with that property's integer id only when the value really
 * changes. Typing a picture or SMS code also decides through setClickable whether the action
 * button can be pressed. setClickableValue and setValue add a second rule, where the button is
 * enabled only while both code boxes hold text.
 */
package com.talnelin.commondelivery.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SmsLoginModel extends BaseObservable {
    public String userPhone;
    public String userPass;
    public String smsCode;
    public String orgCode;
    public String serviceAgreement;
    public String privacyPolicy;
    public boolean selectRemPwd;
    public boolean isShowSmsLayout;
    public boolean isShowLoginNoteLayout;
    public boolean initialPwdFlag;
    public String doubleValitePhone;
    public boolean isHasFailureExpress = false;//用户是否有失效的快递
    public String loginShowPhone;

    /**
     * Starts non-null because setLoginBtnName calls equals on the current value.
     */
    public String loginBtnName ="下一步";
    /**
     * Number of code boxes that are counted as non-empty (edit type 1 for the picture code, 2 for
     * the SMS code), from 0 to 2; setValue keeps it in step with isPic and isSms.
     */
    public int etHasValueNum = 0;
    public boolean isBtnClickable = false;
    /**
     * isSms and isPic record whether each box is already counted, so setting the same box twice
     * never counts it twice.
     */
    private boolean isSms;
    private boolean isPic;

    public String ztoSmsCode;
    public String picCode;

    public String smsToken;
    public String captchaToken;

    public boolean isShowZtoNote = false;

    @Bindable
    public String getPicCode() {
        return picCode;
    }

    /**
     * The argument must not be null, since equals is called on it. Clickability here follows this
     * code alone: any non-empty picture code enables the button, whatever the SMS code holds.
     */
    public void setPicCode (String picCode){
        if(!picCode.equals(this.picCode)){
            this.picCode = picCode;
            setClickable(!TextUtils.isEmpty(picCode));
            notifyPropertyChanged(115);
        }
    }

    @Bindable
    public String getSmsCode() {
        return this.smsCode;
    }

    /**
     * Same rule as setPicCode: a non-null argument is required, and an empty SMS code disables the
     * button while a non-empty one enables it.
     */
    public void setSmsCode(String smsCode){

        if(!smsCode.equals(this.smsCode)){
            this.smsCode = smsCode;
            notifyPropertyChanged(100);
            setClickable(!TextUtils.isEmpty(smsCode));
        }
    }

    @Bindable
    public boolean isBtnClickable() {
        return isBtnClickable;
    }

    /**
     * The binding is notified only on a real change, so repeated calls with the same value make no
     * update.
     */
    public void setClickable(boolean btnClickable) {
        if(isBtnClickable != btnClickable){
            isBtnClickable = btnClickable;
            notifyPropertyChanged(116);
        }
    }

    /**
     * Two-box rule. An empty box disables the button and uncounts itself. A filled box counts
     * itself and enables the button once the count reaches 2. Example: picture filled (count 1),
     * SMS filled (count 2, enabled), SMS cleared (count 1, disabled).
     */
    private void setClickableValue(int editType, String content) {
        if (TextUtils.isEmpty(content)) {/*编辑框内容为空*/

            if (isBtnClickable){
                setClickable(false);
            }

            setValue(false,editType);

        } else {
            setValue(true,editType);
            /*两个编辑框都有值时按钮可点击*/
            if(2==etHasValueNum){
                if(!isBtnClickable){
                    setClickable(true);
                }
            }
        }
    }

    /*当前编辑框是否有值*/
    private void setValue(boolean hasValue, int editType) {
        // Edit types other than 1 and 2 leave the count and both flags unchanged.
        if (hasValue) {/*当前编辑框有值*/
            if (1 == editType && !isPic) {/*当前为图片验证码编辑框，且此前无值*/
                etHasValueNum++;
                isPic = true;
            }
            if (2 == editType && !isSms) {/*当前为短信验证码编辑框且此前无值*/
                etHasValueNum++;
                isSms = true;
            }
        } else {/*当前编辑框无值*/
            if (1 == editType && isPic) {/*当前为图片验证码编辑框且此前有值*/
                isPic = false;
                etHasValueNum--;
            }
            if (2 == editType && isSms) {/*当前为短信验证码编辑框且此前有值*/
                isSms = false;
                etHasValueNum--;
            }
        }
    }

    public String getCaptchaToken() {
        return this.captchaToken;
    }

    /**
     * Stores its argument as the captcha token, with no change notification.
     */
    public void setCaptchaToken(String img) {
        this.captchaToken = img;
    }

    @Bindable
    public boolean isShowSmsLayout() {
        return isShowSmsLayout;
    }

    public void setShowSmsLayout(boolean showSmsLayout) {
        if (isShowSmsLayout != showSmsLayout) {
            isShowSmsLayout = showSmsLayout;
            notifyPropertyChanged(118);
        }
    }

    @Bindable
    public boolean isShowLoginNoteLayout() {
        return isShowLoginNoteLayout;
    }

    @Bindable
    public boolean isShowZtoNote() {
        return isShowZtoNote;
    }

    public void setShowZtoNote(boolean showZtoNote) {
        if (isShowZtoNote != showZtoNote) {
            isShowZtoNote = showZtoNote;
            notifyPropertyChanged(98);
        }
    }

    public void setShowLoginNoteLayout(boolean showLoginNoteLayout) {
        if(isShowLoginNoteLayout != showLoginNoteLayout){
            isShowLoginNoteLayout = showLoginNoteLayout;
            notifyPropertyChanged(108);
        }
    }

    @Bindable
    public String getLoginBtnName() {
        return loginBtnName;
    }

    public void setLoginBtnName(String loginBtnName) {
        // equals is called on the current label, so loginBtnName must not be set to null directly.
        if(!this.loginBtnName.equals(loginBtnName)){
            this.loginBtnName = loginBtnName;
            notifyPropertyChanged(109);
        }
    }

    @Bindable
    public boolean isHasFailureExpress() {
        return isHasFailureExpress;
    }

    public void setHasFailureExpress(boolean hasFailureExpress) {
        if(hasFailureExpress != isHasFailureExpress){
            isHasFailureExpress = hasFailureExpress;
            notifyPropertyChanged(103);
        }
    }
}
