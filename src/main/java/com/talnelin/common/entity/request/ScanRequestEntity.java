/*
 * Collects the values for a single scan of one waybill, built from view models, a page entity or
 * plain strings. Field initializers run first and read SPUtils: empCode from JOB_NUMBER, and
 * carSignedCode from the CAR_SIGN key for that job number. Constructors that get an empty car sign
 * code therefore keep this stored default. Each constructor then overwrites a subset of fields,
 * and the fields it skips keep their initializer values or null; subclasses inherit the same
 * defaults.
 */
package com.talnelin.common.entity.request;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;

import java.util.ArrayList;

public class ScanRequestEntity {

    /**
     * destName, destPhone and expressCode are assigned only by subclasses; no constructor in this
     * class sets them.
     */
    public String destName;
    public String destPhone;
    public String expressCode;

    /**
     * 操作员编号
     */
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * 快递单号
     */
    public String waybillNo;
    /**
     * 快递公司：多维编号
     */
    public String expressCompCode;

    /**
     * Assigned only by the station subclasses.
     */
    public String stationCode;

    /**
     * 领件码
     */
    public String taskCode;
    /**
     * Default car sign code, read from the key CAR_SIGN followed by the current JOB_NUMBER; e.g.
     * job number A1 reads key CAR_SIGNA1.
     */
    public String carSignedCode = SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"));
    /**
     * 操作类型
     */
    public String optType;
    /**
     * 操作系统标识 1-app 2-小站 3-小翼
     */
    public String optSys = BaseApplication.brand;

    /**
     * 244隐私面单密文
     */
    public String partThreeCode = "";

    /**
     * 电商订单标示
     */
    public boolean isCodOrder = false;

    /**
     * 操作人
     */
    public String optEmpCode;

    /**
     * 下一站快递组织编码
     */
    private String nextExpressOrgCode;

    /**
     * lineNo and frequencyNo are set only by the page-entity constructor and the seven-string
     * constructor.
     */
    private String lineNo;
    private String frequencyNo;

    /**
     * 扫描图片
     */
    private ArrayList<String> signImgList;
    /**
     * 签收人类型 0老人 1朋友 2单位 3同事 4邻居 5门卫 6菜鸟驿站 7丰巢
     */
    public String signBy;
    /**
     * 派件员名称
     */
    public String empName;
    /**
     * courierName and courierCode are filled only by the eight-argument view model constructor and
     * the twelve-string constructor.
     */
    public String courierName;
    /**
     * 派件员工号
     */
    public String courierCode;
    /**
     * 快件扫描时间
     */
    public String scanTime;
    /**
     * 收件人手机号
     */
    public String recipientPhone;

    /**
     * 操作人姓名
     */
    public String optEmpName;

    /**
     * 签收备注
     */
    public String signRemark;

    /**
     * 业务场景
     */
    private String opOrgType = "BRANCH";

    /**
     * No constructor here changes these three defaults.
     */
    private String inOutFlag = "0";
    private String expType = "10";
    private String expressContentCode = "PKG";

    /**
     * Keeps only the field initializer defaults.
     */
    public ScanRequestEntity() {
    }

