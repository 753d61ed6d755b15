/*
 * Two lists read from JSON: next org code entities under nextOrgCodeRspList and line-related
 * entities under lineRelatedList.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LineRelatedDataEntity {
    @Expose
    @SerializedName("nextOrgCodeRspList")
    public ArrayList<NextOrgCodeEntity> nextOrgCodeRspList;
    @Expose
    @SerializedName("lineRelatedList")
    public ArrayList<LineRelatedEntity> lineRelatedList;
}
