/*
 * Takes a pair of item ids and switches each matching entry in the presenter's list to the TEXT
 * category, firing an item change for that index. The first id is always looked up; the second
 * only when it is non-empty. An id not found, with index -1, is skipped.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.RoamSongAudioCallMessage;
import android.text.TextUtils;
import android.util.Pair;


import io.reactivex.functions.Consumer;

class PlayTogetherPairHandler implements Consumer {
    final PlayTogetherPresenter presenter;
    PlayTogetherPairHandler(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        Pair pair = (Pair) o;
        int index = presenter.indexOfByItemId((String) pair.first);
        if (index != -1) {
            presenter.get(index).category = RoamSongAudioCallMessage.TEXT;
            presenter.fireItemChanged(index);
        }
        if (!TextUtils.isEmpty((CharSequence) pair.second)) {
            int secondIndex = presenter.indexOfByItemId((String) pair.second);
            if (secondIndex != -1) {
                presenter.get(secondIndex).category = RoamSongAudioCallMessage.TEXT;
                presenter.fireItemChanged(secondIndex);
            }
        }
    }
}
