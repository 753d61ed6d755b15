/*
 * Two app types, each holding a code string equal to its constant name, which getEnvTypeCode
 * returns.
 */
package com.talnelin.base.constants;

/**
 * 应用的类型（BaseApplication.model 保存其 envTypeCode）
 */
public enum AppTypeEnum {
    RONGPEI("RONGPEI"), // 融配
    SHARE("SHARE"); // 共配

    private final String envTypeCode;

    AppTypeEnum(String envTypeCode) {
        this.envTypeCode = envTypeCode;
    }

    public String getEnvTypeCode() {
        return envTypeCode;
    }
}
