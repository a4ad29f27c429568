/*
 * Pages one user's song feed and keeps a placeholder entry for that user at the top. Each load
 * sets the user as owner on every returned item. A refresh, or any load without a cursor, also
 * inserts a SongFeed built from the owner at index 0 with the largest int remaining time, so it
 * counts as broadcasting. The queue helpers skip that entry: getBroadcastSongs drops the first
 * collected item, getBroadcastSongsCount subtracts one, and isNextInQueue adds one back when
 * comparing positions.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;
import app.util.CommonUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.SongFeedSource;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SongFeedsPresenter extends ListPresenter<SongFeed> {

    @Inject
    UserService userService;
    private SongFeedSource feedDataSource;
    private User owner;

    public SongFeedsPresenter(User owner) {
        Dagger.INSTANCE.injectSongFeedsPresenter(this);

        this.owner = owner;
        // The owner must be non-null here, because its id keys the feed source.
        this.feedDataSource = new SongFeedSource(owner.id);
    }

    public int getBroadcastSongsCount() {
        int result = 0;
        for(SongFeed songFeed : mItems) {
            // Counts every item with time left, not only a leading run. Remaining times [MAX,
            // 5000, 0, 300] count 3 and return 2; an empty list returns -1.
            if(songFeed.broadcastRemainTimeMillis > 0)
                ++ result;
        }

        // remove me
        return result-1;
    }

    public List<Song> getBroadcastSongs() {
        List<Song> songList = new ArrayList<>();
        for(SongFeed songFeed : mItems) {
            // Collects only the leading run of items with time left and stops at the first one
            // without any. With [MAX, 5000, 0, 300] it collects the first two, and removing index
            // 0 leaves only the 5000 item.
            if(songFeed.broadcastRemainTimeMillis > 0) {
                songList.add(songFeed);
            } else {
                break;
            }
        }

        if (!songList.isEmpty())
            songList.remove(0); // remove me
        return songList;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                "song",
                "song_broadcasting",
                "user"
        };
    }


    @Override
    protected boolean needSort() {
        return true;
    }

    public boolean getIsMine(){
        if(owner == null)
            return true;

        // Needs a logged-in user whenever an owner is set.
        return userService.getLoginUser().id.equals(owner.id);
    }

    public User getOwner() {
        return owner;
    }


    @Override
    public void load() {
        // load continues from the cursor just like loadAfter; only refresh forces the replace path
        // with a null cursor.
        loadFeeds(false, mAfterScrollId);
    }

    @Override
    public void loadAfter() {
        loadFeeds(false, mAfterScrollId);
    }

    @Override
    public void refresh() {
        loadFeeds(true, null);
    }

    private void loadFeeds(final boolean refresh, final String scrollId) {
        if (getLoading())
            return;

        setLoading(true);

        feedDataSource.loadPage(getLoadCountOnce(), scrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<SongFeed>>() {
            @Override
            public void accept(ContainerModelWrap<SongFeed> result) throws Exception {
                // Cleared first, so both error codes and successes end the loading state.
                setLoading(false);

                int errorCode = result.code;
                if (errorCode != 0) {
                    // The code is stored alongside the message, so callers can react to a specific
                    // server error.
                    setErrorCode(errorCode);
                    setError(result.message);
                } else {
                    // Appends only when not refreshing and the TextUtils.isEmpty check on mAfterScrollId
                    // fails. Otherwise the page replaces the list, with the owner placeholder
                    // inserted at index 0.
                    if (!refresh && !(TextUtils.isEmpty(mAfterScrollId))) {
                        assignOwner(result.container);
                        onAppend(result.container);
                    } else {
                        assignOwner(result.container);
                        // *******  加入我自己的数据  *************************

                        SongFeed myself = new SongFeed(owner);
                        myself.broadcastRemainTimeMillis = Integer.MAX_VALUE;

                        result.container.list.add(0, myself);

                        set(result.container);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                setLoading(false);

                ToastUtils.show(Application.getInstance(), throwable);

                if (isEmpty())
                    setError(throwable.getMessage()); // 只有空的时候许显示错误

                Logger.errorWithCause("PostsPresenter", "", throwable);
            }
        });


    }

    protected void assignOwner(ListResult<SongFeed> result) {
        // An empty result is left untouched.
        if(CommonUtils.isEmptyResult(result))
            return;

        for(SongFeed feed : result.list) {
            feed.owner = owner;
        }
    }

    public boolean isNextInQueue(String id) {
        int index = indexOfByItemId(id);

        // The placeholder holds index 0 and the counted songs hold indexes 1 to count, so the next
        // one sits at count + 1: with 2 queued songs, the item at index 3 is next.
        return index == getBroadcastSongsCount() + 1; // 1 is my self
    }

    @Override
    protected int getLoadCountOnce() {
        // Zero is the page size passed to loadPage on every request.
        return 0;
    }
}
