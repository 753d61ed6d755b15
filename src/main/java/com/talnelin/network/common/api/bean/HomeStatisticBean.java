/*
 * Groups statistic items into five lists (delivery, no-sign, sign, error and arrive), each bound
 * by field name.
 */
package com.talnelin.network.common.api.bean;

import java.util.List;

public class HomeStatisticBean {
    public List<HomeStatisticItemBean> deliveryList;
    public List<HomeStatisticItemBean> noSignList;
    public List<HomeStatisticItemBean> signList;
    public List<HomeStatisticItemBean> errorList;
    public List<HomeStatisticItemBean> arriveList;
}
