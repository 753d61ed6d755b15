package com.talnelin.base.model;

/**
 * 版本更新信息
 */
public class UpdateBean {
    // 最新版本号（versionCode）
    public int versionNum;
    // 最新版本名称
    public String appVersion;
    // 安装包下载地址
    public String updateUrl;
    // 更新说明（HTML）
    public String updateInfo;
    // 非 0 时为强制更新
    public int lastForce;
}
