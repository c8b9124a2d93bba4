/*
 * Asks the device-id SDK for the device's identifiers and passes the OAID on to an AppIdsUpdater.
 * getDeviceIds starts the request, and onIdsRead hands the answer to the updater given in the
 * constructor.
 */
package com.mobile.ftfx_xatrjych.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Reads the device's OAID through the MSA device-id SDK and hands it to the updater. */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        // This object is registered as the SDK's callback, so the answer arrives through onIdsRead
        // rather than as a return value.
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void onIdsRead(boolean isSupported, IdSupplier supplier) {
        // If the device is unsupported, the supplier is missing or there is no updater, the call
        // ends and the updater is not called.
        if (!isSupported || supplier == null || listener == null) {
            return;
        }
        listener.OnIdsAvalid(supplier.getOAID());
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
