package com.talnelin.base.activity;

/**
 * 页面接口的基类
 */
public interface IBaseView {
}
