/*
 * Fills the category post binder's fields by finding each required view by id inside the row view.
 * Where a type is given, the view is cast to TextView, ImageView or SimpleDraweeView. The quoted
 * string names the target field, so a missing view fails with a message that points at that field.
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

/**
 * Each field must have a matching id in the row layout. If any required view is absent,
 * construction fails and no field after it is assigned.
 */
public class AudioMusicCategoryPostBinder_ViewBinding implements Unbinder {
    @UiThread
    public AudioMusicCategoryPostBinder_ViewBinding(AudioMusicCategoryPostBinder audioMusicCategoryPostBinder, View view) {
        audioMusicCategoryPostBinder.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        audioMusicCategoryPostBinder.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        audioMusicCategoryPostBinder.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
        audioMusicCategoryPostBinder.mLiked = Utils.findRequiredViewAsType(view, R.id.liked, "field 'mLiked'", ImageView.class);
        // status_container is stored as a plain View, so no type is checked for it. This matches
        // the field, which only needs a click target.
        audioMusicCategoryPostBinder.mStatusContainer = Utils.findRequiredView(view, R.id.status_container, "field 'mStatusContainer'");
        audioMusicCategoryPostBinder.mStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mStatus'", ImageView.class);
        audioMusicCategoryPostBinder.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
        audioMusicCategoryPostBinder.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
