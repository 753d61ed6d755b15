/*
 * Plain holder of public fields for one cabinet: coordinates, ids, distance, address and cell
 * counts, with no logic.
 */
package com.talnelin.locker.request;

/**
 * @description: 请求参数实体类
 */
public class CollectCabinetRequestEntity {
    //经纬度
    public double longitude;
    public double latitude;
    public String id;
    public String customerSn;//自提柜最外层编号（收藏使用）
    public float distance;
    public int deviceId;
    public String detailAddress;
    public int canCellCount;
    public int cellCount;

}
