/*
 * Copies an image referenced by a Uri into a target directory and reports the copy's path and
 * pixel size in a CopyImageInfo. copyImage resolves a file path from the Uri only to take its
 * extension, reads the image bounds, then asks getBitmapDegree for the EXIF rotation. Unrotated
 * images are copied byte for byte. Rotated ones are decoded downsampled, turned upright by
 * rotateBitmapByDegree and written as JPEG by storeBitmap. getPath repeats the Uri-to-path lookup
 * as a standalone method.
 */
package com.tencent.qcloud;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {
    /**
     * Returns null for a null Uri, and also through the catch when any step throws, including when
     * no path was resolved and realPathFromURI is still null at lastIndexOf.
     */
    public static CopyImageInfo copyImage(Uri imageUri, String targetDir) {
        String extension;
        CopyImageInfo copyImageInfo = new CopyImageInfo();
        if (imageUri == null) {
            return null;
        }
        String scheme = imageUri.getScheme();
        String realPathFromURI = null;
        if (scheme == null) {
            realPathFromURI = imageUri.getPath();
        } else if ("file".equals(scheme)) {
            realPathFromURI = imageUri.getPath();
        } else if ("content".equals(scheme)) {
            // A null cursor, an empty cursor or a missing _data column each leave the path null.
            Cursor query = Application.getInstance().getContentResolver().query(imageUri, new String[]{"_data"}, null, null, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_data");
                    if (columnIndex > -1) {
                        realPathFromURI = query.getString(columnIndex);
                    } else {
                        realPathFromURI = null;
                    }
                } else {
                    realPathFromURI = null;
                }
                query.close();
            } else {
                realPathFromURI = null;
            }
        }
        try {
            // For /a/b/photo.jpg this yields jpg; a path without a dot gives an empty extension,
            // so the target name ends in a bare dot.
            int lastIndexOf = realPathFromURI.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                extension = realPathFromURI.substring(lastIndexOf + 1);
            } else {
                extension = "";
            }
            File file = new File(targetDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // targetDir is joined without a separator, so it must end with one: "/x/" plus
            // extension jpg gives /x/<current millis>.jpg.
            String targetPath = targetDir + System.currentTimeMillis() + "." + extension;
            InputStream openInputStream = Application.getInstance().getContentResolver().openInputStream(imageUri);
            int bitmapDegree = getBitmapDegree(imageUri);
            File targetFile = new File(targetPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills only outWidth and outHeight without allocating pixels. That
            // stream is then consumed, so each later step opens a fresh one from the Uri.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(openInputStream, null, options);
            openInputStream.close();
            copyImageInfo.setWidth(options.outWidth);
            copyImageInfo.setHeight(options.outHeight);
            // With no rotation the raw bounds stay as the result and the bytes are copied
            // unchanged in 10 KB chunks. The nested finally still closes the output if closing the
            // input throws.
            if (bitmapDegree == 0) {
                InputStream copyStream = Application.getInstance().getContentResolver().openInputStream(imageUri);
                OutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[10240];
                    while (true) {
                        int read = copyStream.read(buffer);
                        if (read > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            break;
                        }
                    }
                } finally {
                    try {
                        copyStream.close();
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                }
            } else {
                Bitmap rotateBitmapByDegree;
                // Size limits used to pick the sample size; swapped for images rotated by 90 or 270 degrees
                int maxWidth = 400;
                int maxHeight = 800;
                if (bitmapDegree == 90 || bitmapDegree == 270) {
                    maxWidth = 800;
                    maxHeight = 400;
                }
                // lastIndexOf is reused as the sample size. A landscape image wider than maxWidth
                // is divided by maxWidth, a portrait image taller than maxHeight by maxHeight, and
                // anything else gets 1. For example, 1600x1000 at 180 degrees gives 1600/400 = 4,
                // at 90 degrees 1600/800 = 2, and 1000x3000 at 180 gives 3000/800 = 3.
                if (copyImageInfo.width <= copyImageInfo.height || copyImageInfo.width <= maxWidth) {
                    lastIndexOf = (copyImageInfo.width >= copyImageInfo.height || copyImageInfo.height <= maxHeight) ? 1 : copyImageInfo.height / maxHeight;
                } else {
                    lastIndexOf = copyImageInfo.width / maxWidth;
                }
                if (lastIndexOf <= 0) {
                    lastIndexOf = 1;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = lastIndexOf;
                options.inDither = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                InputStream sampleStream = Application.getInstance().getContentResolver().openInputStream(imageUri);
                Bitmap decodedBitmap;
                try {
                    decodedBitmap = BitmapFactory.decodeStream(sampleStream, null, options);
                } finally {
                    sampleStream.close();
                }
                // The rotated bitmap's size replaces the header bounds, so 90 and 270 swap width
                // and height and both reflect sampling. For example, 1600x1000 sampled by 2 and
                // turned 90 degrees reports 500x800.
                rotateBitmapByDegree = rotateBitmapByDegree(decodedBitmap, bitmapDegree);
                copyImageInfo.setWidth(rotateBitmapByDegree.getWidth());
                copyImageInfo.setHeight(rotateBitmapByDegree.getHeight());
                storeBitmap(targetFile, rotateBitmapByDegree);
            }
            copyImageInfo.setPath(targetPath);
            return copyImageInfo;
        } catch (Exception e) {
            Logger.errorWithCause("ImageUtil", "", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 90, 180 or 270 for those EXIF orientations. Normal, flipped and transposed
     * orientations, a missing tag and an IOException while reading EXIF data all give 0.
     */
    public static int getBitmapDegree(Uri uri) {
        int degree = 0;
        try {
            // Maps the EXIF orientation value to a rotation angle
            switch (new ExifInterface(FileUtil.getFilePath(Application.getInstance(), uri)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return degree;
        }
    }

    /**
     * Schemeless and file Uris give their path part, and content Uris give the first row's _data
     * column. Any other scheme, a null or empty cursor, or a missing column gives null. The uri
     * must not be null.
     */
    public static String getPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.getPath();
        }
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        if (!"content".equals(scheme)) {
            return null;
        }
        Cursor query = Application.getInstance().getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (query == null) {
            return null;
        }
        String string;
        if (query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("_data");
            string = columnIndex > -1 ? query.getString(columnIndex) : null;
        } else {
            string = null;
        }
        query.close();
        return string;
    }

    /**
     * On success the input is recycled and only the returned bitmap may be used. If createBitmap
     * throws OutOfMemoryError, or hands back the same object, the input is returned and not
     * recycled.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap rotatedBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            rotatedBitmap = null;
        }
        if (rotatedBitmap == null) {
            rotatedBitmap = bitmap;
        }
        if (bitmap != rotatedBitmap) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * Writes JPEG at quality 100 and returns the same File whether or not writing worked, since
     * IOExceptions are swallowed. The parent directory is created only when the file is absent or
     * is a directory.
     */
    public static File storeBitmap(File file, Bitmap bitmap) {
        if (!file.exists() || file.isDirectory()) {
            file.getParentFile().mkdirs();
        }
        OutputStream outputStream = null;
        try {
            file.deleteOnExit();
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            file.deleteOnExit();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    file.deleteOnExit();
                }
            }
        }
        return file;
    }

    /**
     * Package-private fields let copyImage read width and height directly when choosing the sample
     * size; path is the written target file.
     */
    public static class CopyImageInfo {
        int height;
        String path;
        int width;

        public int getHeight() {
            return this.height;
        }

        public String getPath() {
            return this.path;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
