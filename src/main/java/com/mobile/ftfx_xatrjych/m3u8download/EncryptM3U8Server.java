package com.mobile.ftfx_xatrjych.m3u8download;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.io.FilesKt;

/**
 * The local HTTP server on 127.0.0.1 that serves downloaded playlists and segments to the player.
 * At rest the segment files of a download are kept transformed (each byte XOR KEY); a download is
 * made plain when a URL for it is created and on decrypt(), and transformed again on encrypt() and
 * finish(). The file PLAIN in a download's folder marks it as plain. A file is replaced, never
 * rewritten in place, so a response already under way keeps the bytes it started with.
 */
public class EncryptM3U8Server {
    /**
     * XOR with the same byte twice gives back the original, so transform both hides and restores a
     * segment.
     */
    private static final byte KEY = (byte) 0xA5;
    private static final String PLAIN = ".plain";

    private final Set<File> dirs = new LinkedHashSet<>();
    private ServerSocket serverSocket;

    /** Starts the server, if it is not running. */
    public synchronized void execute() {
        if (serverSocket != null) {
            return;
        }
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The loop keeps the socket it started with, even after finish() sets the field to null
        // and a later execute() opens another.
        final ServerSocket socket = serverSocket;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    // One thread per connection, so a slow player on one request does not hold up
                    // the others.
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    // closed by finish()
                }
            }
        }, "EncryptM3U8Server");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /** The URL at which the server serves the local playlist at path. */
    public synchronized String createLocalHttpUrl(String path) {
        execute();
        File file = new File(path);
        File dir = file.getParentFile();
        // Every folder ever served is remembered, so encrypt, decrypt and finish reach all of
        // them, each once.
        dirs.add(dir);
        // Made plain before the URL is returned, so the player's first request gets plain bytes.
        setPlain(dir, true);
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + dir.getName() + "/" + file.getName();
    }

    public synchronized void encrypt() {
        for (File dir : dirs) {
            setPlain(dir, false);
        }
    }

    public synchronized void decrypt() {
        for (File dir : dirs) {
            setPlain(dir, true);
        }
    }

    /** Stops the server and leaves the files it served transformed. */
    public synchronized void finish() {
        encrypt();
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                // already closed
            }
            serverSocket = null;
        }
    }

    static void transform(byte[] bytes, int length) {
        for (int i = 0; i < length; i++) {
            bytes[i] ^= KEY;
        }
    }

    private static void setPlain(File dir, boolean plain) {
        File marker = new File(dir, PLAIN);
        // A folder without a finished playlist, such as a download under way, is left alone. The
        // marker makes a repeat call do nothing, so segments are never transformed twice.
        if (!new File(dir, M3U8Downloader.PLAYLIST).isFile() || marker.exists() == plain) {
            return;
        }
        // Only segments are transformed; the playlist and the marker are never touched.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".ts"));
        try {
            for (File file : files) {
                byte[] bytes = FilesKt.readBytes(file);
                transform(bytes, bytes.length);
                File tmp = new File(dir, file.getName() + ".tmp");
                FilesKt.writeBytes(tmp, bytes);
                if (!tmp.renameTo(file)) {
                    throw new IOException("cannot replace " + file);
                }
            }
            // The marker changes only after every segment has been replaced.
            if (plain) {
                marker.createNewFile();
            } else {
                marker.delete();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers one GET (or HEAD) request with a file of a download. */
    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            // A request line like "GET /<folder>/index.m3u8 HTTP/1.1" splits into method, path and
            // version. No line at all becomes "null", which ends in a 404.
            String[] request = String.valueOf(reader.readLine()).split(" ");
            // Headers are read through the blank line before answering.
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                // headers are not needed
            }
            OutputStream out = socket.getOutputStream();
            // The query is dropped: "/d/0.ts?x=1" looks up "/d/0.ts".
            String path = request.length > 1 ? request[1].split("\\?")[0] : "";
            File root = M3U8Downloader.getInstance().getRootDir().getCanonicalFile();
            File file = new File(root, path).getCanonicalFile();
            // Canonical paths stop ".." from reaching outside root. The trailing separator stops a
            // sibling folder whose name starts with root's from matching, and rules out root
            // itself.
            if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            // Anything that is not a playlist is sent as a TS segment.
            String type = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t";
            try (FileInputStream in = new FileInputStream(file)) {
                // The length comes from the opened file. A replacement by rename leaves this
                // stream on the old file, so the length matches the bytes sent.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + in.getChannel().size()
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                byte[] buffer = new byte[8192];
                // HEAD gets the headers only.
                for (int n; !"HEAD".equals(request[0]) && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // the player closed the connection
        }
    }
}
