/*
 * Carries the display fields of one delivery record, plus its sub-item list and two UI flags. Only
 * showSubListFlag is observable, because its setter notifies bound views when the value changes.
 * Every other field is read when the model is bound, so changes to them appear only after binding
 * again.
 */
package com.talnelin.common.views.listItem;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

import java.util.ArrayList;

public class DeliveryRecordItemViewModel extends BaseCustomViewModel {

    public String id;
    //柜口编号
    public String cellCode;
    //订单号
    public String orderId;

    public int orderStatus;

    public String deviceGroupSn;

    public int cellType;
    //柜口类型
    public String cellTypeStr;

    public String expressCode;
    //入柜时间
    public String putcabinetTime;
    //取消时间
    public String cancelTime;

    public String receivePhone;
    //集包订单号
    public String boxOrderId;

    public String expressName;

    public String countSize;

    public String cabinetAddress = "示例园区一期内A1右侧智能快递柜（示例市示例区）【DEMO0000001】";

    public String dateTime;

    public String recipient;

    public String outAddress;

    /**
     * DeliveryRecordItemView reads this to fill its nested list; null or empty leaves that list
     * with no adapter.
     */
    public ArrayList<DeliveryRecordSubItemViewModel> mSubList;

    public boolean isShowSubListFlag;

    public boolean isShowDeliveryBtnFlag;

    @Bindable
    public boolean isShowSubListFlag() {
        return isShowSubListFlag;
    }

    public void setShowSubListFlag(boolean showSubListFlag) {
        if (isShowSubListFlag != showSubListFlag) {
            isShowSubListFlag = showSubListFlag;
            notifyPropertyChanged(BR.showSubListFlag);
        }
    }
}
