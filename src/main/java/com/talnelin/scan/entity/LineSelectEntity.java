/*
 * Describes one selectable line by destination organization code and name plus line name and
 * number, and can hold that line's frequency options. toString returns only lineName, so lists
 * rendering items through toString show the line name; the constructor should get a non-null
 * lineName to honour the @NonNull on toString.
 */
package com.talnelin.scan.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 线路选择项
 */
public class LineSelectEntity {
    private String endOrgCode;
    private String endOrgName;
    private String lineName;
    private String lineNo;
    private ArrayList<LineFrequencySelectEntity> lineFrequencySelectList;

    public LineSelectEntity(String endOrgCode, String endOrgName, String lineName, String lineNo) {
        this.endOrgCode = endOrgCode;
        this.endOrgName = endOrgName;
        this.lineName = lineName;
        this.lineNo = lineNo;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it are seen through this
     * object.
     */
    public void setLineFrequencySelectList(ArrayList<LineFrequencySelectEntity> lineFrequencySelectList) {
        this.lineFrequencySelectList = lineFrequencySelectList;
    }

    @NonNull
    @Override
    public String toString() {
        return lineName;
    }
}
