package com.talnelin.base.activity;

/**
 * MvvmActivity leaves onMessage abstract, so each concrete subclass implements it.
 */
public interface ViewStatusListener {
    /**
     * 接收消息
     *
     * @param msg 消息内容
     */
    void onMessage(String msg);

    /**
     * 空状态
     */
    void showEmptyView();
}
