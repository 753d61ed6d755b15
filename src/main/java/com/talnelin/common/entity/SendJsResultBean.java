/*
 * Pairs a status string with a needJump flag; the no-argument constructor leaves status null and
 * needJump false.
 */
package com.talnelin.common.entity;

public class SendJsResultBean {
    public String status;
    public boolean needJump;

    public SendJsResultBean() {
    }

    public SendJsResultBean(String status, boolean needJump) {
        this.status = status;
        this.needJump = needJump;
    }
}
