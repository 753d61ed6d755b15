/*
 * Holds the state of a notice-template page: a template name, a separate display copy of that
 * name, the template text and a scroll flag, each observable through setters that notify only on
 * change. The constructor builds the default text from an app-name tag and placeholder keywords
 * for express brand, waybill number and address. These keywords stay available as public fields
 * beside the text.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.BaseApplication;
import com.talnelin.scan.R;
import com.talnelin.scan.BR;

public class DispatchNoticePageEntity extends BaseObservable {
    public String waybillKeyword = "<快递单号>";
    public String addressKeyword = "<地址>";
    public String expressKeyword = "<快递品牌>";
    public String replaceKeyword = "";//准备要替换上去的
    /**
     * Wraps the app name resource in 【】 and reads it from the application context while the object
     * is being built, so BaseApplication must already have a context then.
     */
    public String tag = "【"+ BaseApplication.getAppContext().getResources().getString(R.string.global_app_name) + "】";
    private String templateNote;

    private String templateName = "标准模板";
    /**
     * Starts as the same string as templateName, "标准模板", and afterwards the two change
     * independently.
     */
    private String templateNameStr = templateName;
    public boolean isScrollFlag;

    public DispatchNoticePageEntity(){
        // With tag T the default reads T您的<快递品牌>快递<快递单号>已到达<地址>，请速来取件，联系电话<电话号码>，谢谢。; the phone
        // placeholder is written inline and has no keyword field.
        templateNote = tag + "您的"+expressKeyword+"快递"+waybillKeyword+"已到达"+addressKeyword+"，请速来取件，联系电话<电话号码>，谢谢。";
    }

    @Bindable
    public String getTemplateName() {
        return templateName;
    }
    @Bindable
    public String getTemplateNameStr() {
        return templateNameStr;
    }
    @Bindable
    public String getTemplateNote() {
        return templateNote;
    }
    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    public void setScrollFlag(boolean scrollFlag) {
        if(isScrollFlag!=scrollFlag){
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }

    }
    public void setTemplateName(String templateName) {
        if(!templateName.equals(this.templateName)){
            this.templateName = templateName;
            notifyPropertyChanged(BR.templateName);
        }


    }
    public void setTemplateNameStr(String templateNameStr) {
        if(!templateNameStr.equals(this.templateNameStr)){
            this.templateNameStr = templateNameStr;
            notifyPropertyChanged(BR.templateNameStr);
        }

    }
    public void setTemplateNote(String templateNote) {
        if(!templateNote.equals(this.templateNote)){
            this.templateNote = templateNote;
            notifyPropertyChanged(BR.templateNote);
        }

    }
}
