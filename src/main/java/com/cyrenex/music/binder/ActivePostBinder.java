/*
 * Binds one post item view. ButterKnife fills the view fields, and child binders show the created
 * time, avatar and name. A click on the item opens the post, while a click on the avatar or name
 * opens the author's profile. A listener on the presenter's "post" property copies the text, the
 * open-time label and the first image's thumbnail into the views whenever the post changes.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.PostSwapActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

/**
 * 动态 binder
 */
public class ActivePostBinder extends CompositeBinder {
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.question_action)
    TextView mQuestionAction;
    @BindView(R.id.image)
    SimpleDraweeView mImage;
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;

    public ActivePostBinder(PostPresenter presenter, View v) {
        ButterKnife.bind(this, v);

        add(new PostCreatedTimeBinder(presenter, mTime));
        // The whole item view is clickable; before the post has loaded, the click does nothing.
        add(new ClickBinder(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getPost() != null) {
                    PostSwapActivity.startPostSwap(v.getContext(), presenter.getPost());
                }

            }
        }));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new PostNameBinder(presenter, mName));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar, mName));

        presenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = presenter.getPost();
                if (post != null) {
                    mQuestion.setText(post.text);
                    // TextUtils.isEmpty is true for both null and "", and either case hides the
                    // action label; any other value is shown as its text.
                    if (TextUtils.isEmpty(post.openTimeString)) {
                        mQuestionAction.setVisibility(View.GONE);
                    } else {
                        mQuestionAction.setText(post.openTimeString);
                        mQuestionAction.setVisibility(View.VISIBLE);
                    }
                    // Only the first image is shown; with a null or empty list, the image view
                    // keeps whatever it showed before.
                    if (!CommonUtils.isEmpty(post.imageList)) {
                        mImage.setImageURI(post.imageList.get(0).thumb);
                        // FIT_XY stretches the thumbnail to fill the view, ignoring its aspect
                        // ratio.
                        mImage.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
                    }
                }
            }
        });
    }
}
