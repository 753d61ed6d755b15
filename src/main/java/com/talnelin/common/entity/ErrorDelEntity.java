/*
 * Carries a list of long ids, set either by the constructor or directly through the public field.
 */
package com.talnelin.common.entity;

import java.util.ArrayList;

public class ErrorDelEntity {
    public ArrayList<Long> idList;

    public ErrorDelEntity() {
    }

    public ErrorDelEntity(ArrayList<Long> idList) {
        this.idList = idList;
    }
}
