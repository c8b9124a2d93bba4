/*
 * Builds a new map on each call from the static SdkConfig values and the context returned by
 * x.app(). Callers may add their own keys to it without affecting other calls.
 */
package com.zj.zjdsp.core.utils;

import android.content.Context;

import com.zj.zjdsp.core.config.SdkConfig;

import java.util.HashMap;
import java.util.Map;

import zj.xuitls.x;

/**
 * The app and SDK facts every DSP request carries.
 */
public class AppInfoUtil {
    public static Map<String, String> getInfo() {
        Map<String, String> info = new HashMap<>();
        Context context = x.app();
        info.put("app_id", SdkConfig.appId);
        info.put("zj_app_id", SdkConfig.zjAppId);
        info.put("zj_ver", SdkConfig.zjVer);
        info.put("sdk_ver", SdkConfig.ver);
        info.put("package_name", context.getPackageName());
        // If the package lookup fails, app_ver is still present but set to "".
        try {
            info.put("app_ver", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            info.put("app_ver", "");
        }
        return info;
    }
}
