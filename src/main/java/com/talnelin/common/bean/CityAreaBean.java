/*
 * Area entry that adds nothing to BaseCityBean; it is the element type of CityBean's area list.
 */
package com.talnelin.common.bean;

public class CityAreaBean extends BaseCityBean {

}
