package com.zj.zjdsp.core.utils;

import android.content.Context;
import android.provider.Settings;

import com.zj.zjdsp.net.security.ParamSec;

/**
 * The device id the DSP server knows a device by: the MD5 of its ANDROID_ID.
 */
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an ANDROID_ID the package name is hashed instead, so all such devices share one
        // id.
        return ParamSec.getMD5(androidId == null ? context.getPackageName() : androidId);
    }
}
