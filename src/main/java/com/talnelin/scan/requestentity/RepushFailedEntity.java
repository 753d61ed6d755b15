/*
 * Re-push request that wraps FailedRepushUploadItem entries with a scan type and express company.
 * Here optSys defaults to the string "2", while each item carries BaseApplication.brand.
 */
package com.talnelin.scan.requestentity;

import java.util.ArrayList;

public class RepushFailedEntity {

    public ArrayList<FailedRepushUploadItem> waybillList;
    public int scanType;
    public String expressCompCode;
    public String optSys = "2";

    public RepushFailedEntity() {
    }

    public RepushFailedEntity(ArrayList<FailedRepushUploadItem> waybillList, int scanType) {
        this.waybillList = waybillList;
        this.scanType = scanType;
    }
}
