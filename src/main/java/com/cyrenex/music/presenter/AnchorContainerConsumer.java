/*
 * Merges a freshly loaded song container into the anchor held by RecommendAnchorPresenter and
 * mirrors each change into its songsPresenter. On code 0, playable loaded songs replace equal ones
 * already shown, in place, and the rest are appended. Code -3 fires logout, and any other code
 * sets the error code and message.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class AnchorContainerConsumer implements Consumer<ContainerModelWrap> {
    final RecommendAnchorPresenter presenter;

    AnchorContainerConsumer(RecommendAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final ContainerModelWrap values) throws Exception {
        switch (values.code) {
            case 0:
                // 加载成功
                Anchor anchor = new Anchor(presenter.anchor.user, values.container.list);
                RecommendAnchorPresenter.filterPlayableSongs(presenter, anchor);
                if (CommonUtils.isEmpty(anchor.songs)) {
                    ToastUtils.show(Application.getInstance(), "广播歌曲都失效了");
                    // Returning here leaves the existing list and songsPresenter untouched.
                    return;
                }
                // Example: the current list is [A, B] and the load gives [B2, C], where B2 equals
                // B. tmp becomes [B2], the list becomes [A, B2], and C is then appended to give
                // [A, B2, C]. A stays even though it is absent from the load.
                List<Song> tmpSongs = new ArrayList<>(presenter.anchor.songs.size());
                for (Song song : presenter.anchor.songs) {
                    if (anchor.songs.contains(song)) {
                        tmpSongs.add(anchor.songs.get(anchor.songs.indexOf(song)));
                    }
                }
                for (Song song : tmpSongs) {
                    if (presenter.anchor.songs.contains(song)) {
                        // indexOf finds the first equal element, so with duplicates only that one
                        // is refreshed.
                        int index = presenter.anchor.songs.indexOf(song);
                        presenter.anchor.songs.set(index, song);
                        presenter.songsPresenter.setSong(index, song);
                    }
                }
                anchor.songs.removeAll(presenter.anchor.songs);
                presenter.anchor.songs.addAll(anchor.songs);
                presenter.songsPresenter.addAll(anchor.songs);
                break;
            case -3:
                presenter.firePropertyChange("logout");
                break;
            default:
                presenter.setErrorCode(values.code);
                presenter.setError(values.message);
                break;
        }
    }
}
