/*
 * Lets the user crop a picked image and upload the result as the new avatar. initView loads the
 * Uri from the launching intent into ClipViewLayout. Tapping use clips the bitmap, writes it once
 * as a JPEG in the cache directory, and uploads that file through QiniuUploader. Upload progress
 * goes to AvatarUploadCallback, and the Observable's outcome goes to CropSuccessHandler or
 * CropErrorHandler. These helpers read the package-private clipView and croppedFile fields and
 * switch between the crop view and the uploading text through the two static methods.
 */
package com.cyrenex.music.avatar;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.widget.ClipViewLayout;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Package-private so the callback classes in this package can post to it and toggle its
   * visibility.
   */
  ClipViewLayout clipView;
  /***
   * 裁切后的头像文件
   */
  File croppedFile;
  private TextView uploadingText;
  private QiniuUploader uploader = new QiniuUploader();

  @Override
  protected int getLayoutId() {
    return R.layout.ac_clip_image;
  }

  @Override
  protected void initView(View contentView) {
    clipView = contentView.findViewById(R.id.clipViewLayout);
    uploadingText = contentView.findViewById(R.id.uploading);
    clipView.setImageSrc(getIntent().getData());
    contentView.findViewById(R.id.back).setOnClickListener(this);
    contentView.findViewById(R.id.use).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.use: {
        // Once a file has been written, later taps re-upload that same file without clipping
        // again. For example, a retry after a failed upload sends the earlier crop.
        if (croppedFile == null) {
          Bitmap zoomedCropBitmap = clipView.clip();
          if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
          }
          // The current time in milliseconds gives each new crop a distinct file name in the cache
          // directory.
          croppedFile = new File(getCacheDir(), CommonUtils.newBuilder("cropped_")
              .append(System.currentTimeMillis()).append(".jpg").toString());
          Uri mSaveUri = Uri.fromFile(croppedFile);
          if (null != mSaveUri) {
            OutputStream outputStream = null;
            try {
              outputStream = getContentResolver().openOutputStream(mSaveUri);
              if (outputStream != null) {
                // The image is compressed at JPEG quality 90. A false return is turned into an
                // IOException so the catch below handles it.
                if (!zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                  throw new IOException("Cannot write file: " + mSaveUri);
                }
              }
            } catch (IOException ex) {
              Log.e("android", "Cannot open file: " + mSaveUri, ex);
              // Deleting the partial file and clearing the field makes the next tap clip and write
              // afresh.
              croppedFile.delete();
              croppedFile = null;
              return;
            } finally {
              if (outputStream != null) {
                try {
                  outputStream.close();
                } catch (IOException e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
        // Reached only with croppedFile set, either from an earlier tap or just written above.
        String filePath = croppedFile.getAbsolutePath();
        uploader.uploadFile(filePath, new AvatarUploadCallback(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new CropSuccessHandler(this),
                new CropErrorHandler(this));
      }
    }
  }

  static void showClipView(CropImageActivity cropImageActivity) {
    // Crop state: the cropper is visible and the uploading text is hidden.
    cropImageActivity.uploadingText.setVisibility(View.GONE);
    cropImageActivity.clipView.setVisibility(View.VISIBLE);
  }

  static void showUploading(CropImageActivity cropImageActivity) {
    // Upload state: the cropper is hidden while the uploading text is shown.
    cropImageActivity.uploadingText.setVisibility(View.VISIBLE);
    cropImageActivity.clipView.setVisibility(View.GONE);
  }
}
