/*
 * Resolves content and file URIs to filesystem paths, and saves images into a folder on external
 * storage so the media scanner indexes them. getRealPathFromUri turns document URIs from the
 * external storage, downloads and media providers into a direct path or a plain content URI plus
 * selection, then reads the _data column. saveFileToAlbum and saveBitmapToAlbum do their writing
 * on an RxJava io thread, name the output with createImageFile, pass it to scanFile and report the
 * result with a toast on the main thread.
 */
package com.cyrenex.common.toast;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.cyrenex.common.AppContext;
import app.util.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;

public class MediaUtils {
    public static String getRealPathFromUri(Context context, Uri uri) throws URISyntaxException {
        // These stay null unless the media-documents branch fills them; then the query covers
        // whatever rows the URI itself addresses, and only the first row is read.
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), we need to deal with different Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // 是文档类型的uri
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // External storage ids look like "primary:DCIM/a.jpg". For the primary volume the part
                // after the colon is taken as relative to the primary external storage directory;
                // other volumes give null.
                final String[] split = docId.split(":");
                if (!"primary".equalsIgnoreCase(split[0])) {
                    return null;
                }
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                // A document id that is not numeric gives null.
                try {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Media document ids have the form type:id, e.g. image:17; the type picks the
                // collection and the id goes into the _id selection. An unknown type leaves the
                // document URI in place but still applies the selection.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Non-document URIs come straight here; any scheme other than content or file gives null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // A null cursor or a missing _data column throws inside the try. The empty catch
                // turns any such failure into a null result, and finally still closes a cursor
                // that was opened.
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static void saveFileToAlbum(File source) {
        Observable.just(source)
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        // The suffix comes from the decoded MIME type, e.g. image/png becomes
                        // .png. A null outMimeType throws here and reaches the error consumer,
                        // which shows the failure toast.
                        String suffix = CommonUtils.decodeBoundsOptions(source.getAbsolutePath()).outMimeType.replace("image/", ".");
                        File outFile = createImageFile(suffix);
                        // If the source is missing, the output file stays empty, so the subscriber
                        // sees length 0 and shows the failure toast.
                        if (file.exists()) {
                            FileChannel src = new FileInputStream(file).getChannel();
                            FileChannel dst = null;
                            try {
                                dst = new FileOutputStream(outFile).getChannel();
                                if (dst != null && src != null) {
                                    // Copies the whole source from position 0 in one call; finally
                                    // closes both channels even if the transfer throws.
                                    dst.transferFrom(src, 0, src.size());
                                }
                            } finally {
                                if (src != null) {
                                    src.close();
                                }
                                if (dst != null) {
                                    dst.close();
                                }
                            }
                        }
                        scanFile(outFile);
                        return outFile;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Runs on the main thread because of observeOn; success needs an output
                        // file of at least one byte.
                        if (file != null && file.length() > 0) {
                            ToastUtils.show(AppContext.getContext(), "图片已成功保存到相册");
                        } else {
                            ToastUtils.show(AppContext.getContext(), "图片保存失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown in map, such as an IOException from
                        // createImageFile, ends here.
                        ToastUtils.show(AppContext.getContext(), "图片保存失败");
                    }
                });
    }

    /**
     * Indexing is requested twice: through MediaScannerConnection, whose callback only logs the
     * path, and through the media-scanner broadcast for the file URI.
     */
    static void scanFile(File file) {
        MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{file.toString()},
                null, new ScanCompletedListener());
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        AppContext.getContext().sendBroadcast(intent);
    }

    /**
     * The yyyyMMdd_HHmmss timestamp is the prefix, and createTempFile inserts generated digits
     * before the suffix, so two saves in the same second still get distinct files. A null suffix
     * falls back to .jpeg. The folder under the external storage root is created on first use.
     */
    static File createImageFile(String suffix) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis());
        File storageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/SpaceFM/");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                timeStamp,  /* prefix */
                suffix != null ? suffix : ".jpeg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    public static void saveBitmapToAlbum(Bitmap bitmap) {
        Observable.just(bitmap)
                .map(new Function<Bitmap, File>() {
                    @Override
                    public File apply(Bitmap bitmap) throws Exception {
                        // The bitmap is compressed at quality 100 into a new timestamped file.
                        File file = createImageFile(".png");
                        BufferedOutputStream bos = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream((file)));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (bos != null) {
                                try {
                                    bos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        scanFile(file);
                        return file;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (file != null && file.length() > 0)
                            ToastUtils.show(AppContext.getContext(), "图片已成功保存到相册");
                        else
                            ToastUtils.show(AppContext.getContext(), "图片保存失败");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(AppContext.getContext(), "图片保存失败");
                    }
                });
    }
}
