/*
 * Handles the server's reply to the start-roam request sent by PlayTogetherPresenter.startCall, on
 * the main thread. On code 0 it fills in the peer, mute flag and room, then places a one-to-one
 * audio call. On any other code it resets the presenter and shows the server message.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.tencent.qcloud.model.CallModel;

class CallStartConsumer implements io.reactivex.functions.Consumer<ModelWrap<RoamSongAudioCallMessage>> {
    final PlayTogetherPresenter presenter;

    CallStartConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ModelWrap<RoamSongAudioCallMessage> modelWrap) throws Exception {
        presenter.setLoading(false);
        if (modelWrap.code == 0) {
            // A peer already given to startCall is kept; only when none was given does the reply's
            // anchor become the peer.
            if (presenter.you == null) {
                presenter.you = modelWrap.model.anchor;
                presenter.peerPresenter.updateData(0, presenter.you);
            }
            presenter.callDisable = modelWrap.model.anchorMute;
            if (presenter.you != null) {
                presenter.roomId = modelWrap.model.roomId;
                presenter.audioCall.addListener(presenter.callListener);
                // An empty anchorRoomId picks DEST_PLAY_TOGETHER, otherwise
                // DEST_PLAY_TOGETHER_AUTO_CALL; the listener is added first so events of this call
                // reach callListener.
                presenter.audioCall.c2cCall(presenter.you.identifier, TextUtils.isEmpty(modelWrap.model.anchorRoomId) ? CallModel.DEST_PLAY_TOGETHER : CallModel.DEST_PLAY_TOGETHER_AUTO_CALL, presenter.callDisable);
            } else {
                presenter.reset();
                presenter.setError("太空寂寞无人~~~");
            }
        } else {
            presenter.reset();
            presenter.setError(modelWrap.message);
            Logger.error("RoamSongAudioCallPresenter", modelWrap.message);
        }
    }
}
