/*
 * Adds to the scan record page entity a list-scrolling flag that views can bind to.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

/**
 * 指派扫描页面实体：在扫描记录页面实体上加列表滚动标志（滚动时隐藏底部按钮）
 */
public class ExpressAppointDeliveryEntity extends ExpressMergeArriveDeliverPageEntity {
    /**
     * 列表是否正在滚动
     */
    public boolean scrollFlag;

    @Bindable
    public boolean isScrollFlag() {
        return scrollFlag;
    }
}
