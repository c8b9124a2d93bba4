package com.mobile.ftfx_xatrjych.m3u8download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mobile.ftfx_xatrjych.data.bean.DownModule;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the m3u8 playlist named by the extra "download_url", one download at a time, and sets
 * the state of its episode in the download list (DownLoadingUtil). A download whose episode was
 * removed from the list meanwhile is deleted.
 */
public class DownloadService extends Service {
    /**
     * One thread, so downloads run one after another in the order they were started.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("download_url");
        executor.execute(() -> {
            if (url != null) {
                download(url);
            }
            // stopSelf(startId) stops the service only if no later start came in, so queued
            // downloads still run.
            stopSelf(startId);
        });
        // A download cut off when the process dies is not restarted.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        int state = DownModule.DONE;
        try {
            M3U8Downloader.getInstance().download(url);
        } catch (IOException | RuntimeException e) {
            state = DownModule.FAILED;
        }
        // False means the episode left the list while it downloaded.
        if (!DownLoadingUtil.updateState(this, url, state)) {
            M3U8Downloader.getInstance().delete(url);
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
