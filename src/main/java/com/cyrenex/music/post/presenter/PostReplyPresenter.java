/*
 * Drives a reply to one post. updateData supplies the post, sendReply sends the text together with
 * any attached picture, and the result is exposed through the loading and success properties.
 * updateData must be called before sendReply, which reads post.postId. A reply sent while a
 * picture upload is still running is saved and resent when the picture holder fires its "key"
 * property change.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.PostRepliedEvent;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PicHolderPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.service.InviteCodeService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PostReplyPresenter extends LoadingPresenter implements DataUpdatable {

    PostApi replyApi;

    InviteCodeService userService;

    public PicHolderPresenter pictureHolder = new PicHolderPresenter();

    public PostPresenter postPresenter = new PostPresenter();

    private Post post;

    @Override
    public void updateData(int index, Object data) {
        // The post is also pushed to postPresenter at index 0, and "mineAvatar" is fired so
        // listeners re-read getMineAvatar.
        post = (Post) data;
        this.postPresenter.updateData(0, post);
        firePropertyChange("mineAvatar");
    }

    private String pendingText;

    public PostReplyPresenter() {
        Dagger.INSTANCE.inject(this);
        // When the picture holder reports a new key, a reply deferred by sendReply is retried with
        // its saved text. The retry may be deferred again if the upload is still loading.
        pictureHolder.addPropertyChangeListener("key", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (pendingText != null) {
                    sendReply(pendingText);
                }
            }
        });
    }

    public String getMineAvatar() {
        // Reads the current user's avatar on each call; nothing is cached here.
        return userService.getCurrentUser().avatar;
    }

    public boolean getShowKeyBoard() {
        return true;
    }


    public void sendReply(String text) {
        // A second call while a reply is in flight is dropped, not queued.
        if (getLoading()) {
            return;
        }
        // wait for the picture upload to finish before sending
        if (!TextUtils.isEmpty(pictureHolder.getUrl()) && pictureHolder.getLoading()) {
            // Only the latest text is kept, so a later call replaces an earlier deferred one.
            this.pendingText = text;
            return;
        }
        // Cleared before sending so that a later "key" change does not resend this reply.
        this.pendingText = null;
        setLoading(true);
        replyApi
                .replyPost(post.postId, text, pictureHolder.getPictureInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<Post>>() {
                    @Override
                    public void accept(ModelWrap<Post> result) throws Exception {
                        setLoading(false);
                        // Code 0 means success. The posted event carries the id of the replied
                        // post's parent, taken from the response, not the id of the new reply.
                        if (result.code == 0) {
                            setSuccess(true);
                            EventBus.getDefault().post(new PostRepliedEvent(result.model.parentPost.postId));
                        } else {
                            setSuccess(false);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or other error ends loading and reports failure, the same as a
                        // non-zero code.
                        setLoading(false);
                        setSuccess(false);
                    }
                });
    }
}
