/*
 * Extends the cabinet row model with the cell size the user picked, as a type code from 1 to 4
 * plus its display label. The constructor reuses the parent's, which derives addressAndSn and
 * distanceStr.
 */
package com.talnelin.common.views.listItem;

public class FastDeliveryItemViewModel extends ExpressLockerItemViewViewModel {

    public int cellType;
    public String cellTypeStr;

    public FastDeliveryItemViewModel() {
    }

    public FastDeliveryItemViewModel(long itemId, boolean isfavorite, String cabinetAddress, String customerSn, float distance, boolean isShowAppointBtn) {
        super(itemId, isfavorite, cabinetAddress, customerSn, distance, isShowAppointBtn);
    }


}
