/*
 * Callback for one validation run: a typed success, express lists split into valid and invalid, a
 * per-waybill error, and completion.
 */
package com.uuzuche.lib_zxing.view;

import com.talnelin.network.common.api.bean.ValidateExpressBean;

import java.util.ArrayList;

public interface ValidateCallback<T> {
    void onSuccess(T response);
    void onExpressValid(ArrayList<ValidateExpressBean> dataList);
    void onExpressInvalid(ArrayList<ValidateExpressBean> dataList);
    void onWaybillError(String waybillNo);
    void onComplete();
}
