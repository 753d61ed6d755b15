/*
 * Holds one message template: its name, tag, content text and a dispatcher telephone number. It
 * exposes these both as public fields and through getters and setters, and toString prints all
 * four.
 */
package com.talnelin.station.databind.entity;

import com.talnelin.base.customview.BaseCustomViewModel;

public class TemplateContentEntity extends BaseCustomViewModel {

    /**
     * Fixed serialization version id. Keep it unchanged while the field layout stays compatible,
     * so instances written earlier still read back.
     */
    private static final long serialVersionUID = 10l;
    public String templateName;
    public String templateContentTag;
    public String templateContent;
    public String dispatcherTelephone;

    public TemplateContentEntity() {
    }

    /**
     * Leaves the tag and the telephone null.
     */
    public TemplateContentEntity(String templateName, String templateContent) {
        super();
        this.templateName = templateName;
        this.templateContent = templateContent;
    }

    /**
     * Leaves only the tag null; it can be filled in afterwards with setTemplateContentTag.
     */
    public TemplateContentEntity(String templateName, String templateContent, String dispatcherTelephone) {
        super();
        this.templateName = templateName;
        this.templateContent = templateContent;
        this.dispatcherTelephone = dispatcherTelephone;
    }

    public String getDispatcherTelephone() {
        return dispatcherTelephone;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getTemplateContentTag() {
        return templateContentTag;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setDispatcherTelephone(String dispatcherTelephone) {
        this.dispatcherTelephone = dispatcherTelephone;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public void setTemplateContentTag(String templateContentTag) {
        this.templateContentTag = templateContentTag;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example
        // templateContentTag='null'.
        return "TemplateContentEntity{templateName='" + templateName + "', templateContentTag='" + templateContentTag + "', templateContent='" + templateContent + "', dispatcherTelephone='" + dispatcherTelephone + "'}";
    }

}
