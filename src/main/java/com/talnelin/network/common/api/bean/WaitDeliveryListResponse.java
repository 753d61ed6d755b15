/*
 * Combines a paged waiting-delivery list with per-type counts deserialized directly into view
 * model items.
 */
package com.talnelin.network.common.api.bean;

import com.talnelin.common.views.listItem.ExpressTypeCountItemViewModel;

import java.util.ArrayList;

public class WaitDeliveryListResponse {

    public WaitDeliveryListBean toDeliveryList;
    public ArrayList<ExpressTypeCountItemViewModel> deliveryStatistics;
}
