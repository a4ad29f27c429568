/*
 * Creates a Picture for one local image and uploads the file with QiniuUploader, publishing
 * progress through the inherited loading and success properties. upload reads the image's mime
 * type and size, swaps width and height for JPEG or GIF files whose EXIF orientation is 90 or 270
 * degrees, and sets the picture to Sending before the upload starts. Results move to the main
 * thread before the picture's key and status change and the properties fire, so listeners read a
 * picture that is already up to date. Both a failed completion and an error from the upload's
 * stream end in SendFail.
 */
package com.cyrenex.music.report.presenter;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import app.util.CommonUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.SendStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;

public class PicUploadPresenter extends LoadingPresenter {

    private QiniuUploader imageUploader = new QiniuUploader();

    /**
     * Null until upload is called with a non-null path; each such call replaces it with a new
     * Picture.
     */
    private Picture picture;

    public Picture getPicture() {
        return picture;
    }

    public void upload(String path) {
        if (path == null) {
            return;
        }
        // Only the options' outMimeType, outWidth and outHeight are read from here on, and they
        // become the picture's size.
        BitmapFactory.Options bitmapOptions = CommonUtils.decodeBoundsOptions(path);
        if ("image/jpeg".equals(bitmapOptions.outMimeType)
                || "image/gif".equals(bitmapOptions.outMimeType)) {
            try {
                ExifInterface exifInterface = new ExifInterface(path);
                int orientation = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // A 4000x3000 photo stored with ROTATE_90 is recorded as 3000 wide and 4000 high,
                // which matches how it is displayed; if the EXIF data cannot be read, the
                // exception is printed and the stored size is kept.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                        || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    int w = bitmapOptions.outWidth;
                    bitmapOptions.outWidth = bitmapOptions.outHeight;
                    bitmapOptions.outHeight = w;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String filePath = path;
        if (filePath.startsWith("/")) {
            path = "file://" + path;
        } else if (path.startsWith("file://")) {
            filePath = path.replace("file://", "");
        }
        picture = new Picture(path, null, bitmapOptions.outWidth, bitmapOptions.outHeight);
        picture.status = SendStatus.Sending;
        // Loading turns true before the upload starts, so listeners already see the Sending
        // picture; ReportPresenter inserts it into its list on this change.
        setLoading(true);
        imageUploader.uploadFile(filePath, new QiniuUploader.UploadListener() {

            @Override
            public void start() {

            }

            @Override
            public void onComplete(boolean success, final String key) {
                // The listener may be called off the main thread, so each outcome is posted to the
                // main thread before the shared picture and the properties are touched; the key is
                // stored before success fires.
                if (success) {
                    Observable.just(key)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    picture.key = key;
                                    picture.status = SendStatus.SendSucc;
                                    setLoading(false);
                                    setSuccess(true);
                                }
                            });
                } else {
                    Observable.just(key)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    picture.status = SendStatus.SendFail;
                                    setLoading(false);
                                    setSuccess(false);
                                }
                            });
                    Logger.errorWithCause("PicHolderPresenter", "",
                            new Throwable(String.format("上传图片失败 key: %s", key)));
                }

            }

            @Override
            public void onRetry(int retryTime) {
                Logger.errorWithCause("PicHolderPresenter", "",
                        new Throwable(String.format("上传图片第%d次上传重试", retryTime)));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String key) throws Exception {
                        // do nothing
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        picture.status = SendStatus.SendFail;
                        setLoading(false);
                        setSuccess(false);
                        Logger.errorWithCause("PicHolderPresenter", "", e);
                    }
                });
    }
}
