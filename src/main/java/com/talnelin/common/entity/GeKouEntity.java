/*
 * Pairs a tab name with an mGeKou string; both are public, and both are null after the no-argument
 * constructor.
 */
package com.talnelin.common.entity;

public class GeKouEntity {
    public String mCurrentTabName;
    public String mGeKou;

    public GeKouEntity() {
    }

    public GeKouEntity(String mCurrentTabName, String mGeKou) {
        this.mCurrentTabName = mCurrentTabName;
        this.mGeKou = mGeKou;
    }
}
