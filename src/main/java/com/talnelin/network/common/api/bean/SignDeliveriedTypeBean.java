package com.talnelin.network.common.api.bean;

/**
 * A sign type from the dictionary; dictValue is its display name.
 */
public class SignDeliveriedTypeBean {
    public String dictValue;
}
