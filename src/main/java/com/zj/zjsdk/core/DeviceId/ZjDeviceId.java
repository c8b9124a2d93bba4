package com.zj.zjsdk.core.DeviceId;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The SDK's own device id (mdId), derived from the device's ANDROID_ID so that it stays the same.
 */
public class ZjDeviceId {
    public static String getMdId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId == null ? context.getPackageName() : androidId;
        // A name-based UUID: the same seed always gives the same id. The "mdid:" prefix keeps it
        // from matching other hashes of the same ANDROID_ID.
        return UUID.nameUUIDFromBytes(("mdid:" + seed).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
