/*
 * Paged search for station direct-push records that adds a push window whose start and end both
 * default to DateUtils.getDateByOffset(0).
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;

public class StationDirectRecordPageEntity extends BaseSearchPageEntity {

    public String pushStartTime = DateUtils.getDateByOffset(0);
    public String pushEndTime = DateUtils.getDateByOffset(0);


}
