/*
 * Holds process-wide SDK settings in static fields. load copies the stored token into xToken, and
 * setToken sets token and saves it under the same "token" key, so the next load reads it back.
 */
package com.zj.zjdsp.core.config;

import android.content.Context;

public class SdkConfig {
    public static Context context;
    public static String xToken = "";
    public static String token;
    public static String ver = "0.0.0";

    public static String zjAppId = "00000000";
    public static String zjVer = "0.0.0";

    public static String appId;
    public static String applicationID;

    public static void load(Context context){
        SdkConfig.context = context;
        xToken = SdkSharedPreferences.getString(SdkConfig.context,"token");
    }

    public static void setToken(String token) {
        SdkConfig.token = token;
        SdkSharedPreferences.setString(context,"token",token);
    }
}
