/*
 * Loads a picture from a URL with one shared OkHttp client. The body is decoded on OkHttp's
 * thread, and the result is posted to the main thread, where it is set on the ImageView and the
 * listener hears of success. A bad URL, a network error, a non-success status or an undecodable
 * body each reach onLoadFailed on the main thread instead.
 */
package com.bridelix.ddsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能: 网络图片加载. Fetches the picture in the background and sets it on the main thread.
 */
public class ImageUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(ImageView iv, String url, ImageLoaderListener listener) {
        Request request;
        try {
            // OkHttp's builder throws for a URL it cannot parse, for example one without an http
            // or https scheme. The failure is posted instead of called directly, so the listener
            // always runs on the main thread and never inside load.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            if (listener != null) MAIN.post(listener::onLoadFailed);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) MAIN.post(listener::onLoadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status or a missing body becomes an empty array, which
                // decodeByteArray turns into null, so it ends in onLoadFailed like undecodable
                // data.
                byte[] bytes = response.isSuccessful() && response.body() != null ? response.body().bytes() : new byte[0];
                response.close();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                MAIN.post(() -> {
                    if (bitmap == null) {
                        if (listener != null) listener.onLoadFailed();
                        return;
                    }
                    iv.setImageBitmap(bitmap);
                    if (listener != null) listener.onLoadSuccess();
                });
            }
        });
    }

    public interface ImageLoaderListener {
        void onLoadFailed();

        void onLoadSuccess();
    }
}
