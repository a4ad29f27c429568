/*
 * Handles the reply to DetailPresenter's post request. On code 0 with an accepted item type, the
 * fresh post replaces detailPost, goes to postPresenter and to index 0 of the list, and is
 * followed if it is not followed already; every other outcome sets an error code and an error
 * message on the presenter.
 */
package com.cyrenex.music.detail.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.functions.Consumer;

class PostLoadConsumer implements Consumer<ModelWrap<Post>> {
    final DetailPresenter presenter;

    PostLoadConsumer(DetailPresenter object) {
        this.presenter = object;
    }

    @Override
    public void accept(ModelWrap<Post> postModelWrap) throws Exception {
        if (postModelWrap.code == 0) {
            // The check uses the presenter's current detailPost rather than the loaded model; when
            // its type is not accepted, even code 0 ends as an error.
            if (CommonUtils.indexOf(presenter.getFeedItemTypes(), presenter.detailPost.getItemType()) == -1) {
                presenter.setErrorCode(postModelWrap.code);
                presenter.setError("network error");
            } else {
                presenter.detailPost = postModelWrap.model;
                presenter.postPresenter.updateData(0, presenter.detailPost);
                // Index 0 is replaced only when the list still has an item there.
                if (presenter.size() > 0) {
                    presenter.set(0, presenter.detailPost);
                    presenter.fireItemsChanged();
                }
                if (presenter.detailPost.followed == false)
                    presenter.postPresenter.followPost();
            }
        } else {
            // Codes -5 and 3002 also empty the list and show their own toast; every nonzero code,
            // these two included, ends in the error state.
            if (postModelWrap.code == -5) {
                presenter.clear();
                ToastUtils.show(Application.getInstance(),
                        "你被TA关进了小黑屋");
            } else if (postModelWrap.code == 3002) {
                presenter.clear();
                ToastUtils.show(Application.getInstance(),
                        "该条信号已被作者删除");
            }
            presenter.setErrorCode(postModelWrap.code);
            presenter.setError("network error");
        }
    }
}
