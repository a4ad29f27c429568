/*
 * Finds each view of AudioMailBinder by id under the source view and assigns it to the matching
 * field, casting the name, duration, empty name and status views to their widget types.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyrenex.music.R;

public class AudioMailBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioMailBinder_ViewBinding(AudioMailBinder target, View source) {
        // Each lookup throws if the layout lacks the id, and the field name is used in the error.
        // So every listed view must exist in any layout given to AudioMailBinder.
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.mailStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mail_status, "field 'mailStatus'", ImageView.class);
        target.record = butterknife.internal.Utils.findRequiredView(source, R.id.record, "field 'record'");
        target.back = butterknife.internal.Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.audioContainer = butterknife.internal.Utils.findRequiredView(source, R.id.audio_container, "field 'audioContainer'");
        target.emptyName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_name, "field 'emptyName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
