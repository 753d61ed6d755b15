/*
 * SMS template kinds. The single constant holds a bracketed prefix and the code string 1, both
 * fixed at construction and read only through the two getters.
 */
package com.talnelin.base.constants;

/**
 * 短信模板的类型：smsTemplateTag 为模板内容的固定前缀，smtTemplateCode 为查询模板时的类型编码
 */
public enum SmsTemplateEnum {
    YIJIANTONG("【一键通】", "1");

    private final String smsTemplateTag;
    private final String smtTemplateCode;

    SmsTemplateEnum(String smsTemplateTag, String smtTemplateCode) {
        this.smsTemplateTag = smsTemplateTag;
        this.smtTemplateCode = smtTemplateCode;
    }

    public String getSmsTemplateTag() {
        return smsTemplateTag;
    }

    public String getSmtTemplateCode() {
        return smtTemplateCode;
    }
}
