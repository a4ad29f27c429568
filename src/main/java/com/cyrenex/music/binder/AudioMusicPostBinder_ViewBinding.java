/*
 * Fills the audio post binder's fields by finding each required view by id inside the row view.
 * Text, image and avatar views are cast to TextView, ImageView or SimpleDraweeView. The quoted
 * field name appears in the failure raised when a view is missing.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class AudioMusicPostBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioMusicPostBinder_ViewBinding(AudioMusicPostBinder audioMusicPostBinder, View view) {
        audioMusicPostBinder.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        audioMusicPostBinder.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        audioMusicPostBinder.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
        audioMusicPostBinder.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
        audioMusicPostBinder.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        audioMusicPostBinder.mLiked = Utils.findRequiredViewAsType(view, R.id.liked, "field 'mLiked'", ImageView.class);
        // The status container is taken as a plain View because it serves only as a click target.
        // The status icon inside it is typed as an ImageView.
        audioMusicPostBinder.mStatusContainer = Utils.findRequiredView(view, R.id.status_container, "field 'mStatusContainer'");
        audioMusicPostBinder.mStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
