/*
 * Holds one public flag for showing the pickup code; it has no bindable accessor, so writing it
 * raises no change notification.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;

public class AddTemplatePageEntity extends BaseObservable {
    /**
     * 是否显示取件码
     * */
    public boolean isShowPickupCodeFlag;
}
