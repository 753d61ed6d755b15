/*
 * Holds the left and right text shown in one two-column row.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.base.customview.BaseCustomViewModel;

public class StationInOrOutItemViewModel extends BaseCustomViewModel {

    public String leftContent;
    public String rightContent;
}
