/*
 * Single shared presenter for a listen-together session: it asks the roam API to start or join a
 * room, keeps the peer in you, drives a TRTC one-to-one audio call and turns room messages into a
 * list of RoamSongAudioCallMessage items. API replies come back through small consumer classes
 * such as CallStartConsumer and ErrorConsumer, which write fields like you, roomId and callDisable
 * directly. Audio call events arrive in callListener, and most of them end the session through
 * onPeerLeft, which calls reset. startCall sets state 1, requestCall sets 3, and reset puts it
 * back to 0.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.CallStateEvent;
import com.cyrenex.music.event.CallVolumeEvent;
import com.cyrenex.music.event.RoamMessageEvent;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.SongsPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import app.util.CommonUtils;
import com.tencent.qcloud.model.BaseAudioCallListener;
import com.tencent.qcloud.model.TRTCAudioCallImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 漫游：一起听歌的Presenter
 */
public class PlayTogetherPresenter extends ListPresenter<RoamSongAudioCallMessage> {
    /**
     * The API and service fields are filled by Dagger in the private constructor, so they are
     * ready once getInstance returns.
     */
    @Inject
    UserApi userApi;
    @Inject
    RoamApi roamApi;
    @Inject
    UserService userService;

    /**
     * selfPresenter holds the logged-in user and peerPresenter the peer; the volume callback and
     * the mute message compare ids against them.
     */
    public UserPresenter selfPresenter = new UserPresenter();
    public UserPresenter peerPresenter = new UserPresenter();
    /**
     * anchorPresenter owns the shared song list; its songsPresenter is what clear empties and what
     * loadMoreSongs measures.
     */
    public AnchorPresenter anchorPresenter = new AnchorPresenter(2);
    /**
     * The peer of the current session; reset nulls it first, so callbacks that arrive later no
     * longer match any identifier.
     */
    User you;

    /**
     * Shared call engine; callListener is attached to it when a call starts and detached in reset.
     */
    TRTCAudioCallImpl audioCall = TRTCAudioCallImpl.getInstance(Application.getAppContext());
    /**
     * Non-null while in a room, which is what isInRoom reports; onMessageEvent drops every message
     * whose roomId differs from it.
     */
    String roomId;
    public int state;
    /**
     * Read by loadMoreSongs, which does nothing while it is empty; reset nulls it.
     */
    String lastSongId;
    private boolean minimized;
    /**
     * True when the session runs without a live call: onUserEnter hangs up at once, and leave,
     * end, timeout and error callbacks are ignored so they do not tear the room down.
     */
    boolean callDisable;
    /**
     * Start of the call in milliseconds since the epoch, 0 when there is none; getCallDuration
     * turns it into whole seconds.
     */
    private long callStartTime = 0;

    /**
     * Set by markAutoPlay and sent with the next song report in syncPlayingSong, then cleared.
     */
    private boolean autoPlayPending;

    /**
     * Song ids starred in this session; only true is ever stored, and an unstarred id is removed,
     * so a missing key means not liked.
     */
    HashMap<String, Boolean> likedSongs = new HashMap<>();

    /**
     * Lazy holder: the instance is built and injected on the first call, and class initialisation
     * guarantees that happens once even with several threads.
     */
    public static PlayTogetherPresenter getInstance() {
        return InstanceHolder.instance;
    }

    private PlayTogetherPresenter() {
        this.state = 0;
        this.roomId = null;
        Dagger.INSTANCE.injectPlayTogetherPresenter(this);
    }

