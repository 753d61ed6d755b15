package com.talnelin.network.common.api.bean;

import java.util.ArrayList;

/**
 * A problem-parcel main type (bigCat entry of sys/trouble-package-type) with its sub types.
 */
public class ErrorTypeItemBean {
    public String code;
    public String name;
    public ArrayList<SmllCat> smallCatList;

    public static class SmllCat {
        public String code;
        public String name;
    }
}
