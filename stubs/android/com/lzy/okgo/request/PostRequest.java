/*
 * Stand-in for OkGo's PostRequest (com.lzy.okgo.request): collects form parameters and posts them
 * as an x-www-form-urlencoded body through OkHttp. A null value is left out, as a missing parameter.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        if (key != null && value != null) form.add(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    /**
     * Only onSuccess or onError is called, on the main thread; OkGo's callbacks also get onStart
     * and onFinish, and there is no caching here.
     */
    public void execute(StringCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            OkGo.getInstance().getDelivery().post(() -> callback.onError(Response.error(null, e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkGo.getInstance().getDelivery().post(() -> callback.onError(Response.error(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                String body = raw.body() == null ? "" : raw.body().string();
                int code = raw.code();
                raw.close();
                OkGo.getInstance().getDelivery().post(() -> {
                    if (code >= 200 && code < 300) {
                        callback.onSuccess(Response.success(body));
                    } else {
                        callback.onError(Response.error(body, new IOException("HTTP " + code)));
                    }
                });
            }
        });
    }
}
