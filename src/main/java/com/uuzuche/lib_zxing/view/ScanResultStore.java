package com.uuzuche.lib_zxing.view;

import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforResponse;

import java.util.List;

public interface ScanResultStore {
    ScanResultModel createResult(ValidateExpressBean bean, String waybillNo, String type);
    ScanResultModel createResult(ValidateExpressBean bean, String waybillNo, String type, String extra1, String extra2,
            String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9);
    ScanResultModel createResult(WaybillInforResponse response);
    void saveResult(String title, String content, String date);
    ScanResultModel queryResult(String title, String date);
    List<ScanResultModel> getAllResults();
    void updateResult(String title, String content);
    void removeResult(String title);
    ScanResultModel getResult(String title);
    ScanResultModel findResult(String first, String second);
    ScanResultModel matchResult(String first, String second);
}
