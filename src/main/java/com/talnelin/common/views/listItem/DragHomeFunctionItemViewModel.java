/*
 * Pairs a function's display name with its switch state. switchFlag is a plain field that
 * DragHomeFunctionItemView overwrites when the user toggles the switch.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.base.customview.BaseCustomViewModel;

public class DragHomeFunctionItemViewModel extends BaseCustomViewModel {
    public String functionName;
    public boolean switchFlag;

    public DragHomeFunctionItemViewModel() {
    }

    public DragHomeFunctionItemViewModel(String name, boolean switchFlag) {
        this.functionName = name;
        this.switchFlag = switchFlag;
    }
}
