/*
 * Stand-in for Fast Android Networking's ANRequest (com.androidnetworking.common), a library not served
 * here: a GET sent through OkHttp 3; the body of a 2xx answer goes to onResponse, any other answer or a
 * failure to onError, on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mUrl;
    private final Map<String, String> mHeaders;
    private final Object mTag;

    private ANRequest(GetRequestBuilder builder) {
        mUrl = builder.mUrl;
        mHeaders = builder.mHeaders;
        mTag = builder.mTag;
    }

    public void getAsString(final StringRequestListener listener) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(mUrl).tag(mTag);
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            final ANError error = new ANError(e);
            MAIN.post(() -> listener.onError(error));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    final ANError error = new ANError(e);
                    MAIN.post(() -> listener.onError(error));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // In this stub a cancelled call reaches neither listener method. The library
                // instead calls onError, with an ANError whose error code is 0 and whose detail
                // marks the request as cancelled.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> listener.onResponse(body));
                } else {
                    final ANError error = new ANError(response.code(), body);
                    MAIN.post(() -> listener.onError(error));
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String mUrl;
        private final Map<String, String> mHeaders = new LinkedHashMap<>();
        private Object mTag;

        public GetRequestBuilder(String url) {
            mUrl = url;
        }

        public GetRequestBuilder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                mHeaders.putAll(headerMap);
            }
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            mTag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
