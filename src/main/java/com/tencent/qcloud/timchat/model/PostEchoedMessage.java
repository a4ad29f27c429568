/*
 * Renders and summarizes a chat message saying that one post was made in answer to another. The
 * payload's actionParam is the answering post, and its parentPost is the post that was answered.
 * getSummary picks a bracketed label from the sender side (message.isSelf) and from category
 * fields, and hands non-question posts to getPostSummaryString; getDesc looks only at the sender
 * side. showMessage inflates one of two card layouts, ordinary or question, fills in text and a
 * thumbnail, sets a click that opens a detail screen, and adds the card to the bubble. Recall is
 * reported as unavailable and save does nothing.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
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
import com.cyrenex.music.widget.CenteredImageSpan;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class PostEchoedMessage extends PostMessage
{
    public PostEchoedMessage(TIMMessage message, PostCustomMessage postCustomMessage)
    {
        super(message, postCustomMessage);
    }

    /**
     * Picks the label for a non-question answering post, which the caller has already checked is
     * non-null. The parent's category is tested first, so a category 12 parent wins even when the
     * post itself is category 3. Otherwise the post's own category decides, 3 versus anything
     * else, and each branch then splits on whether the local user sent the message. Example: a
     * post of category 3 with a category 12 parent, sent by self, returns the first label.
     */
    private String getPostSummaryString(final Post post)
    {
        // A null parentPost does not stop the method here; it falls through to the post's own
        // category check.
        if ((post.parentPost != null) && (post.parentPost.postCategory == 12))
        {
            if (this.message.isSelf())
            {
                return "[回应了采样]";
            }
            else
            {
                return "[回应了你的采样]";
            }
        }
        else
        {
            if (post.postCategory == 3)
            {
                if (this.message.isSelf())
                {
                    return "[回应了对方]";
                }
                else
                {
                    return "[回应了你]";
                }
            }
            else
            {
                if (this.message.isSelf())
                {
                    return "[回应了信号]";
                }
                else
                {
                    return "[回应了你发的信号]";
                }
            }
        }
    }

    /**
     * Unlike getSummary, this ignores the post and all of its categories and depends only on which
     * side sent the message.
     */
    @Override
    public String getDesc()
    {
        if (this.message.isSelf())
        {
            return "[回应了信号]";
        }
        else
        {
            return "[回应了你发的信号]";
        }
    }

    @Override
    public String getSummary()
    {
        // A revoked message's summary takes precedence over every post-based label below.
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null)
        {
            return revokeSummary;
        }

        Post post = this.postCustomMessage.actionParam;
        // With no post in the payload, only the sender side chooses the label.
        if (post == null)
        {
            if (this.message.isSelf())
            {
                return "[回应了信号]";
            }
            else
            {
                return "[回应了你的信号]";
            }
        }
        else if (post.isQuestionPost())
        {
            // Question posts are split by questionCategory. The value 2 gets one label pair and
            // every other value gets the other pair.
            if (post.questionCategory == 2)
            {
                if (this.message.isSelf())
                {
                    return "[回应了有声回声]";
                }
                else
                {
                    return "[回应了你发的有声回声]";
                }
            }
            else
            {
                if (this.message.isSelf())
                {
                    return "[回应了回声]";
                }
                else
                {
                    return "[回应了你出的回声]";
                }
            }
        }
        else
        {
            // Ordinary answering posts take their label from the parent-first category rules.
            return getPostSummaryString(post);
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {
        clearView(viewHolder);
        // clearView runs first. A revoked message then returns right after checkRevoke, so no card
        // is built for it.
        if (checkRevoke(viewHolder))
        {
            return;
        }

        Post post = this.postCustomMessage.actionParam;
        // Both the answering post and its parent are needed, because the thumbnail in the ordinary
        // layout and the text in the question layout read parentPost. A row missing either one is
        // hidden instead.
        if ((post == null) || (post.parentPost == null))
        {
            viewHolder.rootView.setVisibility(View.GONE);
            return;
        }

        RelativeLayout bubbleView = getBubbleView(viewHolder);
        View postView;
        View contentView;
        // The ordinary layout shows the answering post's own text and an image indicator, with the
        // parent supplying the thumbnail. The question layout shows the parent's text, and the
        // answering post supplies the thumbnail.
        if (!post.isQuestionPost())
        {
            postView = View.inflate(bubbleView.getContext(), R.layout.item_message_post_forward, null);
            contentView = postView.findViewById(R.id.content);
            final SimpleDraweeView image = (SimpleDraweeView) postView.findViewById(R.id.image);
            TextView textView = (TextView) postView.findViewById(R.id.text);
            TextView pic = (TextView) postView.findViewById(R.id.pic);
            // When the answering post has no text (null or ""), the text view is hidden and the
            // pic row gets the forward icon at its start.
            if (TextUtils.isEmpty(this.postCustomMessage.actionParam.text))
            {
                textView.setVisibility(View.GONE);
                pic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_forward, 0, 0, 0);
            }
            else
            {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.postCustomMessage.actionParam.text);
            }
            // The pic indicator depends only on whether the answering post has images, separately
            // from the text check above. With no text and no images, both rows are hidden.
            if (CommonUtils.isEmpty(this.postCustomMessage.actionParam.imageList))
            {
                pic.setVisibility(View.GONE);
            }
            else
            {
                pic.setVisibility(View.VISIBLE);
            }
            // Thumbnail precedence: a category 12 parent always gets the audio placeholder, even
            // if it has images. Otherwise the parent's first image thumb is used, or the text
            // placeholder when CommonUtils.isEmpty is true for its image list.
            if (post.parentPost.postCategory == 12)
            {
                image.setImageResource(R.drawable.ic_audio_music_placeholder);
            }
            else if (CommonUtils.isEmpty(this.postCustomMessage.actionParam.parentPost.imageList))
            {
                image.setImageResource(R.drawable.ic_text_placeholder);
            }
            else
            {
                // Fresco loads the first parent image's thumb URI, and autoplay lets animated
                // images run once they are loaded.
                AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(this.postCustomMessage.actionParam.parentPost.imageList.get(0).thumb);
                builder.setAutoPlayAnimations(true);
                image.setController(((PipelineDraweeControllerBuilder) builder).build());
            }
        }
        else
        {
            postView = View.inflate(bubbleView.getContext(), R.layout.item_message_question_post_forward, null);
            contentView = postView.findViewById(R.id.content);
            final SimpleDraweeView image = (SimpleDraweeView) postView.findViewById(R.id.image);
            TextView textView = (TextView) postView.findViewById(R.id.text);

            // The two leading spaces reserve room for an icon. The span covers index 0 to 1, so
            // the first space is drawn as the icon and the second separates it from the parent's
            // text. Example: parent text "abc" becomes "  abc", with the icon over character 0.
            SpannableString spannableString = new SpannableString(CommonUtils.newBuilder("  ").append(post.parentPost.text).toString());
            Drawable drawable;
            // questionCategory 2 selects the audio question icon, which goes with the audio
            // placeholder chosen further down for the same value.
            if (post.questionCategory == 2)
            {
                drawable = textView.getResources().getDrawable(R.drawable.ic_audio_question_small);
            }
            else
            {
                drawable = textView.getResources().getDrawable(R.drawable.ic_question_small);
            }
            // The image span sizes itself from the drawable's bounds, so the bounds are set to the
            // drawable's minimum width and height before the span is built.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);

            textView.setText(spannableString);
            // In the question layout the thumbnail comes from the answering post's own image list,
            // not the parent's as in the ordinary layout. questionCategory 2 overrides it with the
            // audio placeholder.
            if (post.questionCategory == 2)
            {
                image.setImageResource(R.drawable.ic_audio_placeholder);
            }
            else if (CommonUtils.isEmpty(this.postCustomMessage.actionParam.imageList))
            {
                image.setImageResource(R.drawable.ic_text_placeholder);
            }
            else
            {
                AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(this.postCustomMessage.actionParam.imageList.get(0).thumb);
                builder.setAutoPlayAnimations(true);
                image.setController(((PipelineDraweeControllerBuilder) builder).build());
            }
        }

        postView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // post is captured from this call. A parent of category 13 or 17 opens the mail
                // detail screen for the parent. Any other case opens the post detail screen for
                // the answering post.
                if ((post.parentPost != null) && ((post.parentPost.postCategory == 13) || (post.parentPost.postCategory == 17)))
                {
                    MailDetailActivity.startMailDetail(view.getContext(), postCustomMessage.actionParam.parentPost);
                }
                else
                {
                    DetailActivity.startWithPost(view.getContext(), postCustomMessage.actionParam);
                }
            }
        });

        // Outgoing messages get the by-me bubble background and incoming ones the from-you
        // background. The background is applied to the content view, not to the whole card.
        if (this.message.isSelf())
        {
            contentView.setBackgroundResource(R.drawable.ic_bubble_message_by_me);
        }
        else
        {
            contentView.setBackgroundResource(R.drawable.ic_bubble_message_from_you);
        }
        bubbleView.addView(postView);

        // The status display is updated only after the card is in the bubble, the same order the
        // other post message types use.
        showStatus(viewHolder);
    }

    @Override
    public void save()
    {

    }

    /**
     * Returns false for every instance, so this message type is always reported as not recallable.
     */
    @Override
    public boolean isCanRecall()
    {
        return false;
    }
}
