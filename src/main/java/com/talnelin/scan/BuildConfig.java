package com.talnelin.scan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.talnelin.scan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SERVER_URL = "http://api.example/";
  public static final String WEBVIEW_URL = "http://h5.example/#/";
  public static final String CONTRO_WEBVIEW_URL = "http://h5.example/cockpit/#/index";
  public static final String LIBRARY_PACKAGE_NAME = "com.talnelin.scan";
}
