/*
 * Holds one sorting-gun configuration row for data binding. The full constructor turns every null
 * or empty text argument except ttDevSn, expressOrgCode and ydWdbDeviceNo into an empty string. It
 * then derives the display copies (the fields ending in Str) and the three visibility flags from
 * the express and platform codes, and picks the logo through ExpressUtils. The no-argument
 * constructor sets nothing, so text fields stay null, checkStatus stays zero and the flags stay
 * false.
 */
package com.talnelin.common.views.listItem;

import android.text.TextUtils;

import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.views.databinding.PicViewModel;

/**
 * @description: 配置分拣ViewModel
 */
public class SpearManagerItemViewViewModel extends PicViewModel {

    public String gunCode;//分拣枪编码
    public String gunCodeStr;
    public String gunPass;//分拣枪密码
    public String gunPassStr;
    public String expressEmpName;//快递员
    public String expressEmpNameStr;
    public String expressEmpCode;//快递员编码
    public String expressEmpCodeStr;
    public String expressEmpPhone;//快递员手机号
    public String expressEmpPhoneStr;
    public String expressEmpPhonePass;//快递员手机号密码
    public String thirdNumber;//三方单号
    public boolean showPhonePwdFlag = false;//是否展示手机号密码
    public boolean showDeviveCodeFlag = false;//是否展示设备号
    public boolean showSnFlag = false;//是否展示SN
    public String platName;//平台名称
    public String platCode;//平台标识
    public String expressCode;//快递品牌
    public String expressName;//快递品牌
    public String empCode;//员工code
    public String ttDevSn;//设备SN
    public String expressOrgCode;//区域网点/快递组织编号
    public String ydWdbDeviceNo;//绑定智能秤 云端设备号
    public String platResult;//平台配置结果
    public int checkStatus;

    public SpearManagerItemViewViewModel() {
    }

    public SpearManagerItemViewViewModel(String gunCode, String gunPass, String expressEmpName, String expressEmpCode, String expressEmpPhone, String expressEmpPhonePass, String thirdNumber, String expressCode, String platName, String platCode, String empCode, String expressName, String ttDevSn, String expressOrgCode, String ydWdbDeviceNo, String platResult, int checkStatus) {
        this.gunCode = TextUtils.isEmpty(gunCode) ? "" : gunCode;
        // Formatted from the already normalized gunCode, so ExpressUtils.formatGunCode never
        // receives null from this constructor.
        this.gunCodeStr = ExpressUtils.formatGunCode(this.gunCode);
        this.gunPass = TextUtils.isEmpty(gunPass) ? "" : gunPass;
        this.gunPassStr = TextUtils.isEmpty(gunPass) ? "" : gunPass;
        this.expressEmpName = TextUtils.isEmpty(expressEmpName) ? "" : expressEmpName;
        this.expressEmpNameStr = TextUtils.isEmpty(expressEmpName) ? "" : expressEmpName;
        this.expressEmpCode = TextUtils.isEmpty(expressEmpCode) ? "" : expressEmpCode;
        this.expressEmpCodeStr = TextUtils.isEmpty(expressEmpCode) ? "" : expressEmpCode;
        // The masked copy differs only for the ExpressTypeEnum.STO code when the employee code has
        // at least four characters. In that case the last four are replaced, so "12345678" shows
        // as "1234****" and "1234" as "****"; shorter codes and other brands show unchanged.
        // this.expressEmpCode is used because it is already null-safe.
        if (!TextUtils.isEmpty(expressCode)) {
            if (ExpressTypeEnum.STO.getExpressCode().equals(expressCode) && this.expressEmpCode.length() >= 4) {//申通工号后四位以****显示
                this.expressEmpCodeStr = this.expressEmpCode.substring(0, this.expressEmpCode.length() - 4) + "****";
            }
        }
        this.expressEmpPhone = TextUtils.isEmpty(expressEmpPhone) ? "" : expressEmpPhone;
        // The masked copy is built from the normalized phone; the unmasked value stays in
        // expressEmpPhone.
        this.expressEmpPhoneStr = ExpressUtils.maskPhone(this.expressEmpPhone);
        this.expressEmpPhonePass = TextUtils.isEmpty(expressEmpPhonePass) ? "" : expressEmpPhonePass;
        this.thirdNumber = TextUtils.isEmpty(thirdNumber) ? "" : thirdNumber;
        // The logo lookup gets the raw expressCode argument, which may still be null or empty at
        // this point.
        this.drawable = ExpressUtils.getExpressLogo(expressCode);
        this.platName = TextUtils.isEmpty(platName) ? "" : platName;
        this.platCode = TextUtils.isEmpty(platCode) ? "" : platCode;
        this.expressCode = TextUtils.isEmpty(expressCode) ? "" : expressCode;
        this.expressName = TextUtils.isEmpty(expressName) ? "" : expressName;
        this.empCode = TextUtils.isEmpty(empCode) ? "" : empCode;
        // Each flag is a case-insensitive match against one fixed code, called on the literal so a
        // null argument simply yields false.
        this.showPhonePwdFlag = "huitongkuaidi".equalsIgnoreCase(expressCode);
        this.showDeviveCodeFlag = "tiantian".equalsIgnoreCase(expressCode);
        this.showSnFlag = "YDWDB".equalsIgnoreCase(platCode);
        // These three are stored as passed, so unlike the other text fields they can be null.
        this.ttDevSn = ttDevSn;
        this.expressOrgCode = expressOrgCode;
        this.ydWdbDeviceNo = ydWdbDeviceNo;
        this.platResult = TextUtils.isEmpty(platResult) ? "" : platResult;
        this.checkStatus = checkStatus;
    }
}
