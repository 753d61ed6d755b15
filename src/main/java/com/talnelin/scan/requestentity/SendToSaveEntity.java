/*
 * Save request that bundles scanned records with an optional list of next-organization pairs. The
 * one-argument constructor leaves nextOrgList null rather than empty.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.common.entity.request.ScanRequestEntity;

import java.util.ArrayList;

public class SendToSaveEntity {

    public ArrayList<NextOrgEntity> nextOrgList;

    public ArrayList<ScanRequestEntity> dataList;

    public SendToSaveEntity(ArrayList<ScanRequestEntity> dataList) {
        this.dataList = dataList;
    }


    public SendToSaveEntity(ArrayList<ScanRequestEntity> dataList, ArrayList<NextOrgEntity> nextOrgList) {
        this.dataList = dataList;
        this.nextOrgList = nextOrgList;
    }


}
