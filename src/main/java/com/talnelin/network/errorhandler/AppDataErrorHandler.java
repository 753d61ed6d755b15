/*
 * Rx mapping function that clears the data of a BaseResponse whose code is neither 200 nor 1300,
 * and returns the same object with its other fields untouched.
 */
package com.talnelin.network.errorhandler;

import com.talnelin.base.utils.LogUtils;
import com.talnelin.network.common.api.bean.BaseResponse;

import io.reactivex.functions.Function;

public class AppDataErrorHandler implements Function {
    /**
     * 清理错误数据
     */
    public BaseResponse clearErrorData(BaseResponse objectBaseResponse) {
        LogUtils.logInfo("AppDataErrorHandler", "AppDataErrorHandler--->apply()--start---》response：" + objectBaseResponse);
        LogUtils.logInfo("AppDataErrorHandler", "AppDataErrorHandler--->apply()--start---》response：" + objectBaseResponse);

        // For example, code 500 sets data to null, while code 1300 keeps it.
        if (objectBaseResponse.code != 200 && objectBaseResponse.code != 1300) {
            objectBaseResponse.data = null;
        }
        return objectBaseResponse;
    }

    @Override
    public Object apply(Object o) {
        // Any input that is not a BaseResponse fails here with a ClassCastException.
        BaseResponse response = (BaseResponse) o;

        return clearErrorData(response);
    }
}
