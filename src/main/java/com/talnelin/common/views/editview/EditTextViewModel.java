/*
 * Holds the title, content, extra text and edit flag for one editable titled row. Content and
 * isContentChanged are bindable, and their setters notify only when the value actually differs.
 * Any real content change also sets isContentChanged, which stays true until
 * setContentChanged(false) resets it.
 */
package com.talnelin.common.views.editview;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

public class EditTextViewModel extends BaseCustomViewModel {
    /**
     * 标题，内容提示信息，其他界面显示的参数（单号用）
     */
    public String mTitle, content, mOtherContent;
    //内容是否可编辑
    public boolean isCanEditConent = true;

    /**
     * Every text stays null and editing stays on.
     */
    public EditTextViewModel() {

    }

    /**
     * Editing stays on with this constructor.
     */
    public EditTextViewModel(String mTitle, String content, String mOtherContent) {
        this.mTitle = mTitle;
        this.content = content;
        this.mOtherContent = mOtherContent;
    }

    public EditTextViewModel(String mTitle, String content, String mOtherContent, boolean isCanEditConent) {
        this.mTitle = mTitle;
        this.content = content;
        this.mOtherContent = mOtherContent;
        this.isCanEditConent = isCanEditConent;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    @Bindable
    public boolean isContentChanged() {
        return isContentChanged;
    }

    /**
     * setContent sets this without notifying BR.contentChanged; only setContentChanged notifies
     * that key.
     */
    public boolean isContentChanged = false;


    public void setContent(String content) {
        // The comparison is case-sensitive, so "abc" to "ABC" is stored and notified. The
        // argument must be non-null or equals throws.
        if(!content.equals(this.content)){
            this.isContentChanged = true;
            this.content = content;
            notifyPropertyChanged(BR.content);
        }
    }

    public void setContentChanged(boolean contentChanged) {
        // Repeated calls with the same value are ignored, so calling false twice notifies once.
        if (contentChanged != this.isContentChanged) {
            this.isContentChanged = contentChanged;
            notifyPropertyChanged(BR.contentChanged);
        }
    }
}
