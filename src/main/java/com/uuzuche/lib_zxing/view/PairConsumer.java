/*
 * Single-method callback that accepts two strings, passed as left and right.
 */
package com.uuzuche.lib_zxing.view;

public interface PairConsumer {
    void accept(String left, String right);
}
