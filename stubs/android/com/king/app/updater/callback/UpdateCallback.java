/*
 * Stand-in for AppUpdater's UpdateCallback (com.king.app.updater.callback): the stages of a download.
 */
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
