/*
 * Page state for opening a cabinet, holding the cabinet item shown on the page, button flags, and
 * the result of the open request. Only the result note and the success flag have bindable getters
 * and notifying setters; the other fields are plain public values that a bound view reads once and
 * does not follow.
 */
package com.talnelin.common.entity.pageentity;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;

/**
 * description:开箱页面实体类
 */

public class OpenCabinetPageEntity extends BaseCustomViewModel {
    /***
     * 柜箱面初始化数据
     * */
    public FastDeliveryItemViewModel cabinetInfor;
    /***
     * 是否是取消按钮
     * */
    public boolean isShowCancleBtnFlag;
    /***
     * 是否显示开箱底部按钮
     * */
    public boolean isShowBottonBtnFlag;
    /***
     * 开箱是否成功标记
     * */
    public boolean isOpenCabinetSuccessFlag;
    /***
     * 开柜返回结果
     * */
    public String openCabinetNote;

    public OpenCabinetPageEntity() {

    }

    @Bindable
    public String getOpenCabinetNote() {
        return openCabinetNote;
    }

    @Bindable
    public boolean isOpenCabinetSuccessFlag() {
        return isOpenCabinetSuccessFlag;
    }

    /**
     * openCabinetNote starts null, so the first non-null result always notifies; passing null
     * throws NullPointerException because equals is called on the argument.
     */
    public void setOpenCabinetNote(String openCabinetNote) {
        if (!openCabinetNote.equals(this.openCabinetNote)) {
            this.openCabinetNote = openCabinetNote;

            notifyPropertyChanged(BR.openCabinetNote);
        }
    }

    /**
     * Notifies only on a real change, so reporting the same success state twice refreshes the view
     * once.
     */
    public void setOpenCabinetSuccessFlag(boolean openCabinetSuccessFlag) {
        if (this.isOpenCabinetSuccessFlag != openCabinetSuccessFlag) {
            this.isOpenCabinetSuccessFlag = openCabinetSuccessFlag;

            notifyPropertyChanged(BR.openCabinetSuccessFlag);
        }
    }
}
