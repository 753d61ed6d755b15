/*
 * Holds a display name and a code for one sign type, with toString returning only the name, so any
 * text rendering of the object shows that name.
 */
package com.talnelin.scan.model;

import androidx.annotation.NonNull;

public class SignTypeEntity {

    private String showSignTypeName;
    private String showSignTypeCode;
    private boolean isCustome;

    public SignTypeEntity() {
    }

    public SignTypeEntity(String showSignTypeName, String showSignTypeCode) {
        this.showSignTypeName = showSignTypeName;
        this.showSignTypeCode = showSignTypeCode;
    }

    public String getShowSignTypeCode() {
        return this.showSignTypeCode;
    }

    public String getShowSignTypeName() {
        return this.showSignTypeName;
    }

    public void setShowSignTypeCode(String showSignTypeCode) {
        this.showSignTypeCode = showSignTypeCode;
    }

    public void setShowSignTypeName(String showSignTypeName) {
        this.showSignTypeName = showSignTypeName;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the name alone: a type named "Self" prints as "Self", not as its code.
        return showSignTypeName;
    }
}
