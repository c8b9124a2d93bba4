/*
 * The list is kept as one JSON array under "down_list" in the private preferences file "download".
 * Each method reads the whole list, changes it and writes it back. The methods are synchronized on
 * the class, so these read-change-write steps do not interleave. DownloadService sets states
 * through updateState. cleanDownBeanHistory removes the entry before it deletes the files, so a
 * download that finishes later finds no entry and is deleted.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.ftfx_xatrjych.data.bean.DownModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The download list: the episodes saved for download, in the order they were added, one per play_url. */
public class DownLoadingUtil {
    private static final String KEY = "down_list";

    /**
     * A missing key or a stored JSON null both give a new empty list, so callers never get null.
     */
    public static synchronized List<DownModule> getDoadingHistoryV1(Context context) {
        String json = prefs(context).getString(KEY, null);
        List<DownModule> list = json == null ? null : new Gson().<List<DownModule>>fromJson(json, new TypeToken<List<DownModule>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removing any entry with the same play_url before adding moves a saved-again episode to the
     * end and keeps one entry per play_url.
     */
    public static synchronized void saveSearchHistory(Context context, DownModule module) {
        List<DownModule> list = getDoadingHistoryV1(context);
        remove(list, module.getPlay_url());
        list.add(module);
        save(context, list);
    }

    /** Removes the episode from the list and deletes its downloaded files. */
    public static synchronized void cleanDownBeanHistory(Context context, DownModule module) {
        List<DownModule> list = getDoadingHistoryV1(context);
        remove(list, module.getPlay_url());
        save(context, list);
        M3U8Downloader.getInstance().delete(module.getPlay_url());
    }

    /** Sets the state of the episode with this play_url; false when it is no longer in the list. */
    public static synchronized boolean updateState(Context context, String playUrl, int state) {
        List<DownModule> list = getDoadingHistoryV1(context);
        boolean found = false;
        // Every match is set, and the list is saved even when none matched.
        for (DownModule module : list) {
            if (module.getPlay_url().equals(playUrl)) {
                module.setState(state);
                found = true;
            }
        }
        save(context, list);
        return found;
    }

    /**
     * The iterator's remove is used so that entries can be dropped while the loop runs.
     */
    private static void remove(List<DownModule> list, String playUrl) {
        for (Iterator<DownModule> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getPlay_url().equals(playUrl)) {
                it.remove();
            }
        }
    }

    private static void save(Context context, List<DownModule> list) {
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context gives the same preferences file whichever context a caller
        // passes.
        return context.getApplicationContext().getSharedPreferences("download", Context.MODE_PRIVATE);
    }
}
