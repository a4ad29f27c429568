/*
 * ButterKnife binding that fills six @BindView fields of ChatVoiceRecord from views under source,
 * and sets them back to null on unbind. ButterKnife.bind(this, audioRecordBar) in ChatVoiceRecord
 * reaches this constructor, with the record bar as source. Each lookup needs the id to exist and
 * the view to have the stated class, or it throws. mRecordLocked is absent because the
 * ChatVoiceRecord constructor receives it directly.
 */
package com.tencent.qcloud.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;

public class ChatVoiceRecord_ViewBinding implements Unbinder {
    private ChatVoiceRecord target;

    public ChatVoiceRecord_ViewBinding(ChatVoiceRecord target, View source) {
        this.target = target;
        target.mRecordTips = Utils.findRequiredViewAsType(source, R.id.record_tips, "field 'mRecordTips'", TextView.class);
        target.mRemove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'mRemove'", ImageView.class);
        target.mAudioRecordVoiceView = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mAudioRecordVoiceView'",
                AudioRecordVoiceView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", TextView.class);
        target.mAudioSend = Utils.findRequiredViewAsType(source, R.id.audio_send, "field 'mAudioSend'", ImageView.class);
        target.mVoiceAnimate = Utils.findRequiredViewAsType(source, R.id.voice_animate, "field 'mVoiceAnimate'", ImageView.class);
    }

    public void unbind() {
        if (this.target != null) {
            // The local copy lets the fields be cleared after this.target is set to null. That
            // null is what makes a second unbind throw.
            ChatVoiceRecord target = this.target;
            this.target = null;
            target.mRecordTips = null;
            target.mRemove = null;
            target.mAudioRecordVoiceView = null;
            target.mProgressBar = null;
            target.mAudioSend = null;
            target.mVoiceAnimate = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
