/*
 * Station with an int id, name, address, double longitude and latitude, and a list of selectable
 * vehicle item view models.
 */
package com.talnelin.network.common.api.bean;

import com.talnelin.common.views.listItem.NoCarSelectCarItemViewModel;

import java.util.ArrayList;

public class NoCarStationBean {
    public int id;
    public String address;
    public String name;
    public double lng;
    public double lat;
    public ArrayList<NoCarSelectCarItemViewModel> vehicleList;
}
