/*
 * Holds what one waybill row in a list shows: the waybill number, the courier company, the
 * recipient, the validation result, and flag fields for marks such as cash on delivery, freight
 * collect, fresh goods, precise call and address change. A row is built in one of two ways: from a
 * locally saved ScanResultModel, which copies most fields, or from eight values taken from a
 * server record. Both constructors set the inherited drawable to the company logo, or to a generic
 * logo when the company code is empty. Only subCheck notifies the binding when it changes; every
 * other field is a plain public field. isShowStatus combines the flag fields to decide whether the
 * marks row appears.
 */
package com.talnelin.common.views.listItem;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.views.databinding.PicViewModel;
import com.talnelin.mode.ScanResultModel;

/**
 * 运单列表项数据：运单号、快递公司、收件人、校验结果及各类运单标记（代收、到付、生鲜、精准电联、改址、拦截等）
 */
public class AddressItemViewViewModel extends PicViewModel {
    /*** 数据库或服务端的记录id */
    public Long id;
    /*** 运单号 */
    public String scanCode;
    /*** 扫描时间 */
    public String dateTime;
    public String scanTime;
    public String waitDeliveDate;
    /*** 快递公司名称与编码 */
    public String expressName;
    public String expressCmpCode;
    /*** 车签号 */
    public String carSignCode;
    /*** 下一站 */
    public String nextStation;
    public String nextOrgCode;
    public String lineNo;
    public String lineFrequencyNo;
    /*** 收件人 */
    public String receiveName;
    public String receivePhone;
    public String receiveAddress;
    /*** 校验结果编码与信息 */
    public int orderStatus;
    public int orderCode;
    public String orderMessage;
    public String orderErrorType;
    public String errorMessage;
    /*** 代收货款 */
    public int codStatus;
    public String codCharge;
    public String codInfo;
    /*** 到付 */
    public int prePayStatus;
    public String prePayMsg;
    /*** 生鲜 */
    public int freshStatus;
    public String freshMsg;
    /*** 精准电联 */
    public int vipStatus;
    /*** 提示 */
    public int tipStatus;
    public String tipMsg;
    /*** 改址 */
    public int changeAddrStatus;
    public String changeAddrMsg;
    /*** 圆准达 */
    public int yzdStatus;
    public String yzdMsg;
    /*** 短信发送状态、取件码及其发送状态、推送状态 */
    public String msgStatus;
    public String stationPickCode;
    public String pickCodeStatus;
    public String pushStatus;
    /*** 驿站（或快递员）编码与名称 */
    public String courierCode;
    public String courierName;
    public String stationEmpCode;
    public String stationEmpName;
    public String deliveryEmpCode;
    public String deliveryEmpName;
    public String endCodeBrand;
    public String threeCode;
    public String logisticsCode;
    public String opType;
    /*** 隐私面单三段码 */
    public String partThreeCode;
    public boolean showThreeCode;
    /*** 渠道订单类型 */
    public String channelOrderType;
    /*** 签收图片地址 */
    public String fileUrl;
    /*** 无车承运订单号 */
    public String orderId;
    /*** 右侧图标（驿站直送） */
    public int drawable_2;
    /*** 显示控制 */
    public boolean isShowTelFlag = true;
    public boolean showDeliveryAgain;
    public boolean isShowNoCarTrackFlag;
    public boolean isOtherLineToShowOrerMsg;
    public boolean isShowIntercept;
    public boolean isStationInFlag;
    public boolean isShowEditPhoneLayout;
    public boolean isShowEditPhoneImg;
    public boolean isShowStationDirectFlag;
    public boolean isNeedVerfyPhoneLegtyFlag;
    /**
     * Starts true. setShowChb changes it without calling notifyPropertyChanged, unlike
     * setSubCheck.
     */
    private boolean isShowChb = true;
    /*** 是否勾选 */
    public boolean subCheck;

    /**
     * Leaves every field at its Java default, except isShowTelFlag and isShowChb, which start
     * true.
     */
    public AddressItemViewViewModel() {
    }

