package com.talnelin.common.views.listItem;

import com.talnelin.base.customview.BaseCustomViewModel;

/**
 * Plain fields with no notification; stationId is an Integer and may be null.
 */
public class NoCarOrderManagerItemViewModel extends BaseCustomViewModel {

    public String orderNo;//工单号
    public String vehicleName;//车牌号
    public String vin;//车vin码
    public String stationName;//网点名称
    public Integer stationId;//网点id
    public String address;//地址信息（网点地址）
    public String detailAddr;//详细信息
    public String createTime;//创建时间
    public int waybillNumber;//运单号
    public int status;//状态
}
