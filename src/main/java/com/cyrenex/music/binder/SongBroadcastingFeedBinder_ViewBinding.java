/*
 * Fills the four view fields of a SongBroadcastingFeedBinder from the source view by id. The text
 * fields are checked as TextViews and the menu is taken as a plain View, and each one is required
 * to exist.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SongBroadcastingFeedBinder_ViewBinding implements Unbinder {

	@UiThread
	public SongBroadcastingFeedBinder_ViewBinding(SongBroadcastingFeedBinder binder, View source) {
		binder.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name,
				"field 'mSongName'", TextView.class);
		binder.mMood = Utils.findRequiredViewAsType(source, R.id.mood,
				"field 'mMood'", TextView.class);
		binder.mMenu = Utils.findRequiredView(source, R.id.menu,
				"field 'mMenu'");
		binder.time = Utils.findRequiredViewAsType(source, R.id.time,
				"field 'time'", TextView.class);
	}

	@Override
	public void unbind() {
	}

}
