// Stand-in for lzx MusicLibrary's com.lzx.musiclibrary.cache.CacheUtils (not served by any
// registry). Songs streamed by MusicManager are downloaded once into <cacheDir>/music/ and
// played from there afterwards; isMusicCached tells whether a url can play without the network.
package com.lzx.musiclibrary.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheUtils {
    private static File cacheDir;
    private static final ExecutorService downloader = Executors.newSingleThreadExecutor();

    /** Sets the folder of cached songs; MusicManager calls it with its context. */
    public static void init(Context context) {
        cacheDir = new File(context.getCacheDir(), "music");
    }

    /** True for a local file that exists and for a remote song already downloaded. */
    public static boolean isMusicCached(String url) {
        File file = getCachedFile(url);
        return file != null && file.exists();
    }

    /** The local file for url: the file itself when url is local, else its place in the cache. */
    public static File getCachedFile(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (url.startsWith("/")) {
            return new File(url);
        }
        if (url.startsWith("file://")) {
            return new File(Uri.parse(url).getPath());
        }
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, md5(url));
    }

    /** Downloads a remote song into the cache in the background, unless it is there already. */
    public static void cacheInBackground(final String url) {
        final File target = getCachedFile(url);
        if (target == null || target.exists() || !url.startsWith("http")) {
            return;
        }
        downloader.execute(new Runnable() {
            @Override
            public void run() {
                if (target.exists()) {
                    return;
                }
                File tmp = new File(target.getPath() + ".tmp");
                HttpURLConnection connection = null;
                try {
                    target.getParentFile().mkdirs();
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(tmp);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    out.close();
                    in.close();
                    // Renamed only when complete, so a half download never counts as cached.
                    tmp.renameTo(target);
                } catch (Exception e) {
                    tmp.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
