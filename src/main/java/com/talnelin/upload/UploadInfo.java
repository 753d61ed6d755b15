/*
 * Mutable description of one upload: the bytes or file path to send, the waybill and station
 * identifiers, and the op codes. AliOssClient reads authOpCode to choose credentials, uses path
 * when it is non-empty and content otherwise, and builds the object key from waybillNo.
 * UploadConfig.buildVars copies the remaining fields into callback variables.
 */
package com.talnelin.upload;

public class UploadInfo {
    private String orgCode;
    private String stationCode;

    private String waybillNo;
    private String logisticsCode;
    private String path;
    /**
     * Raw bytes, uploaded only when path is null or empty.
     */
    private byte[] content;
    /**
     * Selects which AuthInfo and cached credentials AliOssClient uses; upload rejects the request
     * when this is empty.
     */
    private String authOpCode;
    /**
     * Sent as the x:opCode callback variable; separate from authOpCode.
     */
    private String uploadOpCode;
    /**
     * Sent as x:operateTimeStamp only when non-empty.
     */
    private String time;

    public String getAuthOpCode() {
        return authOpCode;
    }

    public void setAuthOpCode(String authOpCode) {
        this.authOpCode = authOpCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setUploadOpCode(String uploadOpCode) {
        this.uploadOpCode = uploadOpCode;
    }

    public String getUploadOpCode() {
        return uploadOpCode;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    @Override
    public String toString() {
        return "UploadInfo{" +
                "orgCode='" + orgCode + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", logisticsCode='" + logisticsCode + '\'' +
                ", path='" + path + '\'' +
                ", authOpCode='" + authOpCode + '\'' +
                ", uploadOpCode='" + uploadOpCode + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
