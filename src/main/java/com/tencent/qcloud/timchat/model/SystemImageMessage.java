/*
 * Chat message for an image described by a Picture model. It shows the thumbnail in a rounded
 * Fresco SimpleDraweeView sized to the picture's aspect ratio and opens an enlarged view on tap.
 * Saving copies the cached download of the full url to the album. The two pixel values below are
 * computed from dp once per instance.
 */
package com.tencent.qcloud.timchat.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.CommonUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.AppContext;
import com.cyrenex.common.toast.MediaUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import java.io.File;

/**
 * 图片消息类
 */

public class SystemImageMessage extends Message {
    /**
     * 2 dp of extra space: it is added to the view width and applied as padding, on top for own
     * messages and on the left for received ones.
     */
    private final int padding = CommonUtils.dpToPx(Application.getInstance(),2);
    private final int roundRadii = CommonUtils.dpToPx(Application.getInstance(),6);

    public Picture mPicture;
    public SystemImageMessage(TIMMessage message, Picture model) {
        this.message = message;
        mPicture = model;
    }

    @Override
    public String getSummary() {
        return TimApplication.getContext().getString(R.string.summary_image);
    }

    @Override
    public void save() {
        // Saving works only from the local cache of the full url; if nothing is cached yet, the
        // user is told to retry later and nothing is downloaded here.
        File cache = CommonUtils.getCachedFile(mPicture.url);
        if (cache == null) {
            ToastUtils.show(AppContext.getContext(), "图片缓存中...稍后重试");
        } else {
            MediaUtils.saveFileToAlbum(cache);
        }
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder holder,final Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        int imageWidth;
        int imageHeight;

        int width = mPicture.width;
        int height = mPicture.height;
        // The longer side is fixed at 198 pixels and the shorter is scaled by the aspect ratio
        // with integer division. For example, 400x200 gives 198x99, 150x300 gives 99x198, and a
        // square stays 198x198.
        imageWidth = 198;
        imageHeight = 198;
        if(width>height){
            imageHeight = 198*height/width;
        }else{
            imageWidth = 198*width/height;
        }
        final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        RoundingParams params = new RoundingParams();
        params.setCornersRadii(roundRadii, roundRadii, roundRadii, roundRadii);

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        builder.setPlaceholderImage(R.drawable.ic_placeholder)
                .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(params);
        GenericDraweeHierarchy hierarchy = builder.build();
        // Only the width gets the extra padding; the height is the scaled image height alone.
        simpleDraweeView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth + padding, imageHeight));
        simpleDraweeView.setHierarchy(hierarchy);

        if(message.isSelf())
            simpleDraweeView.setPadding(0,padding,0,0);
        else
            simpleDraweeView.setPadding(padding,0,0,0);

        // Only the thumbnail is loaded here; the enlarge view receives the whole Picture.
        simpleDraweeView.setImageURI(mPicture.thumb);
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the view's context to Activity, so the view must have been created with an
                // Activity context; the enlarged view is attached to that window's decor view.
                ViewGroup decorView = (ViewGroup) ((Activity) simpleDraweeView.getContext()).getWindow().getDecorView();
                new PicturesEnlargeView(decorView.getContext(), decorView, mPicture).enlarge(simpleDraweeView);
            }
        });
        getBubbleView(holder).addView(simpleDraweeView);
        showStatus(holder);
    }
}
