package com.talnelin.scan.entity;

import com.talnelin.common.entity.pageentity.BasePageEntity;

/**
 * Description:
 * 快件驿站异常页面数据
 */
public class ExpressStationErrorPageEntity extends BasePageEntity {
    /**
     * 是否是驿站页面
     */
    public boolean isExpressStationFlag = false;
    /**
     * 是否是驿站入站页面
     */
    public boolean isStationInFlag = false;
    /**
     * 是否是驿站出站页面
     */
    public boolean isStationOutFlag = false;
}
