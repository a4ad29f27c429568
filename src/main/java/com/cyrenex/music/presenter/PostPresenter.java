/*
 * Binds one Post to named properties and runs its server actions: subscribe, collect, star, pin,
 * like, follow, report and delete. updateData stores the post and its position, hands music,
 * owner, audio and the parent post to child presenters, and fires a change for all properties. An
 * empty post instead fires isEmpty and calls load, which fetches by postId and feeds the result
 * back through updateData. Each action calls PostApi, handles the reply on the Android main
 * thread, changes the shared post in place and fires the matching property name. Toggles use
 * pending flags to drop repeat calls until a reply or error arrives.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.MessageRefreshEvent;
import com.cyrenex.music.event.PostUpdatedEvent;
import com.cyrenex.music.event.SamplePostDeleteEvent;
import com.cyrenex.music.event.UserUpdatedEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.MessageResult;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostCustomMessage;
import com.cyrenex.music.model.PostLikeMessage;
import com.cyrenex.music.model.StarPostResult;
import com.cyrenex.music.model.StarResult;
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.service.UserService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Implements DataUpdatable so callers can push a post and its position into one reusable instance;
 * the fields below are overwritten on each updateData.
 */
public class PostPresenter extends Presenter implements DataUpdatable<Post> {

    /**
     * Index 1 is returned for posts with audio and index 0 for posts with images, as chosen in
     * getLastMessageSummary.
     */
    public static final String[] placeholderTexts = {"[图片]", "[语音]"};

    /**
     * Filled by the Dagger injection in the constructor, so it is null only before construction
     * finishes.
     */
    public PostApi postApi;
    public UserService userService;
    public UserApi userApi;

    protected Post post;
    protected int position;
    private boolean deleteSuccess;
    /**
     * Child presenters get slices of the current post in updateData; they are created once and
     * rebound on every update.
     */
    public SongPresenter songPresenter = new SongPresenter();
    public UserPresenter userPresenter = new UserPresenter();
    public AudioPresenter audioPresenter = new AudioPresenter();
    /**
     * Created lazily, by updateData or getParentPresenter, and reused afterwards so bindings to it
     * survive when the post changes.
     */
    private PostPresenter parentPresenter;


    /**
     * Each pending flag is set before its request and cleared in both the success and error
     * callbacks; while it is true, the matching toggle returns at once.
     */
    private boolean collectPending = false;

    private boolean toppingPending;

    private boolean starPending = false;

    private boolean subscribePending = false;

    private User currentUser;

    /**
     * Injection must run first, because userService is null until Dagger fills it. The login
     * user is read only once here, so getIsMinePost keeps comparing against this user.
     */
    public PostPresenter() {
        Dagger.INSTANCE.injectPostPresenter(this);
        currentUser = userService.getLoginUser();
    }

    @Override
    public void updateData(int position, Post post) {
        // Position is stored first because load's callback calls updateData again with this same
        // position.
        this.position = position;
        this.post = post;

        // A null post also takes the else branch, but load then returns early because it needs
        // post.postId.
        if (post != null && !post.isEmpty()) {
            if (post.music != null) {
                songPresenter.updateData(0, post.music);
            }
            if (post.parentPost != null) {
                // Sharing the instance with getParentPresenter means a view bound to the parent
                // keeps receiving updates.
                if (parentPresenter == null) {
                    parentPresenter = new PostPresenter();
                }
                parentPresenter.updateData(0, post.parentPost);
            }
            // Unlike music and the parent post, the owner and audio are passed on even when null,
            // so stale values from an earlier post are overwritten.
            userPresenter.updateData(0, this.post.owner);
            audioPresenter.setAudioAt(0, post.audio);
            fireChangeAll();
        } else {
            // Only isEmpty changes here; the other properties wait until load succeeds and
            // re-enters updateData with the full post.
            firePropertyChange("isEmpty");
            load();
        }
    }

