/*
 * Serializable brand record: public code and name strings, both null until assigned.
 */
package com.talnelin.common.entity.response;

import java.io.Serializable;

/**
 * 驿站品牌：编码与名称
 */
public class StationBrandListBean implements Serializable {
    public String endCodeBrand;
    public String endCodeBrandName;
}
