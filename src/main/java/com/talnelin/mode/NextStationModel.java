/*
 * Plain greenDAO entity linking an orgCode to one next station's name and code for a job number,
 * with an autoincremented id. Unlike the two line models it does not override toString, so
 * rendering it through toString shows the class name and hash code, not a station name.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A next station of orgCode, kept per job number.
 */
@Entity
public class NextStationModel {

    /**
     * Null until the row is inserted and the database assigns the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String jobNumber;
    private String orgCode;
    private String nextOrgName;
    private String nextOrgCode;

    public NextStationModel() {
    }

    /**
     * Four String parameters follow id; nextOrgName comes before nextOrgCode, so swapping them
     * still compiles but stores name and code in each other's fields.
     */
    public NextStationModel(Long id, String jobNumber, String orgCode, String nextOrgName, String nextOrgCode) {
        this.id = id;
        this.jobNumber = jobNumber;
        this.orgCode = orgCode;
        this.nextOrgName = nextOrgName;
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getNextOrgName() {
        return nextOrgName;
    }

    public void setNextOrgName(String nextOrgName) {
        this.nextOrgName = nextOrgName;
    }

    public String getNextOrgCode() {
        return nextOrgCode;
    }

    public void setNextOrgCode(String nextOrgCode) {
        this.nextOrgCode = nextOrgCode;
    }
}
