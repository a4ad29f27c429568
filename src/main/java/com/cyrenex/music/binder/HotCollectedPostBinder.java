/*
 * Turns one collected post into a card. ButterKnife fills five view fields from source, then the
 * constructor adds one child binder to this composite for each piece of content: images, star
 * count, text, avatar and liked mark. It also adds two click handlers. Tapping the avatar opens
 * the poster's profile, and tapping elsewhere on the card opens the post's detail screen.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

public class HotCollectedPostBinder extends CompositeBinder {
    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.content)
    TextView mContent;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.liked)
    ImageView mLiked;

    @BindView(R.id.pic_container)
    View mPicContainer;

    public HotCollectedPostBinder(final PostPresenter presenter, View source) {
        // Must run before the add calls, because they read the bound fields; without it every
        // field would still be null.
        ButterKnife.bind(this, source);

        add(new PostImageBinder(mPicContainer, presenter));
        add(new PostStarCountBinder(presenter, mTime));
        add(new PostTextBinder(presenter, mContent, 8, source));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new LikedBinder(presenter, mLiked));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.start(view.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar));
        add(new ClickBinder(source, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailActivity.startWithPost(view.getContext(), presenter.getPost());
            }
        }));
    }
}
