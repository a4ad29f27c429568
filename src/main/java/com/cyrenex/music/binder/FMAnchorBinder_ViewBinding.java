/*
 * Assigns FMAnchorBinder's nineteen view fields from source by id, casting each typed field to its
 * declared widget class. mDescContainer, mReasonTag, mMusicError, mMusicLoading and mSongContainer
 * stay plain View. Every lookup is required, so a missing id fails at bind time, and unbind is
 * empty.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class FMAnchorBinder_ViewBinding implements Unbinder {
	@UiThread
	public FMAnchorBinder_ViewBinding(FMAnchorBinder target, View source) {
		target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
		target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
		// desc_container is looked up before desc, but order does not matter since each lookup
		// finds its own id independently.
		target.mDescContainer = Utils.findRequiredView(source, R.id.desc_container, "field 'mDescContainer'");
		target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
		target.mMood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mMood'", TextView.class);
		target.mReasonTag = Utils.findRequiredView(source, R.id.reason_tag, "field 'mReasonTag'");
		target.mReasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'mReasons'", LinearLayout.class);
		target.mReasonFirst = Utils.findRequiredViewAsType(source, R.id.reason_first, "field 'mReasonFirst'", TextView.class);
		target.mReasonSecond = Utils.findRequiredViewAsType(source, R.id.reason_second, "field 'mReasonSecond'", TextView.class);
		target.mReasonSecondContainer = Utils.findRequiredViewAsType(source, R.id.reason_second_container, "field 'mReasonSecondContainer'", LinearLayout.class);
		target.mOnlineTime = Utils.findRequiredViewAsType(source, R.id.online_time, "field 'mOnlineTime'", TextView.class);
		// mPause is bound to the playing id, not a pause id.
		target.mPause = Utils.findRequiredViewAsType(source, R.id.playing, "field 'mPause'", ImageView.class);
		target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
		target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
		target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
		target.mMusicError = Utils.findRequiredView(source, R.id.music_error, "field 'mMusicError'");
		target.mMusicLoading = Utils.findRequiredView(source, R.id.music_loading, "field 'mMusicLoading'");
		// mSongContainer comes from the playing_song id.
		target.mSongContainer = Utils.findRequiredView(source, R.id.playing_song, "field 'mSongContainer'");
		// The photo wall must be a FrameLayout, matching the field's type.
		target.mPhotoWall = Utils.findRequiredViewAsType(source, R.id.photo_wall, "field 'mPhotoWall'", FrameLayout.class);
	}

	@Override
	public void unbind() {
	}
}
