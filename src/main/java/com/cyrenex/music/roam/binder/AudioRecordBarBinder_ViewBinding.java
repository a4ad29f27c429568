/*
 * Fills AudioRecordBarBinder's @BindView fields from the recording layout. ButterKnife.bind finds
 * this class from the target's class name and calls this constructor, which looks up each id under
 * source and casts the view. Every lookup is required, so a missing view or a wrong type makes the
 * bind fail. unbind does nothing, so the fields keep their views.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;

public class AudioRecordBarBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioRecordBarBinder_ViewBinding(AudioRecordBarBinder target, View source) {
        target.mRemove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'mRemove'", ImageView.class);
        target.mAudioRecordVoiceView = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mAudioRecordVoiceView'", AudioRecordVoiceView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", TextView.class);
        target.mAudioSend = Utils.findRequiredViewAsType(source, R.id.audio_send, "field 'mAudioSend'", ImageView.class);
        target.mVoiceAnimate = Utils.findRequiredViewAsType(source, R.id.voice_animate, "field 'mVoiceAnimate'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
