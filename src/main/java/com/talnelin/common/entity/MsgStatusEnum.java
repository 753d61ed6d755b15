/*
 * Four message-send states, each with a numeric code from 101 to 104 and a display label;
 * getMsgCode and getMsgStatus return them.
 */
package com.talnelin.common.entity;

public enum MsgStatusEnum {
    SENDING(101,"发送中" ), SUCCESS(102, "发送成功"), FAILURE(103, "发送失败"),NOT_SEND(104,"未发送");

    private int msgCode;
    private String msgStatus;

    MsgStatusEnum(int msgCode, String msgStatus) {
        this.msgCode = msgCode;
        this.msgStatus = msgStatus;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgStatus() {
        return msgStatus;
    }
}
