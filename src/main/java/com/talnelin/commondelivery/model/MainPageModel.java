/*
 * Plain holder of main-page state. It extends BaseObservable but never notifies, so bound views
 * don't see field changes.
 */
package com.talnelin.commondelivery.model;

import androidx.databinding.BaseObservable;

import java.util.HashMap;

public class MainPageModel extends BaseObservable {
    public String currentTabName;
    public String carSignCode;
    public HashMap<String,String> geKouMap = new HashMap<>();
    public boolean scanFragmentFlag = true;
}
