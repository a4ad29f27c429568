/*
 * Wraps an image chat message: it builds an outgoing one from a local file path or wraps a
 * received TIMMessage, then draws it in a chat bubble, enlarges it on tap and downloads the
 * original image to save it. Drawing and enlarging make the same choice. A message sent by this
 * user that still has a local path is shown from that file, with its size read from the file
 * header and corrected for EXIF rotation. Otherwise the URLs and sizes come from the image list
 * the SDK attached to the element.
 */
package com.tencent.qcloud.timchat.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.CommonUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.IOException;
import java.util.List;

/**
 * 图片消息
 */
public class ImageMessage extends Message {
    private static final String TAG = "ImageMessage";
    private final int padding = CommonUtils.dpToPx(Application.getInstance(), 2.0F);

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    public ImageMessage(String path) {
        this(path, false);
    }

    public ImageMessage(String path, boolean original) {
        message = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        e.setPath(path);
        // A true original flag sets level 0 and false sets level 1, so the one-argument
        // constructor gives level 1.
        e.setLevel(original ? 0 : 1);
        message.addElement(e);
    }

    /**
     * The context is cast to Activity to reach the window's decor view, so it must be an Activity.
     * For a message without a usable local path, both a Thumb and an Original entry must exist, or
     * the tap does nothing.
     */
    private void enlarge(final RelativeLayout root, Context context, final TIMImageElem imageElem) {
        if (isSelf() && !TextUtils.isEmpty(imageElem.getPath())) {
            Picture picture = getPicture(imageElem.getPath());

            ViewGroup decorView = (ViewGroup) ((Activity)context).getWindow().getDecorView();
            picture.thumb = imageElem.getPath();
            new PicturesEnlargeView(decorView.getContext(), decorView, picture).show(root);
        }
        else {
            TIMImage thumb = null;
            TIMImage original = null;

            List<TIMImage> images = imageElem.getImageList();
            // If the list holds several entries of one type, the last one wins.
            for (TIMImage image : images) {
                if (image.getType() == TIMImageType.Thumb) {
                    thumb = image;
                }
                else if(image.getType() == TIMImageType.Original) {
                    original = image;
                }
            }

            if(thumb != null && original != null) {
                ViewGroup decorView = (ViewGroup) ((Activity)context).getWindow().getDecorView();
                Picture picture = new Picture(original.getUrl(), null, (int)original.getWidth(), (int)original.getHeight());
                picture.thumb = thumb.getUrl();

                new PicturesEnlargeView(decorView.getContext(), decorView, picture).show(root);
            }
        }
    }

    /**
     * Only the bounds are decoded, so outWidth and outHeight are valid but no pixels are loaded.
     * For JPEG or GIF files with a 90 or 270 degree EXIF orientation, the two values are swapped:
     * a 4000x3000 file stored rotated reports 3000x4000, the size it is shown at. If reading EXIF
     * fails, the unswapped size is kept.
     */
    private BitmapFactory.Options generateOptions(String path) {
        BitmapFactory.Options options = CommonUtils.decodeBoundsOptions(path);
        if ("image/jpeg".equals(options.outMimeType) || "image/gif".equals(options.outMimeType)) {
            try {
                ExifInterface e = new ExifInterface(path);
                int orientation = e.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    int t = options.outWidth;
                    options.outWidth = options.outHeight;
                    options.outHeight = t;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return options;
    }

    private Picture getPicture(String  imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return null;

        BitmapFactory.Options options = generateOptions(imagePath);
        if(imagePath.startsWith("/")) {
            imagePath = CommonUtils.concat("file://", imagePath);
        }
        return new Picture(imagePath, null, options.outWidth, options.outHeight);
    }

    @Override
    public String getSummary()
    {
        // A revoke notice takes precedence over the generic image summary.
        String summary = getRevokeSummary();
        if(summary != null) {
            return summary;
        }
        return TimApplication.getContext().getString(R.string.summary_image);
    }

    @Override
    public void save() {
        // Assumes the first element is an image element, and any other type fails the cast.
        TIMImageElem imgEnv = (TIMImageElem) message.getElement(0);
        List<TIMImage> imageList = imgEnv.getImageList();
        for (TIMImage image:imageList) {
            if (image.getType() == TIMImageType.Original){
                final String uuid = image.getUuid();
                // The cache name is the original image's uuid plus ".jpg". An existing file
                // returns at once, which also ends the loop. A failed download is only logged,
                // with no toast.
                if(FileUtil.isCacheFileExist(uuid + ".jpg")) {
                    ToastUtils.show(TimApplication.getContext(), TimApplication.getContext().getString(R.string.save_exist));
                    return;
                }
                else {
                    image.getImage(FileUtil.getCacheFilePath(uuid + ".jpg"), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Log.e(TAG, "getFile failed. code: " + i + " errmsg: " + s);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.show(TimApplication.getContext(), TimApplication.getContext().getString(R.string.save_succ));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        // The holder may be recycled, so old bubble content is cleared before anything else,
        // including the revoke check.
        clearView(viewHolder);

        if (checkRevoke(viewHolder))
            return;

        final TIMImageElem imgEnv = (TIMImageElem) message.getElement(0);
        // A new image view is inflated on each bind and added even for the HasDeleted status,
        // which leaves it empty.
        SimpleDraweeView imageView = (SimpleDraweeView) View.inflate(context, R.layout.item_image_message, null);
        getBubbleView(viewHolder).addView(imageView);
        Picture picture;
        // Only SendSucc attaches the enlarge click listener. The Sending and SendFail statuses
        // always load from the local path.
        switch (message.status()) {
            case HasDeleted:
                break;
            case Sending:
                picture = getPicture(imgEnv.getPath());
                CommonUtils.loadPictureFit(imageView, picture, 3f / 7f);
                break;
            case SendSucc:
                if (isSelf() && !TextUtils.isEmpty(imgEnv.getPath())) {
                    picture = getPicture(imgEnv.getPath());
                    CommonUtils.loadPictureFit(imageView, picture, 3f / 7f);
                } else {
                    List<TIMImage> images = imgEnv.getImageList();
                    for (TIMImage image : images) {
                        // When getImageFormat returns 2, the Original entry is loaded instead of
                        // the Thumb.
                        if (imgEnv.getImageFormat() == 2){
                            if (image.getType() == TIMImageType.Original){
                                picture = new Picture(image.getUrl(), null, (int) image.getWidth(), (int) image.getHeight());
                                CommonUtils.loadPictureFit(imageView, picture, 3f / 7f);
                            }
                        } else {
                            if (image.getType() == TIMImageType.Thumb){
                                picture = new Picture(image.getUrl(), null, (int) image.getWidth(), (int) image.getHeight());
                                CommonUtils.loadPictureFit(imageView, picture, 3f / 7f);
                            }
                        }
                    }
                }
                getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enlarge(getBubbleView(viewHolder), context, imgEnv);
                    }
                });
                break;
            case SendFail:
                picture = getPicture(imgEnv.getPath());
                CommonUtils.loadPictureFit(imageView, picture, 3f / 7f);
                break;
        }
        // Runs for every status that was not revoked, after the image content is set.
        showStatus(viewHolder);
    }


}
