/*
 * Fills the view fields of a PlayTogetherBinder from a root view, one resource id per field, so
 * that ButterKnife.bind on a PlayTogetherBinder hands it ready views. Each lookup goes through
 * ButterKnife's Utils, which throws an IllegalStateException quoting the field description when
 * the id is absent from the layout. The AsType variant also throws when the found view has a
 * different class. So every id here must exist, with the stated type, in any layout this binder is
 * bound to.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class PlayTogetherBinder_ViewBinding implements Unbinder {
    /**
     * Must run on the main thread. It writes PlayTogetherBinder's fields directly from this same
     * package, so those fields cannot be private while this class fills them.
     */
    @UiThread
    public PlayTogetherBinder_ViewBinding(PlayTogetherBinder binder, View view) {
        binder.mineAvatar = Utils.findRequiredViewAsType(view, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
        binder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        // Lookups with findRequiredView return a plain View, so these fields are typed as View and
        // their layout elements may be any widget class.
        binder.sexContainer = Utils.findRequiredView(view, R.id.sex_container, "field 'sexContainer'");
        binder.mineSexContainer = Utils.findRequiredView(view, R.id.mine_sex_container, "field 'mineSexContainer'");
        binder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        binder.songContainer = Utils.findRequiredView(view, R.id.song_container, "field 'songContainer'");
        binder.usersContainer = Utils.findRequiredView(view, R.id.users_container, "field 'usersContainer'");
        binder.controlBar = Utils.findRequiredView(view, R.id.control_bar, "field 'controlBar'");
        // The list must be a RecyclerView in the layout; any other class makes the typed lookup
        // throw.
        binder.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        binder.like = Utils.findRequiredViewAsType(view, R.id.like, "field 'like'", ImageView.class);
        binder.next = Utils.findRequiredView(view, R.id.next, "field 'next'");
        binder.durationProgress = Utils.findRequiredViewAsType(view, R.id.duration_progress, "field 'durationProgress'", ProgressBar.class);
        binder.mPlayingStatus = Utils.findRequiredViewAsType(view, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
        binder.mSongName = Utils.findRequiredViewAsType(view, R.id.song_name, "field 'mSongName'", TextView.class);
        binder.mMusicError = Utils.findRequiredView(view, R.id.music_error, "field 'mMusicError'");
        binder.mMusicLoading = Utils.findRequiredView(view, R.id.music_loading, "field 'mMusicLoading'");
        binder.mStatus = Utils.findRequiredViewAsType(view, R.id.status, "field 'mStatus'", TextView.class);
        binder.adjustVolume = Utils.findRequiredView(view, R.id.adjust_volume, "field 'adjustVolume'");
        binder.menu = Utils.findRequiredView(view, R.id.menu, "field 'menu'");
        binder.mCancel = Utils.findRequiredView(view, R.id.cancel, "field 'mCancel'");
        binder.mMute = Utils.findRequiredView(view, R.id.mute, "field 'mMute'");
        binder.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
        binder.mineVolume = Utils.findRequiredViewAsType(view, R.id.mine_volume, "field 'mineVolume'", ImageView.class);
        binder.youVolume = Utils.findRequiredViewAsType(view, R.id.you_volume, "field 'youVolume'", ImageView.class);
        binder.mChat = Utils.findRequiredViewAsType(view, R.id.chat, "field 'mChat'", ImageView.class);
        binder.mBlurView = Utils.findRequiredViewAsType(view, R.id.blurView, "field 'mBlurView'", ImageView.class);
        binder.from = Utils.findRequiredViewAsType(view, R.id.from, "field 'from'", TextView.class);
    }

    /**
     * Releases nothing: no listeners are attached in the constructor, and the assigned fields keep
     * their views after this call.
     */
    @Override
    public void unbind() {
    }
}
