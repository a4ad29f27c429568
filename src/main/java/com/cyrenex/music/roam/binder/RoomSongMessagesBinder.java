/*
 * Keeps a shared-song message row in step with the song's status, and lets a tap or the autoPlay
 * flag switch the FM to that song. The row is hidden when there is no song or the status is 1.
 * While the status is 0 it shows a from-self or from-you label, and at status 2 it shows a music
 * tag icon. Tapping the container also calls switchFm.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.roam.presenter.RoomMessagePresenter;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.ArrayList;

/** @noinspection UnusedDeclaration*/
public class RoomSongMessagesBinder extends CompositeBinder {
    public RoomSongMessagesBinder(final RoomMessagePresenter presenter, final UserPresenter userPresenter, final TextView statusView, final LinearLayout container,
                                  final TextView name) {
        presenter.initializeAndAddPropertyChangeListener("message", new PropertyListener() {
            @Override
            public void propertyChanged() {
                RoamMessage message = presenter.getMessage();
                if (message == null || message.song == null) {
                    container.setVisibility(View.GONE);
                    return;
                }

                // The name is set before the status checks, so it updates even when the row ends
                // up hidden.
                name.setText(message.song.name);

                boolean loading = message.song != null && message.song.status == 0;
                if (loading) {
                    container.setVisibility(View.VISIBLE);
                    // A null songOwner is treated as a song shared by the current user.
                    boolean isSelfShared = message.songOwner == null;
                    statusView.setText(isSelfShared ? R.string.roam_song_from_self : R.string.roam_song_from_you);
                    statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    if (message.song != null && message.song.autoPlay) {
                        // Passing true clears autoPlay after the switch, so later updates of the
                        // same message do not switch again.
                        switchFm(userPresenter, message, true);
                    }
                    return;
                }

                boolean error = message.song != null && message.song.status == 1;
                if (error) {
                    container.setVisibility(View.GONE);
                    return;
                }

                // A status other than 0, 1 or 2 leaves the container's visibility as it was.
                boolean success = message.song != null && message.song.status == 2;
                if (success) {
                    container.setVisibility(View.VISIBLE);
                    statusView.setText("");
                    statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_music, 0, 0, 0);
                }
            }
        });

        add(new ClickBinder(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoamMessage message = presenter.getMessage();
                if (message == null || message.song == null) {
                    return;
                }

                // Taps pass false, so autoPlay is left unchanged.
                switchFm(userPresenter, message, false);
            }
        }));
    }

    // Plays the shared song on the owner's FM, unless that song is already playing there
    private static void switchFm(UserPresenter userPresenter, final RoamMessage message, boolean clearAutoPlay) {
        // The user defaults to the presenter's user. A song owner replaces it, unless the owner is
        // the current user, in which case the method returns without switching.
        User user = userPresenter.getUser();
        if (message.songOwner != null) {
            if (userPresenter.isCurrentUser(message.songOwner)) {
                return;
            }
            user = message.songOwner;
        }

        if (user == null) {
            return;
        }

        // If this user is an anchor and music is playing, the switch is skipped when the playing
        // SongInfo equals the message's song, so the same track is not restarted.
        if (AnchorHolder.getInstance().isAnchor(user) && MusicServiceManager.getInstance().isPlaying()) {
            SongInfo playing = MusicServiceManager.getInstance().getCurrPlayingMusic();
            if (playing != null && message.song.toSongInfo().equals(playing)) {
                return;
            }
        }

        // The anchor gets a one-song list that holds only the message's song.
        ArrayList<Song> initialList = new ArrayList<Song>(){{
            add(message.song);
        }};
        Anchor anchor = new Anchor(user, initialList);
        CommonUtils.switchToFm(anchor, false);
        if (clearAutoPlay) {
            message.song.autoPlay = false;
        }
    }
}
