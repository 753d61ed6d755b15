/*
 * Extends PicViewModel with bindable link, gender and user-name text, each setter notifying its BR
 * id only when the value changes. It also carries a manager flag fixed when the object is created.
 */
package com.talnelin.usercenter.bindingmodel;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.views.databinding.PicViewModel;
import com.talnelin.common.BR;

public class UserInforPageModel extends PicViewModel {
    /**
     * True when the role stored under "ROLE_TYPE" contains "_MANAGER", as in "AREA_MANAGER";
     * computed once per instance.
     */
    public boolean isManager = SPUtils.getStringValue("ROLE_TYPE").contains("_MANAGER");

    public String link;
    public String mUserName;
    public String mGender;

    @Bindable
    public String getLink() {
        return link;
    }


    @Bindable
    public String getmGender() {
        return mGender;
    }

    @Bindable
    public String getmUserName() {
        return mUserName;
    }


    public void setLink(String link) {
        // Calls equals on the argument, so it must be non-null.
        if (!link.equals(this.link)) {
            this.link = link;
            notifyPropertyChanged(BR.link);
        }
    }


    public void setmGender(String gender) {
        if (!gender.equals(mGender)) {
            this.mGender = gender;
            notifyPropertyChanged(BR.mGender);
        }
    }

    public void setmUserName(String userName) {
        if (!userName.equals(mUserName)) {
            this.mUserName = userName;
            notifyPropertyChanged(BR.mUserName);
        }
    }
}
