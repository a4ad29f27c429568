/*
 * Binds a user row: name and avatar through child binders, then an optional time, liked marker and
 * profile-like counts chosen by UserItemBinderConfig, and a row tap that opens the user's profile.
 * Each config flag either registers a presenter listener or hides the matching view once, so views
 * for disabled features stay hidden. The star views are shared by the likedMeCount listener, the
 * meLikedCount listener and UserStarDialogBinder, which receives them at the end.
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
import com.cyrenex.music.model.UserItemBinderConfig;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.ProfileActivity;

public class UserBinder extends CompositeBinder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.liked_count)
    TextView mLikedCount;
    @BindView(R.id.star_back)
    ImageView mStarBack;
    @BindView(R.id.star_click)
    View mStarClick;
    @BindView(R.id.liked)
    ImageView mLiked;

    public UserBinder(final UserPresenter presenter, View view, UserItemBinderConfig config) {
        ButterKnife.bind(this, view);

        add(new UserNameBinder(presenter, name));
        // Neither enlarging nor the initializing registration is used for the avatar here.
        add(new AvatarBinder(presenter, avatar, false, false));

        // Starts disabled, and only the likedMeCount listener can enable it, so with
        // bindProfileLiked off the star stays non-clickable.
        mStarClick.setEnabled(false);

        // Either flag shows the time view, and bindDuration is forwarded to
        // UserLastPlayTimeBinder.
        if (config.bindTime || config.bindDuration) {
            time.setVisibility(View.VISIBLE);
            add(new UserLastPlayTimeBinder(presenter, time, config.bindDuration));
        } else {
            time.setVisibility(View.GONE);
        }

        if (config.bindLiked) {
            presenter.addPropertyChangeListener("liked", new PropertyListener() {
                @Override
                public void propertyChanged() {
                    mLiked.setVisibility(presenter.getLiked() ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mLiked.setVisibility(View.GONE);
        }

        if (config.bindProfileLiked) {
            presenter.addPropertyChangeListener("likedMeCount", new PropertyListener() {
                @Override
                public void propertyChanged() {
                    int count = presenter.getLikedMeCount();
                    mLikedCount.setText(mLikedCount.getResources().getString(R.string.liked_count, count));
                    // A zero count keeps the text's space (INVISIBLE), removes the star background
                    // (GONE) and disables the star click; a count of 3 shows both views and
                    // enables the click.
                    mLikedCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    mStarBack.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    mStarClick.setEnabled(count > 0);
                }
            });

            presenter.addPropertyChangeListener("meLikedCount", new PropertyListener() {
                @Override
                public void propertyChanged() {
                    // Below 10, the normal star is shown and its enable tag follows likedMeCount >
                    // 0 as read at this moment. At 10 or more, the over icon is shown and the tag
                    // is false. For example, meLikedCount 9 with likedMeCount 2 gives the normal
                    // star with tag true.
                    if (presenter.getMeLikedCount() < 10) {
                        mStarBack.setImageResource(R.drawable.ic_user_star);
                        mStarBack.setTag(R.id.tag_star_enable, presenter.getLikedMeCount() > 0);
                    } else {
                        mStarBack.setImageResource(R.drawable.ic_star_over);
                        mStarBack.setTag(R.id.tag_star_enable, false);
                    }
                }
            });
        } else {
            // With profile likes off, the count text keeps its layout space while the star
            // background is removed.
            mLikedCount.setVisibility(View.INVISIBLE);
            mStarBack.setVisibility(View.GONE);
        }

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), presenter.getUser());
            }
        }));

        // Added regardless of config, with the same star views that the listeners above modify.
        add(new UserStarDialogBinder(presenter, false, mStarClick, mStarBack, 66));
    }
}
