/*
 * Holds a cell count and cell type twice, under capitalised and lower-case keys; keys match
 * case-sensitively, so only the spelling present is filled, the other staying 0.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceCellDetailBean {

    @Expose
    @SerializedName("CellCount")
    public int CellCount;
    @Expose
    @SerializedName("CellType")
    public int CellType;
    @Expose
    @SerializedName("cellCount")
    public int cellCount;
    @Expose
    @SerializedName("cellType")
    public int cellType;
}
