/*
 * Serializable carrier entry whose public fields hold a name, a code and a selection flag;
 * isSelect and setSelect are bean-style accessors for that flag.
 */
package com.talnelin.common.entity.response;

import java.io.Serializable;

/**
 * 快递公司：名称与编码，isSelect 为筛选列表中的选中状态
 */
public class ExpressNameBean implements Serializable {
    public String expressName;
    public String expressCode;
    public boolean isSelect;

    /**
     * Both constructors leave isSelect false; this one also leaves both strings null.
     */
    public ExpressNameBean() {
    }

    public ExpressNameBean(String expressName, String expressCode) {
        this.expressName = expressName;
        this.expressCode = expressCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /** The name a picker wheel shows. */
    @Override
    public String toString() {
        return expressName;
    }
}
