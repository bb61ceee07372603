package com.normevia.app.simplechat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.normevia.app.simplechat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dlchat";
  public static final int VERSION_CODE = 93;
  public static final String VERSION_NAME = "1.8.3";
  // Fields from build type: release
  public static final String BASEURL = "http://api.service.example/index.php/";
  public static final String AD_APP_ID = "YOUR_AD_APP_ID";
}
