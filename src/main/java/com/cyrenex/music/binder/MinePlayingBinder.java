/*
 * Drives the user's own playing page on top of AnchorBinder. After the superclass setup and
 * ButterKnife binding, the constructor reads a saved flag for the edit tip. It then adds the mood
 * binder, the click handlers and an event subscriber as children. Finally it attaches listeners to
 * the presenter's "count", the songs presenter's "items" and the user presenter's "broadcastSong"
 * properties. Most helper listeners and binders are handed this instance. updatePlayingState also
 * runs through the Observer callback.
 */
package com.cyrenex.music.binder;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import java.util.Observable;
import java.util.Observer;

public class MinePlayingBinder extends AnchorBinder implements Observer {
    @BindView(R.id.next_song)
    ImageView mNext;

    @BindView(R.id.song_menu)
    View mMenu;

    @BindView(R.id.song_collected)
    View mCollected;

    @BindView(R.id.song_cover)
    SimpleDraweeView mSongCover;

    @BindView(R.id.avatar1)
    SimpleDraweeView mSimpleDraweeView1;

    @BindView(R.id.avatar2)
    SimpleDraweeView mSimpleDraweeView2;

    @BindView(R.id.container_listener)
    View mListenerContainer;

    @BindView(R.id.bottom_container)
    View mBottomContainer;

    @BindView(R.id.count_listener)
    TextView mCount;

    @BindView(R.id.fm_page)
    View mFmPage;

    @BindView(R.id.audio_mail)
    View mAudioMail;

    @BindView(R.id.tip_edit)
    TextView mTipEdit;

    @BindView(R.id.create_new)
    View mCreateNew;
    @BindView(R.id.channel)
    View mChannel;
    /**
     * Holds the "guide_tips_edit" preference as read once in the constructor; no code here reloads
     * it.
     */
    boolean guideTipsEdit = false;

    MineSongsPresenter presenter;

    public MinePlayingBinder(final MinePlayingFragment fragment, final MineSongsPresenter presenter, View parent,
                             final MusicServiceManager musicPlayer, final UserService userService) {
        super(presenter, parent, musicPlayer, true, false);

        // Runs MinePlayingBinder_ViewBinding, whose superclass binding also fills the view fields
        // declared in AnchorBinder.
        ButterKnife.bind(this, parent);
        this.presenter = presenter;
        // The tip shows while the stored flag is false or absent, so a fresh install shows it and
        // a stored true hides it.
        guideTipsEdit = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getBoolean("guide_tips_edit", false);
        mTipEdit.setVisibility(guideTipsEdit ? View.GONE : View.VISIBLE);
        add(new SongMoodBinder(presenter.songsPresenter.songPresenter, mMood));
        add(new MinePlayingObserverBinder(this));
        // "items" gets two listeners, this one and MinePlayingListener below; both are attached to
        // the presenter directly rather than through add.
        presenter.songsPresenter.addPropertyChangeListener("items",
                new MinePlayingSongsListener(this, presenter));
        add(new ClickBinder(mSongCover, new MinePlayingFmCardClickListener(this, fragment)));
        presenter.addPropertyChangeListener("count",
                new MineListenerCountListener(this, presenter, parent));
        add(new ClickBinder(mAudioMail, new MineAudioMailClickListener(this, fragment)));
        add(new ClickBinder(mCollected, new MineSongCollectedClickListener(this, fragment)));
        add(new ClickBinder(mCreateNew, new MinePlayingFragmentClickListener(this, fragment)));
        add(new MultiClickBinder(new MinePlayingControlsClickListener(this, presenter, musicPlayer), mNext, mMenu, mListenerContainer));
        presenter.userPresenter.addPropertyChangeListener(
                "broadcastSong",
                new MinePlayingPropertyListener(this));
        presenter.songsPresenter.addPropertyChangeListener(
                "items",
                new MinePlayingListener(this));
        add(new ClickBinder(mChannel, new MinePlayingClickListener(this)));
        add(new MinePlayingEventSubscriber(this, presenter, musicPlayer, userService));
    }

    /**
     * Shows the song container only when the songs presenter holds at least one item. It then
     * picks the button icon from StateNotifier: isStateOne gives ic_next_song; otherwise it sets
     * ic_play and hides the inherited pause view if it is visible. For example, an empty list with
     * isStateOne false hides the container, sets ic_play and hides mPause.
     */
    final void updatePlayingState() {
        if (presenter.songsPresenter.size() > 0) {
            mPlayingSongContainer.setVisibility(View.VISIBLE);
        } else {
            mPlayingSongContainer.setVisibility(View.GONE);
        }
        if(StateNotifier.getInstance().isStateOne()) {
            mNext.setImageResource(R.drawable.ic_next_song);
        } else {
            mNext.setImageResource(R.drawable.ic_play);
            if(mPause.getVisibility() == View.VISIBLE) {
                mPause.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores o and arg and reruns updatePlayingState. java.util.Observable notifies on the thread
     * that calls notifyObservers, so that call must come from the UI thread.
     */
    @Override
    public void update(Observable o, Object arg) {
        updatePlayingState();
    }

    /**
     * Chooses the cover and tip text from the broadcast song and the song count. With a broadcast
     * song and a count of 2, it loads the star picture's url, or bg_mine_fm when there is no
     * picture, and sets the edit-profile tip. With no broadcast song, or a song but a count of 0,
     * it sets the empty cover and the empty tip.
     */
    static void updateSongCover(MinePlayingBinder binder) {
        Song song = binder.presenter.userPresenter.getBroadcastSong();
        int count = binder.presenter.songsPresenter.size();


        if(song != null && count > 0) {
            Picture pic = binder.presenter.userPresenter.getStarPicture();
            if(pic == null) {
                binder.mSongCover.setImageResource(R.drawable.bg_mine_fm);
            } else {
                binder.mSongCover.setImageURI(pic.url);
            }
            binder.mTipEdit.setText(R.string.tip_edit_profile);
        } else {
            binder.mSongCover.setImageResource(R.drawable.bg_mine_song_empty);
            binder.mTipEdit.setText(R.string.tip_edit_profile_empty);
        }
    }
}
