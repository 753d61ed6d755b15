/*
 * Contract for storing and editing ScanResultModel records. Most methods that change or find a
 * record return the resulting model. Several of them identify a record by its express scan number,
 * and updateSmsStatus identifies one by waybill number. Inputs come from validation beans and
 * waybill responses.
 */
package com.uuzuche.lib_zxing.view;

import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforResponse;

import java.util.List;

public interface ScanResultStore {
    ScanResultModel updateExpressInfo(ValidateExpressBean bean, String receivePhone, String nextOrgCode);
    ScanResultModel createDetailedResult(ValidateExpressBean bean, String expressScanNo, String nextOrgCode, String receivePhone,
            String sendName, String sendPhone, String waybillTaskCode, String spotCheckReason, String spotCheckCheckPhoto, String spotCheckCopyPhoto, String spotCheckRightPhoto, String spotCheckAbovePhoto);
    ScanResultModel updateWaybillInfo(WaybillInforResponse response);
    ScanResultModel updateSmsStatus(String waybillNo, String smsStatus);
    void saveResult(String expressName, String expressCmpCode, String expressNo);
    ScanResultModel updateFileUrl(String expressScanNo, String fileUrl);
    List<ScanResultModel> getAllResults();
    /**
     * The argument order is the new scan number first, then the old one.
     */
    void updateResult(String newExpressScanNo, String oldExpressScanNo);
    void removeResult(String expressScanNo);
    ScanResultModel findResult(String expressScanNo);
    ScanResultModel updateReceivePhone(String expressScanNo, String receivePhone);
}
