/*
 * Pages questions for one user's id from a UserQuestionsLoader, using the same single-request
 * loadPage for load, loadAfter and refresh. Pages are set or appended as received, with no header
 * row, and a failed request shows an error only when the list is empty. The presenter also
 * supplies the user to DiscoverQuestionMapper and takes playback marks from PlaybackCallback. A
 * mark changes a row's latest-post audio status only when the status differs.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.UserQuestionsLoader;
import com.cyrenex.music.mapper.DiscoverQuestionMapper;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionPost;
import com.cyrenex.music.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class DefinedQuestionsPresenter extends ListPresenter<QuestionPost> implements DiscoverQuestionMapper.CurrentUserProvider {
    private final UserQuestionsLoader repository;

    private User user;

    public DefinedQuestionsPresenter(User user) {
        this.user = user;
        // user must be non-null: its id keys the loader, and the same user is returned by getUser
        // and get.
        this.repository = new UserQuestionsLoader(user.id);
    }

    @Override
    public void load() {
        loadPage(false, null);
    }

    @Override
    public void loadAfter() {
        loadPage(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadPage(true, null);
    }

    private void loadPage(final boolean isRefresh, String afterScrollId) {
        // Requests that overlap a running one are dropped, so refresh has no effect until the
        // first reply or error arrives.
        if (getLoading()) return;

        setLoading(true);
        this.repository.loadPage(getLoadCountOnce(), afterScrollId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap>() {
                    @Override
                    public void accept(ContainerModelWrap container) throws Exception {
                        setLoading(false);

                        // A non-zero code marks a failed reply; the current items stay, and only
                        // the error state changes.
                        if (container.code != 0) {
                            setErrorCode(container.code);
                            setError(container.message);
                        } else if (isRefresh || TextUtils.isEmpty(mAfterScrollId)) {
                            set(container.container);
                        } else {
                            // Reached only when not refreshing and the inherited cursor
                            // mAfterScrollId is non-empty; for example, a second page is appended
                            // after the first page's rows instead of replacing them.
                            onAppend(container.container);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Throwable e = throwable;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), e);
                        // With rows already shown, a failed next page keeps them visible and is
                        // reported only through the toast and the log.
                        if (isEmpty()) {
                            setError(e.getMessage());
                        }
                        Logger.errorWithCause("QuestionsCollectionPresenter", "", e);
                    }
                });
    }

    public void markItemPlaying(String id) {
        // A negative index means no row carries this id, so the callback is ignored.
        int index = indexOfByItemId(id);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                Post post = ((QuestionPost) item).latestPost;
                if (post != null && post.audio != null) {
                    if (post.audio.playStatus != PlayStatus.Playing) {
                        post.audio.playStatus = PlayStatus.Playing;
                        fireItemChanged(index);
                    }
                }
            }
        }
    }

    public void markItemLoading(String id) {
        int index = indexOfByItemId(id);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                Post post = ((QuestionPost) item).latestPost;
                if (post != null && post.audio != null) {
                    // Skipping an unchanged status keeps repeated Loading callbacks from redrawing
                    // the row.
                    if (post.audio.playStatus != PlayStatus.Loading) {
                        post.audio.playStatus = PlayStatus.Loading;
                        fireItemChanged(index);
                    }
                }
            }
        }
    }
    public void markItemDefault(String id) {
        int index = indexOfByItemId(id);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                Post post = ((QuestionPost) item).latestPost;
                if (post != null && post.audio != null) {
                    if (post.audio.playStatus != PlayStatus.Default) {
                        post.audio.playStatus = PlayStatus.Default;
                        fireItemChanged(index);
                    }
                }
            }
        }
    }

    public User getUser() {
        return user;
    }

    @Override
    public String[] getFeedItemTypes() {
        // The same two types QuestionsBinder registers mappers for.
        return new String[]{
                Post.ITEM_TYPE[5], Post.ITEM_TYPE[6]
        };
    }

    /**
     * Returns the same user as getUser, for mappers that need the user this list belongs to.
     */
    @Override
    public User get() {
        return user;
    }
}
