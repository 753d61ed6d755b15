/*
 * Wraps a list of template items so it can travel as one Serializable object; Java serialization
 * succeeds only if each element is serializable too.
 */
package com.talnelin.scan.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WrapTemplateContentEntity<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<T> templateArray;

    public ArrayList<T> getTemplateArray() {
        return templateArray;
    }

    public void setTemplateArray(ArrayList<T> templateArray) {
        this.templateArray = templateArray;
    }

    @Override
    public String toString() {
        // An unset list prints as templateArray=null.
        return "WrapTemplateContentEntity{" +
                "templateArray=" + templateArray +
                '}';
    }
}
