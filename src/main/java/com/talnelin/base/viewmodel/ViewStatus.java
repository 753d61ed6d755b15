package com.talnelin.base.viewmodel;

/**
 *
 * UI状态变化
 */
public enum ViewStatus {
    /**
     * Constants keep declaration order as ordinals; appending new ones leaves existing ordinals
     * unchanged.
     */
    LOADING,                     //正在加载数据
    EMPTY,                       //没数据
    SHOW_CONTENT,                //显示内容
    NO_MORE_DATA,                //没有更多数据
    REFRESH_ERROR,               //数据刷新失败
    LOAD_MORE_FAILED,            //加载更多失败
    HIDE_LOADING,                //隐藏加载提示
    INVALID_TOKEN,               //Token 失效
    FINISH_REFRESH_OR_LOAD_MORE  //刷新或加载更多结束
}
