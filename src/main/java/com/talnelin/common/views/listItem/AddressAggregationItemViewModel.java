/*
 * Data for one aggregated address row: the address texts, the waybill count, the clustering time,
 * the related waybills, and the icon list that AddressAggregationItemView lays out.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.entity.response.AddressAggretationItemBean;
import com.talnelin.common.views.databinding.PicViewModel;

import java.util.List;

/**
 * These plain public fields send no change notifications, so edits show only when setDataToView
 * runs again.
 */
public class AddressAggregationItemViewModel extends BaseCustomViewModel {

    //地址关键字
    public String addressKey;

    //地址详情
    public String addressDetail;

    //地址对应多少个运单
    public int addressNum;

    //聚类时间
    public String clusterDate;

    //地址关联的运单详情集合
    public List<AddressAggretationItemBean> waybillList;

    //单号图标展示
    public List<PicViewModel> expressPicList;

    //送达单号
    public List<String> expressCodeList;

}
