/*
 * Shows a robot chat message as a post thumbnail with a title, and tapping the image opens
 * PostSwapActivity for the current post. The "post" listener shows the title only when there is a
 * post, and loads the first image's thumb when the post has images.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.detail.PostSwapActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotPostSwapMessageBinder extends RobotMessageBinder {
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.title)
    TextView mTitle;

    public RobotPostSwapMessageBinder(final RobotChatPresenter chatPresenter,
                                      final RobotMessagePresenter messagePresenter, View itemView) {
        super(chatPresenter, messagePresenter, itemView);
        ButterKnife.bind(this, itemView);

        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap when there is no post is ignored.
                Post post = messagePresenter.getPost();
                if (post == null) {
                    return;
                }

                PostSwapActivity.startPostSwap(itemView.getContext(), post);
            }
        }));
        messagePresenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = messagePresenter.getPost();
                if (post != null) {
                    mTitle.setText(post.text);
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setVisibility(View.GONE);
                }
                // The image changes only when there is a post with at least one image. Otherwise
                // this listener leaves the image as it was.
                if (post != null && !CommonUtils.isEmpty(post.imageList)) {
                    // Only the first image's thumb is shown, with CENTER_INSIDE scaling so the
                    // whole image fits in the view without cropping.
                    image.setImageURI(post.imageList.get(0).thumb);
                    image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                }
            }
        });
    }
}
