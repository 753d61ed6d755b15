/*
 * Serializable station record with public fields; every string starts null and isSelect starts
 * false, since no constructor is declared.
 */
package com.talnelin.common.entity.response;

import java.io.Serializable;

/**
 * 驿站（快递点）：编码、名称、三段码与所属品牌，isSelect 为筛选列表中的选中状态
 */
public class ExpressStationBean implements Serializable {
    public String stationCode;
    public String stationName;
    public String poststationCode;
    public String threeCode;
    public String endCodeName;
    public String endCodeBrand;
    public String endCodeBrandName;
    public boolean isSelect;
}
