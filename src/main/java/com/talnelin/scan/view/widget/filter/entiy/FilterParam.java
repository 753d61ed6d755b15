/*
 * Serializable holder for one set of list-filter choices: a day choice, start and end date text,
 * express company, notify state, waybill classification, delivery type, the current tab name and a
 * second saved start/end pair. It has only fields with plain getters and setters, with no
 * validation or cross-field rules, so callers decide which combinations are valid. Being
 * Serializable lets it travel in an Intent extra or Bundle.
 */
package com.talnelin.scan.view.widget.filter.entiy;

import java.io.Serializable;

public class FilterParam implements Serializable {
    private String selectDay;
    //开始日期
    private String startTime = "开始日期";
    //结束日期
    private String endTime = "截止日期";
    //选择的快递公司
    private String selectExpressCompany;
    //通知状态
    private Integer selectNotifyState;
    //运单种类
    private Integer selectWaybillClassify;
    //时间类型
    private String mCurrentTabName;
    //投递方式
    private Integer selectDeliverType;

    /**
     * These saved times have no default and are separate from startTime/endTime; setting one pair
     * never changes the other.
     */
    private String saveStartTime;
    private String saveEndTime;

    public String getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(String selectDay) {
        this.selectDay = selectDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSelectExpressCompany() {
        return selectExpressCompany;
    }

    public void setSelectExpressCompany(String selectExpressCompany) {
        this.selectExpressCompany = selectExpressCompany;
    }

    public Integer getSelectNotifyState() {
        return selectNotifyState;
    }

    public void setSelectNotifyState(Integer selectNotifyState) {
        this.selectNotifyState = selectNotifyState;
    }

    public Integer getSelectWaybillClassify() {
        return selectWaybillClassify;
    }

    public void setSelectWaybillClassify(Integer selectWaybillClassify) {
        this.selectWaybillClassify = selectWaybillClassify;
    }

    public Integer getSelectDeliverType() {
        return selectDeliverType;
    }

    public void setSelectDeliverType(Integer selectDeliverType) {
        this.selectDeliverType = selectDeliverType;
    }

    /**
     * The accessors keep the field's m prefix, so callers must use getmCurrentTabName and
     * setmCurrentTabName.
     */
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
    }

    public String getSaveStartTime() {
        return saveStartTime;
    }

    public void setSaveStartTime(String saveStartTime) {
        this.saveStartTime = saveStartTime;
    }

    public String getSaveEndTime() {
        return saveEndTime;
    }

    public void setSaveEndTime(String saveEndTime) {
        this.saveEndTime = saveEndTime;
    }
}
