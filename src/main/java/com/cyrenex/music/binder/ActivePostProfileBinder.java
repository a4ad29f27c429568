/*
 * Binds a post as shown on a profile page: the created time, a day, month and topping block, and a
 * click that opens the post once it has loaded. A "post" listener fills in the text, the open-time
 * label and the first image thumbnail. Unlike ActivePostBinder, it binds no avatar or name. The
 * day, month and topping block is driven by both the list presenter and the item presenter.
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
import com.cyrenex.music.presenter.PostsPresenter;

/**
 * 个人主页的动态
 */
public class ActivePostProfileBinder extends CompositeBinder {
    @BindView(R.id.day)
    TextView mDay;
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.topping)
    TextView mTopping;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.question_action)
    TextView mQuestionAction;
    @BindView(R.id.image)
    SimpleDraweeView mImage;

    public ActivePostProfileBinder(PostsPresenter postsPresenter, PostPresenter postPresenter, View v) {
        ButterKnife.bind(this, v);
        add(new PostCreatedTimeBinder(postPresenter, mTime));
        // PostToppingTimeBinder receives both presenters; mDay, mMonth and mTopping are handed to
        // it and never written in this class.
        add(new PostToppingTimeBinder(postsPresenter, postPresenter, mDay, mMonth, mTopping));
        add(new ClickBinder(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postPresenter.getPost() != null) {
                    PostSwapActivity.startPostSwap(v.getContext(), postPresenter.getPost());
                }

            }
        }));
        postPresenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = postPresenter.getPost();
                if (post != null) {
                    mQuestion.setText(post.text);

                    // A null or empty openTimeString hides the action label; any other value is
                    // shown as its text.
                    if (TextUtils.isEmpty(post.openTimeString)) {
                        mQuestionAction.setVisibility(View.GONE);
                    } else {
                        mQuestionAction.setText(post.openTimeString);
                        mQuestionAction.setVisibility(View.VISIBLE);
                    }
                    // Only the first entry of imageList is used, stretched with FIT_XY; a null or
                    // empty list leaves the image view unchanged.
                    if (!CommonUtils.isEmpty(post.imageList)) {
                        mImage.setImageURI(post.imageList.get(0).thumb);
                        mImage.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
                    }
                }
            }
        });
    }
}