    /**
     * The request carries the target state, not the current one. Example: subscribed false and
     * count 4 sends true, and on code 0 the post becomes subscribed with count 5.
     */
    public void toggleSubscribed() {
        if (subscribePending || post == null) {
            return;
        }
        subscribePending = true;
        // The API takes a list of ids, so a one-element list is built for this post.
        postApi.subscribeMailGroups(new ArrayList<String>(1) {{
            add(post.getItemId());
        }}, !post.subscribed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        BaseModelWrap baseModelWrap = (BaseModelWrap) result;
                        // The flag is cleared before the result is checked, so a failed reply also
                        // allows a retry.
                        subscribePending = false;
                        if (baseModelWrap.code == 0) {
                            post.subscribed = !post.subscribed;
                            if (post.subscribed) {
                                post.subscribedCount++;
                            } else {
                                post.subscribedCount--;
                            }
                            firePropertyChange("subscribed");
                        } else {
                            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                        }
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        Throwable throwable = (Throwable) result;
                        subscribePending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    /**
     * Unlike toggleSubscribed, there is no null check, so post must already be set.
     */
    public void toggleCollected() {
        if (this.collectPending) {
            return;
        }

        this.collectPending = true;

        // The state is captured before the call, so the success handler flips relative to what was
        // sent, even if post.collected changes meanwhile. The current value, not its negation, is
        // passed to the API.
        final boolean collected = post.collected;
        postApi.collectQuestion(post.postId, collected)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        BaseModelWrap baseModelWrap = (BaseModelWrap) result;
                        if (baseModelWrap.code == 0) {
                            post.collected = !collected;
                            firePropertyChange("collected");
                        } else {
                            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                        }
                        collectPending = false;
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        Throwable throwable = (Throwable) result;
                        collectPending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    /**
     * Getters that check for null return false, 0 or null while no post is bound. The others
     * (created time, followed, id, liked, owner, pictures, receivers stats, removed, text) require
     * a bound post.
     */
    public boolean getAnswerable() {
        return post != null && post.answerable;
    }

    public boolean getCollected() {
        return post != null && post.collected;
    }

    public long getCreatedTimeMillis() {
        return post.createdTimeMillis;
    }

    public boolean getDeleteSuccess() {
        return deleteSuccess;
    }

    public boolean getEnableReplyNotice() {
        return post != null && post.enableAnswerNotice;
    }

    public boolean getFollowed() {
        return post.followed;
    }

    /**
     * Falls back to the parent post's text, formatted with R.string.from, when the post has no
     * from value. Example: from empty and parent text "abc" gives the formatted string with "abc"
     * in it; with no parent, the empty or null from value is returned.
     */
    public String getFrom() {
        String from = post == null ? null : post.from;
        if (TextUtils.isEmpty(from) && post != null && post.parentPost != null) {
            from = post.parentPost.text;
            if (from != null) {
                from = Application.getInstance().getString(R.string.from, from);
            }
        }
        return from;
    }

    public String getId() {
        return post.getItemId();
    }

    public boolean getIsEmpty() {
        return post == null || post.isEmpty();
    }

    /**
     * The match is against the user read once in the constructor, so a later login change is not
     * reflected here.
     */
    public boolean getIsMinePost() {
        return post != null && post.owner != null && currentUser != null &&
                TextUtils.equals(currentUser.id, post.owner.id);
    }

    public boolean getIsQuestionBlocked() {
        return post != null && post.questionBlocked;
    }

    /**
     * Audio takes precedence over images: a post with both returns placeholderTexts[1]. Only a
     * post with neither returns its text.
     */
    public String getLastMessageSummary() {
        if (post == null) {
            return null;
        }
        if (post.audio != null) {
            return placeholderTexts[1];
        } else if (!CommonUtils.isEmpty(post.imageList)) {
            return placeholderTexts[0];
        }
        return post.text;
    }

    public long getLastStarredTimeMillis() {
        return post != null ? post.lastStarTimeMillis : 0;
    }

    public int getLikeCount() {
        return post == null ? 0 : post.likeCount;
    }

    public boolean getLiked() {
        return post.liked;
    }

    public User getOwner() {
        return post.owner;
    }

    /**
     * Lazily creates the same parent presenter that updateData fills, so callers can bind to it
     * before a parent post exists.
     */
    public PostPresenter getParentPresenter() {
        if (parentPresenter == null) {
            parentPresenter = new PostPresenter();
        }
        return parentPresenter;
    }

    /**
     * Returns the first image as the cover, or null when the list is null or empty.
     */
    public Picture getPicture() {
        return CommonUtils.isEmpty(post.imageList) ? null : post.imageList.get(0);
    }

    public List<Picture> getPictures() {
        return post.imageList;
    }

    public int getPosition() {
        return position;
    }

    public Post getPost() {
        return post;
    }

    public String getQuestionActionText() {
        return post == null ? null : post.questionActionText;
    }

    public String getQuestionDesc() {
        return post == null ? null : post.questionDesc;
    }

    public boolean getRead() {
        return post == null ? false : post.read;
    }

    public Post.ReceiversStats getReceiversStats() {
        return post.receiversStats;
    }

    public boolean getRemoved() {
        return post.removed;
    }

    public int getReplyCount() {
        return post == null ? 0 : post.replyCount;
    }

    public User getReplyToUser() {
        return post == null ? null : post.replyToUser;
    }

    public int getStarCount() {
        return post != null ? post.starCount : 0;
    }

    public boolean getStarred() {
        return post != null ? post.starred : false;
    }

    public boolean getSubscribed() {
        return post == null ? false : post.subscribed;
    }

    public int getSubscribedCount() {
        return post == null ? 0 : post.subscribedCount;
    }

    public String getText() {
        return post.text;
    }

    public boolean getTopping() {
        return post != null ? post.topping : false;
    }

    public String getUrl() {
        return post == null ? null : post.url;
    }

    /**
     * The isLoading guard keeps at most one fetch in flight. On code 0 the returned model replaces
     * the post, and updateData rebinds the children and fires all changes.
     */
    @Override
    public void load() {
        if (getLoading() || post == null) {
            return;
        }
        setLoading(true);
        postApi.getPost(post.postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<Post>>() {
                    @Override
                    public void accept(ModelWrap<Post> postModelWrap) throws Exception {
                        setLoading(false);
                        if (postModelWrap.code == 0) {
                            post = postModelWrap.model;
                            updateData(position, post);
                        } else if (postModelWrap.code == 3002) {
                            ToastUtils.show(Application.getInstance(), "该条详情已被作者删除");
                            setErrorCode(postModelWrap.code);
                            setError("network error");
                        } else {
                            setErrorCode(postModelWrap.code);
                            setError("network error");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        throwable.printStackTrace();
                        setError(throwable.getMessage());
                    }
                });
    }

    /**
     * toggleSubscribed already returns for a null post, so this check only makes that case
     * explicit at the call site.
     */
    public void subscribeIfLoaded() {
        if (post == null) {
            return;
        }
        toggleSubscribed();
    }

    /**
     * A toast is shown only on code 0, using the server message or a default text. Other codes are
     * not reported to the user.
     */
    public void report(int reason) {
        postApi.reportPost(getId(), reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<MessageResult>>() {
                    @Override
                    public void accept(ModelWrap<MessageResult> messageResultModelWrap) throws Exception {
                        if (messageResultModelWrap.code == 0) {
                            if (TextUtils.isEmpty(messageResultModelWrap.model.message)) {
                                ToastUtils.show(Application.getInstance(), "已举报");
                            } else {
                                ToastUtils.show(Application.getInstance(), messageResultModelWrap.model.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });

    }

    /**
     * Success and both kinds of failure all end in onDeleteResult, so deleteSuccess is always
     * fired once per attempt.
     */
    public void removeMail() {
        postApi.removeMail(getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap baseModelWrap) throws Exception {
                        if (baseModelWrap.code == 0) {
                            onDeleteResult(PostPresenter.this, true);
                        } else {
                            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                            onDeleteResult(PostPresenter.this, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getInstance(), throwable);
                        onDeleteResult(PostPresenter.this, false);
                    }
                });
    }

    /**
     * Only follows, never unfollows; the 0 argument is passed unchanged to the API. On success,
     * listeners learn of the change only through PostUpdatedEvent; no property change is fired
     * here. Errors are only logged.
     */
    public void followPost() {
        if (post == null) {
            return;
        }
        postApi.followPost(getId(), 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap>() {
                    @Override
                    public void accept(ModelWrap value) throws Exception {
                        // The followed check keeps a repeated call from posting a second event for
                        // the same post.
                        if (value.code == 0 && !post.followed) {
                            post.followed = true;
                            EventBus.getDefault().post(new PostUpdatedEvent(post));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("PostPresenter", "followed");
                    }
                });
    }

    /**
     * Optimistic update: liked is set and fired before the request and rolled back on a non-zero
     * code or an error. There is no unlike path, and a liked post returns at once.
     */
    public void like() {
        if (post.liked) {
            return;
        }
        post.liked = true;
        firePropertyChange("liked");
        postApi.likePost(getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<StarResult>>() {
                    @Override
                    public void accept(ModelWrap<StarResult> value) throws Exception {
                        if (value.code == 0) {
                            // The echo message goes to the post owner only when the server returns
                            // a message text. Its summary label depends on whether postCategory is
                            // 12.
                            if (!TextUtils.isEmpty(value.model.message)
                                    && post.owner != null) {
                                AtTextBinderHelper.sendEchoMessage(
                                        userApi,
                                        userService.getLoginUser().name,
                                        post.owner.identifier,
                                        new PostLikeMessage(post, value.model.message),
                                        post.postCategory == 12
                                                ? "[\uD83D\uDC97 喜欢了你的采样]"
                                                : "[\uD83D\uDC97 喜欢了你的信号]");
                            }
                            // The server may also return a separate toast text, shown whether or
                            // not an echo message was sent.
                            if (!TextUtils.isEmpty(value.model.toast)) {
                                ToastUtils.show(Application.getInstance(), value.model.toast);
                            }
                        } else {
                            post.liked = false;
                            firePropertyChange("liked");
                            ToastUtils.show(Application.getInstance(), value.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        post.liked = false;
                        firePropertyChange("liked");
                        ToastUtils.show(Application.getInstance(), throwable);
                        Logger.errorWithCause("PostPresenter", "", throwable);
                    }
                });
    }

    /**
     * Changes only the local flag and fires subscribed; no request is made and subscribedCount is
     * left unchanged.
     */
    public void flipSubscribedLocally() {
        if (post == null) {
            return;
        }
        post.subscribed = !post.subscribed;
        firePropertyChange("subscribed");
    }

    /**
     * Like toggleCollected, the prior state is captured so success sets the opposite of what was
     * sent.
     */
    public void toggleStarred() {
        if (starPending || post == null) {
            return;
        }
        starPending = true;
        final boolean starred = post.starred;
        postApi.toggleStarPost(post.postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<StarPostResult>>() {
                    @Override
                    public void accept(ModelWrap<StarPostResult> value) throws Exception {
                        if (value.code == 0) {
                            post.starred = !starred;
                            // MessageRefreshEvent is posted before the property change, on every
                            // successful toggle in either direction.
                            EventBus.getDefault().post(new MessageRefreshEvent());
                            firePropertyChange("starred");
                            // Echo messages are sent only when the post becomes starred. They use
                            // the owner and post returned in the reply, not the local post, with
                            // custom message type 305.
                            if (post.starred && !TextUtils.isEmpty(value.model.chatMessage)) {
                                AtTextBinderHelper.sendEchoMessage(
                                        userApi,
                                        userService.getLoginUser().name,
                                        value.model.post.owner.identifier,
                                        new PostCustomMessage(305, value.model.post, value.model.chatMessage),
                                        value.model.chatMessage);
                            }
                        } else {
                            ToastUtils.show(Application.getInstance(), value.message);
                        }
                        starPending = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        starPending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    /**
     * Sends 1 when the post is currently pinned and 0 otherwise. On success it flips topping,
     * posts UserUpdatedEvent with the new state and shows a toast chosen by the prior state. The
     * post must be set.
     */
    public void toggleTopping() {
        if (toppingPending) {
            return;
        }
        toppingPending = true;
        final boolean topping = post.topping;
        postApi.toggleToppingPost(post.postId, topping ? 1 : 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap value) throws Exception {
                        if (value.code == 0) {
                            post.topping = !topping;
                            EventBus.getDefault().post(new UserUpdatedEvent(post.postId, post.topping));
                            firePropertyChange("topping");
                            ToastUtils.show(Application.getInstance(), topping ? "已取消" : "已置顶");
                        } else {
                            ToastUtils.show(Application.getInstance(), value.message);
                        }
                        toppingPending = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toppingPending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    /**
     * The three audio callbacks take the id of the post whose audio changed; only the presenter
     * whose post id matches updates its audioPresenter, so every bound presenter can receive every
     * event.
     */
    public void onAudioStateChanged(String postId) {
        if (post == null) {
            return;
        }
        // getId is called on the post, so the comparison cannot throw when the given postId is
        // null; a null id simply never matches.
        if (getId().equals(postId)) {
            audioPresenter.resetPlayStatus();
        }
    }

    public void onAudioPlaying(String postId) {
        if (post == null) {
            return;
        }
        if (getId().equals(postId)) {
            audioPresenter.setPlayStatusPlaying();
        }
    }

    public void onAudioReleased(String postId) {
        if (post == null) {
            return;
        }
        if (getId().equals(postId)) {
            audioPresenter.setPlayStatusLoading();
        }
    }

    /**
     * Same flow as removeMail against a different endpoint: every outcome ends in onDeleteResult
     * with the success flag.
     */
    public void removePost() {
        postApi.removePost(getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap value) throws Exception {
                        if (value.code == 0) {
                            onDeleteResult(PostPresenter.this, true);
                        } else {
                            ToastUtils.show(Application.getInstance(), value.message);
                            onDeleteResult(PostPresenter.this, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(Application.getInstance(), throwable);
                        onDeleteResult(PostPresenter.this, false);
                    }
                });
    }

    /**
     * Static so the anonymous callbacks can pass the outer presenter explicitly. deleteSuccess is
     * written before the property change, so observers reading it on that change see the new
     * value.
     */
    static void onDeleteResult(PostPresenter presenter, boolean success) {
        // category 12 is a sample post; listeners are told after every delete attempt
        if (presenter.post != null && presenter.post.postCategory == 12) {
            EventBus.getDefault().post(new SamplePostDeleteEvent());
        }
        presenter.deleteSuccess = success;
        presenter.firePropertyChange("deleteSuccess");
    }
}
