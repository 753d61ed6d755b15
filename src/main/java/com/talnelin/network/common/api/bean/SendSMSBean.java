/*
 * Empty body type; any JSON object maps to it with nothing kept.
 */
package com.talnelin.network.common.api.bean;

public class SendSMSBean {
}
