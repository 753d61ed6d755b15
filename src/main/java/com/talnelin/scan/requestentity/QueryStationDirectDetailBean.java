/*
 * Paged query for station direct-push details. Push start and end both default to the same value
 * from DateUtils.getDateByOffset(0), taken at creation.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.network.common.api.bean.base.BasePageQueryBean;

public class QueryStationDirectDetailBean extends BasePageQueryBean {


    public String incomeStatus;
    public String pushStartTime = DateUtils.getDateByOffset(0);
    public String pushEndTime = DateUtils.getDateByOffset(0);
    public String courierCode;
    public String searchContent;
}
