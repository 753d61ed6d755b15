/*
 * Delete request for waybills waiting for delivery. It holds the operator job number and org code
 * read from SPUtils at creation, the detail records, and their waybill numbers.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.entity.request.DelWaitEntity;

import java.util.ArrayList;
import java.util.List;

public class DelWaitDeliveryDataEntity {
    public String userCode = SPUtils.getStringValue("JOB_NUMBER");
    public String orgCode = SPUtils.getStringValue("ORG_CODE");
    public List<String> waybillNos;
    public List<DelWaitEntity> waybillDetailList;

    public DelWaitDeliveryDataEntity() {
    }

    public DelWaitDeliveryDataEntity(List<DelWaitEntity> waybillDetailList) {
        this.waybillDetailList = waybillDetailList;
        // A null or empty list leaves waybillNos null; otherwise it gets one number per entry in
        // the same order, so three entries give three numbers.
        if (waybillDetailList != null && waybillDetailList.size() > 0) {
            waybillNos = new ArrayList<>();
            for (DelWaitEntity entity : waybillDetailList
            ) {
                waybillNos.add(entity.waybillNo);
            }
        }
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
