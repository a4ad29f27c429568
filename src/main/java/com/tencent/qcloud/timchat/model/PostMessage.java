/*
 * Abstract base for chat messages that carry a post in a PostCustomMessage payload. The
 * constructor stores the IM message and the payload. showMessage renders one card: its text comes
 * from the subclass's getDesc, its thumbnail is chosen from the post's category and images, and
 * its clicks preview, enlarge or open the post. Subclasses must supply getDesc and may override
 * getSummary and showMessage; PostReplyMessage calls this showMessage and then replaces the click
 * listener on the card it added.
 */
package com.tencent.qcloud.timchat.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.detail.MailDetailActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostCustomMessage;
import com.cyrenex.music.preview.TextPreviewActivity;
import com.cyrenex.music.widget.PicturesEnlargeView;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public abstract class PostMessage extends Message
{
    /**
     * The decoded payload. Its actionParam is the post being referred to; when actionParam is
     * null, showMessage hides the whole row.
     */
    public PostCustomMessage postCustomMessage;

    public PostMessage(TIMMessage message, PostCustomMessage postCustomMessage)
    {
        this.message = message;
        this.postCustomMessage = postCustomMessage;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {
        clearView(viewHolder);
        // A revoked message stops after checkRevoke, so no card is inflated for it.
        if (checkRevoke(viewHolder))
        {
            return;
        }

        if (this.postCustomMessage.actionParam == null)
        {
            viewHolder.rootView.setVisibility(View.GONE);
            return;
        }

        RelativeLayout bubbleView = getBubbleView(viewHolder);
        View postView = View.inflate(bubbleView.getContext(), R.layout.item_message_post_desc, null);
        View contentView = postView.findViewById(R.id.content);
        final SimpleDraweeView image = (SimpleDraweeView) postView.findViewById(R.id.image);
        TextView textView = (TextView) postView.findViewById(R.id.text);

        // getDesc is abstract here, so the card text always comes from the concrete subclass.
        textView.setText(getDesc());

        // Category 12 gets the music placeholder and no image click. A post with no images shows
        // the text placeholder, and tapping it opens a preview of the post's text. A post with
        // images shows its first thumb, and tapping it enlarges that image.
        if (this.postCustomMessage.actionParam.postCategory == 12)
        {
            image.setImageResource(R.drawable.ic_audio_music_placeholder);
        }
        else if (CommonUtils.isEmpty(this.postCustomMessage.actionParam.imageList))
        {
            image.setImageResource(R.drawable.ic_text_placeholder);

            image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    TextPreviewActivity.start(view.getContext(), postCustomMessage.actionParam.text);
                }
            });
        }
        else
        {
            AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(this.postCustomMessage.actionParam.imageList.get(0).thumb);
            builder.setAutoPlayAnimations(true);
            image.setController(((PipelineDraweeControllerBuilder) builder).build());

            image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The view's context is cast to Activity so the enlarged picture can be laid
                    // over the window's decor view. A context that is not an Activity would throw
                    // ClassCastException here.
                    ViewGroup rootView = (ViewGroup) ((Activity) view.getContext()).getWindow().getDecorView();
                    PicturesEnlargeView enlargeView = new PicturesEnlargeView(rootView.getContext(), rootView, postCustomMessage.actionParam.imageList.get(0));
                    enlargeView.enlarge(view);
                }
            });
        }

        postView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Post post = postCustomMessage.actionParam;
                // The post is read again at tap time. A null post or one of category 14 makes the
                // tap do nothing.
                if (skipPostCategory(post))
                {
                    return;
                }
                else
                {
                    // Categories 17, 13 and Post.AudioMailPostCateGory open the mail detail
                    // screen. Every other category opens the general post detail.
                    if (((post.postCategory == 17) || (post.postCategory == Post.AudioMailPostCateGory)
                            || post.postCategory == 13))
                    {
                        MailDetailActivity.startMailDetail(view.getContext(), postCustomMessage.actionParam);
                    }
                    else
                    {
                        DetailActivity.startWithPost(view.getContext(), postCustomMessage.actionParam);
                    }
                }
            }
        });

        if (this.message.isSelf())
        {
            contentView.setBackgroundResource(R.drawable.ic_bubble_message_by_me);
        }
        else
        {
            contentView.setBackgroundResource(R.drawable.ic_bubble_message_from_you);
        }
        bubbleView.addView(postView);

        showStatus(viewHolder);
    }

    /**
     * Returns true when a card tap should be ignored, which is the case for a null post or a post
     * of category 14. Example: category 14 gives true and category 12 gives false.
     */
    public boolean skipPostCategory(Post post)
    {
        if (post == null)
        {
            return true;
        }
        else if (post.postCategory == 14)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public abstract String getDesc();

    /**
     * Fallback summary for subclasses that do not override it. Unlike the overrides that check
     * getRevokeSummary, it returns the same fixed label even for a revoked message.
     */
    @Override
    public String getSummary()
    {
        return "信号消息";
    }

    @Override
    public void save()
    {

    }
}
