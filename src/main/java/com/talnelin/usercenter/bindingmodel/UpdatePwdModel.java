/*
 * Holds the old, new and confirm password fields of a password-change form and keeps the
 * CommonTitleModel button state in step with them. When a value changes, its setter notifies the
 * field's BR id. It then disables the button if the new value is empty, or calls
 * judgeIsAllEtHasConent to enable it once all three fields are filled.
 */
package com.talnelin.usercenter.bindingmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.BR;

public class UpdatePwdModel extends BaseCustomViewModel {
    public String shareToken;
    public String userCode;
    public String oldUserPass;

    /**
     * Set only by the one-argument constructor; each setter calls it, so the setters need an
     * instance built that way.
     */
    private CommonTitleModel uModel;

    public UpdatePwdModel(CommonTitleModel uModel) {
        this.uModel = uModel;
    }

    public UpdatePwdModel() {

    }


    @Bindable
    public String getConfirmUserPass() {
        return confirmUserPass;
    }

    @Bindable
    public String getNewUserPass() {
        return newUserPass;
    }

    @Bindable
    public String getOldUserPass() {
        return oldUserPass;
    }

    public String confirmUserPass;
    public String newUserPass;

    public void setConfirmUserPass(String newUserName) {
        // An equal value returns early without touching the button; a null argument would throw
        // from equals.
        if (!newUserName.equals(confirmUserPass)) {
            this.confirmUserPass = newUserName;
            notifyPropertyChanged(BR.confirmUserPass);
            if (TextUtils.isEmpty(newUserName)) {
                uModel.setBtnClick(false);
            } else {
                judgeIsAllEtHasConent();
            }
        }
    }

    public void setNewUserPass(String newUserName) {
        if (!newUserName.equals(newUserPass)) {
            this.newUserPass = newUserName;
            notifyPropertyChanged(BR.newUserPass);
            if (TextUtils.isEmpty(newUserName)) {
                uModel.setBtnClick(false);
            } else {
                judgeIsAllEtHasConent();
            }
        }
    }

    public void setOldUserPass(String newUserName) {
        if (!newUserName.equals(oldUserPass)) {
            this.oldUserPass = newUserName;
            notifyPropertyChanged(BR.oldUserPass);
            if (TextUtils.isEmpty(newUserName)) {
                uModel.setBtnClick(false);
            } else {
                judgeIsAllEtHasConent();
            }
        }
    }

    /**
     * Example: old "a", new "b" and confirm empty keep the button off; typing "b" into confirm
     * makes all three non-empty and sets it true. Only emptiness is checked here.
     */
    private void judgeIsAllEtHasConent() {
        if (!TextUtils.isEmpty(confirmUserPass) && !TextUtils.isEmpty(newUserPass)
                && !TextUtils.isEmpty(oldUserPass)) {
            uModel.setBtnClick(true);
        }
    }
}
