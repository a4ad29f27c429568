/*
 * Resolves AnchorBinder's twelve view fields by id from the source view. Fields typed as plain
 * View use findRequiredView. The others use findRequiredViewAsType, which also checks the view's
 * class. Either call throws with the quoted field name when the id is missing. mPause is bound to
 * R.id.playing, not to an id named after the field. unbind is empty.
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
import com.cyrenex.music.widget.LoadingLayout;

public class AnchorBinder_ViewBinding implements Unbinder {
  @UiThread
  public AnchorBinder_ViewBinding(AnchorBinder target, View source) {
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mMood'", TextView.class);
    // LoadingLayout is a custom widget type, so a view with id loading_layout of any other class
    // makes this constructor throw.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mPause = Utils.findRequiredViewAsType(source, R.id.playing, "field 'mPause'", ImageView.class);
    target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
    target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
    target.mMusicError = Utils.findRequiredView(source, R.id.music_error, "field 'mMusicError'");
    target.mMusicLoading = Utils.findRequiredView(source, R.id.music_loading, "field 'mMusicLoading'");
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.anchor_desc, "field 'mDesc'", TextView.class);
    target.mPlayingSongContainer = Utils.findRequiredView(source, R.id.playing_song, "field 'mPlayingSongContainer'");
    target.mBroadcastTime = Utils.findRequiredViewAsType(source, R.id.broadcast_time, "field 'mBroadcastTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
