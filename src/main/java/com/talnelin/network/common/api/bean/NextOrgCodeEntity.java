package com.talnelin.network.common.api.bean;

/**
 * A next station of sys/getLineRelated.
 */
public class NextOrgCodeEntity {
    public String nextOrgCode;
    public String nextOrgName;
    public String expressCompanyType;
}
