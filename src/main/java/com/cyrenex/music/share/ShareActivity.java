/*
 * Performs one share described by a ShareConfig extra, to Weibo, QQ or QQ Zone, then finishes.
 * start puts the config in the intent, and onCreate dispatches on shareTo. The Weibo path ends
 * through the WbShareCallback methods or onActivityResult, each of which finishes the activity. An
 * absent or unhandled target finishes immediately.
 */
package com.cyrenex.music.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.ShareConfig;
import com.cyrenex.music.util.EmptyUiListener;
import com.cyrenex.music.util.TencentShare;
import com.cyrenex.music.util.WeiboShareHelper;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ShareActivity extends BaseActivity implements WbShareCallback {

	/**
	 * Created only for the Weibo target, yet onActivityResult uses its api for every request code
	 * other than 10103 and 10104.
	 */
	private WeiboShareHelper weiboShare;

	public static void start(Context context, ShareConfig shareConfig) {
		IntentBuilder builder = new IntentBuilder(ShareActivity.class);
		builder.putParcelable("shareConfig", shareConfig);
		builder.start(context);
	}

	/**
	 * Results for request code 10103 or 10104 are not passed to the Weibo API. Every result finishes the
	 * activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 10103 && requestCode != 10104) {
			// Passes this activity as the WbShareCallback that receives the share outcome.
			weiboShare.api.doResultIntent(data, this);
		}
		finish();
	}

	@Override
	protected void initView(View rootView) {
	}

	@Override
	protected boolean attachFloatingView() {
		return false;
	}

	@Override
	public void onCancel() {
		// Each callback shows a short toast and then finishes, so the activity does not stay open
		// after a share result.
		ToastUtils.show(getApplicationContext(), "分享取消");
		finish();
	}

	@Override
	public void onComplete() {
		ToastUtils.show(getApplicationContext(), "分享成功");
		finish();
	}

	@Override
	public void onError(UiError uiError) {
		ToastUtils.show(getApplicationContext(), "分享失败");
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareConfig shareConfig = getIntent().getParcelableExtra("shareConfig");
		if (shareConfig != null) {
			switch (shareConfig.shareTo) {
				case ShareConfig.ShareToWeibo:
					// The text object carries only the title. A webpage object is added only when
					// shareUrl is non-empty; otherwise Weibo receives plain text.
					weiboShare = new WeiboShareHelper(this);
					WeiboMultiMessage message = new WeiboMultiMessage();
					TextObject textObject = new TextObject();
					textObject.text = shareConfig.title;
					message.textObject = textObject;
					if (!TextUtils.isEmpty(shareConfig.shareUrl)) {
						MediaObject mediaObject = new WebpageObject();
						// Each share gets a new random identify value.
						mediaObject.identify = UUID.randomUUID().toString();
						mediaObject.title = shareConfig.title;
						Bitmap bitmap = BitmapFactory.decodeResource(Application.getInstance().getResources(),
								R.drawable.ic_share_logo);
						ByteArrayOutputStream stream = null;
						try {
							stream = new ByteArrayOutputStream();
							// The thumbnail is the share logo drawable re-encoded as JPEG at
							// quality 85. If encoding throws, the exception is only logged and the
							// message is sent without thumbData.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
							mediaObject.thumbData = stream.toByteArray();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (stream != null) {
								try {
									stream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						mediaObject.actionUrl = shareConfig.shareUrl;
						message.mediaObject = mediaObject;
					}
					// The activity is not finished here; the result arrives later through the
					// callbacks or onActivityResult.
					weiboShare.api.shareMessage(message, false);
					break;
				case ShareConfig.ShareToQQ:
					// The QQ share is built inline: title, content as summary, shareUrl as target,
					// a fixed image and app name. EmptyUiListener receives the outcome.
					TencentShare tencentShare = Application.getInstance().tencentShare;
					Bundle params = new Bundle();
					params.putInt("req_type", 1);
					params.putString("title", shareConfig.title);
					params.putString("summary", shareConfig.content);
					params.putString("targetUrl", shareConfig.shareUrl);
					params.putString("imageUrl", "http://cdn.share.example/ic_share_logo.png");
					params.putString("appName", "SPACE");
					tencentShare.tencent.shareToQQ(this, params, new EmptyUiListener());
					break;
				case ShareConfig.ShareToQQZone:
					// QQ Zone sharing is handed entirely to TencentShare.share along with the
					// whole config.
					Application.getInstance().tencentShare.share(this, shareConfig);
					break;
			}
		}
		// Called here only when nothing was dispatched. Otherwise the Weibo callbacks and
		// onActivityResult call finish.
		if (shareConfig == null || shareConfig.shareTo < 2 || shareConfig.shareTo > 4) {
			finish();
		}
	}
}
