/*
 * Stand-in for AppUpdater (com.king.app.updater), an APK download library that no registry here
 * serves: downloads the URL through OkHttp 3 into the app's external (or internal) files folder
 * "Download" and reports start, progress, finish or error to the callback on the main thread.
 */
package com.king.app.updater;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only downloads: there is no notification and no install step, and onCancel is never called. The
 * library's AppUpdater runs the download in a service with a notification and by default offers to
 * install the finished APK.
 */
public class AppUpdater {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Set<String> RUNNING = new HashSet<>();

    private final Context context;
    private final String url;
    private UpdateCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        synchronized (RUNNING) {
            if (!RUNNING.add(url)) {
                if (callback != null) main.post(() -> callback.onDownloading(true));
                return;
            }
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name == null || name.isEmpty() ? "download.apk" : name);
        if (callback != null) callback.onStart(url);
        new Thread(() -> download(file), "AppUpdater").start();
    }

    private void download(File file) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new java.io.IOException("HTTP " + response.code());
            file.getParentFile().mkdirs();
            long total = response.body().contentLength();
            long done = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    long progress = done;
                    if (callback != null) main.post(() -> callback.onProgress(progress, total, true));
                }
            }
            if (callback != null) main.post(() -> callback.onFinish(file));
        } catch (Exception e) {
            file.delete();
            if (callback != null) main.post(() -> callback.onError(e));
        } finally {
            synchronized (RUNNING) {
                RUNNING.remove(url);
            }
        }
    }
}
