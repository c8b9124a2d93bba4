package com.mobile.ftfx_xatrjych.utils;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.mobile.base.common.BaseApplication;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Reads the app config cached in the file app_config.json of the cache folder. The file is read
 * again when it has changed since the last read, or after initData().
 */
public class JsonReaderUtils {
    private static final JsonReaderUtils INSTANCE = new JsonReaderUtils();

    private JSONObject config = new JSONObject();
    /**
     * -1 marks "nothing read yet". File gives 0 for a missing file, so the first load always
     * reads.
     */
    private long readModified = -1;
    private long readLength = -1;

    public static JsonReaderUtils getInstance() {
        return INSTANCE;
    }

    /** Reads the cached config again. */
    public static void initData() {
        synchronized (INSTANCE) {
            // Resetting readModified makes the next comparison fail, so the file is read even if
            // it is unchanged.
            INSTANCE.readModified = -1;
            INSTANCE.load();
        }
    }

    /**
     * Uses the same lock as initData, so the fields and config change together.
     */
    private synchronized JSONObject load() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            // With no application context, the last config is returned, which starts out empty.
            return config;
        }
        File file = new File(FileUtils2.INSTANCE.getCacheDirectory(context, null) + "app_config.json");
        // The same time and size are taken as unchanged, so an edit that keeps both is not seen
        // until initData.
        if (file.lastModified() == readModified && file.length() == readLength) {
            return config;
        }
        readModified = file.lastModified();
        readLength = file.length();
        try {
            config = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
        } catch (Exception e) {
            // A missing or unreadable file gives an empty config. It is not read again until its
            // time or size changes.
            config = new JSONObject();
        }
        return config;
    }

    /** The value of key as text (objects and arrays as JSON), "" when it is missing. */
    public String stringForKey(String key) {
        return load().optString(key);
    }

    /** The object under key as a map, or null when there is none. */
    public Map<String, Object> mapForKey(String key) {
        JSONObject value = load().optJSONObject(key);
        if (value == null) {
            return null;
        }
        // Whole numbers come out as Long and others as Double: 3 gives 3L, 1.5 gives 1.5.
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(value.toString(), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** The value of prop inside the object under obj, "" when either is missing. */
    public String propForKey(String obj, String prop) {
        JSONObject value = load().optJSONObject(obj);
        return value == null ? "" : value.optString(prop);
    }
}
