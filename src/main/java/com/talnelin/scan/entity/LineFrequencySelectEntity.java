/*
 * Describes one selectable line frequency by destination organization code and name plus the
 * frequency name and number. toString returns only the frequency name, so any list that renders
 * items through toString shows that name.
 */
package com.talnelin.scan.entity;

/**
 * 线路频次选择项
 */
public class LineFrequencySelectEntity {
    private String endOrgCode;
    private String endOrgName;
    private String lineFrequencyName;
    private String lineFrequencyNo;

    public LineFrequencySelectEntity(String endOrgCode, String endOrgName, String lineFrequencyName, String lineFrequencyNo) {
        this.endOrgCode = endOrgCode;
        this.endOrgName = endOrgName;
        this.lineFrequencyName = lineFrequencyName;
        this.lineFrequencyNo = lineFrequencyNo;
    }

    @Override
    public String toString() {
        return lineFrequencyName;
    }
}
