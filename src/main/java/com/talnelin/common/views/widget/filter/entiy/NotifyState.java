/*
 * A serializable filter option for notification state. It pairs a fixed int code with a display
 * name and carries a select flag that starts false.
 */
package com.talnelin.common.views.widget.filter.entiy;

import java.io.Serializable;

/**
 * 筛选项：通知状态（code 与 name 来自 arrays.xml 中按下标配对的两个数组）
 */
public class NotifyState implements Serializable {
    private int code;
    private String name;
    private boolean select;

    public NotifyState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only the select flag can change after construction.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
