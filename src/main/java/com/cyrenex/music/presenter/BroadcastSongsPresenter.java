/*
 * Lists the songs of one owner through a UserSongSource and converts each page to feed items. On a
 * full reload the owner user is inserted at position 0 above the songs. load and loadAfter
 * continue from the cursor, and refresh starts over; all go through fetchPage, which admits one
 * request at a time. removeSong sends a one-song request through BroadcastApi with the argument 0
 * and reloads the whole list on success. getIsMine compares the owner with the current user from
 * InviteCodeService.
 */
package com.cyrenex.music.presenter;

import android.widget.Toast;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import android.text.TextUtils;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.api.BroadcastApi;
import com.cyrenex.music.source.PostSource;
import com.cyrenex.music.source.UserSongSource;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.InviteCodeService;
import com.cyrenex.music.util.ModelConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BroadcastSongsPresenter extends FeedPresenter<Item> {
    private PostSource<Song> songSource;
    BroadcastApi songOperator;
    InviteCodeService musicService;
    private User owner;

    public BroadcastSongsPresenter(User owner) {
        super();
        // Injection runs before owner is read. owner must be non-null here, since its id builds
        // the song source.
        Dagger.INSTANCE.inject(this);
        this.owner = owner;
        songSource = new UserSongSource(this.owner.id);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"song", "user"};
    }

    @Override
    protected boolean needSort() {
        return true;
    }

    public User getOwner() {
        return owner;
    }

    @Override
    protected int getLoadCountOnce() {
        return 0;
    }

    @Override
    public void load() {
        this.fetchPage(false, mAfterScrollId);
    }

    private void fetchPage(final boolean reload, String afterScrollId) {
        if (getLoading()) return;
        setLoading(true);
        songSource.fetch(getLoadCountOnce(), afterScrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                ContainerModelWrap response = (ContainerModelWrap) obj;
                BroadcastSongsPresenter.this.setLoading(false);
                // A server error keeps the current items and stores both code and message for
                // listeners.
                if (response.code != 0) {
                    BroadcastSongsPresenter.this.setErrorCode(response.code);
                    BroadcastSongsPresenter.this.setError(response.message);
                } else {
                    // Replaces when refreshing or when no cursor exists yet, which also re-inserts
                    // the owner row. Later pages are appended after it without a second owner row.
                    if (reload || TextUtils.isEmpty(mAfterScrollId)) {
                        set(ModelConverter.toFeedItems(response.container));
                        // The owner is shown as the first item of the list
                        add(0, owner);
                        return;
                    } else {
                        onAppend(ModelConverter.toFeedItems(response.container));
                        return;
                    }
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable error = (Throwable) obj;
                BroadcastSongsPresenter.this.setLoading(false);
                Toast.makeText(Application.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                // Network failures show a toast every time, but set the error state only when the
                // list is empty.
                if (isEmpty()) {
                    setError(error.getMessage());
                }
                Logger.errorWithCause("PostsPresenter", "", error);
            }
        });
    }

    @Override
    public void loadAfter() {
        this.fetchPage(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        this.fetchPage(true, null);
    }

    public boolean getIsMine() {
        // A null owner counts as the current user's own list.
        if (owner == null) {
            return true;
        }
        // The current user must be non-null here; the ids are compared with equals.
        return musicService.currentUser().id.equals(owner.id);
    }

    public final void removeSong(final String songId) {
        // An index above 0 is required. This excludes position 0, which holds the owner after a
        // full reload, and any negative result from the lookup.
        if (this.indexOfByItemId(songId) > 0) {
            // The song id is wrapped in a one-element list built by an anonymous ArrayList
            // subclass and sent with the argument 0.
            this.songOperator.broadcastSongs(new ArrayList() {
                {
                    add(songId);
                }
            }, 0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) {
                    if (((ModelWrap) obj).code == 0) {
                        // On success the list is rebuilt from the first page, which also puts the
                        // owner row back at the top.
                        BroadcastSongsPresenter.this.fetchPage(true, null);
                    } else {
                        // Both a nonzero code and a request error show the same retry toast; the
                        // list is left unchanged.
                        Toast.makeText(Application.getContext(), "操作失败，稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) {
                    Toast.makeText(Application.getContext(), "操作失败，稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