    /**
     * Receives audio call events from audioCall; it is registered in startCall or
     * CallStartConsumer and removed in reset.
     */
    BaseAudioCallListener callListener = new BaseAudioCallListener() {
        @Override
        public void onUserEnter(String identifier) {
            // Only the peer's entry counts: call time starts here and the anchor's songs are
            // fetched at once as attempt 0 with no delay. With callDisable the call is hung up
            // first, but the song fetch still goes ahead.
            if (you != null && you.identifier.equals(identifier)) {
                if (callDisable) {
                    audioCall.hangup();
                }
                callStartTime = System.currentTimeMillis();
                requestCall(0, 0);
            }
        }

        @Override
        public void onUserLeave(String identifier) {
            // With callDisable the call was hung up on purpose, so the peer leaving it must not
            // end the session.
            if (callDisable) {
                return;
            }
            if (you != null && you.identifier.equals(identifier) && !callDisable) {
                Logger.error("RoamSongAudioCallPresenter", "离开" + identifier);
                onPeerLeft(PlayTogetherPresenter.this);
            }
        }

        @Override
        public void onCallEnd() {
            if (callDisable) {
                return;
            }
            // Each failure callback defers onPeerLeft through CommonUtils.subscribeInBackground,
            // showing a toast first where it has one.
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    Logger.error("RoamSongAudioCallPresenter", "call end");
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });
        }

        @Override
        public void onCallingCancel() {
            // Cancel, busy, no response and reject end the session even when callDisable is set,
            // unlike end, timeout and error.
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    ToastUtils.show(Application.getAppContext(), "取消了连线");
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });
        }

        @Override
        public void onCallingTimeout() {
            if (callDisable) {
                return;
            }
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    ToastUtils.show(Application.getAppContext(), "连线超时");
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });

        }

        @Override
        public void onError(final int errCode, final String errMsg) {
            if (callDisable) {
                return;
            }
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    ToastUtils.show(Application.getAppContext(), errMsg);
                    Logger.error("RoamSongAudioCallPresenter", errMsg);
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });
        }

        @Override
        public void onLineBusy(String userId) {
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    ToastUtils.show(Application.getAppContext(), "对方忙线");
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });
        }

        @Override
        public void onNoResp(String userId) {
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    ToastUtils.show(Application.getAppContext(), "连线无响应");
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });
        }

        @Override
        public void onReject(String userId) {
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    ToastUtils.show(Application.getAppContext(), "拒绝了连线");
                    onPeerLeft(PlayTogetherPresenter.this);
                    return 1;
                }
            });
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Speaking indicators are skipped while state is 1. A volume above 6 counts as
            // speaking, so 7 posts an event and 6 does not.
            if (state == 1) {
                return;
            }
            for (Map.Entry<String, Integer> ent : volumeMap.entrySet()) {
                String key = ent.getKey();
                Integer value = ent.getValue();
                if (!TextUtils.isEmpty(key) && value != null && value > 6) {
                    // true marks the logged-in user's own voice and false the peer's; ids that
                    // match neither are ignored.
                    if (key.equals(selfPresenter.getUser().identifier)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CallVolumeEvent(true));
                    } else if (peerPresenter.getUser() != null && key.equals(peerPresenter.getUser().identifier)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CallVolumeEvent(false));
                    }
                }
            }
        }

    };

    /**
     * Shared teardown for the call callbacks: it clears the invite flag, resets everything and
     * publishes an error for the view.
     */
    static void onPeerLeft(PlayTogetherPresenter presenter) {
        presenter.inviting = false;
        presenter.reset();
        presenter.setError("对方离开了");
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{RoamSongAudioCallMessage.ITEM_TYPE};
    }

    /**
     * Empties the anchor's song list as well as the message list, so startCall and reset leave no
     * old songs behind.
     */
    @Override
    public boolean clear() {
        anchorPresenter.songsPresenter.clear();
        return super.clear();
    }

    public boolean getCallDisable() {
        return this.callDisable;
    }

    /**
     * Example: a call that started 90,500 ms ago gives 90, because integer division drops the
     * partial second.
     */
    public int getCallDuration() {
        if (callStartTime == 0) {
            return 0;
        }
        return (int) ((System.currentTimeMillis() - callStartTime) / 1000);
    }

    private boolean inviting = false;

    public boolean getInviting() {
        return inviting;
    }

    public boolean getMinimized() {
        return minimized;
    }

    /**
     * Song of the latest SONG_SWITCH message; every accepted message sets it back to null first.
     */
    private Song currentSong = null;

    public boolean getMute() {
        return audioCall.getIsMute();
    }

    /**
     * Looks up the song shown by the anchor's song presenter; no song, a null id or an id missing
     * from likedSongs all read as not liked.
     */
    public boolean getSongLiked() {
        final Song song = anchorPresenter.songsPresenter.songPresenter.getSong();
        if (song == null) {
            return false;
        }

        String songId = song.getItemId();
        if (songId != null && likedSongs.containsKey(songId)) {
            return likedSongs.get(songId);
        } else {
            return false;
        }
    }

    public void toggleSongLike(String songId) {
        // Ignored while any request is loading or the id is empty.
        if (getLoading() || TextUtils.isEmpty(songId)) {
            return;
        }

        // The loading flag is shared with the other requests of this presenter, so while a like is
        // pending, requestCall, loadMoreSongs and the start request in startCall are skipped.
        setLoading(true);

        // Example: an absent id gives isStar true and a last argument of 0; an id stored as true
        // gives false and 1. likedSongs only changes after the server answers code 0.
        boolean isStar = !Boolean.TRUE.equals(likedSongs.get(songId));
        roamApi.starSong(null, songId, 1, 1, isStar ? 0 : 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        setLoading(false);
                        if (modelWrap.code == 0) {
                            if (isStar) {
                                likedSongs.put(songId, true);
                            } else {
                                likedSongs.remove(songId);
                            }
                            firePropertyChange("songLiked");
                        } else {
                            ToastUtils.show(Application.getAppContext(), modelWrap.message);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        ToastUtils.show(Application.getAppContext(), throwable);
                    }
                });
    }

    public int getState() {
        return state;
    }

    public User getYou() {
        return you;
    }

    /**
     * Starts or joins a session. With no user and disableLastState it only refires every bound
     * property. With no roomId it asks the server to start a roam, and the reply supplies the peer
     * when user is null. With a roomId and join it enters that room; with a roomId and no join it
     * attaches the listener unless the call is disabled and loads the anchor's songs after 50 ms.
     */
    public void startCall(User user, String roomId, boolean join, boolean disable, int type, boolean disableLastState) {
        if (user == null && disableLastState) {
            selfPresenter.fireChangeAll();
            peerPresenter.fireChangeAll();
            anchorPresenter.fireChangeAll();
            anchorPresenter.songsPresenter.fireChangeAll();
            anchorPresenter.songsPresenter.songPresenter.fireChangeAll();
            firePropertyChange("state");
            return;
        }
        // This reads the previous session's callDisable before it is overwritten below, muting the
        // mic if that session ran without a call.
        if (this.callDisable) {
            audioCall.setMicMute(true);
        }
        this.joiningRoom = join;
        this.callDisable = disable;
        you = user;
        peerPresenter.updateData(0, user);
        selfPresenter.updateData(0, userService.getLoginUser());
        selfPresenter.updateData(0, userService.getLoginUser());
        anchorPresenter.updateData(0, null);
        // clear runs after the user updates and empties the old message and song lists.
        clear();

        this.roomId = roomId;
        // Example: startCall(null, null, false, false, type, false) takes this branch and calls
        // startRoam with a null user id.
        if (TextUtils.isEmpty(roomId)) {
            setState(1);
            String callUserId = you != null ? you.id : null;
            // If another request is loading, no start request is sent and the presenter stays in
            // state 1.
            if (!getLoading()) {
                setLoading(true);
                roamApi.startRoam(type, callUserId)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CallStartConsumer(this), new ErrorConsumer(this));
            }
        } else {
            // Joining or resuming a room counts call time from now, not from onUserEnter.
            callStartTime = System.currentTimeMillis();
            if (joiningRoom) {
                audioCall.addListener(callListener);
                setState(1);
                if (you != null) {
                    setLoading(true);
                    roamApi.enterRoamRoom(you.id, this.roomId)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new PlayTogetherEnterConsumer(this),
                                    new PlayTogetherEnterErrorConsumer(this));
                }
            } else {
                // Without callDisable the listener is attached so the end or failure of the call
                // can end the session.
                if (!callDisable) {
                    audioCall.addListener(callListener);
                }
                requestCall(0, 50);
            }
            return;
        }
    }

    /**
     * Filters room messages, then dispatches them on the main thread. A message is dropped when
     * not in a room, when its roomId differs, or when an item with the same id is already listed,
     * so a repeated delivery is handled once. toggleMute also calls this directly with a volume
     * message it builds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    // 接收消息
    public void onMessageEvent(RoamMessageEvent chatEvent) {
        final RoamSongAudioCallMessage message = chatEvent.message;
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (message == null || !roomId.equals(message.roomId)) {
            Logger.error("RoamSongAudioCallPresenter", "阻拦消息" + message);
            return;
        }
        int index = indexOfByItemId(message.id);
        if (-1 != index) {
            return;
        }

        //重置当前的歌曲
        currentSong = null;

        // 消息类型
        switch (message.category) {
            // 文本消息
            case RoamSongAudioCallMessage.TEXT:
                add(message);
                Logger.error("RoamSongAudioCallPresenter", "text");
                break;
            case RoamSongAudioCallMessage.BOTH_LIKED:
                // Category 4 also marks the message it follows as category 4. One second later
                // PlayTogetherPairHandler gets the pair (id, lastMessageId).
                if (!TextUtils.isEmpty(message.lastMessageId)) {
                    index = indexOfByItemId(message.lastMessageId);
                    if (index != -1) {
                        this.get(index).category = RoamSongAudioCallMessage.BOTH_LIKED;
                        fireItemChanged(index);
                    }
                }
                this.add(message);
                Pair<String, String> ids = new Pair<String, String>(message.id, message.lastMessageId);
                // The one-second delay runs on the io scheduler and the pair is delivered on the
                // main thread; failures go to RoamSongAudioCallErrorHandler.
                io.reactivex.Observable.just(ids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).delay(1000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PlayTogetherPairHandler(this), new RoamSongAudioCallErrorHandler(this));
                break;
            // 退出
            case RoamSongAudioCallMessage.EXIT:
                // In state 1 a peer's exit resets everything and shows an error; in any other
                // state endCall hangs up, clears the peer view and unregisters from EventBus
                // without running reset.
                if (state == 1) {
                    reset();
                    setError("用户退出");
                } else {
                    endCall();
                    Logger.error("RoamSongAudioCallPresenter", "exit");
                }
                break;
            // 切歌操作
            case RoamSongAudioCallMessage.SONG_SWITCH:
                add(message);
                //加载当前歌曲
                if (message.song != null) {
                    // Paging is checked on every song switch that carries a song, whether or not
                    // playback moved.
                    currentSong = message.song;
                    // indexOf compares SongInfo with equals; -1 (not in the list) or the index
                    // already playing leaves playback unchanged.
                    int playListIndex = MusicServiceManager.getInstance().getPlayList().indexOf(currentSong.toSongInfo());
                    if (playListIndex >= 0 && playListIndex != MusicServiceManager.getInstance().getCurrPlayingIndex()) {
                        MusicServiceManager.getInstance().playMusicByIndex(playListIndex);
                        // 更新当前的歌曲
                        anchorPresenter.songsPresenter.updateCurrentById(currentSong.getItemId());
                    }
                    //加载更多的歌曲
                    loadMoreSongs();
                }
                break;
            case RoamSongAudioCallMessage.VOLUME_SWITCH:
                // equals against message.anchor decides whose mic changed, so a message built by
                // toggleMute posts a self event and shows no toast.
                final User sender = selfPresenter.getUser();
                boolean isSelf = sender.equals(message.anchor);
                if (!isSelf) {
                    ToastUtils.show(Application.getAppContext(), message.mute ? "对方闭麦了" : "对方开麦了");
                }
                // 改变状态
                org.greenrobot.eventbus.EventBus.getDefault().post(new CallVolumeEvent(isSelf, message.mute));
                break;
        }
    }

    /**
     * Pages in more anchor songs as playback nears the end, and needs you to be set because you.id
     * is read. Example: with 10 songs, index 7 or more triggers (10 - 3 = 7), while index 0 never
     * does, even in a short list.
     */
    public void loadMoreSongs() {
        if (getLoading() || TextUtils.isEmpty(lastSongId)) {
            return;
        }
        //判断当前位置是否可以加载更多的歌曲
        AnchorPresenter anchors = anchorPresenter;
        SongsPresenter songs = anchors.songsPresenter;

        boolean loadMore = (songs.songPresenter.getIndex() != 0 && songs.songPresenter.getIndex() >= songs.size() - 3);
        if (loadMore) {
            setLoading(true);
            roamApi.queryAnchor(you.id, 3, lastSongId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PlayTogetherLoadSongsConsumer(this),
                            new PlayTogetherLoadErrorConsumer(this));
        }
    }

    /**
     * Set from startCall's join flag and read only there, to choose between entering a room and
     * loading the anchor's songs directly.
     */
    private boolean joiningRoom;

    /**
     * Loads the peer's anchor songs after delay ms. callTimes is the attempt number, and only
     * attempts 0 through 3 send a request, so a call with 4 does nothing; AnchorLoadHandler and
     * SongLoadErrorHandler receive the number.
     */
    final void requestCall(final int callTimes, int delay) {
        if (getLoading()) {
            return;
        }
        if (you != null && callTimes <= 3) {
            setState(3);
            setLoading(true);
            roamApi.getRoamAnchor(you.id, 3)
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AnchorLoadHandler(this, callTimes),
                            new SongLoadErrorHandler(this, callTimes));
        }
    }

    /**
     * Fires state only on a real change, so setState(1) twice notifies once; reset writes the
     * field directly and fires nothing.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            firePropertyChange("state");
        }
    }

    /**
     * Hangs up and stops receiving RoamMessageEvent. The server end request and the call-time
     * reset run only while nothing is loading and a peer is set; reset nulls you before calling
     * this, so from reset that block is skipped and reset sends the end request itself.
     */
    private void endCall() {
        if (you != null) {
            peerPresenter.updateData(0, null);
        }
        audioCall.hangup();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (!getLoading() && you != null) {
            setLoading(false);
            roamApi
                    .endRoamWithAudioCall();
            callStartTime = 0;
        }
    }

    /**
     * Posts CallStateEvent(true); reset posts false and clears minimized.
     */
    public void minimize() {
        minimized = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(new CallStateEvent(true));
    }

    public void markAutoPlay() {
        autoPlayPending = true;
    }

    /**
     * roomId is set by startCall or CallStartConsumer and nulled by reset.
     */
    public boolean isInRoom() {
        return this.roomId != null;
    }

    /**
     * Flips the mic, feeds a volume message through onMessageEvent so the local view updates at
     * once, then reports the new state to the server. A server failure only shows a toast and the
     * local mute stays as set.
     */
    public void toggleMute() {
        audioCall.setMicMute(!audioCall.getIsMute(), true);
        firePropertyChange("mute");
        // 发送 mute 状态消息
        onMessageEvent(new RoamMessageEvent(RoamSongAudioCallMessage.ofVolumeMessage(this.userService.getLoginUser(), this.audioCall.getIsMute(), roomId)));
        roamApi.setRoamMute(audioCall.getIsMute())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//切换到main线程去执行下面的方法
                .subscribe(new io.reactivex.functions.Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap r) throws Exception {
                        if (r.code != 0) {
                            ToastUtils.show(Application.getAppContext(), r.message);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getAppContext(), throwable);
                    }
                });
    }

    /**
     * Reports the playing song to the server while music is loading or playing and an anchor
     * exists, passing the pending auto-play flag.
     */
    public void syncPlayingSong() {
        // 加载更多的歌曲
        loadMoreSongs();
        if (MusicServiceManager.getInstance().isLoading() || MusicServiceManager.getInstance().isPlaying()) {
            SongInfo data = MusicServiceManager.getInstance().getCurrPlayingMusic();
            if (data != null) {
                if (!AnchorHolder.getInstance().hasNoAnchor()) {
                    // autoPlayPending is cleared after one report, so only the next reported song
                    // carries it.
                    roamApi.setSongSwitch(data.getSongId(), this.autoPlayPending);
                    this.autoPlayPending = false;
                }
            }
        }
    }

    /**
     * Full teardown. You is nulled before endCall, so neither the callbacks nor endCall's peer
     * block see the peer any more. The listener is removed before the room fields are cleared, and
     * CallStateEvent(false) is posted last.
     */
    public void reset() {
        you = null;
        audioCall.hangup();
        endCall();
        roamApi.endRoamWithAudioCall();
        audioCall.removeListener(this.callListener);
        clear();
        state = 0;
        roomId = null;
        lastSongId = null;
        callStartTime = 0;
        minimized = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(new CallStateEvent(false));
    }

    private static class InstanceHolder {
        private static PlayTogetherPresenter instance = new PlayTogetherPresenter();
    }

}
