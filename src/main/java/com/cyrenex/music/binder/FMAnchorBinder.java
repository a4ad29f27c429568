/*
 * Binds an FM anchor card: profile fields, the current song, a play-status indicator, a photo wall
 * and up to two recommendation reasons, all driven by an AnchorPresenter and its user and song
 * sub-presenters. Clicking the avatar or name opens the profile, and clicking the card plays the
 * user's songs. A Bindable registers with EventBus, the player service and the StateNotifier on
 * bind, and removes all three on unbind. Player callbacks and anchor events act only while
 * StateNotifier reports state two and AnchorHolder has an anchor, and they forward that anchor's
 * id to the presenter. Leaving state two clears recommendations and resets play status.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.AnchorEvent;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMAnchorBinder extends CompositeBinder implements Observer {

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.desc)
    TextView mDesc;

    @BindView(R.id.desc_container)
    View mDescContainer;

    @BindView(R.id.mood)
    TextView mMood;

    @BindView(R.id.reason_tag)
    View mReasonTag;

    @BindView(R.id.reasons)
    LinearLayout mReasons;

    @BindView(R.id.reason_first)
    TextView mReasonFirst;

    @BindView(R.id.reason_second)
    TextView mReasonSecond;

    @BindView(R.id.reason_second_container)
    LinearLayout mReasonSecondContainer;

    @BindView(R.id.online_time)
    TextView mOnlineTime;

    @BindView(R.id.playing)
    ImageView mPause;

    @BindView(R.id.sex)
    ImageView sex;

    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;

    @BindView(R.id.song_name)
    TextView mSongName;

    @BindView(R.id.music_error)
    View mMusicError;

    @BindView(R.id.music_loading)
    View mMusicLoading;

    @BindView(R.id.playing_song)
    View mSongContainer;

    @BindView(R.id.photo_wall)
    FrameLayout mPhotoWall;
    /**
     * Assigned in the constructor before any listener can run; the player listener and event
     * handler call into it.
     */
    AnchorPresenter presenter;
    /**
     * Used only by the Bindable's bind and unbind to add and remove playerListener, so it must be
     * set before bind runs.
     */
    MusicServiceManager playerService;

    /**
     * One shared listener instance, so the same object is added in bind and removed in unbind.
     */
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onPlayerStart() {
            // Ignored unless in state two with a held anchor; otherwise marks that anchor as
            // playing.
            if (!StateNotifier.getInstance().isStateTwo() || AnchorHolder.getInstance().getAnchor() == null)
                return;
            presenter.playForUser(AnchorHolder.getInstance().getAnchor().id);
        }

        @Override
        public void onPlayerPause() {
            if (!StateNotifier.getInstance().isStateTwo() || AnchorHolder.getInstance().getAnchor() == null)
                return;
            presenter.pauseForUser(AnchorHolder.getInstance().getAnchor().id);
        }

        @Override
        public void onPlayerStop() {
            if (!StateNotifier.getInstance().isStateTwo() || AnchorHolder.getInstance().getAnchor() == null)
                return;
            // A stop resets the play status as a whole rather than for one anchor id.
            presenter.resetPlayStatus();
        }

        @Override
        public void onMusicSwitch(SongInfo info) {
        }

    };

    public FMAnchorBinder(final AnchorPresenter presenter, View view) {
        // Views are bound and dependencies injected before the presenter field is set and before
        // child binders use the views.
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.inject(this);
        this.presenter = presenter;
        add(new UserNameBinder(presenter.userPresenter, mName));
        add(new AvatarBinder(presenter.userPresenter, mAvatar, false, false));
        add(new UserLastOnlineTimeBinder(presenter.userPresenter, mOnlineTime));
        add(new TruncatedUserDescBinder(presenter.userPresenter, mDesc, mDescContainer));
        add(new SongNameBinder(presenter.songsPresenter.songPresenter, mSongName));
        //播放按钮
        add(new PlayStatusBinder(mPlayingStatus, mMusicError, mMusicLoading, presenter));
        add(new UserSexBinder(presenter.userPresenter, sex));
        //心情标签
        add(new SongMoodBinder(presenter.songsPresenter.songPresenter, mMood));
        add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and name share one click handler that opens the profile of the
                // presenter's current user.
                ProfileActivity.start(v.getContext(), presenter.userPresenter.getUser());
            }
        }, mAvatar, mName));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the card plays the user's songs from index 0 through
                // the MusicServiceManager singleton, not the playerService field.
                MusicServiceManager.getInstance().playSongsForUser(presenter.userPresenter.getUser(), presenter.songsPresenter.getSongsForPlay(), 0, false);
            }
        }));
        add(new PhotoWallListBinder(mPhotoWall, presenter.userPresenter, false));
        //推荐理由
        presenter.addPropertyChangeListener("reasons", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Empty reasons hide both the list and the tag. Otherwise the first reason is
                // shown, the second row appears only when there are at least two, and any beyond
                // two are not displayed; e.g. a single reason hides the second row.
                List<String> reasons = presenter.getReasons();
                if (CommonUtils.isEmpty(reasons)) {
                    mReasons.setVisibility(View.GONE);
                    mReasonTag.setVisibility(View.GONE);
                } else {
                    mReasons.setVisibility(View.VISIBLE);
                    mReasonTag.setVisibility(View.VISIBLE);
                    mReasonFirst.setText(reasons.get(0));
                    if (reasons.size() >= 2) {
                        mReasonSecondContainer.setVisibility(View.VISIBLE);
                        mReasonSecond.setText(reasons.get(1));
                    } else {
                        mReasonSecondContainer.setVisibility(View.GONE);
                    }
                }
            }
        });

        add(new Bindable() {
            @Override
            public void bind() {
                // Registers the anonymous Bindable itself with EventBus, since its onMessageEvent
                // carries the Subscribe annotation. unbind must undo each of these three
                // registrations.
                EventBus.getDefault().register(this);
                playerService.addPlayerEventListener(playerListener);
                StateNotifier.getInstance().addObserver(FMAnchorBinder.this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
                playerService.removePlayerEventListener(playerListener);
                StateNotifier.getInstance().deleteObserver(FMAnchorBinder.this);

            }

            // Delivered on the main thread; under the same state-two and anchor guard, it marks
            // the held anchor as errored.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(AnchorEvent event) {
                if (!StateNotifier.getInstance().isStateTwo() || AnchorHolder.getInstance().getAnchor() == null)
                    return;
                presenter.errorForUser(AnchorHolder.getInstance().getAnchor().id);
            }
        });

    }


    @Override
    public void update(Observable o, Object arg) {
        // Observer callback from StateNotifier: once it leaves state two, the recommended anchor
        // list is cleared and play status is reset. Changes into state two do nothing here.
        if (!StateNotifier.getInstance().isStateTwo()) {
            RecommendAnchorPresenter.getInstance().clear();
            presenter.resetPlayStatus();
        }
    }
}
