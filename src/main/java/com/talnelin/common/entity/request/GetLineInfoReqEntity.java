/*
 * Builds line-info query parameters whose defaults are read from SPUtils storage when the object
 * is created.
 */
package com.talnelin.common.entity.request;

import com.talnelin.base.utils.SPUtils;

public class GetLineInfoReqEntity {

    private int action = 0;
    private String orgCode = SPUtils.getStringValue("ORG_CODE");
    private String ytoOrgCode = SPUtils.getStringValue("EXPRESS_YTO_ORG_CODE");
    /**
     * Uses the stored line timestamp for the current ORG_CODE when it is positive, otherwise 1;
     * e.g. a stored 0 gives 1. The key always comes from the stored ORG_CODE, even when the String
     * constructor later overrides orgCode.
     */
    private long versionNo = SPUtils.getLongValue("LINE_RELATE_TIME_STAMP" + SPUtils.getStringValue("ORG_CODE")) > 0 ? SPUtils.getLongValue("LINE_RELATE_TIME_STAMP" + SPUtils.getStringValue("ORG_CODE")) : 1;
    private int rowNum = 2000;

    public GetLineInfoReqEntity() {
    }

    public GetLineInfoReqEntity(String orgCode) {
        this.orgCode = orgCode;
    }
}
