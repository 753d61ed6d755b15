/*
 * Holds one scan record as four mutable strings: title, content, scanned code and scan time. They
 * are exposed through plain getters and setters with no validation, so any field is null until
 * set.
 */
package com.uuzuche.lib_zxing.util;

public class ScanRecord {

    //标题
    private String title;
    //内容
    private String content;
    //扫码内容
    private String scanCode;
    //扫码时间
    private String dateTime;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
