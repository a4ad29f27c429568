/*
 * Presents a post's detail screen as one list: the post itself at index 0, followed by its
 * comments, which the CommentsPresenter base loads from a CommentFeedSource keyed by the post's
 * item id. load() fetches the post again and hands the reply to PostLoadConsumer or ErrorConsumer,
 * then loads the comments through the base class. New comments go through sendComment, which can
 * wait for picHolderPresenter to compress an attached picture and is resumed by that presenter's
 * "key" change. The reply state (replyMode and replyToComment) picks which post a new comment
 * targets, and the loading flag lets only one comment request run at a time.
 */
package com.cyrenex.music.detail.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.CommentFeedSource;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.CommentsPresenter;
import com.cyrenex.music.presenter.PicHolderPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DetailPresenter extends CommentsPresenter {
    /**
     * Holds the picture attached to the next comment; its "key" and "error" changes end the wait
     * started by sendComment.
     */
    public PicHolderPresenter picHolderPresenter = new PicHolderPresenter();
    /**
     * Receives every change to detailPost at index 0, so the post's row shows the new state.
     */
    public PostPresenter postPresenter = new PostPresenter();
    /**
     * Set by DetailPresenter_MembersInjector during the injection call in the constructor; it is
     * null before that call.
     */
    @Inject
    PostApi mPostsClient;
    @Inject
    UserApi mUserClients;
    @Inject
    UserService mUserService;
    /**
     * Replaced by the server copy in PostLoadConsumer; the same object is also held at index 0 of
     * the list.
     */
    public Post detailPost;
    /**
     * Comment text waiting for picture compression to finish; null when nothing is waiting.
     */
    private String pendingContent;
    /**
     * Holds either MODE_DEFAULT or MODE_REPLY_COMMENT; property events fire only when the mode or
     * the reply target changes.
     */
    private int replyMode = MODE_DEFAULT;
    private Post replyToComment;
    /**
     * True from the start of sendComment until the request answers or the picture step reports;
     * while it is set, sendComment returns at once.
     */
    private boolean loading = false;

    public DetailPresenter(Post post) {
        // The comment feed is the set of comments on this post, addressed by its item id.
        super(new CommentFeedSource(post.getItemId()));
        // Injection runs before anything below can call the API fields.
        Dagger.INSTANCE.injectDetailPresenter(this);
        this.detailPost = post;
        // indexOf returns -1 when the type is not accepted, and such a post is then given
        // postCategory 1.
        if (CommonUtils.indexOf(getFeedItemTypes(), detailPost.getItemType()) == -1)
            detailPost.postCategory = 1;
        // Index 0 is reserved for the post, and set() restores it on every reload, so comments
        // always start at index 1.
        add(0, detailPost);
        picHolderPresenter.addPropertyChangeListener("key",
                new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        // The lock must be released before the resend, or sendComment would see
                        // loading still true and drop the pending text.
                        loading = false;
                        if (pendingContent != null) {
                            // send=true skips the picture branch, so the now-ready picture goes
                            // out with the text.
                            sendComment(pendingContent, true);
                        }
                    }
                });
        // Clears the busy flag when the upload fails, so the next sendComment call is not dropped.
        // The held-back content in pendingContent stays where it is and is not sent.
        picHolderPresenter.addPropertyChangeListener("error",
                new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        loading = false;
                    }
                });
    }

    /**
     * Removes the item locally only when the server answers code 0; any other code toasts the
     * server's message. Results are observed on the main thread because they touch the list and
     * show toasts.
     */
    public void deleteComment(final String itemId) {
        mPostsClient.removePost(itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap baseModelWrap) throws Exception {
                        if (baseModelWrap.code == 0) {
                            removeByItemId(itemId);
                        } else {
                            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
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
     * Only a post with postCategory 12 is affected: its audio becomes Playing when audioId
     * matches, otherwise Default. postPresenter is updated only on a real change. For example,
     * with status Playing and a different audioId, the status turns Default and one update
     * follows.
     */
    public void updatePlayStatus(String audioId) {
        if (detailPost != null) {
            if (detailPost.postCategory == 12) {
                if (detailPost.audio.id.equals(audioId)) {
                    if (detailPost.audio.playStatus != PlayStatus.Playing) {
                        detailPost.audio.playStatus = PlayStatus.Playing;
                        postPresenter.updateData(0, detailPost);
                    }
                } else {
                    if (detailPost.audio.playStatus != PlayStatus.Default) {
                        detailPost.audio.playStatus = PlayStatus.Default;
                        postPresenter.updateData(0, detailPost);
                    }
                }
            }
        }
    }

    /**
     * Accepted item types, used by the constructor to set postCategory and by PostLoadConsumer to
     * decide whether a loaded post is shown; indexes 5 and 6 of Post.ITEM_TYPE are not included.
     */
    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[0],
                Post.ITEM_TYPE[2],
                Post.ITEM_TYPE[3],
                Post.ITEM_TYPE[4],
                Post.ITEM_TYPE[7],
                Post.ITEM_TYPE[8],
                Post.ITEM_TYPE[1]
        };
    }

    public boolean getIsMinePost() {
        // TextUtils.equals treats two nulls as equal; a post without an owner compares null
        // against the login user's id.
        return TextUtils.equals(mUserService.getLoginUser().id, detailPost.owner == null ? null : detailPost.owner.id);
    }

    static final int MODE_DEFAULT = 0;
    static final int MODE_REPLY_COMMENT = 1;

    public boolean getInReplyDefaultMode() {
        return true;
    }

    public boolean getInReplyToComment() {
        return true;
    }

    public Post getReplyToComment() {
        return replyToComment;
    }

    @Override
    public boolean isEmpty() {
        // Index 0 always holds detailPost, so the list is empty until a comment follows it: size 1
        // (the post only) gives true, and size 2 gives false.
        return mItems == null || mItems.size() < 2;
    }

    @Override
    public void load() {
        // The post request's results are observed on the main thread, because PostLoadConsumer
        // writes to the list and shows toasts.
        mPostsClient.getPost(detailPost.postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostLoadConsumer(this), new ErrorConsumer(this));
        if (detailPost != null) {
            // Comments load through the base class after the post request has been started.
            super.load();
        }
    }

    @Override
    public void refresh() {
        // A refresh repeats the full load, both post and comments.
        load();
    }

    @Override
    public void set(ListResult<Item> data) {
        // Puts detailPost back in front of the loaded result before the base stores it, which
        // keeps the post-first layout; data.list itself is changed.
        data.list.add(0, detailPost);
        super.set(data);
    }

    public void clearReplyMode() {
        // The event fires only on a real mode change, but the reply target is cleared on every
        // call.
        if (replyMode != MODE_DEFAULT) {
            replyMode = MODE_DEFAULT;
            firePropertyChange("inReplyDefaultMode");
        }
        replyToComment = null;
    }

    public void setReplyToComment(Post comment) {
        // Calling again with an equal comment while already in reply mode fires nothing.
        if (replyMode != MODE_REPLY_COMMENT
                || !comment.equals(replyToComment)) {
            replyMode = MODE_REPLY_COMMENT;
            replyToComment = comment;
            firePropertyChange("inReplyToComment");
        }
    }

    /**
     * Only one comment can be in flight; calls made while loading is set are dropped. With a
     * picture attached and send=false, the text is stored in pendingContent and the picture is
     * compressed first. The "key" listener then resends it with send=true.
     */
    public void sendComment(String content, boolean send) {
        if (loading)
            return;
        loading = true;
        // Sends now when the listener forces it or no picture URL is attached; otherwise the text
        // waits for compression.
        if (send || TextUtils.isEmpty(picHolderPresenter.getUrl())) {
            pendingContent = null;
            // A reply goes to the target comment's postId, and any other comment goes to the
            // detail post; picture info is sent in both cases.
            mPostsClient.addComment(
                    replyToComment == null ? detailPost.postId
                            : replyToComment.postId, content,
                    picHolderPresenter.getPictureInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ModelWrap<Comment>>() {
                        @Override
                        public void accept(ModelWrap<Comment> commentModelWrap) throws Exception {
                            // The lock is released before the code is checked, so a rejected
                            // comment still allows another try.
                            loading = false;
                            if (commentModelWrap.code == 0) {
                                Comment comment = commentModelWrap.model;
                                // Reply mode ends only after a reply succeeds, so a failed reply
                                // keeps its target.
                                if (replyToComment != null) clearReplyMode();
                                add(comment);

                                // When the comment answers a user, that user is notified unless it
                                // is the logged-in user. For a comment that is not a question
                                // post, the grandparent post's owner is also notified when it
                                // differs from both the replied-to user and the logged-in user.
                                if (null != comment.replyToUser) {
                                    if (!mUserService.getLoginUser().id.equals
                                            (comment.replyToUser.id)) {
                                        AtTextBinderHelper.sendPostEchoMessage(mUserClients, mUserService.getLoginUser().name,
                                                comment.replyToUser.identifier, comment);
                                    }

                                    /*追单*/
                                    if (!comment.isQuestionPost()) {
                                        if (null != comment.parentPost && null != comment.parentPost.parentPost) {
                                            if (!comment.replyToUser.id.equals(comment.parentPost.parentPost.owner.id)) {
                                                if (!mUserService.getLoginUser().id.equals(comment.parentPost.parentPost.owner.id)) {
                                                    // The assignment inside the call replaces
                                                    // comment.parentPost with the grandparent, and the
                                                    // same comment object was already added to the list.
                                                    AtTextBinderHelper.sendPostEchoMessage(mUserClients, mUserService.getLoginUser().name,
                                                            (comment.parentPost = comment.parentPost.parentPost).owner.identifier, comment);
                                                }
                                            }
                                        }
                                    }
                                } else if (null != comment.parentPost) {
                                    if (!mUserService.getLoginUser().id.equals(comment.parentPost.owner.id)) {
                                        AtTextBinderHelper.sendPostEchoMessage(mUserClients, mUserService.getLoginUser().name,
                                                comment.parentPost.owner.identifier, comment);
                                    }
                                }

                                // The attached picture is reset only on success, so a failed send
                                // keeps it for a retry.
                                picHolderPresenter.updateData(0, null);
                                setSuccess(true);
                            } else {
                                setSuccess(false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network failure also releases the lock and reports failure.
                            loading = false;
                            setSuccess(false);
                        }
                    });
        } else {
            // The "key" listener sends this text after compression; an "error" only releases the
            // lock.
            pendingContent = content;
            picHolderPresenter.compress();
            Logger.debug("DetailPresenter", "key is loading, wait for it");
        }
    }

    /**
     * Reports postId with reasonId. A toast appears only for code 0, other codes pass silently,
     * and errors are toasted.
     */
    public void reportComment(String postId, Integer reasonId) {

        mPostsClient.reportPost(postId, reasonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap baseModelWrap) throws Exception {
                        if (baseModelWrap.code == 0) {
                            ToastUtils.show(Application.getInstance(), "已成功举报");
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
     * Sets a category 12 post's audio back to Default, like updatePlayStatus with no matching id,
     * and updates postPresenter only on a change.
     */
    public void resetPlayStatus() {
        if (detailPost != null) {
            if (detailPost.postCategory == 12
                    && detailPost.audio.playStatus != PlayStatus.Default) {
                detailPost.audio.playStatus = PlayStatus.Default;
                postPresenter.updateData(0, detailPost);
            }
        }
    }

}
