/*
 * Wraps a list of ScanRequestEntity items with a list of next-organisation entries; the
 * one-argument constructor leaves nextOrgList null.
 */
package com.talnelin.common.entity.request;

import java.util.ArrayList;

public class SendToSaveEntity {

    public ArrayList<ScanRequestEntity> dataList;

    public ArrayList<NextOrgEntity> nextOrgList;

    public SendToSaveEntity(ArrayList<ScanRequestEntity> scanRequestEntityList, ArrayList<NextOrgEntity> nextOrgList) {
        this.dataList = scanRequestEntityList;
        this.nextOrgList = nextOrgList;
    }

    public SendToSaveEntity(ArrayList<ScanRequestEntity> scanRequestEntityList) {
        this.dataList = scanRequestEntityList;
    }
}
