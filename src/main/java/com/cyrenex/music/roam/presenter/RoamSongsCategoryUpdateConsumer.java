/*
 * Clears the special category of one or two songs, found by item id, by setting it to TEXT, and
 * redraws each changed row.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.RoamSongAudioCallMessage;
import android.text.TextUtils;
import android.util.Pair;


import io.reactivex.functions.Consumer;

class RoamSongsCategoryUpdateConsumer implements Consumer<Object> {

    final RoamSongsPresenter presenter;

    RoamSongsCategoryUpdateConsumer(RoamSongsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) throws Exception {
        final Pair<String, String> pair = (Pair<String, String>) result;
        // indexOfByItemId gives -1 when the id is absent, and that id is then skipped.
        final int index = presenter.indexOfByItemId(pair.first);
        if (index != -1) {
            presenter.get(index).category = RoamSongAudioCallMessage.TEXT;
            presenter.fireItemChanged(index);
        }
        // The second id is optional. For example, with pair ("a", "") and "a" at index 3, only row
        // 3 is set to TEXT and redrawn.
        if (!TextUtils.isEmpty(pair.second)) {
            final int peerIndex = presenter.indexOfByItemId(pair.second);
            if (peerIndex != -1) {
                presenter.get(peerIndex).category = RoamSongAudioCallMessage.TEXT;
                presenter.fireItemChanged(peerIndex);
            }
        }
    }
}
