/*
 * Loads comments as Item rows through a PageLoader, ten at a time. refresh asks with a null
 * cursor, while load and loadAfter pass mAfterScrollId. A null cursor replaces the list and any
 * other cursor appends to it. Appended comments are linked to post when post is set. The three
 * status methods find a row by item id and, if it is a Post with audio, move its playStatus to
 * Default, Loading or Playing, firing a change for that row only when the value differs.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CommentsPresenter extends ListPresenter<Item> {
    protected PageLoader<Comment> commentLoader;
    /**
     * When non-null, onAppend links every appended comment to it as parentPost.
     */
    private Post post;

    public CommentsPresenter(PageLoader<Comment> commentLoader) {
        this.commentLoader = commentLoader;
        this.post = null;
    }

    /**
     * Only one request runs at a time. A call made while loading returns at once and is not
     * queued.
     */
    private void loadComments(final String afterId) {
        if (getLoading())
            return;
        setLoading(true);

        commentLoader.loadPage(getLoadCountOnce(), afterId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<Comment>>() {
                    @Override
                    public void accept(ContainerModelWrap<Comment> syncResult) throws Exception {
                        setLoading(false);
                        if (syncResult.code != 0)
                            setError(syncResult.message);
                        else {
                            // A null cursor means a first page, so the result replaces the list;
                            // any other cursor appends.
                            if (afterId == null) {
                                CommentsPresenter.this.set(CommonUtils.copyResult(syncResult.container));
                            } else {
                                CommentsPresenter.this.onAppend(CommonUtils.copyResult(syncResult.container));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        // The failure is always toasted, but it becomes the list's error state
                        // only when the list is empty, so a failed later page leaves the loaded
                        // comments without an error.
                        ToastUtils.show(Application.getInstance(), throwable);
                        if (isEmpty())
                            setError(throwable.getMessage());

                        Logger.errorWithCause("CommentsPresenter", "", throwable);
                    }
                });
    }

    /**
     * Unknown ids, non-Post rows and posts without audio are ignored, and no change fires when the
     * status is already Default.
     */
    public void resetItemPlayStatus(String itemId) {
        int position = indexOfByItemId(itemId);
        if (position >= 0) {
            Item item = get(position);
            if (item instanceof Post) {
                Audio audio = ((Post) item).audio;
                if (audio != null && audio.playStatus != PlayStatus.Default) {
                    audio.playStatus = PlayStatus.Default;
                    fireItemChanged(position);
                }
            }
        }
    }

    public void setItemLoading(String itemId) {
        int position = indexOfByItemId(itemId);
        if (position >= 0) {
            Item item = get(position);
            if (item instanceof Post) {
                Audio audio = ((Post) item).audio;
                if (audio != null && audio.playStatus != PlayStatus.Loading) {
                    audio.playStatus = PlayStatus.Loading;
                    fireItemChanged(position);
                }
            }
        }
    }

    public void setItemPlaying(String itemId) {
        int position = indexOfByItemId(itemId);
        if (position >= 0) {
            Item item = get(position);
            if (item instanceof Post) {
                Audio audio = ((Post) item).audio;
                if (audio != null && audio.playStatus != PlayStatus.Playing) {
                    audio.playStatus = PlayStatus.Playing;
                    fireItemChanged(position);
                }
            }
      }
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{Post.ITEM_TYPE[2]};
    }

    @Override
    public void load() {
        loadComments(mAfterScrollId);
    }

    @Override
    public void loadAfter() {
        loadComments(mAfterScrollId);
    }

    @Override
    protected void onAppend(ListResult<Item> result) {
        if (!CommonUtils.isEmptyResult(result) && post != null) {
            // The cast assumes every appended item is a Comment.
            for (Item comment : result.list) {
                ((Comment) comment).parentPost = post;
            }
        }
        super.onAppend(result);
    }

    @Override
    public void refresh() {
        loadComments(null);
    }

    @Override
    public int getLoadCountOnce() {
        // Fixed page size of ten, used by every request in loadComments.
        return 10;
    }

    @Override
    protected boolean removeDuplicate() {
        return true;
    }
}
