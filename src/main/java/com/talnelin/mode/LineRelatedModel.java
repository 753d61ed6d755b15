/*
 * Plain greenDAO entity for one line row: an autoincremented id, the job number, origin and end
 * codes, end name, and the line's name and number. Getters and setters do no checks, so any field
 * may be null. toString returns lineName, so views that render the object through toString show
 * the line name.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A send-to line from orgCode to endOrgCode, kept per job number.
 */
@Entity
public class LineRelatedModel {

    /**
     * Null until the row is inserted and the database assigns the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String jobNumber;
    private String orgCode;
    private String endOrgCode;
    private String endOrgName;
    private String lineName;
    private String lineNo;

    public LineRelatedModel() {
    }

    /**
     * jobNumber comes right after id here, while LineFrequencyModel takes it last; all six Strings
     * share one type, so a wrong order still compiles.
     */
    public LineRelatedModel(Long id, String jobNumber, String orgCode, String endOrgCode, String endOrgName, String lineName, String lineNo) {
        this.id = id;
        this.jobNumber = jobNumber;
        this.orgCode = orgCode;
        this.endOrgCode = endOrgCode;
        this.endOrgName = endOrgName;
        this.lineName = lineName;
        this.lineNo = lineNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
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

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /** The name a picker wheel shows. */
    @Override
    public String toString() {
        // When lineName is null this returns null, and concatenating the object into a string then
        // gives the text null.
        return lineName;
    }
}
