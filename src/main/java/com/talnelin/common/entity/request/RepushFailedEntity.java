/*
 * Groups FailedRepushUploadItem entries with a scan type for repushing failed scans. No
 * constructor assigns expressCompCode, so callers must set it.
 */
package com.talnelin.common.entity.request;

import java.util.ArrayList;

public class RepushFailedEntity {
    public ArrayList<FailedRepushUploadItem> waybillList;
    public String optSys = "2";
    // 多维编码
    public String expressCompCode;
    /**
     * 扫描类型 1 重推所有失败; 2 重推修改后成功; 3 重推部分失败
     */
    public int scanType;

    public RepushFailedEntity() {
    }

    public RepushFailedEntity(ArrayList<FailedRepushUploadItem> waybillList, int scanType) {
        this.waybillList = waybillList;
        this.scanType = scanType;
    }
}
