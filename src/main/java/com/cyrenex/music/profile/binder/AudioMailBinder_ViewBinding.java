package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyrenex.music.R;

/**
 * Fills the binder's fields from the given root. Name, mailStatus, duration and emptyName receive
 * typed views. Record, back and audioContainer are plain Views.
 */
public class AudioMailBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioMailBinder_ViewBinding(AudioMailBinder target, View source) {
        target.name = butterknife.b.c_2.a(source, R.id.name, "field 'name'", TextView.class);
        target.mailStatus = butterknife.b.c_2.a(source, R.id.mail_status, "field 'mailStatus'", ImageView.class);
        target.record = butterknife.b.c_2.a(source, R.id.record, "field 'record'");
        target.back = butterknife.b.c_2.a(source, R.id.back, "field 'back'");
        target.duration = butterknife.b.c_2.a(source, R.id.duration, "field 'duration'", TextView.class);
        target.audioContainer = butterknife.b.c_2.a(source, R.id.audio_container, "field 'audioContainer'");
        target.emptyName = butterknife.b.c_2.a(source, R.id.empty_name, "field 'emptyName'", TextView.class);
    }
}
