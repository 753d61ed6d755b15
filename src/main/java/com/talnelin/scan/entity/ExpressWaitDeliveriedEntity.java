/*
 * Observable state for a waybill list page: paging values, a title, a search box, the selected
 * signer and vehicle sign-off phone number, the selected courier, delivery area and a query time
 * range. The instance initializer seeds the title, page number, a one-day time range and the
 * signer and phone number read from stored preferences. setCarSignNum writes the phone number back
 * under the same key, so the next instance starts with it. Bindable getters pair with setters that
 * notify only on a real change, except the sync-button setter, which notifies on every call.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

/**
 * 等待快件交寄实体
 */
public class ExpressWaitDeliveriedEntity extends BasePageEntity {

    private String pageNum;
    /**
     * 页面是否滚动标志
     */
    public boolean isScrollFlag;

    private String pageTitle;
    /**
     * 签收人信息
     */
    public String signName;
    /**
     * 车辆签收手机号
     */
    public String carSignNum;

    /**
     * 是否显示车辆签收
     */
    public boolean isShowCarSignFlag = false;
    /**
     * 当前搜索的内容
     */
    public String searchContent;
    /**
     * 是否有打单数据
     */
    public boolean topNoteFlag = true;
    /**
     * 是否点击列表过
     */
    public boolean clickFlag = false;
    /**
     * 是否显示发送短信按钮
     */
    public boolean showSendSmsBtnFlag = SPUtils.getBooleanValue("IS_SHOW_SMS_SEND");
    /**
     * 显示隐藏上传按钮
     */
    public boolean showOrHideUploadBtn;
    /**
     * 当前选择的小件员选项名称
     */
    private String selectExpressName;

    public boolean isContainYtoOrderFlag;
    /**
     * 是否已经全部上传完成标志
     */
    public boolean isClickUploadAll = false;
    /**
     * 是否用户手动选择了时间查询
     */
    public boolean isUserSelectErrorTime;

    /**
     * Plain paging flag; writes to it send no notification.
     */
    public boolean isFinishLoadMoreWithNoMoreData = false;

    /**
     * Paging starts at 1; as a plain field, changing it notifies nobody.
     */
    public int pageNo = 1;

    private String startTime;

    private String endTime;

    private boolean needNextLineShowFlag;
    /**
     * 是否显示同步按钮（同步时间设置为“关闭”时显示）
     */
    public boolean mIsNextLineShowSynBtn;

    public Integer waybillType;

    public Integer smsStatus;

    /**
     * 界面显示的当前数据总数
     */
    public int lastDataNum = 0;
    /**
     * 当前记录总数
     */
    public int pageNumTotal = 0;

    public boolean isSelectWaybillForCabinetFlag;
    /**
     * 当前选择是哪个标签
     */
    public String mTabName;

    /**
     * 派送区域
     */
    private String deleverAera;
    /**
     * 所有三段码用逗号拼接
     */
    private String allThirdNumberForUser;

    {
        // pageNum starts as "0", so a later setPageNum("0") is a no-op.
        pageNum = "0";
        pageTitle = "待上传";
        // Both bounds use the same getDateByOffset(0) date, so the default range covers that one
        // day from 00:00:00 to 23:59:59.
        startTime = DateUtils.getDateByOffset(0) + " 00:00:00";
        endTime = DateUtils.getDateByOffset(0) + " 23:59:59";
        signName = SPUtils.getStringValue("LAST_SELECT_SIGNER");
        // The key embeds the stored job number: with job number "1001" it reads "CAR_SIGN1001", so
        // each job number keeps its own stored value. setCarSignNum writes under the same composed
        // key.
        carSignNum = SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"));
    }

    @Bindable
    public String getAllThirdNumberForUser() {
        return allThirdNumberForUser;
    }

    public void setAllThirdNumberForUser(String allThirdNumberForUser) {
        // Case-insensitive, and the argument must be non-null; the field starts null, so the first
        // call always stores.
        if (!allThirdNumberForUser.equalsIgnoreCase(this.allThirdNumberForUser)) {
            this.allThirdNumberForUser = allThirdNumberForUser;
            notifyPropertyChanged(BR.allThirdNumberForUser);
        }
    }

