/*
 * Handles the reply to a play-together anchor request, where count is the attempt number that
 * produced it. A zero code with songs registers the presenter on EventBus, moves it to state 2,
 * hands the Anchor to anchorPresenter, records each song's starred flag and keeps the scroll id. A
 * zero code with no songs resets the presenter and shows a fixed error. A non-zero code retries
 * through requestCall unless this attempt was number 3.
 */
package com.cyrenex.music.roam.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

class AnchorLoadHandler implements Consumer {
    final PlayTogetherPresenter presenter;
    /**
     * Only the value 3 stops the retry chain; any other value retries with count + 1, so count 2
     * issues requestCall(3, 0).
     */
    final int count;
    AnchorLoadHandler(PlayTogetherPresenter presenter, int count) {
        this.presenter = presenter;
        this.count = count;
    }

    @Override
    public void accept(Object o) throws Exception {
        ModelWrap anchorModelWrap = (ModelWrap) o;
        // Loading is cleared before any branch, so every outcome, the retry included, first ends
        // the loading state.
        presenter.setLoading(false);
        if (anchorModelWrap.code == 0) {
            if (CommonUtils.isEmpty(((Anchor) anchorModelWrap.model).songs)) {
                PlayTogetherPresenter playTogetherPresenter = this.presenter;
                playTogetherPresenter.reset();
                playTogetherPresenter.setError("没有匹配到音乐");
                Logger.error("RoamSongAudioCallPresenter", "没有匹配到音乐");
            } else {
                // greenrobot EventBus rejects registering the same subscriber twice, so this check
                // keeps a repeated success from throwing.
                if (!EventBus.getDefault().isRegistered(this.presenter)) {
                    EventBus.getDefault().register(this.presenter);
                }
                presenter.setState(2);
                this.presenter.anchorPresenter.updateData(0, (Anchor) anchorModelWrap.model);
                for (Song song : ((Anchor) anchorModelWrap.model).songs) {
                    // Keyed by each song's item id, so the presenter can look up the liked state
                    // of any song in this anchor's list.
                    presenter.likedSongs.put(song.getItemId(), song.starred);
                }
                presenter.lastSongId = ((Anchor) anchorModelWrap.model).scrollId;
                return;
            }
        } else if (this.count == 3) {
            String anchorEntity = anchorModelWrap.message;
            presenter.reset();
            // On the final attempt the server's own message becomes the error, set after reset so
            // reset cannot clear it.
            presenter.setError(anchorEntity);
        } else {
            int i = this.count;
            presenter.requestCall(i + 1, 0);
        }
    }
}
