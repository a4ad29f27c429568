/*
 * Pages through one user's collected songs from a CollectedSongsFeedSource, 30 items per request,
 * into the inherited SongsPresenter list. load and loadAfter continue from the mAfterScrollId
 * cursor and refresh starts again with a null cursor; all three go through fetch. fetch does
 * nothing while a load is running, so only one request is in flight. A response replaces the list
 * on refresh or when there is no cursor and is appended otherwise.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.feed.CollectedSongsFeedSource;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SongsCollectedPresenter extends SongsPresenter {
    private CollectedSongsFeedSource collectedSongsSource;
    private User owner;

    /**
     * owner must not be null; its id fixes the feed source for the life of the presenter.
     */
    public SongsCollectedPresenter(User owner) {
        this.owner = owner;
        collectedSongsSource = new CollectedSongsFeedSource(owner.id);
    }

    /**
     * Pairs the owner with the current items, so the anchor reflects whatever pages have loaded so
     * far.
     */
    public Anchor getAnchor() {
        return new Anchor(owner, getItems());
    }

    @Override
    protected int getLoadCountOnce() {
        return 30;
    }

    public User getOwner() {
        return owner;
    }

    @Override
    public void load() {
        fetch(false, mAfterScrollId);
    }

    @Override
    public void loadAfter() {
        fetch(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        fetch(true, null);
    }

    private void fetch(final boolean refresh, String cursor) {
        // A call made while a page is loading is dropped silently, including a refresh.
        if (!getLoading()) {
            setLoading(true);
            collectedSongsSource.loadPage(getLoadCountOnce(), cursor).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    ContainerModelWrap rsp = (ContainerModelWrap)obj;
                    setLoading(false);
                    // A non-zero code records the error code and message and leaves the list
                    // untouched.
                    if (rsp.code != 0) {
                        setErrorCode(rsp.code);
                        setError(rsp.message);
                    } else if (refresh || TextUtils.isEmpty(mAfterScrollId)) {
                        set(rsp.container);
                    } else {
                        // Reached only when not refreshing and a cursor exists, so later pages
                        // extend the loaded items.
                        onAppend(rsp.container);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable e = (Throwable) obj;
                    setLoading(false);
                    ToastUtils.show(Application.getInstance(), e);
                    // The error text is recorded only when nothing is shown, so a failed later
                    // page keeps the loaded songs and just shows a toast.
                    if (isEmpty()) {
                        setError(e.getMessage());
                    }
                    Logger.errorWithCause("PostsPresenter", "", e);
                }
            });
        }
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"song"};
    }
}
