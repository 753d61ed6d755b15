/*
 * Gson mapping for one employee entry: name, code and an express list carried as a single string.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryPersonBean {

    @Expose
    @SerializedName("empName")
    public String empName;
    @Expose
    @SerializedName("empCode")
    public String empCode;
    @Expose
    @SerializedName("expressListStr")
    public String expressListStr;

    /**
     * Joins name and code with "+": name A and code 7 give "A+7", and a null field prints as
     * "null".
     */
    @Override
    public String toString() {
        return empName + "+" + empCode;
    }
}
