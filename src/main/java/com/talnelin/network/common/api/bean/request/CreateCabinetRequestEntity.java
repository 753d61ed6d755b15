/*
 * Request body for creating a cabinet order: the caller fills in the pickup address, recipient,
 * device and cell data, while the courier's job number, name and phone are read from SPUtils
 * stored values when the bean is constructed.
 */
package com.talnelin.network.common.api.bean.request;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When BaseApplication.testMode is set, the courier name and phone take fixed test values instead
 * of stored ones; the job number is read from storage either way.
 */
public class CreateCabinetRequestEntity implements Serializable {
    /**
     * 取件地址
     */
    public String outAddress;
    /**
     * 设备组号
     */
    public String deviceGroupSn;
    /**
     * 取件人电话
     */
    public String outMobile;
    /**
     * 详细地址
     */
    public String detailAddress;
    /**
     * 工号
     */
    public String expressmanCode = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * 姓名
     */
    public String expressmanName =  BaseApplication.testMode? "张三": SPUtils.getStringValue("USER_NAME");
    /**
     * 电话
     */
    public String expressmanPhone = BaseApplication.testMode? "13800000000":SPUtils.getStringValue("LOGIN_PHONE");
    /**
     * 取件人
     */
    public String outName;

    /**
     * 是否空单
     */
    public boolean isOnkey;

    /**
     * Starts as an empty list rather than null, so callers can add waybill entries directly.
     */
    public List<CreateCabinetRequestSubItemEntity> orderExpress = new ArrayList<>();

    /**
     * 创建支持的柜子大小
     */
    public int cellType;
    /**
     * 设备id
     */
    public int deviceId;

}
