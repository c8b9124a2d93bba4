/*
 * Stand-in for the MSA OAID device-id SDK (com.bun.miitmdid), a device service that is not served here.
 * The listener through which the SDK answers the ids it read.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onIdsRead(boolean isSupported, IdSupplier supplier);
}
