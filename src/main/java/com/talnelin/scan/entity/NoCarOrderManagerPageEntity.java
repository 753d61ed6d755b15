/*
 * Adds a status string, set to "1", to the scan history page state.
 */
package com.talnelin.scan.entity;

public class NoCarOrderManagerPageEntity extends ScanHistoryPageEntity {

    public String status;

    public NoCarOrderManagerPageEntity() {
        super();
        status = "1";
    }
}
