package com.talnelin.network.common.api.bean;

/**
 * Result of validating one waybill. code is a WaybillNoValidateEnum code; the *Status ints are
 * 1 when the flag is set.
 */
public class ValidateExpressBean {
    public int code;
    public String message;
    public String waybillNo;
    public String expressCode;
    public String expressName;
    public int codStatus;
    public String codInfo;
    public String codCharge;
    public int freshStatus;
    public String freshMsg;
    public int tipStatus;
    public String tipMsg;
    public int yzdStatus;
    public String yzdMsg;
    public int prePayStatus;
    public String prePayMsg;
    public String opType;
    public String taskCode;
    public String logisticsCode;
    public String stationCode;
    public String stationName;
    public String stationEmpCode;
    public String stationEmpName;
    public String destName;
    public String destPhone;
    public String endCode;
}
