/*
 * Bindable state for one checkbox row. The five-argument constructor leaves id null; the
 * six-argument one chains to it and then sets id, so both fill the shared fields the same way.
 */
package com.talnelin.common.views.checkbox;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

/**
 * 带勾选框的列表项：显示内容 mContent，及对应的下一站编码和快递公司类型
 */
public class CheckBoxViewViewModel extends BaseCustomViewModel {
    /**
     * Boxed Long, null when the row is built without an id.
     */
    public Long id;
    public String mContent;
    public String nextOrgCode;
    public String nextOrgName;
    public String expressCompanyType;
    public boolean subCheck;

    /**
     * 下一站选择项：内容为 快递公司+网点编码+网点名称
     */
    public CheckBoxViewViewModel(String content, String nextOrgCode, String nextOrgName, String expressCompanyType, boolean subCheck) {
        this.mContent = content;
        this.nextOrgCode = nextOrgCode;
        this.nextOrgName = nextOrgName;
        this.expressCompanyType = expressCompanyType;
        this.subCheck = subCheck;
    }

    /**
     * 本地保存的线路项：内容为所选线路
     */
    public CheckBoxViewViewModel(Long id, String content, String nextOrgCode, String nextOrgName, String expressCompanyType, boolean subCheck) {
        this(content, nextOrgCode, nextOrgName, expressCompanyType, subCheck);
        this.id = id;
    }

    @Bindable
    public boolean isSubCheck() {
        return subCheck;
    }

    public void setSubCheck(boolean subCheck) {
        // Notifying only on a real change avoids rebinding for repeated equal values; writing the
        // public subCheck field directly skips notification.
        if (this.subCheck != subCheck) {
            this.subCheck = subCheck;
            notifyPropertyChanged(BR.subCheck);
        }
    }
}
