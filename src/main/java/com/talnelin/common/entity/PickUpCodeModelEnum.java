package com.talnelin.common.entity;

/**
 * 驿站取件码模式，code 与设置页保存的 STATION_COUNTRY_PICK_UP_CODE_MODEL 相同；
 * 模式2 入库时需要输入货架层号
 */
public enum PickUpCodeModelEnum {
    PICKUP_CODE_MODEL_1(1), // 货架号+单号后四位
    PICKUP_CODE_MODEL_2(2); // 货架号+层号+序号

    private final int code;

    PickUpCodeModelEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
