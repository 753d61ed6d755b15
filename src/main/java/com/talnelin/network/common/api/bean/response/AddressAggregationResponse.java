/*
 * Response holding address aggregation results, deserialized straight into list item view models.
 */
package com.talnelin.network.common.api.bean.response;

import com.talnelin.common.views.listItem.AddressAggregationItemViewModel;

import java.util.List;

public class AddressAggregationResponse {
    public List<AddressAggregationItemViewModel> list;
}
