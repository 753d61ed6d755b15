/*
 * Holds the observable filter state of a scan history list: quick date labels, a default time
 * range, search hint text, express and next-station dropdown selections, a courier name and the
 * current tab. Setters notify bound views only when a value changes. Changing the tab through
 * setmCurrentTabName also derives two visibility flags, so the tab name decides which dropdowns
 * appear. equals, hashCode and toString all cover the same fifteen fields, mixing fields of this
 * class with inherited ones such as searchContent, startTime, endTime and expressCode.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;

import java.util.Objects;

public class ScanHistoryPageEntity extends BasePageEntity {

    /**
     * 快速筛选选项：今天
     */
    public String todayTitle = "今天";

    /**
     * 快速筛选选项：昨天
     */
    public String yesterdayTitle = "昨天";

    /**
     * 快速筛选选项：前天
     */
    public String beforeYesterdayTitle = "前天";

    /**
     * 快速筛选选项：今天日期
     */
    public String quickOptionTime = DateUtils.getDateByOffset(0);

    public boolean isClickQuickView = true;
    public boolean searchClickFlag = false;
    public String deliveryEmpCode;

    /**
     * 搜索框提示文字（不含手机号）
     */
    public String searchContentHit = BaseApplication.getAppContext().getResources().getString(R.string.search_content_no_phone_hint);

    /**
     * 快递下拉列表选中名称，默认为全部
     */
    private String selectExpressName = "全部";
    /**
     * 下一站编码
     */
    private String nextStationCode;
    /**
     * 下一站下拉默认为全部
     */
    private String selectNextStation = "全部";

    /**
     * Field initializers run before this body, so quickOptionTime already holds the offset-0 date;
     * with quickOptionTime equal to D the inherited range becomes "D 00:00:00" to "D 23:59:59",
     * and these writes send no notification.
     */
    public ScanHistoryPageEntity() {
        // 默认查询今天的记录
        startTime = quickOptionTime + " 00:00:00";
        endTime = quickOptionTime + " 23:59:59";
    }

    public String getNextStationCode() {
        return nextStationCode;
    }

    /**
     * Assigns without notifying, unlike the other setters here, although the value takes part in
     * equals and hashCode.
     */
    public void setNextStationCode(String nextStationCode) {
        this.nextStationCode = nextStationCode;
    }

    /**
     * 是否展示下一站下拉列表
     */
    private boolean isShowNextStation = false;
    /**
     * 是否显示快递员
     */
    private boolean isShowDeliveryPerson = false;

    /**
     * 快递员名称
     */
    private String deliveryName = "选择派件员";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScanHistoryPageEntity that = (ScanHistoryPageEntity) o;
        // getClass rather than instanceof means a subclass instance such as
        // NoCarOrderManagerPageEntity never equals a plain ScanHistoryPageEntity; deliveryName,
        // isShowDeliveryPerson, deliveryEmpCode and searchContentHit are not compared, so pages
        // differing only in those count as equal.
        return isClickQuickView == that.isClickQuickView && searchClickFlag == that.searchClickFlag && isShowNextStation == that.isShowNextStation && Objects.equals(todayTitle, that.todayTitle) && Objects.equals(yesterdayTitle, that.yesterdayTitle) && Objects.equals(beforeYesterdayTitle, that.beforeYesterdayTitle) && Objects.equals(quickOptionTime, that.quickOptionTime) && Objects.equals(searchContent, that.searchContent) && Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime) && Objects.equals(selectExpressName, that.selectExpressName) && Objects.equals(expressCode, that.expressCode) && Objects.equals(nextStationCode, that.nextStationCode) && Objects.equals(selectNextStation, that.selectNextStation) && Objects.equals(mCurrentTabName, that.mCurrentTabName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always produce equal hashes.
        return Objects.hash(todayTitle, yesterdayTitle, beforeYesterdayTitle, quickOptionTime, isClickQuickView, searchClickFlag, searchContent, startTime, endTime, selectExpressName, expressCode, nextStationCode, selectNextStation, mCurrentTabName, isShowNextStation);
    }

    @Bindable
    public String getDeliveryName() {
        return deliveryName;
    }

    /**
     * deliveryName starts as "选择派件员", so passing that same text does nothing; the argument must
     * not be null since equals is called on it.
     */
    public void setDeliveryName(String deliveryName) {

        if (!deliveryName.equals(this.deliveryName)) {
            this.deliveryName = deliveryName;
            notifyPropertyChanged(BR.deliveryName);
        }
    }

    /**
     * selectNextStation starts as "全部"; any different non-null text is stored and announced, and a
     * null argument throws from equals.
     */
    public void setSelectNextStation(String selectNextStation) {
        if (!selectNextStation.equals(this.selectNextStation)){
            this.selectNextStation = selectNextStation;
            notifyPropertyChanged(BR.selectNextStation);
        }
    }

    /**
     * The hint starts from a string resource; a different text is stored and announced, and the
     * argument must not be null.
     */
    public void setSearchContentHit(String searchContentHit) {
        if (!searchContentHit.equals(this.searchContentHit)){
            this.searchContentHit = searchContentHit;
            notifyPropertyChanged(BR.searchContentHit);
        }
    }

    @Bindable
    public String getSelectNextStation() {
        return selectNextStation;

    }

    /**
     * selectExpressName starts as "全部", so resetting to that text after construction sends
     * nothing.
     */
    public void setSelectExpressName(String selectExpressName) {
        if (!selectExpressName.equals(this.selectExpressName)){
            this.selectExpressName = selectExpressName;
            notifyPropertyChanged(BR.selectExpressName);
        }
    }

    @Bindable

    public String getSelectExpressName() {
        return selectExpressName;

    }

    @Bindable
    public String getSearchContentHit() {
        return searchContentHit;
    }

    /**
     * Backs the overridden tab accessors; it starts null, so the first non-null tab name always
     * counts as a change.
     */
    private String mCurrentTabName;

    @Bindable
    public boolean isShowNextStation() {

        return isShowNextStation;
    }

    public void setShowNextStation(boolean showNextStation) {
        if (isShowNextStation != showNextStation){
            isShowNextStation = showNextStation;
            notifyPropertyChanged(BR.showNextStation);
        }
    }

    @Bindable
    public boolean isShowDeliveryPerson() {
        return isShowDeliveryPerson;
    }

    public void setShowDeliveryPerson(boolean mShowDeliveryPerson) {
        if (mShowDeliveryPerson != isShowDeliveryPerson) {
            isShowDeliveryPerson = mShowDeliveryPerson;
            notifyPropertyChanged(BR.showDeliveryPerson);
        }
    }

    @Override
    @Bindable
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    /**
     * On a real change it recomputes both flags before announcing the tab: for "已发往" the
     * next-station flag turns on and the courier flag off, for "指派记录" the reverse, and any other
     * tab turns both off. Setting the same tab again skips the flags too, and a null tab throws
     * from equals.
     */
    @Override
    public void setmCurrentTabName(String mCurrentTabName) {
        if (!mCurrentTabName.equals(this.mCurrentTabName)) {
            this.mCurrentTabName = mCurrentTabName;
            // Each flag setter notifies on its own, so bound views receive the flag changes before
            // BR.mCurrentTabName.
            setShowNextStation(this.mCurrentTabName.equals("已发往"));
            setShowDeliveryPerson(this.mCurrentTabName.equals("指派记录"));
            notifyPropertyChanged(BR.mCurrentTabName);
        }
    }

    @Override
    public String toString() {
        return "ScanHistoryPageEntity{" +
                "todayTitle='" + todayTitle + '\'' +
                ", yesterdayTitle='" + yesterdayTitle + '\'' +
                ", beforeYesterdayTitle='" + beforeYesterdayTitle + '\'' +
                ", quickOptionTime='" + quickOptionTime + '\'' +
                ", isClickQuickView=" + isClickQuickView +
                ", searchClickFlag=" + searchClickFlag +
                ", searchContent='" + searchContent + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", selectExpressName='" + selectExpressName + '\'' +
                ", expressCode='" + expressCode + '\'' +
                ", nextStationCode='" + nextStationCode + '\'' +
                ", selectNextStation='" + selectNextStation + '\'' +
                ", mCurrentTabName='" + mCurrentTabName + '\'' +
                ", isShowNextStation=" + isShowNextStation +
                '}';
    }
}
