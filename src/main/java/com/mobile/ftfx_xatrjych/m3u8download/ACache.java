/*
 * Each key maps to a file in the ACache folder, named by the 32-digit hex MD5 of the key. write
 * stores an expiry line and then the value, through a temp file renamed into place. getAsString
 * parses that line back, and getAsJSONObject builds on getAsString. Any missing, malformed or
 * expired file reads as null.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * A small key-value cache in files under the app's cache folder, so values outlive the process. A
 * value put with a lifetime (in seconds) reads as absent once that time has passed.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * Each call returns a new instance on the same folder, so all instances see the same entries.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        write(key, 0, value);
    }

    /**
     * saveTime is in seconds and multiplied as a long, so 60 gives now + 60000 ms; 0 gives an
     * expiry of now, which is not the no-expiry 0, so the entry reads as absent within a
     * millisecond.
     */
    public void put(String key, String value, int saveTime) {
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String text;
        long expiry;
        try {
            text = FilesKt.readText(file, Charsets.UTF_8);
            // A file with no newline makes indexOf return -1, so substring throws and the entry
            // reads as null like any unreadable file.
            expiry = Long.parseLong(text.substring(0, text.indexOf('\n')));
        } catch (Exception e) {
            return null;
        }
        // An entry read after its expiry is deleted, so it does not stay on disk.
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        // Only the first newline separates the expiry from the value, so the value may itself
        // contain newlines.
        return text.substring(text.indexOf('\n') + 1);
    }

    public JSONObject getAsJSONObject(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The file holds the expiry time in ms (0 = none), a newline, then the value. */
    private void write(String key, long expiry, String value) {
        File file = file(key);
        // When the rename fails, the temp is deleted and the old entry stays as it was; all write
        // failures are silent.
        File tmp = new File(dir, file.getName() + ".tmp");
        try {
            FilesKt.writeText(tmp, expiry + "\n" + value, Charsets.UTF_8);
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (Exception e) {
            tmp.delete();
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // The %032x format keeps leading zeros, so a key always maps to the same 32-character
            // name.
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
