/*
 * Plain holder for one sub item's express name, code and number, with no change notification.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.base.customview.BaseCustomViewModel;

public class DeliveryRecordSubItemViewModel extends BaseCustomViewModel {
    public String expressName;
    public String expressCode;
    public String expressNumber;
}