    @Bindable
    public String getDeleverAera() {
        return deleverAera;
    }

    public void setDeleverAera(String deleverAera) {
        // Same case-insensitive, non-null rule as setAllThirdNumberForUser.
        if (!deleverAera.equalsIgnoreCase(this.deleverAera)) {
            this.deleverAera = deleverAera;
            notifyPropertyChanged(BR.deleverAera);
        }
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            // Notifies under showOrHideUploadBtn, the id of this getter.
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }

    @Bindable
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }
    }

    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    @Bindable
    public boolean isNeedNextLineShowFlag() {
        return needNextLineShowFlag;
    }

    @Bindable
    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        // The argument must be non-null; the initial name comes from the stored signer preference.
        if (!signName.equals(this.signName)) {
            this.signName = signName;
            notifyPropertyChanged(BR.signName);
        }
    }

    /**
     * 获取车辆签收手机号
     */
    @Override
    @Bindable
    public String getCarSignNum() {
        return carSignNum;
    }

    /**
     * 设置车辆签收手机号
     * 每次设置存入本地
     *
     * @param carSignNum 车辆签收手机号
     */
    @Override
    public void setCarSignNum(String carSignNum) {
        // The value is saved only when it changes, ignoring case, and only after observers are
        // notified. The key is rebuilt from the job number at each save, so it follows the job
        // number stored at that moment.
        if (!carSignNum.equalsIgnoreCase(this.carSignNum)) {
            this.carSignNum = carSignNum;
            notifyPropertyChanged(BR.carSignNum);
            SPUtils.saveStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"), carSignNum);
        }
    }

    /**
     * Unlike the other setters, this one has no change check: every call assigns and notifies,
     * even when the value is the same.
     */
    public void setmIsNextLineShowSynBtn(boolean mIsNextLineShowSynBtn) {
        this.mIsNextLineShowSynBtn = mIsNextLineShowSynBtn;
        notifyPropertyChanged(BR.mIsNextLineShowSynBtn);
    }

    public void setNeedNextLineShowFlag(boolean needNextLineShowFlag) {
        // needNextLineShowFlag starts false, so setting false first sends nothing.
        if (needNextLineShowFlag != this.needNextLineShowFlag) {
            this.needNextLineShowFlag = needNextLineShowFlag;
            notifyPropertyChanged(BR.needNextLineShowFlag);
        }
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    public void setScrollFlag(boolean scrollFlag) {
        if (isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }

    /**
     * 获取搜索内容
     *
     * @return 搜索内容
     */
    @Override
    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void setSearchContent(String searchContent) {
        // clickFlag follows the search text: a non-empty value sets it true and an empty one sets
        // it false, and that notification goes out before the searchContent one.
        if (!searchContent.equals(this.searchContent)) {
            this.searchContent = searchContent;
            if (TextUtils.isEmpty(searchContent)) {
                setClickFlag(false);
            } else if (!isClickFlag()) {
                setClickFlag(true);
            }
            notifyPropertyChanged(BR.searchContent);
        }
    }

    /**
     * 是否显示导航条
     */
    @Bindable
    public boolean isClickFlag() {
        return clickFlag;
    }

    /**
     * 当已经点击过搜索时候 显示导航条
     */
    public void setClickFlag(boolean clickFlag) {
        if (this.clickFlag != clickFlag) {
            this.clickFlag = clickFlag;
            notifyPropertyChanged(BR.clickFlag);
        }
    }

    @Bindable
    public String getSelectExpressName() {
        return selectExpressName;
    }

    public void setSelectExpressName(String selectExpressName) {
        // The argument must be non-null; the selected name starts null, so the first call always
        // notifies.
        if (!selectExpressName.equals(this.selectExpressName)) {
            this.selectExpressName = selectExpressName;
            notifyPropertyChanged(BR.selectExpressName);
        }
    }
}
