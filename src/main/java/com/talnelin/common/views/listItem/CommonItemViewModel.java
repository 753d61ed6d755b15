/*
 * Holds one two-column row: a left title, right-hand content, and a content colour with a flag for
 * whether to change it. Each setter writes its field and calls notifyPropertyChanged only when the
 * new value differs, so bound views refresh once per real change. The property ids used come from
 * the @Bindable getters, and isChangeContentColorFlag maps to changeContentColorFlag.
 */
package com.talnelin.common.views.listItem;

import androidx.databinding.Bindable;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;
import com.talnelin.common.R;

public class CommonItemViewModel extends BaseCustomViewModel {
    public String leftTitle;
    public String rightContent ;
    public boolean isChangeContentColorFlag = false;
    /**
     * Resolved each time a model is constructed, so BaseApplication's context must already be
     * available before any instance is created; it starts as the black colour resource.
     */
    public int contentColor = BaseApplication.getAppContext().getResources().getColor(R.color.black);

    public CommonItemViewModel() {
    }

    public CommonItemViewModel(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public CommonItemViewModel(String leftTitle, String rightContent) {
        this.leftTitle = leftTitle;
        this.rightContent = rightContent;
    }

    @Bindable
    public String getLeftTitle() {
        return leftTitle;
    }

    @Bindable
    public String getRightContent() {
        return rightContent;
    }

    @Bindable
    public int getContentColor() {
        return contentColor;
    }

    @Bindable
    public boolean isChangeContentColorFlag() {
        return isChangeContentColorFlag;
    }

    public void setChangeContentColorFlag(boolean changeContentColorFlag) {
        if (changeContentColorFlag != isChangeContentColorFlag) {
            isChangeContentColorFlag = changeContentColorFlag;
            notifyPropertyChanged(BR.changeContentColorFlag);
        }
    }

    public void setContentColor(int contentColor) {
        if (contentColor != this.contentColor) {
            this.contentColor = contentColor;
            notifyPropertyChanged(BR.contentColor);
        }
    }

    public void setLeftTitle(String leftTitle) {
        // The argument is the receiver of equals, so callers must pass a non-null title. A null
        // stored title simply counts as different.
        if (!leftTitle.equals(this.leftTitle)) {
            this.leftTitle = leftTitle;
            notifyPropertyChanged(BR.leftTitle);
        }
    }

    public void setRightContent(String rightContent) {
        if (!rightContent.equals(this.rightContent)) {
            this.rightContent = rightContent;
            notifyPropertyChanged(BR.rightContent);
        }
    }
}
