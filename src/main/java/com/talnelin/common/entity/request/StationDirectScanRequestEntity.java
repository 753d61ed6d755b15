/*
 * Extends ScanRequestEntity for a direct station scan built from an AddressItemViewViewModel,
 * adding the organisation code and name read from storage at construction.
 */
package com.talnelin.common.entity.request;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.views.listItem.AddressItemViewViewModel;

/**
 * @desc 站点直接扫描
 */
public class StationDirectScanRequestEntity extends ScanRequestEntity {

    public String orgCode = SPUtils.getStringValue("ORG_CODE");
    public String orgName = SPUtils.getStringValue("ORG_NAME");
    /**
     * 扫描时间
     */
    public String creatTime;
    /**
     * 品牌标识 3-出港 4-进港
     */
    public String endCodeBrand;
    /**
     * 站名
     */
    public String stationName;
    public String threeCode;
    public String opType;


    /**
     * The parent's no-argument constructor runs first; then the view model's delivery employee
     * replaces the JOB_NUMBER default in empCode. stationName and stationCode take the view
     * model's courier name and code. The express company code goes into expressCode, so
     * expressCompCode stays null.
     */
    public StationDirectScanRequestEntity(AddressItemViewViewModel viewModel) {
        empCode = viewModel.deliveryEmpCode;
        empName = viewModel.deliveryEmpName;
        creatTime = viewModel.dateTime;
        endCodeBrand = viewModel.endCodeBrand;
        stationName = viewModel.courierName;
        stationCode = viewModel.courierCode;
        threeCode = viewModel.threeCode;
        waybillNo = viewModel.scanCode;
        expressCode = viewModel.expressCmpCode;
        opType = viewModel.opType;
    }
}
