/*
 * Connects the robot chat screen to EventBus and the music player. bind registers this object on
 * the bus and adds the binder's player listener, and unbind removes both, so the two calls must
 * come in pairs. Every handler runs on the main thread and turns a bus event into presenter or
 * player calls. These calls mark messages read, insert new messages, resend commands and send text
 * actions. A received message may also auto-play its song, scroll the list to the end and play a
 * sound.
 */
package com.cyrenex.music.robot.binder;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.event.RobotMessageInsertEvent;
import com.cyrenex.music.event.RobotMessageReceivedEvent;
import com.cyrenex.music.event.RobotMessagesReadEvent;
import com.cyrenex.music.event.RobotMessageUpdateEvent;
import com.cyrenex.music.event.RobotPlayStateEvent;
import com.cyrenex.music.event.RobotRefreshEvent;
import com.cyrenex.music.event.RobotTextEvent;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.model.BaseRobotMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class RobotChatEventBinder implements Bindable {
    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RobotChatEventBinder(RobotChatBinder robotChatBinder, RobotChatPresenter robotChatPresenter) {
        this.binder = robotChatBinder;
        this.presenter = robotChatPresenter;
    }

    @Override
    public void bind() {
        // binder.mMusicServiceManager must already be set, as the member injector does, before
        // bind runs.
        EventBus.getDefault().register(this);
        this.binder.mMusicServiceManager.addPlayerEventListener(this.binder.playerListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RobotMessagesReadEvent event) {
        this.presenter.readMessages();
    }

    @Override
    public void unbind() {
        EventBus.getDefault().unregister(this);
        this.binder.mMusicServiceManager.removePlayerEventListener(this.binder.playerListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RobotMessageInsertEvent event) {
        // A RobotPlayStateEvent(true) is posted only after the presenter has taken in the new
        // messages.
        this.presenter.onNewMessages(event);
        EventBus.getDefault().post(new RobotPlayStateEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RobotMessageReceivedEvent event) {

        // Only a song message whose song is marked autoPlay starts playback. It is played as a
        // one-item list from index 0 for the message's categoryParamUser.
        if (event.message != null && event.message.category == BaseRobotMessage.songCategory && event.message.song != null && event.message.song.autoPlay) {
            // A song that is already the one playing is not played again.
            if (this.binder.mMusicServiceManager.isCurrMusicIsPlaying(event.message.song.toSongInfo())) {
                return;
            }
            ArrayList<SongInfo> songs = new ArrayList<>(1);
            songs.add(event.message.song.toSongInfo());
            this.binder.mMusicServiceManager.playSongsForUser(event.message.categoryParamUser, songs, 0, false);
        }
        // The list must use a LinearLayoutManager, or these casts fail.
        int firstVisibleItemPosition = ((LinearLayoutManager) this.binder.mList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) this.binder.mList.getLayoutManager()).findLastVisibleItemPosition();
        // The list scrolls unless its first visible row is 0 and its last visible row is at least
        // size minus 2. With 10 messages, first 0 and last 7 scrolls (7 < 8), first 0 and last 9
        // does not, and any first position other than 0 scrolls.
        if (firstVisibleItemPosition != 0 || lastVisibleItemPosition < this.presenter.size() - 2) {
            // Math.max keeps the target at 0 rather than -1 when the adapter is empty.
            this.binder.mList.smoothScrollToPosition(Math.max(0, this.binder.mList.getAdapter().getItemCount() - 1));
        }
        if (event.message != null && event.message.category == BaseRobotMessage.loadingCategory) {
            SoundPoolManager.getInstance().stopRoamMessage();
            SoundPoolManager.getInstance().playRoamMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RobotMessageUpdateEvent event) {
        // The event's index and content are forwarded unchanged as a command.
        this.presenter.sendCommand(event.index, event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RobotRefreshEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RobotTextEvent event) {
        // TextUtils.isEmpty treats null and empty text alike: the position is then sent as a bare
        // command, and otherwise the text is sent as a message action at that position.
        if (TextUtils.isEmpty(event.text)) {
            this.presenter.sendCommand(event.position, null);
        } else {
            this.presenter.sendMessageAction(event.text, event.position, null);
        }
    }
}
