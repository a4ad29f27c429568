/*
 * Handles the reply to a roam-song entry request: code 0 shows the entered-room text, moves to
 * state 2 and dials the peer; any other code ends the call and records the message.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.music.R;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.tencent.qcloud.model.CallModel;

import io.reactivex.functions.Consumer;

class RoamSongsEnterConsumer implements Consumer<Object> {

    final RoamSongsPresenter presenter;

    RoamSongsEnterConsumer(RoamSongsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) throws Exception {
        final BaseModelWrap wrap = (ModelWrap) result;
        this.presenter.setLoading(false);
        if (wrap.code == 0) {
            RoamSongsPresenter.setMatchString(this.presenter, R.string.roam_enter_room);
            // Text and state are set before dialling, so they hold even if c2cCall fails
            // afterwards.
            presenter.setState(2);
            // The third argument here is micMuted, where the play-together entry passes
            // callDisable.
            this.presenter.audioCall.c2cCall(presenter.you.identifier, CallModel.DEST_ROAM_SONG_AUTO_CALL, presenter.micMuted);
        } else {
            // Failure ends the call instead of resetting; no toast is shown.
            this.presenter.endCall();
            presenter.setError(wrap.message);
        }
    }
}
