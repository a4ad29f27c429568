/*
 * Wires another user's profile screen from a ProfilePresenter and a UserPresenter. It resembles
 * the own-profile binder but adds a tags line and a tappable singers area, and it drops the
 * follow, fans and header actions. The constructor binds views by id, then mixes child binders
 * handed to add() with property listeners registered on the presenters immediately. The song
 * container, song tags and singer tags open activities built from the user presenter's data at tap
 * time.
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
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.songs.SingersChooseListActivity;
import com.cyrenex.music.songs.SongFeedActivity;
import com.cyrenex.music.widget.FlowTagLayout;

import java.util.ArrayList;

/**
 * Ids match the own-profile layout except for the added tags view and the absent follow, fans,
 * post count and header views.
 */
public class ProfileOthersBinder extends CompositeBinder {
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

    @BindView(R.id.song_container)
    View mSongContainer;

    @BindView(R.id.singers)
    FlowTagLayout mSingers;

    @BindView(R.id.audio_count_container)
    View mAudioContainer;

    @BindView(R.id.audio_count)
    TextView mAudioCount;

    @BindView(R.id.audio_desc)
    TextView mAudioDesc;

    @BindView(R.id.sex)
    ImageView sex;

    @BindView(R.id.empty_view)
    View mEmptyView;

    @BindView(R.id.singers_container)
    ViewGroup singersContainer;

    @BindView(R.id.photo_wall)
    FrameLayout mPhotoWall;

    @BindView(R.id.tags)
    TextView mTags;

    @BindView(R.id.star_count)
    TextView mStarCount;

    /**
     * Parameter order differs from ProfileMineBinder: the ProfilePresenter comes first, then the
     * UserPresenter, then the root view.
     */
    public ProfileOthersBinder(final ProfilePresenter presenter, final UserPresenter userPresenter, View view) {
        // Must run before anything below reads a field.
        ButterKnife.bind(this, view);

        add(new UserNameBinder(userPresenter, name));
        add(new UserSexBinder(userPresenter, sex));
        // The first AvatarBinder flag is true here and false on the own profile.
        add(new AvatarBinder(userPresenter, avatar, true, false));
        add(new UserDescBinder(userPresenter, mDesc));
        // The flag is false here, where the own profile passes true.
        add(new PhotoWallListBinder(mPhotoWall, userPresenter, false));
        add(new UserTagsBinder(userPresenter, mTags));
        // Registered directly, not through add(). It hides the song container when CommonUtils.isEmpty returns
        // true for the latest music list.
        userPresenter.addPropertyChangeListener("latestMusicList", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (CommonUtils.isEmpty(userPresenter.getLatestMusicList())) {
                    mSongContainer.setVisibility(View.GONE);
                } else {
                    mSongContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same placeholder rule as the own profile: VISIBLE while presenter.isEmpty() is true,
        // otherwise GONE; here it is registered at construction instead of in a bind().
        presenter.initializeAndAddPropertyChangeListener("items",
                new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        mEmptyView.setVisibility(presenter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
        add(new LatestMusicBinder(userPresenter, mSongs, mSongCount));
        add(new FavoriteSingerTagBinder(userPresenter, mSingers));
        // Keeps singersContainer in step with favoriteSingers: GONE when CommonUtils.isEmpty is
        // true for the list, VISIBLE otherwise.
        userPresenter.addPropertyChangeListener("favoriteSingers", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (CommonUtils.isEmpty(userPresenter.getFavoriteSingers())) {
                    singersContainer.setVisibility(View.GONE);
                } else {
                    singersContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        add(new UserStarCountBinder(userPresenter, mStarCount));
        // A tap anywhere in the singers area passes the current favorite singers to the chooser.
        // The raw ArrayList cast requires getFavoriteSingers() to return an ArrayList at runtime,
        // or a ClassCastException is thrown.
        add(new ClickBinder(singersContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingersChooseListActivity.start(v.getContext(), (ArrayList) userPresenter.getFavoriteSingers());
            }
        }));

        // The handlers exist only between bind() and unbind(); unbind() clears all three.
        add(new Bindable() {
            @Override
            public void bind() {
                mSongContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SongFeedActivity.start(mSongContainer.getContext(), userPresenter.getUser());
                    }
                });
                mSongs.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                    @Override
                    public void onTagClick(FlowTagLayout parent, View view, int position) {
                        SongFeedActivity.start(mSongContainer.getContext(), userPresenter.getUser());
                    }
                });
                // Every singer tag opens the same chooser with the full list, whichever tag
                // position was tapped.
                mSingers.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
                    @Override
                    public void onTagClick(FlowTagLayout parent, View view, int position) {
                        SingersChooseListActivity.start(view.getContext(), (ArrayList) userPresenter.getFavoriteSingers());
                    }
                });
            }

            @Override
            public void unbind() {
                mSongContainer.setOnClickListener(null);
                mSongs.setOnTagClickListener(null);
                mSingers.setOnTagClickListener(null);
            }
        });
        add(new UserProfileBinder(userPresenter, mAudioContainer, mAudioCount, mAudioDesc));
    }
}