    /**
     * Uses the view model's car sign code when it is non-empty, and otherwise keeps the stored
     * CAR_SIGN default.
     */
    public ScanRequestEntity(AddressItemViewViewModel viewModel, String opt) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
        expressCompCode = viewModel.expressCmpCode;
    }

    /**
     * Like the two-argument form, but also wraps a non-empty fileUrl in a one-element signImgList;
     * with an empty fileUrl, signImgList stays null.
     */
    public ScanRequestEntity(AddressItemViewViewModel viewModel, String opt, String signBy) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
        expressCompCode = viewModel.expressCmpCode;
        if (!TextUtils.isEmpty(viewModel.fileUrl)) {
            ArrayList<String> fileUrlList = new ArrayList<>();
            fileUrlList.add(viewModel.fileUrl);
            signImgList = fileUrlList;
        }
        this.signBy = signBy;
    }

    /**
     * Replaces the JOB_NUMBER default in empCode with signEmpCode; optEmpCode and optEmpName are
     * not set here.
     */
    public ScanRequestEntity(AddressItemViewViewModel viewModel, String opt, String empName,String signEmpCode) {
        waybillNo = viewModel.scanCode;
        expressCompCode = viewModel.expressCmpCode;
        optType = opt;
        this.empCode = signEmpCode;
        this.empName = empName;
        carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
    }

    /**
     * Accepts a null view model; then the waybill, express, image, time and phone fields stay at
     * their defaults and only the explicit arguments apply. empName and empCode are copied into
     * both the emp fields and the optEmp fields.
     */
    public ScanRequestEntity(AddressItemViewViewModel viewModel, String nextExpressOrgCode, String opt, String signBy, String empName, String empCode) {
        if (viewModel != null) {
            waybillNo = viewModel.scanCode;
            carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
            expressCompCode = viewModel.expressCmpCode;
            if (!TextUtils.isEmpty(viewModel.fileUrl)) {
                ArrayList<String> fileUrlList = new ArrayList<>();
                fileUrlList.add(viewModel.fileUrl);
                signImgList = fileUrlList;
            }
            scanTime = viewModel.dateTime;
            recipientPhone = viewModel.receivePhone;
        }
        this.nextExpressOrgCode = nextExpressOrgCode;
        optType = opt;
        this.optType = opt;
        this.signBy = signBy;
        this.empName = empName;
        this.empCode = empCode;
        this.optEmpName = empName;
        this.optEmpCode = empCode;
    }

    /**
     * Same as the six-argument form plus the courier fields, with one difference. After taking the
     * view model's car sign code, JT and SF_FENGWANG express codes replace it with a
     * brand-specific stored value, keyed by CAR_SIGN_JTEXPRESS or CAR_SIGN_SF_FENGWANG_EXPRESS
     * plus JOB_NUMBER.
     */
    public ScanRequestEntity(AddressItemViewViewModel viewModel, String nextExpressOrgCode, String opt, String signBy, String empName, String empCode, String courierName, String courierCode) {
        if (viewModel != null) {
            waybillNo = viewModel.scanCode;
            carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
            expressCompCode = viewModel.expressCmpCode;
            // This brand override replaces the view model's car sign code even when that code was
            // non-empty.
            if (!TextUtils.isEmpty(expressCompCode) && ExpressTypeEnum.JT.getExpressCode().equals(expressCompCode)) {
                carSignedCode = SPUtils.getStringValue("CAR_SIGN_JTEXPRESS" + SPUtils.getStringValue("JOB_NUMBER"));
            }
            if (!TextUtils.isEmpty(expressCompCode) && ExpressTypeEnum.SF_FENGWANG.getExpressCode().equals(expressCompCode)) {
                carSignedCode = SPUtils.getStringValue("CAR_SIGN_SF_FENGWANG_EXPRESS" + SPUtils.getStringValue("JOB_NUMBER"));
            }
            if (!TextUtils.isEmpty(viewModel.fileUrl)) {
                ArrayList<String> fileUrlList = new ArrayList<>();
                fileUrlList.add(viewModel.fileUrl);
                signImgList = fileUrlList;
            }
            scanTime = viewModel.dateTime;
            recipientPhone = viewModel.receivePhone;
        }
        this.nextExpressOrgCode = nextExpressOrgCode;
        optType = opt;
        this.signBy = signBy;
        this.empName = empName;
        this.empCode = empCode;
        this.optEmpName = empName;
        this.optEmpCode = empCode;
        this.courierName = courierName;
        this.courierCode = courierCode;
    }

    /**
     * Unlike the other view model constructors, this copies carSignCode as is, so an empty or null
     * value replaces the stored default.
     */
    public ScanRequestEntity(PictureTitleViewViewModel viewModel, String opt) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        carSignedCode = viewModel.carSignCode;
        expressCompCode = viewModel.expressCmpCode;
    }

    /**
     * Chooses the car sign code in order: getCarSignNum() if non-empty, else the value stored
     * under JOB_NUMBER followed by CarSign, else an empty string. That key differs from the
     * CAR_SIGN prefix the initializer uses. Line and frequency codes come from the view model and
     * fall back to the page entity when empty.
     */
    public ScanRequestEntity(PictureTitleViewViewModel viewModel, String opt, ExpressSendToPageEntity expressSendToPageEntity) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        expressCompCode = viewModel.expressCmpCode;
        carSignedCode = TextUtils.isEmpty(expressSendToPageEntity.getCarSignNum())
                ? TextUtils.isEmpty(SPUtils.getStringValue(SPUtils.getStringValue("JOB_NUMBER") + "CarSign"))
                ? "" : SPUtils.getStringValue(SPUtils.getStringValue("JOB_NUMBER") + "CarSign")
                : expressSendToPageEntity.getCarSignNum();
        nextExpressOrgCode = viewModel.nextOrgCode;
        lineNo = TextUtils.isEmpty(viewModel.lineNo) ? expressSendToPageEntity.getSelectRouteStrCode() : viewModel.lineNo;
        frequencyNo = TextUtils.isEmpty(viewModel.lineFrequencyNo) ? expressSendToPageEntity.getLineFrequencyCode() : viewModel.lineFrequencyNo;
    }

    /**
     * Same car sign fallback as the AddressItemViewViewModel constructors, plus signBy.
     */
    public ScanRequestEntity(PictureTitleViewViewModel viewModel, String opt, String signBy) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
        expressCompCode = viewModel.expressCmpCode;
        this.signBy = signBy;
    }

    /**
     * A null or empty signRemark is stored as an empty string, not null.
     */
    public ScanRequestEntity(PictureTitleViewViewModel viewModel, String opt, String signBy, String signRemark) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
        expressCompCode = viewModel.expressCmpCode;
        this.signBy = signBy;
        this.signRemark = TextUtils.isEmpty(signRemark) ? "" : signRemark;
    }

    /**
     * Sets isCodOrder from codOrder; the other constructors leave it false.
     */
    public ScanRequestEntity(PictureTitleViewViewModel viewModel, String opt, String signBy, boolean codOrder) {
        waybillNo = viewModel.scanCode;
        optType = opt;
        carSignedCode = TextUtils.isEmpty(viewModel.carSignCode) ? carSignedCode : viewModel.carSignCode;
        expressCompCode = viewModel.expressCmpCode;
        this.signBy = signBy;
        this.isCodOrder = codOrder;
    }

    /**
     * Keeps the stored car sign default. partThreeCode is taken as given, so a null argument
     * replaces its empty-string default.
     */
    public ScanRequestEntity(String waybillNo, String expressCmpCode, String optType, String partThreeCode) {
        this.waybillNo = waybillNo;
        this.expressCompCode = expressCmpCode;
        this.optType = optType;
        this.partThreeCode = partThreeCode;
    }

    /**
     * Same as the four-argument form, except that a non-empty carSignedCode argument replaces the
     * stored default.
     */
    public ScanRequestEntity(String waybillNo, String expressCmpCode, String optType, String partThreeCode, String carSignedCode) {
        this.waybillNo = waybillNo;
        this.expressCompCode = expressCmpCode;
        this.optType = optType;
        this.partThreeCode = partThreeCode;
        this.carSignedCode = TextUtils.isEmpty(carSignedCode) ? this.carSignedCode : carSignedCode;
    }

    /**
     * Sets the routing fields directly; the car sign code follows the same non-empty rule as the
     * five-argument form.
     */
    public ScanRequestEntity(String expressCompCode, String nextExpressOrgCode, String lineNo, String frequencyNo, String optType, String waybillNo, String carSignedCode) {
        this.expressCompCode = expressCompCode;
        this.nextExpressOrgCode = nextExpressOrgCode;
        this.lineNo = lineNo;
        this.frequencyNo = frequencyNo;
        this.optType = optType;
        this.waybillNo = waybillNo;
        this.carSignedCode = TextUtils.isEmpty(carSignedCode) ? this.carSignedCode : carSignedCode;
    }

    /**
     * String-only counterpart of the eight-argument view model constructor, without the
     * brand-specific override, so carSignedCode keeps the stored CAR_SIGN default.
     */
    public ScanRequestEntity(String scanCode, String expressCmpCode, String signImgUrl, String dateTime, String receivePhone, String nextOrgCode, String optType, String signBy, String empName, String empCode, String courierName, String courierCode) {
        waybillNo = scanCode;
        expressCompCode = expressCmpCode;
        if (!TextUtils.isEmpty(signImgUrl)) {
            ArrayList<String> fileUrlList = new ArrayList<>();
            fileUrlList.add(signImgUrl);
            signImgList = fileUrlList;
        }
        scanTime = dateTime;
        recipientPhone = receivePhone;
        nextExpressOrgCode = nextOrgCode;
        this.optType = optType;
        this.optType = optType;
        this.signBy = signBy;
        this.empName = empName;
        this.empCode = empCode;
        this.optEmpName = empName;
        this.optEmpCode = empCode;
        this.courierName = courierName;
        this.courierCode = courierCode;
    }
}
