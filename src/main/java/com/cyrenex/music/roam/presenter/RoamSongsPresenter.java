/*
 * Drives one roam-song session: matching or joining a room, running the audio call, loading the
 * partner's songs and keeping in-room messages as list items. load picks the path. With no roomId
 * it asks the server for a match and hands the reply to MatchResponseHandler. With a roomId it
 * either enters the room as initiator or loads songs at once. state moves to 2 on a successful
 * match and to 3 once songs arrive, while callListener and the EventBus subscription react to call
 * and message events. endCall and release tear the session down, sharing you, closed and the
 * listener with the helper handlers in this package.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.RoamMessageEvent;
import com.cyrenex.music.event.SpeakerStateEvent;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.UserService;
import com.tencent.qcloud.model.BaseAudioCallListener;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.model.TRTCAudioCallImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.CommonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RoamSongsPresenter extends ListPresenter<RoamSongAudioCallMessage> {

    /**
     * Also empties the anchor presenter's song list, so both lists are cleared together.
     */
    @Override
    public boolean clear() {
        this.anchorPresenter.songsPresenter.clear();
        return super.clear();
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{RoamSongAudioCallMessage.ITEM_TYPE};
    }

    @Inject
    UserService userService;
    @Inject
    UserApi userApi;
    @Inject
    RoamApi roamApi;
    public UserPresenter selfPresenter = new UserPresenter();
    public UserPresenter partnerPresenter = new UserPresenter();
    public AnchorPresenter anchorPresenter = new AnchorPresenter(2);
    /**
     * The partner user. It is null until a match or invitation supplies one, and endCall sets it
     * back to null. It is package-visible so MatchResponseHandler can fill it.
     */
    User you;
    /**
     * Obtained through getInstance, so listener and mute changes made here act on that returned
     * object. The constructor applies the initial micMuted to it.
     */
    TRTCAudioCallImpl audioCall = TRTCAudioCallImpl.getInstance(Application.getInstance());
    /**
     * The room of the current session. onMessageEvent ignores every message while this is empty,
     * and drops messages naming another room.
     */
    String roomId = null;
    /**
     * load sets 1. MatchResponseHandler sets 2 after a match. loadSongs sets 3 after receiving a
     * non-empty song list. onUserVoiceVolume acts only in state 3.
     */
    public int state = 1;
    private boolean initiator;
    /**
     * When true, the listener ignores timeouts, call end, errors and the partner leaving. In that
     * case load also does not attach the listener for a non-initiator.
     */
    boolean micMuted;
    private int matchType;
    private int tacitValue;
    /**
     * Added by load or MatchResponseHandler and removed in release. Failure callbacks run endCall
     * and setError inside CommonUtils.subscribeInBackground rather than directly in the callback.
     */
    BaseAudioCallListener callListener = new BaseAudioCallListener() {
        @Override
        public void onNoResp(String identifier) {
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    endCall();
                    setError("连线无响应");
                    Logger.error("RoamSongAudioCallPresenter", "连线无响应");
                    return 1;
                }
            });
        }

        @Override
        public void onCallingTimeout() {
            if (micMuted) {
                return;
            }
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    endCall();
                    setError("连线超时");
                    Logger.error("RoamSongAudioCallPresenter", "连线超时");
                    return 1;
                }
            });
        }

        @Override
        public void onLineBusy(final String identifier) {
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    endCall();
                    setError("对方忙线");
                    Logger.error("RoamSongAudioCallPresenter", "对方忙线");
                    return 1;
                }
            });
        }

        // Unlike the failure callbacks, this only releases the call. closed, you and lastMatchTime
        // keep their values, and the server is not told.
        @Override
        public void onCallEnd() {
            if (micMuted) {
                return;
            }
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    Logger.error("RoamSongAudioCallPresenter", "call end");
                    release();
                    return 1;
                }
            });
        }

        @Override
        public void onError(int code, final String msg) {
            if (micMuted) {
                return;
            }
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    endCall();
                    setError(msg);
                    Logger.error("RoamSongAudioCallPresenter", msg);
                    return 1;
                }
            });
        }

        @Override
        public void onReject(final String identifier) {
            CommonUtils.subscribeInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    endCall();
                    setError("取消了连线");
                    Logger.error("RoamSongAudioCallPresenter", "取消了连线");
                    return 1;
                }
            });
        }

        @Override
        public void onInvited(String sender, List<String> userIdList, boolean isFromGroup, int callType, CallModel model) {
            // Only roam-song invitations that have a sender are handled. If the partner is not
            // known yet, the room is entered by the sender id first so the partner is filled in
            // before accepting. Otherwise the call is accepted at once.
            if (model.callPage != CallModel.DEST_ROAM_SONG) {
                return;
            }
            if (TextUtils.isEmpty(sender)) {
                return;
            }
            if (you == null) {
                roamApi.enterRoamRoom(sender, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<RoamSongAudioCallMessage>>() {
                            @Override
                            public void accept(ModelWrap<RoamSongAudioCallMessage> model) throws Exception {
                                if (model.code == 0) {
                                    you = model.model.anchor;
                                    audioCall.accept();
                                    partnerPresenter.updateData(0, you);
                                    reloadSongs(RoamSongsPresenter.this);
                                } else {
                                    // Here the call is neither accepted nor ended; only the error
                                    // is set.
                                    setError(model.message);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) throws Exception {
                                Logger.errorWithCause("RoamSongAudioCallPresenter", "", throwable);
                                endCall();
                                setError("网络异常" + throwable.getMessage());
                            }
                        });
            } else {
                audioCall.accept();
                reloadSongs(RoamSongsPresenter.this);
            }
        }

        @Override
        public void onUserEnter(String userId) {
            if (you != null && you.identifier.equals(userId)) {
                // With the mic muted, the call is hung up as soon as the partner joins, yet songs
                // still load.
                if (micMuted) {
                    audioCall.hangup();
                }
                reloadSongs(RoamSongsPresenter.this);
            }
        }

        @Override
        public void onUserLeave(String userId) {
            if (micMuted) {
                return;
            }
            // Only the partner leaving releases the call; any other user is ignored.
            if (you != null && you.identifier.equals(userId)) {
                Logger.error("RoamSongAudioCallPresenter", "离开" + userId);
                release();
            }
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Speaker detection starts only once songs have loaded (state 3). A volume above 6
            // counts as speaking. For example, 7 for the own identifier posts
            // SpeakerStateEvent(true), 7 for the partner posts false, and 6 or below posts
            // nothing.
            if (state != 3) {
                return;
            }
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                if (!TextUtils.isEmpty(key) && value != null && value > 6) {
                    if (key.equals(selfPresenter.getUser().identifier)) {
                        EventBus.getDefault().post(new SpeakerStateEvent(true));
                    } else if (partnerPresenter.getUser() != null && key.equals(partnerPresenter.getUser().identifier)) {
                        EventBus.getDefault().post(new SpeakerStateEvent(false));
                    }
                }
            }
        }
    };
    /**
     * Set when songs load and reset to 0 by endCall; getFinishTooSoon reads it.
     */
    private long lastMatchTime = 0;
    /**
     * Set by the first endCall and never cleared here, so any later endCall does nothing.
     */
    boolean closed = false;
    /**
     * Insertion-ordered and keyed by song id. likeSong refuses ids that are already present.
     */
    LinkedHashMap<String, Boolean> likedSongs = new LinkedHashMap<>();

    /**
     * Restarts song loading from attempt 0; used by callListener.
     */
    static void reloadSongs(RoamSongsPresenter roamSongAudioCallPresenter) {
        roamSongAudioCallPresenter.loadSongs(0);
    }

    private int matchString = R.string.roam_match_success;

    /**
     * True only while a partner is set and at most 20000 ms have passed since songs loaded. For
     * example, songs loaded at t and a check at t+15000 gives true, while t+25000 gives false.
     * After endCall lastMatchTime is 0, so the result is false.
     */
    public boolean getFinishTooSoon() {
        return this.partnerPresenter.getUser() != null && this.lastMatchTime != 0 && System.currentTimeMillis() - this.lastMatchTime <= 20000;
    }

    /**
     * Injection runs first, so userService, userApi and roamApi are set before load. The initial
     * mute is pushed into audioCall right away.
     */
    public RoamSongsPresenter(User you, String roomId, boolean initiator, boolean micMuted, int matchType) {
        Dagger.INSTANCE.injectRoamSongsPresenter(this);
        this.you = you;
        this.roomId = roomId;
        this.initiator = initiator;
        this.micMuted = micMuted;
        this.matchType = matchType;
        audioCall.setMicMute(micMuted);
    }

    /**
     * Walks the whole map to return the most recently inserted entry, or null when the map is
     * empty.
     */
    public Map.Entry<String, Boolean> getLikedSong() {
        Map.Entry<String, Boolean> last = null;
        for (Map.Entry<String, Boolean> entry : likedSongs.entrySet()) {
            last = entry;
        }
        return last;
    }

    /**
     * Ignored while another request is loading or when the song is already in likedSongs. isLike
     * true sends 0 as the last argument and false sends 1. Results go to RoamSongsStarConsumer and
     * failures to RoamSongsErrorConsumer.
     */
    public void likeSong(String songId, boolean isLike) {
        if (getLoading() || likedSongs.containsKey(songId)) {
            return;
        }
        setLoading(true);
        roamApi.starSong(null, songId, 1, 1, isLike ? 0 : 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoamSongsStarConsumer(this, songId, isLike), new RoamSongsErrorConsumer(this));//订阅事件
    }

    public int getMatchString() {
        return this.matchString;
    }

    @Override
    public void load() {
        // partnerPresenter is updated even when you is null, which clears it.
        selfPresenter.updateData(0, userService.getLoginUser());
        partnerPresenter.updateData(0, you);
        // A known room means the session is already set up, so the presenter subscribes to room
        // messages now.
        if (!TextUtils.isEmpty(roomId)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The initiator listens for call events and, when a partner is known, enters the room.
            // The reply is handled by RoamSongsEnterConsumer.
            if (initiator) {
                audioCall.addListener(callListener);
                setState(1);
                if (you != null) {
                    setLoading(true);
                    roamApi.enterRoamRoom(you.id, roomId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new RoamSongsEnterConsumer(this),
                            new RoamSongsEnterErrorConsumer(this));//订阅事件
                }
            } else {
                // A muted non-initiator does not listen for call events and goes straight to
                // loading songs.
                if (!micMuted) {
                    audioCall.addListener(callListener);
                }
                loadSongs(0);
            }
        } else {
            // No room yet, so a match is requested, passing the partner id when one is preset. The
            // loading check stops a second request while one is in flight.
            setState(1);
            String userId = null;
            if (you != null) {
                userId = you.id;
            }
            if (!getLoading()) {
                setLoading(true);
                roamApi.startRoam(matchType, userId)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new MatchResponseHandler(this, userId), new MatchErrorHandler(this));
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoamMessageEvent event) {
        RoamSongAudioCallMessage message = event.message;
        // Messages are ignored until a room is known.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if ((message != null && roomId.equals(message.roomId)) == false) {
            Logger.error("RoamSongAudioCallPresenter", "阻拦消息" + message.toString());
            return;
        }
        // A message whose id is already in the list is a duplicate and is dropped.
        int position = indexOfByItemId(message.id);
        if (-1 != position) {
            return;
        }
        switch (message.category) {
            case RoamSongAudioCallMessage.TEXT:
                add(message);
                Logger.error("RoamSongAudioCallPresenter", "text");
                break;
            // Updates the tacit value, marks the earlier message named by lastMessageId as
            // BOTH_LIKED as well, and appends this message. After 1000 ms the (id, lastMessageId)
            // pair goes to RoamSongsCategoryUpdateConsumer on the main thread.
            case RoamSongAudioCallMessage.BOTH_LIKED:
                tacitValue = message.musicTacitDegree;
                firePropertyChange("tacitValue");
                if (!TextUtils.isEmpty(message.lastMessageId)) {
                    int lastPosition = indexOfByItemId(message.lastMessageId);
                    if (lastPosition != -1) {
                        RoamSongAudioCallMessage lastMessage = get(lastPosition);
                        lastMessage.category = RoamSongAudioCallMessage.BOTH_LIKED;
                        fireItemChanged(lastPosition);
                    }
                }
                this.add(message);
                io.reactivex.Observable.just(new Pair<>(message.id, message.lastMessageId)).subscribeOn(Schedulers.io()).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new RoamSongsCategoryUpdateConsumer(this), new RoamSongsErrorLogConsumer(this));
                break;
            // Releases the call without endCall, so closed and you keep their values.
            case RoamSongAudioCallMessage.EXIT:
                release();
                Logger.error("RoamSongAudioCallPresenter", "exit");
                break;
            // A toast is shown only for the partner's change. The SpeakerStateEvent is posted in
            // both cases, carrying whether the change is the own one and the mute flag.
            case RoamSongAudioCallMessage.VOLUME_SWITCH:
                if (selfPresenter.getUser().equals(message.anchor)) {
                    // The own change fed in by toggleMute tells nothing of the partner.
                } else if (message.mute) {
                    ToastUtils.show(Application.getInstance(), "对方闭麦了");
                } else {
                    ToastUtils.show(Application.getInstance(), "对方已开麦");
                }
                EventBus.getDefault().post(new SpeakerStateEvent(selfPresenter.getUser().equals(message.anchor), message.mute));
                break;
            default:
                break;
        }
    }

    /**
     * attempt 重试次数
     */
    private void loadSongs(final int attempt) {
        // Skips while any request is loading. Attempts run from 0 to 3, so at most four requests
        // are made. Each callback clears loading before retrying, which lets the retry pass this
        // check. For example, if all four requests fail, the fourth failure ends the call.
        if (getLoading()) {
            return;
        }
        if (you == null || attempt > 3) {
            return;
        }
        setLoading(true);
        roamApi.getRoamAnchor(you.id, 1)
                .delay(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ModelWrap<Anchor>>() {
            @Override
            public void accept(ModelWrap<Anchor> model) throws Exception {
                setLoading(false);
                if (model.code == 0) {
                    // An empty song list ends the session at once, with no retry.
                    if (CommonUtils.isEmpty(model.model.songs)) {
                        endCall();
                        setError("没有匹配到音乐!");
                        Logger.error("RoamSongAudioCallPresenter", "没有匹配到音乐");
                    } else {
                        anchorPresenter.updateData(0, model.model);
                        setState(3);
                        // Starts the window that getFinishTooSoon checks.
                        lastMatchTime = System.currentTimeMillis();
                    }
                } else if (attempt == 3) {
                    endCall();
                    setError(model.message);
                } else {
                    loadSongs(attempt + 1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                setLoading(false);
                if (attempt == 3) {
                    endCall();
                    setError("音乐加载异常!" + throwable.getMessage());
                } else {
                    loadSongs(attempt + 1);
                }
                Logger.errorWithCause("RoamSongAudioCallPresenter", "", throwable);
            }
        });
    }

    /**
     * Flips the mic, then feeds a VOLUME_SWITCH message for the own user through onMessageEvent,
     * so the local SpeakerStateEvent is posted without a toast. Finally it tells the server. A
     * non-zero code or a failure is only toasted, and the local mute stays flipped.
     */
    public void toggleMute() {
        audioCall.setMicMute(!audioCall.getIsMute(), true);
        firePropertyChange("mute");
        this.onMessageEvent(new RoamMessageEvent(RoamSongAudioCallMessage.ofVolumeMessage(userService.getLoginUser(), audioCall.getIsMute(), roomId)));
        roamApi.setRoamMute(audioCall.getIsMute()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap model) throws Exception {
                        if (model.code != 0) {
                            ToastUtils.show(Application.getInstance(), model.message);
                        }
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                }
        );
    }

    public boolean getMute() {
        return audioCall.getIsMute();
    }

    /**
     * closed makes repeated calls do nothing. release runs before you is cleared, because release
     * clears the partner presenter only while you is set.
     */
    public void endCall() {
        if (closed) {
            return;
        }
        closed = true;
        lastMatchTime = 0;
        audioCall.hangup();
        release();
        you = null;
        roamApi.endRoamWithAudioCall();
    }

    /**
     * Leaves closed, lastMatchTime and you untouched. onCallEnd, onUserLeave and the EXIT message
     * call it directly, and endCall calls it too.
     */
    private void release() {
        if (you != null) {
            partnerPresenter.updateData(0, null);
        }
        audioCall.hangup();
        EventBus.getDefault().unregister(this);
        audioCall.removeListener(callListener);
    }

    /**
     * The finish property fires before the session is ended.
     */
    public void finish() {
        firePropertyChange("finish");
        endCall();
    }

    public boolean getFinish() {
        return true;
    }

    /**
     * Fires state only on an actual change, so setting 1 twice notifies once.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            firePropertyChange("state");
        }
    }

    public int getState() {
        return state;
    }

    /**
     * A static setter used by MatchResponseHandler; no property change is fired for it.
     */
    static void setMatchString(RoamSongsPresenter presenter, int matchString) {
        presenter.matchString = matchString;
    }

    /**
     * The last musicTacitDegree from a BOTH_LIKED message; it is 0 until one arrives.
     */
    public int getTacitValue() {
        return tacitValue;
    }

    public User getYou() {
        return this.you;
    }
}
