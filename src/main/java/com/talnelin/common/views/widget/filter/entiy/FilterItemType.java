/*
 * Filter item type holding a value and description, passed unchanged to NotifyState.
 */
package com.talnelin.common.views.widget.filter.entiy;

/**
 * 筛选Item类型
 */
public class FilterItemType extends NotifyState {

    public FilterItemType(Integer value, String desc) {
        super(value, desc);
    }
}
