/*
 * Wraps the list of problem parcel ids to delete; the list is kept by reference and stays null
 * with the no-argument constructor.
 */
package com.talnelin.scan.entity;

import java.util.ArrayList;

public class ErrorDelEntity {
    /**
     * 要删除的 问题件 id
     * */
    public ArrayList<Long> idList;

    public ErrorDelEntity(){

    }
    public ErrorDelEntity(ArrayList<Long> idList){
        this.idList = idList;
    }
}