    /**
     * 由本地保存的扫描记录生成；没有快递公司编码时显示通用图标和“运单号：”
     */
    public AddressItemViewViewModel(ScanResultModel model) {
        id = model.getId();
        expressCmpCode = model.getExpressCmpCode();
        // A null or empty company code gets the generic logo, and the label "运单号：" takes the place
        // of the company name.
        if (TextUtils.isEmpty(expressCmpCode)) {
            drawable = R.mipmap.img_logo;
            expressName = "运单号：";
        } else {
            expressName = model.getExpressName();
            drawable = ExpressUtils.getExpressLogo(expressCmpCode);
        }
        scanCode = model.getExpressScanNo();
        dateTime = model.getDate();
        carSignCode = model.getCarSignCode();
        nextOrgCode = model.getNextOrgCode();
        lineNo = model.getLineNo();
        lineFrequencyNo = model.getLineFrequencyNo();
        // orderStatus and orderCode both take the record's order code, so they hold the same value
        // after this constructor.
        orderStatus = model.getOrderCode();
        orderCode = model.getOrderCode();
        // When the code equals WaybillNoValidateEnum.UN_VALIDATE's code, the stored message is
        // replaced by "未校验". Any other code keeps the model's own message.
        orderMessage = model.getOrderCode() == WaybillNoValidateEnum.UN_VALIDATE.getValidateCode() ? "未校验" : model.getOrderMessage();
        codStatus = model.getCodStatus();
        codCharge = model.getCodCharge();
        codInfo = model.getCodInfo();
        receiveAddress = model.getReceiveAddress();
        receiveName = model.getReceiveName();
        receivePhone = model.getReceivePhone();
        changeAddrStatus = model.getChangeAddrStatus();
        changeAddrMsg = model.getChangeAddrMsg();
        vipStatus = model.getVipStatus();
        tipStatus = model.getTipStatus();
        tipMsg = model.getTipMsg();
        freshStatus = model.getFreshStatus();
        freshMsg = model.getFreshMsg();
        fileUrl = model.getFileUrl();
        prePayStatus = model.getPrePayStatus();
        prePayMsg = model.getPrePayMsg();
        msgStatus = model.getSmsStatus();
        // The station name and code are stored in the courier fields. This row does not set
        // courierName or courierCode anywhere else.
        courierName = model.getStationName();
        courierCode = model.getStationCode();
        stationPickCode = model.getPickUpCode();
        stationEmpCode = model.getStationEmpCode();
        stationEmpName = model.getStationEmpName();
        logisticsCode = model.getLogisticsCode();
        isNeedVerfyPhoneLegtyFlag = model.getIsNeedVerfyPhoneLegtyFlag();
        threeCode = model.getThreeCode();
        // endCodeBrand holds the station's brand code.
        endCodeBrand = model.getStationBrandCode();
        deliveryEmpCode = model.getDeliveryEmpCode();
        deliveryEmpName = model.getDeliveryEmpName();
        yzdStatus = model.getYzdStatus();
        yzdMsg = model.getYzdMsg();
        opType = model.getOpType();
    }

    /**
     * 由服务端的入库/出库记录生成
     */
    public AddressItemViewViewModel(String expressName, String expressCmpCode, String dateTime, String scanCode,
                                    String nextStation, String receiveAddress, String receiveName, String receivePhone) {
        this.expressName = expressName;
        this.expressCmpCode = expressCmpCode;
        // Uses the same logo fallback as the other constructor, but the given expressName is kept
        // even when the code is empty.
        this.drawable = TextUtils.isEmpty(expressCmpCode) ? R.mipmap.img_logo : ExpressUtils.getExpressLogo(expressCmpCode);
        this.dateTime = dateTime;
        this.scanCode = scanCode;
        this.nextStation = nextStation;
        this.receiveAddress = receiveAddress;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
    }

    /**
     * Bindable, so the layout can observe the checkbox state through BR.subCheck.
     */
    @Bindable
    public boolean isSubCheck() {
        return subCheck;
    }

    public void setSubCheck(boolean subCheck) {
        this.subCheck = subCheck;
        // Tells the bound checkbox to redraw. A plain field write to subCheck would skip this.
        notifyPropertyChanged(BR.subCheck);
    }

    public boolean isShowChb() {
        return isShowChb;
    }

    public void setShowChb(boolean showChb) {
        isShowChb = showChb;
    }

    /**
     * 有任一运单标记（拦截、精准电联、生鲜、到付、圆准达、再投、代收）时显示标记行
     */
    public boolean isShowStatus() {
        // Each numeric flag counts as set only when it equals 1. For example, codStatus 1 with
        // every other flag 0 shows the row, while codStatus 2 alone does not. Neither constructor
        // sets isShowIntercept or showDeliveryAgain, so those two depend on whoever fills the row.
        return isShowIntercept || vipStatus == 1 || freshStatus == 1 || prePayStatus == 1 || yzdStatus == 1
                || showDeliveryAgain || codStatus == 1;
    }

    /**
     * Neither constructor sets drawable_2, so this returns 0 unless a caller assigns the
     * right-side icon.
     */
    public int getOtherDrawable() {
        return drawable_2;
    }
}
