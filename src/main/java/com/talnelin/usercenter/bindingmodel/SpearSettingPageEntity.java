/*
 * Backs a settings form with bindable text fields: device serial, gun code and pass, employee
 * code, phone, phone pass and name, a third number and a device number. Each of these setters
 * ignores an unchanged value; otherwise it stores the value and notifies data binding with the
 * matching BR id. Plain fields such as platCode, platName and the flag booleans raise no
 * notification when they change. A CommonTitleModel passed to the one-argument constructor is the
 * target of the all-fields-filled check.
 */
package com.talnelin.usercenter.bindingmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.BR;
import com.talnelin.common.entity.CommonTitleModel;

public class SpearSettingPageEntity extends BaseObservable {
    /**
     * Set only by the one-argument constructor; judgeIsAllEtHasConent requires it.
     */
    private CommonTitleModel commonTitleModel;
    public int checkStatus;
    public String expressCode;
    public String expressOrgCode;
    private String ttDevSn;//设备SN码
    private String gunCode;
    private String gunPass;
    private String expressEmpCode;
    private String expressEmpPhone;
    private String expressEmpPhonePass;
    private String expressEmpName;
    private String thirdNumber;
    public String ydWdbDeviceNo;

    /**
     * Read through SPUtils under the key "JOB_NUMBER" once per instance, at construction, so later
     * changes to the stored value are not picked up.
     */
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");

    /**
     * Backs the bindable isBtnClick; assigning the field directly bypasses the notification done
     * in setBtnClick.
     */
    public boolean btnClick = false;
    public boolean showPhonePwdFlag = false;
    public boolean showDeviceFlag = false;
    public boolean showSnFlag = false;
    public String platCode;

    public String getPlatCode() {
        return platCode;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }

    public String getPlatName() {
        return platName;
    }

    public void setPlatName(String platName) {
        this.platName = platName;
    }

    public String platName;

    @Bindable
    public String getYdWdbDeviceNo() {
        return ydWdbDeviceNo;
    }

    public void setYdWdbDeviceNo(String ydWdbDeviceNo) {
        // Calls equals on the argument, so callers must pass a non-null value; the same holds in
        // each notifying String setter below. Returning early on an equal value avoids a redundant
        // refresh.
        if (ydWdbDeviceNo.equals(this.ydWdbDeviceNo)) {
            return;
        }
        this.ydWdbDeviceNo = ydWdbDeviceNo;
        // com.talnelin.common.BR is the same class as the imported BR, so either spelling yields
        // the same id.
        notifyPropertyChanged(com.talnelin.common.BR.ydWdbDeviceNo);
    }

    @Bindable
    public String getThirdNumber() {
        return thirdNumber;
    }

    public void setThirdNumber(String thirdNumber) {
        if (thirdNumber.equals(this.thirdNumber)) {
            return;
        }
        this.thirdNumber = thirdNumber;
        notifyPropertyChanged(com.talnelin.common.BR.thirdNumber);
    }

    @Bindable
    public String getExpressEmpName() {
        return expressEmpName;
    }

    public void setExpressEmpName(String expressEmpName) {
        if (expressEmpName.equals(this.expressEmpName)) {
            return;
        }
        this.expressEmpName = expressEmpName;
        notifyPropertyChanged(com.talnelin.common.BR.expressEmpName);
    }

    @Bindable
    public String getExpressEmpPhonePass() {
        return expressEmpPhonePass;
    }

    public void setExpressEmpPhonePass(String expressEmpPhonePass) {
        if (expressEmpPhonePass.equals(this.expressEmpPhonePass)) {
            return;
        }
        this.expressEmpPhonePass = expressEmpPhonePass;

        notifyPropertyChanged(com.talnelin.common.BR.expressEmpPhonePass);
    }

    @Bindable
    public String getExpressEmpCode() {
        return expressEmpCode;
    }

    public void setExpressEmpCode(String expressEmpCode) {
        if (expressEmpCode.equals(this.expressEmpCode)) {
            return;
        }
        this.expressEmpCode = expressEmpCode;
        notifyPropertyChanged(com.talnelin.common.BR.expressEmpCode);

    }

    /**
     * Enables the title button only when all six of gunCode, gunPass, expressEmpName,
     * expressEmpPhone, thirdNumber and expressEmpCode are non-empty; with thirdNumber still empty,
     * for example, nothing happens. This method only ever sets the button to true.
     */
    private void judgeIsAllEtHasConent() {
        if (!TextUtils.isEmpty(gunCode) && !TextUtils.isEmpty(gunPass)
                && !TextUtils.isEmpty(expressEmpName) && !TextUtils.isEmpty(expressEmpPhone)
                && !TextUtils.isEmpty(thirdNumber) && !TextUtils.isEmpty(expressEmpCode)) {
            commonTitleModel.setBtnClick(true);
        }
    }

    @Bindable
    public String getExpressEmpPhone() {
        return expressEmpPhone;
    }

    public void setExpressEmpPhone(String expressEmpPhone) {
        if (expressEmpPhone.equals(this.expressEmpPhone)) {
            return;
        }
        this.expressEmpPhone = expressEmpPhone;
        notifyPropertyChanged(com.talnelin.common.BR.expressEmpPhone);
    }


    @Bindable
    public String getGunCode() {
        return this.gunCode;
    }

    public void setGunCode(String gunCode) {
        if (gunCode.equals(this.gunCode)) {
            return;
        }
        this.gunCode = gunCode;
        notifyPropertyChanged(com.talnelin.common.BR.gunCode);
    }

    @Bindable
    public String getGunPass() {
        return gunPass;
    }

    public void setGunPass(String gunPass) {
        if (gunPass.equals(this.gunPass)) {
            return;
        }
        this.gunPass = gunPass;
        notifyPropertyChanged(com.talnelin.common.BR.gunPass);
    }

    @Bindable
    public boolean isBtnClick() {
        return btnClick;
    }

    public void setBtnClick(boolean click) {
        // Notifies only on an actual change, so setting the same value twice causes one refresh.
        if (btnClick != click) {
            btnClick = click;
            notifyPropertyChanged(BR.btnClick);
        }
    }


    /**
     * Leaves commonTitleModel null.
     */
    public SpearSettingPageEntity() {

    }

    public SpearSettingPageEntity(CommonTitleModel commonTitleModel) {
        this.commonTitleModel = commonTitleModel;
    }

    @Bindable
    public String getTtDevSn() {
        return ttDevSn;
    }

    public void setTtDevSn(String ttDevSn) {
        if (ttDevSn.equals(this.ttDevSn)) {
            return;
        }
        this.ttDevSn = ttDevSn;
        notifyPropertyChanged(com.talnelin.common.BR.ttDevSn);
    }
}
