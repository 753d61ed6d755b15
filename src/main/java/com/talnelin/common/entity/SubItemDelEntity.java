/*
 * Identifies one scanned code within a tab by tab name and mScanCode; the constructor sets both,
 * but they stay public and can be reassigned.
 */
package com.talnelin.common.entity;

public class SubItemDelEntity {
    public String mTabName;
    public String mScanCode;

    public SubItemDelEntity(String mTabName, String mScanCode) {
        this.mTabName = mTabName;
        this.mScanCode = mScanCode;
    }
}
