/*
 * Pairs a tab name with scan results carried as a single String.
 */
package com.talnelin.mode;

public class InteractiveModel {
    public String tabName;
    public String scanResultList;

    public InteractiveModel(String tabName, String scanResultList) {
        this.tabName = tabName;
        this.scanResultList = scanResultList;
    }
}
