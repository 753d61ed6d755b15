package com.talnelin.network.common.api.bean;

import com.talnelin.base.customview.BaseCustomViewModel;

/**
 * An SMS template. tag is the signature text, replaceContent the text put in for a placeholder.
 */
public class StandardTemplateBean extends BaseCustomViewModel {
    public String id;
    public String code;
    public String codeType;
    public String name;
    public String tag;
    public String content;
    public String replaceContent;
    public String createDate;
    public String createName;
    public String updateDate;
    public String updateName;
}
