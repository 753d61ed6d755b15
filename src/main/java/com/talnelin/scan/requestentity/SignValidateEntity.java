/*
 * Sign-validation request that holds either a single waybill with its express code or a list of
 * such entries, nesting the same type one level deep.
 */
package com.talnelin.scan.requestentity;

import java.util.ArrayList;

public class SignValidateEntity {

    public SignValidateEntity() {
    }

    public SignValidateEntity(String waybillNo, String expressCode) {
        this.waybillNo = waybillNo;
        this.expressCode = expressCode;
    }

    public SignValidateEntity(ArrayList<SignValidateEntity> list) {
        this.list = list;
    }

    private String waybillNo;
    private String expressCode;

    private ArrayList<SignValidateEntity> list;

}
