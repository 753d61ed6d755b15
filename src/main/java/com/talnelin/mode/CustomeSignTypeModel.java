/*
 * Plain greenDAO entity whose fields CustomeSignTypeModelDao reads and writes through the getters,
 * setters and five-argument constructor, in the column order id, titleName, titleCode,
 * isCustomeType, jobNumber.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A signer type (title and code) shown on the sign screens; isCustomeType marks the ones the user added, kept per
 * job number.
 */
@Entity
public class CustomeSignTypeModel {

    @Id(autoincrement = true)
    private Long id;
    private String titleName;
    private String titleCode;
    /**
     * Primitive, so it is false after the no-argument constructor and is stored as 1 or 0 in a NOT
     * NULL column.
     */
    private boolean isCustomeType;
    private String jobNumber;

    public CustomeSignTypeModel() {
    }

    /**
     * CustomeSignTypeModelDao.readEntity passes cursor values in exactly this parameter order, so
     * swapping titleName and titleCode here would still compile but mix up the columns.
     */
    public CustomeSignTypeModel(Long id, String titleName, String titleCode, boolean isCustomeType, String jobNumber) {
        this.id = id;
        this.titleName = titleName;
        this.titleCode = titleCode;
        this.isCustomeType = isCustomeType;
        this.jobNumber = jobNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    /**
     * CustomeSignTypeModelDao calls getIsCustomeType and setIsCustomeType by these names, so
     * renaming them breaks the DAO.
     */
    public boolean getIsCustomeType() {
        return isCustomeType;
    }

    public void setIsCustomeType(boolean isCustomeType) {
        this.isCustomeType = isCustomeType;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }
}
