/*
 * Extends the search entity with bindable page state. Each setter stores its value and then calls
 * notifyPropertyChanged with the BR id derived from the matching @Bindable getter, so bound views
 * refresh. The four filter fields have no setters, and all fields are public, so writing a field
 * directly changes it without notifying bound views.
 */
package com.talnelin.common.entity.pageentity;

import androidx.databinding.Bindable;

import com.talnelin.common.BR;

/**
 * 列表页面的公共字段：在查询输入框之外，还有时间段、筛选条件、车签号、异常提示与全选状态
 */
public class BasePageEntity extends BaseSearchPageEntity {
    /*** 查询开始时间 yyyy-MM-dd HH:mm:ss */
    public String startTime;
    /*** 查询截止时间 yyyy-MM-dd HH:mm:ss */
    public String endTime;
    /*** 车签号 */
    public String carSignNum;
    /*** 筛选条件：快递公司编码、运单分类、通知状态、驿站编码 */
    public String expressCode;
    /**
     * These are boxed Integers, so unlike an int they can hold null.
     */
    public Integer waybillType;
    public Integer smsStatus;
    public String poststationCode;
    /*** 是否显示异常提示及提示内容 */
    public boolean errorNoteFlag;
    public String errorNumNote;
    /*** 是否全选 */
    public boolean selectAllFlag;
    /*** 当前tab的名称 */
    public String mCurrentTabName;

    public BasePageEntity() {
        // 未输入时查询内容为空串
        searchContent = "";
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        // The BR id must be the one data binding derives from getStartTime; a different id would
        // refresh another property instead.
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public String getCarSignNum() {
        return carSignNum;
    }

    public void setCarSignNum(String carSignNum) {
        this.carSignNum = carSignNum;
        notifyPropertyChanged(BR.carSignNum);
    }

    @Bindable
    public boolean isErrorNoteFlag() {
        return errorNoteFlag;
    }

    public void setErrorNoteFlag(boolean errorNoteFlag) {
        this.errorNoteFlag = errorNoteFlag;
        notifyPropertyChanged(BR.errorNoteFlag);
    }

    @Bindable
    public String getErrorNumNote() {
        return errorNumNote;
    }

    public void setErrorNumNote(String errorNumNote) {
        this.errorNumNote = errorNumNote;
        notifyPropertyChanged(BR.errorNumNote);
    }

    @Bindable
    public boolean isSelectAllFlag() {
        return selectAllFlag;
    }

    public void setSelectAllFlag(boolean selectAllFlag) {
        this.selectAllFlag = selectAllFlag;
        notifyPropertyChanged(BR.selectAllFlag);
    }

    /**
     * Data binding derives the property name from the getter, so getmCurrentTabName yields
     * mCurrentTabName and the setter must notify BR.mCurrentTabName.
     */
    @Bindable
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
        notifyPropertyChanged(BR.mCurrentTabName);
    }
}
