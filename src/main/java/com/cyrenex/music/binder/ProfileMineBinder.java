/*
 * Wires a user's own profile screen. The constructor first fills the view fields below by id, then
 * adds child binders and anonymous Bindables to the composite, each feeding one part of the
 * layout. UserPresenter supplies the name, avatar, counts, favorite singers and latest music.
 * ProfilePresenter only drives the empty placeholder, through its "items" property. The anonymous
 * Bindables attach their property listeners and click handlers in bind() and detach them in
 * unbind(), so those react only while the composite is bound. Taps on the header, fans, follows
 * and song areas open other activities.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.MineFMCardActivity;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.songs.SongFeedActivity;
import com.cyrenex.music.users.UsersActivity;
import com.cyrenex.music.widget.FlowTagLayout;

/**
 * Every field is filled from the root view given to the constructor, so the layout must contain
 * all of these ids or binding fails.
 */
public class ProfileMineBinder extends CompositeBinder {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.songs)
    FlowTagLayout mSongs;

    @BindView(R.id.tag_songs)
    TextView mSongCount;

    /**
     * Parent of mSingers; this container's visibility, not that of mSingers, follows whether the
     * favorite singers list is empty.
     */
    @BindView(R.id.singers_container)
    ViewGroup singersContainer;

    @BindView(R.id.singers)
    FlowTagLayout mSingers;

    /**
     * The whole latest-songs block: it is hidden when the latest music list is empty and opens the
     * song feed when tapped.
     */
    @BindView(R.id.song_container)
    View mSongContainer;

    @BindView(R.id.audio_count_container)
    View mAudioContainer;

    @BindView(R.id.audio_count)
    TextView mAudioCount;

    @BindView(R.id.audio_desc)
    TextView mAudioDesc;

    @BindView(R.id.sex)
    ImageView sex;

    @BindView(R.id.header_info_container)
    View headerInfoContainer;

    @BindView(R.id.follow_count)
    TextView mFollowCount;

    @BindView(R.id.fans_count)
    TextView mFansCount;

    @BindView(R.id.post_count)
    TextView mPostCount;

    /**
     * Tapping this opens the followed-users list only when the followed count is above zero.
     */
    @BindView(R.id.container_follow)
    View mFollowContainer;

    @BindView(R.id.container_fans)
    View mFansContainer;

    /**
     * Shown only while profilePresenter.isEmpty() is true.
     */
    @BindView(R.id.empty_view)
    View mEmptyView;

    @BindView(R.id.photo_wall)
    FrameLayout mPhotoWall;

    @BindView(R.id.star_count)
    TextView mStarCount;

    public ProfileMineBinder(final UserPresenter presenter, View view,
                             final ProfilePresenter profilePresenter) {
        // Must run first, because every child binder below captures a field and the fields stay
        // null until this call assigns them from view.
        ButterKnife.bind(this, view);


        add(new UserNameBinder(presenter, name));
        // AvatarBinder gets false, false here, whereas the other-user binders pass true as the
        // first flag.
        add(new AvatarBinder(presenter, avatar, false, false));
        add(new UserSexBinder(presenter, sex));
        // The trailing true differs from the false passed on the other-user profile binders.
        add(new PhotoWallListBinder(mPhotoWall, presenter, true));

        add(new UserDescBinder(presenter, mDesc));
        add(new UserPostCountBinder(presenter, mPostCount));
        add(new UserFollowedCountBinder(presenter, mFollowCount));
        add(new UserFansCountBinder(presenter, mFansCount));
        add(new FavoriteSingerTagBinder(presenter, mSingers));
        add(new UserStarCountBinder(presenter, mStarCount));
        // This listener is registered on bind() and removed on unbind() through a child Bindable. It
        // watches the "items" property of profilePresenter.
        final PropertyListener itemsListener = new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // Runs on each "items" change: isEmpty() true gives VISIBLE, otherwise
                        // GONE (not INVISIBLE), so a hidden placeholder takes no layout space.
                        mEmptyView.setVisibility(profilePresenter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                };
        add(new Bindable() {
            @Override
            public void bind() {
                // The same listener instance must reach the remove call in unbind(), which is why
                // it is held in a final local rather than created inline.
                profilePresenter.initializeAndAddPropertyChangeListener("items", itemsListener);
            }

            @Override
            public void unbind() {
                profilePresenter.removePropertyChangeListener("items", itemsListener);
            }
        });
        add(new ClickBinder(mFansContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero fans the tap does nothing, so no empty list screen is opened.
                if (presenter.getFansCount() > 0) {
                    UsersActivity.startFans(v.getContext());
                }
            }
        }));

        add(new ClickBinder(mFollowContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getFollowedCount() > 0) {
                    UsersActivity.startFollowedUsers(v.getContext());
                }
            }
        }));

        add(new ClickBinder(headerInfoContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card screen with no extras, whatever the counts are.
                new IntentBuilder(MineFMCardActivity.class).start(v.getContext());
            }
        }));


        // Registered on the presenter on bind() and removed on unbind(). It hides the singers
        // container when CommonUtils.isEmpty returns true for the favorite singers and shows it otherwise.
        final PropertyListener singersListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (CommonUtils.isEmpty(presenter.getFavoriteSingers())) {
                    singersContainer.setVisibility(View.GONE);
                } else {
                    singersContainer.setVisibility(View.VISIBLE);
                }
            }
        };

        // Does for the latest-music list what singersListener does for singers:
        // CommonUtils.isEmpty true hides the whole song block, otherwise it is shown.
        final PropertyListener musicListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (CommonUtils.isEmpty(presenter.getLatestMusicList())) {
                    mSongContainer.setVisibility(View.GONE);
                } else {
                    mSongContainer.setVisibility(View.VISIBLE);
                }
            }
        };
        add(new Bindable() {
            @Override
            public void bind() {
                // Both listeners go on the same presenter and are removed with the same keys and
                // instances in unbind(); a mismatch in either would leave a listener registered
                // after unbinding.
                presenter.addPropertyChangeListener("favoriteSingers", singersListener);
                presenter.addPropertyChangeListener("latestMusicList", musicListener);
            }

            @Override
            public void unbind() {
                presenter.removePropertyChangeListener("favoriteSingers", singersListener);
                presenter.removePropertyChangeListener("latestMusicList", musicListener);
            }
        });

        add(new LatestMusicBinder(presenter, mSongs, mSongCount));

        add(new Bindable() {
            @Override
            public void bind() {
                // The container and every tag open the same song feed for presenter.getUser(); the
                // tapped tag's position is ignored.
                mSongContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user is read at tap time, so the feed opens for whatever user the
                        // presenter holds then.
                        SongFeedActivity.start(mSongContainer.getContext(), presenter.getUser());
                    }
                });
                mSongs.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                    @Override
                    public void onTagClick(FlowTagLayout parent, View view, int position) {
                        SongFeedActivity.start(mSongContainer.getContext(), presenter.getUser());
                    }
                });
            }

            @Override
            public void unbind() {
                // Clearing both handlers drops the references the anonymous listeners hold to this
                // binder and its presenter, and leaves taps inert while unbound.
                mSongContainer.setOnClickListener(null);
                mSongs.setOnTagClickListener(null);
            }
        });
        add(new UserProfileBinder(presenter, mAudioContainer, mAudioCount, mAudioDesc));
    }
}
