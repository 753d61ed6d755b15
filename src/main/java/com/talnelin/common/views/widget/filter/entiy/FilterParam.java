/*
 * Carries a set of filter selections and date values as plain fields with getters and setters. It
 * implements Serializable, and every field is a String or an Integer, so the whole object can be
 * serialized as one unit.
 */
package com.talnelin.common.views.widget.filter.entiy;

import java.io.Serializable;

/**
 * desc  : 筛选参数
 */
public class FilterParam implements Serializable {

    /**
     * startTime and endTime begin as fixed label text rather than null, so a getter called before
     * any setter returns that text, not null and not a date.
     */
    private String startTime = "开始日期";// 前台 - 开始日期
    private String endTime = "截止日期";// 前台 - 截止日期
    /**
     * Every field from here down has no initializer and stays null until its setter is called, so
     * null is the unset value for each of them.
     */
    private Integer selectNotifyState;
    private String selectExpressCompany;// 选择快递公司
    private Integer selectDeliverType;// 发件类型
    private Integer selectStationState;// 件状态
    /**
     * saveStartTime and saveEndTime are separate from startTime and endTime, and no method here
     * copies one pair into the other.
     */
    private String saveStartTime;// 保存的 - 开始日期
    private String saveEndTime;// 保存的 - 截止日期
    private String selectExpressStation;// 选择快递站点
    private Integer selectWaybillClassify;// 运单分类
    private String selectDay;//选中天数
    private String mCurrentTabName;//当前页签name

    public String getEndTime() {
        return endTime;
    }

    public String getSaveEndTime() {
        return saveEndTime;
    }

    public String getSaveStartTime() {
        return saveStartTime;
    }

    public String getSelectDay() {
        return selectDay;
    }

    public Integer getSelectDeliverType() {
        return selectDeliverType;
    }

    public String getSelectExpressCompany() {
        return selectExpressCompany;
    }

    public String getSelectExpressStation() {
        return selectExpressStation;
    }

    public Integer getSelectNotifyState() {
        return selectNotifyState;
    }

    public Integer getSelectStationState() {
        return selectStationState;
    }

    public Integer getSelectWaybillClassify() {
        return selectWaybillClassify;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The accessor names keep the field's m prefix, giving getmCurrentTabName and
     * setmCurrentTabName. The same name, mCurrentTabName, also appears among the binding ids in
     * DataBinderMapperImpl.
     */
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSaveEndTime(String saveEndTime) {
        this.saveEndTime = saveEndTime;
    }

    public void setSaveStartTime(String saveStartTime) {
        this.saveStartTime = saveStartTime;
    }

    public void setSelectDay(String selectDay) {
        this.selectDay = selectDay;
    }

    public void setSelectDeliverType(Integer selectDeliverType) {
        this.selectDeliverType = selectDeliverType;
    }

    public void setSelectExpressCompany(String selectExpressCompany) {
        this.selectExpressCompany = selectExpressCompany;
    }

    public void setSelectExpressStation(String selectExpressStation) {
        this.selectExpressStation = selectExpressStation;
    }

    public void setSelectNotifyState(Integer selectNotifyState) {
        this.selectNotifyState = selectNotifyState;
    }

    public void setSelectStationState(Integer selectStationState) {
        this.selectStationState = selectStationState;
    }

    public void setSelectWaybillClassify(Integer selectWaybillClassify) {
        this.selectWaybillClassify = selectWaybillClassify;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
    }
}
