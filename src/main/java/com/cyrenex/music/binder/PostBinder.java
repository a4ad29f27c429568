/*
 * Binds a feed post row. Image, time, text, avatar and like state are bound by child binders.
 * PostBinderConfig flags decide whether the name is shown, whether the avatar and name open the
 * profile, and whether the row opens the detail screen. A "deleteSuccess" listener turns a
 * successful delete into a PostDeletedEvent on the default EventBus.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.ProfileActivity;

import org.greenrobot.eventbus.EventBus;

public class PostBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.pic_container)
    View mPicContainer;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.liked)
    ImageView mLiked;

    public PostBinder(final PostPresenter presenter, View view, PostBinderConfig postBinderConfig, int maxLines) {
        ButterKnife.bind(this, view);

        add(new PostImageBinder(mPicContainer, presenter));
        add(new PostCreatedTimeBinder(presenter, mTime, postBinderConfig.showLastStarredTime));
        add(new PostTextBinder(presenter, mContent, maxLines, view));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new LikedBinder(presenter, mLiked));

        // showProfile controls both visibility and binding, so a hidden name never gets its text
        // bound.
        if (postBinderConfig.showProfile) {
            mName.setVisibility(View.VISIBLE);
            add(new PostNameBinder(presenter, mName));
        } else {
            mName.setVisibility(View.GONE);
        }
        // One listener serves both the avatar and the name. It is registered on mName even when
        // showProfile has hidden it.
        if (postBinderConfig.enableProfile) {
            add(new MultiClickBinder(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
                }
            }, mAvatar, mName));
        }
        if (postBinderConfig.postClickable) {
            add(new ClickBinder(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailActivity.startWithPost(v.getContext(), presenter.getPost());
                }
            }));
        }
        // Unlike the sex or title listeners elsewhere, this one is not called at construction, so
        // it only reacts to later changes. A false value posts nothing.
        presenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getDeleteSuccess()) {
                    EventBus.getDefault().post(new PostDeletedEvent(presenter.getPost()));
                }
            }
        });
    }
}
