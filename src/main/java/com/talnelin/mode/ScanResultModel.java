/*
 * Holds one scanned item as a greenDAO entity of 46 fields: an id, page name, job number, scan
 * number, company code, line and frequency numbers, receiver fields, int status fields beside
 * String messages, station and employee codes, and an operation type. The index annotation makes
 * the tabName and expressScanNo pair unique, so one scan number can be stored on several pages but
 * only once per page. The 28- and 43-argument constructors fill their missing trailing fields with
 * defaults and delegate to the 46-argument one. Public fields and their getters and setters read
 * and write the same state.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One scanned waybill kept on a page (tabName) for a job number: table SCAN_RESULT_MODEL, unique on tabName and
 * expressScanNo. The column order is the order of ScanResultModelDao.Properties. The fields are public because the scan
 * screens read some of them directly.
 */
@Entity(indexes = {@Index(value = "tabName ASC, expressScanNo ASC", unique = true)})
public class ScanResultModel {

    // Long so null can mark an object not yet inserted; the id is not part of the unique index, so
    // two objects with different ids but the same tabName and expressScanNo still collide.
    @Id(autoincrement = true)
    public Long id;
    // First half of the unique key; SQLite treats NULLs as distinct in a unique index, so rows
    // with a null tabName or null expressScanNo never collide with each other.
    public String tabName;
    public String carSignCode;
    public String jobNumber;
    public String expressName;
    // This and the other int fields cannot be null: a value never set reads as 0, the same as a
    // stored 0.
    public int orderCode;
    public String orderMessage;
    // Second half of the unique key: a plain insert of page A with number 123 when that pair is
    // already stored fails with a constraint error, while greenDAO's insertOrReplace deletes the
    // older row and keeps the new one.
    public String expressScanNo;
    // Kept as text with no format check, so sorting or parsing depends on what callers store.
    public String date;
    public String expressCmpCode;
    public String nextOrgCode;
    public String lineNo;
    public String lineFrequencyNo;
    // None of the int status fields is range-checked; any int is stored as given.
    public int codStatus;
    public String codCharge;
    public String codInfo;
    public String receiveAddress;
    public String receiveName;
    public String receivePhone;
    public int orderInforCode;
    public int changeAddrStatus;
    public String changeAddrMsg;
    public int vipStatus;
    public int tipStatus;
    public String tipMsg;
    public int freshStatus;
    public String freshMsg;
    public String fileUrl;
    public int prePayStatus;
    public String prePayMsg;
    // Unlike the other status fields this one is a String, so when unset it is null rather than 0.
    public String smsStatus;
    public String stationName;
    public String stationCode;
    public String pickUpCode;
    public String stationEmpCode;
    public String stationEmpName;
    public String logisticsCode;
    // The only boolean field; it is false when unset, and the 28-argument constructor passes
    // false.
    public boolean isNeedVerfyPhoneLegtyFlag;
    public String threeCode;
    public String stationBrandCode;
    public String countryStationSmsType;
    public String deliveryEmpCode;
    public String deliveryEmpName;
    // yzdStatus, yzdMsg and opType are set only by the full constructor or their setters; the
    // 43-argument constructor gives them 0, null and null.
    public int yzdStatus;
    public String yzdMsg;
    public String opType;

    // Leaves every String and the Long id null, every int 0 and the boolean false.
    public ScanResultModel(
            ) {
    }

    /** The first 28 columns; the later ones take 0, false or null (callers written before those columns were added). */
    public ScanResultModel(
            Long id, String tabName, String carSignCode, String jobNumber, String expressName, int orderCode,
            String orderMessage, String expressScanNo, String date, String expressCmpCode, String nextOrgCode,
            String lineNo, String lineFrequencyNo, int codStatus, String codCharge, String codInfo,
            String receiveAddress, String receiveName, String receivePhone, int orderInforCode, int changeAddrStatus,
            String changeAddrMsg, int vipStatus, int tipStatus, String tipMsg, int freshStatus, String freshMsg,
            String fileUrl) {
        // Passes 18 defaults after fileUrl to reach 46 arguments: 0 for prePayStatus, eight nulls
        // from prePayMsg to logisticsCode, false for the flag, five nulls from threeCode to
        // deliveryEmpName, then 0, null, null for yzdStatus, yzdMsg and opType.
        this(
            id, tabName, carSignCode, jobNumber, expressName, orderCode, orderMessage, expressScanNo, date,
            expressCmpCode, nextOrgCode, lineNo, lineFrequencyNo, codStatus, codCharge, codInfo, receiveAddress,
            receiveName, receivePhone, orderInforCode, changeAddrStatus, changeAddrMsg, vipStatus, tipStatus, tipMsg,
            freshStatus, freshMsg, fileUrl, 0, null, null, null, null, null, null, null, null, false, null, null,
            null, null, null, 0, null, null);
    }

