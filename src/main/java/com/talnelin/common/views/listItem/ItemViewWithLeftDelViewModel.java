/*
 * Holds one ItemViewWithLeftDel row as public fields: delivery, recipient, COD and booking data,
 * plus the logo drawable inherited from PicViewModel. The seven-argument constructor fills the
 * fields a new scan needs and derives the logo from the company code; callers assign every other
 * field directly. Only the sub-item check state is observable, through the bindable isSubCheck and
 * its setter.
 */
package com.talnelin.common.views.listItem;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.BR;
import com.talnelin.common.views.databinding.PicViewModel;

public class ItemViewWithLeftDelViewModel extends PicViewModel {
    public String expressName;  //快递公司名称
    public String scanCode;     //扫描单号
    public String receiveName;  //收件人姓名
    public String receivePhone; //收件人手机号
    public String codInfo;  //cod金额
    public String dateTime; //扫描时间
    public String msgStatus;//发送状态
    public String codCharge; //cod手续费
    public int codStatus;   //cod状态
    public int orderStatus; //预约单状态
    public String orderErrorType;   //预约失败异常
    public String orderMessage; //预约备注
    public String channelOrderType; //渠道分配订单类型
    public String expressCmpCode;   //快递公司编号
    public String errorMessage; //预约失败异常信息
    public Long id;         //记录id
    public String receiveAddress;   //收件人地址
    public String nextStation;  //下一站
    public boolean subCheck;   //子项是否选中

    public ItemViewWithLeftDelViewModel() {
    }

    /**
     * @param expressName   快递公司名称
     * @param expressCmpCode    快递公司编号
     * @param scanCode  扫描单号
     * @param receiveName   收件人姓名
     * @param receivePhone  收件人手机号
     * @param msgStatus 发送状态
     */
    public ItemViewWithLeftDelViewModel(String expressName, String expressCmpCode, String scanCode, String receiveName, String receivePhone, String msgStatus,
                                        String channelOrderType) {
        this.expressName = expressName;
        // The logo is looked up by company code, not by name, so a row with a name but a null code
        // gets whatever ExpressUtils returns for null.
        this.drawable = ExpressUtils.getExpressLogo(expressCmpCode);
        this.expressCmpCode = expressCmpCode;
        this.scanCode = scanCode;
        // Empty names and phones are not stored and the field stays null. For example, receiveName
        // "" ends up as null rather than an empty string.
        if (!TextUtils.isEmpty(receiveName)) {
            this.receiveName = receiveName;
        }
        if (!TextUtils.isEmpty(receivePhone)) {
            this.receivePhone = receivePhone;
        }
        this.msgStatus = msgStatus;
        this.channelOrderType = channelOrderType;
    }

    @Bindable
    public boolean isSubCheck() {
        return subCheck;
    }

    public void setSubCheck(boolean subCheck) {
        // Notifies BR.subCheck only on a real change, so setting true twice gives one update.
        // Writing the public field directly skips the notification.
        if (this.subCheck != subCheck) {
            this.subCheck = subCheck;
            notifyPropertyChanged(BR.subCheck);
        }
    }
}
