/*
 * Pairs an express company code with the code of the next organisation in a transfer.
 */
package com.talnelin.common.entity.request;

/**
 * 中转接口下一站
 */
public class NextOrgEntity {
    public String expressCode;
    public String nextOrgCode;

    public NextOrgEntity(String expressCode, String nextOrgCode) {
        this.expressCode = expressCode;
        this.nextOrgCode = nextOrgCode;
    }
}
