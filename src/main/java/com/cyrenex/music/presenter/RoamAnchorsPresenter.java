/*
 * Runs a roaming chat session on the main thread. roam asks RoamApi to start a session, stores the
 * returned conversation id and sends start and song messages into onRoamMessage. onRoamMessage
 * routes messages with no owner to ownerMessages, and owned messages to guestMessages only when
 * their conversation id matches the current one. A pending flag blocks overlapping starts, and a
 * "roaming" property change fires around each non-silent start. A guest-leave message clears the
 * guest list and starts a new roam silently. Recommend, send, check and fetch calls post to the
 * API and, on success, add local messages through the same router.
 */
package com.cyrenex.music.presenter;

import android.widget.Toast;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamConversation;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RoamAnchorsPresenter extends LoadingPresenter {
    private User user;
    /**
     * Id from the last successful start; null while no session exists, which makes onRoamMessage
     * drop every owned message.
     */
    private String conversationId;
    /**
     * True from the start of doRoam until its response or error arrives; getRoaming exposes it.
     */
    private boolean roamPending = false;
    public RoamAnchorMessagesPresenter ownerMessages = new RoamAnchorMessagesPresenter();
    public RoamAnchorMessagesPresenter guestMessages = new RoamAnchorMessagesPresenter();

    @Inject
    RoamApi api;

    public RoamAnchorsPresenter(User user) {
        super();
        // Injection runs in the constructor so api is set before any public method can use it.
        Dagger.INSTANCE.inject(this);
        this.user = user;
    }

    public final void roam(Song song) {
        doRoam(song, false);
    }

    // silent: do not notify "roaming" property listeners
    private void doRoam(final Song song, final boolean silent) {
        // A second start while one is in flight is ignored, including the silent re-roam triggered
        // by a leave message.
        if (roamPending) {
            return;
        }
        // Cleared first so owned messages from the previous conversation are rejected until the
        // new id arrives.
        conversationId = null;
        roamPending = true;
        if (!silent) {
            firePropertyChange("roaming");
        }
        // A null song starts a roam with a null item id and adds no song message on success.
        api.startRoam(song != null ? song.getItemId() : null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ModelWrap<RoamConversation>>() {
                @Override
                public final void accept(ModelWrap<RoamConversation> apiResponse) throws Exception {
                    // Cleared first so getRoaming already reads false when the change fired at the
                    // end reaches listeners.
                    roamPending = false;
                    if (apiResponse.code == 0) {
                        RoamConversation conversation = (RoamConversation) apiResponse.model;
                        conversationId = conversation.conversationId;

                        // The owner is set before the start message is routed, so ownerMessages
                        // knows its owner when that message arrives.
                        ownerMessages.setOwner(user);
                        onRoamMessage(RoamMessage.roamStarted());
                        if (song != null) {
                            onRoamMessage(new RoamMessage(song));
                        }
                    } else {
                        // On a non-zero code the server's message is shown and conversationId
                        // stays null.
                        Toast.makeText(Application.getInstance(), apiResponse.message, Toast.LENGTH_SHORT).show();
                    }
                    if (!silent) {
                        firePropertyChange("roaming");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.error("RoamAnchorsPresenter", throwable);
                    // The flag is reset on failure as well, so a later roam call is not blocked
                    // forever.
                    roamPending = false;
                    if (!silent) {
                        firePropertyChange("roaming");
                    }
                    Toast.makeText(Application.getInstance(), "漫游出错，请退出后重试", Toast.LENGTH_SHORT).show();
                }
            });
    }

    public String getUserName() {
        return user == null ? "" : user.name;
    }

    public boolean getRoaming() {
        return roamPending;
    }

    /**
     * Both lists are emptied locally before the server is told to stop.
     */
    public final void exitRoam() {
        ownerMessages.reset(true);
        guestMessages.reset(true);
        api.stopRoam();
    }

    /**
     * Returns false for null and for owned messages that fail the conversation check; otherwise
     * true unless the category is 3.
     */
    public final boolean onRoamMessage(RoamMessage message) {
        if (message == null) {
            return false;
        }

        // Messages without an owner skip the conversation check entirely.
        if (message.owner == null) {
            ownerMessages.onMessage(message);
        } else {
            // The other user left: clear the conversation and roam again silently
            if (message.category == 6) {
                // Example: a leave message arrives, the id is nulled, guests are cleared and
                // doRoam(null, true) starts; the check below then sees a null id and returns
                // false, so the leave message itself never reaches guestMessages.
                conversationId = null;
                if (message.owner != null) {
                    Toast.makeText(Application.getInstance(), Application.getInstance().getResources().getString(R.string.user_leave, message.owner.name), Toast.LENGTH_SHORT).show();
                }
                guestMessages.reset(true);
                doRoam(null, true);
            }
            if (conversationId == null || !conversationId.equals(message.conversationId)) {
                return false;
            }
            guestMessages.onMessage(message);
        }
        return message.category != 3;
    }

    public final void recommendSong(final Song song) {
        // True when AnchorHolder reports the current user as self; only then is the song echoed
        // locally on success.
        final boolean isMajor = AnchorHolder.getInstance().isCurrentUserSelf();
        User sharer = guestMessages.getOwner();
        // The guest's id is sent only when that guest is an anchor; otherwise null is passed.
        String userId = sharer != null && AnchorHolder.getInstance().isAnchor(sharer) ? sharer.getItemId() : null;
        // Nothing is sent when the current user is not self and there is no anchor guest to
        // target.
        if (!isMajor && userId == null) {
            return;
        }
        api.recommendSong(song, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ModelWrap>() {
                @Override
                public final void accept(ModelWrap value) throws Exception {
                    if (value.code == 0 && isMajor) {
                        onRoamMessage(new RoamMessage(song));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    Logger.error("RoamAnchorsPresenter", throwable);
                }
            });
    }

    public final void checkRoamState() {
        api.checkRoamState().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap>() {
                    @Override
                    public final void accept(ModelWrap value) throws Exception {
                        // A state message is added only on success and only while ownerMessages'
                        // song has category 1.
                        if (value.code == 0 && ownerMessages.getSong().category == 1) {
                            onRoamMessage(RoamMessage.stateChecked());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error("RoamAnchorsPresenter", throwable);
                    }
                });
    }

    public final void sendMessage(String message) {
        // The loading flag allows one send at a time; calls made while it is set are dropped.
        if (getLoading()) return;
        setLoading(true);
        final String content = message;
        api.sendMessage(message).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ModelWrap>() {
                    @Override
                    public final void accept(ModelWrap apiResponse) throws Exception {
                        if (apiResponse.code == 0) {
                            setSuccess(true);
                            // Show the sent message locally after a short delay
                            io.reactivex.Observable.just(content).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .delay(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public final void accept(String s) throws Exception {
                                            onRoamMessage(new RoamMessage(content));
                                        }
                                    });
                        } else {
                            setSuccess(false);
                            setError(apiResponse.message);
                        }
                        setLoading(false);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure a fixed error text is set, and loading and success are both
                        // cleared.
                        Logger.error("RoamAnchorsPresenter", throwable);
                        setError("发送失败，稍后重试");
                        setLoading(false);
                        setSuccess(false);
                    }
                });
    }

    public final void fetchRoamState() {
        api.fetchRoamState().observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<ModelWrap<String>>() {
                    @Override
                    public final void accept(ModelWrap<String> apiResponse) throws Exception {
                        if (apiResponse.code == 0) {
                            // Success adds a state message; a non-zero code shows the server's
                            // message instead.
                            onRoamMessage(RoamMessage.stateFetched());
                        } else {
                            Toast.makeText(Application.getInstance(), apiResponse.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error("RoamAnchorsPresenter", throwable);
                        Toast.makeText(Application.getInstance(), "发送失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
