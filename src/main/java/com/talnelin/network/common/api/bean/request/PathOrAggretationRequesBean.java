/*
 * Request for path planning or address aggregation, scoped to the stored station code and operator
 * job number, with the scan window covering one whole day.
 */
package com.talnelin.network.common.api.bean.request;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.utils.DateUtils;

public class PathOrAggretationRequesBean {
    public String orgCode = SPUtils.getStringValue("ORG_CODE");//	站点代码
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");//	操作员工号

    /**
     * Both times use the date current when the bean is built, from 00:00:00 to 23:59:59; a bean
     * kept past midnight still holds the earlier day.
     */
    public String scanStartTime = DateUtils.getCurrentDate("yyyy-MM-dd")+" 00:00:00";//	首次扫描起始时间 2019-10-11 16:11:12
    public String scanEndTime = DateUtils.getCurrentDate("yyyy-MM-dd")+" 23:59:59";//扫描结束时间 2019-10-11 16:11:12
}
