/*
 * A serializable quick-date filter option holding a display name and a select flag that starts
 * false.
 */
package com.talnelin.common.views.widget.filter.entiy;

import java.io.Serializable;

/**
 * 筛选项：快捷日期（今天、昨天、前天），code 与 name 均为显示名
 */
public class TimeType implements Serializable {
    private String name;
    private boolean select;

    /**
     * The code argument is not stored; only name is kept.
     */
    public TimeType(String code, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
