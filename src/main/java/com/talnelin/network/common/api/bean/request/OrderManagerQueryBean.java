package com.talnelin.network.common.api.bean.request;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.network.common.api.bean.base.BasePageQueryBean;

/**
 * Defaults to status "1", and the times span the creation day from 00:00:00 to 23:59:59; a bean
 * kept past midnight keeps the old day.
 */
public class OrderManagerQueryBean extends BasePageQueryBean {

    /**
     * status : 1
     * startTime : 2019-01-01 12:12:12
     * endTime : 2019-01-01 12:12:12
     */

    /**
     *  0 待寄件 ，1 待发车 ，2 进行中 ，3 已完成 ，出现多个以逗号分隔的字符串
     */
    public String status = "1";
    /**
     * 	开始时间 查询起始时间 yyyy-MM-dd HH:mm:ss
     */
    public String startTime = DateUtils.getDateByOffset(0) + " 00:00:00";
    /**
     *结束时间 查询结束时间 yyyy-MM-dd HH:mm:ss
     */
    public String endTime =DateUtils.getDateByOffset(0) + " 23:59:59";
}
