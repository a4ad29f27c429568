/*
 * Chat message for a shared song. The bubble shows the song name from
 * SharedSongMessage.actionParam.music. Tapping a received share starts that song through
 * MusicServiceManager and posts a PlaylistRefreshEvent. getSummary and showMessage both fall back
 * when the model, its actionParam or its music is null.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.ShareSong;
import com.cyrenex.music.model.SharedSongMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.event.PlaylistRefreshEvent;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SongSharedMessage extends Message {

    SharedSongMessage mSharedSongMessage;

    public SongSharedMessage(TIMMessage message, SharedSongMessage model) {
        this.message = message;
        this.mSharedSongMessage = model;
    }

    @Override
    public String getSummary() {
        // Any missing link in the chain gives the generic shared-song label; otherwise the song
        // name is formatted into the summary_shared_song string.
        if(mSharedSongMessage==null||
                mSharedSongMessage.actionParam==null||
                mSharedSongMessage.actionParam.music==null)
            return "[分享歌曲]";
        else
            return Application.getInstance().getString(R.string.summary_shared_song,mSharedSongMessage.actionParam.music.name);
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }

        if(mSharedSongMessage==null||mSharedSongMessage.actionParam==null||mSharedSongMessage.actionParam.music==null){
            // Hides the whole row rather than showing an empty bubble when there is no song to
            // display.
            holder.rootView.setVisibility(View.GONE);
            return;
        }

        RelativeLayout parentView = getBubbleView(holder);
        View musicView = View.inflate(parentView.getContext(), R.layout.item_message_shared_song, null);
        TextView musicNameText = musicView.findViewById(R.id.song_name);
        musicNameText.setText((mSharedSongMessage.actionParam.music.name));

        // The listener goes on the bubble container, not on the inflated song view, so a tap
        // anywhere in the bubble counts.
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSelf())
                    return;

                Song song = mSharedSongMessage.actionParam.music;
                if (song != null) {
                    // Playback starts only when this song is not the one currently playing, so a
                    // second tap does not restart it. The list holds just this song, played from
                    // index 0 for the share's owner. The refresh event is posted either way.
                    if (!MusicServiceManager.getInstance().isCurrMusicIsPlaying(song.toSongInfo())) {
                        ArrayList<SongInfo> list = new ArrayList<>(1);
                        list.add(song.toSongInfo());
                        MusicServiceManager.getInstance().playSongsForUser(mSharedSongMessage.actionParam.owner,
                                list, 0, false);
                    }
                    EventBus.getDefault().post(new PlaylistRefreshEvent());
                }
            }
        });

        parentView.addView(musicView);
        showStatus(holder);
    }
}
