/*
 * Drives a question detail screen whose list holds the question post at index 0, followed by
 * appended pages of comments. The constructor injects the API client and shows the passed-in post
 * at once. It then reloads the post by id and lets PostLoadConsumer or PostLoadErrorConsumer
 * replace or flag it on the main thread. Two toggles send block and answer-notice requests, each
 * guarded by its own pending flag, so a second tap is ignored until the reply or error arrives.
 */
package com.cyrenex.music.question.presenter;

import app.util.CommonUtils;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class QuestionDetailPresenter extends ListPresenter<Item> {
    /**
     * Shared with PostLoadConsumer, which overwrites it with the reloaded post; the toggles and
     * onAppend read whichever instance is current at that moment.
     */
    public Post post;

    public QuestionDetailPresenter(Post post) {
        // Injection must run first, because mPostsClient stays null until then and the request
        // below uses it.
        Dagger.INSTANCE.injectQuestionDetailPresenter(this);

        this.post = post;
        // postPresenter is a field initializer, so it already exists here even though it is
        // declared further down.
        this.postPresenter.updateData(0, post);
        // Puts the post at index 0; isEmpty relies on this slot, and PostLoadConsumer's replace(0,
        // …) overwrites it.
        add(0, this.post);

        mPostsClient.getPost(this.post.postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostLoadConsumer(this),new PostLoadErrorConsumer(this));
    }


    /**
     * The item types a reloaded post may have; PostLoadConsumer treats any other type as an error.
     */
    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[5],
                Post.ITEM_TYPE[6],
                Post.ITEM_TYPE[10],
                Post.ITEM_TYPE[8]
        };
    }

    public Post getPost() {
        return post;
    }

    /**
     * The list counts as empty while only the question post at index 0 is present, e.g. size 1
     * right after construction.
     */
    @Override
    public boolean isEmpty() {
        return size() <= 1;
    }


    public PostPresenter postPresenter = new PostPresenter();

    @Inject
    PostApi mPostsClient;

    /**
     * Sets each incoming comment's parentPost to the current post before the base class adds the
     * page; the cast assumes every item is a Comment.
     */
    @Override
    protected void onAppend(ListResult<Item> list) {
        if(!CommonUtils.isEmptyResult(list)) {
            for(Item comment : list.list) {
                ((Comment)comment).parentPost = post;
            }
        }
        super.onAppend(list);
    }

    private boolean blockPending = false;

    public void toggleBlocked() {
        if (blockPending) return;
        blockPending = true;

        // The state is captured at request time, so the success branch flips from this value and
        // the toast picks its text from it, even if post is swapped in the meantime.
        final boolean blocked = post.questionBlocked;

        mPostsClient.blockQuestion(post.postId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        if (modelWrap.code == 0) {
                            post.questionBlocked = !blocked;
                            ToastUtils.show(Application.getInstance(), blocked ? "取消屏蔽成功" : "屏蔽成功");
                        } else {
                            ToastUtils.show(Application.getInstance(), modelWrap.message);
                        }
                        // Cleared on success and on a non-zero code alike, so the next toggle can
                        // go through.
                        blockPending = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also cleared on a transport error, otherwise every later toggle would
                        // return early.
                        blockPending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    private boolean noticePending = false;
    public void toggleAnswerNotice() {
        if (noticePending) return;
        noticePending = true;

        // Captured before the request: the value sent is its negation, and the success branch
        // stores that same negation.
        final boolean notice = post.enableAnswerNotice;
        mPostsClient.setAnswerNoticeEnabled(post.postId, !notice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        if (modelWrap.code == 0) {
                            post.enableAnswerNotice = !notice;
                            // Notifies postPresenter's observers under the name
                            // "enableReplyNotice", not the field name.
                            postPresenter.firePropertyChange("enableReplyNotice");

                            ToastUtils.show(Application.getInstance(), notice ? "不再接收回应提醒成功" : "开始接收回应提醒成功");
                        } else {
                            ToastUtils.show(Application.getInstance(), modelWrap.message);
                        }
                        noticePending = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        noticePending = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }
}
