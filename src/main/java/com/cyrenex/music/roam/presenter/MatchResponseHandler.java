/*
 * Handles the server reply to the match request made by RoamSongsPresenter.load. On code 0 it
 * attaches the presenter's call listener, subscribes the presenter to EventBus, stores the room id
 * and starts a call to the partner, then sets state 2. Any other code ends the call and shows the
 * server message. Whether anchorId is null decides if the reply must also supply the partner.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.R;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.tencent.qcloud.model.CallModel;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

class MatchResponseHandler implements Consumer<ModelWrap<RoamSongAudioCallMessage>> {
    final RoamSongsPresenter presenter;
    final String anchorId;

    MatchResponseHandler(RoamSongsPresenter presenter, String anchorId) {
        this.presenter = presenter;
        this.anchorId = anchorId;
    }

    @Override
    public void accept(final ModelWrap<RoamSongAudioCallMessage> model) throws Exception {
        presenter.setLoading(false);
        if (model.code == 0) {
            presenter.audioCall.addListener(presenter.callListener);
            if (!EventBus.getDefault().isRegistered(presenter)) {
                EventBus.getDefault().register(presenter);
            }
            presenter.roomId = model.model.roomId;
            // With no preset partner, the reply provides the partner and the mic state. An empty
            // anchor ends the session with an error instead of calling.
            if (anchorId == null) {
                presenter.you = model.model.anchor;
                presenter.micMuted = model.model.anchorMute;
                if (presenter.you != null) {
                    // A non-empty anchorRoomId selects DEST_ROAM_SONG_AUTO_CALL; otherwise
                    // DEST_ROAM_SONG_INVITED is used. The stored mic state goes along with the
                    // call.
                    presenter.audioCall.c2cCall(presenter.you.identifier, !TextUtils.isEmpty(model.model.anchorRoomId) ? CallModel.DEST_ROAM_SONG_AUTO_CALL : CallModel.DEST_ROAM_SONG_INVITED, presenter.micMuted);
                    presenter.partnerPresenter.updateData(0, presenter.you);
                    RoamSongsPresenter.setMatchString(presenter, R.string.roam_match_success);
                    presenter.setState(2);
                } else {
                    presenter.endCall();
                    presenter.setError("太空寂寞无人~~~");
                }
            } else {
                // load passes a non-null anchorId only when you was set, so you is read directly
                // here.
                presenter.audioCall.c2cCall(presenter.you.identifier, CallModel.DEST_ROAM_SONG_INVITED);
                RoamSongsPresenter.setMatchString(presenter, R.string.roam_song_call);
                presenter.setState(2);
            }
        } else {
            presenter.endCall();
            presenter.setError(model.message);
            Logger.error("RoamSongAudioCallPresenter", model.message);
        }
    }
}
