/*
 * A single shared instance downloads an m3u8 playlist; DownloadService calls download on its
 * worker thread and delete for removed episodes. getDir maps a URL to its own folder, so a new
 * download of the same URL first wipes the old one. Each URI line of the remote playlist is
 * resolved, fetched and saved as a numbered segment, with its bytes passed through
 * EncryptM3U8Server.transform. A rewritten playlist naming the local files is then renamed into
 * place. EncryptM3U8Server serves files from getRootDir and only switches folders that contain
 * PLAYLIST.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import com.mobile.base.common.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an m3u8 playlist and its segments into the app's files folder, one folder per URL
 * (m3u8/MD5 of the URL). The segments are saved as 0.ts, 1.ts, ... in the form EncryptM3U8Server
 * keeps them at rest; the local playlist, naming them, is written last, so it is there once the
 * download is complete.
 */
public class M3U8Downloader {
    /**
     * A folder holding this file is a complete download; EncryptM3U8Server.setPlain skips folders
     * without it.
     */
    static final String PLAYLIST = "index.m3u8";
    private static final M3U8Downloader INSTANCE = new M3U8Downloader();

    private final OkHttpClient client = new OkHttpClient();

    public static M3U8Downloader getInstance() {
        return INSTANCE;
    }

    File getRootDir() {
        return new File(BaseApplication.getContext().getFilesDir(), "m3u8");
    }

    /**
     * The same URL always gives the same folder, with leading zeros kept by %032x.
     */
    File getDir(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(getRootDir(), String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The local playlist of the URL's download. */
    public String getM3U8Path(String url) {
        return new File(getDir(url), PLAYLIST).getAbsolutePath();
    }

    /** Downloads the playlist and its segments; blocks until done. */
    public void download(String url) throws IOException {
        File dir = getDir(url);
        // Leftovers of an earlier or failed attempt are removed first; a download that fails later
        // leaves a folder with no playlist.
        FilesKt.deleteRecursively(dir);
        if (!dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpUrl base = HttpUrl.get(url);
        StringBuilder local = new StringBuilder();
        int segments = 0;
        try (Response response = get(base)) {
            // Splitting on \r?\n accepts both line endings. Lines that are empty or start with #
            // are copied as they are.
            for (String line : response.body().string().split("\r?\n")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    HttpUrl segment = base.resolve(line);
                    if (segment == null) {
                        throw new IOException("bad segment URL " + line);
                    }
                    // The post-increment names the first segment 0.ts and leaves the counter at 1.
                    line = segments++ + ".ts";
                    saveSegment(segment, new File(dir, line));
                }
                local.append(line).append('\n');
            }
        }
        // A playlist with no URI lines fails here, so it never gets a local playlist.
        if (segments == 0) {
            throw new IOException("no segments in " + url);
        }
        File tmp = new File(dir, PLAYLIST + ".tmp");
        FilesKt.writeText(tmp, local.toString(), Charsets.UTF_8);
        if (!tmp.renameTo(new File(dir, PLAYLIST))) {
            throw new IOException("cannot write the playlist in " + dir);
        }
    }

    /** Deletes the URL's download. */
    public void delete(String url) {
        FilesKt.deleteRecursively(getDir(url));
    }

    /**
     * XOR works byte by byte, so transforming each chunk as it is read gives the same result as
     * transforming the whole file.
     */
    private void saveSegment(HttpUrl url, File file) throws IOException {
        try (Response response = get(url);
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                EncryptM3U8Server.transform(buffer, n);
                out.write(buffer, 0, n);
            }
        }
    }

    private Response get(HttpUrl url) throws IOException {
        // A non-2xx response is closed before the throw, so its connection is released; the code
        // is still readable after the close.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }
}
