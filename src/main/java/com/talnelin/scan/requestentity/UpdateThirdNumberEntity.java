/*
 * Request pairing an express company code with a third number to update. The no-argument
 * constructor leaves both null.
 */
package com.talnelin.scan.requestentity;

public class UpdateThirdNumberEntity {

    public UpdateThirdNumberEntity() {

    }

    public UpdateThirdNumberEntity(String expressCode, String thirdNumber) {
        this.expressCode = expressCode;
        this.thirdNumber = thirdNumber;
    }

    public String expressCode;
    public String thirdNumber;
}
