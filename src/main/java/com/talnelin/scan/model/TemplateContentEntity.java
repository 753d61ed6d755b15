/*
 * Describes one message template: a name, its content, an optional tag and a telephone number. The
 * fields are public and also have getters and setters, so both paths change the same value.
 * Constructors fill name and content, optionally the telephone, and never the tag.
 */
package com.talnelin.scan.model;

import com.talnelin.base.customview.BaseCustomViewModel;

public class TemplateContentEntity extends BaseCustomViewModel {


    /**
     * An explicit version lets Java serialization accept stored copies as long as this number is
     * unchanged, instead of using one computed from the class shape.
     */
    private static final long serialVersionUID = 10L;
    public String templateName;
    public String templateContentTag;
    public String templateContent;
    public String dispatcherTelephone; //配送人电话

    public TemplateContentEntity() {
    }

    public TemplateContentEntity(String templateName, String templateContent) {
        this.templateName = templateName;
        this.templateContent = templateContent;
    }

    public TemplateContentEntity(String templateName, String templateContent, String dispatcherTelephone) {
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
        // Null fields print as the text null inside quotes: new TemplateContentEntity("A", "B")
        // gives templateContentTag='null' and dispatcherTelephone='null'.
        return "TemplateContentEntity{" +
                "templateName='" + templateName + '\'' +
                ", templateContentTag='" + templateContentTag + '\'' +
                ", templateContent='" + templateContent + '\'' +
                ", dispatcherTelephone='" + dispatcherTelephone + '\'' +
                '}';
    }
}
