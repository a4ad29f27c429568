package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.tencent.qcloud.model.CallModel;

import io.reactivex.functions.Consumer;

class PlayTogetherEnterConsumer implements Consumer<Object> {
    final PlayTogetherPresenter presenter;

    PlayTogetherEnterConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Entry succeeds only on code 0, which dials the peer identifier with 5 and the callDisable
     * flag. Any other code stops the call and records the server message, with no toast.
     */
    @Override
    public void accept(Object result) throws Exception {
        final BaseModelWrap wrap = (ModelWrap) result;
        this.presenter.setLoading(false);
        if (wrap.code == 0) {
            this.presenter.audioCall.c2cCall(presenter.you.identifier, CallModel.DEST_PLAY_TOGETHER_AUTO_CALL, presenter.callDisable);
        } else {
            presenter.reset();
            presenter.setError(wrap.message);
        }
    }
}
