/*
 * Declares the app's custom broadcast permission name as a constant.
 */
package com.wy.ftfx_xatrjych;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST="com.wy.lkcn_yuktsjuo.permission.KW_SDK_BROADCAST";
  }
}
