/*
 * Describes one selectable next station by its name and code plus the current organization code,
 * and holds that station's line options, each of which carries its own frequency list. toString
 * returns nextOrgName, which should be non-null to match the @NonNull annotation.
 */
package com.talnelin.scan.entity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 下一站选择项
 */
public class NextStationSelectEntity {
    private String nextOrgName;
    private String nextOrgCode;
    private String orgCode;
    private List<LineSelectEntity> mLineSelectList;

    public NextStationSelectEntity(String nextOrgName, String nextOrgCode, String orgCode) {
        this.nextOrgName = nextOrgName;
        this.nextOrgCode = nextOrgCode;
        this.orgCode = orgCode;
    }

    public void setmLineSelectList(List<LineSelectEntity> mLineSelectList) {
        this.mLineSelectList = mLineSelectList;
    }

    @NonNull
    @Override
    public String toString() {
        return nextOrgName;
    }
}
