/*
 * Holds the state of the combined scan and OCR entry page as a data-binding observable: fields
 * shown in the layout have @Bindable getters, and each setter only calls notifyPropertyChanged
 * with the matching BR id when the new value differs from the stored one. Repeated writes of the
 * same value therefore do not redraw bound views. Several flags, such as the device scan flag
 * keyed by the stored job number, are read from SPUtils once when the object is built. Field
 * initializers run in declaration order, so jobNumber is loaded before the key that uses it.
 */
package com.uuzuche.lib_zxing.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.BR;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;

/**
 * 自定义 五合一扫描 输入 ocr .... 页面的实体类
 **/

public class CustomeScanOcrPageEntity extends BaseObservable {

    /**
     * 是否配置了快递站点  优先派还是先计算派
     */
    public boolean mIsconfigureExpressStationFlag = false;


    /**
     * 当前用户是否使用的是自带扫码枪
     */
    public boolean isFastDeliveryFlag;

    /**
     * 工号
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    /**
     * 是否调用的是自带扫码枪的快递接口
     */
    public boolean deviceScanFlag = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);

    /**
     * 派件页面左侧显示的 上一个运单
     */
    public String mLastScanWaybill;


    public boolean isExpressStationFlag = false;//判断是否是点击到达快递站点


    /**
     * 当前页面exptype 是入的时候值为true exptpye是出的时候值为false
     */
    public boolean isStationInFlag = false;//判断是否是送货出入库
    /**
     * This flag is separate from isStationInFlag, and nothing in this class keeps the two mutually
     * exclusive.
     */
    public boolean isStationOutFlag = false;//判断是否是送货出入库

    public boolean isArriveFlag;//判断是否是点击到达

    public boolean isDeliverOrArriDeliver;//判断是点击了到达派件 还是派件

    /**
     * 到达有签收逻辑
     */
    public boolean isArriveAndSignFlag;

    /**
     * 是否是按运单号快递
     */
    public boolean isNoCarScanWaybillFlag;

    /**
     * 无车签收运单 信息
     */
    public NoCarInfor noCarInfor;


    /**
     * 当前展开的是否是列表
     */
    private boolean isListExpandFlag;

    /**
     * 上传查件按钮的名字
     */
    private String uploadBtnName = "全部上传";
    /**
     * 是否显示或者上传全部按钮
     */
    private boolean showOrHideUploadBtn;
    /**
     * 是否显示 箱格信息
     */
    public boolean showLayerInputFlag;
    /**
     * 是否需要再第二行显示输入的条形码
     */
    private boolean needNextLineShowFlag;
    /**
     * 前一次扫描的条形码
     */
    private String currentWaybill;
 /**
     * 是否显示ocr 和 输入的电话号码等信息
      false 代表是选完派件人后 选择的12个模块
      true 代表 输入 ocr 电话号码和下一站的界面
     */
    public boolean isShowOcrPhoneFlag = true;

    /**
     * 当前 第一个集合中的条形码
     */
    private String currentExpress;
    /**
     * 当前 第二个集合中的 条形码
     */
    private String currentPhone;
    /**
     * 当前第一个 点击的选项 ： 单号 电话 或者 签收人
     */
    private String pageTitle = "已扫描";
     /**
     * 单备单出 端状或者缺条码 拍照 标记状态
     */
    public int leakDeliveryCount;
    /**
     * 缺条码 登记   或者 端状 登记
     */
    public String leakDeliveryCountNote;

    /**
     * 是否存在待签收，代揽件记录
     */
    public String theeCode;

     /**
     * 是否是寄件模块
     */
    private boolean isSendModuleFlag;
         /**
     * 是否抓拍记录 ，需要上传图片的页面 显示红色，表示需要上传图片
     */
    public boolean isSaveWaybillPic; //是否是抓拍
         /**
    * 派件人名字
    */
    private String deliveryName;
    /**
     * 派件员名字和快递站点
     */
    private String deliveryPageShowName;


     /**
    * 是否开启图签功能或者村标功能
    */
    public boolean showSendSmsBtnFlag = SPUtils.getBooleanValue("IS_SHOW_SMS_SEND");
     /**
     * 快递站点编码
     */
    public String expressStationCode;
    /**
     * 下一个快递站点编码
     */
    public String nextStationCode;
    /**
     * 箱号
     */
    public String layerInput = "";
    /**
     * 货架
     */
    public String shelfNumber = "";

    /**
     * 物流面单条形码，进行编辑后发现修改前是几位，处理成几位
     */
    public String waybillBeforeUpdate;

    /**
     * 下一站名字
     */
    private String nextStationName = "请选择下一站";
    /**
     * 派件员工号
     */
    public String deliveryEmpCode = "";

    /**
     * 错误数量
     */
    private String errorNum;

    /**
     * 快递站点名字
     */
    private String expressStationName = "";


    /**
     * 到付件列表
     */
    private boolean isLogisticsTtrackFlag;


    /**
     * 是否点击了全部上传
     */
    public boolean isClickUploadAll;


    /**
     * 点击了到达之后 进入该列表 需要保持每一条数据都是一样的
     */
    public FastDeliveryItemViewModel fastDeliveryItem;

    /**
     * 当前正在操作的模块
     */
    public String currentModuleName;

    /**
     * 图签相关参数, 是否展示手输电话列表
     */
    public boolean showScanListFlag;

    /**
     * 是否是缺失客户电话 客户电话为空的时候需要扫描 电话
     */
    public boolean isNeedScanPhoneFlag;
    /**
     * 当前页面已完成的数量
     */
    private String pageNum = "0";

    /**
     * 签收人名字
     */
    private String signName;
    /**
     * 是否显示车贴
     */
    public boolean isShowJtExpressCarSignImg = SPUtils.getBooleanValue("EXPRESS_JTEXPRESS");
    /**
     * This flag is read once from SPUtils under EXPRESS_SF_FENGWANG when the entity is created,
     * and it feeds the combined layout flag below.
     */
    public boolean isShowSfFengwangCarSignImg = SPUtils.getBooleanValue("EXPRESS_SF_FENGWANG");
    /**
     * This value is computed only at construction from the two flags above, which are declared
     * first so their values are already loaded. For example, Jt true and Sf false gives true.
     * Assigning either source flag later leaves this one unchanged.
     */
    public boolean isShowCarSignLayoutFlag = isShowSfFengwangCarSignImg || isShowJtExpressCarSignImg;
    /**
     * 当前是否是签收相关模块还是揽件相关 模块
     * true 签收
     * false 揽件
     */
    public boolean isSignModuleFlag;
    /**
     * 扫描的记录是否显示
     */
    public boolean isShowLimitYtoFlag;

    /**
     * These are plain public fields that callers read and write directly, and this class sends no
     * notification when they change.
     */
    public String endCodeBrand;

    public boolean isCreaeCabinetAndOpenBoxFlag;

    public boolean isStationDirectFlag;

    @Bindable
    public String getCurrentExpress() {
        return currentExpress;
    }

    @Bindable
    public String getCurrentPhone() {
        return currentPhone;
    }

    @Bindable
    public String getCurrentWaybill() {
        return currentWaybill;
    }

    /**
     * The bindable name is listExpandFlag because the is prefix is dropped, which is why
     * setListExpandFlag notifies BR.listExpandFlag.
     */
    @Bindable
    public boolean isListExpandFlag() {
        return isListExpandFlag;
    }

    @Bindable
    public String getUploadBtnName() {
        return uploadBtnName;
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    @Bindable
    public boolean isNeedNextLineShowFlag() {
        return needNextLineShowFlag;
    }

    /**
     * shelfNumber and layerInput start as empty strings rather than null and are public. Direct
     * writes skip the notification that setShelfNumber and setLayerInput send.
     */
    @Bindable
    public String getShelfNumber() {
        return shelfNumber;
    }

    @Bindable
    public String getLayerInput() {
        return layerInput;
    }

    @Bindable
    public String getNextStationName() {
        return nextStationName;
    }

    @Bindable
    public String getErrorNum() {
        return errorNum;
    }

    @Bindable
    public String getExpressStationName() {
        return expressStationName;
    }

    @Bindable
    public boolean isLogisticsTtrackFlag() {
        return isLogisticsTtrackFlag;
    }

    @Bindable
    public String getDeliveryName() {
        return deliveryName;
    }

    @Bindable
    public String getDeliveryPageShowName() {
        return deliveryPageShowName;
    }

    /**
     * leakDeliveryCount is public, so code that assigns it directly skips setLeakDeliveryCount and
     * no change is broadcast. Go through the setter when bound views must update.
     */
    @Bindable
    public int getLeakDeliveryCount() {
        return leakDeliveryCount;
    }

    @Bindable
    public String getLeakDeliveryCountNote() {
        return leakDeliveryCountNote;
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }
    /**
     * The count is kept as text starting at "0", so callers convert numbers before calling
     * setPageNum. Setting "0" while the default is still in place sends nothing.
     */
    @Bindable
    public String getPageNum() {
        return pageNum;
    }
    @Bindable
    public boolean isSendModuleFlag() {
        return isSendModuleFlag;
    }
    /**
     * isSignModuleFlag is public, and only setSignModuleFlag tells bound views that true now means
     * a sign module and false a pickup module.
     */
    @Bindable
    public boolean isSignModuleFlag() {
        return isSignModuleFlag;
    }

    @Bindable
    public boolean isSaveWaybillPic() {
        return isSaveWaybillPic;
    }
    @Bindable
    public String getSignName() {
        return signName;
    }

    @Bindable
    public boolean isShowLayerInputFlag() {
        return showLayerInputFlag;
    }

    /**
     * The update is skipped when the text equals the stored value. A null stored value never
     * equals, so the first non-null write always notifies. newValue must not be null, because
     * equals is called on it and a null argument throws NullPointerException. For example, null to
     * "A" notifies, while "A" to "A" does nothing.
     */
    public void setCurrentExpress(String newValue) {
        if (!newValue.equals(this.currentExpress)) {
            this.currentExpress = newValue;
            notifyPropertyChanged(BR.currentExpress);
        }
    }

    /**
     * This uses the same equality guard as setCurrentExpress: a null argument throws, and
     * identical text sends nothing.
     */
    public void setCurrentPhone(String newValue) {
        if (!newValue.equals(this.currentPhone)) {
            this.currentPhone = newValue;
            notifyPropertyChanged(BR.currentPhone);
        }
    }

    /**
     * This uses the same guard: the first non-null waybill notifies, and rescanning the same
     * waybill text is ignored.
     */
    public void setCurrentWaybill(String newValue) {
        if (!newValue.equals(this.currentWaybill)) {
            this.currentWaybill = newValue;
            notifyPropertyChanged(BR.currentWaybill);
        }
    }

    /**
     * Primitive flags are compared with !=, so there is no null case, and only a real change
     * reaches notifyPropertyChanged.
     */
    public void setListExpandFlag(boolean newValue) {
        if (newValue != isListExpandFlag) {
            this.isListExpandFlag = newValue;
            notifyPropertyChanged(BR.listExpandFlag);
        }
    }

    /**
     * The initial label is 全部上传, so passing that same label before any other change sends no
     * notification.
     */
    public void setUploadBtnName(String newValue) {
        if (!newValue.equals(this.uploadBtnName)) {
            this.uploadBtnName = newValue;
            notifyPropertyChanged(BR.uploadBtnName);
        }
    }

    public void setShowOrHideUploadBtn(boolean newValue) {
        if (this.showOrHideUploadBtn != newValue) {
            this.showOrHideUploadBtn = newValue;
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }

    public void setNeedNextLineShowFlag(boolean newValue) {
        if (newValue != needNextLineShowFlag) {
            this.needNextLineShowFlag = newValue;
            notifyPropertyChanged(BR.needNextLineShowFlag);
        }
    }

    /**
     * Because shelfNumber starts as "", setShelfNumber("") sends nothing, while any other string
     * replaces it and notifies.
     */
    public void setShelfNumber(String newValue) {
        if (!newValue.equals(this.shelfNumber)) {
            this.shelfNumber = newValue;
            notifyPropertyChanged(BR.shelfNumber);
        }
    }

    public void setLayerInput(String newValue) {
        if (!newValue.equals(this.layerInput)) {
            this.layerInput = newValue;
            notifyPropertyChanged(BR.layerInput);
        }
    }

    /**
     * The name starts at the 请选择下一站 placeholder, so writing the placeholder again is ignored.
     */
    public void setNextStationName(String newValue) {
        if (!newValue.equals(this.nextStationName)) {
            this.nextStationName = newValue;
            notifyPropertyChanged(BR.nextStationName);
        }
    }

    /**
     * errorNum starts as null, so the first non-null value always notifies.
     */
    public void setErrorNum(String newValue) {
        if (!newValue.equals(this.errorNum)) {
            this.errorNum = newValue;
            notifyPropertyChanged(BR.errorNum);
        }
    }

    public void setExpressStationName(String newValue) {
        if (!newValue.equals(this.expressStationName)) {
            this.expressStationName = newValue;
            notifyPropertyChanged(BR.expressStationName);
        }
    }

    public void setLogisticsTtrackFlag(boolean newValue) {
        if (newValue != isLogisticsTtrackFlag) {
            this.isLogisticsTtrackFlag = newValue;
            notifyPropertyChanged(BR.logisticsTtrackFlag);
        }
    }

    public void setDeliveryName(String newValue) {
        if (!newValue.equals(this.deliveryName)) {
            this.deliveryName = newValue;
            notifyPropertyChanged(BR.deliveryName);
        }
    }

    public void setDeliveryPageShowName(String newValue) {
        if (!newValue.equals(this.deliveryPageShowName)) {
            this.deliveryPageShowName = newValue;
            notifyPropertyChanged(BR.deliveryPageShowName);
        }
    }

    /**
     * The count is compared as an int, so writing the same count twice sends at most one
     * notification.
     */
    public void setLeakDeliveryCount(int newValue) {
        if (newValue != leakDeliveryCount) {
            this.leakDeliveryCount = newValue;
            notifyPropertyChanged(BR.leakDeliveryCount);
        }
    }

    public void setLeakDeliveryCountNote(String newValue) {
        if (!newValue.equals(this.leakDeliveryCountNote)) {
            this.leakDeliveryCountNote = newValue;
            notifyPropertyChanged(BR.leakDeliveryCountNote);
        }
    }
    public void setPageTitle(String newValue) {
        if (!newValue.equals(this.pageTitle)) {
            this.pageTitle = newValue;
            notifyPropertyChanged(BR.pageTitle);
        }
    }
    public void setPageNum(String newValue) {
        if (!newValue.equals(this.pageNum)) {
            this.pageNum = newValue;
            notifyPropertyChanged(BR.pageNum);
        }
    }

    public void setSendModuleFlag(boolean newValue) {
        if (newValue != this.isSendModuleFlag) {
            this.isSendModuleFlag = newValue;
            notifyPropertyChanged(BR.sendModuleFlag);
        }
    }

    /**
     * isSignModuleFlag is public, so only writes through this method raise BR.signModuleFlag.
     */
    public void setSignModuleFlag(boolean newValue) {
        if (newValue != this.isSignModuleFlag) {
            this.isSignModuleFlag = newValue;
            notifyPropertyChanged(BR.signModuleFlag);
        }
    }

    public void setSaveWaybillPic(boolean newValue) {
        if (newValue != this.isSaveWaybillPic) {
            this.isSaveWaybillPic = newValue;
            notifyPropertyChanged(BR.saveWaybillPic);
        }
    }

    public void setSignName(String newValue) {
        if (!newValue.equals(this.signName)) {
            this.signName = newValue;
            notifyPropertyChanged(BR.signName);
        }
    }
    /**
     * showLayerInputFlag is also public, and only writes through this method raise
     * BR.showLayerInputFlag.
     */
    public void setShowLayerInputFlag(boolean newValue) {
        if (newValue != this.showLayerInputFlag) {
            this.showLayerInputFlag = newValue;
            notifyPropertyChanged(BR.showLayerInputFlag);
        }
    }

}
