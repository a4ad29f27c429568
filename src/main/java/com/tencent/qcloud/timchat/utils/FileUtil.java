package com.tencent.qcloud.timchat.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyrenex.music.Application;

import java.io.File;
import java.io.IOException;

/**
 * Files of the chat: the app's cache folder, temporary files, and paths of content uris.
 */
public class FileUtil {

    /**
     * The app's cache folder, where saved chat images and temporary files go.
     */
    public static final File cacheDir = Application.getInstance().getCacheDir();

    public enum FileType {
        AUDIO,
        IMG,
    }

    private FileUtil() {
    }

    /**
     * A new empty file in the cache folder, or null when it cannot be created.
     */
    public static File getTempFile(FileType type) {
        try {
            return File.createTempFile(type.toString(), null, cacheDir);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(getCacheFilePath(fileName)).exists();
    }

    public static String getCacheFilePath(String fileName) {
        return cacheDir.getAbsolutePath() + File.separator + fileName;
    }

    /**
     * The file path behind a file or content uri; null when the uri names no file.
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
