/*
 * Carries an express company code, a list of waybill number strings and a scan type, set together
 * by the three-argument constructor.
 */
package com.talnelin.common.entity.request;

import java.util.ArrayList;

public class RepushUpdateFailedEntity {
    public String expressCompCode;
    public ArrayList<String> wayBLists;
    public int scanType;

    public RepushUpdateFailedEntity() {
    }

    public RepushUpdateFailedEntity(String expressCompCode, ArrayList<String> wayBLists, int scanType) {
        this.expressCompCode = expressCompCode;
        this.wayBLists = wayBLists;
        this.scanType = scanType;
    }
}
