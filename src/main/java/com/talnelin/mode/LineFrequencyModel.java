/*
 * Plain greenDAO entity for one line frequency row: an autoincremented id plus six String fields
 * for the origin and end codes, end name, frequency name and number, and job number. Getters and
 * setters do no checks, so any field may be null. toString returns the frequency name, so any view
 * that renders the object through toString shows that name.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A line frequency (shift) of a send-to line from orgCode to endOrgCode, kept per job number.
 */
@Entity
public class LineFrequencyModel {

    /**
     * Null until the row is inserted and the database assigns the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String endOrgCode;
    private String endOrgName;
    private String orgCode;
    private String lineFrequencyName;
    private String lineFrequencyNo;
    private String jobNumber;

    public LineFrequencyModel() {
    }

    /**
     * Six of the seven parameters are Strings, so a call that swaps orgCode and endOrgCode, or
     * lineFrequencyName and lineFrequencyNo, still compiles and stores the values under the wrong
     * fields.
     */
    public LineFrequencyModel(Long id, String endOrgCode, String endOrgName, String orgCode, String lineFrequencyName, String lineFrequencyNo, String jobNumber) {
        this.id = id;
        this.endOrgCode = endOrgCode;
        this.endOrgName = endOrgName;
        this.orgCode = orgCode;
        this.lineFrequencyName = lineFrequencyName;
        this.lineFrequencyNo = lineFrequencyNo;
        this.jobNumber = jobNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEndOrgCode() {
        return endOrgCode;
    }

    public void setEndOrgCode(String endOrgCode) {
        this.endOrgCode = endOrgCode;
    }

    public String getEndOrgName() {
        return endOrgName;
    }

    public void setEndOrgName(String endOrgName) {
        this.endOrgName = endOrgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getLineFrequencyName() {
        return lineFrequencyName;
    }

    public void setLineFrequencyName(String lineFrequencyName) {
        this.lineFrequencyName = lineFrequencyName;
    }

    public String getLineFrequencyNo() {
        return lineFrequencyNo;
    }

    public void setLineFrequencyNo(String lineFrequencyNo) {
        this.lineFrequencyNo = lineFrequencyNo;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    /** The name a picker wheel shows. */
    @Override
    public String toString() {
        // When lineFrequencyName is null this returns null, and concatenating the object into a
        // string then gives the text null.
        return lineFrequencyName;
    }
}
