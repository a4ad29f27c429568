/*
 * Holds one local picture path, its image size and the key returned by the upload, and runs
 * compression followed by upload. updateData stores the path and reads its bounds, swapping width
 * and height when the EXIF orientation is rotated 90 or 270 degrees. compress shrinks the file,
 * re-reads the bounds of the result and hands the file to the uploader; if compression fails, it
 * uploads the original file instead. getPicture and getPictureInfo turn the path, key and bounds
 * into model objects.
 */
package com.cyrenex.music.presenter;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.Application;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.model.Image;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.service.UserService;
import com.tencent.qcloud.timchat.utils.FileUtil;

import app.util.CommonUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicHolderPresenter extends Presenter implements DataUpdatable<String> {

    public String key;
    public BitmapFactory.Options options = new BitmapFactory.Options();
    Picture picture;
    private QiniuUploader compressor = new QiniuUploader();
    @Inject UserService service;
    String url;


    public PicHolderPresenter() {
        Dagger.INSTANCE.injectPicHolderPresenter(this);
    }

    /**
     * The bounds are always refreshed, but the swap is checked only for JPEG and GIF. For example,
     * a 4000x3000 photo tagged ROTATE_90 is reported as 3000x4000. If the EXIF read fails, the
     * unswapped bounds are kept.
     */
    private void fixOrientation(String path) {
        options = CommonUtils.decodeBoundsOptions(path);
        if (!"image/jpeg".equals(options.outMimeType) && !"image/gif".equals(options.outMimeType)) {
            return;
        }
        try {
            int tag = new ExifInterface(path)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (tag == ExifInterface.ORIENTATION_ROTATE_90 || tag == ExifInterface.ORIENTATION_ROTATE_270) {
                int tmp = options.outWidth;
                options.outWidth = options.outHeight;
                options.outHeight = tmp;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The upload callback and both consumers receive the presenter and the file; results are
     * observed on the main thread.
     */
    static void compressFile(PicHolderPresenter presenter, File file) {
        presenter.compressor.uploadFile(file.getAbsolutePath()
                , new PicUploadCallback(presenter, file)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PicKeyConsumer(presenter)
                        , new UploadErrorConsumer(presenter, file));
    }

    public String getKey() {
        return key;
    }

    public Picture getPicture() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (picture != null && picture.url.equals(url)) {
            return picture;
        }
        String uri = url;
        if (url.startsWith("/")) {
            uri = CommonUtils.concat("file://", url);
        }
        return (picture = new Picture(uri, key, options.outWidth, options.outHeight));
    }

    /**
     * Needs a key from a finished upload; without one it logs and returns null. A missing mime
     * type defaults to image/jpg, giving type jpg; image/png gives png.
     */
    public Image getPictureInfo() {
        if (TextUtils.isEmpty(key)) {
            Logger.error("PicHolderPresenter", "key is null");
            return null;
        }
        if (options.outMimeType == null) {
            options.outMimeType = "image/jpg";
        }
        String type = options.outMimeType.replace("image/", "");
        return new Image(key, type, options.outWidth, options.outHeight);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void updateData(int i, String s) {
        url = s;
        // An empty path resets both key and bounds, so no size or key from an earlier picture
        // carries over.
        if (TextUtils.isEmpty(s)) {
            key = null;
            options = new BitmapFactory.Options();
        } else {
            fixOrientation(s);
        }
        firePropertyChange("url");
    }

    public void compress() {
        // Nothing in this method clears the loading flag; that is left to the upload callbacks.
        setLoading(true);
        Luban.Builder compressor = Luban.with(Application.getInstance());
        compressor.load(url);
        // Files under the ignoreBy threshold of 500 are passed through uncompressed.
        compressor.ignoreBy(500);
        compressor.setTargetDir(FileUtil.cacheDir.getAbsolutePath());
        // Empty paths and GIFs are excluded from compression.
        compressor.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                if (TextUtils.isEmpty(path)) {
                    return false;
                }
                if (path.toLowerCase().endsWith(".gif")) {
                    return false;
                }
                return true;
            }
        });
        compressor.setCompressListener(new OnCompressListener() {

            @Override
            public void onSuccess(File file) {
                // Bounds are re-read from the compressed file, whose size can differ from the
                // original.
                fixOrientation(file.getAbsolutePath());
                compressFile(PicHolderPresenter.this, file);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the original path is uploaded instead, keeping the bounds read in
                // updateData.
                File file = new File(url);
                compressFile(PicHolderPresenter.this, file);
            }

            @Override
            public void onStart() {
            }
        });
        compressor.launch();
    }
}
