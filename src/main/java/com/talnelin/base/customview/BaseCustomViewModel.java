/*
 * Empty observable base for row models; Serializable lets subclasses be serialized.
 */
package com.talnelin.base.customview;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 列表项视图的数据模型基类
 */
public class BaseCustomViewModel extends BaseObservable implements Serializable {
    public BaseCustomViewModel() {
    }
}
