/*
 * Stand-in for the MSA OAID device-id SDK (com.bun.miitmdid): the ids read from the device.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
