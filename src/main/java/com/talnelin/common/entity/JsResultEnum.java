/*
 * Maps three result constants to the lower-case status strings that getStatus returns, such as
 * SUCCESS to "success".
 */
package com.talnelin.common.entity;

public enum JsResultEnum {
    SUCCESS("success"), CANCLE("cancle"), PAYMENT("payment");
    private String status;
    JsResultEnum(String status){
        this.status = status;
    }
    public String getStatus(){
        return status;
    }
}
