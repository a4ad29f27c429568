/*
 * Fills ProfileOthersBinder's view fields from the root view, one required lookup per field. Typed
 * lookups check the view's class; plain View fields use findRequiredView. A missing id or a wrong
 * type raises an exception naming the field, so the layout must carry every id listed.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

/**
 * Keeps no state after construction, so unbind() has nothing to reset.
 */
public class ProfileOthersBinder_ViewBinding implements Unbinder {

    @UiThread
    public ProfileOthersBinder_ViewBinding(ProfileOthersBinder binder, View view) {
        binder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        binder.mDesc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'mDesc'", TextView.class);
        binder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        binder.mSongs = Utils.findRequiredViewAsType(view, R.id.songs, "field 'mSongs'", FlowTagLayout.class);
        binder.mSongCount = Utils.findRequiredViewAsType(view, R.id.tag_songs, "field 'mSongCount'", TextView.class);
        binder.mSongContainer = Utils.findRequiredView(view, R.id.song_container, "field 'mSongContainer'");
        binder.mSingers = Utils.findRequiredViewAsType(view, R.id.singers, "field 'mSingers'", FlowTagLayout.class);
        binder.singersContainer = Utils.findRequiredViewAsType(view, R.id.singers_container, "field 'singersContainer'", ViewGroup.class);
        binder.mAudioContainer = Utils.findRequiredView(view, R.id.audio_count_container, "field 'mAudioContainer'");
        binder.mAudioCount = Utils.findRequiredViewAsType(view, R.id.audio_count, "field 'mAudioCount'", TextView.class);
        binder.mAudioDesc = Utils.findRequiredViewAsType(view, R.id.audio_desc, "field 'mAudioDesc'", TextView.class);
        binder.sex = Utils.findRequiredViewAsType(view, R.id.sex, "field 'sex'", ImageView.class);
        binder.mEmptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'mEmptyView'");
        binder.mPhotoWall = Utils.findRequiredViewAsType(view, R.id.photo_wall, "field 'mPhotoWall'", FrameLayout.class);
        // Only this binding looks up R.id.tags; it skips the follow, fans, post count and header
        // ids that the own-profile binding requires.
        binder.mTags = Utils.findRequiredViewAsType(view, R.id.tags, "field 'mTags'", TextView.class);
        binder.mStarCount = Utils.findRequiredViewAsType(view, R.id.star_count, "field 'mStarCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
