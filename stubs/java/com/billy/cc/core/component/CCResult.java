// Stand-in for the CC component bus (com.billy.cc.core.component), not the real library.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    public static final int CODE_ERROR_EXCEPTION_RESULT = -4;
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    public static final int CODE_ERROR_TIMEOUT = -9;
    public static final int CODE_ERROR_CALLBACK_NOT_INVOKED = -10;
    public static final int CODE_ERROR_UNSUPPORTED_ACTION_NAME = -12;

    private String errorMessage;
    private Map<String, Object> data;

    /** A successful result; the component adds its data with addData. */
    public CCResult() {
    }

    public static CCResult error(int code, String message) {
        CCResult r = new CCResult();
        r.errorMessage = message;
        return r;
    }

    public static CCResult errorUnsupportedActionName() {
        return error(CODE_ERROR_UNSUPPORTED_ACTION_NAME, "unsupported action name");
    }

    public CCResult addData(String key, Object value) {
        if (data == null) data = new HashMap<>();
        data.put(key, value);
        return this;
    }

    /** The data the component added, or null when it added none. */
    public Map<String, Object> getDataMap() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return data == null ? null : (T) data.get(key);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
