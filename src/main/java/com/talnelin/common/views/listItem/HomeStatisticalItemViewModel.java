/*
 * Data for one home statistics tile: an icon resource id, a title and the figure kept as display
 * text.
 */
package com.talnelin.common.views.listItem;

import androidx.annotation.DrawableRes;

import com.talnelin.base.customview.BaseCustomViewModel;

public class HomeStatisticalItemViewModel extends BaseCustomViewModel {
    public @DrawableRes
    int drawable;
    public String title;
    public String statisticalNum;
}
