/*
 * Plain data for one direct-delivery record row: courier code and name plus arrival, origin, total
 * and rejection figures, with the total held as text.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.base.customview.BaseCustomViewModel;

public class StationDirectRecordItemViewModel extends BaseCustomViewModel {

    public String courierCode;//快递员编码
    public String courierName;//快递员姓名
    public int arriveCount;//到件量
    public String totalCount;//始发量合计
    public int inputCount;//始发量
    public int rejectCount;//因故拒收
}
