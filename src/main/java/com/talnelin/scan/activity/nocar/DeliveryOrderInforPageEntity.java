/*
 * Holds the search state from its base class, plus the status label and order number given by the
 * delivery order detail page.
 */
package com.talnelin.scan.activity.nocar;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;

public class DeliveryOrderInforPageEntity extends BaseSearchPageEntity {

    public String statusText;

    public String intentData;

    public int intentType;

    public DeliveryOrderInforPageEntity() {

    }
    public DeliveryOrderInforPageEntity(String statusText, String intentData) {
        this.statusText = statusText;
        this.intentData = intentData;
    }

}
