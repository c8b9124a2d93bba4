package com.zj.zjsdk.js;

import android.content.Intent;
import android.net.Uri;

/**
 * A download link on the game page opens in the system (browser or download manager).
 */
public class DownloadListener implements android.webkit.DownloadListener {
    private final WebViewSettings settings;

    public DownloadListener(WebViewSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // settings.activity must be set first. The call throws ActivityNotFoundException when
        // nothing on the device handles the URL.
        settings.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
