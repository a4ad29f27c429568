/*
 * Applies a loaded anchor to RecommendAnchorPresenter after clearing its loading flag, which
 * happens for every result code. With code 0 the anchor's songs are filtered to playable ones. An
 * anchor left with none triggers another load; otherwise it is marked with anchorStatus 1 and
 * passed to updateData.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ModelWrap;

import io.reactivex.functions.Consumer;

class AnchorModelConsumer implements Consumer<ModelWrap<Anchor>> {
    final RecommendAnchorPresenter presenter;

    AnchorModelConsumer(RecommendAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final ModelWrap<Anchor> values) throws Exception {
        // 更新广播主播
        presenter.setLoading(false);
        switch (values.code) {
            case 0:
                RecommendAnchorPresenter.filterPlayableSongs(presenter, values.model);
                if (CommonUtils.isEmpty(values.model.songs)) {
                    //没有可播放的歌曲
                    presenter.userId = values.model.user.id;
                    presenter.load();
                } else {
                    values.model.user.anchorStatus = 1;
                    presenter.updateData(1, values.model);
                }
                break;
            case -3:
                presenter.firePropertyChange("logout");
                break;
            default:
                presenter.setErrorCode(values.code);
                presenter.setError(values.message);
                Logger.error("RecommendAnchorPresenter ", values.message);
                break;
        }
    }
}
