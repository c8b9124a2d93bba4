package com.wy.ftfx_xatrjych;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wy.lkcn_yuktsjuo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Black_ad_SDK6";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.0.7";
}
