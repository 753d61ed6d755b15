package com.uuzuche.lib_zxing.view;

import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforResponse;

import java.util.List;

public interface ScanResultStore {
    ScanResultModel updateExpressInfo(ValidateExpressBean bean, String receivePhone, String nextOrgCode);
    ScanResultModel createDetailedResult(ValidateExpressBean bean, String expressScanNo, String nextOrgCode, String receivePhone,
            String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8);
    ScanResultModel updateWaybillInfo(WaybillInforResponse response);
    ScanResultModel updateSmsStatus(String waybillNo, String smsStatus);
    void saveResult(String expressName, String expressCmpCode, String expressNo);
    ScanResultModel updateFileUrl(String expressScanNo, String fileUrl);
    List<ScanResultModel> getAllResults();
    void updateResult(String newExpressScanNo, String oldExpressScanNo);
    void removeResult(String expressScanNo);
    ScanResultModel findResult(String expressScanNo);
    ScanResultModel updateReceivePhone(String expressScanNo, String receivePhone);
}
