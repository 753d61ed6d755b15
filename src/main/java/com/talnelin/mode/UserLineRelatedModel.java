/*
 * A greenDAO entity: each row links a job number to a chosen line string for one carrier type and
 * next org code. Every column is read and written through a plain getter and setter pair.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The line a user chose for a next station and carrier, kept per job number.
 */
@Entity
public class UserLineRelatedModel {

    /**
     * A null id on insert lets the database assign the next row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String jobNumber;
    private String selectLineStr;
    private String expressCompanyType;
    private String nextOrgCode;

    /**
     * Leaves every column null, to be filled through the setters.
     */
    public UserLineRelatedModel() {
    }

    /**
     * Fills every column, id included; pass null as id for a row not yet stored.
     */
    public UserLineRelatedModel(Long id, String jobNumber, String selectLineStr, String expressCompanyType, String nextOrgCode) {
        this.id = id;
        this.jobNumber = jobNumber;
        this.selectLineStr = selectLineStr;
        this.expressCompanyType = expressCompanyType;
        this.nextOrgCode = nextOrgCode;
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

    public String getSelectLineStr() {
        return selectLineStr;
    }

    public void setSelectLineStr(String selectLineStr) {
        this.selectLineStr = selectLineStr;
    }

    public String getExpressCompanyType() {
        return expressCompanyType;
    }

    public void setExpressCompanyType(String expressCompanyType) {
        this.expressCompanyType = expressCompanyType;
    }

    public String getNextOrgCode() {
        return nextOrgCode;
    }

    public void setNextOrgCode(String nextOrgCode) {
        this.nextOrgCode = nextOrgCode;
    }
}
