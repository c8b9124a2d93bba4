/*
 * A process-wide listener for the OAID SDK. When the ids arrive, onIdsRead copies them into public
 * fields and saves them under fixed keys through PrefsHelper, marking hasMdIdLoad true.
 */
package com.zj.zjsdk.core.DeviceId;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zj.zjsdk.core.PrefsHelper;

/**
 * The device ids: the OAID SDK answers here, and the ids are saved for the next start (hasMdIdLoad).
 */
public class DeviceIdInfo implements IIdentifierListener {
    private static final DeviceIdInfo INSTANCE = new DeviceIdInfo();

    /**
     * Must be set before supported ids arrive if PrefsHelper has not yet been created, because its
     * first getInstance call uses this context.
     */
    public Context context;
    public String oaId;
    public String vaId;
    public String aaId;
    /**
     * Nothing in this class sets mdId.
     */
    public String mdId;

    public static DeviceIdInfo getInstance() {
        return INSTANCE;
    }

    @Override
    public void onIdsRead(boolean isSupported, IdSupplier supplier) {
        // On an unsupported device, or with no supplier, nothing is stored and hasMdIdLoad keeps
        // its previous value.
        if (!isSupported || supplier == null) {
            return;
        }
        oaId = supplier.getOAID();
        vaId = supplier.getVAID();
        aaId = supplier.getAAID();
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.putString("oaId", oaId);
        prefs.putString("vaId", vaId);
        prefs.putString("aaId", aaId);
        prefs.putBoolean("hasMdIdLoad", true);
    }
}
