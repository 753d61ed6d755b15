/*
 * Extends ScanRequestEntity with station pickup details copied from an AddressItemViewViewModel,
 * plus pickup-code settings read from storage for the current job number.
 */
package com.talnelin.common.entity.request;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.views.listItem.AddressItemViewViewModel;

public class StationScanRequestEntity extends ScanRequestEntity {

    /**
     * 是否需要下发取件码
     */
    public int isSendTaskCode;
    public String taskCodeType;

    public StationScanRequestEntity(AddressItemViewViewModel viewModel, String opType, String courierCode) {
        // isSendTaskCode is 0 when the stored close-notify flag for this job number is true, and 1
        // otherwise.
        isSendTaskCode = SPUtils.getBooleanValue("CONTTRY_STATION_SETTING_CLOSE_NOTITY"+SPUtils.getStringValue("JOB_NUMBER")) ? 0 : 1;
        // Converts the stored pickup code mode integer to a string; e.g. a stored 2 becomes "2".
        taskCodeType = SPUtils.getIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL"+SPUtils.getStringValue("JOB_NUMBER"))+"";
        // Only a non-empty delivery employee code replaces the inherited JOB_NUMBER default;
        // otherwise empCode and empName keep their inherited values.
        if (!TextUtils.isEmpty(viewModel.deliveryEmpCode)) {
            this.empCode = viewModel.deliveryEmpCode;
            this.empName = viewModel.deliveryEmpName;
        }
        this.destName = viewModel.receiveName;
        this.stationName = viewModel.courierName;
        this.destPhone = viewModel.receivePhone;
        this.stationEmpCode = viewModel.stationEmpCode;
        this.stationEmpName = viewModel.stationEmpName;
        // The express company code goes into expressCode, leaving expressCompCode null.
        this.expressCode = viewModel.expressCmpCode;
        this.logisticsCode = viewModel.logisticsCode;
        this.taskCode = viewModel.stationPickCode;
        this.opTime = viewModel.dateTime;
        this.waybillNo = viewModel.scanCode;
        this.stationCode = viewModel.courierCode;
        this.destAddr = viewModel.receiveAddress;
        this.optType = opType;
    }

    public String stationName;
    public String stationEmpCode;
    public String stationEmpName;
    public String destAddr;

    public String logisticsCode;

    public String opTime;
}
