/*
 * Applies the server's answer to a like or unlike request on the play-together screen. On success
 * it forwards the returned roam message and stores the requested state in likedSongs, then
 * notifies songLiked listeners.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.RoamMessageEvent;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.StarResult;

import io.reactivex.functions.Consumer;

class PlayTogetherStarConsumer implements Consumer<Object> {
    final PlayTogetherPresenter presenter;
    /**
     * The item id and the state that was requested are fixed when the request is made, and on
     * success they are what gets stored, not a value read from the reply.
     */
    final String itemId;
    final boolean starred;

    PlayTogetherStarConsumer(PlayTogetherPresenter presenter, String itemId, boolean starred) {
        this.presenter = presenter;
        this.itemId = itemId;
        this.starred = starred;
    }

    @Override
    public void accept(Object result) throws Exception {
        final ModelWrap wrap = (ModelWrap) result;
        this.presenter.setLoading(false);
        if (wrap.code == 0) {
            // The roam message is passed on as an event before the like map changes.
            this.presenter.onMessageEvent(new RoamMessageEvent(((StarResult) wrap.model).roamMessage));
            this.presenter.likedSongs.put(itemId, starred);
            // Listeners fire only after likedSongs already holds the new state.
            presenter.firePropertyChange("songLiked");
        } else {
            ToastUtils.show(Application.getInstance(), wrap.message);
            // Other failure codes leave the like state unchanged after the toast.
            if (wrap.code == 7002) {
                presenter.reset();
                presenter.setError(wrap.message);
            }
        }
    }
}
