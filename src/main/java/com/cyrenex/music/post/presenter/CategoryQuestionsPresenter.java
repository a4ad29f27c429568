/*
 * Pages the questions of one category from a QuestionFeedSource into a list that starts with the
 * category itself as a header item. load, loadAfter and refresh all go through loadPage, which
 * allows one request at a time and applies its result on the main thread. The mark methods let
 * playback callbacks change the audio status of the latest post inside a question row. They redraw
 * only rows whose status actually changes.
 */
package com.cyrenex.music.post.presenter;

import android.text.TextUtils;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.QuestionFeedSource;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.model.QuestionPost;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CategoryQuestionsPresenter extends ListPresenter<Item> {
    private final QuestionFeedSource repository;

    private QuestionCategory category;

    public CategoryQuestionsPresenter(QuestionCategory category) {
        repository = new QuestionFeedSource(category.id);
        this.category = category;
    }

    @Override
    public void load() {
        loadPage(false, null);
    }

    @Override
    public void loadAfter() {
        // mAfterScrollId is the inherited paging cursor; while it is still empty, the reply is
        // treated as a first page.
        loadPage(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadPage(true, null);
    }

    private void loadPage(final boolean isRefresh, String afterScrollId) {
        // A call made while a request is in flight is dropped, not queued, so a refresh made
        // during a load-more is lost.
        if (getLoading()) return;

        setLoading(true);
        this.repository.loadPage(getLoadCountOnce(), afterScrollId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap>() {
                    @Override
                    public void accept(ContainerModelWrap container) throws Exception {
                        setLoading(false);

                        // A non-zero code marks a failed reply: the list is left as it is, and the
                        // code and message go to the error state.
                        if (container.code != 0) {
                            setErrorCode(container.code);
                            setError(container.message);
                        } else if (isRefresh || TextUtils.isEmpty(mAfterScrollId)) {
                            set(CommonUtils.copyResult(container.container));
                            // After the list is replaced with a copy of the page, the category
                            // goes in at index 0 as the header; for example, a first page of 20
                            // questions yields 21 items, with the questions at 1 to 20.
                            add(0, category);
                        } else {
                            onAppend(CommonUtils.copyResult(container.container));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Throwable e = throwable;
                        // Unlike the user-questions presenter, this sets the error state even when
                        // rows are already shown.
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), e);
                        setError(e.getMessage());
                    }
                });
    }

    public void markItemPlaying(String id) {
        // A negative index means no row has this id; a match that is not a QuestionPost, such as
        // the category header, is also skipped.
        int index = indexOfByItemId(id);
        if (index >= 0) {
            Item item = get(index);
            if (item instanceof QuestionPost) {
                Post post = ((QuestionPost) item).latestPost;
                if (post != null && post.audio != null) {
                    // Comparing first avoids redrawing: two Playing callbacks for the same id fire
                    // only one item change.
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

    public String getTitle() {
        return category != null ? category.title : null;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[5], Post.ITEM_TYPE[6], "postType"
        };
    }
}