    /** The first 43 columns; the later ones take 0, false or null (callers written before those columns were added). */
    public ScanResultModel(
            Long id, String tabName, String carSignCode, String jobNumber, String expressName, int orderCode,
            String orderMessage, String expressScanNo, String date, String expressCmpCode, String nextOrgCode,
            String lineNo, String lineFrequencyNo, int codStatus, String codCharge, String codInfo,
            String receiveAddress, String receiveName, String receivePhone, int orderInforCode, int changeAddrStatus,
            String changeAddrMsg, int vipStatus, int tipStatus, String tipMsg, int freshStatus, String freshMsg,
            String fileUrl, int prePayStatus, String prePayMsg, String smsStatus, String stationName,
            String stationCode, String pickUpCode, String stationEmpCode, String stationEmpName,
            String logisticsCode, boolean isNeedVerfyPhoneLegtyFlag, String threeCode, String stationBrandCode,
            String countryStationSmsType, String deliveryEmpCode, String deliveryEmpName) {
        // Adds three defaults, 43 + 3 = 46: yzdStatus becomes 0, and yzdMsg and opType become
        // null.
        this(
            id, tabName, carSignCode, jobNumber, expressName, orderCode, orderMessage, expressScanNo, date,
            expressCmpCode, nextOrgCode, lineNo, lineFrequencyNo, codStatus, codCharge, codInfo, receiveAddress,
            receiveName, receivePhone, orderInforCode, changeAddrStatus, changeAddrMsg, vipStatus, tipStatus, tipMsg,
            freshStatus, freshMsg, fileUrl, prePayStatus, prePayMsg, smsStatus, stationName, stationCode, pickUpCode,
            stationEmpCode, stationEmpName, logisticsCode, isNeedVerfyPhoneLegtyFlag, threeCode, stationBrandCode,
            countryStationSmsType, deliveryEmpCode, deliveryEmpName, 0, null, null);
    }

    // Every other constructor ends here; parameters follow field declaration order, and long runs
    // of Strings such as stationCode, pickUpCode, stationEmpCode, stationEmpName mean a misplaced
    // argument compiles and lands in the wrong field.
    public ScanResultModel(
            Long id, String tabName, String carSignCode, String jobNumber, String expressName, int orderCode,
            String orderMessage, String expressScanNo, String date, String expressCmpCode, String nextOrgCode,
            String lineNo, String lineFrequencyNo, int codStatus, String codCharge, String codInfo,
            String receiveAddress, String receiveName, String receivePhone, int orderInforCode, int changeAddrStatus,
            String changeAddrMsg, int vipStatus, int tipStatus, String tipMsg, int freshStatus, String freshMsg,
            String fileUrl, int prePayStatus, String prePayMsg, String smsStatus, String stationName,
            String stationCode, String pickUpCode, String stationEmpCode, String stationEmpName,
            String logisticsCode, boolean isNeedVerfyPhoneLegtyFlag, String threeCode, String stationBrandCode,
            String countryStationSmsType, String deliveryEmpCode, String deliveryEmpName, int yzdStatus,
            String yzdMsg, String opType) {
        // Plain assignments with no checks, so null Strings and any int values are kept as given.
        this.id = id;
        this.tabName = tabName;
        this.carSignCode = carSignCode;
        this.jobNumber = jobNumber;
        this.expressName = expressName;
        this.orderCode = orderCode;
        this.orderMessage = orderMessage;
        this.expressScanNo = expressScanNo;
        this.date = date;
        this.expressCmpCode = expressCmpCode;
        this.nextOrgCode = nextOrgCode;
        this.lineNo = lineNo;
        this.lineFrequencyNo = lineFrequencyNo;
        this.codStatus = codStatus;
        this.codCharge = codCharge;
        this.codInfo = codInfo;
        this.receiveAddress = receiveAddress;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.orderInforCode = orderInforCode;
        this.changeAddrStatus = changeAddrStatus;
        this.changeAddrMsg = changeAddrMsg;
        this.vipStatus = vipStatus;
        this.tipStatus = tipStatus;
        this.tipMsg = tipMsg;
        this.freshStatus = freshStatus;
        this.freshMsg = freshMsg;
        this.fileUrl = fileUrl;
        this.prePayStatus = prePayStatus;
        this.prePayMsg = prePayMsg;
        this.smsStatus = smsStatus;
        this.stationName = stationName;
        this.stationCode = stationCode;
        this.pickUpCode = pickUpCode;
        this.stationEmpCode = stationEmpCode;
        this.stationEmpName = stationEmpName;
        this.logisticsCode = logisticsCode;
        this.isNeedVerfyPhoneLegtyFlag = isNeedVerfyPhoneLegtyFlag;
        this.threeCode = threeCode;
        this.stationBrandCode = stationBrandCode;
        this.countryStationSmsType = countryStationSmsType;
        this.deliveryEmpCode = deliveryEmpCode;
        this.deliveryEmpName = deliveryEmpName;
        this.yzdStatus = yzdStatus;
        this.yzdMsg = yzdMsg;
        this.opType = opType;
    }

    public Long getId() {
        return id;
    }

