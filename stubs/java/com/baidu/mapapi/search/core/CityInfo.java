// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
