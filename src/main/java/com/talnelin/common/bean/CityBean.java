/*
 * City entry that adds a list of CityAreaBean areas to BaseCityBean and is marked Serializable.
 */
package com.talnelin.common.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean extends BaseCityBean implements Serializable {

    private List<CityAreaBean> area;

    public List<CityAreaBean> getArea() {
        return area;
    }

    public void setArea(List<CityAreaBean> area) {
        this.area = area;
    }

}
