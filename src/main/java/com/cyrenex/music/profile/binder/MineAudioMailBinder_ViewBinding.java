/*
 * Fills each @BindView field of MineAudioMailBinder from the given root view by resource id.
 * ButterKnife.bind(target, view) constructs this class, so every id listed here must exist in the
 * layout.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MineAudioMailBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineAudioMailBinder_ViewBinding(MineAudioMailBinder target, View source) {
        // findRequiredView and findRequiredViewAsType throw if an id is absent, and the AsType
        // form also checks the view's class. A layout mismatch therefore fails at bind time rather
        // than at first use.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mailStatus = Utils.findRequiredViewAsType(source, R.id.mail_status, "field 'mailStatus'",
                ImageView.class);
        target.record = Utils.findRequiredView(source, R.id.record, "field 'record'");
        target.about = Utils.findRequiredView(source, R.id.about, "field 'about'");
        target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_record, "field 'textRecord'",
                TextView.class);
        target.invite = Utils.findRequiredView(source, R.id.invite, "field 'invite'");
        target.startVoiceMail = Utils.findRequiredView(source, R.id.start_voice_mail, "field 'startVoiceMail'");
        target.voiceMailOpened = Utils.findRequiredView(source, R.id.voice_mail_opened, "field 'voiceMailOpened'");
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.menu = Utils.findRequiredView(source, R.id.menu, "field 'menu'");
    }

    /**
     * Clears nothing; the target's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
