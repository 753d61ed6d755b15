/*
 * Serializable province with a name and its list of cities; cityList stays null until it is set.
 */
package com.talnelin.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省份：名称与下属城市，由 assets/province.json 解析；mSelectFlag 为省份网格中的选中状态
 */
public class ProvinceBean implements Serializable {
    private String name;
    private ArrayList<CityBean> cityList;
    /**
     * Public with no accessor, and false by default.
     */
    public boolean mSelectFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }
}
