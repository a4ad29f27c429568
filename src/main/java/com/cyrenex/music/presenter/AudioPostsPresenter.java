/*
 * Loads one unpaged list of audio posts from a PostListSource and replaces the feed with it on
 * each load or refresh. load always passes a null cursor, and loadAfter does nothing. A failed
 * request shows a network toast and logs the cause. It becomes the feed's error state only when
 * nothing is shown yet, so earlier items stay visible.
 */
package com.cyrenex.music.presenter;

import android.widget.Toast;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.source.PostListSource;
import com.cyrenex.music.source.PostSource;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.service.InviteCodeService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioPostsPresenter extends FeedPresenter<Object> {
    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"audio_post"};
    }
    @Override
    public void load() {
        // Only one request at a time; refresh also goes through here, so it is ignored while a
        // load is pending.
        if (getLoading()) return;
        setLoading(true);

        postSource.fetch(getLoadCountOnce(), null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                ContainerModelWrap response = (ContainerModelWrap) obj;
                AudioPostsPresenter.this.setLoading(false);
                if (response.code == 0) {
                    // A successful response replaces the whole contents instead of appending.
                    AudioPostsPresenter.this.set(response.container);
                    return;
                }
                // The code is stored along with the message, so listeners can react to the
                // server's error code as well as its text.
                AudioPostsPresenter.this.setErrorCode(response.code);
                AudioPostsPresenter.this.setError(response.message);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable error = (Throwable) obj;
                AudioPostsPresenter.this.setLoading(false);
                Toast.makeText(Application.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                // Existing items stay on screen after a network failure; the error is recorded
                // only when the feed is empty.
                if (AudioPostsPresenter.this.isEmpty()) {
                    AudioPostsPresenter.this.setError(error.getMessage());
                }
                Logger.errorWithCause("PostsPresenter", "", error);
            }
        });
    }

    PostSource<Object> postSource;

    public AudioPostsPresenter() {
        super();
        postSource = new PostListSource();
        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLoadCountOnce() {
        // This count is the page size that load passes to fetch.
        return 0;
    }

    @Override
    public void loadAfter() {

    }

    @Override
    public void refresh() {
        load();
    }

    InviteCodeService service;
}
