/*
 * Observable state for a scan list screen: search text, waybill number, pickup code, car sign
 * number, signer, page title, station name and count text, plus several flags. Most setters
 * compare with the current value and notify only on a change, so their argument must not be null.
 * stationName, totalText and mIsNextLineShowSynBtn notify on every call. setSearchContent also
 * drives clickFlag, and setCarSignNum writes the value to SPUtils.
 */
package com.talnelin.station.databind.pageentity;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.station.BR;

public class StationInOrOutInforPageEntity extends BasePageEntity {

    public String searchContent;

    public boolean clickFlag;

    public boolean showOrHideUploadBtn;

    public String waybillNo;

    public String pickupCode;
    //添加备注信息
    public String remark;

    public int uploadStatus;
    //签收人
    public String signName;

    public boolean scrollFlag;

    public boolean autoUpload;

    public boolean enabled;

    public boolean loading;

    private String pageTitle;

    public StationInOrOutInforPageEntity() {
        SPUtils.getStringValue("JOB_NUMBER");
        // Starts with enabled true, clickFlag and autoUpload false, uploadStatus 0 and the title
        // "待上传". The signer is restored from the "LAST_SELECT_SIGNER" value in SPUtils.
        enabled = true;
        clickFlag = false;
        signName =SPUtils.getStringValue("LAST_SELECT_SIGNER");
        autoUpload = false;
        pageTitle="待上传";
        uploadStatus = 0;
    }


    @Bindable
    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        if (!waybillNo.equals(this.waybillNo)) {
            this.waybillNo = waybillNo;
            notifyPropertyChanged(BR.waybillNo);
        }
    }

    @Bindable
    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        if (!pickupCode.equals(this.pickupCode)) {
            this.pickupCode = pickupCode;
            notifyPropertyChanged(BR.pickupCode);
        }
    }

    @Override
    @Bindable
    public String getCarSignNum() {
        return carSignNum;
    }

    @Override
    public void setCarSignNum(String carSignNum) {
        // Compares ignoring case, so changing only letter case, e.g. "abc" to "ABC", neither
        // notifies nor saves.
        if (!carSignNum.equalsIgnoreCase(this.carSignNum)) {
            this.carSignNum = carSignNum;
            notifyPropertyChanged(BR.carSignNum);
            // Stores the value under "CAR_SIGN" followed by the current JOB_NUMBER value, so each
            // job number keeps its own car sign.
            SPUtils.saveStringValue("CAR_SIGN"+SPUtils.getStringValue("JOB_NUMBER"),carSignNum);
        }
    }

    @Override
    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void setSearchContent(String searchContent) {
        if (!searchContent.equals(this.searchContent)) {
            this.searchContent = searchContent;
            // Empty text turns clickFlag off and non-empty text turns it on. The clickFlag
            // notification fires before the searchContent one. Example: "" to "A1" sets clickFlag
            // true; "A1" back to "" sets it false.
            if (TextUtils.isEmpty(searchContent)){
                setClickFlag(false);
            }else if (!isClickFlag()){
                setClickFlag(true);
            }
            notifyPropertyChanged(BR.searchContent);
        }
    }

    @Bindable
    public boolean isClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(boolean clickFlag) {
        if (this.clickFlag!=clickFlag) {
            this.clickFlag = clickFlag;
            notifyPropertyChanged(BR.clickFlag);
        }
    }

    public void setShowOrHideUploadBtn(boolean flag){
        if (showOrHideUploadBtn!=flag){
            this.showOrHideUploadBtn=flag;
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }
    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    @Bindable
    public String getSignName() {
        return signName;
    }

    public void setSignName(String name) {
        if (!name.equals(this.signName)) {
            this.signName = name;
            notifyPropertyChanged(BR.signName);
        }
    }

    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    @Bindable
    public boolean isScrollFlag() {
        return scrollFlag;
    }

    //驿站名称
    private String stationName;
    //条数，如 "35个"
    private String totalText;

    public boolean mIsNextLineShowSynBtn;

    @Bindable
    public String getStationName() {
        return stationName;
    }

    /**
     * Notifies even when the value is unchanged, unlike the guarded setters above; the same holds
     * for the two setters below.
     */
    public void setStationName(String stationName) {
        this.stationName = stationName;
        notifyPropertyChanged(BR.stationName);
    }

    @Bindable
    public String getTotalText() {
        return totalText;
    }

    public void setTotalText(String totalText) {
        this.totalText = totalText;
        notifyPropertyChanged(BR.totalText);
    }

    public void setmIsNextLineShowSynBtn(boolean mIsNextLineShowSynBtn) {
        this.mIsNextLineShowSynBtn = mIsNextLineShowSynBtn;
        notifyPropertyChanged(BR.mIsNextLineShowSynBtn);
    }
}
