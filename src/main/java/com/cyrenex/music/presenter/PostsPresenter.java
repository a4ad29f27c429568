/*
 * Keeps a paged feed of posts and other items, fetched through a PageLoader, and tracks per-post
 * audio play state and read flags. refresh, load and loadAfter all funnel into loadPosts, except
 * that a subclass returning true from isRefreshFirst sends refresh through loadBeforeAndReplace
 * instead. Both loaders share the loading flag from FeedPresenter, so a call made while a request
 * is in flight does nothing. Results arrive on the Android main thread and either replace the list
 * with set or extend it with onAppend. The mark and update methods find a row by item id, change
 * the post in place and fire an item-changed event for that position only when something changed.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Post;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class PostsPresenter extends FeedPresenter<Item> {
    protected PageLoader postsLoader;

    /**
     * Counter bumped by each request loadPosts starts; its callbacks compare their captured value
     * against it and drop their result when it has moved on. loadBeforeAndReplace does not touch
     * it.
     */
    private int loadGeneration;

    public PostsPresenter(PageLoader postsLoader) {
        this.postsLoader = postsLoader;
    }

    /**
     * When true, refresh goes through loadBeforeAndReplace (loadPrevious from mBeforeScrollId) instead of
     * reloading from the start. Subclasses override this.
     */
    protected boolean isRefreshFirst() {
        return false;
    }

    public void loadBeforeAndReplace() {
        if (!getLoading()) {
            setLoading(true);
            // Fetches up to getLoadCountOnce items before mBeforeScrollId, held back by
            // getLoadBeforeDelayMillis (zero here, so no wait unless a subclass overrides it), and
            // handles the result on the main thread.
            this.postsLoader.loadPrevious(getLoadCountOnce(), this.mBeforeScrollId).delay((long) getLoadBeforeDelayMillis(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {
                @Override
                public void accept(ContainerModelWrap containerModel) throws Exception {
                    PostsPresenter.this.setLoading(false);
                    if (containerModel.code != 0) {
                        PostsPresenter.this.setErrorCode(containerModel.code);
                        PostsPresenter.this.setError(containerModel.message);
                        return;
                    }
                    // A toast reports how many new items arrived, or the empty text when none did;
                    // in both cases the list is then replaced with a copy of the container, so a
                    // zero count still resets it.
                    if (containerModel.container.newCount == 0) {
                        if (PostsPresenter.this.getEmptyText() != null) {
                            ToastUtils.show(Application.getInstance(), PostsPresenter.this.getEmptyText());
                        }
                    } else {
                        String message = PostsPresenter.this.getNewSignalText(containerModel.container.newCount);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(Application.getInstance(), message);
                        }
                    }
                    PostsPresenter.this.set(CommonUtils.copyResult(containerModel.container));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable ex) throws Exception {
                    PostsPresenter.this.setLoading(false);
                    ToastUtils.show(Application.getInstance(), ex);
                    // The error state is only set when nothing is shown, so a failed refresh
                    // leaves existing items visible with just a toast.
                    if (PostsPresenter.this.isEmpty()) {
                        PostsPresenter.this.setError(ex.getMessage());
                    }
                    Logger.errorWithCause("PostsPresenter", "", ex);
                }
            });
        }
    }

    /**
     * Formats the receive_new_signal string resource with the count, e.g. a count of 3 fills its
     * single argument with 3.
     */
    protected String getNewSignalText(int count) {
        return Application.getInstance().getResources().getString(R.string.receive_new_signal, new Object[]{Integer.valueOf(count)});
    }

    /**
     * Toast text used by loadBeforeAndReplace when newCount is 0; returning null suppresses that
     * toast.
     */
    protected String getEmptyText() {
        return "没有新的信号";
    }

    public int getLoadBeforeDelayMillis() {
        return 0;
    }

    @Override
    public void refresh() {
        // With the default of false, refresh reloads from the start by passing a null scroll id.
        if (isRefreshFirst()) {
            loadBeforeAndReplace();
        } else {
            loadPosts(true, null);
        }
    }

    @Override
    public void loadAfter() {
        // load and loadAfter behave the same: both continue from mAfterScrollId.
        loadPosts(false, this.mAfterScrollId);
    }

    @Override
    protected int getLoadCountOnce() {
        // Page size for both loadPosts and loadBeforeAndReplace.
        return 20;
    }

    @Override
    public void load() {
        loadPosts(false, this.mAfterScrollId);
    }

    /**
     * Shared by refresh, load and loadAfter. A refresh, or a result for which
     * TextUtils.isEmpty(mAfterScrollId) holds, replaces the list. Any other success is appended.
     */
    private void loadPosts(final boolean isRefresh, String afterScrollId) {
        if (!getLoading()) {
            setLoading(true);
            // Captured before the request so the callbacks can tell whether a newer load has
            // started since.
            final int generation = ++loadGeneration;
            this.postsLoader.loadPage(getLoadCountOnce(), afterScrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap>() {
                @Override
                public void accept(ContainerModelWrap containerModel) throws Exception {
                    // A load superseded by a mode switch is ignored.
                    if (generation != loadGeneration) {
                        return;
                    }
                    PostsPresenter.this.setLoading(false);
                    if (containerModel.code != 0) {
                        PostsPresenter.this.setErrorCode(containerModel.code);
                        PostsPresenter.this.setError(containerModel.message);
                    } else if (isRefresh || TextUtils.isEmpty(PostsPresenter.this.mAfterScrollId)) {
                        PostsPresenter.this.set(CommonUtils.copyResult(containerModel.container));
                    } else {
                        PostsPresenter.this.onAppend(CommonUtils.copyResult(containerModel.container));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable ex) throws Exception {
                    if (generation != loadGeneration) {
                        return;
                    }
                    PostsPresenter.this.setLoading(false);
                    ToastUtils.show(Application.getInstance(), ex);
                    if (PostsPresenter.this.isEmpty()) {
                        PostsPresenter.this.setError(ex.getMessage());
                    }
                    Logger.errorWithCause("PostsPresenter", "", ex);
                }
            });
        }
    }

    public boolean getOnHeaderAppend() {
        return true;
    }

    @Override
    public String[] getFeedItemTypes() {
        return Post.ITEM_TYPE;
    }

    /**
     * Sets the audio of the post with this id to Playing; a missing id, a non-Post item, a post
     * without audio or one already Playing causes no change and no event.
     */
    public void markPlaying(String id) {
        int position = indexOfByItemId(id);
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

    /**
     * Unlike the mark methods, this casts the item straight to Post and only touches posts whose
     * postCategory is 12.
     */
    public void updateAudioTitle(String id, String title) {
        int position = indexOfByItemId(id);
        if (position >= 0) {
            Post post = (Post) get(position);
            if (post.postCategory == 12) {
                Audio audio = post.audio;
                if (audio != null) {
                    audio.title = title;
                    fireItemChanged(position);
                }
            }
        }
    }

    /**
     * Same lookup and guards as markPlaying, setting Default instead.
     */
    public void markDefault(String id) {
        int position = indexOfByItemId(id);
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

    /**
     * Same lookup and guards as markPlaying, setting Loading instead.
     */
    public void markLoading(String id) {
        int position = indexOfByItemId(id);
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

    /**
     * Casts the row straight to Post; an already read post fires no event.
     */
    public void markRead(String id) {
        int position = indexOfByItemId(id);
        if (position >= 0) {
            Post post = (Post) get(position);
            if (!post.read) {
                post.read = true;
                fireItemChanged(position);
            }
        }
    }

    public void markFollowed(String id) {
        int position = indexOfByItemId(id);
        // Sets followed without firing an item-changed event.
        if (position >= 0) {
            ((Post) get(position)).followed = true;
        }
    }

    /**
     * Returns every category-12 post with audio to Default, firing a change for each one that was
     * not already Default; each such post's position is looked up again by item id.
     */
    public void resetPlayStatus() {
        Iterator it = this.mItems.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            if (item instanceof Post) {
                Post post = (Post) item;
                if (post.audio != null && post.postCategory == 12 && post.audio.playStatus != PlayStatus.Default) {
                    post.audio.playStatus = PlayStatus.Default;
                    int position = indexOfByItemId(item.getItemId());
                    if (position >= 0) {
                        fireItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Makes the category-12 post whose audio id matches Playing and returns all other posts of
     * that category to Default, firing events only where the status changes. E.g. with audio ids a
     * (Default), b (Playing), c (Default) and id c, b becomes Default and c becomes Playing,
     * giving two events, while a is untouched.
     */
    public void updatePlayStatusById(String id) {
        Iterator it = this.mItems.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            if (item instanceof Post) {
                Post post = (Post) item;
                if (post.audio != null && post.postCategory == 12) {
                    if (post.audio.id.equals(id)) {
                        if (post.audio.playStatus != PlayStatus.Playing) {
                            post.audio.playStatus = PlayStatus.Playing;
                            int position = indexOfByItemId(item.getItemId());
                            if (position >= 0) {
                                fireItemChanged(position);
                            }
                        }
                    } else if (post.audio.playStatus != PlayStatus.Default) {
                        post.audio.playStatus = PlayStatus.Default;
                        int position = indexOfByItemId(item.getItemId());
                        if (position >= 0) {
                            fireItemChanged(position);
                        }
                    }
                }
            }
        }
    }

    public boolean canShow(Post post) {
        return true;
    }
}
