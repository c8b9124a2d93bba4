/*
 * Stand-in for DKVideoPlayer's log helper (com.dueeeke.videoplayer.util.L), a library not served here.
 */
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class L {
    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
