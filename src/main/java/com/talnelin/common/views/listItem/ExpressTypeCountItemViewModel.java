/*
 * Plain data for one courier summary row: the display name, the amount text and the code used to
 * pick its logo.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.common.views.databinding.PicViewModel;

public class ExpressTypeCountItemViewModel extends PicViewModel {

    public String expressName;
    public String expressAmount;
    public String expressCode;



}
