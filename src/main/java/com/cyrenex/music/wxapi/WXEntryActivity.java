/*
 * Posts a share to the WeChat timeline or handles a WeChat result intent, then finishes. launch
 * puts a ShareConfig in the intent. onCreate builds a webpage message when the config has a
 * shareUrl and a text message otherwise, sends it through the app's utilHelper and finishes at
 * once. An intent with extras but no shareConfig goes to utilHelper.handleIntent with
 * wxApiEventHandler, whose onResp saves an auth code or shows a toast and then finishes. With no
 * extras at all, onCreate does nothing and the activity stays open.
 */
package com.cyrenex.music.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.ShareConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity {
    /**
     * Passes config as the shareConfig extra, which onCreate reads back to choose the share path.
     */
    public static void launch(Context context, ShareConfig config) {
        IntentBuilder builder = new IntentBuilder(WXEntryActivity.class);
        builder.putParcelable("shareConfig", config);
        builder.start(context);
    }


    /**
     * True only after onCreate has sent a share; the background changes in
     * onEnterAnimationComplete and onPause happen only then.
     */
    private boolean shareSent = false;

    private ShareConfig shareConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareConfig = bundle.getParcelable("shareConfig");
            if (shareConfig != null) {
                // A null or empty shareUrl falls through to the text branch below.
                if (!TextUtils.isEmpty(shareConfig.shareUrl)) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareConfig.shareUrl;
                    String title = shareConfig.title;
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
                    String description = shareConfig.content;


                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    // Title, description and thumbnail are each set only when present; if the
                    // drawable fails to decode, the message goes without a thumbnail.
                    if (title != null) {
                        msg.title = title;
                    }
                    if (description != null) {
                        msg.description = description;
                    }
                    if (thumb != null) {
                        msg.setThumbImage(thumb);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds, as a string, tags this request.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    Application.getInstance().utilHelper.sendMessage(req);
                } else {
                    WXTextObject textObj = new WXTextObject();
                    // The title becomes the shared text and the content goes as the description,
                    // with no thumbnail.
                    textObj.text = shareConfig.title;

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = shareConfig.content;


                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    Application.getInstance().utilHelper.sendMessage(req);
                }
                shareSent = true;
                // Finishes right after sending; this instance registers no handler, so it does not
                // wait for a reply.
                finish();
            } else {
                Application.getInstance().utilHelper.handleIntent(getIntent(),wxApiEventHandler);
            }
        }
    }

    private IWXAPIEventHandler wxApiEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(final BaseResp resp) {
            Logger.debugFormat("WXEntryActivity", "onResp %d: %s", resp.errCode, resp.errStr);
            // Only ERR_OK with a SendAuth response stores data; every branch, including unknown
            // codes, ends at the finish call below.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (resp instanceof SendAuth.Resp) {
                        String code = ((SendAuth.Resp) resp).code;
                        // commit writes synchronously, so the code is in the default preferences
                        // under wechat_code before finish runs.
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                .edit().putString("wechat_code", code).commit();
                        Logger.debug("WXEntryActivity", "code received");
                    } else {
                        ToastUtils.show(getApplicationContext(), R.string.share_wechat_success);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getApplicationContext(), R.string.wechat_cancelled);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show(getApplicationContext(), R.string.share_wechat_auth_denied);
                    break;
                default:
                    ToastUtils.show(getApplicationContext(), R.string.share_wechat_error_unknown);
                    break;
            }

            finish();

        }
    };

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        if (shareSent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_four)));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shareSent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        }
    }
}
