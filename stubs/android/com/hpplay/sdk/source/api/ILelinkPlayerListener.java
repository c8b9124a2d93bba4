/*
 * Stand-in for the Lelink cast SDK's ILelinkPlayerListener (com.hpplay.sdk.source.api), an SDK not served
 * here: what the device reports about the media it plays (positions in seconds).
 */
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    int ERROR_NOT_CONNECTED = 1;

    void onStart();

    void onPositionUpdate(long duration, long position);

    void onStop();

    void onError(int what, int extra);
}
