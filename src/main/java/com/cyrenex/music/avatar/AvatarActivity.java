/*
 * Shows a user's avatar full-screen and lets the user replace it. start puts the full-size URL and
 * thumbnail key into the launching intent. initView first shows a cached thumbnail as a
 * placeholder, then loads the full image. Tapping change opens a single-picture picker, and the
 * first picked Uri goes to CropImageActivity under request code 102. When that returns RESULT_OK,
 * the Uri in its result is displayed in place of the old avatar.
 */
package com.cyrenex.music.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.tencent.qcloud.picture.IUIKitCallBack;
import com.tencent.qcloud.picture.Matisse;

import app.util.CommonUtils;

import java.util.List;

public class AvatarActivity extends BaseActivity implements View.OnClickListener {

  private SimpleDraweeView avatarView;


  /**
   * The extra keys "url" and "thumb" must match the keys initView reads back.
   */
  public static void start(Context context, String orginAvatarUrl, String avatarThumbUrl) {
    IntentBuilder intentBuilder = new IntentBuilder(AvatarActivity.class);
    intentBuilder.putString("url", orginAvatarUrl);
    intentBuilder.putString("thumb", avatarThumbUrl);
    intentBuilder.start(context);
  }

  @Override
  protected void initView(View contentView) {
    avatarView = contentView.findViewById(R.id.image);
    // 先显示缓存的图片
    String thumb = getIntent().getStringExtra("thumb");
    // A placeholder is set only when a thumb key is given and CommonUtils has a bitmap cached for
    // it. Otherwise nothing is set here, and the view waits for the full image with no cached
    // preview.
    if (!TextUtils.isEmpty(thumb)) {
      Bitmap avatarImage = CommonUtils.getCachedBitmap(thumb);
      if (avatarImage != null) {
        avatarView.getHierarchy().setPlaceholderImage(new BitmapDrawable(avatarImage), ScalingUtils.ScaleType.FIT_CENTER);
      }
    }
    String avatarUrl = getIntent().getStringExtra("url");
    // A missing or empty URL shows the bundled ic_avatar_null drawable instead of attempting a
    // load.
    if (TextUtils.isEmpty(avatarUrl)) {
      avatarView.setImageResource(R.drawable.ic_avatar_null);
    } else {
      avatarView.setImageURI(avatarUrl);
    }
    contentView.findViewById(R.id.back).setOnClickListener(this);
    contentView.findViewById(R.id.change).setOnClickListener(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ac_avatar;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled or failed crop leaves the current image untouched.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      // 102 must equal the request code passed to startActivityForResult in onClick. The result
      // Uri is the cropped file that AvatarUploadCallback sets after a successful upload.
      case 102:
        Uri uri = data.getData();
        avatarView.setImageURI(uri);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.change:
        Matisse.singlePictureFrom(this, new IUIKitCallBack() {
          @Override
          public void onSuccess(Object data) {
            // The picker result is used only if it is a non-empty List, and only its first Uri is
            // cropped.
            if (!(data instanceof List)) {
              return;
            } else if (CommonUtils.isEmpty((List<Uri>) data)) {
              return;
            }
            Intent intent = new Intent();
            intent.setClass(AvatarActivity.this, CropImageActivity.class);
            intent.setData(((List<Uri>) data).get(0));
            startActivityForResult(intent, 102);
          }

          @Override
          public void onError(String module, int errCode, String errMsg) {

          }
        });
        break;
    }
  }
}
