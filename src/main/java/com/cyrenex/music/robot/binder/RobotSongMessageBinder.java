/*
 * Shows a robot chat message that carries a song. SongNameBinder keeps the name label in step with
 * the message's song presenter. A tap on the song area plays that song for the message's user
 * unless it is already the track currently playing. Whenever a song exists, a tap also posts a
 * PlaylistRefreshEvent.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.SongNameBinder;
import com.cyrenex.music.event.PlaylistRefreshEvent;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.service.MusicServiceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class RobotSongMessageBinder extends RobotMessageBinder {
    @BindView(R.id.song_container)
    View songContainer;
    @BindView(R.id.song_name)
    TextView mSongName;

    public RobotSongMessageBinder(final RobotChatPresenter chatPresenter,
                                  final RobotMessagePresenter messagePresenter, View itemView) {
        super(chatPresenter, messagePresenter, itemView);
        ButterKnife.bind(this, itemView);

        add(new SongNameBinder(messagePresenter.songPresenter, mSongName));
        add(new ClickBinder(songContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Song song = messagePresenter.songPresenter.getSong();
                if (song != null) {
                    // A song that is already playing is not restarted. Otherwise a one-item list
                    // holding this song is played from index 0.
                    if (!MusicServiceManager.getInstance().isCurrMusicIsPlaying(song.toSongInfo())) {
                        ArrayList<SongInfo> songInfos = new ArrayList<>(1);
                        songInfos.add(song.toSongInfo());
                        MusicServiceManager.getInstance()
                                .playSongsForUser(messagePresenter.userPresenter.getUser(),
                                        songInfos, 0, false);
                    }
                    // Posted whenever there is a song, even when playback was not started.
                    EventBus.getDefault().post(new PlaylistRefreshEvent());
                }
            }
        }));
    }
}
