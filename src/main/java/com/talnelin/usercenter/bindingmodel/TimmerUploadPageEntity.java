/*
 * An empty BaseCustomViewModel subclass with no state or behaviour of its own.
 */
package com.talnelin.usercenter.bindingmodel;

import com.talnelin.base.customview.BaseCustomViewModel;

public class TimmerUploadPageEntity extends BaseCustomViewModel{
}
