/*
 * Pairs a tab name with a scan result as two public mutable fields, either left null or set
 * together.
 */
package com.talnelin.scan.model;

public class SearchScanEntity {
    public String tabName;
    public String scanResult;

    public SearchScanEntity() {
    }

    public SearchScanEntity(String tabName, String scanResult ) {
        this.tabName = tabName;
        this.scanResult = scanResult;
    }
}