    // greenDAO updates and deletes by this key, so changing it on a stored object makes later
    // updates target the row with the new id.
    public void setId(Long id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    // Changing tabName or expressScanNo on a stored object puts it under a different unique pair
    // on its next update, which fails if another row already holds that pair.
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getCarSignCode() {
        return carSignCode;
    }

    public void setCarSignCode(String carSignCode) {
        this.carSignCode = carSignCode;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public String getExpressScanNo() {
        return expressScanNo;
    }

    public void setExpressScanNo(String expressScanNo) {
        this.expressScanNo = expressScanNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpressCmpCode() {
        return expressCmpCode;
    }

    public void setExpressCmpCode(String expressCmpCode) {
        this.expressCmpCode = expressCmpCode;
    }

    public String getNextOrgCode() {
        return nextOrgCode;
    }

    public void setNextOrgCode(String nextOrgCode) {
        this.nextOrgCode = nextOrgCode;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineFrequencyNo() {
        return lineFrequencyNo;
    }

    public void setLineFrequencyNo(String lineFrequencyNo) {
        this.lineFrequencyNo = lineFrequencyNo;
    }

    public int getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(int codStatus) {
        this.codStatus = codStatus;
    }

    public String getCodCharge() {
        return codCharge;
    }

    public void setCodCharge(String codCharge) {
        this.codCharge = codCharge;
    }

    public String getCodInfo() {
        return codInfo;
    }

    public void setCodInfo(String codInfo) {
        this.codInfo = codInfo;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public int getOrderInforCode() {
        return orderInforCode;
    }

    public void setOrderInforCode(int orderInforCode) {
        this.orderInforCode = orderInforCode;
    }

    public int getChangeAddrStatus() {
        return changeAddrStatus;
    }

    public void setChangeAddrStatus(int changeAddrStatus) {
        this.changeAddrStatus = changeAddrStatus;
    }

    public String getChangeAddrMsg() {
        return changeAddrMsg;
    }

    public void setChangeAddrMsg(String changeAddrMsg) {
        this.changeAddrMsg = changeAddrMsg;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getTipStatus() {
        return tipStatus;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public int getFreshStatus() {
        return freshStatus;
    }

    public void setFreshStatus(int freshStatus) {
        this.freshStatus = freshStatus;
    }

    public String getFreshMsg() {
        return freshMsg;
    }

    public void setFreshMsg(String freshMsg) {
        this.freshMsg = freshMsg;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    // fileUrl is the last field the 28-argument constructor accepts; prePayStatus and later fields
    // need a longer constructor or their setters.
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getPrePayStatus() {
        return prePayStatus;
    }

    public void setPrePayStatus(int prePayStatus) {
        this.prePayStatus = prePayStatus;
    }

    public String getPrePayMsg() {
        return prePayMsg;
    }

    public void setPrePayMsg(String prePayMsg) {
        this.prePayMsg = prePayMsg;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getStationEmpCode() {
        return stationEmpCode;
    }

    public void setStationEmpCode(String stationEmpCode) {
        this.stationEmpCode = stationEmpCode;
    }

    public String getStationEmpName() {
        return stationEmpName;
    }

    public void setStationEmpName(String stationEmpName) {
        this.stationEmpName = stationEmpName;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    // The getter keeps the field name after get, the same pattern CustomeSignTypeModelDao relies
    // on for getIsCustomeType; code that calls these accessors by name breaks if they are renamed.
    public boolean getIsNeedVerfyPhoneLegtyFlag() {
        return isNeedVerfyPhoneLegtyFlag;
    }

    public void setIsNeedVerfyPhoneLegtyFlag(boolean isNeedVerfyPhoneLegtyFlag) {
        this.isNeedVerfyPhoneLegtyFlag = isNeedVerfyPhoneLegtyFlag;
    }

    public String getThreeCode() {
        return threeCode;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    public String getStationBrandCode() {
        return stationBrandCode;
    }

    public void setStationBrandCode(String stationBrandCode) {
        this.stationBrandCode = stationBrandCode;
    }

    public String getCountryStationSmsType() {
        return countryStationSmsType;
    }

    public void setCountryStationSmsType(String countryStationSmsType) {
        this.countryStationSmsType = countryStationSmsType;
    }

    public String getDeliveryEmpCode() {
        return deliveryEmpCode;
    }

    public void setDeliveryEmpCode(String deliveryEmpCode) {
        this.deliveryEmpCode = deliveryEmpCode;
    }

    public String getDeliveryEmpName() {
        return deliveryEmpName;
    }

    // deliveryEmpName is the last field the 43-argument constructor accepts.
    public void setDeliveryEmpName(String deliveryEmpName) {
        this.deliveryEmpName = deliveryEmpName;
    }

    // Returns 0 for objects built through the 28- or 43-argument constructors unless set
    // afterwards.
    public int getYzdStatus() {
        return yzdStatus;
    }

    public void setYzdStatus(int yzdStatus) {
        this.yzdStatus = yzdStatus;
    }

    public String getYzdMsg() {
        return yzdMsg;
    }

    public void setYzdMsg(String yzdMsg) {
        this.yzdMsg = yzdMsg;
    }

    public String getOpType() {
        return opType;
    }

    // opType is the last field; a new field after it needs a new parameter on the full
    // constructor, and both shorter constructors must then pass a default for it to compile.
    public void setOpType(String opType) {
        this.opType = opType;
    }
}
