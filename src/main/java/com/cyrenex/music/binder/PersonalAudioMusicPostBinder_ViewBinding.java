/*
 * Finds the six required views of an audio music post row and assigns them to
 * PersonalAudioMusicPostBinder's fields. Views accessed as text or images are type-checked, and a
 * missing or mistyped view is reported by field name.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PersonalAudioMusicPostBinder_ViewBinding implements Unbinder {
    @UiThread
    public PersonalAudioMusicPostBinder_ViewBinding(PersonalAudioMusicPostBinder target, View source) {
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
        target.mLiked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'mLiked'", ImageView.class);
        // status_container is fetched as a plain View because only a click listener is attached to
        // it.
        target.mStatusContainer = Utils.findRequiredView(source, R.id.status_container, "field 'mStatusContainer'");
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
