/*
 * Fills AudioRecordBarBinder's view fields; ButterKnife.bind locates this class by the target
 * class name plus _ViewBinding and calls this constructor with the root view.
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

public class AudioRecordBarBinder_ViewBinding implements Unbinder{
    /**
     * Every lookup is required and type-checked, so a layout that lacks one of these five ids or
     * uses another view type fails here.
     */
    @UiThread
    public AudioRecordBarBinder_ViewBinding(AudioRecordBarBinder binder, View view) {
        binder.mRemove = Utils.findRequiredViewAsType(view, R.id.remove, "field 'mRemove'", ImageView.class);
        binder.mAudioRecordVoiceView =
                Utils.findRequiredViewAsType(view, R.id.voice, "field 'mAudioRecordVoiceView'", AudioRecordVoiceView.class);
        binder.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'",
                TextView.class);
        binder.mAudioSend = Utils.findRequiredViewAsType(view, R.id.audio_send, "field 'mAudioSend'", ImageView.class);
        binder.mVoiceAnimate = Utils.findRequiredViewAsType(view, R.id.voice_animate, "field 'mVoiceAnimate'",
                ImageView.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {}
}
