/*
 * Shows a song message in the chat record list. It extends CompositeBinder directly rather than
 * RobotMessageBinder and adds its own children: a RobotMessageTimeBinder for the date label, a
 * SongNameBinder for the name, a click that plays the song and a long press that offers deletion.
 * The long-press listener sits in a Bindable, so its bind sets it and its unbind clears it.
 */
package com.cyrenex.music.robot.binder;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.SongNameBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.event.PlaylistRefreshEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.robot.presenter.BaseRobotMessagePresenter;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;
import com.cyrenex.music.service.MusicServiceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class RobotSongMessageRecordBinder extends CompositeBinder {
    @BindView(R.id.song_container)
    View songContainer;
    @BindView(R.id.song_name)
    TextView mSongName;
    @BindView(R.id.date)
    TextView mDate;

    public RobotSongMessageRecordBinder(RobotChatRecordPresenter chatPresenter,
                                        final BaseRobotMessagePresenter messagePresenter,
                                        View itemView) {
        ButterKnife.bind(this, itemView);

        // The date label is driven by the record presenter and this message's presenter together.
        add(new RobotMessageTimeBinder(chatPresenter, messagePresenter, mDate));

        add(new SongNameBinder(messagePresenter.songPresenter, mSongName));
        add(new ClickBinder(songContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same play rule as the live chat song message: skip if already playing,
                // otherwise play a one-item list from index 0. A PlaylistRefreshEvent is posted
                // whenever a song exists.
                Song song = messagePresenter.songPresenter.getSong();
                if (song != null) {
                    if (!MusicServiceManager.getInstance().isCurrMusicIsPlaying(song.toSongInfo())) {
                        ArrayList<SongInfo> songInfos = new ArrayList<>(1);
                        songInfos.add(song.toSongInfo());
                        MusicServiceManager.getInstance()
                                .playSongsForUser(messagePresenter.userPresenter.getUser(),
                                        songInfos, 0, false);
                    }
                    EventBus.getDefault().post(new PlaylistRefreshEvent());
                }
            }
        }));
        add(new Bindable() {
            @Override
            public void bind() {
                songContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The menu callback does not check menuIndex, so picking any item deletes
                        // the message through the presenter and then dismisses the menu.
                        AtTextBinderHelper.createDeleteMenuDialog(v.getContext(), new PopMenuDialog.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(int menuIndex, DialogInterface dialog) {
                                messagePresenter.deleteMessage();
                                dialog.dismiss();
                            }
                        }).show();

                        // Returning true consumes the long press, so no click is delivered to
                        // songContainer when the finger lifts.
                        return true;
                    }
                });
            }

            @Override
            public void unbind() {
                // Removing the listener on unbind drops this row's delete callback, so a long
                // press after unbinding no longer reaches this message presenter.
                songContainer.setOnLongClickListener(null);
            }
        });
    }
}
