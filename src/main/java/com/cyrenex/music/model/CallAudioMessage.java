/*
 * Custom message with action code 311 and the label "audio call", carrying a CallModel.
 */
package com.cyrenex.music.model;

import com.tencent.qcloud.model.CallModel;

public class CallAudioMessage extends CustomMessageModel<CallModel> {
    public CallAudioMessage(CallModel model) {
        super(311, model, "audio call");
    }
}
