/*
 * Stand-in for Fast Android Networking (com.androidnetworking), a library not served here: requests go
 * through OkHttp 3, answers come back on the main thread, and requests can be cancelled by tag.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient sClient;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        // The context is ignored; the library uses it for a disk-cached client.
        getClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** Cancelled requests answer neither listener method. */
    public static void cancel(Object tag) {
        for (Call call : getClient().dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getClient().dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
