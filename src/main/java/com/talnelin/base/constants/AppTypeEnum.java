package com.talnelin.base.constants;

/**
 * 应用的类型（BaseApplication.model 保存其 envTypeCode）
 */
public enum AppTypeEnum {
    RONGPEI("RONGPEI", "融配"),
    SHARE("SHARE", "共配");

    private final String envTypeCode;
    private final String name;

    AppTypeEnum(String envTypeCode, String name) {
        this.envTypeCode = envTypeCode;
        this.name = name;
    }

    public String getEnvTypeCode() {
        return envTypeCode;
    }

    public String getName() {
        return name;
    }
}
