/*
 * Copies the resultStatus and result entries out of a payment result map when constructed; a key
 * absent from the map leaves its field null.
 */
package com.talnelin.common.entity;

import java.util.Map;

/**
 * 支付结果：从支付返回的键值中取出 resultStatus、result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
