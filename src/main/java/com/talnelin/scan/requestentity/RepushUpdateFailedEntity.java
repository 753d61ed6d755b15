/*
 * Request carrying only waybill number strings, a scan type and an express company, unlike
 * RepushFailedEntity, which carries full item objects.
 */
package com.talnelin.scan.requestentity;

import java.util.ArrayList;

public class RepushUpdateFailedEntity {

    public ArrayList<String> wayBLists;
    public int scanType;
    public String expressCompCode;

    public RepushUpdateFailedEntity() {
    }

    public RepushUpdateFailedEntity(String expressCompCode, ArrayList<String> wayBLists, int scanType) {
        this.expressCompCode = expressCompCode;
        this.wayBLists = wayBLists;
        this.scanType = scanType;
    }
}
