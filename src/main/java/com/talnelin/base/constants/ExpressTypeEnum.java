/*
 * Courier companies, each pairing a display name with a lowercase code string fixed at
 * construction. toString returns the display name, so adapters and spinners that print the
 * constants directly show the name rather than the enum identifier.
 */
package com.talnelin.base.constants;

/**
 * 快递公司：名称与快递公司编码
 */
public enum ExpressTypeEnum {
    YTO("圆通", "yuantong"),
    ZTO("中通", "zhongtong"),
    STO("申通", "shentong"),
    YUNDA("韵达", "yunda"),
    BAISHITONG("百世", "huitongkuaidi"),
    TIANTIAN("天天", "tiantian"),
    EMS("邮政", "ems"),
    SF("顺丰", "shunfeng"),
    SF_FENGWANG("丰网", "fengwang"),
    JT("极兔", "jtexpress"),
    DANNIAO("丹鸟", "danniao"),
    /**
     * Catch-all entry whose code string is other.
     */
    OTHER("其他", "other");

    private final String name;
    private final String expressCode;

    ExpressTypeEnum(String name, String expressCode) {
        this.name = name;
        this.expressCode = expressCode;
    }

    public String getName() {
        return name;
    }

    public String getExpressCode() {
        return expressCode;
    }

    @Override
    public String toString() {
        return name;
    }
}
