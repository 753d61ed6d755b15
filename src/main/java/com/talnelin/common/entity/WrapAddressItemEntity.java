/*
 * Wraps an ArrayList as one Serializable object; its elements must be Serializable too.
 */
package com.talnelin.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 把列表项集合包装成一个可序列化对象，用于 Intent 传递
 */
public class WrapAddressItemEntity<T> implements Serializable {
    public ArrayList<T> mList;
}
