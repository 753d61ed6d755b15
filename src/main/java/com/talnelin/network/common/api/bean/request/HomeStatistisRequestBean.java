/*
 * Statistics request whose date range is fixed at construction by DateUtils.getDateByOffset with
 * offsets -3 and -1.
 */
package com.talnelin.network.common.api.bean.request;

import com.talnelin.base.utils.DateUtils;

/**
 * 统计请求的bean
 */

public class HomeStatistisRequestBean {

    public String startDate = DateUtils.getDateByOffset(-3);
    public String endDate = DateUtils.getDateByOffset(-1);
}
