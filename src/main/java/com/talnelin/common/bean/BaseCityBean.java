/*
 * Serializable city or district record whose name, code and sort letters are behind accessors.
 */
package com.talnelin.common.bean;

import java.io.Serializable;

/**
 * 城市（或区县）：名称、编码、拼音首字母；codeType 为 1 表示由定位或历史选择得到
 */
public class BaseCityBean implements Serializable {
    private String name;
    private String code;
    private String sortLetters;
    /**
     * Public with no accessor, and 0 unless a caller assigns it.
     */
    public int codeType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
