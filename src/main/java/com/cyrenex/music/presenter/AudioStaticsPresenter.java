/*
 * Pages the audio count statistics of one user through a UserStatsSource built from that user's
 * id. load and loadAfter continue from the feed's current cursor. refresh passes a null cursor and
 * forces the response to replace the contents. All three go through fetchPage, which admits one
 * request at a time and shows the same toast-and-error handling on network failure.
 */
package com.cyrenex.music.presenter;

import android.widget.Toast;

import com.cyrenex.common.log.Logger;
import android.text.TextUtils;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.source.PostSource;
import com.cyrenex.music.source.UserStatsSource;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioStaticsPresenter extends FeedPresenter<AudioCountInfo> {
    @Override
    protected int getLoadCountOnce() {
        // Ten statistics entries are requested per page.
        return 10;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[] {"audio_statics"};
    }

    @Override
    public void load() {
        this.fetchPage(false, mAfterScrollId);
    }

    /**
     * The reload flag forces the response to replace the feed; otherwise the cursor decides
     * between replace and append.
     */
    private void fetchPage(final boolean reload, String afterScrollId) {
        if (getLoading()) return;
        setLoading(true);
        statsSource.fetch(getLoadCountOnce(), afterScrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                ContainerModelWrap response = (ContainerModelWrap) obj;
                AudioStaticsPresenter.this.setLoading(false);
                if (response.code == 0) {
                    // The cursor checked here is the field's value when the response arrives, not
                    // the afterScrollId that was sent. With no cursor yet the page counts as the
                    // first page and replaces the contents.
                    if (reload || TextUtils.isEmpty(mAfterScrollId)) {
                        set(response.container);
                        return;
                    } else {
                        onAppend(response.container);
                        return;
                    }
                }
                // A nonzero response code leaves the items as they are and records both the code
                // and the message.
                setErrorCode(response.code);
                setError(response.message);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable error = (Throwable) obj;
                AudioStaticsPresenter.this.setLoading(false);
                Toast.makeText(Application.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                // The error state is set only when nothing is shown, so a failed page fetch keeps
                // the items already loaded.
                if (isEmpty()) {
                    setError(error.getMessage());
                }
                Logger.errorWithCause("PostsPresenter", "", error);
            }
        });
    }

    @Override
    public void loadAfter() {
        fetchPage(false, mAfterScrollId);
    }

    private User user;
    private PostSource<AudioCountInfo> statsSource;

    public User getUser() {
        return user;
    }

    public AudioStaticsPresenter(User user) {
        super();
        this.user = user;
        // The user must be non-null, since its id is read here to build the source.
        statsSource = new UserStatsSource(user.id);
    }

    @Override
    public void refresh() {
        // Passes reload as true with a null cursor, so the first page replaces the contents
        // whatever the current cursor is.
        this.fetchPage(true, null);
    }
}
