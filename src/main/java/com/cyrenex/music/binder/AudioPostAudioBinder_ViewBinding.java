/*
 * Fills the audio bubble binder's two fields by finding the required duration and voice views by
 * id inside the container. They are cast to TextView and ImageView.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class AudioPostAudioBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioPostAudioBinder_ViewBinding(AudioPostAudioBinder audioPostAudioBinder, View view) {
        // Both lookups are required, so a container layout without duration or audio_voice fails
        // when this binding is built.
        audioPostAudioBinder.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
        audioPostAudioBinder.mAudioVoice = Utils.findRequiredViewAsType(view, R.id.audio_voice, "field 'mAudioVoice'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
