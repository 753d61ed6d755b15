/*
 * Describes one item in a tab, keyed by its code and tab name, with an optional check state,
 * express code, module name, recipient phone and list-item view model. Each constructor fills a
 * different subset and leaves the rest null or false. The class is Serializable, but Java
 * serialization with a non-null model also requires AddressItemViewViewModel to be serializable,
 * or it throws NotSerializableException.
 */
package com.talnelin.common.entity;

import com.talnelin.common.views.listItem.AddressItemViewViewModel;

import java.io.Serializable;

public class SubItemCheckEntity implements Serializable {
    public boolean isCheck;
    public String code;//运单编号
    public String mTabName;//tab名称
    public String mStationCode;
    public String mExpressCode;
    public AddressItemViewViewModel model;
    public String mModuleName;
    public String receivePhoneNum;//收件人电话号码

    /**
     * Copies code and mExpressCode from model.scanCode and model.expressCmpCode, so model must be
     * non-null; isCheck stays false and receivePhoneNum stays null.
     */
    public SubItemCheckEntity(String mTabName, AddressItemViewViewModel model, String moduleName) {
        this.model = model;
        this.mTabName = mTabName;
        this.code = model.scanCode;
        this.mExpressCode = model.expressCmpCode;
        this.mModuleName = moduleName;
    }

    public SubItemCheckEntity(String mTabName, String code) {
        this.mTabName = mTabName;
        this.code = code;
    }
    public SubItemCheckEntity(String code) {
        this.code = code;
    }

    /**
     * Check state and tab only; code stays null.
     */
    public SubItemCheckEntity(boolean isCheck, String mTabName) {
        this.mTabName = mTabName;
        this.isCheck = isCheck;
    }

    public SubItemCheckEntity(String mTabName, String code, String mExpressCode) {
        this.mTabName = mTabName;
        this.code = code;
        this.mExpressCode = mExpressCode;
    }

    /**
     * Like the three-argument form, plus the module name; isCheck stays false.
     */
    public SubItemCheckEntity(String mTabName, String code, String mExpressCode, String moduleName) {
        this.mTabName = mTabName;
        this.code = code;
        this.mExpressCode = mExpressCode;
        this.mModuleName = moduleName;
    }

    public SubItemCheckEntity(boolean isCheck, String mTabName, String code) {
        this.mTabName = mTabName;
        this.isCheck = isCheck;
        this.code = code;
    }

    public SubItemCheckEntity(boolean isCheck, String mTabName, String code, String moduleName) {
        this.mModuleName = moduleName;
        this.mTabName = mTabName;
        this.isCheck = isCheck;
        this.code = code;
    }

    /**
     * Unlike the first constructor, code comes from the argument rather than the model, and
     * mExpressCode is not taken from the model.
     */
    public SubItemCheckEntity(AddressItemViewViewModel model, boolean isCheck, String mTabName, String code, String moduleName) {
        this.model = model;
        this.mModuleName = moduleName;
        this.mTabName = mTabName;
        this.isCheck = isCheck;
        this.code = code;
    }

    /**
     * The only constructor that sets receivePhoneNum.
     */
    public SubItemCheckEntity(boolean isCheck, String mTabName, String code, String moduleName, String receivePhoneNum) {
        this.mModuleName = moduleName;
        this.mTabName = mTabName;
        this.isCheck = isCheck;
        this.code = code;
        this.receivePhoneNum = receivePhoneNum;
    }
}
