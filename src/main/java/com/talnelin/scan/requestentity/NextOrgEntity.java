/*
 * Pairs an express company code with a next organization code, as listed in SendToSaveEntity.
 */
package com.talnelin.scan.requestentity;

public class NextOrgEntity {
    public String expressCode;
    public String nextOrgCode;

    public NextOrgEntity(String expressCode, String nextOrgCode) {
        this.expressCode = expressCode;
        this.nextOrgCode = nextOrgCode;
    }
}
