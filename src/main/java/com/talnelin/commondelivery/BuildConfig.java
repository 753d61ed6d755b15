package com.talnelin.commondelivery;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talnelin.commondelivery";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "env_release";
  public static final int VERSION_CODE = 1126;
  public static final String VERSION_NAME = "v1.1.2.6";
  public static final int ENV_TYPE = 4;
  public static final String SERVER_URL = "http://api.delivery.example/";
  public static final String WEBVIEW_URL = "http://h5.delivery.example/#/";
  public static final String CONTRO_WEBVIEW_URL = "http://h5.delivery.example/cockpit/#/index";
}
