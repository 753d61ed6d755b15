/*
 * Courier counts per station, all held as strings rather than numbers.
 */
package com.talnelin.network.common.api.bean;

public class StationDirectRecordBean {

  public String courierName;
  public String courierCode;
  public String inputCount;
  public String arriveCount;
  public String totalCount;
  public String rejectCount;
}
