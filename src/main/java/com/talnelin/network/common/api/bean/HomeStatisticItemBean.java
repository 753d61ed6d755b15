/*
 * One statistic row: a name, an int count, an express code and an order number.
 */
package com.talnelin.network.common.api.bean;

public class HomeStatisticItemBean {
    public String name;
    public int nums;
    public String expCode;
    public String orderNum;
}
