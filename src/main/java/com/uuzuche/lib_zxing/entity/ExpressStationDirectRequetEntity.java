/*
 * Request object whose only field is the employee code, read from SPUtils under JOB_NUMBER when it
 * is built.
 */
package com.uuzuche.lib_zxing.entity;

import com.talnelin.base.utils.SPUtils;

public class ExpressStationDirectRequetEntity {

    public ExpressStationDirectRequetEntity(){

    }

    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
}
