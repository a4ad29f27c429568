/*
 * Result callback for AudioPostRecordPresenter's post request. On code 0 it marks success, may
 * send a reply notice to the owner of the parent post, and toasts any non-empty server message. On
 * any other code it toasts the message and marks failure.
 */
package com.cyrenex.music.record.presenter;

import android.text.TextUtils;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.functions.Consumer;

class PostRecordResultConsumer implements Consumer<ModelWrap<Post>> {
    final AudioPostRecordPresenter presenter;
    PostRecordResultConsumer(AudioPostRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ModelWrap<Post> postModelWrap) throws Exception {

        presenter.setLoading(false);
        if (postModelWrap.code == 0) {
            presenter.setSuccess(true);
            // A notice is only considered for source type 1, and only when the returned post has a
            // parent post with answer notices enabled.
            if (presenter.sourceType == 1) {
                Post parentPost = postModelWrap.model.parentPost;
                if (parentPost != null && parentPost.enableAnswerNotice) {
                    //发一个回复通知
                    if (!this.presenter.userService.getLoginUser().id.equals(parentPost.owner.id)) {
                        // Skipped when the logged-in user owns the parent post, so no one is
                        // notified about their own reply. The notice carries the login user's
                        // name, the parent owner's identifier and the new post.
                        AtTextBinderHelper.sendPostEchoMessage(presenter.userApi,
                                this.presenter.userService.getLoginUser().name,
                                parentPost.owner.identifier,
                                postModelWrap.model);
                    }
                }
            }
            // On success the message is optional, so an empty message shows no toast.
            if (!TextUtils.isEmpty(postModelWrap.message)) {
                ToastUtils.show(Application.getInstance(), postModelWrap.message);
            }
        } else {
            ToastUtils.show(Application.getInstance(), postModelWrap.message);
            presenter.setSuccess(false);
        }

    }
}
