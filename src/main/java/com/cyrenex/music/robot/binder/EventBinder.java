/*
 * Links the chat screen to EventBus and to the player. bind registers this object and the player
 * listener, and unbind removes both, so the two calls must be paired. While it is registered, each
 * subscriber runs on the main thread. Read and refresh events reload messages through the
 * presenter, and item lists are appended and then announced with a ChatStatusEvent. Commands and
 * errors become presenter commands or actions. Chat records may start playback, scroll the list
 * and refresh the cache.
 */
package com.cyrenex.music.robot.binder;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.CacheManager;
import com.cyrenex.music.chatevent.ChatReadEvent;
import com.cyrenex.music.chatevent.ChatRefreshEvent;
import com.cyrenex.music.commandevent.CommandEvent;
import com.cyrenex.music.error.ErrorInfo;
import com.cyrenex.music.lists.ItemList;
import com.cyrenex.music.messageevent.ChatRecordEvent;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.statusevent.ChatStatusEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class EventBinder implements LifecycleBinder {
    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    EventBinder(RobotChatBinder binder, RobotChatPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        EventBus.getDefault().register(this);

        binder.player.addPlayerEventListener(binder.playerListener);
    }

    @Override
    public void unbind() {
        EventBus.getDefault().unregister(this);

        binder.player.removePlayerEventListener(binder.playerListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatReadEvent event) {
        presenter.readMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatRefreshEvent event) {
        // A refresh differs from a read only in scheduling the presenter's handler update before
        // the messages are read.
        presenter.scheduleHandlerUpdate();
        presenter.readMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemList messages) {
        presenter.addMessages(messages);
        // After appending, a ChatStatusEvent carrying true is posted on the same bus, so its
        // subscribers learn that new messages arrived.
        EventBus.getDefault().post(new ChatStatusEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatRecordEvent event) {
        BaseRobotMessage message = event.record;
        // Only a record of category 2 whose song is flagged autoPlay starts playback. A null
        // record skips this and the category 7 step but still reaches the scroll check.
        if (message != null && message.category == 2 && message.song != null
                && message.song.autoPlay) {
            Song song = message.song;
            // Returning here when this song is already the one playing also skips the scroll and
            // cache steps below.
            if (binder.player.isCurrMusicIsPlaying(song.toSongInfo())) {
                return;
            }
            // The playlist holds just this song, and index 0 selects it.
            ArrayList<SongInfo> songInfos = new ArrayList<>(1);
            songInfos.add(event.record.song.toSongInfo());
            binder.player.playWithRecord(event.record.categoryParamUser, songInfos, 0);
        }
        int position = ((LinearLayoutManager) binder.mList.getLayoutManager()).findFirstVisibleItemPosition();
        int endPosition = ((LinearLayoutManager) binder.mList.getLayoutManager()).findLastVisibleItemPosition();
        // Scrolls to the last adapter item unless the first visible position is 0 and the last
        // visible one is at least size minus 2. For example, with 10 messages, first 0 and last 8
        // stays put, while first 3 scrolls.
        if (position != 0 || endPosition < presenter.size() - 2) {
            binder.mList.smoothScrollToPosition(binder.mList.getAdapter().getItemCount() - 1);
        }

        // For a category 7 record, the CacheManager singleton is invalidated first and then
        // refreshed.
        if (message != null && message.category == 7) {
            CacheManager.getInstance().invalidate();
            CacheManager.getInstance().refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommandEvent event) {
        presenter.sendCommand(event.command, event.extra);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorInfo errorInfo ) {
        // isEmpty is true for null or empty text. In that case the code alone is sent as a
        // command; otherwise the message and code go to performAction.
        if(TextUtils.isEmpty(errorInfo.message)) {
            presenter.sendCommand(errorInfo.code, null);
        } else {
            presenter.performAction(errorInfo.message,errorInfo.code,null);
        }
    }
}
