/*
 * Immutable title and code pair. toString returns just the title, so any list or picker that
 * renders items through toString shows it, while getCode supplies the value.
 */
package com.talnelin.common.entity.pageentity;

import java.io.Serializable;

/**
 * 选项：显示名与编码
 */
public class OptionBean implements Serializable {
    private String title;
    private int code;

    public OptionBean(String title, int code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    /**
     * 选择器中显示的文字
     */
    @Override
    public String toString() {
        return title;
    }
}
