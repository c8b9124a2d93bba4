/*
 * Stand-in for OkGo's StringCallback (com.lzy.okgo.callback): receives a request's answer as text
 * on the main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }
}
