/*
 * Plain result of a cabinet-open request: a success flag and message.
 */
package com.talnelin.network.common.api.bean;

public class OpenCabinetBean {
    public boolean Success;
    public String Msg;
}
