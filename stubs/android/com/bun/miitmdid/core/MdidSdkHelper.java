/*
 * Stand-in for the MSA OAID device-id SDK (com.bun.miitmdid), a device service that is not served here.
 * It answers through the listener with ids derived from this device's ANDROID_ID, and returns 0 (done)
 * or an error code when there is no context or no listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MdidSdkHelper {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NO_CONTEXT = 1;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (context == null || listener == null) {
            return RESULT_NO_CONTEXT;
        }
        // Unlike the MSA SDK, which reads ids from the device, this stub derives fixed ids from
        // ANDROID_ID or the package name.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId == null ? context.getPackageName() : androidId;
        final String oaid = isGetOAID ? id("oaid", seed) : "";
        final String vaid = id("vaid:" + context.getPackageName(), seed);
        final String aaid = id("aaid:" + context.getPackageName(), seed);
        listener.onIdsRead(true, new IdSupplier() {
            public boolean isSupported() { return true; }
            public String getOAID() { return oaid; }
            public String getVAID() { return vaid; }
            public String getAAID() { return aaid; }
        });
        return RESULT_OK;
    }

    private static String id(String kind, String seed) {
        return UUID.nameUUIDFromBytes((kind + ":" + seed).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
